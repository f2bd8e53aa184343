package com.gyf.barlibrary;

import android.app.Activity;

/**
 * Stand-in for ImmersionBar (com.gyf.barlibrary, not on any registry): the second shortened name
 * of {@link ImmersionBar}. Q1 = with, v1 = statusBarDarkFont, i1 = statusBarColor, W =
 * navigationBarColor, M = fitsSystemWindows, q0 = init, I = destroy.
 */
public class g_2 extends ImmersionBar {

    private g_2(Activity activity) {
        super(activity);
    }

    public static g_2 Q1(Activity activity) {
        return new g_2(activity);
    }

    public g_2 v1(boolean isDarkFont) {
        i(isDarkFont);
        return this;
    }

    public g_2 i1(int statusBarColorRes) {
        l(statusBarColorRes);
        return this;
    }

    public g_2 W(int navigationBarColorRes) {
        e(navigationBarColorRes);
        return this;
    }

    public g_2 M(boolean fitsSystemWindows) {
        a(fitsSystemWindows);
        return this;
    }

    public void q0() {
        init();
    }

    public void I() {
        destroy();
    }
}
