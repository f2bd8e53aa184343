/*
 * Carries a list of VipPacks items with the inherited status strings.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.VipPacks;

import java.util.ArrayList;
import java.util.List;

public class VipPacksResp extends BaseBean{

    private List<VipPacks> data;

    /**
     * Null data gives a new empty list, not stored back.
     */
    public List<VipPacks> getData() {
        if(data == null){
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<VipPacks> data) {
        this.data = data;
    }

}
