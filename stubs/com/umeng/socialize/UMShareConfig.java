package com.umeng.socialize;

/**
 * Stand-in for Umeng share (a vendor SDK, outside service): request settings, which change
 * nothing here.
 */
public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
