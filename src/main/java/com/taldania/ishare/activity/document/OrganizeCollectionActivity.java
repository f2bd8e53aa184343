/*
 * Lists the user's collected documents page by page in a pull-to-refresh list and lets the user
 * select some of them and cancel their collection. Opening the screen builds a grid or list
 * adapter from a stored layout preference. autoRefresh then triggers onRefresh, which requests
 * page 1, and load-more requests the next page; both replies arrive in onSuccess or onFailure
 * keyed by URL. Selection lives in each DocumentBean's check flag, and toggleSelectAll and
 * initBackButton keep allSelected and the select-all icon in step with it. Cancelling goes through
 * a confirm dialog and sends the checked file ids; on success it removes those rows and posts a
 * collectionUpdate event.
 */
package com.taldania.ishare.activity.document;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.adapter.DocumentAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.response.MyDocumentResp;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldania.ishare.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

/**
 * 整理桌面：收藏
 */
public class OrganizeCollectionActivity extends BaseActivity implements Callback, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.custom_view)
    SmartRefreshLayout customView;
    @BindView(R.id.check_but)
    ImageView checkBut;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_remove_operating)
    TextView tvRemoveOperating;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private DocumentAdapter adapter;
    private View footerView3;
    /**
     * Page number starting at 1. onLoadMore raises it before requesting, and a failed later page
     * lowers it again.
     */
    private int page = 1;
    private MyDocumentResp documentResp;
    /**
     * Backing list handed to the adapter at construction.
     */
    private List<DocumentBean> documents = new ArrayList<>();
    private ConfirmDialog confirmDialog;
    /**
     * Mirrors the select-all icon: true shows pay_selected.
     */
    private boolean allSelected = false;

    /**
     * Starts this screen with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, OrganizeCollectionActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organize_desktop);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTitleBar();

        // The casts only pick which listener interface the activity is registered as; it
        // implements both.
        customView.setOnRefreshListener((OnRefreshListener) this);
        customView.setOnLoadMoreListener((OnLoadMoreListener) this);

        tvTitle.setText("收藏");
        tvRemoveOperating.setText("取消收藏");

        // Starting a refresh calls onRefresh, which resets the page to 1 and loads the first page.
        customView.autoRefresh();
    }

    @OnClick({R.id.ll_all_select, R.id.ll_remove_operating, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_select:
                toggleSelectAll();
                break;
            case R.id.ll_remove_operating:
                confirmCancelCollection();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * 全选
     */
    private void toggleSelectAll() {
        // Flips the flag and the icon, then copies the new flag to every loaded item, so only rows
        // already fetched are selected.
        if (allSelected) {
            checkBut.setImageResource(R.drawable.pay_unselected);
            allSelected = false;
        } else {
            checkBut.setImageResource(R.drawable.pay_selected);
            allSelected = true;
        }
        for (DocumentBean desktopFile : adapter.getData()) {
            desktopFile.setCheck(allSelected);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 根据所有item的选中状态更新全选按钮
     */
    public void initBackButton() {
        // Assumes all rows are checked and clears the flag on any unchecked row. For example, 3
        // rows with 2 checked gives false, and an empty list gives true and the selected icon.
        allSelected = true;
        for (DocumentBean desktopFile : adapter.getData()) {
            if (!desktopFile.isCheck()) {
                allSelected = false;
            }
        }
        if (allSelected) {
            checkBut.setImageResource(R.drawable.pay_selected);
        } else {
            checkBut.setImageResource(R.drawable.pay_unselected);
        }
    }

    /**
     * 确定移除所有选中的节点
     */
    private void confirmCancelCollection() {
        // A single checked item is enough to open the confirm dialog; with none, a toast is shown
        // and no request is made.
        boolean isSelect = false;

        for (DocumentBean desktopFile : adapter.getData()) {
            if (desktopFile.isCheck()) {
                isSelect = true;
            }
        }

        if (isSelect) {
            // The dialog and its listener are created once and reused; confirming dismisses it and
            // sends the request.
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(this);
                confirmDialog.setMessage("是否将所选内容取消收藏");
                confirmDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        initTitleViews();
                    }
                });
            }
            confirmDialog.show();
        } else {
            ToastUtils.showToast(this, "请选择要操作的资料");
        }
    }

    private void initTitleViews() {
        // Collects the file ids of checked rows in list order and sends them in one cancelCollect
        // call; the result comes back under "comment/collect/cancelFile".
        List<String> id = new ArrayList<>();
        for (DocumentBean documentBean : adapter.getData()) {
            if (documentBean.isCheck()) {
                id.add(documentBean.getFileId());
            }
        }
        HttpClientUtils.cancelCollect(id, this);
    }

    /**
     * 请求收藏列表
     */
    private void requestCollectionList() {
        HttpClientUtils.getUserFileList(page, this);
    }

    /**
     * 初始化列表布局和适配器
     */
    public void initTitleBar() {
        // The layout preference defaults to true, which gives a 3-column grid with the flow item
        // layout; false gives a single-column list with the list item layout.
        if (PreferenceHelper.getInstance().getBoolean(ApiConfig.layoutTypeKey, true)) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            adapter = new DocumentAdapter(this, R.layout.item_desktop_flow, documents, true);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new DocumentAdapter(this, R.layout.item_desktop_list, documents, true);
        }
        recyclerView.setAdapter(adapter);
        // The 15 dp top padding, converted to pixels by DensityUtils, is added only in grid mode.
        if (PreferenceHelper.getInstance().getBoolean(ApiConfig.layoutTypeKey, true)) {
            recyclerView.setPadding(0, DensityUtils.dp2px(this, 15.0F), 0, 0);
        }
    }

    @Override
    public void onFailure(Object e, String url) {
        ApiException exception = (ApiException) e;
        switch (url) {
            case "content/collect/getUserFileList":
                // Both spinners are stopped, because the same request serves refresh and
                // load-more.
                customView.finishRefresh();
                customView.finishLoadMore();
                ToastUtils.showToast(this, exception.getEmsg());
                // 加载错误布局
                if (page == 1) {
                    // On the first page the error layout takes the place of the list.
                    adapter.setEmptyView(R.layout.layout_error_view);
                } else {
                    // A failed later page is stepped back so the next load-more asks for it again:
                    // a failure on page 3 resets page to 2, and onLoadMore raises it back to 3.
                    page--;
                }
                break;
            case "comment/collect/cancelFile":
                // A failed cancel leaves the rows and their check marks untouched.
                ToastUtils.showToast(this, exception.getEmsg());
                break;
        }
    }

    @Override
    public void onSuccess(Object response, String url) {
        switch (url) {
            case "content/collect/getUserFileList":
                customView.finishRefresh();
                customView.finishLoadMore();
                documentResp = (MyDocumentResp) response;
                // A missing body, data or rows returns with a toast before anything changes,
                // leaving the earlier rows in place.
                if (documentResp == null || documentResp.getData() == null || documentResp.getData().getRows() == null) {
                    ToastUtils.showToast(this, "服务异常，请稍后再试");
                    return;
                }
                // Page 1 clears the old rows, so a refresh replaces the list instead of appending
                // to it.
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                tvNums.setText("(" + documentResp.getData().getTotalSize() + ")");
                // A total of 0 shows the empty layout and returns before initBackButton runs.
                if (documentResp.getData().getTotalSize() == 0) {
                    adapter.setEmptyView(R.layout.layout_empty_view);
                    return;
                }
                adapter.addData(documentResp.getData().getRows());
                //如果已经加载全部则加上footerView
                if (adapter.getData().size() == documentResp.getData().getTotalSize()) {
                    if (footerView3 == null) {
                        footerView3 = getLayoutInflater().inflate(R.layout.layout_footer, null);
                        footerView3.setBackgroundResource(R.color.white);
                    }
                    adapter.setFooterView(footerView3);
                    customView.setEnableLoadMore(false);
                } else {
                    //未加载完就移除footerView
                    if (adapter.hasFooterLayout()) {
                        adapter.removeFooterView(footerView3);
                    }
                    customView.setEnableLoadMore(true);
                }
                // Newly added rows may be unchecked, so the select-all state is recomputed.
                initBackButton();
                break;
            case "comment/collect/cancelFile":
                ToastUtils.showToast(this, "取消收藏成功");
                // Walks from the end so that removing a row does not shift the indices still to be
                // visited. With checks at 1 and 3, index 3 goes first and index 1 still points at
                // the right row.
                for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                    if (adapter.getData().get(i).isCheck()) {
                        adapter.getData().remove(i);
                        adapter.notifyItemRemoved(i);
                    }
                }
                // Tells subscribers listening for collectionUpdate that the collection changed.
                EventBus.getDefault().post(new KeyValuePair("collectionUpdate",
                        "collectionUpdate"));
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page; the reply then clears the old rows.
        page = 1;
        requestCollectionList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before the request; onFailure undoes this if that page fails.
        page++;
        requestCollectionList();
    }
}
