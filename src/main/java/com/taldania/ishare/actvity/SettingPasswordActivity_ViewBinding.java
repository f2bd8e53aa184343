/*
 * Wires a SettingPasswordActivity to its layout: each annotated field gets its view from the given
 * root, typed and checked, and the five clickable views all get a debounced listener that calls
 * the same onViewClicked(View). Building the object binds everything; unbind() clears the
 * activity's fields and detaches the listeners, and it may run only once. The five View fields
 * exist only so unbind() can reach the clicked views again after the activity's own fields are
 * nulled.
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

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind(), which is how a second unbind() call is
   * detected.
   */
  private SettingPasswordActivity target;

  /**
   * Each of these view fields keeps one click-wired view so its listener can be removed in
   * unbind().
   */
  private View view2131296413;

  private View view2131296310;

  private View view2131296581;

  private View view2131296499;

  private View view2131296500;

  @UiThread
  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", TextView.class);
    target.edRegidterCode = Utils.findRequiredViewAsType(source, R.id.ed_regidter_code, "field 'edRegidterCode'", EditText.class);
    // The description string names both the field and the click method, so if the id is missing
    // from the layout the thrown exception says which binding failed.
    view = Utils.findRequiredView(source, R.id.ed_regidter_get_code, "field 'edRegidterGetCode' and method 'onViewClicked'");
    target.edRegidterGetCode = Utils.castView(view, R.id.ed_regidter_get_code, "field 'edRegidterGetCode'", TextView.class);
    view2131296413 = view;
    // All five listeners call the same onViewClicked(View), so the activity must tell the buttons
    // apart by the view it is given; the debouncing listener drops a click that comes right after
    // another click was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Plain field lookups: the view must exist and have the stated class, otherwise the lookup
    // throws while the activity is being set up.
    target.tvCodeTag = Utils.findRequiredViewAsType(source, R.id.tv_code_tag, "field 'tvCodeTag'", TextView.class);
    target.tvPasswordTag = Utils.findRequiredViewAsType(source, R.id.tv_password_tag, "field 'tvPasswordTag'", TextView.class);
    target.tvPasswordTag2 = Utils.findRequiredViewAsType(source, R.id.tv_password_tag2, "field 'tvPasswordTag2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_iv_back, "field 'layoutTitleIvBack' and method 'onViewClicked'");
    target.layoutTitleIvBack = Utils.castView(view, R.id.layout_title_iv_back, "field 'layoutTitleIvBack'", ImageView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleIvMenu = Utils.findRequiredViewAsType(source, R.id.layout_title_iv_menu, "field 'layoutTitleIvMenu'", ImageView.class);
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

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so that this.target can be nulled before the fields are cleared.
    SettingPasswordActivity target = this.target;
    // A second unbind() fails at once here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views that belong to the old layout.
    target.rlPhone = null;
    target.edRegidterCode = null;
    target.edRegidterGetCode = null;
    target.edSettingPassword = null;
    target.edConfirmPassword = null;
    target.butRegidter = null;
    target.tvCodeTag = null;
    target.tvPasswordTag = null;
    target.tvPasswordTag2 = null;
    target.layoutTitleIvBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleIvMenu = null;
    target.imageDeletePassword1 = null;
    target.rlSettingPassword = null;
    target.imageDeletePassword2 = null;
    target.rlSettingPassword2 = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // holding on to the activity.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
  }
}
