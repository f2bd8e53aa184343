/*
 * Wraps a BaseListBean of BrowsingHistory entries with the inherited status strings.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.BaseListBean;
import com.taldania.ishare.retrofit.bean.model.BrowsingHistory;

public class BrowsingHistoryResp extends BaseBean {

    private BaseListBean<BrowsingHistory> data;

    /**
     * Unlike the list responses, this returns null when data was never set.
     */
    public BaseListBean<BrowsingHistory> getData() {
        return data;
    }

    public void setData(BaseListBean<BrowsingHistory> data) {
        this.data = data;
    }
}
