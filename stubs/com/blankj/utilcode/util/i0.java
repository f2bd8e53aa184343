package com.blankj.utilcode.util;

import android.content.res.Resources;

/**
 * Stand-in for AndroidUtilCode's SizeUtils under its shortened name (no published class has this
 * name): b = dp2px, by the display density.
 */
public final class i0 {

    public static int b(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
