/*
 * Base for paged list screens. A subclass sets its content view, calls setUpList with its adapter
 * and implements requestPage to fetch one page; its server callbacks pass the result to showPage
 * or showPageFailure. pageIndex is the shared state: refresh resets it to 1, load-more advances it
 * before the request, and a failed load-more steps it back.
 */
package com.taldania.ishare.activity.mine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.BaseListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

/**
 * A list screen of the Me tab (custom_view around listview): refresh, paged load-more, and the
 * empty, all-loaded and error states, as MyUploadActivity handles its list.
 */
public abstract class PagedListActivity<T> extends BaseActivity implements Callback {

  SmartRefreshLayout customView;
  RecyclerView listview;
  BaseQuickAdapter<T, ?> adapter;
  /**
   * Counts from 1; page 1 means the reply replaces the list rather than appending to it.
   */
  int pageIndex = 1;

  /** Asks the server for one page; the reply comes back to this screen. */
  abstract void requestPage(int page);

  /** Sets up the list and loads its first page. */
  void setUpList(BaseQuickAdapter<T, ?> adapter, String emptyTip) {
    this.adapter = adapter;
    customView = findViewById(R.id.custom_view);
    listview = findViewById(R.id.listview);
    emptyImage.setImageResource(R.drawable.icon_no_data);
    emptyText.setText(emptyTip);
    listview.setLayoutManager(new LinearLayoutManager(this));
    listview.setAdapter(adapter);
    customView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestPage(pageIndex);
      }
    });
    customView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex += 1;
        requestPage(pageIndex);
      }
    });
    // autoRefresh fires the refresh listener above, so the first page is requested through the
    // same path as a pull.
    customView.autoRefresh();
  }

  void showPage(BaseListBean<T> data) {
    customView.finishRefresh();
    customView.finishLoadMore();
    if (pageIndex == 1) {
      adapter.getData().clear();
      adapter.notifyDataSetChanged();
    }
    adapter.addData(data.getRows());
    // Example with totalSize 25 and pages of 10: after pages 1 and 2 the adapter holds 20 rows, so
    // load-more stays on. Page 3 brings it to 25, and the footer is shown with load-more off. An
    // empty first page shows the empty view instead.
    if (adapter.getData().size() == 0) {
      adapter.setEmptyView(emptyView);
      customView.setEnableLoadMore(false);
    } else if (adapter.getData().size() >= data.getTotalSize()) {
      // everything loaded: show the footer and stop loading more
      if (!adapter.hasFooterLayout()) {
        // The check keeps a second footer from being added when the last page is shown again after
        // a refresh.
        adapter.addFooterView(footerView);
      }
      customView.setEnableLoadMore(false);
    } else {
      adapter.removeFooterView(footerView);
      customView.setEnableLoadMore(true);
    }
  }

  void showPageFailure(ApiException exception) {
    customView.finishRefresh();
    customView.finishLoadMore();
    ToastUtils.showToast(this, exception.getEmsg());
    if (pageIndex == 1) {
      adapter.setEmptyView(errorView);
      errorView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          customView.autoRefresh();
        }
      });
    } else {
      // Stepping back means the next load-more asks for the same page again.
      pageIndex -= 1;
    }
  }
}
