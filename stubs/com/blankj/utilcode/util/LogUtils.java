package com.blankj.utilcode.util;

import android.util.Log;

/**
 * Stand-in for AndroidUtilCode's LogUtils: l writes the message to Android's log, at debug level.
 * l is still the shortened name of one of LogUtils' log calls; the call sites don't show which one.
 */
public final class LogUtils {

    public static void l(String msg) {
        Log.d("LogUtils", msg);
    }
}
