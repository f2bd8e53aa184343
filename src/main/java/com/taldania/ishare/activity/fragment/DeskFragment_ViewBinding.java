/*
 * Binds the desk fragment's views and click handlers in one constructor call and undoes both in
 * unbind. The constructor looks up each view, stores it in the fragment's matching field, and
 * sends clicks from the five clickable views to the fragment's onViewClicked. The pager and the
 * reading-time text are bound as fields only, and the more button as a listener only. The bound
 * fields are valid from construction until unbind, which may be called just once.
 */
package com.taldania.ishare.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class DeskFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; null means this binding is already released.
     */
    private DeskFragment target;

    /**
     * The five clickable views are kept so unbind can detach their listeners.
     */
    private View tvDesktopView;
    private View tvCollectionView;
    private View ivSwitchLayoutView;
    private View ivHistroyView;
    private View ivMoreView;

    @UiThread
    public DeskFragment_ViewBinding(final DeskFragment target, View source) {
        this.target = target;

        View view;
        // A single lookup feeds both the typed field and the listener for each clickable view.
        view = Utils.findRequiredView(source, R.id.tv_desktop, "field 'tvDesktop' and method 'onViewClicked'");
        target.tvDesktop = Utils.castView(view, R.id.tv_desktop, "field 'tvDesktop'", TextView.class);
        tvDesktopView = view;
        // The debouncing listener drops taps that come in quick succession, so a burst of taps
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
        target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        tvCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch_layout, "field 'ivSwitchLayout' and method 'onViewClicked'");
        target.ivSwitchLayout = Utils.castView(view, R.id.iv_switch_layout, "field 'ivSwitchLayout'", ImageView.class);
        ivSwitchLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field only: the pager gets no click handler.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_histroy, "field 'ivHistroy' and method 'onViewClicked'");
        target.ivHistroy = Utils.castView(view, R.id.iv_histroy, "field 'ivHistroy'", ImageView.class);
        ivHistroyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReadingTime = Utils.findRequiredViewAsType(source, R.id.tv_reading_time, "field 'tvReadingTime'", TextView.class);
        // Listener only: the fragment has no field for the more button.
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the fragment must not use them after its view is destroyed.
        target.tvDesktop = null;
        target.tvCollection = null;
        target.ivSwitchLayout = null;
        target.vpContent = null;
        target.ivHistroy = null;
        target.tvReadingTime = null;

        // Detaching each listener stops the views from holding the inner listeners, which still
        // reference the fragment.
        tvDesktopView.setOnClickListener(null);
        tvDesktopView = null;
        tvCollectionView.setOnClickListener(null);
        tvCollectionView = null;
        ivSwitchLayoutView.setOnClickListener(null);
        ivSwitchLayoutView = null;
        ivHistroyView.setOnClickListener(null);
        ivHistroyView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
    }
}
