/*
 * Connects an OrganizeCollectionActivity to its layout. It looks up seven views by id and stores
 * them in the activity's fields, then sends clicks on the cancel text, the select-all row and the
 * remove row to onViewClicked. The views that get listeners are also kept here, so unbind can
 * detach those listeners and clear every reference.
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

public class OrganizeCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the binding has already
     * been released.
     */
    private OrganizeCollectionActivity target;

    /**
     * Held only so unbind can remove the click listener from each of these views.
     */
    private View tvCancelView;
    private View removeOperatingView;
    private View allSelectView;

    @UiThread
    public OrganizeCollectionActivity_ViewBinding(OrganizeCollectionActivity target) {
        // Searches from the window's decor view, so it only finds the ids once the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrganizeCollectionActivity_ViewBinding(final OrganizeCollectionActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
        // The cancel view is both a stored field and a click target, so it is looked up once and
        // then cast, instead of being looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // A debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a fast double tap reaches onViewClicked once.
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
        // This row only needs a click handler, so it is not stored in any activity field.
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
        OrganizeCollectionActivity target = this.target;
        // Nulling target first makes a second call fail here instead of reaching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvNums = null;
        target.tvCancel = null;
        target.recyclerView = null;
        target.customView = null;
        target.checkBut = null;
        target.tvRemoveOperating = null;

        // Clearing the listeners matters because each anonymous listener captures the activity.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        allSelectView.setOnClickListener(null);
        allSelectView = null;
        removeOperatingView.setOnClickListener(null);
        removeOperatingView = null;
    }
}
