package com.taldania.ishare.base;

import com.taldania.ishare.MyApplication;

/**
 * Storage roots: ROOT is the app's files folder, which holds AppConfig.BASEFILEPATH ("ishare/").
 */
public class DataConstants {

    public static final String ROOT = MyApplication.externalFilesDir.getAbsolutePath() + "/";
}
