/*
 * Binds the views of AccountSecurityActivity and routes their clicks to it, using ButterKnife
 * helpers. The constructor finds each required view under a root view, casts it and stores it in
 * the activity's fields. Six of those views (the back button and five rows) get a debouncing click
 * listener that forwards to one shared handler, target.onViewClicked. Each of these six views is
 * also kept in a field here so unbind can remove its listener later. unbind may run only once: it
 * clears the activity's fields, detaches the listeners and drops every reference this object
 * holds.
 */
package com.taldania.ishare.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; a null value means the bindings were already
   * cleared, and a second unbind then throws.
   */
  private AccountSecurityActivity target;

  /**
   * Holds the back button after binding so unbind can clear its listener; the five fields of this
   * kind below hold the clickable rows for the same reason.
   */
  private View view2131296581;

  private View view2131296734;

  private View view2131296729;

  private View view2131296744;

  private View view2131296735;

  private View view2131296738;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set; if any required id is missing from the layout, the lookup throws and names the field in
    // its message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the plain View is still needed
    // afterwards, both to keep in the field below and to attach the click listener.
    view = Utils.findRequiredView(source, R.id.layout_title_iv_back, "field 'layoutTitleIvBack' and method 'onViewClicked'");
    target.layoutTitleIvBack = Utils.castView(view, R.id.layout_title_iv_back, "field 'layoutTitleIvBack'", ImageView.class);
    view2131296581 = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs, so a double tap does
    // not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the six listeners calls the same onViewClicked with the clicked view, so
        // the activity must tell the cases apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views that get no listener use findRequiredViewAsType, which does the lookup and the cast in
    // one call and keeps no reference here.
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleIvMenu = Utils.findRequiredViewAsType(source, R.id.layout_title_iv_menu, "field 'layoutTitleIvMenu'", ImageView.class);
    target.tvPhoneAccount = Utils.findRequiredViewAsType(source, R.id.tv_phone_account, "field 'tvPhoneAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone_account, "field 'rlPhoneAccount' and method 'onViewClicked'");
    target.rlPhoneAccount = Utils.castView(view, R.id.rl_phone_account, "field 'rlPhoneAccount'", RelativeLayout.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoginPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_password, "field 'tvLoginPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_login_password, "field 'rlLoginPassword' and method 'onViewClicked'");
    target.rlLoginPassword = Utils.castView(view, R.id.rl_login_password, "field 'rlLoginPassword'", RelativeLayout.class);
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onViewClicked'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSina = Utils.findRequiredViewAsType(source, R.id.tv_sina, "field 'tvSina'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sina, "field 'rlSina' and method 'onViewClicked'");
    target.rlSina = Utils.castView(view, R.id.rl_sina, "field 'rlSina'", RelativeLayout.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These icons have no click handling, so after binding nothing in this object refers to them.
    target.iconPhoneAccount = Utils.findRequiredViewAsType(source, R.id.icon_phone_account, "field 'iconPhoneAccount'", ImageView.class);
    target.iconLoginPassword = Utils.findRequiredViewAsType(source, R.id.icon_login_password, "field 'iconLoginPassword'", ImageView.class);
    target.iconWeixin = Utils.findRequiredViewAsType(source, R.id.icon_weixin, "field 'iconWeixin'", ImageView.class);
    target.iconQq = Utils.findRequiredViewAsType(source, R.id.icon_qq, "field 'iconQq'", ImageView.class);
    target.iconSina = Utils.findRequiredViewAsType(source, R.id.icon_sina, "field 'iconSina'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes any later call fail at once
    // with IllegalStateException.
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding on to views once the bindings are
    // released.
    target.layoutTitleIvBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleIvMenu = null;
    target.tvPhoneAccount = null;
    target.rlPhoneAccount = null;
    target.tvLoginPassword = null;
    target.rlLoginPassword = null;
    target.tvWeixin = null;
    target.rlWeixin = null;
    target.tvQq = null;
    target.rlQq = null;
    target.tvSina = null;
    target.rlSina = null;
    target.iconPhoneAccount = null;
    target.iconLoginPassword = null;
    target.iconWeixin = null;
    target.iconQq = null;
    target.iconSina = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity before the field is dropped.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
  }
}
