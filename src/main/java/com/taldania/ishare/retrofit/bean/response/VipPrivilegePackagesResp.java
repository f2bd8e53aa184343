/*
 * Pairs one UserPrivilegeInfo with the inherited status strings; getData returns null until data
 * is set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.UserPrivilegeInfo;

public class VipPrivilegePackagesResp extends  BaseBean {

    private UserPrivilegeInfo data;

    public UserPrivilegeInfo getData() {
        return data;
    }

    public void setData(UserPrivilegeInfo data) {
        this.data = data;
    }

}
