/*
 * Holds a code and value pair, both Strings that read as "" when null; the value is not parsed, so
 * numeric use needs a parse by the caller.
 */
package com.taldania.ishare.retrofit.bean.model;

public class MemberPoint {

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }

    private String code;
    private String value;
}
