/*
 * Pairs one SpecialTopicAttributesInfo with the inherited status strings; getData returns null
 * when nothing was set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.SpecialTopicAttributesInfo;

public class SpecialTopicAttributesInfoResp extends BaseBean {

    private SpecialTopicAttributesInfo data;

    public SpecialTopicAttributesInfo getData() {
        return data;
    }

    public void setData(SpecialTopicAttributesInfo data) {
        this.data = data;
    }

}
