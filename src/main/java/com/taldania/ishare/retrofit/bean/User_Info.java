/*
 * Parses the login, register and profile replies into one shape. The top level holds a code and
 * data, and data holds its own separate code and msg. It also holds a DataBeanX with the session
 * and ids, an isSign flag and a UserBean profile. Which parts are filled depends on the call, so
 * each getter can return null. UserBean lets only mobileAccount and isSetPassword be changed after
 * the reply is read; every other field has a getter only.
 */
package com.taldania.ishare.retrofit.bean;

/**
 * Reply of the login, register and user.info calls: data.code "0" and data.data.sessionId after a
 * login, data.user for the profile.
 */
public class User_Info {

    /**
     * The outer code; it is a different field from data.code below, which carries the login
     * result.
     */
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
         * The inner result code, separate from the outer one; a caller checks this one to tell
         * whether the login succeeded.
         */
        private String code;
        private String msg;
        private DataBeanX data;
        /**
         * An int flag, so callers compare it with a number.
         */
        private int isSign;
        private UserBean user;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public DataBeanX getData() {
            return data;
        }

        public int getIsSign() {
            return isSign;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Session details returned by a login: sessionId, the user id, and an int isHintBind flag.
         */
        public static class DataBeanX {

            private String sessionId;
            private String id;
            private int isHintBind;

            public String getSessionId() {
                return sessionId;
            }

            public String getId() {
                return id;
            }

            public int getIsHintBind() {
                return isHintBind;
            }
        }
    }

    /**
     * The profile. Among its fields, only mobileAccount and isSetPassword have setters, so a held
     * profile can take new values for those two without parsing a new reply.
     */
    public static class UserBean {

        private String id;
        private String nickName;
        private String mobileAccount;
        private String nationCode;
        private int isSetPassword;
        private int score;
        private int volume;
        private int userTypeId;
        private int level;
        private int isVip;
        /**
         * Kept as a long; this class neither reads nor converts it.
         */
        private long endTime;
        private String photoPicURL;
        private ThirdInfo thirdInfo;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMobileAccount() {
            return mobileAccount;
        }

        public void setMobileAccount(String mobileAccount) {
            this.mobileAccount = mobileAccount;
        }

        public String getNationCode() {
            return nationCode;
        }

        public int getIsSetPassword() {
            return isSetPassword;
        }

        public void setIsSetPassword(int isSetPassword) {
            this.isSetPassword = isSetPassword;
        }

        public int getScore() {
            return score;
        }

        public int getVolume() {
            return volume;
        }

        public int getUserTypeId() {
            return userTypeId;
        }

        public int getLevel() {
            return level;
        }

        public int getIsVip() {
            return isVip;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getPhotoPicURL() {
            return photoPicURL;
        }

        public ThirdInfo getThirdInfo() {
            return thirdInfo;
        }
    }

    /**
     * Nicknames of up to three linked accounts, one field each; an account that is not linked
     * leaves its field null.
     */
    public static class ThirdInfo {

        private String weixin_nickname;
        private String qq_nickname;
        private String weibo_nickname;

        public String getWeixin_nickname() {
            return weixin_nickname;
        }

        public String getQq_nickname() {
            return qq_nickname;
        }

        public String getWeibo_nickname() {
            return weibo_nickname;
        }
    }
}
