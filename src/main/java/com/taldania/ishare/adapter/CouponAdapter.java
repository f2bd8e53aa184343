/*
 * Binds each coupon record to one row of a coupon list. The coupon type decides whether an amount
 * with its unit or a discount value is shown, and the tab the list belongs to decides the used or
 * unused styling. The tab is fixed at construction, so one adapter serves one tab; the background,
 * the badge's visibility and the badge icon all come from that tab together with each coupon's
 * vStatus.
 */
package com.taldania.ishare.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    private Context context;
    /**
     * Only 0, 1 and 2 are tested in convert; any other value gets the unused background and a
     * hidden badge.
     */
    private int tabType = 0;

    public CouponAdapter(Context context, int tabType, @Nullable List<CouponBean> data) {
        super(R.layout.item_my_coupon, data);
        this.context = context;
        this.tabType = tabType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponBean item) {
        helper.setText(R.id.tv_instructions_use_info, item.getDescribe())
                .setText(R.id.tv_coupon_content, item.getContent())
                .setText(R.id.tv_date, item.getTimeval());
        //优惠卷类型 1 -满减卷 2-折扣卷
        helper.setGone(R.id.tv_coupon_unit, item.getType() != 1);
        helper.setGone(R.id.tv_zhe, item.getType() == 1);
        //设置金额或者折扣
        helper.setText(R.id.tv_coupon_num,
                                    (item.getType() == 1) ? item.getCouponAmount() : ("" + item.getDiscount()));

        helper.setBackgroundResource(R.id.ll_coupon_bg, (tabType == 1 || tabType == 2) ? R.drawable.bg_sawtooth_used
                        : R.drawable.bg_sawtooth_unused);

        // Example: tab 0 with vStatus 2 shows the badge, tab 0 with any other vStatus hides it,
        // and tabs 1 and 2 show it for every coupon.
        if ((tabType == 0 && item.getvStatus() == 2) || (tabType == 1 || tabType == 2)) {
            helper.setGone(R.id.image_coming_soon, false);
        } else {
            helper.setGone(R.id.image_coming_soon, true);
        }

        int stateImageId = R.drawable.icon_soon_expired;
        if (tabType == 0 && item.getvStatus() == 2) {
            stateImageId = R.drawable.icon_soon_expired;
        } else if (tabType == 1) {
            stateImageId = R.drawable.icon_coupon_used;
        } else if (tabType == 2) {
            stateImageId = R.drawable.icon_coupon_comed;
        }
        helper.setImageResource(R.id.image_coming_soon, stateImageId);

        // The unfold flag is read on each bind, so the description row only expands or collapses
        // when that row is rebound.
        helper.setGone(R.id.tv_instructions_use_info, !item.isUnfold());
    }
}
