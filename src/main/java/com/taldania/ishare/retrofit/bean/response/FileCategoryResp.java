/*
 * Pairs one FileCategoryBean with the inherited status strings; getData returns null until data is
 * set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.FileCategoryBean;

public class FileCategoryResp extends BaseBean {

    private FileCategoryBean data;

    public FileCategoryBean getData() {
        return data;
    }

    public void setData(FileCategoryBean data) {
        this.data = data;
    }

}
