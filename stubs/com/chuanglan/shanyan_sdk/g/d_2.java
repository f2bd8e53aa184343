package com.chuanglan.shanyan_sdk.g;

/**
 * Stand-in for the Shanyan one-key carrier login (Chuanglan, a vendor SDK under shortened names,
 * outside service): getPhoneInfo's answer (pre-fetching the phone number), a code (1000 = success) and a result text.
 */
public interface d_2 {

    void a(int code, String result);
}
