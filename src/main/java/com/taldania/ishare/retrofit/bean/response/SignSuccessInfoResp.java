/*
 * Pairs a nested SignSuccessInfo, which holds prize and sign-in text, with the inherited status
 * strings.
 */
package com.taldania.ishare.retrofit.bean.response;

public class SignSuccessInfoResp extends BaseBean{

    private SignSuccessInfo data;

    /**
     * Returns null if no SignSuccessInfo was set.
     */
    public SignSuccessInfo getData() {
        return data;
    }

    public void setData(SignSuccessInfo data) {
        this.data = data;
    }

    /**
     * As a static nested type it can be created without an outer instance; its getters and setters
     * both turn null into an empty string.
     */
    public static class SignSuccessInfo {

        private String prizeContent;
        private String signInContent;

        public String getPrizeContent() {
            return prizeContent == null ? "" : prizeContent;
        }

        public String getSignInContent() {
            return signInContent == null ? "" : signInContent;
        }

        public void setPrizeContent(String prizeContent) {
            this.prizeContent = prizeContent == null ? "" : prizeContent;
        }

        public void setSignInContent(String signInContent) {
            this.signInContent = signInContent == null ? "" : signInContent;
        }
    }

}
