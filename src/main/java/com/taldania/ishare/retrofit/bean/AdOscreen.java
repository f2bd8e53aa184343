package com.taldania.ishare.retrofit.bean;

/**
 * Reply of ad.oscreen: the splash ad.
 */
public class AdOscreen {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AdBean ad;

        public AdBean getAd() {
            return ad;
        }

        /**
         * OkhttpRequest names the ad DataBean.AdBean, the splash screen Ad: one class under both
         * names.
         */
        public static class AdBean extends Ad {
        }
    }

    public static class Ad {

        private String androidPicUrl;
        private String clkUrl;

        public String getAndroidPicUrl() {
            return androidPicUrl;
        }

        public String getClkUrl() {
            return clkUrl;
        }
    }
}
