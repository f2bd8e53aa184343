/*
 * Generic holder for code, message and msg strings plus a payload of type T; it stands alone
 * rather than extending BaseBean.
 */
package com.taldania.ishare.retrofit.bean.response;

public class NewBaseBean<T> {

    private String code;
    private String message;
    private String msg;
    private T data;


    public String getCode() {
        return code == null ? "" : code;
    }

    /**
     * The payload may be null; only the string getters fall back to empty strings.
     */
    public T getData() {
        return data;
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

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }
}
