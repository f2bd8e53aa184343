/*
 * Pairs one CloudFileBean with the inherited status strings; getData returns null until data is
 * set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.CloudFileBean;

public class FolderFileDetailResp extends BaseBean{

    private CloudFileBean data;

    public CloudFileBean getData() {
        return data;
    }

    public void setData(CloudFileBean data) {
        this.data = data;
    }

}
