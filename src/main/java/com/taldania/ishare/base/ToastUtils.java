/*
 * Shows toasts through one shared Toast, created on first use and afterwards reused by changing
 * its text. A new message therefore replaces the one on screen instead of queuing behind it.
 * cancelToast hides the toast and drops it, so the next call builds a fresh one.
 */
package com.taldania.ishare.base;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast;

    public static void showToast(Context context, String msg) {
        // Null text or a null context is ignored without any message.
        if(msg == null || context == null) return;
        if (toast == null) {
            if (Build.VERSION.SDK_INT >= 25) {
                // From API 25 on the toast is created through ToastCompat instead of Toast.
                toast = me.drakeet.support.toast.ToastCompat.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            }
        } else {
            toast.setText(msg);
        }
        // Gravity is set again on every call because showToastAt may have moved the shared toast.
        // Here it sits 160 pixels above the bottom.
        toast.setGravity(Gravity.BOTTOM , 0 , 160);
        toast.show();
    }

    public static void showToastAt(Context context, String msg, int gravity) {
        if(msg == null || context == null) return;
        if (toast == null) {
            // If the first toast is created here, it is a plain Toast even on API 25 and later,
            // and showToast keeps reusing it.
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.setGravity(gravity,0,0);
        toast.show();
    }

    public static void cancelToast(){
        // Hides a toast on screen and drops the reference.
        if (toast != null) {
            toast.cancel();
        }
        // With the field cleared, the next show call creates a new toast and makes the API-level
        // choice again.
        toast = null;
    }
}
