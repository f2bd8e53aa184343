package com.taldania.ishare.utils;

import android.util.Log;

/**
 * Logs caught exceptions that the app goes on from.
 */
public class ExceptionLogger {

    private static final String TAG = "ExceptionLogger";

    public static void log(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
