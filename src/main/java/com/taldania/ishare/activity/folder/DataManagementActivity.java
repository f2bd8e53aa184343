/*
 * Shows the root folder list, folder id "0", one page at a time in a SmartRefreshLayout, plus
 * three shortcuts that open MyUploadActivity with different type extras. The refresh and load-more
 * listeners set page and call HttpClientUtils.getFolderDetails with this activity as the Callback.
 * onSuccess and onFailure stop the loading indicators and read page to decide whether to replace
 * or extend folders. Tapping a folder, or selectButton, opens FolderManagementActivity with a
 * name, a folder id and status 0 or 1; autoRefresh in onCreate loads the first page on open.
 */
package com.taldania.ishare.activity.folder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.activity.mine.MyUploadActivity;
import com.taldania.ishare.adapter.FolderAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.retrofit.bean.model.FolderBean;
import com.taldania.ishare.retrofit.bean.response.FolderDetailsResp;
import com.taldania.ishare.widget.CustomListview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import h.k.e.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class DataManagementActivity extends BaseActivity implements Callback {
    @BindView(R.id.lv_folder)
    CustomListview lvFolder;
    @BindView(R.id.custom_view)
    SmartRefreshLayout customView;
    @BindView(R.id.tv_footer)
    TextView tvFooter;

    /**
     * One-based number of the latest requested page, set by the listeners and read by the
     * callbacks.
     */
    private int page = 1;
    private TextView selectButton;
    private FolderAdapter adapter;
    private List<FolderBean> folders = new ArrayList<>();
    private FolderBean selectedFolder;

    public static void start(Context context) {
        Intent intent = new Intent(context, DataManagementActivity.class);
        context.startActivity(intent);
    }

    /**
     * Must run after showRightText has assigned selectButton, since a listener is attached to it
     * here.
     */
    private void initBackButton() {
        customView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and re-enables load-more, which an empty later page
                // may have switched off.
                page = 1;
                customView.setEnableLoadMore(true);
                tvFooter.setVisibility(View.GONE);
                HttpClientUtils.getFolderDetails("0", page, DataManagementActivity.this);
            }
        });

        customView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page rises before the request, and onFailure lowers it again, so a failed load
                // retries the same page. For example, a failed request for page 3 drops page back
                // to 2, and the next load asks for 3 again.
                page++;
                HttpClientUtils.getFolderDetails("0", page, DataManagementActivity.this);
            }
        });

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DataManagementActivity.this, FolderManagementActivity.class).putExtra("folderName", "\u6587\u4ef6\u5939\u7ba1\u7406").putExtra("folderId", "0").putExtra("status", 1));

            }
        });

        adapter = new FolderAdapter(this, folders, "", 0, null);
        lvFolder.setAdapter(adapter);
        lvFolder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads folders at click time, so it follows the list that the latest page-1
                // response put in place.
                startActivity(new Intent(DataManagementActivity.this, FolderManagementActivity.class)
                        .putExtra("folderName", folders.get(position).getName()).putExtra("folderId", folders.get(position).getId()).putExtra("status", 0));

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_management);
        ButterKnife.bind(this);
        setTitleText("\u8d44\u6599\u7ba1\u7406");
        selectButton = showRightText("\u9009\u62e9");
        initBackButton();
        customView.autoRefresh();
    }

    @OnClick({R.id.rl_auditing, R.id.rl_selling, R.id.rl_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_auditing:
                startActivity(new Intent(this, MyUploadActivity.class).putExtra("type", "audit"));
                break;
            case R.id.rl_selling:
                startActivity(new Intent(this, MyUploadActivity.class).putExtra("type", "onsale"));
                break;
            case R.id.rl_private:
                startActivity(new Intent(this, MyUploadActivity.class).putExtra("type", "private"));
                break;
        }
    }

    @Override
    public void onSuccess(Object obj, String tag) {

        // Only the folderDetail tag is handled. The indicators stop before the null check, so a
        // response without data still ends the spinner.
        switch (tag) {
            case "content/folderDetail":
                customView.finishLoadMore();
                customView.finishRefresh();
                FolderDetailsResp folderDetailsResp = (FolderDetailsResp) obj;
                if (folderDetailsResp.getData() == null) {
                    return;
                }
                // Page 1 replaces the list object with the response's own list and shows
                // selectButton only if that list has folders. Later pages append; an empty page
                // turns load-more off.
                if (page == 1) {
                    folders = folderDetailsResp.getData().getFolderList();
                    if (folders.size() > 0) {
                        selectButton.setVisibility(View.VISIBLE);
                    } else {
                        selectButton.setVisibility(View.GONE);
                    }
                } else {
                    if (folderDetailsResp.getData().getFolderList().size() > 0) {
                        folders.addAll(folderDetailsResp.getData().getFolderList());
                    } else {
                        customView.setEnableLoadMore(false);
                    }
                }
                // The adapter is handed the list each time because page 1 swaps in a new list
                // object.
                adapter.setFolders(folders);
                break;
        }
    }

    @Override
    public void onFailure(Object obj, String tag) {
        if ("content/folderDetail".equals(tag)) {
            customView.finishLoadMore();
            customView.finishRefresh();
            // Page 1 is never lowered, so a failed refresh leaves page at 1.
            if (page > 1) {
                page--;
            }
        }
    }
}
