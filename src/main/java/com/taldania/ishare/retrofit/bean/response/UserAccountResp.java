/*
 * Pairs one UserAccount with the inherited status strings; getData returns null until data is set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.UserAccount;

public class UserAccountResp extends BaseBean{

    private UserAccount data;

    public UserAccount getData() {
        return data;
    }

    public void setData(UserAccount data) {
        this.data = data;
    }

}
