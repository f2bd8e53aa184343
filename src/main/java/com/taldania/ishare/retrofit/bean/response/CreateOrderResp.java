/*
 * Pairs a PayInfoBean with the inherited status strings; getData returns null until data is set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.reader.PayInfoBean;

public class CreateOrderResp extends BaseBean {

    private PayInfoBean data;

    public PayInfoBean getData() {
        return data;
    }

    public void setData(PayInfoBean data) {
        this.data = data;
    }

}
