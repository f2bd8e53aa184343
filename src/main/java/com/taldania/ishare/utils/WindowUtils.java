package com.taldania.ishare.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window settings applied before an activity sets its content.
 */
public class WindowUtils {

    /**
     * Full screen, for overlay screens such as the beginner guide.
     */
    public static void applyWindowFlags(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
