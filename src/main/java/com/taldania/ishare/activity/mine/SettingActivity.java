/*
 * Settings screen that shows the cache size and the version status, hides the account entries when
 * no access token is set, and turns taps into navigation, an environment picker, cache clearing,
 * an update check or logout. The update check goes out through HttpClientUtils with this activity
 * as the Callback, so the reply comes back in onSuccess or onFailure, keyed by API path. A found
 * version opens a confirm dialog, then a storage permission request, then a FileDownloader task
 * that shows progress and installs the APK when it completes. Cache clearing reports back through
 * cacheHandler after a fixed delay. EventBus carries both the logout events this screen posts and
 * the download error events it receives, which is why registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.taldania.ishare.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionsUtil;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.AppPaths;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.UserInfo;
import com.taldania.ishare.retrofit.bean.model.VerisonInfo;
import com.taldania.ishare.retrofit.bean.response.VerisonInfoResp;
import com.taldania.ishare.utils.ApkInstaller;
import com.taldania.ishare.utils.CacheUtil;
import com.taldania.ishare.utils.ListDialogUtil;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.ConfirmDialog;
import com.taldania.ishare.widget.DownloadProgressDialog;
import com.taldania.ishare.widget.LoadingDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.analytics.MobclickAgent;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Callback so that HttpClientUtils.getForceUpdate(this) can deliver its reply or error
 * back to this activity.
 */
public class SettingActivity extends BaseActivity implements Callback {

    /**
     * Holds the last update record from app/getForceUpdate; the permission and download callbacks
     * read it again to build the APK path, so it must stay set while a download runs.
     */
    private VerisonInfo versionInfo;
    private ConfirmDialog updateDialog;
    /**
     * Created on the first granted download and reused afterwards; it stays null until then, which
     * is why later code checks it before dismissing.
     */
    private DownloadProgressDialog downloadDialog;
    /**
     * Download progress as a percentage from 0 to 100, recomputed on each progress callback.
     */
    private float downloadProgress = (float) 0.0;
    private float lastProgress;
    /**
     * Snapshot of the session user taken in initBackButton during onCreate; the account-security
     * entry opens only when it is not null.
     */
    UserInfo userInfo;

    /**
     * Choices for the environment picker; onCreate fills it with the single api_host string
     * resource.
     */
    private List<String> environmentNames = new ArrayList<>();

