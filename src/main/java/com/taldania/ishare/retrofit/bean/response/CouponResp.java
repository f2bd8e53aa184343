/*
 * Pairs a CouponInfo with the inherited status strings.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.CouponInfo;

public class CouponResp extends BaseBean{

    private CouponInfo data;

    /**
     * Builds a new CouponInfo on each call while data is null.
     */
    public CouponInfo getData() {
        return data == null ? new CouponInfo() : data;
    }

    public void setData(CouponInfo data) {
        this.data = data;
    }
}
