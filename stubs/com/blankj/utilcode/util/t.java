package com.blankj.utilcode.util;

import android.util.Log;

/**
 * Stand-in for AndroidUtilCode's LogUtils under its shortened name (no published class has this
 * name): l writes the message to Android's log.
 */
public final class t {

    public static void l(String msg) {
        Log.d("LogUtils", msg);
    }
}
