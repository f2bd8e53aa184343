/*
 * Wraps a BaseListBean of DocumentComment entries with the inherited status strings.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.BaseListBean;
import com.taldania.ishare.retrofit.bean.model.DocumentComment;

public class DocumentCommentResp extends BaseBean {

    private BaseListBean<DocumentComment> data;

    /**
     * May return null, because no empty default is built here.
     */
    public BaseListBean<DocumentComment> getData() {
        return data;
    }

    public void setData(BaseListBean<DocumentComment> data) {
        this.data = data;
    }



}
