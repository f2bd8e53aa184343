/*
 * Binds a FindPasswordActivity to its layout with ButterKnife. The constructor finds each required
 * view under a root view, casts it into the matching activity field, and gives eight of those
 * views a debouncing click listener. Every listener forwards to the activity's single
 * onViewClicked(View). Each clickable view is also kept in a field here, so that unbind() can
 * clear the activity's fields and detach those listeners. Binding must happen after the activity's
 * content has been set, and unbind() may run only once.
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
 * 忘记密码
 */
public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind() sets it back to null, which is
   * how a second unbind() call is detected.
   */
  private FindPasswordActivity target;

  /**
   * Each of these fields holds one view that got a click listener, kept only so unbind() can
   * remove that listener. Views bound without a listener have no field here.
   */
  private View view2131296413;

  private View view2131296310;

  private View view2131296831;

  private View view2131296495;

  private View view2131296581;

  private View view2131296502;

  private View view2131296499;

  private View view2131296500;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. Every lookup is required, so a layout that lacks one of
   * these ids makes the constructor throw partway, leaving later fields unset.
   */
  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. It also throws if the view has the
    // wrong type, naming the field from the description string.
    target.edRegidterPhone = Utils.findRequiredViewAsType(source, R.id.ed_regidter_phone, "field 'edRegidterPhone'", EditText.class);
    // The description names both the field and the handler, so an error says which binding failed.
    // The untyped view is kept because it is used twice: once for the cast field and once for the
    // listener.
    view = Utils.findRequiredView(source, R.id.ed_regidter_get_code, "field 'edRegidterGetCode' and method 'onViewClicked'");
    target.edRegidterGetCode = Utils.castView(view, R.id.ed_regidter_get_code, "field 'edRegidterGetCode'", TextView.class);
    view2131296413 = view;
    // DebouncingOnClickListener ignores any click that arrives before the main thread has finished
    // handling the previous one. A fast double tap on the code button therefore produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same onViewClicked, so the activity must tell the sources
        // apart by view id.
        target.onViewClicked(clicked);
      }
    });
    // The code and password inputs are bound without listeners. Reading their text is left to the
    // activity.
    target.edRegidterCode = Utils.findRequiredViewAsType(source, R.id.ed_regidter_code, "field 'edRegidterCode'", EditText.class);
    target.edSettingPassword = Utils.findRequiredViewAsType(source, R.id.ed_setting_password, "field 'edSettingPassword'", EditText.class);
    target.edConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ed_confirm_password, "field 'edConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_regidter, "field 'butRegidter' and method 'onViewClicked'");
    target.butRegidter = Utils.castView(view, R.id.but_regidter, "field 'butRegidter'", Button.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The area-code text and its icon are separate views, but both forward to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_area_code, "field 'imageAreaCode' and method 'onViewClicked'");
    target.imageAreaCode = Utils.castView(view, R.id.image_area_code, "field 'imageAreaCode'", ImageView.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPhoneTag1 = Utils.findRequiredViewAsType(source, R.id.tv_phone_tag1, "field 'tvPhoneTag1'", TextView.class);
    target.tvCodeTag = Utils.findRequiredViewAsType(source, R.id.tv_code_tag, "field 'tvCodeTag'", TextView.class);
    target.tvPasswordTag = Utils.findRequiredViewAsType(source, R.id.tv_password_tag, "field 'tvPasswordTag'", TextView.class);
    target.tvPasswordTag2 = Utils.findRequiredViewAsType(source, R.id.tv_password_tag2, "field 'tvPasswordTag2'", TextView.class);
    // Only the title bar's back icon is wired. The title text and the menu icon below are bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.layout_title_iv_back, "field 'layoutTitleIvBack' and method 'onViewClicked'");
    target.layoutTitleIvBack = Utils.castView(view, R.id.layout_title_iv_back, "field 'layoutTitleIvBack'", ImageView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleIvMenu = Utils.findRequiredViewAsType(source, R.id.layout_title_iv_menu, "field 'layoutTitleIvMenu'", ImageView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    // The three delete icons, one for the phone field and one for each password field, each get
    // their own listener.
    view = Utils.findRequiredView(source, R.id.image_delete_phone2, "field 'imageDeletePhone2' and method 'onViewClicked'");
    target.imageDeletePhone2 = Utils.castView(view, R.id.image_delete_phone2, "field 'imageDeletePhone2'", ImageView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_delete_password1, "field 'imageDeletePassword1' and method 'onViewClicked'");
    target.imageDeletePassword1 = Utils.castView(view, R.id.image_delete_password1, "field 'imageDeletePassword1'", ImageView.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlSettingPassword = Utils.findRequiredViewAsType(source, R.id.rl_setting_password, "field 'rlSettingPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_delete_password2, "field 'imageDeletePassword2' and method 'onViewClicked'");
    target.imageDeletePassword2 = Utils.castView(view, R.id.image_delete_password2, "field 'imageDeletePassword2'", ImageView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlSettingPassword2 = Utils.findRequiredViewAsType(source, R.id.rl_setting_password2, "field 'rlSettingPassword2'", RelativeLayout.class);
  }

  /**
   * Breaks every link the constructor made between this binding, the activity and the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the old views be released even while the activity object
    // lives on.
    target.edRegidterPhone = null;
    target.edRegidterGetCode = null;
    target.edRegidterCode = null;
    target.edSettingPassword = null;
    target.edConfirmPassword = null;
    target.butRegidter = null;
    target.tvAreaCode = null;
    target.imageAreaCode = null;
    target.tvPhoneTag1 = null;
    target.tvCodeTag = null;
    target.tvPasswordTag = null;
    target.tvPasswordTag2 = null;
    target.layoutTitleIvBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleIvMenu = null;
    target.rlPhone = null;
    target.imageDeletePhone2 = null;
    target.imageDeletePassword1 = null;
    target.rlSettingPassword = null;
    target.imageDeletePassword2 = null;
    target.rlSettingPassword2 = null;

    // Removing each listener detaches the anonymous listener, which holds the final target, from
    // its view. The field is then nulled so this binding keeps no reference to the view either.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
  }
}
