/*
 * Models the bind reply as nested holders: an outer code, then DataBean with its own code, a
 * message and the bound account's ThirdInfo from User_Info. Nothing here assigns a field, so any
 * part missing from the reply reads as null.
 */
package com.taldania.ishare.retrofit.bean;

/**
 * Reply of third.bind: data.code "0" means bound, "223" already bound elsewhere.
 */
public class BindThird {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This inner status is separate from the outer code field, and the values in the class
         * comment belong to it.
         */
        private String code;
        private String msg;
        private DataBeanX data;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public DataBeanX getData() {
            return data;
        }

        public static class DataBeanX {

            private User_Info.ThirdInfo thirdInfo;

            public User_Info.ThirdInfo getThirdInfo() {
                return thirdInfo;
            }
        }
    }
}
