/*
 * Shows the signed-in user's orders through the paging flow of PagedListActivity. setUpList starts
 * the first load, and requestPage sends each page request with this screen as the callback. Each
 * reply is handed back to showPage or showPageFailure.
 */
package com.taldania.ishare.activity.mine;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter.OrderAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.retrofit.bean.model.OrderBean;
import com.taldania.ishare.retrofit.bean.response.MyOrderResp;

import h.k.e.error.ApiException;

/**
 * My orders (order/query/listByCondition), newest first, with refresh and paged load-more;
 * MyOrdersActivity_ViewBinding binds the list views that PagedListActivity holds.
 */
public class MyOrdersActivity extends PagedListActivity<OrderBean> {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_orders);
    ButterKnife.bind(this);
    setTitleText("我的订单");
    // setUpList also triggers the first load, so it runs last.
    setUpList(new OrderAdapter(), "暂无订单");
  }

  @Override
  void requestPage(int page) {
    HttpClientUtils.getOrderList(page, this);
  }

  @Override
  public void onSuccess(Object result, String Tag) {
    // getOrderList is the only request this screen sends, so every success reply is cast to
    // MyOrderResp.
    showPage(((MyOrderResp) result).getData());
  }

  @Override
  public void onFailure(Object result, String Tag) {
    showPageFailure((ApiException) result);
  }
}
