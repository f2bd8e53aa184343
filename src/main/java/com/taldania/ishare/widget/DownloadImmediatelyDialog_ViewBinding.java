/*
 * Binds DownloadImmediatelyDialog's annotated fields to the views in its window and routes taps on
 * the close, buy-privilege and download views to the dialog's onViewClicked. The three clickable
 * views are also kept in fields of their own, so that unbind can detach their listeners after
 * clearing the dialog's fields.
 */
package com.taldania.ishare.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class DownloadImmediatelyDialog_ViewBinding implements Unbinder {
  private DownloadImmediatelyDialog target;

  private View buttonCloseView;

  private View buttonBuyVipPrivilegeView;

  private View dialogDownloadImmediatelyView;

  @UiThread
  public DownloadImmediatelyDialog_ViewBinding(DownloadImmediatelyDialog target) {
    // The one-argument form searches the dialog's decor view, so the dialog's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadImmediatelyDialog_ViewBinding(final DownloadImmediatelyDialog target,
      View source) {
    this.target = target;

    View view;
    target.iconVipTag = Utils.findRequiredViewAsType(source, R.id.icon_vip_tag, "field 'iconVipTag'", ImageView.class);
    // The lookup and the cast are separate steps because the same view is both stored in a dialog
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.button_close, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.button_close, "field 'buttonClose'", ImageView.class);
    buttonCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // processed, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDownloadTipInfo = Utils.findRequiredViewAsType(source, R.id.tv_download_tip_info, "field 'tvDownloadTipInfo'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.dialogDocumentLlTitle = Utils.findRequiredViewAsType(source, R.id.dialog_document_ll_title, "field 'dialogDocumentLlTitle'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_buy_vip_privilege, "field 'buttonBuyVipPrivilege' and method 'onViewClicked'");
    target.buttonBuyVipPrivilege = Utils.castView(view, R.id.button_buy_vip_privilege, "field 'buttonBuyVipPrivilege'", TextView.class);
    buttonBuyVipPrivilegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_download_immediately, "field 'dialogDownloadImmediately' and method 'onViewClicked'");
    target.dialogDownloadImmediately = Utils.castView(view, R.id.dialog_download_immediately, "field 'dialogDownloadImmediately'", TextView.class);
    dialogDownloadImmediatelyView = view;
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
    DownloadImmediatelyDialog target = this.target;
    // target is nulled just below, so a second unbind call finds it null here and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconVipTag = null;
    target.buttonClose = null;
    target.tvDownloadTipInfo = null;
    target.ivIcon = null;
    target.dialogDocumentLlTitle = null;
    target.tvFileSize = null;
    target.buttonBuyVipPrivilege = null;
    target.dialogDownloadImmediately = null;

    // Listeners are removed from the views themselves, because clearing the dialog's fields alone
    // would leave the views holding callbacks that refer back to the dialog.
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
    buttonBuyVipPrivilegeView.setOnClickListener(null);
    buttonBuyVipPrivilegeView = null;
    dialogDownloadImmediatelyView.setOnClickListener(null);
    dialogDownloadImmediatelyView = null;
  }
}
