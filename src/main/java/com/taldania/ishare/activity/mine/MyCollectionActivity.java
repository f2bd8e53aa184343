package com.taldania.ishare.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.adapter.MyCollectionAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.BaseListBean;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.response.MyDocumentResp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

/**
 * My collections (content/collect/getUserFileList), newest first, paged.
 */
public class MyCollectionActivity extends BaseActivity implements Callback {

  private SmartRefreshLayout customView;
  private RecyclerView listview;
  private MyCollectionAdapter adapter;
  private int pageIndex = 1;

  public static void start(Context context) {
    context.startActivity(new Intent(context, MyCollectionActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_collection);
    setTitleText("我的收藏");
    customView = findViewById(R.id.custom_view);
    listview = findViewById(R.id.listview);
    emptyImage.setImageResource(R.drawable.icon_no_data);
    emptyText.setText("暂无收藏");
    adapter = new MyCollectionAdapter();
    listview.setLayoutManager(new LinearLayoutManager(this));
    listview.setAdapter(adapter);
    customView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        HttpClientUtils.getUserFileList(pageIndex, MyCollectionActivity.this);
      }
    });
    customView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex += 1;
        HttpClientUtils.getUserFileList(pageIndex, MyCollectionActivity.this);
      }
    });
    customView.d();
  }

  @Override
  public void onSuccess(Object result, String Tag) {
    customView.a();
    customView.e();
    BaseListBean<DocumentBean> data = ((MyDocumentResp) result).getData();
    if (pageIndex == 1) {
      adapter.getData().clear();
    }
    adapter.addData(data.getRows());
    if (adapter.getData().size() == 0) {
      adapter.setEmptyView(emptyView);
      customView.r(false);
    } else if (adapter.getData().size() >= data.getTotalSize()) {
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
