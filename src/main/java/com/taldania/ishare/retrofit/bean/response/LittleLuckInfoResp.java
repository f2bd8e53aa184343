/*
 * Pairs one LittleLuckInfo with the inherited status strings; getData returns null until data is
 * set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.LittleLuckInfo;

public class LittleLuckInfoResp extends BaseBean {

    private LittleLuckInfo data;

    public LittleLuckInfo getData() {
        return data;
    }

    public void setData(LittleLuckInfo data) {
        this.data = data;
    }

}
