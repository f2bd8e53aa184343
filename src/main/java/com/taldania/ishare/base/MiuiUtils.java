package com.taldania.ishare.base;

import android.os.Build;

import java.io.IOException;

/**
 * this class cover HM1S Mi4 MiNote detect
 */
public final class MiuiUtils {

    /**
     * the miui version code key name
     */
    private static final String KEY_MIUI_VERSION_CODE =
            "ro.miui.ui.version.code";

    /**
     * the miui version name key name
     */
    private static final String KEY_MIUI_VERSION_NAME =
            "ro.miui.ui.version.name";

    /**
     * the miui internal storage key name
     */
    private static final String KEY_MIUI_INTERNAL_STORAGE =
            "ro.miui.internal.storage";

    enum MiuiModel {
        HM1S, Mi4, MiNote, Unknow
    }

    /**
     * checks build.prop for any of the MIUI keys
     * @return if is a Miui enviroment, return true, else return false
     */
    public static boolean isMiui() {
        // Each call reads and parses build.prop again, nothing is cached.
        try {
            final SystemProperties prop = SystemProperties.load();

            // Any one of the three MIUI keys counts as MIUI; no key present or no readable file
            // gives false.
            if (prop.getPropertyOrDefault(KEY_MIUI_VERSION_CODE, null) != null
                    || prop.getPropertyOrDefault(KEY_MIUI_VERSION_NAME, null) != null
                    || prop.getPropertyOrDefault(KEY_MIUI_INTERNAL_STORAGE, null) != null) {
                return true;
            } else {
                return false;
            }
        } catch (final IOException ex) {
            return false;
        }
    }


    /**
     * 获取具体模式
     * @return MiuiModel
     */
    public static MiuiModel getDeviceModel(){
        // Non-MIUI devices are Unknow whatever their model name.
        if (!isMiui()){
            return MiuiModel.Unknow;
        }
        String deviceModel = Build.MODEL;
        deviceModel = deviceModel.toLowerCase();
        // Substring match on the lowercased model; "mi note" is tested first, and any other model
        // is Unknow.
        if (deviceModel.indexOf("mi note") != -1){
            return MiuiModel.MiNote;
        } else if (deviceModel.indexOf("mi 4") != -1){
            return MiuiModel.Mi4;
        } else if (deviceModel.indexOf("hm 1s") != -1){
            return MiuiModel.HM1S;
        } else {
            return MiuiModel.Unknow;
        }
    }
}
