/*
 * Pairs one DocumentDetailBean with the inherited status strings; getData returns null until data
 * is set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.DocumentDetailBean;

public class DocumentDetailResp extends BaseBean{

    private DocumentDetailBean data;

    public DocumentDetailBean getData() {
        return data;
    }

    public void setData(DocumentDetailBean data) {
        this.data = data;
    }

}
