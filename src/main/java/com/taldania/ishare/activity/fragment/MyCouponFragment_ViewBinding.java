/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout to their fields by id, and clears them
 * again on unbind.
 */
package com.taldania.ishare.activity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldania.ishare.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCouponFragment_ViewBinding implements Unbinder {

  private MyCouponFragment fragment;

  @UiThread
  public MyCouponFragment_ViewBinding(MyCouponFragment fragment, View source) {
    this.fragment = fragment;
    fragment.rvMyCoupon =
        Utils.findRequiredViewAsType(source, R.id.rv_my_coupon, "field 'rvMyCoupon'",
            RecyclerView.class);
    fragment.customView =
        Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'",
            SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.rvMyCoupon = null;
    fragment.customView = null;
  }
}
