package com.taldania.ishare.utils;

import com.taldania.ishare.common.AppConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files for camera captures.
 */
public class CameraUtils {

    /**
     * A new, not yet written JPEG file under AppConfig.BASEFILEPATH/camera/, named by the time.
     */
    public static File getOutputMediaFile() {
        File dir = new File(AppConfig.BASEFILEPATH + "camera/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return new File(dir, "IMG_" + stamp + ".jpg");
    }
}
