/*
 * Connects GuideActivity's ad image and skip label to its fields and sends clicks on both to
 * onViewClicked. It keeps each view so unbind can remove the listener. The one-argument
 * constructor searches the window's decor view, so the content layout must be set first, as
 * GuideActivity does by calling setContentView before ButterKnife.bind.
 */
package com.taldania.ishare.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;
    private View imageAdView;
    private View tvJumpOverView;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity activity) {
        this(activity, activity.getWindow().getDecorView());

    }

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity activity, View source) {
        this.target = activity;

        // A missing id throws, and this description appears in the error message.
        View view = Utils.findRequiredView(source, R.id.image_ad, "field 'imageAd' and method 'onViewClicked'");
        activity.imageAd = Utils.castView(view, R.id.image_ad, "field 'imageAd'", ImageView.class);
        imageAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump_over, "field 'tvJumpOver' and method 'onViewClicked'");
        activity.tvJumpOver = Utils.castView(view, R.id.tv_jump_over, "field 'tvJumpOver'", TextView.class);
        tvJumpOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw at the null check.
        target = null;

        activity.imageAd = null;
        activity.tvJumpOver = null;

        // The listeners capture the activity, so they are removed before the kept views are
        // dropped.
        imageAdView.setOnClickListener(null);
        imageAdView = null;
        tvJumpOverView.setOnClickListener(null);
        tvJumpOverView = null;
    }
}
