package com.andview.refreshview.utils;

import android.util.Log;

/**
 * Stand-in for XRefreshView's log helper (com.andview.refreshview, not on any registry): writes
 * to Android's log.
 */
public class LogUtils {

    public static void i(String msg) {
        Log.i("XRefreshView", msg);
    }
}
