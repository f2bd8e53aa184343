/*
 * Pairs a ShareInfoBean with the inherited status strings.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.ShareInfoBean;

public class ShareInfoResp  extends BaseBean{

    private ShareInfoBean data;

    /**
     * A new ShareInfoBean is built on each call while data is null.
     */
    public ShareInfoBean getData() {
        return data == null ? new ShareInfoBean() : data;
    }

    public void setData(ShareInfoBean data) {
        this.data = data;
    }

}
