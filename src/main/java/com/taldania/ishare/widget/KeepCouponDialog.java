/*
 * Non-cancelable dialog that lists coupons and lets the user use them now or leave. onCreate shows
 * the coupons given to the constructor through CouponAdapter3. The use button calls the
 * OnUseListener and dismisses, while the cancel button finishes the hosting activity instead of
 * only closing the dialog. The context must be an Activity for the cancel cast, and setUseListener
 * must be called before the user can press use.
 */
package com.taldania.ishare.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter.CouponAdapter3;
import com.taldania.ishare.retrofit.bean.model.CouponBean;

import java.util.List;

public class KeepCouponDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private CustomListview couponList;
    private List<CouponBean> coupons;
    private OnUseListener useListener;

    public KeepCouponDialog(@NonNull Context context, List<CouponBean> coupons) {
        super(context);
        this.context = context;
        this.coupons = coupons;
    }

    public void setUseListener(OnUseListener useListener) {
        this.useListener = useListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                ((Activity) context).finish();
                break;
            case R.id.use_immediately:
                useListener.onUseImmediately();
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_keep_coupon, null);
        setContentView(view);
        // The window background is transparent, so only the inflated layout's own shape shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Back presses and outside taps do nothing; the two buttons are the only ways out.
        setCancelable(false);

        couponList = (CustomListview) view.findViewById(R.id.list_coupon);
        CouponAdapter3 couponAdapter3 = new CouponAdapter3(context, coupons);
        couponList.setAdapter(couponAdapter3);
        view.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        view.findViewById(R.id.use_immediately).setOnClickListener(this);
    }

    /**
     * Callback for the use button; it is invoked just before the dialog dismisses itself.
     */
    public interface OnUseListener {

        void onUseImmediately();
    }
}
