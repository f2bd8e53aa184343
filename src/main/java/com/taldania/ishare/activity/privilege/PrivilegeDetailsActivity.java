/*
 * Loads the records one page at a time through the same callback. Refresh resets pageIndex to 1,
 * and load-more advances it before requesting. Each reply either replaces the list (page 1) or
 * appends to it. After every reply, either the no-data view or the list is shown, depending on
 * whether any record is held.
 */
package com.taldania.ishare.activity.privilege;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.adapter.PrivilegeDetailsAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.PrivilegeDetails;
import com.taldania.ishare.retrofit.bean.response.PrivilegeDetailsResp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's download-privilege records (rights/vip/getMemberRecord), paged.
 */
public class PrivilegeDetailsActivity extends BaseActivity implements Callback {

  private SmartRefreshLayout customView;
  private ListView listview;
  private LinearLayout llNoData;
  private TextView tvNoData;
  private List<PrivilegeDetails> records = new ArrayList<>();
  private PrivilegeDetailsAdapter adapter;
  /**
   * Counts from 1; a failed load-more steps it back, so the same page is asked for again.
   */
  private int pageIndex = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_privilege_details);
    setTitleText("下载特权明细");
    customView = findViewById(R.id.custom_view);
    listview = findViewById(R.id.listview);
    llNoData = findViewById(R.id.ll_no_data);
    tvNoData = findViewById(R.id.tv_no_data);
    adapter = new PrivilegeDetailsAdapter(this, records, R.layout.item_privilege_details);
    listview.setAdapter(adapter);
    customView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        HttpClientUtils.getMemberRecord(pageIndex, PrivilegeDetailsActivity.this);
      }
    });
    customView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex += 1;
        HttpClientUtils.getMemberRecord(pageIndex, PrivilegeDetailsActivity.this);
      }
    });
    customView.autoRefresh();
  }

  @Override
  public void onSuccess(Object result, String Tag) {
    customView.finishRefresh();
    customView.finishLoadMore();
    List<PrivilegeDetails> page = ((PrivilegeDetailsResp) result).getData();
    if (pageIndex == 1) {
      records.clear();
    }
    records.addAll(page);
    // The adapter is handed the same records list each time, with page 1 cleared in place first.
    adapter.setItems(records);
    // A short page is the last one.
    customView.setEnableLoadMore(page.size() >= 10);
    if (records.size() == 0) {
      llNoData.setVisibility(View.VISIBLE);
      tvNoData.setText("暂无下载特权记录");
      // With no records the refresh layout itself is hidden, so only the no-data view shows.
      customView.setVisibility(View.GONE);
    } else {
      llNoData.setVisibility(View.GONE);
      customView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onFailure(Object result, String Tag) {
    customView.finishRefresh();
    customView.finishLoadMore();
    // A failed first page keeps pageIndex at 1 and leaves the current list as it was.
    if (pageIndex > 1) {
      pageIndex -= 1;
    }
    ToastUtils.showToast(this, ((ApiException) result).getEmsg());
  }
}
