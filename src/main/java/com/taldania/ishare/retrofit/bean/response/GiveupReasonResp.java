/*
 * Carries a list of GiveupReasonBean items with the inherited status strings.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.GiveupReasonBean;

import java.util.ArrayList;
import java.util.List;

public class GiveupReasonResp extends BaseBean{

    private List<GiveupReasonBean> data;

    /**
     * While data is null, each call returns a new empty list that is not stored.
     */
    public List<GiveupReasonBean> getData() {
        if(data == null){
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<GiveupReasonBean> data) {
        this.data = data;
    }

}
