/*
 * Binds a MainStackOpenVipFragment to its inflated layout using ButterKnife. The constructor finds
 * each required view by id and assigns it to the fragment's field. It also hooks nine views,
 * covering package, coupon, auto-renew, payment and agreement controls, to the fragment's one
 * onViewClicked through debounced listeners. unbind runs once to reverse every assignment and
 * listener. The constructor must run on the UI thread with the fragment's root view. The fragment
 * must not use the bound fields after unbind, because they are null from then on.
 */
package com.taldania.ishare.activity.fragment;

import android.view.View;
import android.widget.GridView;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MainStackOpenVipFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null between construction and unbind; a null value is how unbind detects that it has
   * already run.
   */
  private MainStackOpenVipFragment fragment;

  /**
   * The nine clickable views are held here whether or not the fragment has a field for them,
   * because unbind needs each one to remove its listener.
   */
  private View privilegeNumView;

  private View nowPayView;

  private View selectCouponView;

  private View renewView;

  private View renewDescriptionView;

  private View wechatPayView;

  private View aliPayView;

  private View protocolView;

  private View supplementView;

  @UiThread
  public MainStackOpenVipFragment_ViewBinding(MainStackOpenVipFragment fragment, View view) {
    this.fragment = fragment;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in the
    // message, if the id is absent or the view is not the requested class, so a missing or retyped
    // layout element fails during binding.
    fragment.fragmentMeIvHead = Utils.findRequiredViewAsType(view, R.id.fragment_me_iv_head, "field 'fragmentMeIvHead'", CircleImageView.class);
    fragment.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    fragment.iconVip = Utils.findRequiredViewAsType(view, R.id.icon_vip, "field 'iconVip'", ImageView.class);
    fragment.tvOpenVipPrompt = Utils.findRequiredViewAsType(view, R.id.tv_open_vip_prompt, "field 'tvOpenVipPrompt'", TextView.class);
    // The view is looked up once, cast for the fragment field, and kept untyped for detaching its
    // listener later.
    View target = Utils.findRequiredView(view, R.id.tv_privilege_num, "field 'tvPrivilegeNum' and method 'onViewClicked'");
    fragment.tvPrivilegeNum = Utils.castView(target, R.id.tv_privilege_num, "field 'tvPrivilegeNum'", TextView.class);
    privilegeNumView = target;
    // The anonymous listener closes over the constructor's fragment parameter, so clearing
    // this.fragment does not stop it from calling onViewClicked; only removing the listener does.
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous debounced
    // click is released.
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.rvVipPackage = Utils.findRequiredViewAsType(view, R.id.rv_vip_package, "field 'rvVipPackage'", GridView.class);
    fragment.rvVipPrivilege = Utils.findRequiredViewAsType(view, R.id.rv_vip_privilege, "field 'rvVipPrivilege'", RecyclerView.class);
    fragment.tvCouponName = Utils.findRequiredViewAsType(view, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    fragment.iconWechatPay = Utils.findRequiredViewAsType(view, R.id.icon_wechat_pay, "field 'iconWechatPay'", ImageView.class);
    fragment.checkWeixinPay = Utils.findRequiredViewAsType(view, R.id.check_weixin_pay, "field 'checkWeixinPay'", ImageView.class);
    fragment.iconZhifubaoPay = Utils.findRequiredViewAsType(view, R.id.icon_zhifubao_pay, "field 'iconZhifubaoPay'", ImageView.class);
    fragment.checkZhifubaoPay = Utils.findRequiredViewAsType(view, R.id.check_zhifubao_pay, "field 'checkZhifubaoPay'", ImageView.class);
    target = Utils.findRequiredView(view, R.id.tv_now_pay, "field 'tvNowPay' and method 'onViewClicked'");
    fragment.tvNowPay = Utils.castView(target, R.id.tv_now_pay, "field 'tvNowPay'", TextView.class);
    nowPayView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.rlVipInfo = Utils.findRequiredViewAsType(view, R.id.rl_vip_info, "field 'rlVipInfo'", RelativeLayout.class);
    fragment.imageError = Utils.findRequiredViewAsType(view, R.id.image_error, "field 'imageError'", ImageView.class);
    fragment.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", LinearLayout.class);
    fragment.llVipInfo = Utils.findRequiredViewAsType(view, R.id.ll_vip_info, "field 'llVipInfo'", LinearLayout.class);
    // The coupon row is both a fragment field and a click source, unlike the payment rows further
    // down, which are click-only.
    target = Utils.findRequiredView(view, R.id.rl_select_coupon, "field 'rlSelectCoupon' and method 'onViewClicked'");
    fragment.rlSelectCoupon = Utils.castView(target, R.id.rl_select_coupon, "field 'rlSelectCoupon'", RelativeLayout.class);
    selectCouponView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvLoginType = Utils.findRequiredViewAsType(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    fragment.tvGiveDesc = Utils.findRequiredViewAsType(view, R.id.tv_give_desc, "field 'tvGiveDesc'", TextView.class);
    fragment.tvDiscountPrice = Utils.findRequiredViewAsType(view, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    fragment.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The renew row and its description are clickable, while renewCheck and tvRenewInfo are bound
    // only as fields, so taps on those two fall through to whatever encloses them.
    target = Utils.findRequiredView(view, R.id.ll_renew, "field 'llRenew' and method 'onViewClicked'");
    fragment.llRenew = Utils.castView(target, R.id.ll_renew, "field 'llRenew'", LinearLayout.class);
    renewView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.renewCheck = Utils.findRequiredViewAsType(view, R.id.renew_check, "field 'renewCheck'", ImageView.class);
    target = Utils.findRequiredView(view, R.id.tv_renew_description, "field 'tvRenewDescription' and method 'onViewClicked'");
    fragment.tvRenewDescription = Utils.castView(target, R.id.tv_renew_description, "field 'tvRenewDescription'", TextView.class);
    renewDescriptionView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvRenewInfo = Utils.findRequiredViewAsType(view, R.id.tv_renew_info, "field 'tvRenewInfo'", TextView.class);
    // Bound as a plain View with no cast, so any view class with this id satisfies the lookup.
    fragment.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    // These four have no fragment field; onViewClicked can distinguish them only by the id of the
    // View passed in.
    target = Utils.findRequiredView(view, R.id.rl_wechat_pay, "method 'onViewClicked'");
    wechatPayView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.rl_ali_pay, "method 'onViewClicked'");
    aliPayView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.tv_protocol, "method 'onViewClicked'");
    protocolView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.tv_supplement, "method 'onViewClicked'");
    supplementView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy lets this.fragment be nulled before the field resets while the fragment
    // stays reachable.
    MainStackOpenVipFragment fragment = this.fragment;
    // Guards against a double unbind: the second call throws immediately and leaves nothing
    // half-cleared.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Nulling all twenty-seven fields stops the fragment from holding views from a tree that is
    // being discarded.
    fragment.fragmentMeIvHead = null;
    fragment.tvUserName = null;
    fragment.iconVip = null;
    fragment.tvOpenVipPrompt = null;
    fragment.tvPrivilegeNum = null;
    fragment.rvVipPackage = null;
    fragment.rvVipPrivilege = null;
    fragment.tvCouponName = null;
    fragment.iconWechatPay = null;
    fragment.checkWeixinPay = null;
    fragment.iconZhifubaoPay = null;
    fragment.checkZhifubaoPay = null;
    fragment.tvNowPay = null;
    fragment.rlVipInfo = null;
    fragment.imageError = null;
    fragment.image = null;
    fragment.llVipInfo = null;
    fragment.rlSelectCoupon = null;
    fragment.tvLoginType = null;
    fragment.tvGiveDesc = null;
    fragment.tvDiscountPrice = null;
    fragment.tvPrice = null;
    fragment.llRenew = null;
    fragment.renewCheck = null;
    fragment.tvRenewDescription = null;
    fragment.tvRenewInfo = null;
    fragment.line = null;

    // Detaching each of the nine listeners removes the view's reference to the fragment held
    // inside the anonymous listener. Nulling the view fields then lets this binding release the
    // views too.
    privilegeNumView.setOnClickListener(null);
    privilegeNumView = null;
    nowPayView.setOnClickListener(null);
    nowPayView = null;
    selectCouponView.setOnClickListener(null);
    selectCouponView = null;
    renewView.setOnClickListener(null);
    renewView = null;
    renewDescriptionView.setOnClickListener(null);
    renewDescriptionView = null;
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    supplementView.setOnClickListener(null);
    supplementView = null;
  }
}
