package com.taldania.ishare.retrofit.bean.response;

/**
 * Response wrapper for a sent SMS code; the smsId goes back with the code the user types.
 */
public class VerificationCodeResp extends BaseBean {

    private SmsInfo data;

    public SmsInfo getData() {
        // Returns null when the payload is absent.
        return data;
    }

    public static class SmsInfo {

        private String smsId;

        public String getSmsId() {
            return smsId == null ? "" : smsId;
        }
    }

}
