/*
 * Wires a LoginActivity to its layout. The constructor looks up each required view under a root
 * view and stores it in the matching field of the activity. For clickable views it also installs a
 * listener that forwards to the activity's single onViewClicked handler. Nine clickable views are
 * kept in private fields so that unbind can later remove their listeners. unbind must follow the
 * constructor exactly once: it releases the activity's view fields and the listeners, and a second
 * call fails.
 */
package com.taldania.ishare.activity.login;

import android.view.View;
import android.widget.EditText;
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

/**
 * Implements Unbinder so the owner can release every binding through that one interface method.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private LoginActivity target;

  /**
   * Holds the close image only so unbind can clear its click listener; each viewXxx field below
   * has the same single role.
   */
  private View viewIamgeClose;

  private View viewTvGetCode;

  private View viewButLogin;

  private View viewImageLoginWeixin;

  private View viewImageLoginQq;

  private View viewImageLoginSina;

  private View viewTvAreaCode;

  private View viewImageDeletePhone2;

  private View viewLlAreaCode;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iamge_close, "field 'iamgeClose' and method 'onViewClicked'");
    target.iamgeClose = Utils.castView(view, R.id.iamge_close, "field 'iamgeClose'", ImageView.class);
    viewIamgeClose = view;
    // DebouncingOnClickListener drops rapid repeated clicks. Every listener passes the clicked
    // view on unchanged, so onViewClicked must tell the source apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step; a view of the wrong class
    // throws instead of being assigned.
    target.llCodeLogin = Utils.findRequiredViewAsType(source, R.id.ll_code_login, "field 'llCodeLogin'", LinearLayout.class);
    target.llLoginInfo = Utils.findRequiredViewAsType(source, R.id.ll_login_info, "field 'llLoginInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.but_login, "field 'butLogin' and method 'onViewClicked'");
    target.butLogin = Utils.castView(view, R.id.but_login, "field 'butLogin'", TextView.class);
    viewButLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOtherLogin = Utils.findRequiredViewAsType(source, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_login_weixin, "field 'imageLoginWeixin' and method 'onViewClicked'");
    target.imageLoginWeixin = Utils.castView(view, R.id.image_login_weixin, "field 'imageLoginWeixin'", ImageView.class);
    viewImageLoginWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_login_qq, "field 'imageLoginQq' and method 'onViewClicked'");
    target.imageLoginQq = Utils.castView(view, R.id.image_login_qq, "field 'imageLoginQq'", ImageView.class);
    viewImageLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_login_sina, "field 'imageLoginSina' and method 'onViewClicked'");
    target.imageLoginSina = Utils.castView(view, R.id.image_login_sina, "field 'imageLoginSina'", ImageView.class);
    viewImageLoginSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    viewTvAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneTag2 = Utils.findRequiredViewAsType(source, R.id.tv_phone_tag2, "field 'tvPhoneTag2'", TextView.class);
    target.tvCodeTag = Utils.findRequiredViewAsType(source, R.id.tv_code_tag, "field 'tvCodeTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_delete_phone2, "field 'imageDeletePhone2' and method 'onViewClicked'");
    target.imageDeletePhone2 = Utils.castView(view, R.id.image_delete_phone2, "field 'imageDeletePhone2'", ImageView.class);
    viewImageDeletePhone2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The area-code container has no activity field, only a click handler, so it is kept solely in
    // viewLlAreaCode for unbind to detach.
    view = Utils.findRequiredView(source, R.id.ll_area_code, "method 'onViewClicked'");
    viewLlAreaCode = view;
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
    LoginActivity target = this.target;
    // Reading and then clearing target before anything else makes any later call throw here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.iamgeClose = null;
    target.tvGetCode = null;
    target.llCodeLogin = null;
    target.llLoginInfo = null;
    target.butLogin = null;
    target.tvOtherLogin = null;
    target.imageLoginWeixin = null;
    target.imageLoginQq = null;
    target.imageLoginSina = null;
    target.tvTip = null;
    target.edPhone2 = null;
    target.edCode = null;
    target.tvAreaCode = null;
    target.tvPhoneTag2 = null;
    target.tvCodeTag = null;
    target.imageDeletePhone2 = null;

    // Each anonymous listener captures the activity as target, so removing it breaks the link from
    // the views back to the activity.
    viewIamgeClose.setOnClickListener(null);
    viewIamgeClose = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewButLogin.setOnClickListener(null);
    viewButLogin = null;
    viewImageLoginWeixin.setOnClickListener(null);
    viewImageLoginWeixin = null;
    viewImageLoginQq.setOnClickListener(null);
    viewImageLoginQq = null;
    viewImageLoginSina.setOnClickListener(null);
    viewImageLoginSina = null;
    viewTvAreaCode.setOnClickListener(null);
    viewTvAreaCode = null;
    viewImageDeletePhone2.setOnClickListener(null);
    viewImageDeletePhone2 = null;
    viewLlAreaCode.setOnClickListener(null);
    viewLlAreaCode = null;
  }
}
