package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.g.d_2;
import com.chuanglan.shanyan_sdk.g.g_2;
import com.chuanglan.shanyan_sdk.g.h_2;

/**
 * Stand-in for the Shanyan one-key carrier login (Chuanglan's OneKeyLoginManager, a vendor SDK
 * under shortened names, outside service): there is no carrier to ask, so it refuses: the phone
 * number pre-fetch and the authorization page answer with a failure code, and the app goes on to
 * its SMS login screen. e() = getInstance, a(String, String) = init, a(d_2) = getPhoneInfo,
 * a(bool, h_2, g_2) = openLoginAuth, d(bool) = setLoadingVisibility, a() = finishAuthActivity.
 */
public class a_2 {

    /** The app treats every code but 1000 as a failure. */
    private static final int UNAVAILABLE = 1023;
    private static final a_2 INSTANCE = new a_2();

    public static a_2 e() {
        return INSTANCE;
    }

    public void a(String appId, String appKey) {
    }

    public void a(d_2 listener) {
        listener.a(UNAVAILABLE, "one-key login is not available");
    }

    public void a(boolean isFinish, h_2 openListener, g_2 loginListener) {
        openListener.a(UNAVAILABLE, "one-key login is not available");
    }

    public void d(boolean visible) {
    }

    public void a() {
    }
}
