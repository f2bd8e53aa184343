/*
 * Fills CloudFileManagementActivity's view fields from a source view and routes eight clickable
 * views to its one onViewClicked(View) method, which must tell them apart by view id. Every lookup
 * is required, so a missing id throws during construction instead of leaving a null field. Each
 * clickable view is also held in a private field here so unbind can detach its listener; five of
 * them are click targets only and never reach an activity field. unbind clears the activity's
 * fields and these views, and may run only once.
 */
package com.taldania.ishare.activity.folder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CloudFileManagementActivity_ViewBinding implements Unbinder {
  private CloudFileManagementActivity target;

  /**
   * Private references to the clickable views, kept only so unbind can remove their listeners.
   */
  private View deleteView;

  private View addFolderView;

  private View selectView;

  private View blackView;

  private View checkAllView;

  private View mobileView;

  private View newFolderView;

  private View copyMobileView;

  @UiThread
  public CloudFileManagementActivity_ViewBinding(CloudFileManagementActivity target) {
    // The decor view serves as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudFileManagementActivity_ViewBinding(final CloudFileManagementActivity target,
      View source) {
    this.target = target;

    // Scratch holder reused for each clickable view before its listener is set and the view is
    // stored.
    View view;
    target.tvFolderName = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'tvFolderName'", TextView.class);
    target.imageCheckAll = Utils.findRequiredViewAsType(source, R.id.image_check_all, "field 'imageCheckAll'", ImageView.class);
    target.imageMobile = Utils.findRequiredViewAsType(source, R.id.image_mobile, "field 'imageMobile'", ImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.imageDelete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'imageDelete'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // For a view that is both a field and a click target, the view is first found without a type,
    // then cast with the same id. A wrong widget class then fails with a message naming the field.
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    deleteView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain fields use findRequiredViewAsType, which finds and casts in one step and names the
    // field in any error.
    target.rlCopyMobile = Utils.findRequiredViewAsType(source, R.id.rl_copy_mobile, "field 'rlCopyMobile'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    target.lvFolder = Utils.findRequiredViewAsType(source, R.id.lv_folder, "field 'lvFolder'", RecyclerView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.image_add_folder, "field 'imageAddFolder' and method 'onViewClicked'");
    target.imageAddFolder = Utils.castView(view, R.id.image_add_folder, "field 'imageAddFolder'", ImageView.class);
    addFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectQuantity = Utils.findRequiredViewAsType(source, R.id.tv_select_quantity, "field 'tvSelectQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSelectAdd = Utils.findRequiredViewAsType(source, R.id.ll_select_add, "field 'llSelectAdd'", LinearLayout.class);
    // From here on the views are click targets only: the description names just the method, and no
    // activity field receives them.
    view = Utils.findRequiredView(source, R.id.iamge_black, "method 'onViewClicked'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cheak_all, "method 'onViewClicked'");
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onViewClicked'");
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_new_folder, "method 'onViewClicked'");
    newFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_copy_mobile, "method 'onViewClicked'");
    copyMobileView = view;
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
    // target is nulled first so a repeat call throws. Then the activity's fields are cleared
    // before the listeners are detached.
    CloudFileManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFolderName = null;
    target.imageCheckAll = null;
    target.imageMobile = null;
    target.tvMobile = null;
    target.imageDelete = null;
    target.tvDelete = null;
    target.llDelete = null;
    target.rlCopyMobile = null;
    target.llBottom = null;
    target.lvFolder = null;
    target.customView = null;
    target.imageAddFolder = null;
    target.tvSelectQuantity = null;
    target.tvSelect = null;
    target.llSelectAdd = null;

    // Each anonymous listener captures target, so setting it to null on the view drops that
    // reference to the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
    addFolderView.setOnClickListener(null);
    addFolderView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
    newFolderView.setOnClickListener(null);
    newFolderView = null;
    copyMobileView.setOnClickListener(null);
    copyMobileView = null;
  }
}
