package com.taldania.ishare.base;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Small helpers for the older screens' views.
 */
public class UITools {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
