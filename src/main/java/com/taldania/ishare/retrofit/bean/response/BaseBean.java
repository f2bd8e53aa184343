/*
 * Holds the code, message and msg strings shared by its subclasses; both getters and setters
 * replace null with an empty string.
 */
package com.taldania.ishare.retrofit.bean.response;

public class BaseBean {

    private String code;
    private String message;
    private String msg;

    /**
     * A getter never returns null, even for a field that was never set.
     */
    public String getCode() {
        return code == null ? "" : code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }
}
