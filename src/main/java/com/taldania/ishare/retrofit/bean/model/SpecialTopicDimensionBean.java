/*
 * One dimension of a topic, with an id, a name and the property groups filed under it. It is the
 * middle level between SpecialTopicAttributesInfo and SpecialTopicPropertyGroupBean.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.util.ArrayList;
import java.util.List;

public class SpecialTopicDimensionBean {
    private String                              dimensionId;
    private String                              dimensionName;
    private List<SpecialTopicPropertyGroupBean> specialTopicPropertyGroupDOList;

    public String getDimensionId() {
        return dimensionId == null ? "" : dimensionId;
    }

    public String getDimensionName() {
        return dimensionName == null ? "" : dimensionName;
    }

    public List<SpecialTopicPropertyGroupBean> getSpecialTopicPropertyGroupDOList() {
        // A null field gives a new, unstored empty list on each call, so adding to that result
        // changes nothing in this object, and the setter keeps whatever reference it receives.
        return specialTopicPropertyGroupDOList == null ? new ArrayList<>() : specialTopicPropertyGroupDOList;
    }

    public void setDimensionId(String dimensionId) {
        this.dimensionId = dimensionId == null ? "" : dimensionId;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName == null ? "" : dimensionName;
    }

    public void setSpecialTopicPropertyGroupDOList(List<SpecialTopicPropertyGroupBean> specialTopicPropertyGroupDOList) {
        this.specialTopicPropertyGroupDOList = specialTopicPropertyGroupDOList;
    }
}
