/*
 * Carries a list of CommentLable items with the inherited status strings.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.CommentLable;

import java.util.ArrayList;
import java.util.List;

public class CommentLableResp extends BaseBean {

    private List<CommentLable> data;

    /**
     * A null field yields a new empty list, not stored back.
     */
    public List<CommentLable> getData() {
        if(data == null){
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<CommentLable> data) {
        this.data = data;
    }


}
