/*
 * Pages through the browsing history with a pull-to-refresh layout: onRefresh restarts at page 1
 * and onLoadMore asks for the next page, both answering into the shared onSuccess and onFailure,
 * which tell the list and delete requests apart by url. page holds the page last asked for, so a
 * failed or empty load steps it back. A long press stores the record in deleting, and the confirm
 * dialog's listener sends its file id; on success that record is dropped from the list.
 */
package com.taldania.ishare.activity.document;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.adapter.BrowsingHistoryAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.BrowsingHistory;
import com.taldania.ishare.retrofit.bean.response.BrowsingHistoryResp;
import com.taldania.ishare.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

/**
 * 浏览记录: the documents the user has viewed, newest first, a page at a time
 * (content/fileBrowse/getFileBrowsePage). A long press deletes one record after a confirm
 * (content/fileBrowse/fileDelbrowse). Started from the history icon of the desk.
 */
public class BrowsingHistoryActivity extends BaseActivity implements Callback, OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemLongClickListener {

    private SmartRefreshLayout customView;
    private ListView listView;
    private BrowsingHistoryAdapter adapter;
    private List<BrowsingHistory> histories = new ArrayList<>();
    /**
     * One-based number of the page last requested; stepped back when that request fails, so the
     * next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Record the confirm is shown for; read again when the dialog is confirmed and when the delete
     * succeeds, so a newer long press replaces it.
     */
    private BrowsingHistory deleting;
    private ConfirmDialog confirmDialog;

    public static void start(Context context) {
        Intent starter = new Intent(context, BrowsingHistoryActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browsing_history);
        setTitleText("浏览记录");
        customView = findViewById(R.id.custom_view);
        listView = findViewById(R.id.lv_browsing_history);
        listView.setEmptyView(findViewById(R.id.ll_browsing_history_empty));
        adapter = new BrowsingHistoryAdapter(this, histories);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(this);
        customView.setOnRefreshListener(this);
        customView.setOnLoadMoreListener(this);
        // Starts a refresh, which runs onRefresh and loads the first page.
        customView.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        HttpClientUtils.getBrowsingHistory(page, this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        HttpClientUtils.getBrowsingHistory(page, this);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        deleting = histories.get(position);
        // The dialog is built once; its listener reads the deleting field at click time, so it
        // acts on the record long-pressed last.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setMessage("是否删除该浏览记录");
            confirmDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    HttpClientUtils.deleteBrowseRecord(deleting.getFileid(), BrowsingHistoryActivity.this);
                }
            });
        }
        confirmDialog.show();
        // Returning true consumes the long press so no item click follows it.
        return true;
    }

    @Override
    public void onSuccess(Object response, String url) {
        switch (url) {
            case "content/fileBrowse/getFileBrowsePage":
                // Either a refresh or a load-more may have started this request, so both
                // indicators are stopped.
                customView.finishRefresh();
                customView.finishLoadMore();
                BrowsingHistoryResp resp = (BrowsingHistoryResp) response;
                if (resp == null || resp.getData() == null) {
                    ToastUtils.showToast(this, "服务异常，请稍后再试");
                    // Keeps page on the last page that loaded, so the next load-more asks again
                    // for the one that failed; page 1 is not stepped below 1.
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                // A first page replaces the list; later pages are appended to it.
                if (page == 1) {
                    histories.clear();
                }
                histories.addAll(resp.getData().getRows());
                // Load-more stays on while fewer rows are held than the server's total: with 20
                // held and a total of 45 more can be loaded, at 45 it turns off.
                customView.setEnableLoadMore(histories.size() < resp.getData().getTotalSize());
                adapter.setData(histories);
                break;
            case "content/fileBrowse/fileDelbrowse":
                ToastUtils.showToast(this, "删除成功");
                // Drops the confirmed record locally instead of reloading; the page counter is
                // left as it is.
                histories.remove(deleting);
                adapter.setData(histories);
                break;
        }
    }

    @Override
    public void onFailure(Object e, String url) {
        ApiException exception = (ApiException) e;
        if ("content/fileBrowse/getFileBrowsePage".equals(url)) {
            customView.finishRefresh();
            customView.finishLoadMore();
            // Same step-back as for an empty list response.
            if (page > 1) {
                page--;
            }
        }
        // Every failure, list or delete, ends in a toast with the server's error message.
        ToastUtils.showToast(this, exception.getEmsg());
    }
}
