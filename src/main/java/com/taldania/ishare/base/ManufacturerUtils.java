/*
 * Detects Meizu and OPPO devices by a case-insensitive comparison of Build.MANUFACTURER, returning
 * false if the lookup throws.
 */
package com.taldania.ishare.base;

import android.os.Build;

public class ManufacturerUtils {

    public static boolean isMeizu(){
        boolean isMeizu = false;
        try{
            // Both sides are upper-cased, so any casing of the manufacturer name matches.
            isMeizu = "Meizu".toUpperCase().equals(Build.MANUFACTURER.toUpperCase());
        } catch (Exception e){

        }
        return isMeizu;
    }

    public static boolean isOppo(){
        boolean isOppo = false;
        try{
            isOppo = "OPPO".equals(android.os.Build.MANUFACTURER.toUpperCase());
        } catch (Exception e){

        }
        return isOppo;
    }
}
