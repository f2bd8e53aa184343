/*
 * Recommendation response with a code, a RecommendDocument list and an info string. Info is turned
 * into "" on write and read when it is null.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.RecommendDocument;

import java.util.ArrayList;
import java.util.List;

public class TianShuResp {

    private int code;

    private List<RecommendDocument> data;

    private String info;

    public int getCode() {
        return code;
    }

    /**
     * A null data field yields a fresh empty ArrayList, so callers can iterate it safely, but
     * additions to it are not stored.
     */
    public List<RecommendDocument> getData() {
        return (data == null ? (new ArrayList<RecommendDocument>()) : data);
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<RecommendDocument> data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = (info == null ? "" : info);
    }
}
