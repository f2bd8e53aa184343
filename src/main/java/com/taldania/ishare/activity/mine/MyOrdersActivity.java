package com.taldania.ishare.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.adapter.OrderAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.BaseListBean;
import com.taldania.ishare.retrofit.bean.model.OrderBean;
import com.taldania.ishare.retrofit.bean.response.MyOrderResp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

/**
 * My orders (order/query/listByCondition), newest first, with refresh and paged load-more.
 */
public class MyOrdersActivity extends BaseActivity implements Callback {

  @BindView(R.id.custom_view)
  SmartRefreshLayout customView;
  @BindView(R.id.listview)
  RecyclerView listview;
  private OrderAdapter adapter;
  private int pageIndex = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_orders);
    ButterKnife.bind(this);
    setTitleText("我的订单");
    emptyImage.setImageResource(R.drawable.icon_no_data);
    emptyText.setText("暂无订单");
    adapter = new OrderAdapter();
    listview.setLayoutManager(new LinearLayoutManager(this));
    listview.setAdapter(adapter);
    customView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        HttpClientUtils.getOrderList(pageIndex, MyOrdersActivity.this);
      }
    });
    customView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex += 1;
        HttpClientUtils.getOrderList(pageIndex, MyOrdersActivity.this);
      }
    });
    customView.d();
  }

  @Override
  public void onSuccess(Object result, String Tag) {
    customView.a();
    customView.e();
    BaseListBean<OrderBean> data = ((MyOrderResp) result).getData();
    if (pageIndex == 1) {
      adapter.getData().clear();
    }
    adapter.addData(data.getRows());
    if (adapter.getData().size() == 0) {
      adapter.setEmptyView(emptyView);
      customView.r(false);
    } else if (adapter.getData().size() >= data.getTotalSize()) {
      // everything loaded: show the footer and stop loading more
      if (!adapter.hasFooterLayout()) {
        adapter.addFooterView(footerView);
      }
      customView.r(false);
    } else {
      customView.r(true);
    }
  }

  @Override
  public void onFailure(Object result, String Tag) {
    customView.a();
    customView.e();
    ToastUtils.showToast(this, ((ApiException) result).getEmsg());
    if (pageIndex == 1) {
      adapter.setEmptyView(errorView);
      errorView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          customView.d();
        }
      });
    } else {
      pageIndex -= 1;
    }
  }
}
