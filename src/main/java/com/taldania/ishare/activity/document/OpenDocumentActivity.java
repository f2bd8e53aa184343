/*
 * Shows a local document, whose path arrives as an intent extra, in an embedded TbsReaderView, and
 * falls back to QbSdk's file reader when the view cannot preview that suffix. onCreate binds the
 * views, opens the file and then asks the server for the file's details. The desktop status in
 * that reply decides whether the add-to-desktop banner is shown. Server replies for the detail,
 * add-to-desktop and other requests return through onSuccess and onFailure, which switch on the
 * request URL and dismiss the loading dialog first. A menu dialog, built once and reused, opens
 * the file externally or sends it to one of two fixed external share targets, while onResume and
 * onPause add the time spent on screen to a stored running total.
 */
package com.taldania.ishare.activity.document;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.fragment.DeskFragment;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.BasicFragmentActivity;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.retrofit.bean.response.FolderFileDetailResp;
import com.taldania.ishare.utils.FileOpenUtils2;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.LoadingDialog;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

public class OpenDocumentActivity extends BasicFragmentActivity implements TbsReaderView.ReaderCallback,
        View.OnClickListener, Callback {

    @BindView(R.id.document_info_iv_back)
    ImageView documentInfoIvBack;
    @BindView(R.id.document_info_tv_title)
    TextView documentInfoTvTitle;
    @BindView(R.id.document_info_iv_menu)
    TextView documentInfoIvMenu;
    @BindView(R.id.tbsView)
    RelativeLayout tbsView;
    /**
     * Created only when the file path is non-empty and the file exists, and stays null otherwise,
     * which is why onDestroy checks it.
     */
    private TbsReaderView readerView;
    /**
     * Scratch folder handed to the reader as tempPath; openFile creates it with a single mkdir
     * under the external storage root when it is missing.
     */
    private String tempDir = Environment.getExternalStorageDirectory() + "/"
            + "TbsReaderTemp";
    private String filePath;
    private String fileName;
    private Unbinder unbinder;
    /**
     * Wall-clock timestamps in milliseconds taken in onResume and onPause; their difference is one
     * visible span.
     */
    private long resumeTime;
    private long pauseTime;
    /**
     * Running total reloaded from preferences on each resume and written back on each pause.
     */
    private long elapsedTime;
    /**
     * Either id may be null; fetchFileDetail and the add-to-desktop button decide which one to
     * use.
     */
    private String fileId;
    private String cloudFileId;
    /**
     * Set in initReaderView before the existence check, so it may point at a missing file.
     */
    private File file;
    @BindView(R.id.ll_add_desktop)
    RelativeLayout llAddDesktop;
    /**
     * Created lazily by showMenuDialog on the first menu click and reused afterwards.
     */
    Dialog menuDialog;

    /**
     * Required by TbsReaderView.ReaderCallback; reader events are ignored.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    private void openFile(String filePath, String fileName) {

        // This local variable shadows the file field and refers only to the temp folder.
        File file = new File(tempDir);
        if (!file.exists()) {// 如果文件夹不存在，则创建一个
            file.mkdir();
        }

        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", filePath);
        localBundle.putString("tempPath", tempDir);
        // preOpen is asked with the suffix only, e.g. "pdf" for report.final.pdf. True means the
        // embedded view can show it, so the bundle with the file and temp paths is passed to
        // openFile.
        boolean b = readerView.preOpen(getFileSuffix(fileName), false);
        if (b) {
            readerView.openFile(localBundle);
        } else {
            // The fallback opens the file in the SDK's own reader, and any exception ends in a
            // failure toast instead of a crash.
            try {
                QbSdk.openFileReader(OpenDocumentActivity.this, filePath, null, null);
            } catch ( Exception e) {
                ToastUtils.showToast(this, "文件打开失败");
            }
        }
    }

    /**
     * Returns the text after the last dot, without the dot: "report.final.pdf" gives lastIndexOf
     * 12 and "pdf". A name with no dot such as "README", or a null or empty name, gives "", and
     * "a." also gives "".
     */
    private String getFileSuffix(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return "";
        }
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            return "";
        }
        return paramString.substring(i + 1);
    }

    /**
     * 获取文档详情
     */
    private void fetchFileDetail() {
        // Nothing is requested when both ids are empty; otherwise both are sent as they are, and
        // the reply comes back to onSuccess or onFailure under "file/folder/getFolderFileDetail".
        if (StringUtils.isEmpty(cloudFileId) && StringUtils.isEmpty(fileId)) {
            return;
        }
        HttpClientUtils.getFolderFileDetail(cloudFileId, fileId, this);
    }

    private void initReaderView() {
        // Each early return leaves readerView null and shows a toast; the activity stays open with
        // an empty reader area.
        if (StringUtils.isEmpty(filePath)) {
            ToastUtils.showToast(this, "文件地址为空，请重新操作");
            return;
        }
        file = new File(filePath);
        if (!file.exists()) {
            ToastUtils.showToast(this, "文件不存在");
            return;
        }
        // The on-disk name supplies the suffix for preOpen, while the title comes from the
        // mFileName extra with its extension stripped, so the two can differ.
        fileName = file.getName();
        documentInfoTvTitle.setText(FileUtils.stripExtension(getIntent().getStringExtra("mFileName")));
        // The activity is its own ReaderCallback, and the view is added to fill tbsView before the
        // file is opened into it.
        readerView = new TbsReaderView(this, this);
        tbsView.addView(readerView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        openFile(filePath, fileName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_document);
        // Binding has to happen before initReaderView, which writes to the title view and tbsView.
        unbinder = ButterKnife.bind(this);
        filePath = getIntent().getStringExtra("filePath");
        if (getIntent().hasExtra("fileId")) {
            fileId = getIntent().getStringExtra("fileId");
        }
        if (getIntent().hasExtra("cloudFileId")) {
            cloudFileId = getIntent().getStringExtra("cloudFileId");
        }
        initReaderView();
        // Runs even when the file could not be opened, so the banner state is still fetched.
        fetchFileDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (readerView != null) {
            readerView.onStop();
        }
        // After unbind the bound fields are null, which is why the detail reply handlers check
        // llAddDesktop for null.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds this visible span to the total and stores it under the key held in
        // DeskFragment.currentDate, e.g. a stored 60000 plus a 15000 ms visit writes 75000.
        pauseTime = System.currentTimeMillis();
        elapsedTime += pauseTime - resumeTime;
        PreferenceHelper.getInstance().putLong(DeskFragment.currentDate, elapsedTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the stored total instead of keeping the in-memory one, so time written under the
        // same key while this screen was paused is kept.
        elapsedTime = PreferenceHelper.getInstance().getLong(DeskFragment.currentDate, 0L);
        resumeTime = System.currentTimeMillis();
    }

    @OnClick({R.id.add_desktop_button, R.id.document_info_iv_back, R.id.document_info_iv_menu,R.id.img_close_add_desktop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close_add_desktop:
                llAddDesktop.setVisibility(View.GONE);
                break;
            case R.id.add_desktop_button:
                // A cloud file id takes priority: its desktop status is updated with 0, and the
                // fileId path is not tried.
                if (!StringUtils.isEmpty(cloudFileId)) {
                    LoadingDialog.showLoading(this, "", true);
                    HttpClientUtils.updateDesktopStatus(cloudFileId, 0, this);
                    return;
                }
                // Otherwise the single fileId is wrapped in a one-element list for the batch call;
                // with neither id the click does nothing and no loading dialog is shown.
                if (!StringUtils.isEmpty(fileId)) {
                    LoadingDialog.showLoading(this, "", true);
                    List<String> fileIds = new ArrayList<>();
                    fileIds.add(fileId);
                    HttpClientUtils.batchAddDesktop(fileIds, this);
                }
                break;
            case R.id.document_info_iv_back:
                finish();
                break;
            case R.id.document_info_iv_menu:
                if (menuDialog == null) {
                    showMenuDialog();
                } else {
                    menuDialog.show();
                }
                break;
        }
    }

    /**
     * 显示分享弹窗
     */
    public void showMenuDialog() {
        // Builds the bottom sheet once. menuDialog is assigned before the window check, so if the
        // window is null the first click shows nothing and later clicks call show on the stored
        // dialog.
        menuDialog = new Dialog(this, R.style.ActionSheetDialogStyle);

        View view = LayoutInflater.from(this).inflate(R.layout.open_dialog_layout, null);
        view.findViewById(R.id.dialog_send_weixin).setOnClickListener(this);
        view.findViewById(R.id.dialog_send_qq).setOnClickListener(this);
        view.findViewById(R.id.dialog_open).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);

        menuDialog.setContentView(view);

        Window dialogWindow = menuDialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        // Padding is in raw pixels. The width is set to the full screen width with WRAP_CONTENT
        // height, and bottom gravity anchors the sheet to the lower edge of the screen.
        dialogWindow.getDecorView().setPadding(30, 0, 30, 20);

        dialogWindow.setLayout(dialogWindow.getContext().getResources().getDisplayMetrics().widthPixels,
                WindowManager.LayoutParams.WRAP_CONTENT);

        dialogWindow.setGravity(Gravity.BOTTOM);

        menuDialog.show();
    }

    /**
     * Handles only the menu dialog buttons, and each option dismisses the dialog first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                menuDialog.dismiss();
                break;
            case R.id.dialog_open:
                menuDialog.dismiss();
                FileOpenUtils2.openFile(this, filePath);
                break;
            case R.id.dialog_send_qq:
                menuDialog.dismiss();
                try {
                    Uri uri = Uri.fromFile(new File(filePath));
                    ComponentName comp = new ComponentName("com.tencent.mobileqq",
                            "com.tencent.mobileqq.activity.JumpActivity");
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    if (uri == null) {
                        intent.setType("text/plain");
                    } else {
                        intent.setType("file/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, "分享");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(comp);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast(this, "分享出错，请确认是否安装QQ！若有问题请反馈！谢谢！");
                }
                break;
            case R.id.dialog_send_weixin:
                // Same sharing steps as the branch above, aimed at a different fixed external
                // component with its own error toast.
                menuDialog.dismiss();
                try {
                    Uri uri = Uri.fromFile(new File(filePath));
                    ComponentName comp = new ComponentName("com.tencent.mm",
                            "com.tencent.mm.ui.tools.ShareImgUI");
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    if (uri == null) {
                        intent.setType("text/plain");
                    } else {
                        intent.setType("file/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, "分享");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(comp);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast(this, "分享出错，请确认是否安装微信！若有问题请反馈！谢谢！");
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object response, String url) {
        LoadingDialog.dismissLoading();
        // The URL string selects which request this reply belongs to; an unlisted URL only
        // dismisses the loading dialog.
        switch (url) {
            case "file/folder/getFolderFileDetail":
                FolderFileDetailResp fileDetailResp = (FolderFileDetailResp) response;
                // The view is already null if this reply arrives after onDestroy has unbound it.
                if (llAddDesktop == null) {
                    break;
                }
                if (fileDetailResp != null && fileDetailResp.getData() != null) {
                    // A desktop status of 1 hides the add-to-desktop banner; any other value, or a
                    // reply without data, shows it.
                    if (fileDetailResp.getData().getDesktopStatus() == 1) {
                        llAddDesktop.setVisibility(View.GONE);
                    } else {
                        llAddDesktop.setVisibility(View.VISIBLE);
                    }
                } else {
                    llAddDesktop.setVisibility(View.VISIBLE);
                }
                break;
            case "file/folder/batchAddDesktop":
            case "file/folder/updateDesktopStatus":
                // Both add paths end here: the banner is hidden, and two events are posted on the
                // default EventBus for subscribers listening for the desktop and cloud file keys.
                llAddDesktop.setVisibility(View.GONE);
                ToastUtils.showToast(this, "加入成功");
                EventBus.getDefault().post(new KeyValuePair("updataDesktop", "updataDesktop"));
                EventBus.getDefault().post(new KeyValuePair("updataCloudFile", "updataCloudFile"));
                break;
            case "content/wechatUploadFile":
                ToastUtils.showToast(this, "上传成功");
                break;
        }
    }

    @Override
    public void onFailure(Object e, String url) {
        LoadingDialog.dismissLoading();
        // The error object is cast to ApiException, whose getEmsg text is shown for the listed
        // URLs.
        ApiException exception = (ApiException) e;
        switch (url) {
            case "file/folder/getFolderFileDetail":
                // A failed detail lookup leaves the banner visible, so the file can still be
                // added.
                if (llAddDesktop != null) {
                    llAddDesktop.setVisibility(View.VISIBLE);
                }
                break;
            case "file/folder/batchAddDesktop":
            case "file/folder/updateDesktopStatus":
            case "ishare-upload/fileUploadCatalog":
            case "content/wechatUploadFile":
                ToastUtils.showToast(this, exception.getEmsg());
                break;
        }
    }
}
