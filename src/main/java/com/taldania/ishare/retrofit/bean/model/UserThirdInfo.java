/*
 * Records which WeChat, QQ and Weibo accounts are linked, by display name and boolean flag, plus a
 * password-set indicator. Name setters and getters turn null into "", and the flags default to
 * false. Each flag is stored apart from its name, so a true flag with an empty name, or the
 * reverse, is possible.
 */
package com.taldania.ishare.retrofit.bean.model;

public class UserThirdInfo {
    private String wechatName; //微信名
    private String qqName;
    private String weiboName;
    private boolean weiboThird;
    private boolean wechatThird;
    private boolean qqThird;
    /**
     * Kept apart from UserInfo's isSetPassword; updating one does not change the other.
     */
    private int isSetPassword;

    public int getIsSetPassword() {
        return isSetPassword;
    }

    public String getQqName() {
        return qqName == null ? "" : qqName;
    }

    public String getWechatName() {
        return wechatName == null ? "" : wechatName;
    }

    public String getWeiboName() {
        return weiboName == null ? "" : weiboName;
    }

    public boolean isQqThird() {
        return qqThird;
    }

    public boolean isWechatThird() {
        return wechatThird;
    }

    public boolean isWeiboThird() {
        return weiboThird;
    }

    public void setIsSetPassword(int isSetPassword) {
        this.isSetPassword = isSetPassword;
    }

    public void setQqName(String qqName) {
        this.qqName = qqName == null ? "" : qqName;
    }

    public void setQqThird(boolean qqThird) {
        this.qqThird = qqThird;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName == null ? "" : wechatName;
    }

    public void setWechatThird(boolean wechatThird) {
        this.wechatThird = wechatThird;
    }

    public void setWeiboName(String weiboName) {
        this.weiboName = weiboName == null ? "" : weiboName;
    }

    public void setWeiboThird(boolean weiboThird) {
        this.weiboThird = weiboThird;
    }
}
