/*
 * Connects the activity's annotated fields to views in its layout and sends clicks on five of
 * those views to onViewClicked. The constructor looks up each view by id, checks its type and
 * assigns it to the target's field. For clickable views it also keeps its own reference, so that
 * unbind can later remove the listener. unbind clears the target's fields and these listeners, and
 * can run only once.
 */
package com.taldania.ishare.actvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class UpdataPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; unbind checks this to tell whether the bindings were already cleared.
   */
  private UpdataPhoneActivity target;

  /**
   * Kept separately from the target's fields, because unbind nulls those fields first and still
   * has to reach these views to remove their listeners.
   */
  private View layoutTitleIvBackView;
  private View tvBindingAreaCodeView;
  private View imageBingdingAreaCodeView;
  private View tvBindingGetCodeView;
  private View butBindingView;

  @UiThread
  public UpdataPhoneActivity_ViewBinding(UpdataPhoneActivity target) {
    // Searches the window's decor view, so every id in the activity's content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataPhoneActivity_ViewBinding(final UpdataPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description names the field and method so
    // the error message shows what needed the view.
    view = Utils.findRequiredView(source, R.id.layout_title_iv_back, "field 'layoutTitleIvBack' and method 'onViewClicked'");
    // castView checks the found view against the declared field type and fails with the same field
    // name if they differ.
    target.layoutTitleIvBack = Utils.castView(view, R.id.layout_title_iv_back, "field 'layoutTitleIvBack'", ImageView.class);
    layoutTitleIvBackView = view;
    // The debouncing listener ignores a quick repeat click, so a double tap does not fire
    // onViewClicked twice and send duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler need only the combined lookup and type check, and no reference
    // is kept.
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleIvMenu = Utils.findRequiredViewAsType(source, R.id.layout_title_iv_menu, "field 'layoutTitleIvMenu'", ImageView.class);
    target.edUpdatePhonePassword = Utils.findRequiredViewAsType(source, R.id.ed_update_phone_password, "field 'edUpdatePhonePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_binding_area_code, "field 'tvBindingAreaCode' and method 'onViewClicked'");
    target.tvBindingAreaCode = Utils.castView(view, R.id.tv_binding_area_code, "field 'tvBindingAreaCode'", TextView.class);
    tvBindingAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_bingding_area_code, "field 'imageBingdingAreaCode' and method 'onViewClicked'");
    target.imageBingdingAreaCode = Utils.castView(view, R.id.image_bingding_area_code, "field 'imageBingdingAreaCode'", ImageView.class);
    imageBingdingAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edBindingPhone = Utils.findRequiredViewAsType(source, R.id.ed_binding_phone, "field 'edBindingPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_binding_get_code, "field 'tvBindingGetCode' and method 'onViewClicked'");
    target.tvBindingGetCode = Utils.castView(view, R.id.tv_binding_get_code, "field 'tvBindingGetCode'", TextView.class);
    tvBindingGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBindingPhone = Utils.findRequiredViewAsType(source, R.id.rl_binding_phone, "field 'rlBindingPhone'", RelativeLayout.class);
    target.edBindingCode = Utils.findRequiredViewAsType(source, R.id.ed_binding_code, "field 'edBindingCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_binding, "field 'butBinding' and method 'onViewClicked'");
    target.butBinding = Utils.castView(view, R.id.but_binding, "field 'butBinding'", Button.class);
    butBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPasswordTag = Utils.findRequiredViewAsType(source, R.id.tv_password_tag, "field 'tvPasswordTag'", TextView.class);
    target.tvPhoneTag = Utils.findRequiredViewAsType(source, R.id.tv_phone_tag, "field 'tvPhoneTag'", TextView.class);
    target.tvCodeTag = Utils.findRequiredViewAsType(source, R.id.tv_code_tag, "field 'tvCodeTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataPhoneActivity target = this.target;
    // A second call throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its link to the activity first; the fields below are then cleared through
    // the local copy.
    this.target = null;

    target.layoutTitleIvBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleIvMenu = null;
    target.edUpdatePhonePassword = null;
    target.tvBindingAreaCode = null;
    target.imageBingdingAreaCode = null;
    target.edBindingPhone = null;
    target.tvBindingGetCode = null;
    target.rlBindingPhone = null;
    target.edBindingCode = null;
    target.butBinding = null;
    target.tvPasswordTag = null;
    target.tvPhoneTag = null;
    target.tvCodeTag = null;

    // Removing each listener ends the anonymous listeners' hold on the target, since each one
    // calls target.onViewClicked.
    layoutTitleIvBackView.setOnClickListener(null);
    layoutTitleIvBackView = null;
    tvBindingAreaCodeView.setOnClickListener(null);
    tvBindingAreaCodeView = null;
    imageBingdingAreaCodeView.setOnClickListener(null);
    imageBingdingAreaCodeView = null;
    tvBindingGetCodeView.setOnClickListener(null);
    tvBindingGetCodeView = null;
    butBindingView.setOnClickListener(null);
    butBindingView = null;
  }
}
