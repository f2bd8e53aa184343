package com.taldania.ishare.retrofit.bean;

/**
 * Reply of phone.sendSms, find.pwd, phone.bind and phone.update; data.code "209" means the SMS was
 * sent.
 */
public class VerificationCode {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String code;
        private String msg;
        private String smsId;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getSmsId() {
            return smsId;
        }
    }
}
