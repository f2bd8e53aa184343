/*
 * Holds a string payload with the inherited status strings; null is stored and returned as an
 * empty string.
 */
package com.taldania.ishare.retrofit.bean.response;

public class DataStringResp extends BaseBean {

    private String data;

    public String getData() {
        return data == null ? "" : data;
    }

    public void setData(String data) {
        this.data = data == null ? "" : data;
    }

}
