/*
 * Settings screen with rows for profile, account security, about, logout, cache size and clearing,
 * and version check. The session ID in AppConfig decides whether the rows tied to the account are
 * shown. The version-check reply and the download progress come back as EventBus events to
 * FeedBackMessage. A non-null AppInfo opens a confirm dialog, confirming starts the download and
 * shows a progress dialog, and progress reaching 100 closes that dialog and installs the APK.
 * Cache clearing runs inside the click handler, and its result reaches the screen through handler
 * one second later.
 */
package com.taldania.ishare.actvity.fragment.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.mine.AccountSecurityActivity;
import com.taldania.ishare.actvity.Activity_Tab_MyInfo;
import com.taldania.ishare.activity.mine.MyInfoActivity;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.FragmentFactory;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.AppConfig;
import com.taldania.ishare.common.AppData;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.VerisonInfo;
import com.taldania.ishare.utils.ApkInstaller;
import com.taldania.ishare.utils.CacheUtil;
import com.taldania.ishare.utils.DownLoadApp;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.AffirmCancelDialog;
import com.taldania.ishare.widget.LoadingCustom;
import com.taldania.ishare.widget.UpdateDownloadDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_MyInfo_Setting extends BaseFragment {
    private View mLayout;
    private Activity mAct;
    private ImageView layout_title_iv_back, layout_title_iv_menu;
    private TextView layout_title_tv_title;
    private RelativeLayout rl_myinfo, rl_account_security, rl_about, rl_clearcache, rl_updata;
    private TextView tv_logout, tv_cache, tv_version;
    private String filePath;
    private AffirmCancelDialog mPermissionDialog;
    /**
     * Version info from the last "version_update" event. It is needed again at 100% progress to
     * build the install path from its app name.
     */
    private VerisonInfo.DataBean.AppInfo appInfo;
    /**
     * Last progress value received; it is truncated to an int before use.
     */
    private float download;
    /**
     * Created on the first download and reused for later ones.
     */
    private UpdateDownloadDialog downloadDialog;
    // what == 1: cache cleared, what == 2: clearing failed
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    LoadingCustom.dismissprogress();
                    tv_cache.setText("0.0KB");
                    break;

                case 2:
                    LoadingCustom.dismissprogress();
                    break;
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets version and download events reach FeedBackMessage; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same caching as in the orders screen: the view is inflated once and detached from its
        // old parent before it is returned again.
        if (null == mLayout) {
            mAct = this.getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_my_info_setting, null);
            initView();
            initData();
            onClickListener();
        } else {
            ViewGroup vg = (ViewGroup) mLayout.getParent();
            if (null != vg) {
                vg.removeView(mLayout);
            }
        }

        return mLayout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FeedBackMessage(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "version_update":
                LoadingCustom.dismissprogress();
                appInfo = (VerisonInfo.DataBean.AppInfo) messageEvent.getData();
                // A null AppInfo in a "version_update" event means no newer version was found.
                if (null == appInfo) {
                    ToastUtils.showToast(mAct, "当前版本为最新版本");
                } else {
                    mPermissionDialog = new AffirmCancelDialog(mAct);
                    mPermissionDialog.setTitle("发现新版本：" + appInfo.getVersion());
                    // Turns the two-character sequence backslash-n in the description into real
                    // line breaks, so "a\nb" as sent shows on two lines.
                    mPermissionDialog.setMessage(appInfo.getDesc().replace("\\n", "\n"));
                    mPermissionDialog.setCancelOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPermissionDialog.dismiss();
                        }
                    });
                    mPermissionDialog.setOkOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPermissionDialog.dismiss();
                            // Starts the download. Progress then arrives as
                            // "file_download_progressbar" events.
                            filePath = DownLoadApp.downInstallApk(mAct, appInfo);
                            if (null == downloadDialog)
                                downloadDialog = new UpdateDownloadDialog(mAct);
                            downloadDialog.show();
                        }
                    });
                    mPermissionDialog.show();
                }
                break;
            case "error":
                LoadingCustom.dismissprogress();
                // The error's data string tells a failed version check apart from a failed
                // download.
                if (messageEvent.getData().equals("error_version")) {
                    ToastUtils.showToast(mAct, "版本更新检查失败");
                } else if (messageEvent.getData().equals("error_file_download")) {
                    ToastUtils.showToast(mAct, "下载失败");
                    downloadDialog.dismiss();
                }
                break;
            case "file_download_progressbar":
                // The event data must be a boxed Float for this cast and unboxing to work.
                download = (float) messageEvent.getData();
                Log.e("下载进度", (int) download + "");
                downloadDialog.setProgress((int) download);
                // Truncation means any value from 100.0 up to but not including 101.0 counts as
                // done; 99.9 becomes 99 and does not trigger the install.
                if ((int) download == 100) {
                    downloadDialog.dismiss();
                    // Installs from a path built from the base file path and the app name in
                    // appInfo.
                    ApkInstaller.installApk(mAct, AppConfig.BASEFILEPATH + "apk/" + appInfo.getAppName());
                }
                break;
        }
    }

    @Override
    protected void handleMessage3(Message message) {

    }

    private void initView() {
        layout_title_iv_back = (ImageView) mLayout.findViewById(R.id.layout_title_iv_back);
        layout_title_tv_title = (TextView) mLayout.findViewById(R.id.layout_title_tv_title);
        layout_title_iv_menu = (ImageView) mLayout.findViewById(R.id.layout_title_iv_menu);
        rl_myinfo = (RelativeLayout) mLayout.findViewById(R.id.rl_myinfo);
        rl_account_security = (RelativeLayout) mLayout.findViewById(R.id.rl_account_security);
        rl_about = (RelativeLayout) mLayout.findViewById(R.id.rl_about);
        tv_logout = (TextView) mLayout.findViewById(R.id.tv_logout);
        rl_clearcache = (RelativeLayout) mLayout.findViewById(R.id.rl_clearcache);
        rl_updata = (RelativeLayout) mLayout.findViewById(R.id.rl_updata);
        tv_cache = (TextView) mLayout.findViewById(R.id.tv_cache);
        tv_version = (TextView) mLayout.findViewById(R.id.tv_version);
        // The label follows a flag that is set elsewhere; it is not found by asking the server
        // here.
        if (AppConfig.isNewVersion) {
            tv_version.setText("当前版本为最新版本");
        } else {
            tv_version.setText("发现新版本");
        }
        // An empty session ID means logged out, so the profile, account-security and logout rows
        // are hidden.
        if (StringUtils.isEmpty(AppConfig.SESSIONID)) {
            rl_myinfo.setVisibility(View.GONE);
            tv_logout.setVisibility(View.GONE);
            rl_account_security.setVisibility(View.GONE);
        } else {
            rl_myinfo.setVisibility(View.VISIBLE);
            tv_logout.setVisibility(View.VISIBLE);
            rl_account_security.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        String title = mAct.getIntent().getStringExtra("title");
        boolean showmenu = mAct.getIntent().getBooleanExtra("showmenu", false);
        layout_title_tv_title.setText("" + title);
        if (showmenu) {
            layout_title_iv_menu.setVisibility(View.VISIBLE);
        } else {
            layout_title_iv_menu.setVisibility(View.GONE);
        }
        new File(mAct.getCacheDir().getPath());
        try {
            // If measuring the cache fails, the label keeps its text from the layout.
            tv_cache.setText(CacheUtil.getTotalCacheSize(mAct));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClickListener() {
        layout_title_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAct.finish();
            }
        });
        rl_myinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
            }
        });
        rl_account_security.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mAct, AccountSecurityActivity.class));
            }
        });
        rl_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The about screen gets a fixed title and a hidden menu through the bundle.
                Bundle bundle = new Bundle();
                bundle.putBoolean("showmenu", false);
                bundle.putString("title", "关于ishare");
                FragmentFactory.startActivity(mAct, Activity_Tab_MyInfo.class, 6, bundle);
            }
        });
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the analytics profile, the session ID, the saved user and the token, then
                // closes the activity. With the session ID empty, the next settings screen hides
                // the account rows.
                MobclickAgent.onProfileSignOff();
                AppConfig.SESSIONID = "";
                AppData.getInstance().saveUserEntity(null);
                AppData.getInstance().saveToken(null);
                getActivity().finish();
            }
        });
        rl_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is closed by the "version_update" or "error" event that
                // answers this request.
                LoadingCustom.showprogress(mAct, "", true);
                new OkhttpRequest().updateVersion();
            }
        });
        rl_clearcache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing runs right away in the click handler. The result message is posted 1000
                // ms later, so the loading dialog stays up at least that long.
                Message message = new Message();
                LoadingCustom.showprogress(mAct, "清理中...", true);
                try {
                    CacheUtil.clearAllCache(mAct.getApplicationContext());
                    message.what = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 2;
                }
                handler.sendMessageDelayed(message, 1000);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
