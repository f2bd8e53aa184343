/*
 * Pairs one UserSignInInfo with the inherited status strings; getData returns null when nothing
 * was set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.UserSignInInfo;

public class UserSignInInfoResp extends BaseBean {


    private UserSignInInfo data;

    public UserSignInInfo getData() {
        return data;
    }

    public void setData(UserSignInInfo data) {
        this.data = data;
    }

}
