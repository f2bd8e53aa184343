/*
 * Reaches hidden vendor window fields by reflection and turns one status-bar flag on for dark text
 * or off for light text. Each method returns false when any step throws, such as on a system
 * without that class or field.
 */
package com.taldania.ishare.base;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Dark or light status bar text through the vendors' own window calls, for MIUI and Meizu
 * (Flyme) systems; each returns whether the vendor call was there.
 */
public class StatusBarUtils {

    public static boolean setMiuiStatusBarMode(boolean darkText, Activity activity) {
        Window window = activity.getWindow();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask, so only the dark-mode bit changes: passing the flag
            // sets it, and passing 0 clears it.
            setExtraFlags.invoke(window, darkText ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean setMeizuStatusBarMode(boolean darkText, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        try {
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Only the dark-icon bit moves. With flags 0b0100 and bit 0b0001, dark gives 0b0101,
            // and light on 0b0101 gives back 0b0100.
            meizuFlags.setInt(lp, darkText ? value | bit : value & ~bit);
            // Hands the changed parameters back so the window applies them.
            activity.getWindow().setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
