/*
 * Wraps a BaseListBean of OrderBean entries with the inherited status strings.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.BaseListBean;
import com.taldania.ishare.retrofit.bean.model.OrderBean;

public class MyOrderResp extends BaseBean{

    private BaseListBean<OrderBean> data;

    /**
     * Returns null if no data was set.
     */
    public BaseListBean<OrderBean> getData() {
        return data;
    }

    public void setData(BaseListBean<OrderBean> data) {
        this.data = data;
    }

}
