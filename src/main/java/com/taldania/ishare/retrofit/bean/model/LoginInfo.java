/*
 * Holds the access token, refresh token and uCode as Strings, and every getter returns "" for
 * null, so a missing token shows up as an empty string rather than null.
 */
package com.taldania.ishare.retrofit.bean.model;

/**
 * Description: 登录细腻回toke
 */
public class LoginInfo {

    /**
     * An empty result means the token was never set or was set to null; this class does no format
     * or expiry check on it.
     */
    public String getAccess_token() {
        return access_token == null ? "" : access_token;
    }

    public String getRefresh_token() {
        return refresh_token == null ? "" : refresh_token;
    }

    public String getuCode() {
        return uCode == null ? "" : uCode;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token == null ? "" : access_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token == null ? "" : refresh_token;
    }

    public void setuCode(String uCode) {
        this.uCode = uCode == null ? "" : uCode;
    }

    private String access_token;
    private String refresh_token;
    private String uCode;

}
