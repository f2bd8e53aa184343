/*
 * Connects an OrganizeDesktopActivity to its layout. It finds the title, count, cancel, list,
 * refresh, select-all icon and remove-text views and assigns them to the activity's fields. Clicks
 * on the cancel text, the select-all row and the remove row all go to onViewClicked, which chooses
 * an action by view id. unbind detaches those listeners and clears the references.
 */
package com.taldania.ishare.activity.document;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrganizeDesktopActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. Once it is null, a later unbind call throws.
     */
    private OrganizeDesktopActivity target;

    /**
     * Kept so unbind can take the click listeners off these views.
     */
    private View tvCancelView;
    private View allSelectView;
    private View removeOperatingView;

    @UiThread
    public OrganizeDesktopActivity_ViewBinding(OrganizeDesktopActivity target) {
        // Uses the decor view as the search root. It must run after setContentView, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrganizeDesktopActivity_ViewBinding(final OrganizeDesktopActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
        // This view is both a field and a click target, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // Debouncing drops a click that arrives before the previous one has been handled, so one
        // fast double tap on cancel does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.customView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'", SmartRefreshLayout.class);
        target.checkBut = Utils.findRequiredViewAsType(source, R.id.check_but, "field 'checkBut'", ImageView.class);
        target.tvRemoveOperating = Utils.findRequiredViewAsType(source, R.id.tv_remove_operating, "field 'tvRemoveOperating'", TextView.class);
        // The two rows are only click targets and are never stored in the activity.
        view = Utils.findRequiredView(source, R.id.ll_all_select, "method 'onViewClicked'");
        allSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_remove_operating, "method 'onViewClicked'");
        removeOperatingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrganizeDesktopActivity target = this.target;
        // Nulling target first makes a repeated unbind fail here instead of reaching listeners
        // that were already removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvNums = null;
        target.tvCancel = null;
        target.recyclerView = null;
        target.customView = null;
        target.checkBut = null;
        target.tvRemoveOperating = null;

        // The listeners capture the activity, so removing them lets the views stop holding it.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        allSelectView.setOnClickListener(null);
        allSelectView = null;
        removeOperatingView.setOnClickListener(null);
        removeOperatingView = null;
    }
}
