package com.chuanglan.shanyan_sdk.g;

/**
 * Stand-in for the Shanyan one-key carrier login (Chuanglan, a vendor SDK under shortened names,
 * outside service): openLoginAuth's answer to the user's one-key login, a code (1000 = success) and a result text.
 */
public interface g_2 {

    void a(int code, String result);
}
