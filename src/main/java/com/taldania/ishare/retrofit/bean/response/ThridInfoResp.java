/*
 * Pairs one UserThirdInfo with the inherited status strings; getData returns null until data is
 * set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.UserThirdInfo;

public class ThridInfoResp extends BaseBean{

    private UserThirdInfo data;

    public UserThirdInfo getData() {
        return data;
    }

    public void setData(UserThirdInfo data) {
        this.data = data;
    }

}
