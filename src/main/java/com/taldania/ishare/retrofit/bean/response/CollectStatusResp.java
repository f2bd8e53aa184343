/*
 * Pairs one CollectStatusInfo object with the inherited status strings; getData returns null if
 * none was set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.CollectStatusInfo;

public class CollectStatusResp extends BaseBean {

    private CollectStatusInfo data;

    public CollectStatusInfo getData() {
        return data;
    }

    public void setData(CollectStatusInfo data) {
        this.data = data;
    }

}
