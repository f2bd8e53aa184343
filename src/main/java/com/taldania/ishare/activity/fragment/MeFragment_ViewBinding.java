/*
 * Connects a MeFragment to its inflated layout: it fills each annotated view field and sends
 * clicks on twelve views to onViewClicked. The constructor resolves each id in turn and throws,
 * naming the field, if a view is missing or of the wrong type. It keeps every clickable view in a
 * private field so unbind can detach the listener later. unbind reverses all of it, nulls the
 * fragment's fields, and may run only once.
 */
package com.taldania.ishare.activity.fragment;

import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A non-null target marks the binding as live; unbind clears it, and a second unbind checks this
 * field to detect the repeat call.
 */
public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * These fields exist only so unbind can remove the listener installed on each clickable view.
   * tv_sign has no fragment field, so signView is its only reference.
   */
  private View llMineInfoView;
  private View ishareVipView;
  private View rlMyAccountView;
  private View mineMycollectionView;
  private View mineMydownloadView;
  private View mineMyvipView;
  private View mineMyorderView;
  private View rlMyCouponView;
  private View fragmentContactCustomerServiceView;
  private View fragmentMyRlHelpView;
  private View imageSettingView;
  private View signView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup. Each result is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted description is used only in
    // the exception message when the view is absent or has another type.
    target.imageUserAvatar = Utils.findRequiredViewAsType(source, R.id.image_user_avatar, "field 'imageUserAvatar'", CircleImageView.class);
    target.immediatelyLogin = Utils.findRequiredViewAsType(source, R.id.immediately_login, "field 'immediatelyLogin'", LinearLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    target.iconIshareVip = Utils.findRequiredViewAsType(source, R.id.icon_ishare_vip, "field 'iconIshareVip'", ImageView.class);
    target.iconOfficeVip = Utils.findRequiredViewAsType(source, R.id.icon_office_vip, "field 'iconOfficeVip'", ImageView.class);
    target.llUserVipInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_vip_info, "field 'llUserVipInfo'", LinearLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    // Clickable views take two steps. The untyped View is kept for the listener and for unbind,
    // while castView gives the fragment field its concrete type.
    view = Utils.findRequiredView(source, R.id.ll_mine_info, "field 'llMineInfo' and method 'onViewClicked'");
    target.llMineInfo = Utils.castView(view, R.id.ll_mine_info, "field 'llMineInfo'", RelativeLayout.class);
    llMineInfoView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked once. Each clickable view gets its own instance, whose doClick
    // forwards the view so the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookups run in declaration order. The order only decides which missing id is reported first
    // when the layout lacks several.
    target.llMineHead = Utils.findRequiredViewAsType(source, R.id.ll_mine_head, "field 'llMineHead'", LinearLayout.class);
    target.imgVipLogo = Utils.findRequiredViewAsType(source, R.id.img_vip_logo, "field 'imgVipLogo'", ImageView.class);
    target.tvIshareEndDate = Utils.findRequiredViewAsType(source, R.id.tv_ishare_end_date, "field 'tvIshareEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ishare_vip, "field 'ishareVip' and method 'onViewClicked'");
    target.ishareVip = Utils.castView(view, R.id.ishare_vip, "field 'ishareVip'", RelativeLayout.class);
    ishareVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iconMyAccount = Utils.findRequiredViewAsType(source, R.id.icon_my_account, "field 'iconMyAccount'", ImageView.class);
    target.tvAiwendouValue = Utils.findRequiredViewAsType(source, R.id.tv_aiwendou_value, "field 'tvAiwendouValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_account, "field 'rlMyAccount' and method 'onViewClicked'");
    target.rlMyAccount = Utils.castView(view, R.id.rl_my_account, "field 'rlMyAccount'", RelativeLayout.class);
    rlMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_mycollection, "field 'mineMycollection' and method 'onViewClicked'");
    target.mineMycollection = Utils.castView(view, R.id.mine_mycollection, "field 'mineMycollection'", RelativeLayout.class);
    mineMycollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_mydownload, "field 'mineMydownload' and method 'onViewClicked'");
    target.mineMydownload = Utils.castView(view, R.id.mine_mydownload, "field 'mineMydownload'", RelativeLayout.class);
    mineMydownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_myvip, "field 'mineMyvip' and method 'onViewClicked'");
    target.mineMyvip = Utils.castView(view, R.id.mine_myvip, "field 'mineMyvip'", RelativeLayout.class);
    mineMyvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_myorder, "field 'mineMyorder' and method 'onViewClicked'");
    target.mineMyorder = Utils.castView(view, R.id.mine_myorder, "field 'mineMyorder'", RelativeLayout.class);
    mineMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_coupon, "field 'rlMyCoupon' and method 'onViewClicked'");
    target.rlMyCoupon = Utils.castView(view, R.id.rl_my_coupon, "field 'rlMyCoupon'", RelativeLayout.class);
    rlMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_contact_customer_service, "field 'fragmentContactCustomerService' and method 'onViewClicked'");
    target.fragmentContactCustomerService = Utils.castView(view, R.id.fragment_contact_customer_service, "field 'fragmentContactCustomerService'", RelativeLayout.class);
    fragmentContactCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageHlep = Utils.findRequiredViewAsType(source, R.id.image_hlep, "field 'imageHlep'", ImageView.class);
    // viewFeedbackTip is declared as a plain View, so no cast step is needed.
    target.viewFeedbackTip = Utils.findRequiredView(source, R.id.view_feedback_tip, "field 'viewFeedbackTip'");
    view = Utils.findRequiredView(source, R.id.fragment_my_rl_help, "field 'fragmentMyRlHelp' and method 'onViewClicked'");
    target.fragmentMyRlHelp = Utils.castView(view, R.id.fragment_my_rl_help, "field 'fragmentMyRlHelp'", RelativeLayout.class);
    fragmentMyRlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // customView has to be bound here before MeFragment.setupRefreshLayout runs, or that method
    // returns early and no refresh callback is installed.
    target.customView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.image_setting, "field 'imageSetting' and method 'onViewClicked'");
    target.imageSetting = Utils.castView(view, R.id.image_setting, "field 'imageSetting'", ImageView.class);
    imageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVipSlogan = Utils.findRequiredViewAsType(source, R.id.tv_vip_slogan, "field 'tvVipSlogan'", TextView.class);
    target.llVipInfo = Utils.findRequiredViewAsType(source, R.id.ll_vip_info, "field 'llVipInfo'", LinearLayout.class);
    target.tvVipPrivileges = Utils.findRequiredViewAsType(source, R.id.tv_vip_privileges, "field 'tvVipPrivileges'", TextView.class);
    target.llVipPrivileges = Utils.findRequiredViewAsType(source, R.id.ll_vip_privileges, "field 'llVipPrivileges'", LinearLayout.class);
    // tv_sign binds only the click handler and has no fragment field, so its description names
    // just the method and no castView follows.
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onViewClicked'");
    signView = view;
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
    MeFragment target = this.target;
    // Because the first call nulls target, a second call fails fast here instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even if a later step throws, the binding stays
    // marked as spent.
    this.target = null;

    // This drops the fragment's references into the view tree. Any MeFragment code that reads
    // these fields after unbind, such as a late network callback, sees null.
    target.imageUserAvatar = null;
    target.immediatelyLogin = null;
    target.tvNickName = null;
    target.tvCertification = null;
    target.iconIshareVip = null;
    target.iconOfficeVip = null;
    target.llUserVipInfo = null;
    target.llUserInfo = null;
    target.llMineInfo = null;
    target.llMineHead = null;
    target.imgVipLogo = null;
    target.tvIshareEndDate = null;
    target.ishareVip = null;
    target.iconMyAccount = null;
    target.tvAiwendouValue = null;
    target.rlMyAccount = null;
    target.mineMycollection = null;
    target.mineMydownload = null;
    target.mineMyvip = null;
    target.mineMyorder = null;
    target.rlMyCoupon = null;
    target.fragmentContactCustomerService = null;
    target.imageHlep = null;
    target.viewFeedbackTip = null;
    target.fragmentMyRlHelp = null;
    target.customView = null;
    target.imageSetting = null;
    target.tvVipSlogan = null;
    target.llVipInfo = null;
    target.tvVipPrivileges = null;
    target.llVipPrivileges = null;

    // Removing each listener cuts the chain from the view through the anonymous listener back to
    // target. The private reference is dropped after that, and the order matters because the
    // listener can't be removed once the reference is gone.
    llMineInfoView.setOnClickListener(null);
    llMineInfoView = null;
    ishareVipView.setOnClickListener(null);
    ishareVipView = null;
    rlMyAccountView.setOnClickListener(null);
    rlMyAccountView = null;
    mineMycollectionView.setOnClickListener(null);
    mineMycollectionView = null;
    mineMydownloadView.setOnClickListener(null);
    mineMydownloadView = null;
    mineMyvipView.setOnClickListener(null);
    mineMyvipView = null;
    mineMyorderView.setOnClickListener(null);
    mineMyorderView = null;
    rlMyCouponView.setOnClickListener(null);
    rlMyCouponView = null;
    fragmentContactCustomerServiceView.setOnClickListener(null);
    fragmentContactCustomerServiceView = null;
    fragmentMyRlHelpView.setOnClickListener(null);
    fragmentMyRlHelpView = null;
    imageSettingView.setOnClickListener(null);
    imageSettingView = null;
    signView.setOnClickListener(null);
    signView = null;
  }
}
