/*
 * Pairs a VipMemberDetail list with the status strings inherited from BaseBean.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.VipMemberDetail;

import java.util.ArrayList;
import java.util.List;

public class AllMemberDetailResp extends BaseBean{

    private List<VipMemberDetail> data;

    /**
     * Gives a fresh empty list, not stored back, when data is null.
     */
    public List<VipMemberDetail> getData() {
        if(data == null){
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<VipMemberDetail> data) {
        this.data = data;
    }

}
