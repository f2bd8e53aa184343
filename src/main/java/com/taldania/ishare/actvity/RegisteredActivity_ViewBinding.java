/*
 * Wires the registration screen's views into a RegisteredActivity and later tears that wiring down
 * again. The constructor looks up each view under a root view and stores it in the activity's
 * fields. Eight of the views are also given click listeners that all forward to the activity's
 * single onViewClicked, which must tell them apart by view id. unbind reverses all of this and may
 * run only once per binding instance, after which the activity keeps no view references and the
 * listeners are detached.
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

/**
 * Holds the activity only between construction and unbind; the view fields below exist only for
 * the clickable views, because their listeners must still be reachable after the activity's own
 * fields are nulled.
 */
public class RegisteredActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as already cleared, which unbind checks before doing anything.
   */
  private RegisteredActivity target;

  /**
   * Each of these eight fields keeps one clickable view so unbind can remove its listener; the
   * numeric suffixes are only names and are not read anywhere.
   */
  private View view2131296479;

  private View view2131296413;

  private View view2131296310;

  private View view2131296831;

  private View view2131296495;

  private View view2131296502;

  private View view2131296499;

  private View view2131296500;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's current content hierarchy when this runs, i.e. after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the View is fetched once and reused for the cast, the stored field and
    // the listener, so all three refer to the same object.
    view = Utils.findRequiredView(source, R.id.iamge_register_close, "field 'iamgeRegisterClose' and method 'onViewClicked'");
    target.iamgeRegisterClose = Utils.castView(view, R.id.iamge_register_close, "field 'iamgeRegisterClose'", ImageView.class);
    view2131296479 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid double taps
    // reach onViewClicked once; the anonymous listener captures the final target, which is why
    // unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no listener and therefore no extra stored reference here.
    target.edRegidterPhone = Utils.findRequiredViewAsType(source, R.id.ed_regidter_phone, "field 'edRegidterPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_regidter_get_code, "field 'edRegidterGetCode' and method 'onViewClicked'");
    target.edRegidterGetCode = Utils.castView(view, R.id.ed_regidter_get_code, "field 'edRegidterGetCode'", TextView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edRegidterCode = Utils.findRequiredViewAsType(source, R.id.ed_regidter_code, "field 'edRegidterCode'", EditText.class);
    target.edSettingPassword = Utils.findRequiredViewAsType(source, R.id.ed_setting_password, "field 'edSettingPassword'", EditText.class);
    target.edConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ed_confirm_password, "field 'edConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_regidter, "field 'butRegidter' and method 'onViewClicked'");
    target.butRegidter = Utils.castView(view, R.id.but_regidter, "field 'butRegidter'", Button.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegidterTip = Utils.findRequiredViewAsType(source, R.id.tv_regidter_tip, "field 'tvRegidterTip'", TextView.class);
    target.tvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'tvRegisterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_area_code, "field 'imageAreaCode' and method 'onViewClicked'");
    target.imageAreaCode = Utils.castView(view, R.id.image_area_code, "field 'imageAreaCode'", ImageView.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneTag1 = Utils.findRequiredViewAsType(source, R.id.tv_phone_tag1, "field 'tvPhoneTag1'", TextView.class);
    target.tvCodeTag = Utils.findRequiredViewAsType(source, R.id.tv_code_tag, "field 'tvCodeTag'", TextView.class);
    target.tvPasswordTag = Utils.findRequiredViewAsType(source, R.id.tv_password_tag, "field 'tvPasswordTag'", TextView.class);
    target.tvPasswordTag2 = Utils.findRequiredViewAsType(source, R.id.tv_password_tag2, "field 'tvPasswordTag2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_delete_phone2, "field 'imageDeletePhone2' and method 'onViewClicked'");
    target.imageDeletePhone2 = Utils.castView(view, R.id.image_delete_phone2, "field 'imageDeletePhone2'", ImageView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_delete_password1, "field 'imageDeletePassword1' and method 'onViewClicked'");
    target.imageDeletePassword1 = Utils.castView(view, R.id.image_delete_password1, "field 'imageDeletePassword1'", ImageView.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSettingPassword = Utils.findRequiredViewAsType(source, R.id.rl_setting_password, "field 'rlSettingPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_delete_password2, "field 'imageDeletePassword2' and method 'onViewClicked'");
    target.imageDeletePassword2 = Utils.castView(view, R.id.image_delete_password2, "field 'imageDeletePassword2'", ImageView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSettingPassword2 = Utils.findRequiredViewAsType(source, R.id.rl_setting_password2, "field 'rlSettingPassword2'", RelativeLayout.class);
  }

  /**
   * Subclasses overriding this must call super so the activity fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisteredActivity target = this.target;
    // A second call throws instead of silently succeeding, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling fields, so any later call fails the check above even if
    // something below throws.
    this.target = null;

    // Nulls every bound field on the local copy so the activity no longer retains the views after
    // unbinding.
    target.iamgeRegisterClose = null;
    target.edRegidterPhone = null;
    target.edRegidterGetCode = null;
    target.edRegidterCode = null;
    target.edSettingPassword = null;
    target.edConfirmPassword = null;
    target.butRegidter = null;
    target.tvRegidterTip = null;
    target.tvRegisterTitle = null;
    target.tvAreaCode = null;
    target.imageAreaCode = null;
    target.tvPhoneTag1 = null;
    target.tvCodeTag = null;
    target.tvPasswordTag = null;
    target.tvPasswordTag2 = null;
    target.imageDeletePhone2 = null;
    target.rlPhone = null;
    target.imageDeletePassword1 = null;
    target.rlSettingPassword = null;
    target.imageDeletePassword2 = null;
    target.rlSettingPassword2 = null;

    // Removing each listener breaks the listener's captured reference to the activity; the stored
    // view is then dropped as well, leaving this binding holding nothing.
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
  }
}
