package com.taldania.ishare.utils;

import android.content.Context;

/**
 * Keeps the application context for view helpers that need resources outside an activity.
 */
public class ViewUtil {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
