/*
 * Report response with a code, a list of TianShuReport entries and an info string. Info is turned
 * into "" on both write and read when it is null.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.TianShuReport;

import java.util.ArrayList;
import java.util.List;

public class TianShuReportResp {

    private int code;

    private List<TianShuReport> data;

    private String info;

    public int getCode() {
        return code;
    }

    /**
     * A null data field yields a new empty ArrayList each call, so items added to that list are
     * not kept.
     */
    public List<TianShuReport> getData() {
        return (data == null ? (new ArrayList<TianShuReport>()) : data);
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<TianShuReport> data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = (info == null ? "" : info);
    }
}
