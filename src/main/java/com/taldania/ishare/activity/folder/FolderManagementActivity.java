/*
 * Shows one folder's subfolders and files, loaded page by page from the server, and reuses the
 * same screen for managing, moving, copying, extended moving and choosing an upload target,
 * depending on the status extra. onCreate reads the status, folderId and carried ids from the
 * intent. initTitleViews then wires the two list adapters and the paged loader, which call
 * HttpClientUtils. Every request reports back through onSuccess or onFailure, keyed by a tag
 * string. Selections live in the adapters' selectedIds lists, which the delete, copy, move and
 * select-all actions read. Move, copy and upload instances register in
 * MyApplication.folderActivities so a finished or cancelled operation can close the whole chain.
 */
package com.taldania.ishare.activity.folder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.MyApplication;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.activity.TaskService;
import com.taldania.ishare.adapter.FolderAdapter;
import com.taldania.ishare.adapter.FolderFileAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.FolderBean;
import com.taldania.ishare.retrofit.bean.model.FolderFileBean;
import com.taldania.ishare.retrofit.bean.model.ShareInfoBean;
import com.taldania.ishare.retrofit.bean.response.FolderDetailsResp;
import com.taldania.ishare.retrofit.bean.response.NewFolderResp;
import com.taldania.ishare.retrofit.bean.response.ShareInfoResp;
import com.taldania.ishare.utils.ApkInstaller;
import com.taldania.ishare.utils.KeyboardUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.ConfirmDialog;
import com.taldania.ishare.widget.CustomListview;
import com.taldania.ishare.widget.LoadingDialog;
import com.taldania.ishare.widget.ShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FolderManagementActivity extends BaseActivity implements Callback, FolderAdapter.FolderActionListener {
    /**
     * Folder being shown; stays "0" when no folderId extra arrives. onCreate and
     * refreshSelectionBar treat "0" specially: it shows the upload header in status 5, disables
     * move-to in statuses 2 and 4, and hides the bottom bar in status 3.
     */
    private String folderId = "0";

    //文件夹名称
    private String folderName;

    //actionSheetDialog
    private Dialog operatingDialog;

    //是否可编辑
    private boolean selectMode = false;

    //分享dialog
    private ShareDialog shareDialog;

    //分享内容
    private ShareInfoBean shareInfo;
    /**
     * 1-based page of folder details last requested. The reload listener resets it to 1 and the
     * load-more listener increments it. onSuccess replaces the lists on page 1 and handles later
     * pages separately.
     */
    private int pageIndex = 1;

    /**
     * Backing lists for the two adapters. Page 1 of onSuccess replaces these references with the
     * server's lists, so they are passed back through setFolders/setFiles after every load.
     */
    private List<FolderBean> folders = new ArrayList<>();
    private List<FolderFileBean> files = new ArrayList<>();
    private FolderAdapter folderAdapter;
    private FolderFileAdapter fileAdapter;
    /**
     * Payload of the most recent folderDetail response; read only inside onSuccess for the page
     * just received.
     */
    private FolderBean currentFolder;
    @BindView(R.id.image)
    LinearLayout image;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.ll_select_add)
    LinearLayout llSelectAdd;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iamge_black)
    ImageView iamgeBlack;
    @BindView(R.id.image_add_folder)
    ImageView imageAddFolder;
    @BindView(R.id.tv_folder_name)
    TextView tvFolderName;
    @BindView(R.id.lv_folder)
    CustomListview lvFolder;

    @BindView(R.id.lv_folder_file)
    CustomListview lvFolderFile;

    //新建文件夹
    private ConfirmDialog newFolderDialog;

    @BindView(R.id.ll_new_folder)
    LinearLayout llNewFolder;

    @BindView(R.id.custom_view)
    SmartRefreshLayout customView;

    @BindView(R.id.tv_footer)
    TextView tvFooter;

    //新建文件名
    private String newFolderName;
    /**
     * Built once in showDeleteDialog and reused. Its confirm reads the adapters' selections at
     * click time, not when it was built.
     */
    private ConfirmDialog deleteDialog;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.ll_delete)
    LinearLayout llDelete;

    @BindView(R.id.ll_copy)
    LinearLayout llCopy;

    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;

    @BindView(R.id.rl_copy_mobile)
    RelativeLayout rlCopyMobile;

    @BindView(R.id.tv_copy_mobile)
    TextView tvCopyMobile;

    @BindView(R.id.rl_select_operating)
    RelativeLayout rlSelectOperating;

    @BindView(R.id.fragment_document_rl_muupload)
    RelativeLayout fragmentDocumentRlMuupload;

    //0：一般管理，1：管理状态，2：移动文件，3：复制文件，4：扩展移动文件，5：扩展上传文件
    private int status = 0;
    //复制或移动文件夹id
    private ArrayList<String> folderIds;

    //复制或移动文件id
    private ArrayList<String> fileIds;

    //移动网络上传提示
    private ConfirmDialog mobileWarningDialog;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.image_delete)
    ImageView imageDelete;

    @BindView(R.id.image_copy)
    ImageView imageCopy;

    @BindView(R.id.image_mobile)
    ImageView imageMobile;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.tv_copy)
    TextView tvCopy;

    @BindView(R.id.image_error)
    ImageView imageError;

    @BindView(R.id.image_check_all)
    ImageView imageCheckAll;

    /**
     * Tracks the select-all checkbox. image_check_all toggles it, and initBackButton recomputes it
     * after each single-item toggle so it matches the real selection count.
     */
    private boolean allChecked = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_management);
        ButterKnife.bind(this);
        // A missing extra yields 0, the plain management view.
        status = getIntent().getIntExtra("status", 0);
        // Every non-zero status hides the back arrow; tv_select then acts as the cancel button for
        // that mode.
        if (status == 1 || status == 2 || status == 3 || status == 4 || status == 5) {
            iamgeBlack.setVisibility(View.GONE);
            if (status == 2 || status == 3 || status == 4 || status == 5) {
                // Only the move, copy and upload flows join the shared list, so one call can later
                // finish all of them; a status 1 instance closes with its own finish() only.
                MyApplication.folderActivities.add(this);
            }
            // Selected ids travel in the intent so each nested instance can pass them to the final
            // server call or to the next child it opens.
            if (getIntent().hasExtra("fids")) {
                fileIds = getIntent().getStringExtra("fids") != null ? new ArrayList<>(Arrays.asList(getIntent().getStringExtra("fids").split(","))) : getIntent().getStringArrayListExtra("fids");
            }
            if (getIntent().hasExtra("folderIds")) {
                folderIds = getIntent().getStringExtra("folderIds") != null ? new ArrayList<>(Arrays.asList(getIntent().getStringExtra("folderIds").split(","))) : getIntent().getStringArrayListExtra("folderIds");
            }
        }
        // Without this extra the instance shows the root folder "0" under the default title.
        if (getIntent().hasExtra("folderId")) {
            folderId = getIntent().getStringExtra("folderId");
            folderName = getIntent().getStringExtra("folderName");
        }
        // The batch-upload header appears only in upload mode (5) at the root folder.
        if (status == 5 && "0".equals(folderId)) {
            fragmentDocumentRlMuupload.setVisibility(View.VISIBLE);
        } else {
            fragmentDocumentRlMuupload.setVisibility(View.GONE);
        }
        initTitleViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the instance from the shared list for these modes, so later loops over
        // folderActivities skip it.
        if (status == 2 || status == 3 || status == 4 || status == 5) {
            MyApplication.folderActivities.remove(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MyApplication.isAppActive works as a one-shot flag here. In a management view (status 0
        // or 1), deleteSelected runs on both adapters and the flag is cleared, so it acts once.
        if ((status == 0 || status == 1) && MyApplication.isAppActive) {
            folderAdapter.deleteSelected();
            fileAdapter.deleteSelected();
            MyApplication.isAppActive = false;
        }
    }

    //初始化view
    private void initTitleViews() {
        // Delete, copy and move stay disabled until initBackButton sees at least one selected
        // item.
        llDelete.setEnabled(false);
        llCopy.setEnabled(false);
        llMobile.setEnabled(false);
        tvFolderName.setText(StringUtils.isEmpty(folderName) ? "文件夹管理" : folderName);
        //初始化文件夹
        folderAdapter = new FolderAdapter(this, folders, folderId, status, this);
        folderAdapter.setActivity(this);
        lvFolder.setAdapter(folderAdapter);

        //初始化文件
        fileAdapter = new FolderFileAdapter(this, files, folderId);
        fileAdapter.setActivity(this);
        lvFolderFile.setAdapter(fileAdapter);
        lvFolder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside select mode, a tap opens the folder by starting a new instance of this
                // activity. It keeps the same status and the carried ids, so move, copy and upload
                // flows stack one instance per level.
                if (!selectMode) {
                    //复制或移动文件夹状态下
                    if (folderIds != null && folderIds.contains(folders.get(position).getId()) && (status == 2 || status == 3)) {
                        ToastUtils.showToast(FolderManagementActivity.this, "不能将文件移动或复制到自身或其子文件夹下");
                    } else {
                        startActivity(new Intent(FolderManagementActivity.this, FolderManagementActivity.class)
                                .putExtra("folderName", folders.get(position).getName())
                                .putExtra("folderId", folders.get(position).getId())
                                .putExtra("status", status)
                                .putStringArrayListExtra("folderIds", folderIds)
                                .putStringArrayListExtra("fids", fileIds));
                    }
                } else {
                    // In select mode, a tap toggles the folder id in the adapter's selection. The
                    // list then redraws and initBackButton updates the bottom bar and select-all
                    // box.
                    if (folderAdapter.selectedIds.contains(folders.get(position).getId())) {
                        folderAdapter.selectedIds.remove(folders.get(position).getId());
                    } else {
                        folderAdapter.selectedIds.add(folders.get(position).getId());
                    }
                    folderAdapter.notifyDataSetChanged();
                    initBackButton();
                }

            }
        });
        lvFolderFile.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The share/delete sheet opens only outside select mode. Returning true consumes
                // the long press, so the click listener below does not also fire for it.
                if (!selectMode) {
                    showFileOperatingDialog(position);
                }
                return true;
            }
        });
        lvFolderFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside select mode, the file opens in the document details screen by its fileId
                // and name. Selection, by contrast, is keyed on getId().
                if (!selectMode) {
                    Intent intent = new Intent(FolderManagementActivity.this, DocumentDetailsActivity.class);
                    intent.putExtra("fName", files.get(position).getFileName());
                    intent.putExtra("fid", files.get(position).getFileId());
                    startActivity(intent);
                } else {
                    if (fileAdapter.selectedIds.contains(files.get(position).getId())) {
                        fileAdapter.selectedIds.remove(files.get(position).getId());
                    } else {
                        fileAdapter.selectedIds.add(files.get(position).getId());
                    }
                    fileAdapter.notifyDataSetChanged();
                    initBackButton();
                }
            }
        });
        // Only the plain view sets its non-select UI here; other statuses are set up by
        // refreshSelectionBar once each page arrives.
        if (status == 0) {
            selectMode = false;
            imageAddFolder.setVisibility(View.VISIBLE);
            tvSelect.setText("选择");
            folderAdapter.setEditMode(selectMode);
            fileAdapter.setEditMode(selectMode);
            llBottom.setVisibility(View.GONE);
        }
        // This listener restarts from page 1, calls r(true) on the layout and hides the
        // end-of-list footer before requesting the folder details. The response arrives in
        // onSuccess under the content/folderDetail tag.
        customView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                customView.setEnableLoadMore(true);
                tvFooter.setVisibility(View.GONE);
                HttpClientUtils.getFolderDetails(folderId, pageIndex, FolderManagementActivity.this);
            }
        });

        // This listener increments pageIndex before the request, so the first call after the
        // initial load asks for page 2.
        customView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                HttpClientUtils.getFolderDetails(folderId, pageIndex, FolderManagementActivity.this);
            }
        });
        customView.autoRefresh();
    }

    /**
     * Bound through a raw resource id; calls the same autoRefresh() on the refresh layout that ends
     * initTitleViews.
     */
    @OnClick(2131296688)
    public void onViewClicked() {
        customView.autoRefresh();
    }

    @OnClick({R.id.iamge_black, R.id.image_add_folder, R.id.ll_new_folder, R.id.tv_select, R.id.ll_delete, R.id.ll_mobile, R.id.ll_copy, R.id.tv_copy_mobile, R.id.image_check_all})
    public void onViewClicked(View view) {
        // Dispatches every toolbar and bottom-bar click by view id; which branch means what also
        // depends on status.
        switch (view.getId()) {
            //新建文件夹
            case R.id.ll_new_folder:
                // The create-folder dialog opens with an emptied field. The keyboard is requested
                // 300 ms later; because the Timer task runs on a background thread, runOnUiThread
                // is needed to touch the edit text.
                if (newFolderDialog == null) {
                    initNewFolderDialog();
                }
                newFolderDialog.editText.setText("");
                newFolderDialog.show();
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                KeyboardUtils.showKeyboard(newFolderDialog.editText);
                            }
                        });
                    }
                }, 300);
                break;
            case R.id.image_check_all:
                // Both selections are cleared first. Checking therefore refills them with every id
                // currently loaded, and unchecking leaves both empty. Items on pages not yet
                // loaded are not included.
                folderAdapter.selectedIds.clear();
                fileAdapter.selectedIds.clear();
                //全选
                if (!allChecked) {
                    allChecked = true;
                    imageCheckAll.setImageResource(R.drawable.pay_selected);
                    //选中所有文件夹
                    for (int i = 0; i < folders.size(); i++) {
                        folderAdapter.selectedIds.add(folders.get(i).getId());
                    }
                    //选中所有文件
                    for (int i = 0; i < files.size(); i++) {
                        fileAdapter.selectedIds.add(files.get(i).getId());
                    }
                } else {
                    allChecked = false;
                    //取消全选
                    imageCheckAll.setImageResource(R.drawable.pay_unselected);
                }
                folderAdapter.notifyDataSetChanged();
                fileAdapter.notifyDataSetChanged();
                initBackButton();
                break;
            //选择
            case R.id.tv_select:
                // Selections are cleared for every status. In status 0 the button toggles select
                // mode and swaps the title buttons; in status 1 it closes this screen.
                folderAdapter.selectedIds.clear();
                fileAdapter.selectedIds.clear();
                if (status == 0) {
                    if (selectMode) {
                        imageAddFolder.setVisibility(View.VISIBLE);
                        iamgeBlack.setVisibility(View.VISIBLE);
                        tvSelect.setText("选择");
                        selectMode = !selectMode;
                        folderAdapter.setEditMode(selectMode);
                        fileAdapter.setEditMode(selectMode);
                        llBottom.setVisibility(View.GONE);
                        rlSelectOperating.setVisibility(View.GONE);
                    } else {
                        imageAddFolder.setVisibility(View.GONE);
                        iamgeBlack.setVisibility(View.GONE);
                        tvSelect.setText("取消");
                        selectMode = !selectMode;
                        folderAdapter.setEditMode(selectMode);
                        fileAdapter.setEditMode(selectMode);
                        llBottom.setVisibility(View.VISIBLE);
                        rlSelectOperating.setVisibility(View.VISIBLE);
                    }
                } else if (status == 1) {
                    finish();
                } else if (status == 2 || status == 3 || status == 4 || status == 5) {
                    // In move, copy and upload modes, cancel finishes every registered instance
                    // from the last index to the first, closing the whole chain.
                    for (int i = MyApplication.folderActivities.size() - 1; i > -1; i--) {
                        MyApplication.folderActivities.get(i).finish();
                    }
                }
                break;
            // This action button picks the server call by status and always targets the current
            // folderId. Success arrives as content/folderMove, content/folderExtMove or
            // content/folderCopy, and each closes the chain.
            case R.id.tv_copy_mobile:
                //移动到
                if (status == 2) {
                    LoadingDialog.showLoading(this, "正在移动...", true);
                    //移动文件夹内容
                    HttpClientUtils.moveFolderContents(folderId, folderIds, fileIds, this);
                }
                //移动到
                if (status == 4) {
                    LoadingDialog.showLoading(this, "正在移动...", true);
                    //移动文件夹内容
                    HttpClientUtils.extMoveFolderContents(folderId, fileIds, this);
                }
                //复制到
                if (status == 3) {
                    LoadingDialog.showLoading(this, "正在复制...", true);
                    //复制文件夹内容
                    HttpClientUtils.copyFolderContents(folderId, folderIds, fileIds, this);
                }
                //上传
                if (status == 5) {
                    // Upload starts TaskService with this folder's name and id. On a non-Wi-Fi
                    // connection the user must first confirm in a dialog, which is built once and
                    // reused.
                    if (!ApkInstaller.isWifi(this)) {
                        if (mobileWarningDialog == null) {
                            mobileWarningDialog = new ConfirmDialog(this);
                            mobileWarningDialog.setTitleText("温馨提示");
                            mobileWarningDialog.setMessage("当前为移动网络，确定要继续上传吗？");
                            mobileWarningDialog.setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mobileWarningDialog.dismiss();
                                }
                            });
                            mobileWarningDialog.setConfirmButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(FolderManagementActivity.this, TaskService.class);
                                    intent.putExtra("folderName", folderName);
                                    intent.putExtra("folderId", folderId);
                                    startService(intent);
                                    ToastUtils.showToast(FolderManagementActivity.this, "已添加到上传任务中");
                                    // Same outcome as the Wi-Fi branch below: service started,
                                    // toast shown, and every registered instance finished
                                    // last-to-first.
                                    for (int index = MyApplication.folderActivities.size() - 1; index > -1; index--) {
                                        MyApplication.folderActivities.get(index).finish();
                                    }
                                }
                            });
                        }
                        mobileWarningDialog.show();
                    } else {
                        Intent intent = new Intent(this, TaskService.class);
                        intent.putExtra("folderName", folderName);
                        intent.putExtra("folderId", folderId);
                        startService(intent);
                        ToastUtils.showToast(this, "已添加到上传任务中");
                        for (int index = MyApplication.folderActivities.size() - 1; index > -1; index--) {
                            MyApplication.folderActivities.get(index).finish();
                        }
                    }
                }
                break;
            //删除
            case R.id.ll_delete:
                // Deletes whatever the two adapters currently have selected, after confirmation.
                showDeleteDialog();
                break;
            //复制
            case R.id.ll_copy:
                // Copy and move open a new instance with no folderId extra, so the target picker
                // starts at root "0", in status 3 or 2. The selections go along as Serializable
                // extras; an empty one is left out and arrives as null in the child.
                Intent intent = new Intent(this, FolderManagementActivity.class);
                intent.putExtra("status", 3);
                if (folderAdapter.selectedIds.size() > 0) {
                    intent.putExtra("folderIds", (Serializable) folderAdapter.selectedIds);
                }
                if (fileAdapter.selectedIds.size() > 0) {
                    intent.putExtra("fids", (Serializable) fileAdapter.selectedIds);
                }
                startActivity(intent);
                break;
            //移动
            case R.id.ll_mobile:
                Intent intent1 = new Intent(this, FolderManagementActivity.class);
                intent1.putExtra("status", 2);
                if (folderAdapter.selectedIds.size() > 0) {
                    intent1.putExtra("folderIds", (Serializable) folderAdapter.selectedIds);
                }
                if (fileAdapter.selectedIds.size() > 0) {
                    intent1.putExtra("fids", (Serializable) fileAdapter.selectedIds);
                }
                startActivity(intent1);
                break;
            //返回按钮
            case R.id.iamge_black:
                // Only reachable when the arrow is visible, which onCreate limits to status 0.
                finish();
                break;
            //新建文件夹
            case R.id.image_add_folder:
                // Same create-folder path as ll_new_folder above, including the delayed keyboard.
                if (newFolderDialog == null) {
                    initNewFolderDialog();
                }
                newFolderDialog.editText.setText("");
                newFolderDialog.show();
                Timer timer1 = new Timer();
                timer1.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer1.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                KeyboardUtils.showKeyboard(newFolderDialog.editText);
                            }
                        });
                    }
                }, 300);
                break;
            default:
                break;
        }
    }

    //新建文件夹dialog
    private void initNewFolderDialog() {

        // Built once and reused. Confirm trims the name: empty input only shows a toast, and
        // otherwise the dialog closes, the loading overlay shows, and the folder is requested
        // under folderId. onSuccess then inserts it under the content/saveUserFolder tag.
        newFolderDialog = new ConfirmDialog(this);
        newFolderDialog.setTitleText("新建文件夹");
        newFolderDialog.editText.setVisibility(View.VISIBLE);
        newFolderDialog.editText.setHint("输入文件夹名称");
        newFolderDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newFolderDialog.dismiss();
            }
        });
        newFolderDialog.setConfirmButton("创建", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newFolderName = newFolderDialog.editText.getText().toString().trim();
                if (!StringUtils.isEmpty(newFolderName)) {
                    newFolderDialog.dismiss();
                    LoadingDialog.showLoading(FolderManagementActivity.this, "正在创建...", true);
                    HttpClientUtils.saveUserFolder(newFolderName, folderId, FolderManagementActivity.this);
                } else {
                    ToastUtils.showToast(FolderManagementActivity.this, "请输入文件名称");
                }
            }
        });
    }

    /**
     * 删除文件夹或文件 dialog
     */
    private void showDeleteDialog() {
        // Confirm sends the current selections from both adapters to deleteFolderContents, and the
        // content/folderDel success path then updates the lists. Because the listener reads
        // selectedIds at click time, the long-press delete works by adding that file's id before
        // showing this dialog.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(this);
            deleteDialog.setTitleText("温馨提示");
            deleteDialog.setMessage("确定删除选中的内容吗?");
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
                    LoadingDialog.showLoading(FolderManagementActivity.this, "正在删除", true);
                    HttpClientUtils.deleteFolderContents(folderId, folderAdapter.selectedIds, fileAdapter.selectedIds, FolderManagementActivity.this);
                }
            });
        }
        deleteDialog.show();
    }

    @Override
    public void onBackPressed() {
        // In the plain view with select mode on, back leaves select mode and restores the title
        // buttons instead of closing the screen.
        if (status == 0 && selectMode) {
            imageAddFolder.setVisibility(View.VISIBLE);
            iamgeBlack.setVisibility(View.VISIBLE);
            tvSelect.setText("选择");
            selectMode = !selectMode;
            folderAdapter.setEditMode(selectMode);
            fileAdapter.setEditMode(selectMode);
            llBottom.setVisibility(View.GONE);
            rlSelectOperating.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    //网络回调
    @Override
    public void onSuccess(Object result, String tag) {
        // Every response first dismisses the loading overlay; the tag then names the endpoint that
        // answered.
        LoadingDialog.dismissLoading();
        switch (tag) {
            case "content/folderDetail":
                // Calls finishRefresh() and finishLoadMore() on the refresh layout, the same pair
                // onFailure calls, then shows the content area before checking for an empty folder.
                customView.finishRefresh();
                customView.finishLoadMore();
                currentFolder = ((FolderDetailsResp) result).getData();
                llSelectAdd.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
                tvSelect.setVisibility(View.VISIBLE);
                // Page 1 replaces both lists. An empty folder switches to the no-data view, except
                // in upload mode (5).
                if (pageIndex == 1) {
                    folders = currentFolder.getFolderList();
                    files = currentFolder.getFolderFileList();
                    if (currentFolder.getFolderList().size() == 0 && currentFolder.getFolderFileList().size() == 0 && status != 5) {
                        llNoData.setVisibility(View.VISIBLE);
                        llContent.setVisibility(View.GONE);
                        tvSelect.setVisibility(View.GONE);
                    }
                } else {
                    // Every mode appends a later page when it holds folders or files; otherwise
                    // r(false) is called and the footer is shown.
                    if (currentFolder.getFolderList().size() != 0 || currentFolder.getFolderFileList().size() != 0) {
                        folders.addAll(currentFolder.getFolderList());
                        files.addAll(currentFolder.getFolderFileList());
                    } else {
                        customView.setEnableLoadMore(false);
                        tvFooter.setVisibility(View.VISIBLE);
                    }
                }
                // The lists go back to the adapters after every page because page 1 replaced the
                // list objects. refreshSelectionBar then applies the per-status bar.
                folderAdapter.setFolders(folders);
                fileAdapter.setFiles(files);
                refreshSelectionBar();
                break;
            //新建文件夹
            case "content/saveUserFolder":
                // The new folder is inserted at the top, and any empty-state view gives way to the
                // content view so the first folder in an empty parent appears.
                NewFolderResp newFolder = (NewFolderResp) result;
                ToastUtils.showToast(this, "文件夹创建成功");
                newFolderDialog.editText.setText("");
                folders.add(0, newFolder.getData());
                folderAdapter.setFolders(folders);
                llContent.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
                tvSelect.setVisibility(View.VISIBLE);
                break;
            //重命名文件夹
            case "content/folderRename":
                ToastUtils.showToast(this, "文件夹已重命名");
                // The adapter is updated through applyRename only once the server accepts the
                // rename that renameFolder sent.
                folderAdapter.applyRename();
                break;
            //删除文件夹
            case "content/folderDel":
                ToastUtils.showToast(this, "删除成功");
                // deleteSelected runs on both adapters before the emptiness check on this
                // activity's lists decides whether the no-data view appears.
                folderAdapter.deleteSelected();
                fileAdapter.deleteSelected();
                if (folders.size() == 0 && files.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.GONE);
                    tvSelect.setVisibility(View.GONE);
                }
                break;
            case "app/getShareInfo":
                // Keeps the payload in shareInfo, which showShareDialog reads when it builds the
                // dialog.
                shareInfo = ((ShareInfoResp) result).getData();
                shareDialog = null;
                showShareDialog(shareInfo);
                break;
            //复制文件夹
            case "content/folderCopy":
                ToastUtils.showToast(this, "复制成功");
                // Success closes every registered move, copy and upload instance, last first. The
                // status 0 or 1 screen that launched the flow is not registered, so it stays open.
                for (int index = MyApplication.folderActivities.size() - 1; index > -1; index--) {
                    MyApplication.folderActivities.get(index).finish();
                }
                break;
            //移动文件夹
            case "content/folderMove":
            case "content/folderExtMove":
                // Both move variants share one success path that closes the registered chain.
                ToastUtils.showToast(this, "移动成功");
                for (int index = MyApplication.folderActivities.size() - 1; index > -1; index--) {
                    MyApplication.folderActivities.get(index).finish();
                }
                break;
            default:
                break;
        }
    }

    //网络失败回调
    @Override
    public void onFailure(Object result, String tag) {
        // All failures share one path: the overlay is dismissed, finishRefresh() and
        // finishLoadMore() run on the refresh layout, and the ApiException message is shown. The
        // cast expects result to be an ApiException. A failed later folderDetail page also steps
        // pageIndex back.
        LoadingDialog.dismissLoading();
        customView.finishRefresh();
        customView.finishLoadMore();
        if ("content/folderDetail".equals(tag) && pageIndex > 1) {
            pageIndex--;
        }
        ToastUtils.showToast(this, ((ApiException) result).getEmsg());
    }

    @Override
    public void renameFolder(String id, String newTitle) {
        // FolderActionListener callback from a folder row. The request's result returns under the
        // content/folderRename tag.
        LoadingDialog.showLoading(this, "", true);
        HttpClientUtils.renameContentFolder(id, newTitle, this);
    }

    @Override
    public void deleteFolders(String currentId, List<String> select, List<String> selectFiles) {
        // Row-driven delete using the caller's folder id and selections; it shares the
        // content/folderDel success path with the bottom-bar delete.
        LoadingDialog.showLoading(this, "", true);
        HttpClientUtils.deleteFolderContents(currentId, select, selectFiles, this);
    }

    public void showFileOperatingDialog(int position) {
        // A new bottom sheet is built on every long press. It reuses the folder-operations layout
        // with rename hidden and the dialog_mobile entry relabelled as share.
        operatingDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_folder_operating, null);
        view.findViewById(R.id.dialog_rename).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.dialog_mobile)).setText("分享");
        view.findViewById(R.id.dialog_mobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatingDialog.dismiss();
                //分享
                LoadingDialog.showLoading(FolderManagementActivity.this, "正在加载", true);
                // Requests share info for this file; the response opens the share dialog through
                // the app/getShareInfo tag.
                HttpClientUtils.getShareInfo(files.get(position).getFileId(), files.get(position).getFileName(), FolderManagementActivity.this);
            }
        });
        view.findViewById(R.id.dialog_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatingDialog.dismiss();
                //删除
                fileAdapter.selectedIds.clear();
                fileAdapter.selectedIds.add(files.get(position).getId());
                showDeleteDialog();
            }
        });
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatingDialog.dismiss();
            }
        });
        operatingDialog.setContentView(view);
        Window dialogWindow = operatingDialog.getWindow();
        // Without a window the sheet is not styled or shown.
        if (null == dialogWindow) {
            return;
        }
        // Full screen width, content height and bottom gravity, with padding on both sides and the
        // bottom, give the action-sheet layout.
        dialogWindow.getDecorView().setPadding(30, 0, 30, 20);
        dialogWindow.setLayout(dialogWindow.getContext().getResources().getDisplayMetrics().widthPixels,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        operatingDialog.show();
    }

    //刷新删除栏选中
    public void initBackButton() {
        // Called after every selection change. With nothing selected, delete, copy and move are
        // greyed and disabled; otherwise they turn yellow and become enabled.
        if (folderAdapter.selectedIds.size() <= 0 && fileAdapter.selectedIds.size() <= 0) {
            tvDelete.setTextColor(getResources().getColor(R.color.color_999));
            tvCopy.setTextColor(getResources().getColor(R.color.color_999));
            tvMobile.setTextColor(getResources().getColor(R.color.color_999));
            imageDelete.setImageDrawable(getResources().getDrawable(R.drawable.icon_folder_delete));
            imageCopy.setImageDrawable(getResources().getDrawable(R.drawable.icon_copy));
            imageMobile.setImageDrawable(getResources().getDrawable(R.drawable.icon_mobile));
            llDelete.setEnabled(false);
            llCopy.setEnabled(false);
            llMobile.setEnabled(false);
        } else {
            tvDelete.setTextColor(getResources().getColor(R.color.yellow_general_lable));
            tvCopy.setTextColor(getResources().getColor(R.color.yellow_general_lable));
            tvMobile.setTextColor(getResources().getColor(R.color.yellow_general_lable));
            imageDelete.setImageDrawable(getResources().getDrawable(R.drawable.icon_folder_delete2));
            imageCopy.setImageDrawable(getResources().getDrawable(R.drawable.icon_copy2));
            imageMobile.setImageDrawable(getResources().getDrawable(R.drawable.icon_mobile2));
            llDelete.setEnabled(true);
            llCopy.setEnabled(true);
            llMobile.setEnabled(true);
            //如果选中了所有内容
            if ((folderAdapter.selectedIds.size() + fileAdapter.selectedIds.size()) == (folders.size() + files.size())) {
                allChecked = true;
                imageCheckAll.setImageResource(R.drawable.pay_selected);
            } else {
                allChecked = false;
                imageCheckAll.setImageResource(R.drawable.pay_unselected);
            }
        }
    }


    private void showShareDialog(ShareInfoBean shareInfo) {
        // Created from the stored shareInfo field whenever none is held; each share response
        // clears the held one.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, this.shareInfo);
        }
        shareDialog.show();
    }

    private void refreshSelectionBar() {
        // Runs after every folderDetail page to set the bar for the current status. Status 1
        // starts directly in select mode with the management bar.
        if (status == 1) {
            selectMode = true;
            imageAddFolder.setVisibility(View.GONE);
            tvSelect.setText("取消");
            folderAdapter.setEditMode(selectMode);
            fileAdapter.setEditMode(selectMode);
            llBottom.setVisibility(View.VISIBLE);
            rlSelectOperating.setVisibility(View.VISIBLE);
        } else if (status == 2 || status == 4) {
            selectMode = false;
            imageAddFolder.setVisibility(View.GONE);
            tvSelect.setText("取消");
            folderAdapter.setEditMode(selectMode);
            fileAdapter.setEditMode(selectMode);
            rlCopyMobile.setVisibility(View.VISIBLE);
            tvCopyMobile.setText("移动到");
            llBottom.setVisibility(View.VISIBLE);
            if ("0".equals(folderId)) {
                tvCopyMobile.setEnabled(false);
                tvCopyMobile.setBackgroundColor(getResources().getColor(R.color.color_999));
            } else {
                tvCopyMobile.setEnabled(true);
                tvCopyMobile.setBackgroundColor(getResources().getColor(R.color.yellow_general_lable));
            }
        } else if (status == 3) {
            selectMode = false;
            imageAddFolder.setVisibility(View.GONE);
            tvSelect.setText("取消");
            folderAdapter.setEditMode(selectMode);
            fileAdapter.setEditMode(selectMode);
            rlCopyMobile.setVisibility(View.VISIBLE);
            tvCopyMobile.setText("复制到");
            if ("0".equals(folderId)) {
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
            }
        } else if (status == 5) {
            // Upload mode keeps its button enabled and yellow at every level, root included.
            selectMode = false;
            imageAddFolder.setVisibility(View.GONE);
            tvSelect.setText("取消");
            folderAdapter.setEditMode(selectMode);
            fileAdapter.setEditMode(selectMode);
            rlCopyMobile.setVisibility(View.VISIBLE);
            tvCopyMobile.setText("上传");
            llBottom.setVisibility(View.VISIBLE);
            tvCopyMobile.setEnabled(true);
            tvCopyMobile.setBackgroundColor(getResources().getColor(R.color.yellow_general_lable));
        }
    }
}
