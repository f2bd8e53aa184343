/*
 * Shows the user's desk of files in a pull-to-refresh list, with an optional recommendation banner
 * as the list header. HttpClientUtils requests report back to this fragment's onSuccess and
 * onFailure, which branch on the request path. Recommend config fills recommendList and builds the
 * banner. The desk-file list replaces desktopFiles and rebuilds the adapter. File detail yields a
 * download URL. A tap either opens a local copy or, after storage permission, fetches that URL,
 * saves a TaskBean and starts TaskService. Download progress comes back as EventBus KeyValuePair
 * events that update the matching rows.
 */
package com.taldania.ishare.activity.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.activity.TaskService;
import com.taldania.ishare.activity.document.OrganizeDesktopActivity;
import com.taldania.ishare.activity.document.SpecialTopicActivity;
import com.taldania.ishare.adapter.DesktopFileAdapter;
import com.taldania.ishare.adapter.NavigationBannerAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.DesktopFile;
import com.taldania.ishare.retrofit.bean.model.NavigationConfigInfo;
import com.taldania.ishare.retrofit.bean.model.RecommendInfo;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.reader.TaskBean;
import com.taldania.ishare.retrofit.bean.response.CloudDownloadFileResp;
import com.taldania.ishare.retrofit.bean.response.DesktopFilesResp;
import com.taldania.ishare.retrofit.bean.response.RecommendResponse;
import com.taldania.ishare.utils.ApiUrls;
import com.taldania.ishare.utils.EventReporter;
import com.taldania.ishare.utils.FileOpenUtils;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.LinkUtils;
import com.taldania.ishare.utils.NetworkUtils;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.LoadingDialog;
import com.taldania.ishare.widget.TipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldania.ishare.utils.DensityUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DesktopFragment extends Fragment implements OnRefreshListener, OnItemClickListener, OnItemLongClickListener, Callback {

    /**
     * Key of the EventBus KeyValuePair that asks this fragment to reload the desk; compared in
     * onMessageEvent.
     */
    public static final String UPDATE_DESKTOP = "updataDesktop";
    private static final String TAG = "DesktopFragment";
    private View rootView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private List<DesktopFile> desktopFiles = new ArrayList<>();
    private DesktopFileAdapter adapter;
    private View bannerView;
    private TipDialog dialog;
    private List<RecommendInfo> recommendList = new ArrayList<>();
    /**
     * Set by the last tap and read later by startDownloadTask when the file-detail response
     * arrives. A second tap before that response changes which file the saved task describes.
     */
    private DesktopFile currentFile;
    /**
     * A single instance appended in grid mode only. onItemClick recognises it by reference
     * comparison, not by its fields.
     */
    private DesktopFile placeholderFile = new DesktopFile();


    /**
     * Needs rootView to be inflated first. Load-more is turned off, so only a pull-down or
     * autoRefresh reaches onRefresh.
     */
    private void initViews() {
        refreshLayout = rootView.findViewById(R.id.custom_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        setupRecyclerView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
    }


    /**
     * Runs at the start of every success and failure callback. Exceptions are swallowed, so a
     * callback that arrives while refreshLayout is unusable does not crash.
     */
    private void finishRefresh() {
        try {
            refreshLayout.finishLoadMore();
        } catch (Exception ignored) {
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KeyValuePair message) {
        switch (message.getKey()) {
            case "downloadProgressUpdate":
                TaskBean task = (TaskBean) message.getValue();
                // Each desk file whose fileId equals the task id takes the task's finished amount
                // and status, and the whole list is redrawn for each match.
                for (DesktopFile file : desktopFiles) {
                    if (file.getFileId().equals(task.getId())) {
                        file.setDownloadProgress(task.getFinished());
                        file.setStatus(task.getStatus());
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case UPDATE_DESKTOP:
                // 刷新书桌接口
                if (UserSession.getInstance().isLoggedIn()) {
                    // When logged in this starts a refresh, and that calls onRefresh(), which reloads
                    // the list from the server.
                    refreshLayout.autoRefresh();
                } else {
                    // Clearing before the rebuild means that, in grid mode, setupRecyclerView
                    // leaves only the placeholder in the list.
                    desktopFiles.clear();
                    setupRecyclerView();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The result comes back in onSuccess under "app/listDesktopFiles", or in onFailure; both
        // stop the refresh animation.
        HttpClientUtils.listDesktopFiles(this);
    }

    /**
     * Adds the banner header at most once per adapter. It returns early if a header is already
     * present, if no recommendation data has arrived, or if the first entry has no items. Only the
     * first RecommendInfo is used. It is called both after each adapter rebuild and after
     * recommend data arrives, so whichever happens last adds the banner.
     */
    public void showBanner() {
        if (adapter.hasHeaderLayout()) {
            return;
        }
        if (recommendList.size() < 1) {
            return;
        }
        if (recommendList.get(0) == null || recommendList.get(0).getList().size() < 1) {
            return;
        }

        List<NavigationConfigInfo> listConfig = recommendList.get(0).getList();
        bannerView = getLayoutInflater().inflate(R.layout.banner_desktop, null);
        Banner banner = bannerView.findViewById(R.id.banner_main);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) banner.getLayoutParams();
        // -1 is ViewGroup MATCH_PARENT.
        layoutParams.width = -1;
        // Height is 0.26 of the screen width minus 60; for a width of 1080 that is 1020 × 0.26 =
        // 265.2, cast to 265.
        layoutParams.height = (int) ((DensityUtils.getScreenWidth(getActivity()) - 60) * 0.26);
        banner.setLayoutParams(layoutParams);

        setupBanner(banner, listConfig);

        adapter.addHeaderView(bannerView);
    }

    /**
     * The layout preference defaults to true, which means a 3-column grid; false means a vertical
     * list. Every call builds a new adapter over the current desktopFiles reference, so the old
     * header is gone and showBanner adds it again. Any exception leaves the previous adapter in
     * place.
     */
    public void setupRecyclerView() {
        try {
            if (PreferenceHelper.getInstance().getBoolean(ApiConfig.layoutTypeKey, true)) {
                // 网格模式下在末尾追加占位项
                desktopFiles.add(placeholderFile);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                adapter = new DesktopFileAdapter(getActivity(), R.layout.item_desktop_flow, desktopFiles, false);
            } else {
                // In list mode the placeholder is removed so it does not appear as a row.
                desktopFiles.remove(placeholderFile);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter = new DesktopFileAdapter(getActivity(), R.layout.item_desktop_list, desktopFiles, false);
            }
            adapter.setOnItemClickListener(this);
            adapter.setOnItemLongClickListener(this);
            recyclerView.setAdapter(adapter);

            showBanner();

        } catch (Exception e) {
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_desktop, container, false);
        // The view can be re-created while this fragment stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        // The banner request is sent whether or not the user is logged in. The desk list is loaded
        // only when logged in, through autoRefresh and then onRefresh.
        HttpClientUtils.getRecommendConfig(ApiUrls.DESKTOP_RECOMMEND, this);
        if (UserSession.getInstance().isLoggedIn()) {
            refreshLayout.autoRefresh();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the isRegistered check in onCreateView, so the fragment stays subscribed
        // across view re-creation and stops only when destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        try {
            currentFile = desktopFiles.get(position);
            EventReporter.reportFileNormalClick(getActivity(),"deskListClick","书桌列表点击",currentFile.getFileName(),currentFile.getId(),-1,"","");
            if (currentFile == placeholderFile) {
                // 占位视图
                if (dialog == null) {
                    dialog = new TipDialog(getActivity());
                }
                dialog.show();
            } else {
                if (!NetworkUtils.isConnected(getActivity().getApplicationContext())) {
                    return;
                }
                // 打开或下载文件
                if (currentFile.getStatus() != 1 && currentFile.getStatus() != 0) {
                    downloadFile(currentFile);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Any item, including the placeholder, opens OrganizeDesktopActivity. Returning true
        // consumes the long press so no click follows.
        OrganizeDesktopActivity.start(getActivity());
        return true;
    }

    @Override
    public void onSuccess(Object response, String path) {
        finishRefresh();
        switch (path) {
            case "recommend/config/info":
                // 轮播，推荐
                RecommendResponse recommendResponse = (RecommendResponse) response;
                if (recommendResponse != null) {
                    recommendList = recommendResponse.getData();
                    showBanner();
                }
                break;
            case "app/listDesktopFiles":
                DesktopFilesResp desktopFilesResp = (DesktopFilesResp) response;
                if (desktopFilesResp != null && desktopFilesResp.getData() != null) {
                    // The field now points at a new list while the old adapter still holds the
                    // previous one, so the adapter has to be rebuilt. In grid mode the rebuild
                    // appends the placeholder to this new list.
                    desktopFiles = desktopFilesResp.getData();
                    setupRecyclerView();
                }
                break;
            case "file/folder/getFileDetail":
                // 获取下载链接
                LoadingDialog.dismissLoading();
                CloudDownloadFileResp cdResponse = (CloudDownloadFileResp) response;
                if (cdResponse != null && !StringUtils.isEmpty(cdResponse.getData())) {
                    // 开始下载
                    ToastUtils.showToast(getActivity(), "开始下载");
                    String downloadUrl = cdResponse.getData();
                    adapter.notifyDataSetChanged();
                    // The URL is assumed to belong to currentFile.
                    startDownloadTask(downloadUrl);
                } else {
                    ToastUtils.showToast(getActivity(), "获取下载地址失败");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Object response, String path) {
        finishRefresh();
        LoadingDialog.dismissLoading();
        ApiException error = (ApiException) response;
        ToastUtils.showToast(getActivity(), error.getEmsg());
    }

    /**
     * The final listConfig is the same list handed to the banner adapter, so the click position
     * indexes the item that was shown. Types other than 1, 2 and 3 are ignored.
     */
    private void setupBanner(Banner banner, final List<NavigationConfigInfo> listConfig) {
        banner.setBannerRound(10);
        banner.setIndicator(new RectangleIndicator(getActivity()));
        banner.setIndicatorGravity(2);
        banner.setAdapter(new NavigationBannerAdapter(listConfig));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                NavigationConfigInfo bannerInfo = listConfig.get(position);
                // 1:书籍详情 2:外链 3:专题
                if (bannerInfo.getType() == 1) {
                    getActivity().startActivity(new Intent(getActivity(), DocumentDetailsActivity.class).putExtra("fid", bannerInfo.getTprId()));
                } else if (bannerInfo.getType() == 3) {
                    // The topic screen receives a fixed flag of 4 along with the topic id.
                    getActivity().startActivity(new Intent(getActivity(), SpecialTopicActivity.class).putExtra("topicId", bannerInfo.getTprId()).putExtra("flag", 4));
                } else if (bannerInfo.getType() == 2) {
                    LinkUtils.openLink(getActivity(), bannerInfo.getLinkUrl());
                }
            }
        });
    }

    /**
     * A copy found locally by fileInfoId and fileId is opened at once. Otherwise the storage
     * permission is requested. When it is granted, a loading dialog is shown and the download URL
     * is requested, and the answer arrives in onSuccess under "file/folder/getFileDetail".
     */
    private void downloadFile(DesktopFile desktopFile) {
        File file = FileUtils.findFirstFile(desktopFile.getFileInfoId(), desktopFile.getFileId());
        if (file != null && file.exists()) {
            FileOpenUtils.openFile(getActivity(), file, desktopFile.getFileInfoId(), desktopFile.getFileId());
        } else {
            // 开始下载
            PermissionsUtil.requestPermission(getActivity(), new com.github.dfqin.grantor.PermissionListener() {
                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    ToastUtils.showToast(getActivity(), "存储权限授权失败，无法完成下载");
                }

                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    // 获取下载地址
                    LoadingDialog.showLoading(getActivity(), "", true);
                    HttpClientUtils.getFileDetail(desktopFile.getFileId(), DesktopFragment.this);
                }
            }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    /**
     * kit is the URL text after its last '.', for example "pdf" from ".../doc.pdf". With no '.',
     * lastIndexOf returns -1 and kit becomes the whole URL.
     */
    private void startDownloadTask(String url) {
        String kit = url.substring(url.lastIndexOf('.') + 1);
        TaskBean taskBean = new TaskBean();
        taskBean.setId(currentFile.getFileId());
        taskBean.setTitle(currentFile.getFileName());
        taskBean.setType(0);
        taskBean.setSize(currentFile.getSize());
        taskBean.setFormat(currentFile.getExt());
        // The local path is the base plus fileId, a slash, the stripped file name and kit; fileId
        // 42, name "report.docx" and kit "pdf" give base + "42/report.pdf" if stripExtension drops
        // ".docx".
        taskBean.setPath(ApiConfig.defaultBaseUrl + currentFile.getFileId() + "/" + FileUtils.stripExtension(currentFile.getFileName()) + "." + kit);
        taskBean.setDownloadUrl(url);
        taskBean.setUpdateTime(System.currentTimeMillis());

        // 更新数据库，开启下载服务
        BookRepository.getInstance().saveTaskBean(taskBean);

        // The task is saved before the service starts. The service receives only the file id,
        // under "fId".
        Intent intent = new Intent(getActivity(), TaskService.class);
        intent.putExtra("fId", currentFile.getFileId());
        getActivity().startService(intent);
    }


}
