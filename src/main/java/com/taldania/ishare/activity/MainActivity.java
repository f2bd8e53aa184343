/*
 * The app's main screen hosts four tab pages in a ViewPager and handles launch-time work: deep
 * links, the daily notification prompt, the one-key login permission, and an update check that can
 * download and install an APK. Network results come back through the Callback methods onSuccess
 * and onFailure, which are told apart by the URL key. The "recommend/config/info" result opens a
 * newbie gift dialog, and a gift claim from it goes to "app/userGift/save". EventBus events
 * delivered on the main thread drive app start/end reporting and the opening of finished
 * downloads. The resumed flag, set in onResume and cleared in onPause, gates those downloads.
 */
package com.taldania.ishare.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.android.material.tabs.TabLayout;
import com.taldania.ishare.MyApplication;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.fragment.CloudFileFragment;
import com.taldania.ishare.activity.fragment.DeskFragment;
import com.taldania.ishare.activity.fragment.FindPageFragment;
import com.taldania.ishare.activity.fragment.MeFragment;
import com.taldania.ishare.activity.login.LoginActivity;
import com.taldania.ishare.activity.mine.MyCollectionActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.AppPaths;
import com.taldania.ishare.base.BasicFragmentActivity;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.NavigationConfigInfo;
import com.taldania.ishare.retrofit.bean.model.RecommendInfo;
import com.taldania.ishare.retrofit.bean.model.VerisonInfo;
import com.taldania.ishare.retrofit.bean.reader.TaskBean;
import com.taldania.ishare.retrofit.bean.response.RecommendResponse;
import com.taldania.ishare.retrofit.bean.response.VerisonInfoResp;
import com.taldania.ishare.utils.ApiUrls;
import com.taldania.ishare.utils.ApkInstaller;
import com.taldania.ishare.utils.EventReporter;
import com.taldania.ishare.utils.FileOpenUtils;
import com.taldania.ishare.utils.LinkUtils;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.ConfirmDialog;
import com.taldania.ishare.widget.DailyPopupDialog;
import com.taldania.ishare.widget.DownloadProgressDialog;
import com.taldania.ishare.widget.NewbieGiftDialog;
import com.taldania.ishare.widget.VersionUpdateDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.message.PushAgent;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;
import com.taldania.ishare.utils.DateUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BasicFragmentActivity implements Callback, ViewPager.OnPageChangeListener, NewbieGiftDialog.OnReceiveListener {

    private TabLayout tabLayout;
    private VersionUpdateDialog versionDialog;
    public ViewPager viewPager;
    /**
     * Lets the first resume run the update check; it is cleared only once the agreement preference
     * is true, so later resumes keep retrying until then.
     */
    private boolean firstResume = true;
    /**
     * 为 true 时在 onResume 中关闭更新弹窗
     */
    private boolean dismissPending = false;

    private List<String> tabTitles;
    private List<Integer> tabIcons;
    public List<Fragment> fragments;
    private MainPagerAdapter pagerAdapter;
    /**
     * Last version info from "app/getForceUpdate"; a non-null value changes onResume from the
     * first-launch check to the forced-update recheck.
     */
    private VerisonInfo versionInfo;

    private NewbieGiftDialog recommendDialog;
    private List<RecommendInfo> recommendInfos = new ArrayList<>();
    /**
     * Keeps gaining entries each time the recommend config succeeds, because the new list is
     * appended with addAll.
     */
    private List<NavigationConfigInfo> navigationConfigs = new ArrayList<>();
    private DownloadProgressDialog progressDialog2;
    /**
     * Request code for READ_PHONE_STATE; onRequestPermissionsResult matches against it before
     * asking for phone info.
     */
    private int permissionRequestCode = 0;
    /**
     * True only between onResume and onPause; onTaskEvent opens a finished download only while
     * this is true.
     */
    private boolean resumed = false;
    private long lastBackPressTime = 0; // 记录上一次后退按键的时间点.

    /**
     * Holds the last progress percentage computed in progress(), from 0 to 100.
     */
    private float downloadPercent = 0.0f;
    private ConfirmDialog giftDialog;

    /**
     * Every call rebuilds the immersion bar config with dark status bar icons and a fixed
     * navigation bar colour; only the status bar colour varies.
     */
    private void setStatusBarColor(int colorRes) {
        com.gyf.barlibrary.ImmersionBar.with(this)
                .statusBarColor(colorRes)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_333)
                .fitsSystemWindows(true)
                .init();
    }


    /**
     * Page titles and count come from tabTitles, so initTabData must fill it before the adapter is
     * attached.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }


    }

    /**
     * what 0 shows the "just claimed" text and any other value shows the "already claimed" text;
     * the newbie gift dialog is dismissed first so the two dialogs never stack.
     */
    private void showGiftDialog(int what) {
        if (recommendDialog != null) {
            recommendDialog.dismiss();
        }
        giftDialog = new ConfirmDialog(this);

        if (what == 0) {
            //app/userGift/save
            giftDialog.setTitle("");
            giftDialog.setMessage("在我的收藏中可查看已领取资料礼包");
        } else {
            //app/userGift/save
            giftDialog.setTitle("你已领取过礼包啦");
            giftDialog.setMessage("在我的收藏中可查看已领取礼包");
        }

        giftDialog.setLeftButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giftDialog.dismiss();
            }
        });

        // The right button also opens the collection screen, where claimed gifts are listed.
        giftDialog.setRightButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giftDialog.dismiss();
                MyCollectionActivity.start(MainActivity.this);
            }
        });

        giftDialog.show();
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE first. Only after it is granted does it check the URL,
     * create the upgrade directories and download the APK with a forced re-download, so a stale
     * partial file is never reused. Relies on versionInfo and versionDialog having been set by
     * onSuccess.
     */
    private void checkAndDownloadUpdate() {

        PermissionsUtil.requestPermission(this, new com.github.dfqin.grantor.PermissionListener() {
            @Override
            public void permissionDenied(@NonNull String[] permission) {
                Toast.makeText(MainActivity.this, "", Toast.LENGTH_LONG).show();
            }

            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                if (StringUtils.isEmpty(versionInfo.getDownloadUrl())) {
                    ToastUtils.showToast(MainActivity.this, "下载地址有误，请稍后再试");
                    return;
                }

                File rootFile = new File(AppPaths.rootDir);
                if (!rootFile.exists()) {
                    rootFile.mkdir();
                }

                File homeFile = new File(ApiConfig.defaultBaseUrl);
                if (!homeFile.exists()) {
                    homeFile.mkdir();
                }

                File upgradeFile = new File(AppPaths.upgradeDir);
                if (!upgradeFile.exists()) {
                    upgradeFile.mkdir();
                }
                // The file name is built from the server-supplied version, so it is checked
                // against the upgrade directory before anything is written.
                final String apkPath = upgradeFile.getPath() + "/ishare_v" + versionInfo.getVersion() + ".apk";
                if (!isInsideDir(upgradeFile, new File(apkPath))) {
                    ToastUtils.showToast(MainActivity.this, "下载地址有误，请稍后再试");
                    return;
                }
                // The update dialog is closed only once the download really starts; a failed URL
                // or path check leaves it open so the user can retry.
                versionDialog.dismiss();
                if (progressDialog2 == null) {
                    progressDialog2 = new DownloadProgressDialog(MainActivity.this);

                }
                progressDialog2.show();

                FileDownloader.getImpl()
                        .create(versionInfo.getDownloadUrl())
                        .setPath(apkPath)
                        .setForceReDownload(true)
                        .setListener(new FileDownloadListener() {
                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                if (progressDialog2.isShowing()) {
                                    progressDialog2.dismiss();
                                }
                                ToastUtils.showToast(MainActivity.this, "");
                            }

                            @Override
                            protected void started(BaseDownloadTask task) {

                            }

                            @Override
                            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {
                                // Once the file is complete, the progress dialog closes and the
                                // APK at apkPath is handed to the installer.
                                if (progressDialog2 != null) {
                                    progressDialog2.dismiss();
                                }
                                ApkInstaller.installApk(MainActivity.this, apkPath);
                            }

                            @Override
                            protected void blockComplete(BaseDownloadTask task) throws Throwable {
                                super.blockComplete(task);
                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {
                                if (progressDialog2.isShowing()) {
                                    progressDialog2.dismiss();
                                }
                                ToastUtils.showToast(MainActivity.this, "下载失败，请稍后子暗示");
                            }

                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                // Guards against dividing by zero when the size is unknown.
                                // Example: 512 of 2048 bytes gives 25.0, shown as 25.
                                if (totalBytes > 0) {
                                    downloadPercent = soFarBytes / (float) totalBytes * 100;
                                    progressDialog2.setProgress((int) downloadPercent);
                                }
                            }

                            @Override
                            protected void retry(BaseDownloadTask task, Throwable e, int soFarBytes, int totalBytes) {
                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            }
                        }).start();

            }
        }, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        });
    }

    /**
     * Compares canonical paths so that ".." segments and symlinks are resolved before the prefix
     * test. Adding the separator stops a sibling such as "upgrade2" from matching "upgrade".
     * Example: a version of "../x" resolves outside the directory and returns false. An
     * IOException also returns false.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 双击返回键退出app
     */
    private void handleBackPress() {
        // A second press within 2000 ms exits: it reports session length since
        // MyApplication.launchTime and then finishes. Otherwise the press only shows the hint and
        // restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showToast(this, "再按一次退出APP");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            ToastUtils.cancelToast();
            EventReporter.reportAppEnd(MainActivity.this, System.currentTimeMillis() - MyApplication.launchTime);
            finish();
        }
    }


    /**
     * 初始化一键登录
     */
    private void initOneKeyLogin() {

        // Does nothing for a logged-in user. Otherwise it either requests READ_PHONE_STATE, and
        // onRequestPermissionsResult then fetches phone info, or fetches it right away if the
        // permission is already granted.
        if (UserSession.getInstance().isLoggedIn()) {
            return;
        }
        //免密登录授权
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, permissionRequestCode);
        } else {
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                @Override
                public void getPhoneInfoStatus(int code, String result) {
                    String resultData = "" + code + "   result==" + result;
                }
            });
        }

    }

    /**
     * 请求推荐配置
     */
    private void requestAppConfig() {
        // The result arrives in onSuccess under "recommend/config/info".
        HttpClientUtils.getRecommendConfig(ApiUrls.recommendConfigUrl, this);
    }

    /**
     * The titles, icons and fragments lists are built in the same order, so index i in each
     * describes the same tab; getCount uses the size of the title list.
     */
    private void initTabData() {

        tabTitles = new ArrayList<>();
        tabTitles.add("");
        tabTitles.add("");
        tabTitles.add("");
        tabTitles.add("");

        tabIcons = new ArrayList<>();
        tabIcons.add(R.drawable.tab_home_selector);
        tabIcons.add(R.drawable.tab_documents_selector);
        tabIcons.add(R.drawable.tab_all_categories);
        tabIcons.add(R.drawable.tab_me_selector);

        fragments = new ArrayList<>();
        fragments.add(new DeskFragment());
        fragments.add(new CloudFileFragment());
        fragments.add(new FindPageFragment());
        fragments.add(new MeFragment());

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    private void initViews() {
        tabLayout = findViewById(R.id.tl_tab);
        viewPager = findViewById(R.id.vp_content);
        // 预加载
        viewPager.setOffscreenPageLimit(3);

        // initTabData must run before setupTabs, which reads tabTitles, tabIcons and the adapter
        // attached here.
        initTabData();
        setupTabs();

        viewPager.addOnPageChangeListener(this);

        // A non-empty "scheme" extra wins over the intent's VIEW data; an empty scheme falls
        // through to the VIEW check.
        if (getIntent().hasExtra("scheme") && !StringUtils.isEmpty(getIntent().getStringExtra("scheme"))) {
            LinkUtils.openLink(this, getIntent().getStringExtra("scheme"));
        } else if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            LinkUtils.openLink(this, getIntent().getData().toString());
        }

    }

    private void setupTabs() {

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(0);
        // setupWithViewPager builds one tab per adapter page; the loop below then replaces each
        // with a custom view showing icon i and title i.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.item_tab_layout_custom);
                ImageView imageTabMenu = tab.getCustomView().findViewById(R.id.image_tab_menu);
                imageTabMenu.setImageResource(tabIcons.get(i));
                TextView textView = tab.getCustomView().findViewById(R.id.tv_menu_item);
                textView.setText(tabTitles.get(i));
            }
        }
        tabLayout.getTabAt(0).select();
    }

    /**
     * Shows the notification prompt only after the beginner guide flag is set and only while
     * notifications are disabled. It appears at most once per day: today's "yyyy-MM-dd" string is
     * compared with the stored one and saved after showing.
     */
    private void showDailyPopup() {
        if (PreferenceHelper.getInstance().getBoolean(ApiConfig.beginnerGuideKey, false)) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                String date = DateUtils.formatNow("yyyy-MM-dd");
                String lastNoticeDate = PreferenceHelper.getInstance().getString(ApiConfig.openNoticeKey);
                if (!date.equals(lastNoticeDate)) {
                    DailyPopupDialog showDailyPopup = new DailyPopupDialog(this);
                    showDailyPopup.show();
                    PreferenceHelper.getInstance().putString(ApiConfig.openNoticeKey, date);
                }
            }
        }
    }

    /**
     * Returns the stored fragment. A new instance is built only when the slot is null, and it is
     * returned without being stored back into fragments.
     */
    public Fragment getFragment(int index) {
        Fragment fragment = fragments.get(index);
        if (fragment == null) {
            if (index == 0) {
                fragment = new DeskFragment();
            } else if (index == 1) {
                fragment = new CloudFileFragment();
            } else if (index == 2) {
                fragment = new FindPageFragment();
            } else if (index == 3) {
                fragment = new MeFragment();
            }
        }
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10000 triggers the daily popup check; request codes are ignored.
        if (resultCode == 10000) {
            showDailyPopup();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        PushAgent.getInstance(this).onAppStart();
        // Registered before initViews so events posted during start-up reach onTaskEvent;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initViews();
        showDailyPopup();
        BeginnerGuideActivity.showIfFirstLaunch(this);

        //一键登录注册
        initOneKeyLogin();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.gyf.barlibrary.ImmersionBar.with(this).destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here so the double-press exit logic decides whether the activity
        // finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Checked in priority order: a "currentItem" extra switches tabs, then a non-empty scheme
        // opens a link, then a VIEW intent's data URI opens a link.
        if (intent.hasExtra("currentItem")) {
            viewPager.setCurrentItem(intent.getIntExtra("currentItem", 0));
        } else if (intent.hasExtra("scheme") && !StringUtils.isEmpty(intent.getStringExtra("scheme"))) {
            LinkUtils.openLink(this, intent.getStringExtra("scheme"));
        } else if ("android.intent.action.VIEW".equals(intent.getAction())) {
            LinkUtils.openLink(this, intent.getData().toString());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        EventReporter.reportNormalPageView(MainActivity.this);
        // The profile tab (index 3) gets the tinted status bar only for a logged-in user with
        // either VIP flag; all other cases use white.
        if (position == 3 && UserSession.getInstance().isLoggedIn() && (UserSession.getInstance().getUserInfo().isVipOffice() || UserSession.getInstance().getUserInfo().isVipMaster())) {
            setStatusBarColor(R.color.color_fef2d4);
        } else {
            setStatusBarColor(R.color.white);
        }
        // Entering tab 2 asks for the recommend config only until the newbie gift has been shown
        // once, since onSuccess sets that preference.
        if(position == 2) {
            if (!PreferenceHelper.getInstance().getBoolean(ApiConfig.newbieGiftsKey, false)) {
                requestAppConfig();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Phone info is requested whenever the code matches, whether or not the permission was
        // granted.
        if (requestCode == permissionRequestCode) {
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                @Override
                public void getPhoneInfoStatus(int code, String result) {
                    String resultData = "" + code + "   result==" + result;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // With a forced update (flag 1) already known, every resume re-runs the check while the
        // dialog is not showing, so the user cannot leave it closed.
        if (versionInfo != null) {
            if (versionInfo.getIsForceUpdate() == 1 && (versionDialog == null || !versionDialog.isShowing())) {
                HttpClientUtils.getForceUpdate(this);
            }
        } else {
            //从首页联网处理
            if (firstResume) {
                if (PreferenceHelper.getInstance().getBoolean("is_agree_agreement", false)) {
                    HttpClientUtils.getForceUpdate(this);
                    firstResume = false;
                }
            }
        }

        if (versionDialog != null) {
            if (versionDialog.isShowing() && dismissPending) {
                dismissPending = false;
                versionDialog.dismiss();
            }
        }
        // onResume can run before the views exist; without them there is no tab to choose a status
        // bar colour from.
        if (viewPager == null) {
            return;
        }

        if (viewPager != null && viewPager.getCurrentItem() == 3 && UserSession.getInstance().isLoggedIn() && (UserSession.getInstance().getUserInfo().isVipOffice() || UserSession.getInstance().getUserInfo().isVipMaster())) {
            setStatusBarColor(R.color.color_fef2d4);
        } else {
            setStatusBarColor(R.color.white);
        }
    }

    @Override
    public void onFailure(Object errorMsg, String url) {
        // Assumes every failure object is an ApiException; only the gift claim URL is handled.
        ApiException ex = (ApiException) errorMsg;
        switch (url) {
            case "app/userGift/save":
                // A matching error code shows the "already claimed" dialog variant; any other code
                // shows the server's message.
                if ("".equals(ex.getEcode())) {
                    showGiftDialog(1);
                } else {
                    ToastUtils.showToast(this, ex.getEmsg());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEvent(KeyValuePair eventVal) {
        switch (eventVal.getKey()) {
            case "ON_RESUME":
                EventReporter.reportAppStart(MainActivity.this, true);
                break;
            // After reporting session length, this case falls through into the download branch
            // with no break.
            case "ON_STOP":
                //上报观察时长数据
                EventReporter.reportAppEnd(this, System.currentTimeMillis() - MyApplication.launchTime);
                // 继续按下载进度处理
            case "downloadProgressUpdate": {
                // Status 2 opens the file at the task's path, but only while this activity is in
                // the foreground.
                if (resumed) {
                    TaskBean task = (TaskBean) eventVal.getValue();
                    if (task.getStatus() == 2) {
                        FileOpenUtils.openFile(this, new File(task.getPath()), "", task.getId());
                    }
                }
                break;
            }
        }
    }

    /**
     * Called by the newbie gift dialog with the chosen gift id; a guest is sent to quick login
     * instead of claiming.
     */
    @Override
    public void onReceive(String id) {
        if (UserSession.getInstance().isLoggedIn()) {
            HttpClientUtils.saveGift(id, this);
        } else {
            LoginActivity.quickLogin(this);
        }

    }


    @Override
    public void onSuccess(Object o, String url) {
        switch (url) {
            case "app/getForceUpdate":
                VerisonInfoResp verisonInfo = (VerisonInfoResp) o;
                versionInfo = verisonInfo.getData();
                if (versionInfo != null && !StringUtils.isEmpty(versionInfo.getDownloadUrl())) {
                    // ApiConfig.enabledFlag is false while an update with a download URL is
                    // offered and true otherwise.
                    ApiConfig.enabledFlag = false;
                    versionDialog = new VersionUpdateDialog(this, versionInfo);
                    versionDialog.setUpdateListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkAndDownloadUpdate();
                        }
                    });
                    // Not cancelable, so the dialog can only be left through its update action.
                    versionDialog.setCancelable(false);
                    versionDialog.show();
                } else {
                    ApiConfig.enabledFlag = true;
                }
                break;
            case "recommend/config/info":
                RecommendResponse recommendList = (RecommendResponse) o;
                // Only the first recommend entry's list feeds the gift dialog. The dialog is shown
                // once, because the preference is set right after show().
                if (recommendList != null && recommendList.getData().size() > 0 && recommendList.getData().get(0) != null) {
                    recommendInfos = recommendList.getData();
                    navigationConfigs.addAll(recommendInfos.get(0).getList());

                    if (!PreferenceHelper.getInstance().getBoolean(ApiConfig.newbieGiftsKey, false) && navigationConfigs.size() > 0) {
                        recommendDialog = new NewbieGiftDialog(this, navigationConfigs);
                        recommendDialog.setOnReceiveListener(this);
                        recommendDialog.show();
                        PreferenceHelper.getInstance().putBoolean(ApiConfig.newbieGiftsKey, true);
                    }

                }
                break;
            case "app/userGift/save":
                showGiftDialog(0);
                break;
        }
    }

    /**
     * context must be an Activity, since it is cast and finished after the new intent is started.
     */
    public static void start(Context context, String scheme) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("scheme", scheme);
        context.startActivity(intent);
        ((Activity) context).finish();
    }
}
