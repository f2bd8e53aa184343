/*
 * Shows one level of the user's cloud folder tree and lets the user browse, create, rename,
 * delete, pin, move, download and open its entries. Each screen instance is bound to one parent
 * id; opening a folder starts a new instance through launchFolder. Every network call goes through
 * HttpClientUtils with this activity as the Callback, and onSuccess/onFailure dispatch on the
 * request path string. When a non-empty list of files to move is passed in, the screen acts as a
 * destination picker: browsing deeper passes the list along, and confirming moves it into the
 * current folder. EventBus events keep other instances and download progress in sync.
 */
package com.taldania.ishare.activity.folder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.taldania.ishare.MyApplication;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.activity.TaskService;
import com.taldania.ishare.activity.login.OtherLoginActivity;
import com.taldania.ishare.activity.mine.AccountSecurityActivity;
import com.taldania.ishare.adapter.CloudFileAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.CloudFileBean;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.reader.TaskBean;
import com.taldania.ishare.retrofit.bean.response.CloudDownloadFileResp;
import com.taldania.ishare.retrofit.bean.response.ListFoldersResp;
import com.taldania.ishare.retrofit.bean.response.ThridInfoResp;
import com.taldania.ishare.utils.FileOpenUtils;
import com.taldania.ishare.utils.FileUtils;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudFileManagementActivity extends BaseActivity implements OnRefreshListener, Callback, View.OnClickListener, OnItemChildClickListener {
    @BindView(R.id.image_add_folder)
    ImageView imageAddFolder;
    @BindView(R.id.tv_folder_name)
    TextView tvFolderName;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.custom_view)
    SmartRefreshLayout customView;
    @BindView(R.id.ll_select_add)
    LinearLayout llSelectAdd;
    @BindView(R.id.lv_folder)
    RecyclerView lvFolder;
    @BindView(R.id.tv_select_quantity)
    TextView tvSelectQuantity;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.image_delete)
    ImageView imageDelete;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.image_mobile)
    ImageView imageMobile;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    @BindView(R.id.rl_copy_mobile)
    RelativeLayout rlCopyMobile;
    @BindView(R.id.image_check_all)
    ImageView imageCheckAll;
    /**
     * Id of the folder whose contents are listed; "0" is the root, which changes the select button
     * and updateSelectEntry behaviour.
     */
    private String parentId = "0";
    private String folderName = "云文件";
    private CloudFileAdapter folderAdapter;
    private List<CloudFileBean> editFolderList; //移动等编辑使用的已选云文件列表
    /**
     * True while entries show checkboxes and the bottom action bar; taps on a row then toggle
     * selection instead of opening it.
     */
    private boolean editMode = false;
    private FolderMoreDialog folderMenuDialog;
    /**
     * Entry targeted by single-item actions (row menu, single delete, rename, pin, desktop, open
     * or download); the success handlers for those requests also read it.
     */
    private CloudFileBean selectedFile;
    private EditTextDialog inputDialog;
    /**
     * Name sent with the last rename or create request; the renameFolder success handler copies it
     * onto selectedFile.
     */
    private String newName;
    /**
     * Set by showFolderNameDialog, so the shared confirm button in onClick knows whether to rename
     * or create.
     */
    private boolean renaming;
    /**
     * Rebuilt by every prepareDeleteDialog call, so its message and confirm action match the
     * latest single or multi delete.
     */
    private ConfirmDialog confirmDialog;
    private AddFileDialog addFileDialog;
    /**
     * Created lazily on the first authorization attempt and reused afterwards.
     */
    private UMShareAPI shareApi;

    /**
     * Adds the row's entry to the adapter's selection, or removes it if it is already there, then
     * refreshes the bottom bar and the list. Any exception, such as an out-of-range position, is
     * caught and the tap does nothing.
     */
    private void toggleItemSelection(int position) {
        try {
            CloudFileBean file = folderAdapter.getData().get(position);
            if (folderAdapter.selectedFiles.contains(file)) {
                folderAdapter.selectedFiles.remove(file);
            } else {
                folderAdapter.selectedFiles.add(file);
            }
            updateSelectionState();
            folderAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Records the row's entry as selectedFile and opens a single-item delete confirmation;
     * confirming sends deleteFolder for that entry only.
     */
    private void showDeleteDialogAt(int position) {
        try {
            selectedFile = folderAdapter.getData().get(position);
            prepareDeleteDialog(false);
            confirmDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Stores the row's entry as the target of the menu, creates the menu dialog on first use with
     * this activity as its click listener, then binds the entry to it. Menu choices arrive in
     * onClick.
     */
    private void showItemMenu(int position) {
        try {
            selectedFile = folderAdapter.getData().get(position);
            if (folderMenuDialog == null)
                folderMenuDialog = new FolderMoreDialog(this, this);

            folderMenuDialog.show();
            folderMenuDialog.bindFile(selectedFile);
        } catch (Exception e) {
        }
    }

    /**
     * Queues a download of selectedFile from the given url and starts TaskService for it; the task
     * is keyed by the file id, so progress events can be matched back to list rows.
     */
    private void startFileDownload(String url) {
        // Text after the last dot of the url is used as the extension. For a url ending in
        // "report.pdf" this gives "pdf"; with no dot, lastIndexOf returns -1 and the whole url is
        // kept.
        String name = url.substring(url.lastIndexOf(".") + 1);

        TaskBean taskBean = new TaskBean();
        taskBean.setId(selectedFile.getId());
        taskBean.setTitle(selectedFile.getName());
        taskBean.setType(0);
        taskBean.setFormat(selectedFile.getExt());
        // Multiplies the size by 1024 twice before the cast, for example a size of 2 gives
        // 2097152.
        taskBean.setSize((long) (selectedFile.getSize() * 1024 * 1024));
        // Local path is the base url value, the file id as a folder, then the name without its
        // extension plus the extension taken from the url.
        taskBean.setPath(ApiConfig.defaultBaseUrl + selectedFile.getId() + "/" + FileUtils.stripExtension(selectedFile.getName()) + "." + name);
        taskBean.setDownloadUrl(url);
        taskBean.setUpdateTime(System.currentTimeMillis());
        // The task is saved before the service starts so the service can look it up by the id
        // passed in the intent.
        BookRepository.getInstance().saveTaskBean(taskBean);

        Intent intent = new Intent(this, TaskService.class);
        intent.putExtra("fId", selectedFile.getId());
        startService(intent);
    }

    /**
     * Opens the released build of a WeChat mini program through the WeChat SDK. It is reached once
     * the account is known to have WeChat access, either from the stored login type or from a bind
     * check or bind.
     */
    private void initTitleBar() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, MyApplication.WECHAT_APP_ID);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ORIGINAL_ID";
        //主版本
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

        msgApi.sendReq(req);
    }

    /**
     * Shows a dialog asking the user to bind WeChat before importing WeChat files; it is shown
     * when the bind check reports no WeChat binding.
     */
    private void initTitleViews() {

        ConfirmDialog mRenameDialog = new ConfirmDialog(this);
        mRenameDialog.setTitleText("绑定微信");
        mRenameDialog.setMessageText("需要先绑定微信，才可以导入微信文件哦");
        mRenameDialog.setConfirmButton("绑定微信", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRenameDialog.dismiss();
                // Binding needs a mobile number on the account: without one the user goes to the
                // account security screen, otherwise WeChat authorization starts.
                if (StringUtils.isEmpty(UserSession.getInstance().getUserInfo().getMobile())) {
                    startActivity(new Intent(CloudFileManagementActivity.this, AccountSecurityActivity.class));
                } else {
                    startWechatAuthorize(SHARE_MEDIA.WEIXIN);
                }
            }
        });
        mRenameDialog.show();
    }

    /**
     * Shows loading and asks the share SDK for the platform's user info; wechatAuthListener gets
     * the result and sends the bind request.
     */
    private void startWechatAuthorize(SHARE_MEDIA platform) {
        LoadingDialog.showLoading(this, "", true);
        if (shareApi == null)
            shareApi = UMShareAPI.get(this);

        UMShareConfig config = new UMShareConfig();
        // Requests authorization along with the user info, so the callback map carries the uid and
        // access token read in onComplete.
        config.isNeedAuthOnGetUserInfo(true);
        shareApi.setShareConfig(config);
        shareApi.getPlatformInfo(this, platform, wechatAuthListener);
    }

    /**
     * If every loaded entry is already selected the selection is cleared, otherwise it is refilled
     * with all entries. With an empty list, 0 equals 0, so it just clears.
     */
    private void toggleSelectAll() {
        if (folderAdapter.selectedFiles.size() == folderAdapter.getData().size()) {
            folderAdapter.selectedFiles.clear();
        } else {
            folderAdapter.selectedFiles.clear();
            for (CloudFileBean file : folderAdapter.getData()) {
                folderAdapter.selectedFiles.add(file);
            }
        }

        updateSelectionState();
        folderAdapter.notifyDataSetChanged();
    }

    /**
     * Handles clicks on the title bar, the bottom action bar and the move-confirm bar bound by
     * ButterKnife.
     */
    @OnClick({R.id.iamge_black, R.id.ll_cheak_all, R.id.tv_select, R.id.ll_delete,
            R.id.image_add_folder, R.id.ll_mobile, R.id.ll_bottom_new_folder, R.id.tv_bottom_copy_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cheak_all:
                //全选
                toggleSelectAll();
                break;
            case R.id.ll_bottom_new_folder:
                //新建文件夹
                showFolderNameDialog(false);
                break;
            case R.id.ll_delete:
                prepareDeleteDialog(true);
                confirmDialog.show();
                break;
            case R.id.ll_mobile:
                // Multi-move: opens the root as a destination picker carrying the current
                // selection as the list of files to move.
                launchFolder(this, "0", "云文件", false, folderAdapter.selectedFiles);
                break;
            case R.id.tv_bottom_copy_mobile:
                LoadingDialog.showLoading(this, "", true);
                // In picker mode, moves the carried files into the folder this instance shows;
                // success posts a refresh event.
                HttpClientUtils.batchMoveFolders(editFolderList, parentId, this);
                break;
            case R.id.iamge_black:
                finish();
                break;
            case R.id.image_add_folder:
                showAddFileDialog();
                break;
            case R.id.tv_select:
                // At the root the select button acts as a close button, so edit mode is never
                // entered there.
                if ("0".equals(parentId)) {
                    finish();
                    return;
                }

                editMode = !editMode;
                folderAdapter.setEditMode(editMode);
                if (editMode) {
                    imageAddFolder.setVisibility(View.GONE);
                    tvSelect.setText("取消");
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    imageAddFolder.setVisibility(View.VISIBLE);
                    folderAdapter.selectedFiles.clear();
                    tvSelect.setText("选择");
                    llBottom.setVisibility(View.GONE);
                }
                updateSelectionState();

                // Re-applies the empty view after toggling, since showEmptyState picks a different
                // layout for edit mode.
                if (folderAdapter.getData().size() == 0) {
                    showEmptyState();
                }
                break;
        }
    }

    /**
     * Reads the launch extras and sets up the header, bottom bar, list and pull-to-refresh. It
     * needs the views bound first. The field defaults are overwritten by the intent, so this
     * screen should be started through launchFolder, which always sets these extras.
     */
    private void initViews() {
        parentId = getIntent().getStringExtra("parentId");
        folderName = getIntent().getStringExtra("folderName");
        editMode = getIntent().getBooleanExtra("isEdit", false);
        // A non-empty move list turns the screen into a destination picker: the select/add header
        // is hidden and the move-confirm bar is shown.
        if (getIntent().hasExtra("folderEditDTOList")) {
            editFolderList= (List<CloudFileBean>) getIntent().getSerializableExtra("folderEditDTOList");
            if (editFolderList != null && editFolderList.size() > 0) {
                llSelectAdd.setVisibility(View.GONE);
                rlCopyMobile.setVisibility(View.VISIBLE);
            }
        }
        tvFolderName.setText(folderName);
        if (editMode) {
            imageAddFolder.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            tvSelect.setText("取消");
            tvSelect.setVisibility(View.VISIBLE);
        } else {
            imageAddFolder.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            tvSelect.setText("选择");
        }

        lvFolder.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the move list (possibly null) and the starting edit mode; its
        // selectedFiles set is the selection state the whole activity reads and mutates.
        folderAdapter = new CloudFileAdapter(this, new ArrayList<>(), editFolderList, editMode);
        // Only these child views report to onItemChildClick: the row body, the more button and the
        // delete button.
        folderAdapter.addChildClickViewIds(new int[] {R.id.ll_content, R.id.button_more, R.id.button_delete});
        lvFolder.setAdapter(folderAdapter);

        customView.setEnableLoadMore(false);
        customView.setOnRefreshListener(this);
        folderAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_file_management);
        EventBus.getDefault().register(this);
        // Binding must follow setContentView and come before initViews, which uses the bound
        // views; initViews in turn must run before the refresh reads parentId and the adapter.
        ButterKnife.bind(this);
        initViews();
        // Starts the initial refresh. That calls onRefresh(), which requests the folder contents
        // for parentId.
        customView.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in onCreate so the destroyed screen no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Syncs the bottom bar with the selection: delete and move are highlighted and delete is
     * enabled only when at least one entry is selected. The check-all icon is on only when the
     * selection count equals the entry count. The label shows the count, for example "(已选3项)" for
     * three entries.
     */
    public void updateSelectionState() {
        if (folderAdapter.selectedFiles.size() > 0) {
            tvDelete.setTextColor(getResources().getColor(R.color.yellow_general_lable));
            tvMobile.setTextColor(getResources().getColor(R.color.yellow_general_lable));
            imageDelete.setImageResource(R.drawable.icon_folder_delete2);
            imageMobile.setImageResource(R.drawable.icon_mobile2);
            llDelete.setEnabled(true);

            if (folderAdapter.selectedFiles.size() == folderAdapter.getData().size()) {
                imageCheckAll.setImageResource(R.drawable.pay_selected);
            } else {
                imageCheckAll.setImageResource(R.drawable.pay_unselected);
            }
        } else {
            tvDelete.setTextColor(getResources().getColor(R.color.color_999));
            tvMobile.setTextColor(getResources().getColor(R.color.color_999));
            imageDelete.setImageResource(R.drawable.icon_folder_delete);
            imageMobile.setImageResource(R.drawable.icon_mobile);
            llDelete.setEnabled(false);
            imageCheckAll.setImageResource(R.drawable.pay_unselected);
        }
        tvSelectQuantity.setText("(已选" + folderAdapter.selectedFiles.size() + "项)");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Requests the children of parentId; the result arrives in onSuccess under
        // "file/folder/listFolders".
        HttpClientUtils.listFolders(parentId, this);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.button_delete:
                //删除
                showDeleteDialogAt(position);
                break;
            case R.id.ll_content:
                if (editMode) {
                    toggleItemSelection(position);
                } else {
                    handleItemClick(view, position);
                }
                break;
            case R.id.button_more:
                //更多
                showItemMenu(position);
                break;
        }
    }

    /**
     * Opens the shared name dialog for renaming selectedFile, with its current name filled in, or
     * for creating a folder with an empty input. Its confirm button comes back to onClick as
     * determine_button.
     */
    private void showFolderNameDialog(boolean isRename) {
        renaming = isRename;
        if (inputDialog == null) {
            inputDialog = new EditTextDialog(this, this);
        }

        inputDialog.show();

        if (isRename) {
            inputDialog.setTitleText("重命名");
            inputDialog.setInputText(selectedFile.getName());
            inputDialog.setInputHint("输入名称");
            inputDialog.setConfirmText("确定");
        } else {
            inputDialog.setTitleText("新建文件夹");
            inputDialog.setInputHint("输入文件夹名称");
            inputDialog.setInputText("");
            inputDialog.setConfirmText("创建");
        }
    }

    /**
     * EventBus handler on the main thread for events posted by this or other instances and by the
     * download service.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KeyValuePair event) {
        switch (event.getKey()) {
            case "updataCloudFile":
                // Picker instances close on a refresh event, so a successful move closes the whole
                // chain of picker screens; normal screens reload instead.
                if (editFolderList != null && editFolderList.size() > 0) {
                    finish();
                } else {
                    customView.autoRefresh();
                }
                break;
            // Matches the task id against each loaded entry and copies its finished amount and
            // status onto the row.
            case "downloadProgressUpdate":
                TaskBean task = (TaskBean) event.getValue();
                for (CloudFileBean file : folderAdapter.getData()) {
                    if (file.getId().equals(task.getId())) {
                        file.setDownloadProgress(task.getFinished());
                        file.setStatus(task.getStatus());
                        folderAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object o, String reqUrl) {
        LoadingDialog.dismissLoading();
        switch (reqUrl) {
            case "file/folder/addFolder":
                ToastUtils.showToast(this, "文件夹创建成功");
                customView.autoRefresh();
                break;
            case "file/folder/listFolders":
                customView.finishLoadMore();
                ListFoldersResp folderList = (ListFoldersResp) o;
                // A reload drops any selection, since the selected objects no longer match the new
                // list.
                folderAdapter.selectedFiles.clear();
                updateSelectionState();
                if (folderList != null) {
                    // A null response changes nothing; an empty one shows the empty view instead
                    // of the list.
                    if (folderList.getData().size() > 0) {
                        tvSelect.setVisibility(View.VISIBLE);
                        folderAdapter.setList(folderList.getData());
                    } else {
                        showEmptyState();
                    }
                }
                break;
            case "file/folder/renameFolder":
                selectedFile.setName(newName);
                folderAdapter.notifyDataSetChanged();
                break;
            // Pinning reloads the whole list rather than patching the one entry.
            case "file/folder/updateStickStatus":
                customView.autoRefresh();
                break;
            case "file/folder/batchDeleteFolder":
                ToastUtils.showToast(this, "删除成功");
                // Removes each selected entry from the loaded data, then clears the selection; the
                // entries are matched by object, since they came from this adapter.
                for (CloudFileBean file : folderAdapter.selectedFiles) {
                    folderAdapter.getData().remove(file);
                }
                folderAdapter.selectedFiles.clear();
                folderAdapter.notifyDataSetChanged();

                // This instance is registered too, so unless it is a picker it also reloads itself
                // on this event.
                EventBus.getDefault().post(new KeyValuePair("updataCloudFile", true));
                updateSelectEntry();
                if (folderAdapter.getData().size() == 0) {
                    showEmptyState();
                }

                break;
            case "file/folder/deleteFolder":
                ToastUtils.showToast(this, "删除成功");
                folderAdapter.getData().remove(selectedFile);
                folderAdapter.notifyDataSetChanged();

                updateSelectEntry();
                if (folderAdapter.getData().size() == 0) {
                    showEmptyState();
                }
                break;
            // The request was sent with the old status, so on success the local flag is flipped: 0
            // becomes 1 and anything else becomes 0. Then another refresh event is posted for the
            // desktop.
            case "file/folder/updateDesktopStatus":
                if (selectedFile.getDesktopStatus() == 0) {
                    ToastUtils.showToast(this, "已添加桌面");
                    selectedFile.setDesktopStatus(1);
                } else {
                    ToastUtils.showToast(this, "已移除桌面");
                    selectedFile.setDesktopStatus(0);
                }
                folderAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new KeyValuePair("updataDesktop", "updataDesktop"));
                break;
            // Response to the detail request sent after storage permission is granted in
            // handleItemClick; its data is the download url.
            case "file/folder/getFileDetail":
                LoadingDialog.dismissLoading();
                CloudDownloadFileResp resp = (CloudDownloadFileResp) o;
                if (resp == null || StringUtils.isEmpty(resp.getData())) {
                    ToastUtils.showToast(this, "获取下载地址失败");
                } else {
                    ToastUtils.showToast(this, "开始下载");
                    startFileDownload(resp.getData());
                }
                break;
            case "file/folder/batchMoveFolder":
                ToastUtils.showToast(this, "移动成功");
                // The picker receives this event as well and, having a non-empty move list, closes
                // itself.
                EventBus.getDefault().post(new KeyValuePair("updataCloudFile", true));
                customView.autoRefresh();
                break;
            // Bind check for the WeChat import: if bound, the mini program opens; otherwise,
            // including a null response or data, the bind dialog is shown.
            case "cas/user/queryBindInfo":
                ThridInfoResp resp1 = (ThridInfoResp) o;
                if (resp1 != null && resp1.getData() != null && resp1.getData().isWechatThird()) {
                    initTitleBar();
                } else {
                    initTitleViews();
                }
                break;
            // After a successful bind, the import continues straight into the mini program.
            case "cas/user/bindThird":
                ToastUtils.showToast(this, "绑定成功");
                initTitleBar();
                break;
        }
    }

    /**
     * After deletions, hides the select button and leaves edit mode once the folder is empty; at
     * the root nothing changes. A folder with entries left keeps the select button visible.
     */
    private void updateSelectEntry() {
        if ("0".equals(parentId)) return;
        if (folderAdapter.getData().size() > 0) {
            tvSelect.setVisibility(View.VISIBLE);
        } else {
            tvSelect.setText("选择");
            tvSelect.setVisibility(View.GONE);
            editMode = false;
            folderAdapter.setEditMode(false);
            updateSelectionState();

            llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Object o, String reqUrl) {
        LoadingDialog.dismissLoading();
        customView.finishRefresh();
        customView.finishLoadMore();
        // The failure payload must be an ApiException; any other type would fail this cast.
        ApiException ex = (ApiException) o;
        switch (reqUrl) {
            case "cas/user/bindThird":
                // Either of these two error codes on bind leads to the offer to switch to a WeChat
                // login; any other code just shows its message.
                if ("411042".equals(ex.getEcode()) || "411038".equals(ex.getEcode())) {
                    showSwitchAccountDialog();
                } else {
                    ToastUtils.showToast(CloudFileManagementActivity.this, ex.getEmsg());
                }
                break;
            default:
                ToastUtils.showToast(this, ex.getEmsg());
                break;
        }
    }

    /**
     * Offers to sign in with the WeChat account instead and opens the other-login screen with "0"
     * when confirmed.
     */
    private void showSwitchAccountDialog() {
        ConfirmDialog mRenameDialog = new ConfirmDialog(this);
        mRenameDialog.setTitleText("切换微信账号");
        mRenameDialog.setMessageText("该微信账号已存在，绑定失败，是否切换到微信账号登录");
        mRenameDialog.setConfirmButton("切换微信账号", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRenameDialog.dismiss();
                OtherLoginActivity.start(CloudFileManagementActivity.this, "0");
            }
        });
        mRenameDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_add_file:
                showAddFileDialog();
                break;
            case R.id.ll_new_folder:
                if (addFileDialog != null) {
                    addFileDialog.dismiss();
                }
                showFolderNameDialog(false);
                break;
            // Sends the entry's current desktop status; the success handler flips it locally.
            case R.id.tv_add_desktop:
                if (selectedFile != null) {
                    folderMenuDialog.dismiss();
                    LoadingDialog.showLoading(this, "", true);
                    HttpClientUtils.updateDesktopStatus(selectedFile.getId(), selectedFile.getDesktopStatus(), this);
                }
                break;
            case R.id.tv_rename:
                folderMenuDialog.dismiss();
                showFolderNameDialog(true);
                break;
            case R.id.tv_folder_move:
                if (selectedFile != null) {
                    folderMenuDialog.dismiss();
                    List<CloudFileBean> fileList = new ArrayList<>();
                    fileList.add(selectedFile);
                    launchFolder(this, "0", "云文件", false, fileList);
                }
                break;
            case R.id.ll_local:
                addFileDialog.dismiss();
                LocalDocumentActivity.start(this, parentId);
                break;
            case R.id.ll_wechat:
                addFileDialog.dismiss();
                onWechatOptionClick();
                break;
            // Confirm of the name dialog: blank input is rejected and the dialog stays open, and a
            // rename to the same name is refused. Otherwise the dialog closes after the rename or
            // create request is sent.
            case R.id.determine_button:
                if (inputDialog != null && !StringUtils.isEmpty(inputDialog.getInputText())) {
                    newName = inputDialog.getInputText();
                    if (renaming) {
                        if (newName.equals(selectedFile.getName())) {
                            ToastUtils.showToast(CloudFileManagementActivity.this, "请输入新名称");
                            return;
                        }
                        LoadingDialog.showLoading(this, "", true);
                        HttpClientUtils.renameFolder(selectedFile.getId(), newName, selectedFile.getType(), this);
                    } else {
                        LoadingDialog.showLoading(this, "", true);
                        HttpClientUtils.addFolder(newName, parentId, this);
                    }
                    inputDialog.dismiss();
                } else {
                    ToastUtils.showToast(CloudFileManagementActivity.this, "请输入内容");
                }
                break;
            case R.id.tv_set_top:
                if (selectedFile != null) {
                    folderMenuDialog.dismiss();
                    LoadingDialog.showLoading(this, "", true);
                    HttpClientUtils.updateStickStatus(selectedFile.getId(), selectedFile.getStickStatus(), this);
                }
                break;
        }
    }

    /**
     * Opens the tapped entry: type 1 opens the folder in a new instance, passing the move list
     * along, and type 2 opens a local copy or requests a download. Other types do nothing. A
     * visible masking view on the row blocks both cases.
     */
    private void handleItemClick(View v, int position) {
        try {
            selectedFile = folderAdapter.getData().get(position);
            if (selectedFile.getType() == 1) {
                if ((v.findViewById(R.id.masking)).getVisibility() == View.VISIBLE) {
                    ToastUtils.showToast(CloudFileManagementActivity.this, "正在移动的文件夹不可选");
                    return;
                }
                launchFolder(this, selectedFile.getId(), selectedFile.getName(), false, editFolderList);
            } else if (selectedFile.getType() == 2) {
                if ((v.findViewById(R.id.masking)).getVisibility() == View.VISIBLE) {
                    return;
                }
                // A local copy is looked up by file info id and entry id; only if none exists is
                // storage permission requested and the download url fetched.
                File file = FileUtils.findFirstFile(selectedFile.getFileInfoId(), selectedFile.getId());
                if (file != null && file.exists()) {
                    FileOpenUtils.openFile(this, file, "", selectedFile.getId());
                } else {
                    PermissionsUtil.requestPermission(this, new PermissionListener() {
                        @Override
                        public void permissionDenied(@NonNull String[] deniedPermissions) {
                            ToastUtils.showToast(CloudFileManagementActivity.this, "存储权限授权失败，无法完成下载");
                        }

                        @Override
                        public void permissionGranted(@NonNull String[] allPermissions) {
                            LoadingDialog.showLoading(CloudFileManagementActivity.this, "", true);
                            HttpClientUtils.getFileDetail(selectedFile.getId(), CloudFileManagementActivity.this);
                        }
                    }, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts a new instance for one folder. A null list still puts the key in the intent, and
     * initViews checks the value for null.
     */
    public static void launchFolder(Context context, String parentId, String folderName, boolean isEdit, List<CloudFileBean> folderList) {
        Intent intent = new Intent(context, CloudFileManagementActivity.class);
        intent.putExtra("parentId", parentId);
        intent.putExtra("folderName", folderName);
        intent.putExtra("isEdit", isEdit);
        // The list must be serializable to be put in the intent; ArrayList, as built by callers
        // here, is.
        intent.putExtra("folderEditDTOList", (Serializable) folderList);
        context.startActivity(intent);
    }

    /**
     * WeChat import: a session logged in through WeChat goes straight to the mini program, and any
     * other session first checks whether WeChat is bound.
     */
    private void onWechatOptionClick() {
        if ("wechat".equals(PreferenceHelper.getInstance().getString(ApiConfig.loginTypeKey))) {
            initTitleBar();
        } else {
            queryWechatBind();
        }
    }

    private void queryWechatBind() {
        LoadingDialog.showLoading(this, "", true);
        HttpClientUtils.queryBindInfo(this);
    }

    /**
     * Builds a fresh confirm dialog for either multi delete (the adapter's selection) or single
     * delete (selectedFile); the choice is captured in the confirm listener.
     */
    private void prepareDeleteDialog(boolean isMulti) {
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitleText("删除");
        if (isMulti) {
            confirmDialog.setMessageText("所选项删除后将无法找回，确定删除吗？");
        } else {
            confirmDialog.setMessageText("该文件删除后将无法找回，确定删除吗？");
        }
        confirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();

                LoadingDialog.showLoading(CloudFileManagementActivity.this, "", true);
                if (isMulti) {
                    HttpClientUtils.batchDeleteFolders(folderAdapter.selectedFiles, CloudFileManagementActivity.this);
                } else {
                    HttpClientUtils.deleteFolder(selectedFile.getId(), selectedFile.getType(), CloudFileManagementActivity.this);
                }
            }
        });
    }

    /**
     * Clears the loaded data and sets the empty view. Picker and edit modes get a plain no-data
     * layout; normal browsing gets an empty-state layout whose add button opens the add-file
     * dialog via onClick.
     */
    private void showEmptyState() {
        folderAdapter.getData().clear();
        folderAdapter.notifyDataSetChanged();
        if ((editFolderList != null && editFolderList.size() > 0) || editMode) {
            folderAdapter.setEmptyView(R.layout.layout_no_data);
            if (folderAdapter.getEmptyLayout() != null) {
                folderAdapter.getEmptyLayout().findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
            }
        } else {
            folderAdapter.setEmptyView(R.layout.cloud_file_empty_state_view);
            if (folderAdapter.getEmptyLayout() != null) {
                folderAdapter.getEmptyLayout().findViewById(R.id.image_add_file).setOnClickListener(this);
            }
        }
    }

    /**
     * Creates the add-file dialog once, with this activity receiving its option clicks (new
     * folder, local file, WeChat).
     */
    private void showAddFileDialog() {
        if (addFileDialog == null) {
            addFileDialog = new AddFileDialog(this, this);
        }
        addFileDialog.show();
    }

    /**
     * Result of WeChat authorization started in startWechatAuthorize. Success sends the bind
     * request, while an error or cancel closes loading and shows a long toast.
     */
    UMAuthListener wechatAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Reads the id and token under the keys "uid" and "accessToken" from the SDK's result
            // map and sends them as the WeChat bind.
            String openId = map.get("uid");
            String accessToken = map.get("accessToken");

            LoadingDialog.showLoading(CloudFileManagementActivity.this, "", true);
            HttpClientUtils.bindThird(openId, accessToken, "wechat", CloudFileManagementActivity.this);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            LoadingDialog.dismissLoading();
            Toast.makeText(CloudFileManagementActivity.this, "绑定失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            LoadingDialog.dismissLoading();
            Toast.makeText(CloudFileManagementActivity.this, "取消绑定", Toast.LENGTH_LONG).show();
        }
    };
}
