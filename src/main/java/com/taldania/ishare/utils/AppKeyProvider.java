package com.taldania.ishare.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * App keys of outside services, read from the manifest's application meta-data.
 */
public class AppKeyProvider {

    /**
     * The one-key login app id (meta-data "SHANYAN_APP_ID"), or "" when the manifest has none.
     */
    public static String getAppId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("SHANYAN_APP_ID") != null) {
                return String.valueOf(info.metaData.get("SHANYAN_APP_ID"));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }
}
