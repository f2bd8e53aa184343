/*
 * Loading indicator held in one static instance. showLoading creates or reuses that dialog,
 * rebuilds its content, starts the image animation and shows it. dismissLoading closes the dialog
 * and clears the reference. Because both methods work on the same static field, at most one
 * loading dialog is tracked at a time, and a showLoading after dismissLoading always builds a new
 * one.
 */
package com.taldania.ishare.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.taldania.ishare.R;

public class LoadingDialog extends Dialog {

    /**
     * Shared between calls, and null when no loading dialog is tracked.
     */
    public static LoadingDialog instance;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static void showLoading(Context context, CharSequence message, boolean cancelable) {

        // Any exception while building or showing the dialog is caught and ignored, so the call
        // then simply shows nothing.
        try {
            // An existing instance is reused, even if it was created with another context, until
            // dismissLoading clears it or its owning Activity is finishing or destroyed.
            Context owner = instance == null ? null : ((ContextWrapper) instance.getContext()).getBaseContext();
            if (instance == null || (owner instanceof Activity
                    && (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed()))) {
                instance = new LoadingDialog(context, R.style.loading_dialog);
            }
            // These settings are reapplied on every call, and setContentView inflates a fresh
            // layout each time. A text view hidden on one call therefore does not stay hidden on
            // the next.
            instance.setCanceledOnTouchOutside(false);
            instance.setTitle("");
            instance.setContentView(R.layout.loading_layout);
            instance.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            //动画
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.base_loading_large_anim);
            instance.findViewById(R.id.img).startAnimation(anim);
            // A null or empty message hides the text view, leaving only the animated image.
            if(message == null || TextUtils.isEmpty(message)){
                instance.findViewById(R.id.loading_tv).setVisibility(View.GONE);
            }else{
                TextView loadingText = (TextView)instance.findViewById(R.id.loading_tv);
                loadingText.setText(message);
            }

            // cancelable decides whether the back key dismisses the dialog; outside taps never do,
            // per the line above.
            instance.setCancelable(cancelable);
            //dialog显示
            instance.show();

        } catch (Exception e) {
        }
    }

    public static void dismissLoading() {
        if (null != instance) {
            // 所在Activity正在结束或已销毁时不再dismiss
            if (instance.isShowing()) {
                // The base context is the one originally passed to showLoading, unwrapped from the
                // dialog's themed wrapper.
                Context context = ((ContextWrapper) instance.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        instance.dismiss();
                    }
                } else
                    instance.dismiss();
            }
            // The reference is cleared even when dismiss was skipped, so the next showLoading
            // creates a new dialog.
            instance = null;
        }
    }


}
