package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the Shanyan one-key carrier login (Chuanglan, a vendor SDK, outside service):
 * openLoginAuth's answer to opening the authorization page, a code (1000 = success) and a result text.
 */
public interface OpenLoginAuthListener {

    void getOpenLoginAuthStatus(int code, String result);
}
