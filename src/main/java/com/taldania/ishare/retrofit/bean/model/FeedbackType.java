/*
 * Holds one feedback option as an int code plus two String fields, desc and value, each read as ""
 * when null.
 */
package com.taldania.ishare.retrofit.bean.model;

public class FeedbackType {

    /**
     * The code reads 0 until setCode is called, so 0 cannot be told apart from an unset code.
     */
    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc == null ? "" : desc;
    }

    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }

    private int code;
    private String desc;
    private String value;

}
