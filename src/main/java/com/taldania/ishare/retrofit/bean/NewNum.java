package com.taldania.ishare.retrofit.bean;

/**
 * Reply of msg.newNum: the number of unread messages.
 */
public class NewNum {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private Integer num;

        public Integer getNum() {
            return num;
        }
    }
}
