/*
 * Holds two int values from sign-in, the consecutive-day count and a status, both starting at zero
 * with no range checks.
 */
package com.taldania.ishare.retrofit.bean.model;

/**
 * 用户签到信息
 */
public class UserSignInInfo {
    private int continueDay;//连续签到天数
    private int signInStatus;//签到状态

    public int getContinueDay() {
        return continueDay;
    }

    public int getSignInStatus() {
        return signInStatus;
    }

    public void setContinueDay(int continueDay) {
        this.continueDay = continueDay;
    }

    public void setSignInStatus(int signInStatus) {
        this.signInStatus = signInStatus;
    }
}
