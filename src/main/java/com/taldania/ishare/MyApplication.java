package com.taldania.ishare;

import android.app.Activity;
import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Sets up what the screens use from the start: addresses, the restored login and the downloader.
 */
public class MyApplication extends Application {
    /**
     * No WeChat app is registered for this build.
     */
    public static final String WECHAT_APP_ID = "";
    public static long launchTime;
    public static File externalFilesDir;
    /**
     * Open document screens, oldest first.
     */
    public static List<Activity> activities = new ArrayList<>();
    /**
     * The chain of folder screens of one move or copy.
     */
    public static List<Activity> folderActivities = new ArrayList<>();
    public static boolean isAppActive;
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        launchTime = System.currentTimeMillis();
        externalFilesDir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        ApiConfig.init(this);
        ApiConfig.accessToken = UserSession.getInstance().getAccessToken();
        FileDownloader.setup(this);
    }
}
