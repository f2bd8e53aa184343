/*
 * Binds an IshareOfficeOpenVipFragment to its inflated layout using ButterKnife. The constructor
 * looks up each required view by id and stores it in the fragment's field. It also attaches
 * debounced click listeners to six views, and all of them forward to the fragment's single
 * onViewClicked. unbind undoes this exactly once: it clears the fragment's fields, detaches the
 * listeners and drops its own references. The constructor must run on the UI thread against the
 * fragment's root view.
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

public class IshareOfficeOpenVipFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as its already-cleared marker.
   */
  private IshareOfficeOpenVipFragment fragment;

  /**
   * Every view that gets a click listener is kept here so unbind can detach it, including four
   * views the fragment holds no field for.
   */
  private View privilegeNumView;

  private View nowPayView;

  private View wechatPayView;

  private View aliPayView;

  private View protocolView;

  private View supplementView;

  @UiThread
  public IshareOfficeOpenVipFragment_ViewBinding(IshareOfficeOpenVipFragment fragment,
      View view) {
    this.fragment = fragment;
    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // the layout or the view has another type, so a layout mismatch fails while binding rather
    // than later as a null.
    fragment.fragmentMeIvHead = Utils.findRequiredViewAsType(view, R.id.fragment_me_iv_head, "field 'fragmentMeIvHead'", CircleImageView.class);
    fragment.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    fragment.iconVip = Utils.findRequiredViewAsType(view, R.id.icon_vip, "field 'iconVip'", ImageView.class);
    fragment.tvOpenVipPrompt = Utils.findRequiredViewAsType(view, R.id.tv_open_vip_prompt, "field 'tvOpenVipPrompt'", TextView.class);
    // This id is both a field and a click source, so it is found once untyped, cast for the field,
    // and kept for listener removal.
    View target = Utils.findRequiredView(view, R.id.tv_privilege_num, "field 'tvPrivilegeNum' and method 'onViewClicked'");
    fragment.tvPrivilegeNum = Utils.castView(target, R.id.tv_privilege_num, "field 'tvPrivilegeNum'", TextView.class);
    privilegeNumView = target;
    // The listener captures the constructor argument, not this.fragment, so clicks keep reaching
    // the fragment until the listener itself is removed.
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.rvVipPackage = Utils.findRequiredViewAsType(view, R.id.rv_vip_package, "field 'rvVipPackage'", GridView.class);
    fragment.rvVipPrivilege = Utils.findRequiredViewAsType(view, R.id.rv_vip_privilege, "field 'rvVipPrivilege'", RecyclerView.class);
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
    fragment.tvLoginType = Utils.findRequiredViewAsType(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    fragment.tvGiveDesc = Utils.findRequiredViewAsType(view, R.id.tv_give_desc, "field 'tvGiveDesc'", TextView.class);
    // Bound only for clicks; onViewClicked can tell these rows apart only by the id of the View it
    // receives.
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
    // Copying to a local lets this.fragment be cleared first while the fragment is still
    // reachable.
    IshareOfficeOpenVipFragment fragment = this.fragment;
    // Calling unbind twice throws here on the second call, before anything is changed.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // After this, any fragment code that reads these fields gets null instead of views from the
    // discarded tree.
    fragment.fragmentMeIvHead = null;
    fragment.tvUserName = null;
    fragment.iconVip = null;
    fragment.tvOpenVipPrompt = null;
    fragment.tvPrivilegeNum = null;
    fragment.rvVipPackage = null;
    fragment.rvVipPrivilege = null;
    fragment.iconWechatPay = null;
    fragment.checkWeixinPay = null;
    fragment.iconZhifubaoPay = null;
    fragment.checkZhifubaoPay = null;
    fragment.tvNowPay = null;
    fragment.rlVipInfo = null;
    fragment.imageError = null;
    fragment.image = null;
    fragment.llVipInfo = null;
    fragment.tvLoginType = null;
    fragment.tvGiveDesc = null;

    // Each anonymous listener holds the fragment, so detaching it is what breaks the link from the
    // view to the fragment; clearing this.fragment alone would not.
    privilegeNumView.setOnClickListener(null);
    privilegeNumView = null;
    nowPayView.setOnClickListener(null);
    nowPayView = null;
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
