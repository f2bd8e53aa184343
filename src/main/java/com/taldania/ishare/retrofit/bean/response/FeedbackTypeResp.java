/*
 * Carries a list of FeedbackType items with the inherited status strings.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.FeedbackType;

import java.util.ArrayList;
import java.util.List;

public class FeedbackTypeResp extends BaseBean {

    private List<FeedbackType> data;


    /**
     * A null field gives a new empty list, not stored back.
     */
    public List<FeedbackType> getData() {
        if(data == null){
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<FeedbackType> data) {
        this.data = data;
    }

}
