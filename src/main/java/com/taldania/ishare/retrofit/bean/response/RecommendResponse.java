/*
 * Carries a list of RecommendInfo items with the inherited status strings.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.RecommendInfo;

import java.util.ArrayList;
import java.util.List;

public class RecommendResponse extends BaseBean {

    private List<RecommendInfo> data;

    /**
     * Null data gives a new empty list, not stored back.
     */
    public List<RecommendInfo> getData() {
        if(data == null){
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<RecommendInfo> data) {
        this.data = data;
    }

}
