/*
 * Draws a row of sign-in reward cards, one per prize, each labelled with a day number equal to its
 * adapter position plus one. setSignedDays stores the consecutive sign-in count and redraws, and
 * each card is marked signed or unsigned by comparing its position with that count modulo 7.
 */
package com.taldania.ishare.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.PrizeInfo;
import com.taldania.ishare.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 功能描述: 签到奖励卡
 */
public class SignCardAdapter extends BaseQuickAdapter<PrizeInfo, BaseViewHolder> {

    /**
     * Stays 0 until setSignedDays is called, so every card starts unsigned.
     */
    private int signedDays; // 已签到天数

    public SignCardAdapter(List<PrizeInfo> data) {
        super(R.layout.item_sign_card, data);
    }

    /**
     * 重置已签到天数
     *
     * @param days 已签到天数
     */
    public void setSignedDays(int days) {
        this.signedDays = days;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PrizeInfo item) {
        // Position 0 is labelled day 1, position 6 day 7.
        holder.setText(R.id.tv_days, "连续签\n第" + (holder.getAdapterPosition() + 1) + "天");
        // 奖励
        if (!StringUtils.isEmpty(item.getTitle())) {
            holder.setVisible(R.id.tv_gift, true);
            holder.setText(R.id.tv_gift, item.getTitle());
        } else {
            holder.setVisible(R.id.tv_gift, false);
        }
        // 签满7的倍数天时全部显示为已签
        if (signedDays > 0 && signedDays % 7 == 0) {
            holder.setBackgroundResource(R.id.view_sign_status, R.drawable.bg_signed_card);
            holder.setImageResource(R.id.sign_icon, R.drawable.icon_signed);
        } else {
            // 已签
            if (holder.getAdapterPosition() < signedDays % 7) {
                holder.setBackgroundResource(R.id.view_sign_status, R.drawable.bg_signed_card);
                holder.setImageResource(R.id.sign_icon, R.drawable.icon_signed);
            } else {
                // 未签
                holder.setBackgroundResource(R.id.view_sign_status, R.drawable.bg_unsign_card);
                holder.setImageResource(R.id.sign_icon, R.drawable.icon_unsign);
            }
        }
    }
}
