package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng push (a vendor SDK, outside service): there is no push service, so starting
 * does nothing and an alias request is answered as not set.
 */
public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(false, "push service is not available");
    }
}
