package com.taldania.ishare.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.adapter.DownloadAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.BaseListBean;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.response.MyDocumentResp;
import com.taldania.ishare.widget.ConfirmDialog;
import com.taldania.ishare.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * My downloads (content/getDownloadRecordList), paged; "选择" turns on edit mode, where taps check
 * records and "删除" deletes the checked ones (content/batchDeleteDownloadRecord).
 */
public class MyDownloadHistoryActivity extends BaseActivity implements Callback {

  private SmartRefreshLayout customView;
  private RecyclerView listview;
  private RelativeLayout rlDelate;
  private TextView llDelete;
  private DownloadAdapter adapter;
  private int pageIndex = 1;
  private boolean editMode = false;
  private ConfirmDialog deleteDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_download_history);
    setTitleText("我的下载");
    customView = findViewById(R.id.custom_view);
    listview = findViewById(R.id.listview);
    rlDelate = findViewById(R.id.rl_delate);
    llDelete = findViewById(R.id.ll_delete);
    emptyImage.setImageResource(R.drawable.icon_no_data);
    emptyText.setText("暂无下载记录");
    adapter = new DownloadAdapter();
    listview.setLayoutManager(new LinearLayoutManager(this));
    listview.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        if (editMode) {
          DocumentBean document = adapter.getItem(position);
          document.setCheck(!document.isCheck());
          adapter.notifyDataSetChanged();
        }
      }
    });
    rightTextView.setText("选择");
    rightTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        setEditMode(!editMode);
      }
    });
    llDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (checkedIds().size() > 0) {
          showDeleteDialog();
        }
      }
    });
    customView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        HttpClientUtils.getDownloadRecords(pageIndex, MyDownloadHistoryActivity.this);
      }
    });
    customView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex += 1;
        HttpClientUtils.getDownloadRecords(pageIndex, MyDownloadHistoryActivity.this);
      }
    });
    customView.d();
  }

  private void setEditMode(boolean editMode) {
    this.editMode = editMode;
    rightTextView.setText(editMode ? "取消" : "选择");
    rlDelate.setVisibility(editMode ? View.VISIBLE : View.GONE);
    for (DocumentBean document : adapter.getData()) {
      document.setCheck(false);
    }
    adapter.setEditMode(editMode);
  }

  private List<String> checkedIds() {
    List<String> ids = new ArrayList<>();
    for (DocumentBean document : adapter.getData()) {
      if (document.isCheck()) {
        ids.add(document.getDownId());
      }
    }
    return ids;
  }

  private void showDeleteDialog() {
    if (deleteDialog == null) {
      deleteDialog = new ConfirmDialog(this);
      deleteDialog.setTitle("温馨提示");
      deleteDialog.setMessage("确定删除选中的下载记录？");
      deleteDialog.setCancelListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          deleteDialog.dismiss();
        }
      });
      deleteDialog.setConfirmListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          deleteDialog.dismiss();
          LoadingDialog.showLoading(MyDownloadHistoryActivity.this, "正在加载", true);
          HttpClientUtils.batchDeleteDownloadRecords(checkedIds(), MyDownloadHistoryActivity.this);
        }
      });
    }
    deleteDialog.show();
  }

  @Override
  public void onSuccess(Object result, String Tag) {
    switch (Tag) {
      case "content/getDownloadRecordList":
        customView.a();
        customView.e();
        BaseListBean<DocumentBean> data = ((MyDocumentResp) result).getData();
        if (pageIndex == 1) {
          adapter.getData().clear();
        }
        adapter.addData(data.getRows());
        rightTextView.setVisibility(adapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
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
        break;
      case "content/batchDeleteDownloadRecord":
        LoadingDialog.dismissLoading();
        adapter.removeChecked();
        setEditMode(false);
        customView.d();
        break;
    }
  }

  @Override
  public void onFailure(Object result, String Tag) {
    ApiException exception = (ApiException) result;
    switch (Tag) {
      case "content/getDownloadRecordList":
        customView.a();
        customView.e();
        ToastUtils.showToast(this, exception.getEmsg());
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
        break;
      default:
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(this, exception.getEmsg());
        break;
    }
  }
}
