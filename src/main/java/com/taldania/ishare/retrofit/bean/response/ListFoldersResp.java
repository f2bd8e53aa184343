/*
 * Carries a list of CloudFileBean items with the inherited status strings.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.CloudFileBean;

import java.util.ArrayList;
import java.util.List;

public class ListFoldersResp extends BaseBean{

    private List<CloudFileBean> data;

    /**
     * Null data yields a new empty list, not stored back.
     */
    public List<CloudFileBean> getData() {
        if(data == null){
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<CloudFileBean> data) {
        this.data = data;
    }

}
