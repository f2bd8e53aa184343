/*
 * Binds the cloud-file fragment's views and click handlers in one constructor call and undoes both
 * in unbind. The constructor looks up each view in the source tree, stores it in the fragment's
 * field where there is one, and sends every click to the fragment's single onViewClicked. The
 * clickable views are also kept here so unbind can detach their listeners. The fragment's fields
 * are only valid between construction and unbind, and unbind may run just once.
 */
package com.taldania.ishare.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CloudFileFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; null here means the bindings were
     * already released.
     */
    private CloudFileFragment target;

    /**
     * Each clickable view is kept so unbind can clear its listener, including the three that have
     * no field in the fragment.
     */
    private View tvSelectView;
    private View imageAddFolderView;
    private View rlUploadingStatusView;
    private View oldDataManagementView;
    private View imageTaskListView;
    private View closeUploadStatusView;

    @UiThread
    public CloudFileFragment_ViewBinding(final CloudFileFragment target, View source) {
        this.target = target;

        View view;
        target.lvFolder = Utils.findRequiredViewAsType(source, R.id.lv_folder, "field 'lvFolder'", RecyclerView.class);
        target.customView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'", SmartRefreshLayout.class);
        // One lookup serves both the typed field and the click listener, so the view is found once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
        tvSelectView = view;
        // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_add_folder, "field 'imageAddFolder' and method 'onViewClicked'");
        target.imageAddFolder = Utils.castView(view, R.id.image_add_folder, "field 'imageAddFolder'", ImageView.class);
        imageAddFolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_uploading_status, "field 'rlUploadingStatus' and method 'onViewClicked'");
        target.rlUploadingStatus = Utils.castView(view, R.id.rl_uploading_status, "field 'rlUploadingStatus'", RelativeLayout.class);
        rlUploadingStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUploadStatus = Utils.findRequiredViewAsType(source, R.id.tv_upload_status, "field 'tvUploadStatus'", TextView.class);
        target.iconUploadStatus = Utils.findRequiredViewAsType(source, R.id.icon_upload_status, "field 'iconUploadStatus'", ImageView.class);
        // This view and the two after it only forward clicks; the fragment has no field for them,
        // so only the listener side is bound.
        view = Utils.findRequiredView(source, R.id.tv_old_data_management, "method 'onViewClicked'");
        oldDataManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_task_list, "method 'onViewClicked'");
        imageTaskListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_upload_status, "method 'onViewClicked'");
        closeUploadStatusView = view;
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
        CloudFileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest means a repeat call fails at the check above rather than
        // half-clearing again.
        this.target = null;

        // Nulls the fragment's view fields so they hold no views once the binding is released.
        target.lvFolder = null;
        target.customView = null;
        target.tvSelect = null;
        target.imageAddFolder = null;
        target.rlUploadingStatus = null;
        target.tvUploadStatus = null;
        target.iconUploadStatus = null;

        // Detaching each listener stops the views from holding the inner listeners, which still
        // reference the fragment.
        tvSelectView.setOnClickListener(null);
        tvSelectView = null;
        imageAddFolderView.setOnClickListener(null);
        imageAddFolderView = null;
        rlUploadingStatusView.setOnClickListener(null);
        rlUploadingStatusView = null;
        oldDataManagementView.setOnClickListener(null);
        oldDataManagementView = null;
        imageTaskListView.setOnClickListener(null);
        imageTaskListView = null;
        closeUploadStatusView.setOnClickListener(null);
        closeUploadStatusView = null;
    }
}
