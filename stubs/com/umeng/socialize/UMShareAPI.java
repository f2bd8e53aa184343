package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng share (a vendor SDK, outside service): no platform app (WeChat, QQ, Weibo)
 * is installed here, so a login request answers the listener with that error, as the SDK does.
 */
public class UMShareAPI {

    /** The SDK's error code and message for a platform app that is not installed. */
    static final String NOT_INSTALLED = "2008 没有安装应用";

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        // 2 is the SDK's ACTION_GET_PROFILE.
        listener.onError(platform, 2, new Throwable(NOT_INSTALLED));
    }

    /** No platform app was started, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
