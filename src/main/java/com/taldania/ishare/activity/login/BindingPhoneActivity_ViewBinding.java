/*
 * Connects each view field of BindingPhoneActivity to its layout view by id. Six of them, the
 * close, area-code text, area-code image, get-code, bind button and delete-phone views, also get a
 * click listener that passes the tap to onViewClicked. References to those six views are kept so
 * unbind can later remove their listeners. The other fields are only looked up and cast.
 */
package com.taldania.ishare.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {

  private BindingPhoneActivity activity;
  private View closeView;
  private View areaCodeTextView;
  private View areaCodeImageView;
  private View getCodeView;
  private View bindingButtonView;
  private View deletePhoneView;

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity activity, View source) {
    this.activity = activity;
    // One variable is reused for each clickable view: it is found, then cast into the activity
    // field, kept in its own field and given a listener.
    View view;
    view =
        Utils.findRequiredView(source, R.id.iamge_binding_close,
            "field 'iamgeBindingClose' and method 'onViewClicked'");
    activity.iamgeBindingClose =
        Utils.castView(view, R.id.iamge_binding_close, "field 'iamgeBindingClose'",
            ImageView.class);
    // Kept so unbind can take the listener off this exact view.
    closeView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive too close together, so a
    // double tap does not start two requests or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    // Not clickable, so it is only found and cast in one step.
    activity.tvBindingTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_binding_title, "field 'tvBindingTitle'",
            TextView.class);
    view =
        Utils.findRequiredView(source, R.id.tv_binding_area_code,
            "field 'tvBindingAreaCode' and method 'onViewClicked'");
    activity.tvBindingAreaCode =
        Utils.castView(view, R.id.tv_binding_area_code, "field 'tvBindingAreaCode'",
            TextView.class);
    areaCodeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.image_bingding_area_code,
            "field 'imageBingdingAreaCode' and method 'onViewClicked'");
    activity.imageBingdingAreaCode =
        Utils.castView(view, R.id.image_bingding_area_code, "field 'imageBingdingAreaCode'",
            ImageView.class);
    areaCodeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.edBindingPhone =
        Utils.findRequiredViewAsType(source, R.id.ed_binding_phone, "field 'edBindingPhone'",
            EditText.class);
    // The get-code view, whose tap leads to onViewClicked and then sendSms.
    view =
        Utils.findRequiredView(source, R.id.tv_binding_get_code,
            "field 'tvBindingGetCode' and method 'onViewClicked'");
    activity.tvBindingGetCode =
        Utils.castView(view, R.id.tv_binding_get_code, "field 'tvBindingGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.rlBindingPhone =
        Utils.findRequiredViewAsType(source, R.id.rl_binding_phone, "field 'rlBindingPhone'",
            RelativeLayout.class);
    activity.edBindingCode =
        Utils.findRequiredViewAsType(source, R.id.ed_binding_code, "field 'edBindingCode'",
            EditText.class);
    // The bind button, whose tap leads to onViewClicked and then bindMobile.
    view =
        Utils.findRequiredView(source, R.id.but_binding, "field 'butBinding' and method 'onViewClicked'");
    activity.butBinding = Utils.castView(view, R.id.but_binding, "field 'butBinding'", Button.class);
    bindingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.tvPhonrTag =
        Utils.findRequiredViewAsType(source, R.id.tv_phonr_tag, "field 'tvPhonrTag'",
            TextView.class);
    activity.tvCodeTag =
        Utils.findRequiredViewAsType(source, R.id.tv_code_tag, "field 'tvCodeTag'",
            TextView.class);
    view =
        Utils.findRequiredView(source, R.id.image_delete_phone2,
            "field 'imageDeletePhone2' and method 'onViewClicked'");
    activity.imageDeletePhone2 =
        Utils.castView(view, R.id.image_delete_phone2, "field 'imageDeletePhone2'",
            ImageView.class);
    deletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Every bound field is set to null so the activity holds no views after unbind.
    activity.iamgeBindingClose = null;
    activity.tvBindingTitle = null;
    activity.tvBindingAreaCode = null;
    activity.imageBingdingAreaCode = null;
    activity.edBindingPhone = null;
    activity.tvBindingGetCode = null;
    activity.rlBindingPhone = null;
    activity.edBindingCode = null;
    activity.butBinding = null;
    activity.tvPhonrTag = null;
    activity.tvCodeTag = null;
    activity.imageDeletePhone2 = null;

    // Each listener is removed because its anonymous class holds the activity; the stored views
    // are then released.
    closeView.setOnClickListener(null);
    closeView = null;
    areaCodeTextView.setOnClickListener(null);
    areaCodeTextView = null;
    areaCodeImageView.setOnClickListener(null);
    areaCodeImageView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    bindingButtonView.setOnClickListener(null);
    bindingButtonView = null;
    deletePhoneView.setOnClickListener(null);
    deletePhoneView = null;
  }
}
