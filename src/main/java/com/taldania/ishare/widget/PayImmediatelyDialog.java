/*
 * Shows a full-width, bottom-anchored payment sheet for buying one document. The constructor first
 * parses the product price and each membership's PAY_DISCOUNT point. It then fills the file
 * header, the VIP badge or open-VIP row, and the price labels. Taps on the close, coupon,
 * payment-method, pay and open-VIP views all reach onViewClicked, which dismisses the sheet,
 * switches the selected payment type, or hands off to a caller-supplied PayActionListener. The
 * caller can later push coupon data through setCouponName and updatePrice, which recompute the
 * labels from the stored price and discount factors.
 */
package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.model.MemberPoint;
import com.taldania.ishare.retrofit.bean.model.VipMemberDetail;
import com.taldania.ishare.utils.DateUtils;
import com.taldania.ishare.utils.FileUtils;

import java.util.List;

public class PayImmediatelyDialog extends Dialog {

    @BindView(R.id.button_close)
    ImageView buttonClose;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.dialog_document_ll_title)
    TextView dialogDocumentLlTitle;
    @BindView(R.id.tv_file_size)
    TextView tvFileSize;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.icon_wechat_pay)
    ImageView iconWechatPay;
    @BindView(R.id.check_weixin_pay)
    ImageView checkWeixinPay;
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout rlWechatPay;
    @BindView(R.id.icon_zhifubao_pay)
    ImageView iconZhifubaoPay;
    @BindView(R.id.check_zhifubao_pay)
    ImageView checkZhifubaoPay;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.tv_docment_price)
    TextView tvDocmentPrice;
    @BindView(R.id.button_pay)
    TextView buttonPay;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.rl_open_vip)
    RelativeLayout rlOpenVip;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    /**
     * Set only by setPayActionListener. The coupon, pay and open-VIP branches call it without a
     * null check, so it must be set before the user can tap those views.
     */
    private PayActionListener payActionListener;
    private Context context;
    private DocumentBean document;
    private VipMemberDetail ishareVipDetail;
    private VipMemberDetail officeVipDetail;
    /**
     * Parsed once in parseDiscounts. It stays 0.0 when the document's price text is missing or is
     * not a number.
     */
    private double productPrice;
    /**
     * Sent to onPay. Only the two payment rows change it, to "wechat" or "alipay", so it starts on
     * "wechat" until Alipay is tapped.
     */
    private String payType = "wechat";
    /**
     * Multipliers applied to the price of a discounted document. 1.0 means no reduction, and it
     * stays 1.0 when the membership is null or has no parseable PAY_DISCOUNT point.
     */
    private double ishareDiscount = 1.0;
    private double officeDiscount = 1.0;
    @BindView(R.id.icon_vip_tag)
    ImageView iconVipTag;

    public PayImmediatelyDialog(@NonNull Context context, DocumentBean document,VipMemberDetail ishareVipDetail, VipMemberDetail officeVipDetail) {
        super(context, R.style.DialogStyleBottom);
        setContentView(R.layout.dialog_pay_immediately);
        // The content view must be set on the line above, or the required views would not be found
        // and binding would throw.
        ButterKnife.bind(this);
        this.context = context;
        this.document = document;
        this.ishareVipDetail = ishareVipDetail;
        this.officeVipDetail = officeVipDetail;
        // parseDiscounts must run before updateView, because updateView ends with updatePrice,
        // which reads productPrice and both discount factors.
        parseDiscounts();
        updateView();
    }

    private void updateView() {
        getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Takes the full screen width in pixels so the sheet spans edge to edge at the bottom.
        lp.width = dm.widthPixels;
        getWindow().setAttributes(lp);

        // Site 4 always uses the ishare badge image and shows the coupon row, and only ishare
        // membership decides badge versus open-VIP row. Site 0 hides the coupon row and checks
        // office membership before ishare, so a user with both gets the office badge. Any other
        // site value leaves these views as the layout defines them.
        if(document.getSite() == 4){
            //爱问共享文档：已开通VIP则展示VIP标识，否则展示开通VIP入口
            iconVipTag.setImageResource(R.drawable.icon_mine_ishare_vip);
            rlCoupon.setVisibility(View.VISIBLE);
            tvOpenVip.setText("开通全站VIP,资料享受8折优惠");
            if (ishareVipDetail != null && ishareVipDetail.isVip()) {
                    iconVipTag.setVisibility(View.VISIBLE);
                    rlOpenVip.setVisibility(View.GONE);
            } else {
                rlOpenVip.setVisibility(View.VISIBLE);
                iconVipTag.setVisibility(View.GONE);
            }
        }else if(document.getSite() == 0){
            rlCoupon.setVisibility(View.GONE);
            tvOpenVip.setText("开通爱问办公VIP,资料享受8折优惠");
            if (officeVipDetail != null && officeVipDetail.isVip()) {
                iconVipTag.setImageResource(R.drawable.icon_mine_office_vip);
                iconVipTag.setVisibility(View.VISIBLE);
                rlOpenVip.setVisibility(View.GONE);
            }else{
                if (ishareVipDetail != null && ishareVipDetail.isVip()) {
                    iconVipTag.setImageResource(R.drawable.icon_mine_ishare_vip);
                    iconVipTag.setVisibility(View.VISIBLE);
                    rlOpenVip.setVisibility(View.GONE);
                } else {
                    rlOpenVip.setVisibility(View.VISIBLE);
                    iconVipTag.setVisibility(View.GONE);
                }
            }
        }
        ivIcon.setImageResource(FileUtils.getFileIcon(document.getFormat()));
        dialogDocumentLlTitle.setText(FileUtils.stripExtension(document.getTitle()));
        tvFileSize.setText("资料大小：" + document.getFileSize());
        // Shows the starting price with no coupon applied. The caller can call updatePrice again
        // once a coupon is chosen.
        updatePrice(0.00);

    }

    public void setPayActionListener(PayActionListener payActionListener) {
        this.payActionListener = payActionListener;
    }

    @OnClick({R.id.button_close, R.id.rl_coupon, R.id.rl_wechat_pay, R.id.rl_ali_pay, R.id.button_pay, R.id.rl_open_vip})
    public void onViewClicked(View view) {
        // Close is handled here. Every other clickable view either changes payType locally or
        // forwards to the listener, and the sheet stays open in those cases.
        switch (view.getId()) {
            case R.id.button_close:
                dismiss();
                break;
            case R.id.rl_coupon:
                payActionListener.onCouponClick();
                break;
            case R.id.rl_wechat_pay:
                // Both check icons are set each time so that exactly one shows as selected,
                // matching the value onPay will receive.
                payType = "wechat";
                checkZhifubaoPay.setImageResource(R.drawable.pay_unselected);
                checkWeixinPay.setImageResource(R.drawable.pay_selected);
                break;
            case R.id.rl_ali_pay:
                payType = "alipay";
                checkWeixinPay.setImageResource(R.drawable.pay_unselected);
                checkZhifubaoPay.setImageResource(R.drawable.pay_selected);
                break;
            case R.id.button_pay:
                payActionListener.onPay(payType);
                break;
            case R.id.rl_open_vip:
                payActionListener.onOpenVipClick();
                break;
        }
    }

    /**
     * The exact text "无可用" hides the coupon row, and any other name shows it. The text is written
     * either way, so it is current if the row is shown later.
     */
    public void setCouponName(String couponName) {
        if ("无可用".equals(couponName)) {
            rlCoupon.setVisibility(View.GONE);
        } else {
            rlCoupon.setVisibility(View.VISIBLE);
        }
        tvCouponName.setText(couponName);
    }

    /**
     * Used only when the document's VIP discount flag is 1: a member's factor is applied to
     * productPrice minus couponPrice through FileUtils.roundValue. For site 0 the office
     * membership is checked first, then ishare; other sites check only ishare. Non-members, and
     * documents without the flag, get DateUtils.formatPrice(productPrice, couponPrice) and a
     * saving label only when couponPrice > 0. Example: price 10, coupon 2 and PAY_DISCOUNT "80"
     * give roundValue(8, 0.8), and the saving label then uses formatPrice(10, that result). A
     * non-member with coupon 2 sees "已优惠¥2.0", because the double is concatenated as-is.
     */
    public void updatePrice(double couponPrice){
        //文档参与VIP折扣时，按会员折扣计算价格
        if(document.getVipDiscountFlag() == 1) {
            if (document.getSite() == 0) {
                if (officeVipDetail != null && officeVipDetail.isVip()) {
                    tvDiscountPrice.setVisibility(View.VISIBLE);
                    tvDocmentPrice.setText("" + FileUtils.roundValue(productPrice - couponPrice,officeDiscount));
                    tvDiscountPrice.setText("已优惠¥" + DateUtils.formatPrice(productPrice,FileUtils.roundValue(productPrice - couponPrice,officeDiscount)));
                } else {
                    if (ishareVipDetail != null && ishareVipDetail.isVip()) {
                        tvDiscountPrice.setVisibility(View.VISIBLE);
                        tvDocmentPrice.setText("" + FileUtils.roundValue(productPrice - couponPrice,ishareDiscount));
                        tvDiscountPrice.setText("已优惠¥" + DateUtils.formatPrice(productPrice,FileUtils.roundValue(productPrice - couponPrice,ishareDiscount)));
                    } else {
                        tvDocmentPrice.setText("" + DateUtils.formatPrice(productPrice,couponPrice));
                        if(couponPrice>0) {
                            tvDiscountPrice.setVisibility(View.VISIBLE);
                            tvDiscountPrice.setText("已优惠¥" + couponPrice);
                        }
                    }
                }
            } else {
                if (ishareVipDetail != null && ishareVipDetail.isVip()) {
                    tvDiscountPrice.setVisibility(View.VISIBLE);
                    tvDocmentPrice.setText("" + FileUtils.roundValue(productPrice - couponPrice,ishareDiscount));
                    tvDiscountPrice.setText("已优惠¥" + DateUtils.formatPrice(productPrice,FileUtils.roundValue(productPrice - couponPrice,ishareDiscount)));
                } else {
                    tvDocmentPrice.setText("" + DateUtils.formatPrice(productPrice,couponPrice));
                    if (couponPrice > 0) {
                        tvDiscountPrice.setVisibility(View.VISIBLE);
                        tvDiscountPrice.setText("已优惠¥" + couponPrice);
                    }
                }
            }
        }else {
            tvDocmentPrice.setText("" + DateUtils.formatPrice(productPrice,couponPrice));
            if(couponPrice>0) {
                tvDiscountPrice.setVisibility(View.VISIBLE);
                tvDiscountPrice.setText("已优惠¥" + couponPrice);
            }
        }
    }

    /**
     * Any exception while parsing is swallowed, leaving the previous value in place. A
     * PAY_DISCOUNT value is read as a percentage, so "80" becomes 0.8. The loops do not stop at a
     * match, so when there are several PAY_DISCOUNT points, the last parseable one wins.
     */
    private void parseDiscounts(){
        try {
            productPrice = Double.parseDouble(document.getProductPrice());
        }catch (Exception e){}
        if(officeVipDetail!=null){
            List<MemberPoint> memberPointList = officeVipDetail.getMemberPointList();
            for (MemberPoint memberPoint : memberPointList) {
                if ("PAY_DISCOUNT".equals(memberPoint.getCode())) {
                    try {
                        officeDiscount = Double.parseDouble(memberPoint.getValue()) / 100d;
                    } catch (Exception e) {

                    }
                }
            }
        }
        if(ishareVipDetail!=null){
            List<MemberPoint> memberPointList = ishareVipDetail.getMemberPointList();
            for (MemberPoint memberPoint : memberPointList) {
                if ("PAY_DISCOUNT".equals(memberPoint.getCode())) {
                    try {
                        ishareDiscount = Double.parseDouble(memberPoint.getValue()) / 100d;
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * The host implements these callbacks. The dialog does not dismiss itself after calling any of
     * them.
     */
    public interface PayActionListener {
        void onCouponClick();

        void onPay(String payType);

        void onOpenVipClick();
    }
}
