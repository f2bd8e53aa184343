/*
 * Shows a pull-to-refresh, page-by-page list of coupons whose query type comes from the fragment
 * arguments. onCreateView builds the view once, binds the views, calls initViews and starts
 * autoRefresh, which leads to onRefresh. onRefresh and onLoadMore set the shared page counter and
 * call HttpClientUtils.getCouponsInUse with this fragment as the callback. onSuccess and onFailure
 * read that same counter to decide whether to replace or append rows, and whether to roll the page
 * back. After each response they switch the empty view, error view, footer and load-more state.
 */
package com.taldania.ishare.activity.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter.CouponAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.CouponBean;
import com.taldania.ishare.retrofit.bean.response.CouponResp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyCouponFragment extends BaseFragment implements Callback,
    com.scwang.smartrefresh.layout.listener.OnRefreshListener,
    com.scwang.smartrefresh.layout.listener.OnLoadMoreListener,
    com.chad.library.adapter.base.listener.OnItemChildClickListener {

  @BindView(R.id.rv_my_coupon)
  RecyclerView rvMyCoupon;
  @BindView(R.id.custom_view)
  SmartRefreshLayout customView;
  private View rootView;
  private CouponAdapter adapter;
  private List<CouponBean> coupons = new ArrayList<>();
  /**
   * Read from the "type" argument in onCreateView before initViews runs, so the adapter and every
   * request get it; stays 0 when there are no arguments.
   */
  private int type = 0;

  public View footerView;       //脚布局
  public View emptyView;        //空视图
  public View errorView;        //错误视图
  public ImageView emptyImage;  //缺省图图
  public TextView emptyText;    //缺省图文字
  /**
   * The page is 1-based: onRefresh resets it to 1, and onLoadMore raises it before each request.
   * onFailure lowers it again when a later page fails.
   */
  private int page = 1;
  private CouponResp couponResp;

  private void initViews() {
    footerView = getLayoutInflater().inflate(R.layout.layout_footer, null);
    errorView = getLayoutInflater().inflate(R.layout.layout_error_view, null);
    emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
    emptyImage = (ImageView) emptyView.findViewById(R.id.image_empty);
    emptyText = (TextView) emptyView.findViewById(R.id.tv_no_data);
    emptyImage.setImageResource(R.drawable.icon_no_coupon);
    emptyText.setText("你还没有优惠券哦");
    rvMyCoupon.setLayoutManager(new LinearLayoutManager(getActivity()));
    customView.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this);
    customView.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);
    adapter = new CouponAdapter(getActivity(), type, coupons);
    rvMyCoupon.setAdapter(adapter);
    // Only taps on tv_instructions_use inside a row reach onItemChildClick.
    adapter.addChildClickViewIds(new int[]{R.id.tv_instructions_use});
    adapter.setOnItemChildClickListener(this);
  }

  @Override
  public void onSuccess(Object result, String method) {
    // One callback serves both refresh and load more, so both spinners are stopped whichever
    // request finished.
    customView.finishRefresh();
    customView.finishLoadMore();
    couponResp = (CouponResp) result;
    if (couponResp != null && couponResp.getData() != null) {
      // Page 1 means a refresh, so the old rows are cleared before the new ones are appended;
      // later pages only append.
      if (page == 1) {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
      }
      adapter.addData((Collection) MyCouponFragment.this.couponResp.getData().getList());
      // No rows even after the first page: the empty view with the no-coupon image is shown and
      // load more is turned off.
      if (adapter.getData().size() == 0) {
        adapter.setEmptyView(emptyView);
        customView.setEnableLoadMore(false);
      } else {
        // all coupons loaded: show the footer and stop loading more
        if (adapter.getData().size() == couponResp.getData().getTotal()) {
          // The guard stops a second footer from being added when a later refresh again reaches
          // the total, e.g. total 8 with 8 rows loaded on two refreshes in a row.
          if (!adapter.hasFooterLayout()) {
            adapter.addFooterView(footerView);
          }
          customView.setEnableLoadMore(false);
        } else {
          // More rows remain on the server, for example 10 of 25, so load more is turned back on
          // and any earlier footer is taken away.
          customView.setEnableLoadMore(true);
          if (adapter.hasFooterLayout()) {
            adapter.removeFooterView(footerView);
          }
        }
      }
    }
  }

  @Override
  public void onFailure(Object result, String method) {
    customView.finishRefresh();
    customView.finishLoadMore();
    // The result is cast to ApiException, so every failure callback must pass that type.
    ApiException e = (ApiException) result;
    ToastUtils.showToast(getActivity(), e.getEmsg());
    // If the first page fails, the error view takes the list's place, and tapping it runs
    // autoRefresh again, which calls onRefresh.
    if (page == 1) {
      adapter.setEmptyView(errorView);
      errorView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          customView.autoRefresh();
        }
      });
      customView.setEnableLoadMore(false);
    } else {
      // Undoes the increment from onLoadMore so the same page is asked for next time: page 3
      // fails, page goes back to 2, and the next load more requests 3 again.
      page -= 1;
    }
  }

  @Override
  public void onItemChildClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter,
      @NonNull View view, int position) {
    CouponBean couponBean = (CouponBean) baseQuickAdapter.getItem(position);
    // Flips the row's unfold flag and redraws the whole list so the adapter shows the new state.
    couponBean.setUnfold(!couponBean.isUnfold());
    adapter.notifyDataSetChanged();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The inflated view is kept, so a later onCreateView reuses it without binding again or
    // refetching.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_my_coupon, container, false);
      if (getArguments() != null) {
        type = getArguments().getInt("type");
      }
      ButterKnife.bind(this, rootView);
      initViews();
      // Triggers the refresh listener, which loads page 1.
      customView.autoRefresh();
    }
    return rootView;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    page = 1;
    HttpClientUtils.getCouponsInUse(type, page, this);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    page += 1;
    HttpClientUtils.getCouponsInUse(type, page, this);
  }

  @Override
  protected void handleMessage3(Message msg) {

  }
}
