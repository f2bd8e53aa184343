package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the Shanyan one-key carrier login (Chuanglan, a vendor SDK, outside service):
 * openLoginAuth's answer to the user's one-key login, a code (1000 = success) and a result text.
 */
public interface OneKeyLoginListener {

    void getOneKeyLoginStatus(int code, String result);
}
