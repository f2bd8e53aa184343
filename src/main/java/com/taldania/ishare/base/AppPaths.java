/*
 * Builds the app's storage directory paths once, when the class loads, under the external files
 * directory held by MyApplication. That directory must be set before this class is first touched.
 */
package com.taldania.ishare.base;

import com.taldania.ishare.MyApplication;

public class AppPaths {
    public static String rootDir = MyApplication.externalFilesDir.getAbsolutePath();

    public static String imageCacheDir = rootDir + "/cache/image/";

    public static String idCardDir = imageCacheDir + "/idcard/";

    public static String downloadDir = rootDir + "/download/";

    public static String upgradeDir = rootDir + "/upgrade/";
}
