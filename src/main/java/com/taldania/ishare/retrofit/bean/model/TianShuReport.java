/*
 * Holds a status code and a message. getMsg never returns null: setMsg stores "" for null, and
 * getMsg maps a null field to "".
 */
package com.taldania.ishare.retrofit.bean.model;

public class TianShuReport {
    private int ActionLogStatussCode;

    private String msg;

    public int getActionLogStatussCode() {
        return ActionLogStatussCode;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setActionLogStatussCode(int actionLogStatussCode) {
        ActionLogStatussCode = actionLogStatussCode;
    }

    public void setMsg(String msg) {
        this.msg = (msg == null ? "" : msg);
    }
}
