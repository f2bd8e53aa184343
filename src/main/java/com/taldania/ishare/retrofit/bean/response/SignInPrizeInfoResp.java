/*
 * Pairs one SignInActivityInfo with the inherited status strings; getData returns null until data
 * is set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.SignInActivityInfo;

public class SignInPrizeInfoResp extends BaseBean {

    private SignInActivityInfo data;

    public SignInActivityInfo getData() {
        return data;
    }

    public void setData(SignInActivityInfo data) {
        this.data = data;
    }

}
