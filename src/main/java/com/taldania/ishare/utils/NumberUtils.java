package com.taldania.ishare.utils;

/**
 * Number helpers of the older screens; the arithmetic and formats are DateUtils'.
 */
public class NumberUtils {

    /**
     * v1 / v2 rounded half up to the given number of decimals.
     */
    public static double div(double v1, double v2, int scale) {
        return DateUtils.divide(v1, v2, scale);
    }

    /**
     * Milliseconds since the epoch as "yyyy-MM-dd".
     */
    public static String ms2DateOnlyDay(long millis) {
        return DateUtils.formatDate(millis);
    }
}
