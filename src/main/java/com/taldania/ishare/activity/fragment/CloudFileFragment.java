/*
 * Shows the root level of the user's cloud files in a pull-to-refresh list and sends each list,
 * menu and dialog action to the server through HttpClientUtils, with this fragment passed as the
 * Callback. Replies come back to onSuccess or onFailure, which switch on the request path. The
 * fields selectedFile, renaming and pendingName carry the chosen item and the typed name from the
 * click to the matching reply. EventBus events reload the list, update per-file download progress
 * and show an upload status banner. WeChat import runs as a chain: a login-type check, a bind
 * query, an optional authorization and bind, then launching the mini program.
 */
package com.taldania.ishare.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.taldania.ishare.MyApplication;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.CloudFileUploadService;
import com.taldania.ishare.activity.TaskService;
import com.taldania.ishare.activity.document.TaskListActivity;
import com.taldania.ishare.activity.folder.CloudFileManagementActivity;
import com.taldania.ishare.activity.folder.CloudFileUploadListActivity;
import com.taldania.ishare.activity.folder.DataManagementActivity;
import com.taldania.ishare.activity.folder.LocalDocumentActivity;
import com.taldania.ishare.activity.login.LoginActivity;
import com.taldania.ishare.activity.login.OtherLoginActivity;
import com.taldania.ishare.activity.mine.AccountSecurityActivity;
import com.taldania.ishare.adapter.CloudFileAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.CloudFileBean;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.reader.CloudFileUploadTaskBean;
import com.taldania.ishare.retrofit.bean.reader.TaskBean;
import com.taldania.ishare.retrofit.bean.response.CloudDownloadFileResp;
import com.taldania.ishare.retrofit.bean.response.ListFoldersResp;
import com.taldania.ishare.retrofit.bean.response.ThridInfoResp;
import com.taldania.ishare.utils.EventReporter;
import com.taldania.ishare.utils.FileOpenUtils;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.NetworkUtils;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.AddFileDialog;
import com.taldania.ishare.widget.ConfirmDialog;
import com.taldania.ishare.widget.EditTextDialog;
import com.taldania.ishare.widget.FolderMoreDialog;
import com.taldania.ishare.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudFileFragment extends BaseFragment implements Callback, OnRefreshListener, View.OnClickListener, OnItemChildClickListener {

    /**
     * Key of the KeyValuePair event that onMessageEvent matches to reload the list, or to clear it
     * when nobody is logged in.
     */
    public static final String UPDATE_CLOUD_FILE_EVENT = "updataCloudFile";
    /**
     * Root folder id. It is the parent used for listing and creating folders and for local
     * uploads, and the starting folder when moving or managing files.
     */
    public static final String ROOT_FOLDER_ID = "0";

    /**
     * Cached inflated layout. onCreateView inflates, binds, registers with EventBus and
     * initializes only while this is null; after that it returns the same view.
     */
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.custom_view)
    SmartRefreshLayout customView;
    private CloudFileAdapter adapter;
    private AddFileDialog addFileDialog;
    private FolderMoreDialog fileMenuDialog;
    private EditTextDialog inputDialog;
    @BindView(R.id.lv_folder)
    RecyclerView lvFolder;
    @BindView(R.id.rl_uploading_status)
    RelativeLayout rlUploadingStatus;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.image_add_folder)
    ImageView imageAddFolder;
    @BindView(R.id.icon_upload_status)
    ImageView iconUploadStatus;
    @BindView(R.id.tv_upload_status)
    TextView tvUploadStatus;

    private ConfirmDialog deleteDialog;
    /**
     * Item picked by the last row click, menu or delete action. The rename, delete, stick, desktop
     * and download reply handlers read and update this same object.
     */
    private CloudFileBean selectedFile;
    /**
     * Set by showNameDialog. It tells the shared confirm case in onClick whether to rename
     * selectedFile or create a new root folder.
     */
    private boolean renaming;
    /**
     * Name accepted from the input dialog. It is kept until renameFolder succeeds and is then
     * written into selectedFile.
     */
    private String pendingName;


    @Override
    protected void handleMessage3(Message msg) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_document, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // EventBus throws if an object registers twice, so registration is guarded.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            initView();
        }
        return rootView;
    }

    /**
     * Stores the row's item and shows a confirm dialog that is created on first use. An
     * out-of-range position makes get throw; the exception is swallowed and no dialog appears.
     */
    private void showDeleteDialog(int position) {
        try {
            selectedFile = adapter.getData().get(position);
            if (deleteDialog == null) {
                createDeleteDialog();
            }
            deleteDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Stores the row's item and shows the reusable file menu, then binds that item into it. Its
     * buttons arrive in onClick under the tv_ ids.
     */
    private void showFileMenu(int position) {
        try {
            selectedFile = adapter.getData().get(position);
            if (fileMenuDialog == null) {
                fileMenuDialog = new FolderMoreDialog(getActivity(), this);
            }
            fileMenuDialog.show();
            fileMenuDialog.bindFile(selectedFile);
        } catch (Exception e) {
        }
    }

    /**
     * Acts only when the item's status is neither 0 nor 1, and only for types 1 and 2. Type 1
     * opens the folder in CloudFileManagementActivity. For type 2, a local copy found by
     * FileUtils.findFirstFile is opened directly. Otherwise the code requests write-storage
     * permission and then asks the server for the file detail.
     */
    private void openFile(int position) {
        selectedFile = adapter.getData().get(position);
        if (selectedFile.getStatus() != 1 && selectedFile.getStatus() != 0) {
            if (selectedFile.getType() == 1) {
                CloudFileManagementActivity.launchFolder(getActivity(), selectedFile.getId(), selectedFile.getName(), false, null);
            } else if (selectedFile.getType() == 2) {
                File file = FileUtils.findFirstFile(selectedFile.getFileInfoId(), selectedFile.getId());
                if (file != null && file.exists()) {
                    FileOpenUtils.openFile(getActivity(), file, "", selectedFile.getId());
                } else {
                    // Denial shows a toast and stops. Grant shows the loading dialog and starts
                    // the detail request.
                    PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                            ToastUtils.showToast(getActivity(), "存储权限授权失败，无法完成下载");
                        }

                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            LoadingDialog.showLoading(getActivity(), "", true);
                            // The reply reaches onSuccess under getFileDetail, which passes the
                            // URL to startDownloadTask for the file still held in selectedFile.
                            HttpClientUtils.getFileDetail(selectedFile.getId(), CloudFileFragment.this);
                        }
                    }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                }
            }
        }
    }

    /**
     * Created on the first authorization and reused afterwards.
     */
    private UMShareAPI shareApi;

    /**
     * Shows loading, sets the share config to require authorization when fetching user info, and
     * requests the platform info. The outcome is delivered to authListener.
     */
    private void authorizeWechat(SHARE_MEDIA platform) {
        LoadingDialog.showLoading(getActivity(), "", true);

        if (shareApi == null) {
            shareApi = UMShareAPI.get(getActivity()); // 新建UMShareAPI类的示例
        }

        UMShareConfig shareConfig = new UMShareConfig();
        shareConfig.isNeedAuthOnGetUserInfo(true);
        shareApi.setShareConfig(shareConfig);

        shareApi.getPlatformInfo(getActivity(), platform, authListener);
    }

    /**
     * On completion, the uid and accessToken from the returned map are sent to bindThird with type
     * "wechat", and the reply is handled under cas/user/bindThird. Error and cancel only dismiss
     * loading and show a long toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String uid = data.get("uid");
            //用户accessToken
            String token = data.get("accessToken");

            // The loading dialog is shown again because the bind request is a second network call
            // after authorization.
            LoadingDialog.showLoading(getActivity(), "", true);
            HttpClientUtils.bindThird(uid, token, "wechat", CloudFileFragment.this);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LoadingDialog.dismissLoading();
            Toast.makeText(getActivity(), "绑定失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LoadingDialog.dismissLoading();
            Toast.makeText(getActivity(), "取消绑定", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Builds a WeChat API with the app id from MyApplication and sends a request to open the
     * release build of the mini program.
     */
    private void launchWechatMiniProgram() {
        String appId = MyApplication.WECHAT_APP_ID;
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * The confirm button closes the dialog. If the logged-in user has no mobile number, it opens
     * AccountSecurityActivity; otherwise it starts WeChat authorization.
     */
    private void showBindWechatDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setTitle("绑定微信");
        dialog.setMessage("需要先绑定微信，才可以导入微信文件哦");
        dialog.setConfirmButton("绑定微信", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (com.taldania.ishare.utils.StringUtils.isEmpty(UserSession.getInstance().getUserInfo().getMobile())) {
                    startActivity(new Intent(getActivity(), AccountSecurityActivity.class));
                } else {
                    authorizeWechat(SHARE_MEDIA.WEIXIN);
                }
            }
        });

        dialog.show();
    }


    /**
     * Sets up the list with this fragment as the child-click listener. Load-more is disabled, so
     * only pull-to-refresh fires onRefresh. The three registered child ids are the ones
     * onItemChildClick handles. The automatic first load runs only when a user is logged in.
     */
    private void initView() {
        lvFolder.setLayoutManager(new LinearLayoutManager(getActivity()));
        customView.setOnRefreshListener((OnRefreshListener) this);
        customView.setEnableLoadMore(false);
        adapter = new CloudFileAdapter(getActivity(), new ArrayList<CloudFileBean>());
        adapter.addChildClickViewIds(R.id.ll_content, R.id.button_more, R.id.button_delete);
        lvFolder.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        if (UserSession.getInstance().isLoggedIn()) {
            customView.autoRefresh();
        }
        // The empty view is wired after the adapter exists, so an empty or cleared list shows the
        // add-file button.
        setEmptyView();

    }

    private void importWechatFile() {
        //如果登录类型是wx，则直接进入页面
        String loginType = PreferenceHelper.getInstance().getString(ApiConfig.loginTypeKey);

        // A stored login type of "wechat" skips the bind query and opens the mini program
        // directly.
        if ("wechat".equals(loginType)) {
            launchWechatMiniProgram();
        } else {
            //跳转微信之前先查询当前是否已经登录了微信，如果没登录，则拉起授权
            queryWechatBind();
        }
    }

    /**
     * Shows loading. The reply is handled in onSuccess under cas/user/queryBindInfo.
     */
    private void queryWechatBind() {
        LoadingDialog.showLoading(getActivity(), "", true);
        HttpClientUtils.queryBindInfo(this);
    }

    private void setEmptyView() {
        adapter.setEmptyView(R.layout.cloud_file_empty_state_view);
        // The empty layout's add button is routed to the image_add_file case in onClick, which
        // opens the add-file dialog.
        if (adapter.getEmptyLayout() != null) {
            adapter.getEmptyLayout().findViewById(R.id.image_add_file).setOnClickListener(this);
        }
    }

    private void showAddFileDialog() {
        if (addFileDialog == null) {
            addFileDialog = new AddFileDialog(getActivity(), this);
        }
        addFileDialog.show();
    }

    /**
     * Builds the delete confirm dialog once. The confirm button reads selectedFile at click time,
     * so the reused dialog deletes whichever item was chosen last. The item's type is sent with
     * its id.
     */
    private void createDeleteDialog() {
        deleteDialog = new ConfirmDialog(getActivity());
        deleteDialog.setTitle("删除");
        deleteDialog.setMessage("该文件删除后将无法找回，确定删除吗？");
        deleteDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedFile != null) {
                    deleteDialog.dismiss();
                    LoadingDialog.showLoading(getActivity(), "", true);
                    HttpClientUtils.deleteFolder(selectedFile.getId(), selectedFile.getType(), CloudFileFragment.this);
                }
            }
        });
    }

    /**
     * Shown when bindThird fails with either of the two codes checked in onFailure. The confirm
     * button opens OtherLoginActivity with the root folder id.
     */
    private void showSwitchAccountDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setTitle("切换微信账号");
        dialog.setMessage("该微信账号已存在，绑定失败，是否切换到微信账号登录");
        dialog.setConfirmButton("切换微信账号", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                OtherLoginActivity.start(getActivity(), ROOT_FOLDER_ID);
            }
        });

        dialog.show();
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter1, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ll_content:
                // Row taps are ignored without a message while there is no network connection.
                if (!NetworkUtils.isConnected(getActivity().getApplicationContext())) {
                    return;
                }
                openFile(position);
                break;
            case R.id.button_more:
                showFileMenu(position);
                break;
            case R.id.button_delete:
                showDeleteDialog(position);
                break;
        }
    }

    /**
     * Shared by the add-file dialog, file menu, name dialog and empty view, all of which receive
     * this fragment as their listener, so cases are chosen by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.determine_button:
                // Empty input shows a toast and leaves the dialog open. A rename to the unchanged
                // name also returns early with the dialog open. Otherwise the request is sent and
                // the dialog is dismissed before the reply arrives.
                if (inputDialog != null && !StringUtils.isEmpty(inputDialog.getInputText())) {
                    pendingName = inputDialog.getInputText();
                    if (renaming) {
                        if (pendingName.equals(selectedFile.getName())) {
                            ToastUtils.showToast(getActivity(), "请输入新名称");
                            return;
                        }

                        LoadingDialog.showLoading(getActivity(), "", true);
                        HttpClientUtils.renameFolder(selectedFile.getId(), pendingName, selectedFile.getType(), this);
                    } else {
                        LoadingDialog.showLoading(getActivity(), "", true);
                        // New folders are always created under the root id, because this fragment
                        // shows only the root level.
                        HttpClientUtils.addFolder(pendingName, ROOT_FOLDER_ID, this);
                    }

                    inputDialog.dismiss();
                } else {
                    ToastUtils.showToast(getActivity(), "请输入内容");
                }

                break;

            case R.id.ll_new_folder:
                // Creating a folder, uploading and importing all require a login. Without one,
                // quick login opens and the add-file dialog stays up.
                if (UserSession.getInstance().isLoggedIn()) {
                    addFileDialog.dismiss();
                    showNameDialog(false);
                } else {
                    LoginActivity.quickLogin(getActivity());
                }
                break;
            case R.id.ll_local:
                EventReporter.reportUserNormalClick(getActivity(), "improtFileClick", "上传本地资料按钮点击", new DocumentBean());
                if (UserSession.getInstance().isLoggedIn()) {
                    addFileDialog.dismiss();
                    LocalDocumentActivity.start(getActivity(), ROOT_FOLDER_ID);
                } else {
                    LoginActivity.quickLogin(getActivity());
                }
                break;
            case R.id.ll_wechat:
                EventReporter.reportUserNormalClick(getActivity(), "importWechatFileClick", "导入微信文件按钮", new DocumentBean());


                if (UserSession.getInstance().isLoggedIn()) {
                    addFileDialog.dismiss();
                    importWechatFile();
                } else {
                    LoginActivity.quickLogin(getActivity());
                }
                break;

            case R.id.image_add_file:
                showAddFileDialog();
                break;
            case R.id.tv_folder_move:
                // Passes a one-item list with the chosen file to the management activity, opened
                // at the root, so the user can pick a destination.
                if (selectedFile != null) {
                    fileMenuDialog.dismiss();
                    List<CloudFileBean> selectedList = new ArrayList<>();
                    selectedList.add(selectedFile);
                    CloudFileManagementActivity.launchFolder(getActivity(), ROOT_FOLDER_ID, "云文件", false, selectedList);
                }
                break;
            case R.id.tv_set_top:
                if (selectedFile != null) {
                    fileMenuDialog.dismiss();
                    LoadingDialog.showLoading(getActivity(), "", true);
                    // Sends the item's current stick status. On success the whole list is
                    // reloaded, which picks up the new order from the server.
                    HttpClientUtils.updateStickStatus(selectedFile.getId(), selectedFile.getStickStatus(), this);
                }
                break;

            case R.id.tv_rename:
                fileMenuDialog.dismiss();
                // Opens the name dialog in rename mode, prefilled with the name of selectedFile.
                showNameDialog(true);
                break;

            case R.id.tv_add_desktop:
                if (selectedFile != null) {
                    fileMenuDialog.dismiss();
                    LoadingDialog.showLoading(getActivity(), "", true);
                    // Sends the current desktop status. onSuccess then flips the flag locally
                    // instead of reloading.
                    HttpClientUtils.updateDesktopStatus(selectedFile.getId(), selectedFile.getDesktopStatus(), this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is shown before its texts are set. Each call resets title, text and button, so a
     * rename prefill does not carry over into a later new-folder prompt.
     */
    private void showNameDialog(boolean rename) {
        renaming = rename;
        if (inputDialog == null) {
            inputDialog = new EditTextDialog(getActivity(), this);
        }
        inputDialog.show();
        if (renaming) {
            inputDialog.setTitleText("重命名");
            inputDialog.setInputText(selectedFile.getName());
            inputDialog.setConfirmText("确定");
        } else {
            inputDialog.setTitleText("新建文件夹");
            inputDialog.setInputHint("输入文件夹名称");
            inputDialog.setInputText("");
            inputDialog.setConfirmText("创建");
        }
    }

    /**
     * Click handler bound by ButterKnife for header buttons and the upload banner.
     */
    @OnClick({R.id.tv_select, R.id.image_add_folder, R.id.close_upload_status, R.id.rl_uploading_status, R.id.tv_old_data_management, R.id.image_task_list})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select:
                CloudFileManagementActivity.launchFolder(getActivity(), ROOT_FOLDER_ID, "云文件", true, null);
                break;
            case R.id.image_add_folder:
                showAddFileDialog();
                break;

            case R.id.close_upload_status:
                rlUploadingStatus.setVisibility(View.GONE);

                break;
            // Tapping the banner hides it and opens the upload list. The close button only hides
            // it until the next upload event.
            case R.id.rl_uploading_status:
                rlUploadingStatus.setVisibility(View.GONE);
                CloudFileUploadListActivity.start(getActivity());
                break;
            case R.id.tv_old_data_management:
                // Data management and the task list both send a logged-out user to quick login
                // instead.
                if (UserSession.getInstance().isLoggedIn()) {
                    DataManagementActivity.start(getActivity());
                } else {
                    LoginActivity.quickLogin(getActivity());
                }
                break;

            case R.id.image_task_list:
                if (UserSession.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), TaskListActivity.class));
                } else {
                    LoginActivity.quickLogin(getActivity());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Stops both refresh indicators and casts the failure to ApiException. Code "G-403" clears the
     * stored token and user info and opens LoginActivity; the error message is still shown as a
     * toast afterwards.
     */
    @Override
    public void onFailure(Object reqData, String reqUrl) {
        LoadingDialog.dismissLoading();
        customView.finishRefresh();
        customView.finishLoadMore();
        final ApiException e = (ApiException) reqData;
        if ("G-403".equals(e.getEcode())) {
            ApiConfig.accessToken = "";
            UserSession.getInstance().saveUserInfo(null);
            UserSession.getInstance().saveAccessToken("");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }

        switch (reqUrl) {
            case "cas/user/bindThird":
                // For bindThird, the two listed codes offer the account-switch dialog instead of a
                // plain toast.
                if ("411042".equals(e.getEcode()) || "411038".equals(e.getEcode())) {
                    showSwitchAccountDialog();
                } else {
                    ToastUtils.showToast(getActivity(), e.getEmsg());
                }

                break;

            default:
                ToastUtils.showToast(getActivity(), e.getEmsg());
                break;
        }

    }

    /**
     * Runs on the main thread because every case touches views or adapter data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KeyValuePair event) {
        switch (event.getKey()) {
            case UPDATE_CLOUD_FILE_EVENT:
                // When logged out, the list is emptied and the manage button hidden, which reveals
                // the empty view.
                if (UserSession.getInstance().isLoggedIn()) {
                    customView.autoRefresh();
                } else {
                    //未登录状态不可见管理按钮
                    tvSelect.setVisibility(View.GONE);
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                break;
            case "downloadProgressUpdate"://接收文件下载进度回调
                // Finds list items whose id equals the task id, copies the finished value and
                // status into them, and redraws the list.
                TaskBean taskBean = (TaskBean) event.getValue();
                for (CloudFileBean cfb : adapter.getData()) {
                    if (cfb.getId().equals(taskBean.getId())) {
                        cfb.setDownloadProgress(taskBean.getFinished());
                        cfb.setStatus(taskBean.getStatus());
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case "upload_progress_update"://上传进度事件
                CloudFileUploadTaskBean bean = (CloudFileUploadTaskBean) event.getValue();
                // Events with status 0 change nothing. The "complete" text appears only when the
                // upload executor's completed-task count equals its task count and the event's
                // status is 4. For example, with 3 tasks submitted and 3 completed, a status-4
                // event shows the complete text; with 2 of 3 completed, it shows the uploading
                // text. Any non-zero status makes the banner visible.
                if (bean.getStatus() != 0) {
                    if (CloudFileUploadService.uploadExecutor.getCompletedTaskCount() == CloudFileUploadService.uploadExecutor.getTaskCount() && bean.getStatus() == 4) {
                        tvUploadStatus.setText("上传完成，立即查看");
                        iconUploadStatus.setImageResource(R.drawable.icon_all_upload_success);
                    } else {
                        tvUploadStatus.setText("正在上传，立即查看");
                        iconUploadStatus.setImageResource(R.drawable.icon_status_uploading);
                    }
                    rlUploadingStatus.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The extension comes from the text after the last dot of the URL: for ".../b.pdf" it is
     * "pdf", and a URL with no dot yields the whole URL, because lastIndexOf returns -1. The size
     * is scaled by 1024*1024, so 2.5 becomes 2621440. The path is defaultBaseUrl + id + "/" + the
     * stripped name + "." + extension. The task is saved before TaskService starts with the file
     * id in "fId".
     */
    private void startDownloadTask(String url) {
        //开始下载文件

        String extension = url.substring(url.lastIndexOf(".") + 1);
        TaskBean task = new TaskBean();
        task.setId(selectedFile.getId());
        task.setTitle(selectedFile.getName());
        task.setType(0);
        task.setFormat(selectedFile.getExt());
        task.setSize((long) (selectedFile.getSize() * 1024 * 1024));
        task.setPath(ApiConfig.defaultBaseUrl + selectedFile.getId() + "/" + FileUtils.stripExtension(selectedFile.getName()) + "." + extension);
        task.setDownloadUrl(url);
        task.setUpdateTime(System.currentTimeMillis());
        BookRepository.getInstance().saveTaskBean(task);
        Intent intent = new Intent(getActivity(), TaskService.class);
        intent.putExtra("fId", selectedFile.getId());
        getActivity().startService(intent);

    }

    /**
     * Loading is dismissed first, then the reply is dispatched by request path. The casts assume
     * each path returns the response type used in its case.
     */
    @Override
    public void onSuccess(Object resultEntry, String reqUrl) {
        LoadingDialog.dismissLoading();

        switch (reqUrl) {

            case "file/folder/listFolders":
                customView.finishLoadMore();
                ListFoldersResp result = (ListFoldersResp) resultEntry;
                // The manage button is shown only for a non-empty list. setList replaces the
                // adapter's data with the server's list.
                if (result != null) {
                    if (result.getData().size() > 0) {
                        tvSelect.setVisibility(View.VISIBLE);
                    } else {
                        tvSelect.setVisibility(View.GONE);
                    }
                    adapter.setList(result.getData());
                }
                break;


            case "file/folder/renameFolder":
                // Writes pendingName into selectedFile, which is the same object shown in the
                // list, so redrawing is enough.
                selectedFile.setName(pendingName);
                adapter.notifyDataSetChanged();

                break;

            case "file/folder/deleteFolder":
                ToastUtils.showToast(getActivity(), "删除成功");
                // Removes the selectedFile object from the adapter, then hides the manage button
                // if the list is now empty.
                adapter.remove(selectedFile);
                if (adapter.getData().size() > 0) {
                    tvSelect.setVisibility(View.VISIBLE);
                } else {
                    tvSelect.setVisibility(View.GONE);
                }
                break;

            case "file/folder/addFolder":
                ToastUtils.showToast(getActivity(), "文件夹创建成功");
                customView.autoRefresh();

                break;

            case "file/folder/updateStickStatus":
                customView.autoRefresh();

                break;


            case "file/folder/updateDesktopStatus":
                // Flips the local flag: 0 becomes 1, any other value becomes 0. An updataDesktop
                // event is then posted so other subscribers can reload.
                if (selectedFile.getDesktopStatus() == 0) {
                    ToastUtils.showToast(getActivity(), "已添加桌面");
                    selectedFile.setDesktopStatus(1);
                } else {
                    ToastUtils.showToast(getActivity(), "已移除桌面");
                    selectedFile.setDesktopStatus(0);
                }

                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new KeyValuePair("updataDesktop", "updataDesktop"));
                break;

            case "file/folder/getFileDetail":
                LoadingDialog.dismissLoading();
                CloudDownloadFileResp downloadFileResp = (CloudDownloadFileResp) resultEntry;
                // A non-empty data string is used as the download URL for selectedFile.
                if (downloadFileResp != null && !StringUtils.isEmpty(downloadFileResp.getData())) {
                    ToastUtils.showToast(getActivity(), "开始下载");
                    startDownloadTask(downloadFileResp.getData());
                } else {
                    ToastUtils.showToast(getActivity(), "获取下载地址失败");
                }
                break;

            case "cas/user/queryBindInfo":
                ThridInfoResp thridInfoResp = (ThridInfoResp) resultEntry;
                // A null reply or null data is treated as unbound, so the bind dialog is shown.
                if (thridInfoResp != null && thridInfoResp.getData() != null) {
                    if (thridInfoResp.getData().isWechatThird()) {
                        launchWechatMiniProgram();
                    } else {
                        showBindWechatDialog();
                    }
                } else {
                    showBindWechatDialog();
                }
                break;

            case "cas/user/bindThird":
                ToastUtils.showToast(getActivity(), "绑定成功");
                // After a successful bind, the mini program opens at once, completing the import
                // chain.
                launchWechatMiniProgram();
                break;
            default:
                break;
        }

    }

    // 重新加载根目录文件列表
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Reloads the root list. The reply is handled in onSuccess under file/folder/listFolders,
        // or in onFailure, which stops the refresh indicator.
        HttpClientUtils.listFolders(ROOT_FOLDER_ID, this);
    }
}
