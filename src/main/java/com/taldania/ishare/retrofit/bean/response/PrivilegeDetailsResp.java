/*
 * Carries a list of PrivilegeDetails items with the inherited status strings.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.PrivilegeDetails;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeDetailsResp extends BaseBean{

    private List<PrivilegeDetails> data;

    /**
     * While data is null, each call returns a new empty list that is not stored.
     */
    public List<PrivilegeDetails> getData() {
        if(data ==null){
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<PrivilegeDetails> data) {
        this.data = data;
    }

}
