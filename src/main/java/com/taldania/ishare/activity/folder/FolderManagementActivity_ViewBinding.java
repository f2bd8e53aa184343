/*
 * Binds FolderManagementActivity's folder browser layout to the activity. The constructor looks up
 * each required view by ID, stores it in a matching activity field and attaches debounced click
 * listeners that forward to onViewClicked. The views involved include the folder title, the folder
 * and file lists, the selection and copy/move/delete bars, and the empty and error states. For
 * views that are both fields and click targets, one lookup serves both, and the raw view is also
 * kept privately so unbind can detach its listener. unbind must run exactly once; it nulls every
 * activity field and removes every listener the constructor attached.
 */
package com.taldania.ishare.activity.folder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;
import com.taldania.ishare.widget.CustomListview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FolderManagementActivity_ViewBinding implements Unbinder {
  private FolderManagementActivity activity;

  /**
   * Each of these ten fields holds a view that received a click listener, and unbind uses them to
   * remove it; they are not exposed to the activity.
   */
  private View addFolderView;

  private View selectView;

  private View checkAllView;

  private View newFolderView;

  private View copyMobileView;

  private View copyView;

  private View mobileView;

  private View deleteView;

  private View imageView;

  private View blackImageView;

  @UiThread
  public FolderManagementActivity_ViewBinding(FolderManagementActivity activity) {
    // With only the activity given, the search root is its decor view, so IDs anywhere in the
    // window are found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FolderManagementActivity_ViewBinding(final FolderManagementActivity activity,
      View view) {
    this.activity = activity;

    View target;
    // Display-only views use findRequiredViewAsType, which throws if the ID is absent or the view
    // has a different type.
    activity.tvFolderName = Utils.findRequiredViewAsType(view, R.id.tv_folder_name, "field 'tvFolderName'", TextView.class);
    // A clickable field is looked up once as a plain View, then castView checks its type; the same
    // target object then gets the listener, so field and listener always refer to one view.
    target = Utils.findRequiredView(view, R.id.image_add_folder, "field 'imageAddFolder' and method 'onViewClicked'");
    activity.imageAddFolder = Utils.castView(target, R.id.image_add_folder, "field 'imageAddFolder'", ImageView.class);
    addFolderView = target;
    // The debouncing listener ignores a click arriving before the previous one has been handled,
    // so rapid taps do not run onViewClicked twice.
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    activity.tvSelect = Utils.castView(target, R.id.tv_select, "field 'tvSelect'", TextView.class);
    selectView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The screen has two CustomListview instances, lv_folder here and lv_folder_file further down,
    // bound to separate fields.
    activity.lvFolder = Utils.findRequiredViewAsType(view, R.id.lv_folder, "field 'lvFolder'", CustomListview.class);
    activity.customView = Utils.findRequiredViewAsType(view, R.id.custom_view, "field 'customView'", SmartRefreshLayout.class);
    activity.rlSelectOperating = Utils.findRequiredViewAsType(view, R.id.rl_select_operating, "field 'rlSelectOperating'", RelativeLayout.class);
    target = Utils.findRequiredView(view, R.id.image_check_all, "field 'imageCheckAll' and method 'onViewClicked'");
    activity.imageCheckAll = Utils.castView(target, R.id.image_check_all, "field 'imageCheckAll'", ImageView.class);
    checkAllView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.ll_new_folder, "field 'llNewFolder' and method 'onViewClicked'");
    activity.llNewFolder = Utils.castView(target, R.id.ll_new_folder, "field 'llNewFolder'", LinearLayout.class);
    newFolderView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.tv_copy_mobile, "field 'tvCopyMobile' and method 'onViewClicked'");
    activity.tvCopyMobile = Utils.castView(target, R.id.tv_copy_mobile, "field 'tvCopyMobile'", TextView.class);
    copyMobileView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Only tv_copy_mobile inside this layout is clickable; the container itself gets no listener.
    activity.rlCopyMobile = Utils.findRequiredViewAsType(view, R.id.rl_copy_mobile, "field 'rlCopyMobile'", RelativeLayout.class);
    activity.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    activity.tvFooter = Utils.findRequiredViewAsType(view, R.id.tv_footer, "field 'tvFooter'", TextView.class);
    // The icon and label are bound as plain fields while only their ll_copy container is
    // clickable, so the activity can restyle the parts while taps land on the whole row.
    activity.imageCopy = Utils.findRequiredViewAsType(view, R.id.image_copy, "field 'imageCopy'", ImageView.class);
    activity.tvCopy = Utils.findRequiredViewAsType(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target = Utils.findRequiredView(view, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'");
    activity.llCopy = Utils.castView(target, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
    copyView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.imageMobile = Utils.findRequiredViewAsType(view, R.id.image_mobile, "field 'imageMobile'", ImageView.class);
    activity.tvMobile = Utils.findRequiredViewAsType(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target = Utils.findRequiredView(view, R.id.ll_mobile, "field 'llMobile' and method 'onViewClicked'");
    activity.llMobile = Utils.castView(target, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    mobileView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.imageDelete = Utils.findRequiredViewAsType(view, R.id.image_delete, "field 'imageDelete'", ImageView.class);
    activity.tvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target = Utils.findRequiredView(view, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    activity.llDelete = Utils.castView(target, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    deleteView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.lvFolderFile = Utils.findRequiredViewAsType(view, R.id.lv_folder_file, "field 'lvFolderFile'", CustomListview.class);
    activity.llSelectAdd = Utils.findRequiredViewAsType(view, R.id.ll_select_add, "field 'llSelectAdd'", LinearLayout.class);
    activity.llContent = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    activity.imageError = Utils.findRequiredViewAsType(view, R.id.image_error, "field 'imageError'", ImageView.class);
    // R.id.image is bound as a LinearLayout, so the layout must declare it as one despite the ID
    // name, or castView throws.
    target = Utils.findRequiredView(view, R.id.image, "field 'image' and method 'onViewClicked'");
    activity.image = Utils.castView(target, R.id.image, "field 'image'", LinearLayout.class);
    imageView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other targets, this calls the no-argument onViewClicked overload, so the
        // tapped view is not passed on.
        activity.onViewClicked();
      }
    });
    activity.llNoData = Utils.findRequiredViewAsType(view, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The ID iamge_black and field iamgeBlack are used exactly as spelled; the layout ID and the
    // activity field name must both match this spelling.
    target = Utils.findRequiredView(view, R.id.iamge_black, "field 'iamgeBlack' and method 'onViewClicked'");
    activity.iamgeBlack = Utils.castView(target, R.id.iamge_black, "field 'iamgeBlack'", ImageView.class);
    blackImageView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The last lookup is also a required one, so this layout must contain
    // fragment_document_rl_muupload as a RelativeLayout or construction fails here.
    activity.fragmentDocumentRlMuupload = Utils.findRequiredViewAsType(view, R.id.fragment_document_rl_muupload, "field 'fragmentDocumentRlMuupload'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderManagementActivity activity = this.activity;
    if (activity == null) {
      // A repeated unbind throws because this.activity was set to null on the first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields are nulled, so a second call fails at the check
    // above even if this one stops partway.
    this.activity = null;

    // Every field the constructor set is nulled here. A binding added in the constructor must also
    // be cleared here, or the activity keeps a reference to that view.
    activity.tvFolderName = null;
    activity.imageAddFolder = null;
    activity.tvSelect = null;
    activity.lvFolder = null;
    activity.customView = null;
    activity.rlSelectOperating = null;
    activity.imageCheckAll = null;
    activity.llNewFolder = null;
    activity.tvCopyMobile = null;
    activity.rlCopyMobile = null;
    activity.llBottom = null;
    activity.tvFooter = null;
    activity.imageCopy = null;
    activity.tvCopy = null;
    activity.llCopy = null;
    activity.imageMobile = null;
    activity.tvMobile = null;
    activity.llMobile = null;
    activity.imageDelete = null;
    activity.tvDelete = null;
    activity.llDelete = null;
    activity.lvFolderFile = null;
    activity.llSelectAdd = null;
    activity.llContent = null;
    activity.imageError = null;
    activity.image = null;
    activity.llNoData = null;
    activity.iamgeBlack = null;
    activity.fragmentDocumentRlMuupload = null;

    // Removing each listener frees the anonymous class, which captured the activity; the private
    // reference is then dropped as well.
    addFolderView.setOnClickListener(null);
    addFolderView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    newFolderView.setOnClickListener(null);
    newFolderView = null;
    copyMobileView.setOnClickListener(null);
    copyMobileView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    // blackImageView is the last of the ten listener targets; a new clickable binding needs a
    // matching pair of lines added here.
    blackImageView.setOnClickListener(null);
    blackImageView = null;
  }
}
