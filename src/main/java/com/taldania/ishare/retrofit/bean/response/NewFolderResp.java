/*
 * Pairs one FolderBean with the inherited status strings; getData returns null until data is set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.FolderBean;

public class NewFolderResp extends BaseBean {

    private FolderBean data;

    public FolderBean getData() {
        return data;
    }

    public void setData(FolderBean data) {
        this.data = data;
    }

}
