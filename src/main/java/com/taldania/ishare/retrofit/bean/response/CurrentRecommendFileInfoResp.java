/*
 * Pairs one CurrentRecommendFileInfo with the inherited status strings; getData returns null when
 * nothing was set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.CurrentRecommendFileInfo;

public class CurrentRecommendFileInfoResp extends BaseBean{

    private CurrentRecommendFileInfo data;

    public CurrentRecommendFileInfo getData() {
        return data;
    }

    public void setData(CurrentRecommendFileInfo data) {
        this.data = data;
    }

}
