/*
 * Describes the attribute layout of one topic: its id, template code and name, a list of
 * dimensions that each hold their own property groups, a top-level list of property groups, and a
 * status flag for selection checks. The list getters return the stored list, or a fresh empty list
 * when the field is unset, so loops over them need no null check.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.util.ArrayList;
import java.util.List;

//专题属性
public class SpecialTopicAttributesInfo {
    private String                              id;
    private String                              templateCode;
    private String                              topicName;
    private List<SpecialTopicDimensionBean>     specialTopicDimensionDOList;
    private List<SpecialTopicPropertyGroupBean> specialTopicPropertyGroupDOList;
    /**
     * Starts at -1, so an object that is never given a status skips the check described beside
     * this field. The setter stores any int without checking it against those four values.
     */
    private int                                 dimensionStatus = -1; //0=未选择 1=单选 2=多选 -1="不需要验证"

    public int getDimensionStatus() {
        return dimensionStatus;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public List<SpecialTopicDimensionBean> getSpecialTopicDimensionDOList() {
        // When the field is null, a new empty list is built on every call and is not kept, so
        // items added to it are lost. Call the setter first to get a list that keeps additions.
        return specialTopicDimensionDOList == null ? new ArrayList<>() : specialTopicDimensionDOList;
    }

    public List<SpecialTopicPropertyGroupBean> getSpecialTopicPropertyGroupDOList() {
        return specialTopicPropertyGroupDOList == null ? new ArrayList<>() : specialTopicPropertyGroupDOList;
    }

    public String getTemplateCode() {
        return templateCode == null ? "" : templateCode;
    }

    public String getTopicName() {
        return topicName == null ? "" : topicName;
    }

    public void setDimensionStatus(int dimensionStatus) {
        this.dimensionStatus = dimensionStatus;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setSpecialTopicDimensionDOList(List<SpecialTopicDimensionBean> specialTopicDimensionDOList) {
        // Stores the given reference itself, null included, so later changes to the caller's list
        // show through the getter.
        this.specialTopicDimensionDOList = specialTopicDimensionDOList;
    }

    public void setSpecialTopicPropertyGroupDOList(List<SpecialTopicPropertyGroupBean> specialTopicPropertyGroupDOList) {
        this.specialTopicPropertyGroupDOList = specialTopicPropertyGroupDOList;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode == null ? "" : templateCode;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName == null ? "" : topicName;
    }
}
