package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the Shanyan one-key carrier login (Chuanglan, a vendor SDK, outside service):
 * getPhoneInfo's answer (pre-fetching the phone number), a code (1000 = success) and a result text.
 */
public interface GetPhoneInfoListener {

    void getPhoneInfoStatus(int code, String result);
}
