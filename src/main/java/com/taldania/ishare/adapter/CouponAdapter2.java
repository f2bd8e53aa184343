/*
 * Renders a coupon list on a list-adapter base and marks one row as selected by its position
 * rather than by a flag on the coupon. bindView looks up the row's views and styles them by
 * comparing position with selectedPosition. It then shows an amount with a yuan unit or a discount
 * with a zhe unit, depending on type, shows the expiry badge for vStatus 2, and fills the date
 * line. setSelectedPosition moves the highlight and redraws all rows.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter2.BaseListAdapter;
import com.taldania.ishare.retrofit.bean.model.CouponBean;
import com.taldania.ishare.utils.StringUtils;
import com.utils.common.CommonViewHolder;

import java.util.List;

public class CouponAdapter2 extends BaseListAdapter<CouponBean> {

    /**
     * Starts at 0, so the first coupon shows as selected until setSelectedPosition is called; an
     * index past the list's end highlights no row.
     */
    private int selectedPosition = 0;
    /**
     * These hold the views of the row most recently bound, and each bindView call overwrites them,
     * so they refer to the current row only during that call.
     */
    private TextView dateText, contentText, sizeText, yuanText, zheText;
    private RelativeLayout couponLayout;
    private LinearLayout sizeLayout;
    private ImageView expiredImage, selectedImage;


    public CouponAdapter2(Context context, List<CouponBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindView(CommonViewHolder holder, CouponBean couponBean, int position) {
        couponLayout = (RelativeLayout) holder.getView(R.id.ll_select_coupon);
        sizeLayout = (LinearLayout) holder.getView(R.id.ll_coupon_size);
        sizeText = (TextView) holder.getView(R.id.tv_coupon_size);
        contentText = (TextView) holder.getView(R.id.tv_coupon_content);
        dateText = (TextView) holder.getView(R.id.tv_date);
        expiredImage = (ImageView) holder.getView(R.id.image_soon_expired);
        selectedImage = (ImageView) holder.getView(R.id.image_selected);
        yuanText = (TextView) holder.getView(R.id.tv_yuan);
        zheText = (TextView) holder.getView(R.id.tv_zhe);

        // Both branches set backgrounds, colours and tick visibility, because a recycled row still
        // carries the style of the coupon it showed before.
        if (position == selectedPosition) {
            couponLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_select_coupon_xml));
            sizeLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_select_coupon));
            contentText.setTextColor(context.getResources().getColor(R.color.color_99650a));
            dateText.setTextColor(context.getResources().getColor(R.color.color_cab386));
            selectedImage.setVisibility(View.VISIBLE);
        } else {
            couponLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_not_select_coupon_xml));
            sizeLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_unselect_coupon));
            contentText.setTextColor(context.getResources().getColor(R.color.color_666));
            dateText.setTextColor(context.getResources().getColor(R.color.color_999));
            selectedImage.setVisibility(View.GONE);
        }
        // Type 1 shows the amount text next to the yuan unit; any other type shows the discount
        // number next to the zhe unit, with "" + turning the number into text.
        if (couponBean.getType() == 1) {//1->立减劵；否则折扣券
            yuanText.setVisibility(View.VISIBLE);
            zheText.setVisibility(View.GONE);
            sizeText.setText(couponBean.getCouponAmount());
        } else {
            yuanText.setVisibility(View.GONE);
            zheText.setVisibility(View.VISIBLE);
            sizeText.setText("" + couponBean.getDiscount());
        }
        // Only vStatus 2 shows the soon-expired badge; every other value hides it.
        if (couponBean.getvStatus() == 2) {
            expiredImage.setVisibility(View.VISIBLE);
        } else {
            expiredImage.setVisibility(View.GONE);
        }
        // With no explicit time text, the line falls back to a day count; for example, dateNumber
        // 7 gives "7天内有效".
        if (StringUtils.isEmpty(couponBean.getTimeval())) {
            dateText.setText(couponBean.getDateNumber() + "天内有效");
        } else {
            dateText.setText(couponBean.getTimeval());
        }
        contentText.setText(couponBean.getContent());


    }

    /**
     * Any int is stored unchecked, and notifyDataSetChanged rebinds all rows so that both the old
     * and the new selected rows repaint.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

}
