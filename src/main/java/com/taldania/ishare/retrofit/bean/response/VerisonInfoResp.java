/*
 * Pairs one VerisonInfo with the inherited status strings; getData returns null until data is set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.VerisonInfo;

public class VerisonInfoResp extends BaseBean{

    private VerisonInfo data;

    public VerisonInfo getData() {
        return data;
    }

    public void setData(VerisonInfo data) {
        this.data = data;
    }

}
