/*
 * Holds only a list of RecommendDocument items, with no inherited code or message fields.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.RecommendDocument;

import java.util.ArrayList;
import java.util.List;

public class RecommendDocumentResponse{


    private List<RecommendDocument> data;

    /**
     * Null data gives a new empty list, not stored back.
     */
    public List<RecommendDocument> getData() {
        if(data == null){
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<RecommendDocument> data) {
        this.data = data;
    }

}
