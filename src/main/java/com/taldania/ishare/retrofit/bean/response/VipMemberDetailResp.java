/*
 * Pairs one VipMemberDetail with the inherited status strings; getData returns null when nothing
 * was set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.VipMemberDetail;

public class VipMemberDetailResp extends BaseBean {

    private VipMemberDetail data;

    public VipMemberDetail getData() {
        return data;
    }

    public void setData(VipMemberDetail data) {
        this.data = data;
    }

}
