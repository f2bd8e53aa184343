/*
 * Wraps the feedback reply: a top-level code and data.msg, a text message, each read through a
 * getter.
 */
package com.taldania.ishare.retrofit.bean;

/**
 * Reply of user.subFeedback.
 */
public class UploadImgResponse {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
