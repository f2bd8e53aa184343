/*
 * Shows and hides a single app-wide loading dialog with a spinning image and an optional message,
 * through two static methods that share the mLoadingProgress field.
 */
package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.taldania.ishare.R;

public class LoadingCustom extends Dialog {
    /**
     * A single shared dialog: showing again from the same Activity reuses it, while a different
     * Context gets a new one; dismissprogress clears it.
     */
    public static LoadingCustom mLoadingProgress;
    public LoadingCustom(Context context) {
        super(context);
    }
    public LoadingCustom(Context context, int theme) {
        super(context, theme);
    }
    /**
     * 显示加载框
     *
     * @param context
     * @param message
     * @param cancelable
     */
    public static void showprogress(Context context, CharSequence message,
                                    boolean cancelable) {
        try {
            // A new dialog is made when none exists or when the current one belongs to a different
            // Context; the old one is dismissed first if still showing, so it does not stay over
            // the earlier screen.
            if (mLoadingProgress == null
                    || ((ContextWrapper) mLoadingProgress.getContext()).getBaseContext() != context) {
                if (mLoadingProgress != null && mLoadingProgress.isShowing()) {
                    try {
                        mLoadingProgress.dismiss();
                    } catch (Exception ignored) {
                    }
                }
                mLoadingProgress = new LoadingCustom(context, R.style.loading_dialog);
            }
            // Settings, content view and animation are applied on every call, so a reused dialog
            // picks up the new message and cancelable flag.
            mLoadingProgress.setCanceledOnTouchOutside(false);
            mLoadingProgress.setTitle("");
            mLoadingProgress.setContentView(R.layout.loading_layout);
            mLoadingProgress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // 主动加载动画
            Animation progressbaranimation;
            progressbaranimation = AnimationUtils
                    .loadAnimation(context, R.anim.base_loading_large_anim);
            mLoadingProgress.findViewById(R.id.img).startAnimation(
                    progressbaranimation);

            // A null or empty message hides the text view; any other message is shown in it.
            if (message == null || TextUtils.isEmpty(message))
                mLoadingProgress.findViewById(R.id.loading_tv).setVisibility(
                        View.GONE);
            else
                ((TextView) mLoadingProgress.findViewById(R.id.loading_tv))
                        .setText(message);
            mLoadingProgress.setCancelable(cancelable);
            // Any exception while building or showing is swallowed by the outer catch, so the
            // caller gets no error even when no dialog appears.
            mLoadingProgress.show();
        } catch (Exception e) {
        }
    }
    /**
     * 关闭加载
     */
    public static void dismissprogress() {
        // Clearing the field makes the next showprogress build a fresh dialog; with nothing shown
        // this call does nothing.
        if (mLoadingProgress != null) {
            mLoadingProgress.dismiss();
            mLoadingProgress = null;
        }
    }

}