    @BindView(R.id.rl_myinfo)
    RelativeLayout rlMyinfo;
    @BindView(R.id.rl_account_security)
    RelativeLayout rlAccountSecurity;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_ip_setting)
    TextView tvIpSetting;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because the binding looks the
        // views up in the window's decor view and throws when a required one is missing.
        setContentView(R.layout.fragment_my_info_setting);
        setTitleText("设置");
        ButterKnife.bind(this);
        // Registered so onMessageEvent receives error events.
        EventBus.getDefault().register(this);
        environmentNames.add(getString(R.string.api_host));
        // Runs after bind because it writes to the bound views.
        initBackButton();
        initTitleViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initTitleViews() {
    }

    /**
     * Fills the screen from global state: the cache size, the version text chosen by
     * ApiConfig.enabledFlag, and the visibility of the profile, account-security and logout
     * entries, which are shown only when ApiConfig.accessToken is non-empty.
     */
    private void initBackButton() {
        userInfo = UserSession.getInstance().getUserInfo();
        // If computing the cache size fails, the exception is only printed and the cache label
        // keeps the text from the layout.
        try {
            tvCache.setText(CacheUtil.getTotalCacheSize(SettingActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ApiConfig.enabledFlag) {
            tvVersion.setText("当前版本为最新版本");
        } else {
            tvVersion.setText("发现新版本");
        }
        if (StringUtils.isEmpty(ApiConfig.accessToken)) {
            rlMyinfo.setVisibility(View.GONE);
            tvLogout.setVisibility(View.GONE);
            rlAccountSecurity.setVisibility(View.GONE);
        } else {
            rlMyinfo.setVisibility(View.VISIBLE);
            tvLogout.setVisibility(View.VISIBLE);
            rlAccountSecurity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the environment list; picking an item stores it under base_url in preferences, puts it
     * on the IP-setting label and switches ApiConfig's host, so later requests go to the picked
     * entry.
     */
    private void initTitleBar() {
        ListDialogUtil.showListDialog(this, "环境切换", environmentNames,
                new ListDialogUtil.OnChoiceSelectedListener() {
                    @Override
                    public void onSelected(String item) {
                        PreferenceHelper.getInstance().putString("base_url", item);
                        tvIpSetting.setText(item);
                        // 切换基础url
                        ApiConfig.setHost(item);
                    }
                });
    }

    /**
     * One handler serves all seven bound clicks, dispatched on view id.
     */
    @OnClick({R.id.rl_myinfo, R.id.rl_account_security, R.id.tv_logout, R.id.tv_ip_setting, R.id.rl_updata, R.id.rl_clearcache, R.id.rl_about})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_myinfo:
                intent = new Intent(this, MyInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_account_security:
                // userInfo is read only once during onCreate, so a session user that is loaded
                // later is not seen until the screen is created again.
                if (userInfo != null) {
                    intent = new Intent(this, AccountSecurityActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(this, "获取账户信息失败，请稍后再试");
                }
                break;
            case R.id.tv_ip_setting:
                initTitleBar();
                break;
            case R.id.rl_updata:
                // The loading dialog shown here is dismissed in onSuccess for app/getForceUpdate,
                // or by an error event in onMessageEvent.
                LoadingDialog.showLoading(this, "", true);
                HttpClientUtils.getForceUpdate(this);
                break;
            case R.id.rl_clearcache:
                // The cache is cleared synchronously and the outcome is carried in message.what (1
                // cleared, 2 failed); the message is delivered 1000 ms later, so the loading
                // dialog stays up for at least one second.
                final Message message = new Message();
                LoadingDialog.showLoading(this, "清理中...", true);
                try {
                    CacheUtil.clearAllCache(getApplicationContext());
                    message.what = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 2;
                }
                cacheHandler.sendMessageDelayed(message, 1000);
                break;
            case R.id.rl_about:
                intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_logout:
                // Logout clears the token in ApiConfig and in UserSession along with the saved
                // user, then posts three keyed events (collectionUpdate, updataCloudFile,
                // updataDesktop) for other subscribers before this screen closes.
                MobclickAgent.onProfileSignOff();
                ApiConfig.accessToken = "";
                UserSession.getInstance().saveUserInfo(null);
                UserSession.getInstance().saveAccessToken("");
                EventBus.getDefault().post(new KeyValuePair("collectionUpdate",
                        "collectionUpdate"));
                EventBus.getDefault().post(new KeyValuePair("updataCloudFile",
                        true));
                EventBus.getDefault().post(new KeyValuePair("updataDesktop",
                        true));
                SettingActivity.this.finish();
                break;
        }
    }

    @Override
    public void onFailure(Object error, String apiPath) {
        ToastUtils.showToast(this, ((ApiException) error).getEmsg());
    }

    @Override
    public void onSuccess(Object response, String apiPath) {
        switch (apiPath) {
            case "app/getForceUpdate":
                LoadingDialog.dismissLoading();
                versionInfo = ((VerisonInfoResp) response).getData();
                // An update is offered only when a version record arrives with a non-empty
                // download URL; otherwise the user is told the app is already current.
                if (versionInfo != null && !StringUtils.isEmpty(versionInfo.getDownloadUrl())) {
                    updateDialog = new ConfirmDialog(SettingActivity.this);
                    updateDialog.setTitleText("发现新版本：" + versionInfo.getVersion());
                    // Turns each two-character backslash-n sequence in the description into a real
                    // line break, so a description of Fix A\nFix B shows as two lines.
                    updateDialog.setContent(versionInfo.getDesc().replace("\\n", "\n"));
                    updateDialog.setNegativeClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updateDialog.dismiss();
                        }
                    });
                    updateDialog.setPositiveClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The download starts only after WRITE_EXTERNAL_STORAGE is granted; a
                            // denial only shows a long toast.
                            PermissionsUtil.requestPermission(SettingActivity.this, new com.github.dfqin.grantor.PermissionListener() {
                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    Toast.makeText(SettingActivity.this, "权限授权失败，无法更新", Toast.LENGTH_LONG).show();
                                    //用户拒绝授权的回调，这个方法中返回了用户拒绝授权的权限
                                }

                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    // Checks the URL again on the current versionInfo field, which
                                    // a later app/getForceUpdate reply can replace while the
                                    // dialog is open.
                                    if (StringUtils.isEmpty(versionInfo.getDownloadUrl())) {
                                        ToastUtils.showToast(SettingActivity.this, "下载地址有误，请稍后再试");
                                        return;
                                    }
                                    // Each folder is created only when it is absent; File.mkdir
                                    // makes a single directory level and does not create missing
                                    // parents.
                                    final File rootDirFile = new File(AppPaths.rootDir);
                                    if (!rootDirFile.exists()) {
                                        rootDirFile.mkdir();
                                    }
                                    final File baseFile = new File(ApiConfig.defaultBaseUrl);
                                    if (!baseFile.exists()) {
                                        baseFile.mkdir();
                                    }
                                    final File upgradeFileDir = new File(AppPaths.upgradeDir);
                                    if (!upgradeFileDir.exists()) {
                                        upgradeFileDir.mkdir();
                                    }
                                    updateDialog.dismiss();
                                    // One progress dialog is reused across downloads.
                                    if (downloadDialog == null) {
                                        downloadDialog = new DownloadProgressDialog(SettingActivity.this);
                                    }
                                    downloadDialog.show();
                                    String url = versionInfo.getDownloadUrl();
                                    // The target file is upgradeDir/ishare_v<version>.apk, so
                                    // version 2.1 gives ishare_v2.1.apk. setForceReDownload(true)
                                    // makes FileDownloader fetch the file again even if it already
                                    // exists. completed builds the same path, so the two
                                    // expressions must change together.
                                    FileDownloader.getImpl().create(url)
                                            .setPath(upgradeFileDir.getPath() + "/ishare_v" + versionInfo.getVersion() + ".apk")
                                            .setForceReDownload(true)
                                            .setListener(new FileDownloadListener() {
                                                @Override
                                                protected void started(BaseDownloadTask task) {
                                                }

                                                @Override
                                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                                }

                                                @Override
                                                protected void error(BaseDownloadTask task, Throwable e) {
                                                    if (downloadDialog.isShowing()) {
                                                        downloadDialog.dismiss();
                                                    }
                                                    ToastUtils.showToast(SettingActivity.this, "服务异常，请稍后再试");
                                                }

                                                @Override
                                                protected void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {
                                                }

                                                @Override
                                                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                                                }

                                                @Override
                                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                                    // Skips the update while the total size is unknown
                                                    // or zero, which also avoids a division by zero; for
                                                    // example, 512 of 2048 bytes gives 25.0, which is
                                                    // shown as 25.
                                                    if (totalBytes > 0) {
                                                        downloadProgress = ((float) soFarBytes / totalBytes) * 100;
                                                        downloadDialog.setProgress((int) downloadProgress);
                                                    }
                                                }

                                                @Override
                                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                                }

                                                @Override
                                                protected void completed(BaseDownloadTask task) {
                                                    if (downloadDialog != null) {
                                                        downloadDialog.dismiss();
                                                    }
                                                    // 下载完成后自动安装
                                                    ApkInstaller.installApk(SettingActivity.this,
                                                            upgradeFileDir.getPath() + "/ishare_v" + versionInfo.getVersion() + ".apk");
                                                }

                                                @Override
                                                protected void blockComplete(BaseDownloadTask task) throws Throwable {
                                                    super.blockComplete(task);
                                                }

                                                @Override
                                                protected void warn(BaseDownloadTask task) {
                                                    // FileDownloader calls warn when an identical task
                                                    // is already queued or running; it is handled here
                                                    // like an error.
                                                    if (downloadDialog.isShowing()) {
                                                        downloadDialog.dismiss();
                                                    }
                                                    ToastUtils.showToast(SettingActivity.this, "下载失败，请稍后子暗示");
                                                }
                                            }).start();
                                }
                            }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        }
                    });
                    updateDialog.show();
                } else {
                    ToastUtils.showToast(this, "当前版本为最新版本");
                }

                break;
        }
    }

    /**
     * Delivered on the main thread, so dialogs can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KeyValuePair message) {
        // 接收 EventBus 发送过来的消息
        switch (message.getKey()) {
            // Any error event clears the loading dialog; a file-download error also shows a toast
            // and closes the download dialog if one was ever created.
            case "error":
                LoadingDialog.dismissLoading();
                if (message.getValue().equals("error_file_download")) {
                    ToastUtils.showToast(SettingActivity.this, "下载失败");
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                }
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler cacheHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 1 means the cache was cleared, so the label is reset to 0.0KB; code 2 means
                // clearing failed, and only the loading dialog is closed while the old size stays.
                case 1:
                    LoadingDialog.dismissLoading();
                    tvCache.setText("0.0KB");
                    break;
                case 2:
                    LoadingDialog.dismissLoading();
                    break;
                default:
                    break;
            }
        }
    };
    
}
