/*
 * Lists the files on the desktop in a pull-to-refresh view and moves the checked ones off the
 * desktop. onCreate binds the views and builds the list, then starts a refresh. onRefresh requests
 * the files, and every reply comes back through onSuccess or onFailure, where the method string
 * picks the branch. checkAll, the select-all icon and the per-item check flags in the adapter
 * together hold the selection. A confirmed removal sends the checked ids, posts an EventBus event
 * and reloads the list.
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
import com.taldania.ishare.adapter.DesktopFileAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.retrofit.bean.model.DesktopFile;
import com.taldania.ishare.retrofit.bean.response.DesktopFilesResp;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.widget.ConfirmDialog;
import com.taldania.ishare.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldania.ishare.utils.DensityUtils;
import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrganizeDesktopActivity extends BaseActivity implements OnRefreshListener, Callback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.custom_view)
    SmartRefreshLayout customView;
    @BindView(R.id.check_but)
    ImageView checkBut;
    @BindView(R.id.tv_remove_operating)
    TextView tvRemoveOperating;

    /**
     * Replaced by initTitleBar after every successful load. It always wraps the current fileList.
     */
    private DesktopFileAdapter adapter;
    private boolean checkAll = false; // 跟踪全选状态
    /**
     * Starts empty so the first adapter has something to show before any reply arrives. Each load
     * replaces it with a new list rather than changing it in place.
     */
    private List<DesktopFile> fileList = new ArrayList<>();

    /**
     * Reads the checked items at the moment of confirmation, shows a loading dialog and sends all
     * their ids in one batch request. The dialog is dismissed in onSuccess or onFailure.
     */
    private void initTitleViews() {
        List<String> ids = new ArrayList<>();
        List<DesktopFile> list = adapter.getData();
        for (DesktopFile model : list
        ) {
            if (model.isCheck()) {
                ids.add(model.getFileId());
            }
        }
        LoadingDialog.showLoading(this, "", true);
        HttpClientUtils.batchUpdateDesktopStatus(ids, 0, this);
    }

    private void initView() {
        initTitleBar();
        customView.setOnRefreshListener(this);
        customView.setEnableLoadMore(false);
        tvTitle.setText("桌面");
        tvRemoveOperating.setText("移出桌面");
    }

    /**
     * Writes the new checkAll value into every item, so it overrides single picks. For example,
     * with 2 of 5 items checked and checkAll false, one tap checks all 5.
     */
    private void toggleSelectAll() {
        if (checkAll) {
            checkBut.setImageResource(R.drawable.pay_unselected);
            checkAll = false;
        } else {
            checkBut.setImageResource(R.drawable.pay_selected);
            checkAll = true;
        }
        for (DesktopFile model : adapter.getData()) {
            model.setCheck(checkAll);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * If no item is checked, it shows a toast and no dialog. The dialog is built once and reused.
     * Its confirm listener reads the selection when it is tapped, not when the dialog was created.
     */
    private void showDeleteConfirm() {
        boolean check = false;
        for (DesktopFile model : adapter.getData()) {
            if (model.isCheck()) {
                check = true;
            }
        }
        if (!check) {
            ToastUtils.showToast(OrganizeDesktopActivity.this, "请选择要操作的资料");
            return;
        }
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(OrganizeDesktopActivity.this);
            confirmDialog.setMessage("是否将所选内容移出桌面");
            confirmDialog.setOnConfirmClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                    initTitleViews();
                }
            });
        }
        confirmDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organize_desktop);
        ButterKnife.bind(this);
        // initView creates the adapter before autoRefresh starts the refresh that loads the data.
        initView();
        customView.autoRefresh();
    }

    private ConfirmDialog confirmDialog;


    @OnClick({R.id.tv_cancel, R.id.ll_all_select, R.id.ll_remove_operating})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ll_all_select:
                toggleSelectAll();
                break;
            case R.id.ll_remove_operating:
                showDeleteConfirm();
                break;
        }
    }


    /**
     * Sets checkAll to true only if every item is checked. For example, 4 checked out of 5 gives
     * false and the unselected icon. With an empty list the loop never runs, so checkAll stays
     * true.
     */
    public void initBackButton() {
        checkAll = true;
        for (DesktopFile model : adapter.getData()) {
            if (!model.isCheck()) {
                checkAll = false;
            }
        }
        if (checkAll) {
            checkBut.setImageResource(R.drawable.pay_selected);
        } else {
            checkBut.setImageResource(R.drawable.pay_unselected);
        }
    }

    public void initTitleBar() {
        // The layoutTypeKey preference defaults to true. True gives a three-column grid with the
        // flow item layout and 15dp top padding; false gives a single-column list.
        if (PreferenceHelper.getInstance().getBoolean(ApiConfig.layoutTypeKey, true)) {
            //瀑布流
            recyclerView.setLayoutManager(new GridLayoutManager(OrganizeDesktopActivity.this, 3));

            adapter = new DesktopFileAdapter(this, R.layout.item_desktop_flow, fileList, true);

        } else {//列表流
            recyclerView.setLayoutManager(new LinearLayoutManager(OrganizeDesktopActivity.this));
            adapter = new DesktopFileAdapter(this, R.layout.item_desktop_list, fileList, true);


        }


        // A new adapter is installed on every call, so each load redraws the list from fileList.
        recyclerView.setAdapter(adapter);

        if (PreferenceHelper.getInstance().getBoolean(ApiConfig.layoutTypeKey, true)) {
            recyclerView.setPadding(0, DensityUtils.dp2px(this, 15.0F), 0, 0);
        }

    }

    public static void start(Context context) {
        Intent starter = new Intent(context, OrganizeDesktopActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Runs on pull-to-refresh and on each autoRefresh. The reply arrives in onSuccess under
        // "app/listDesktopFiles".
        HttpClientUtils.listDesktopFiles(OrganizeDesktopActivity.this);
    }


    @Override
    public void onSuccess(Object entity, String method) {
        // Runs for every method, so the spinner also stops after a removal; the removal branch
        // then starts a new refresh.
        customView.finishRefresh(); //结束下拉刷新

        switch (method) {
            case "app/listDesktopFiles":
                DesktopFilesResp desktopFilesResp = (DesktopFilesResp) entity;
                // A null result leaves the old fileList and adapter in place; an empty result
                // clears the list.
                if (desktopFilesResp != null && desktopFilesResp.getData() != null) {
                    fileList = desktopFilesResp.getData();
                    initTitleBar();

                }
                break;
            case "file/folder/batchUpdateDesktopStatus":
                LoadingDialog.dismissLoading();
                ToastUtils.showToast(OrganizeDesktopActivity.this, "移除成功");
                // Other screens listening on EventBus for this pair reload their desktop data.
                // This screen reloads its own list as well.
                EventBus.getDefault().post(new KeyValuePair("updataDesktop", "updataDesktop"));
                customView.autoRefresh();
                break;
        }
    }

    @Override
    public void onFailure(Object err, String method) {
        customView.finishRefresh(); //结束下拉刷新
        ApiException ae = (ApiException) err;
        // Only these two cases dismiss the loading dialog and show the server message. A failed
        // list load falls through to default, so the current list stays on screen.
        switch (method) {
            case "file/folder/getFileDetail":
            case "file/folder/batchUpdateDesktopStatus":
                LoadingDialog.dismissLoading();
                ToastUtils.showToast(OrganizeDesktopActivity.this, ae.getEmsg());
                break;
            default:
                break;
        }
    }
}
