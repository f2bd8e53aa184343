/*
 * Carries a list of DesktopFile items with the inherited status strings.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.DesktopFile;

import java.util.ArrayList;
import java.util.List;

public class DesktopFilesResp extends BaseBean{

    private List<DesktopFile> data;

    /**
     * Returns a new empty list, not stored back, while data is null.
     */
    public List<DesktopFile> getData() {
        if(data == null){
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<DesktopFile> data) {
        this.data = data;
    }

}
