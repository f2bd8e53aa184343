/*
 * Connects the payment dialog's view fields to the views in its layout and sends six clickable
 * views to its onViewClicked; unbind undoes both. The constructor looks up each id under a root
 * view, checks its type and writes it into the dialog's package-visible field. Clickable views are
 * also kept in click fields so their listeners can be removed later. Binding must happen after the
 * content view is set, and unbind works once per binding.
 */
package com.taldania.ishare.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class PayImmediatelyDialog_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind. Null afterwards marks the binding as cleared, and a second unbind call
   * fails on it.
   */
  private PayImmediatelyDialog target;

  /**
   * Each click field holds a view that got a listener here, so unbind can detach exactly those
   * listeners.
   */
  private View clickButtonClose;

  private View clickRlCoupon;

  private View clickRlAliPay;

  private View clickButtonPay;

  private View clickRlOpenVip;

  private View clickRlWechatPay;

  @UiThread
  public PayImmediatelyDialog_ViewBinding(PayImmediatelyDialog target) {
    // Uses the window's decor view as the search root. The dialog's content view must therefore
    // already be installed, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayImmediatelyDialog_ViewBinding(final PayImmediatelyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView throws when the view is not of the given class. A layout change that drops or
    // retypes a view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.button_close, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.button_close, "field 'buttonClose'", ImageView.class);
    clickButtonClose = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession, across all such
    // listeners, until it re-enables itself on the main thread. A fast double tap on pay therefore
    // reaches onPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views get no listener, so they need no click field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.dialogDocumentLlTitle = Utils.findRequiredViewAsType(source, R.id.dialog_document_ll_title, "field 'dialogDocumentLlTitle'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    clickRlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iconWechatPay = Utils.findRequiredViewAsType(source, R.id.icon_wechat_pay, "field 'iconWechatPay'", ImageView.class);
    target.checkWeixinPay = Utils.findRequiredViewAsType(source, R.id.check_weixin_pay, "field 'checkWeixinPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat_pay, "field 'rlWechatPay' and method 'onViewClicked'");
    target.rlWechatPay = Utils.castView(view, R.id.rl_wechat_pay, "field 'rlWechatPay'", RelativeLayout.class);
    clickRlWechatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iconZhifubaoPay = Utils.findRequiredViewAsType(source, R.id.icon_zhifubao_pay, "field 'iconZhifubaoPay'", ImageView.class);
    target.checkZhifubaoPay = Utils.findRequiredViewAsType(source, R.id.check_zhifubao_pay, "field 'checkZhifubaoPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ali_pay, "field 'rlAliPay' and method 'onViewClicked'");
    target.rlAliPay = Utils.castView(view, R.id.rl_ali_pay, "field 'rlAliPay'", RelativeLayout.class);
    clickRlAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDocmentPrice = Utils.findRequiredViewAsType(source, R.id.tv_docment_price, "field 'tvDocmentPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_pay, "field 'buttonPay' and method 'onViewClicked'");
    target.buttonPay = Utils.castView(view, R.id.button_pay, "field 'buttonPay'", TextView.class);
    clickButtonPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_vip, "field 'rlOpenVip' and method 'onViewClicked'");
    target.rlOpenVip = Utils.castView(view, R.id.rl_open_vip, "field 'rlOpenVip'", RelativeLayout.class);
    clickRlOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    // Every lookup is required, so a layout without icon_vip_tag fails even though the other
    // fields are already assigned.
    target.iconVipTag = Utils.findRequiredViewAsType(source, R.id.icon_vip_tag, "field 'iconVipTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayImmediatelyDialog target = this.target;
    // Checked first, so a repeated unbind throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, and any of its methods that touch views would
    // throw NullPointerException.
    target.buttonClose = null;
    target.ivIcon = null;
    target.dialogDocumentLlTitle = null;
    target.tvFileSize = null;
    target.tvCouponName = null;
    target.rlCoupon = null;
    target.iconWechatPay = null;
    target.checkWeixinPay = null;
    target.rlWechatPay = null;
    target.iconZhifubaoPay = null;
    target.checkZhifubaoPay = null;
    target.rlAliPay = null;
    target.tvDocmentPrice = null;
    target.buttonPay = null;
    target.rlOpenVip = null;
    target.tvOpenVip = null;
    target.tvDiscountPrice = null;
    target.iconVipTag = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer keep it reachable.
    clickButtonClose.setOnClickListener(null);
    clickButtonClose = null;
    clickRlCoupon.setOnClickListener(null);
    clickRlCoupon = null;
    clickRlWechatPay.setOnClickListener(null);
    clickRlWechatPay = null;
    clickRlAliPay.setOnClickListener(null);
    clickRlAliPay = null;
    clickButtonPay.setOnClickListener(null);
    clickButtonPay = null;
    clickRlOpenVip.setOnClickListener(null);
    clickRlOpenVip = null;
  }
}
