/*
 * Binds each coupon row: type 1 coupons show a money amount and every other type shows a discount
 * rate, with the value split at the decimal point so the whole part and the fraction plus unit
 * land in separate text views.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter2.BaseListAdapter;
import com.taldania.ishare.retrofit.bean.model.CouponBean;
import com.utils.common.CommonViewHolder;

import java.util.List;

public class CouponAdapter3 extends BaseListAdapter<CouponBean> {
    private TextView titleView;
    private TextView valueView;
    private TextView unitView;

    public CouponAdapter3(Context context, List<CouponBean> models) {
        super(context, models, R.layout.item_keep_vip_coupon);
    }

    @Override
    public void bindView(CommonViewHolder holder, CouponBean bean, int post) {
        titleView = holder.getView(R.id.tv_coupon_name);
        valueView = holder.getView(R.id.tv_coupon_value);
        unitView = holder.getView(R.id.tv_coupon_util);
        // Only type 1 takes the amount branch; any other type value, known or not, is shown as a
        // discount.
        if (bean.getType() == 1) {
            titleView.setText(bean.getCouponAmount() + "元优惠券");
            String[] valueStr = bean.getCouponAmount().split("\\.");
            valueView.setText(valueStr[0]);
            // Example: "10.50" gives "10" and ".50元", while "10.00" parses its fraction as 0 and
            // shows just "元"; a value with no point yields a one-element array and also shows "元".
            if (valueStr.length > 1 && Integer.parseInt(valueStr[1]) > 0) {
                unitView.setText("." + valueStr[1] + "元");
            } else {
                unitView.setText("元");
            }
        } else {
            titleView.setText(bean.getDiscount() + "折优惠券");
            // Joining with "" turns the discount into text before splitting, so a discount printed
            // as 8.5 shows "8" and ".5折", and one printed as 8.0 shows "8" and "折".
            String[] valueStr = ("" + bean.getDiscount()).split("\\.");
            valueView.setText(valueStr[0]);
            if (valueStr.length > 1 && Integer.parseInt(valueStr[1]) > 0) {
                unitView.setText("." + valueStr[1] + "折");
            } else {
                unitView.setText("折");
            }
        }
    }

}
