package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.CouponBean;
import com.taldania.ishare.utils.StringUtils;

import java.util.List;

/**
 * Bottom sheet listing the user's coupons. A tap on a coupon marks it and answers its index in the
 * list; "不使用优惠券" clears the mark and answers that no coupon is used. The listener closes the
 * sheet. The views are built in the constructor, so the list can be refreshed before show().
 */
public class SelectCouponDialog extends Dialog {

    /**
     * Keeps the marked row; the first coupon starts marked.
     */
    public CouponListAdapter couponAdapter;
    private CouponSelectListener listener;

    public SelectCouponDialog(Context context, List<CouponBean> coupons) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_coupon);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ListView couponList = (ListView) findViewById(R.id.select_coupon_list);
        couponAdapter = new CouponListAdapter(coupons);
        couponList.setAdapter(couponAdapter);
        couponList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                couponAdapter.setSelectedPosition(position);
                if (listener != null) {
                    listener.onCouponSelected(position);
                }
            }
        });
        findViewById(R.id.select_coupon_none).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 matches no row, so no coupon stays marked.
                couponAdapter.setSelectedPosition(-1);
                if (listener != null) {
                    listener.onNoCouponSelected();
                }
            }
        });
        findViewById(R.id.select_coupon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCouponSelectListener(CouponSelectListener listener) {
        this.listener = listener;
    }

    public void setOnCouponSelectListener(CouponSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given list, for a caller that replaced its list with a new query's result.
     */
    public void setCoupons(List<CouponBean> coupons) {
        couponAdapter.coupons = coupons;
        couponAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws from the list given last, for a caller that changed that list in place.
     */
    public void refreshCoupons() {
        couponAdapter.notifyDataSetChanged();
    }

    public interface CouponSelectListener {

        void onCouponSelected(int position);

        /**
         * A screen that has no "no coupon" choice of its own keeps its current coupon.
         */
        default void onNoCouponSelected() {
        }
    }

    /**
     * One row a coupon: the amount in yuan (type 1) or the discount in zhe (any other type), the
     * description, the validity, a clock on coupons about to expire (vStatus 2) and a check mark
     * on the marked row.
     */
    public class CouponListAdapter extends BaseAdapter {

        private List<CouponBean> coupons;
        private int selectedPosition = 0;

        CouponListAdapter(List<CouponBean> coupons) {
            this.coupons = coupons;
        }

        /**
         * Marks the row at position; a position outside the list marks none.
         */
        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return coupons == null ? 0 : coupons.size();
        }

        @Override
        public CouponBean getItem(int position) {
            return coupons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_coupon, parent, false);
            }
            CouponBean coupon = getItem(position);
            boolean selected = position == selectedPosition;
            boolean fixedAmount = coupon.getType() != null && coupon.getType() == 1;
            ((TextView) convertView.findViewById(R.id.tv_coupon_size)).setText(
                    fixedAmount ? coupon.getCouponAmount() : "" + coupon.getDiscount());
            convertView.findViewById(R.id.tv_yuan).setVisibility(fixedAmount ? View.VISIBLE : View.GONE);
            convertView.findViewById(R.id.tv_zhe).setVisibility(fixedAmount ? View.GONE : View.VISIBLE);
            ((TextView) convertView.findViewById(R.id.tv_coupon_content)).setText(coupon.getContent());
            // Without a validity text the day count stands in, e.g. 7 gives "7天内有效".
            ((TextView) convertView.findViewById(R.id.tv_date)).setText(StringUtils.isEmpty(coupon.getTimeval())
                    ? coupon.getDateNumber() + "天内有效" : coupon.getTimeval());
            convertView.findViewById(R.id.image_soon_expired).setVisibility(coupon.getvStatus() == 2 ? View.VISIBLE : View.GONE);
            convertView.findViewById(R.id.image_selected).setVisibility(selected ? View.VISIBLE : View.GONE);
            convertView.findViewById(R.id.ll_select_coupon).setBackgroundColor(parent.getResources().getColor(
                    selected ? R.color.widget_coupon_selected : R.color.widget_tag_background));
            return convertView;
        }
    }
}
