/*
 * Wraps a BaseListBean of DocumentBean entries with the inherited status strings.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.BaseListBean;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;

public class SearchResp extends BaseBean {

    private BaseListBean<DocumentBean> data;

    /**
     * Both accessors use the raw BaseListBean type, so elements come back untyped.
     */
    public BaseListBean getData() {
        return data;
    }

    public void setData(BaseListBean data) {
        this.data = data;
    }

}
