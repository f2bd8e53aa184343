package com.taldania.ishare.utils;

import android.content.res.Resources;

/**
 * Screen metrics read from the system resources.
 */
public class ScreenUtils {

    /**
     * The navigation bar's height in pixels, or 0 when the system defines none.
     */
    public static int getNavigationBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
