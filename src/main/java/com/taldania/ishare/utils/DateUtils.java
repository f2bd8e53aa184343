package com.taldania.ishare.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date, time and price helpers. Prices arrive from the server in cents (long) or in yuan
 * (double); the arithmetic goes through BigDecimal so that yuan amounts keep two clean decimals.
 */
public class DateUtils {

    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The current time in the given pattern, for example "yyyy-MM-dd".
     */
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * Milliseconds since the epoch as "yyyy-MM-dd".
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Milliseconds since the epoch as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * How long ago the time was: 刚刚, N分钟前, N小时前, N天前 (under 30 days), else the date.
     */
    public static String formatTimeAgo(long millis) {
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        if (diff < 30 * 24 * 60 * 60 * 1000L) {
            return diff / (24 * 60 * 60 * 1000L) + "天前";
        }
        return formatDate(millis);
    }

    /**
     * A duration as "N小时M分钟", or "M分钟" under an hour.
     */
    public static String formatDuration(long millis) {
        long minutes = millis / (60 * 1000L);
        long hours = minutes / 60;
        if (hours > 0) {
            return hours + "小时" + minutes % 60 + "分钟";
        }
        return minutes + "分钟";
    }

    /**
     * Today's Chinese weekday name, "星期一" to "星期日".
     */
    public static String getWeekName() {
        return WEEK_NAMES[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * v1 / v2 rounded half up to the given number of decimals.
     */
    public static double divide(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * The value times the rate, rounded half up to fen (two decimals): the price after a discount.
     */
    public static double round(double value, double rate) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(rate)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A discount given in tenths (8.5 折) times the unit, for example parseRate(8.5, 0.1) = 0.85.
     */
    public static double parseRate(double discount, double unit) {
        return multiply(discount, unit);
    }

    /**
     * The amount saved: the full price less the discounted price, in two decimals.
     */
    public static double computeDiscount(double price, double discountedPrice) {
        return BigDecimal.valueOf(price).subtract(BigDecimal.valueOf(discountedPrice)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Cents to yuan.
     */
    public static double toYuan(long cents) {
        return divide(cents, 100, 2);
    }

    /**
     * A price in cents shown in yuan.
     */
    public static double formatPrice(long cents) {
        return toYuan(cents);
    }

    /**
     * The price less the deduction, in yuan with two decimals.
     */
    public static double formatPrice(double price, double deduction) {
        return computeDiscount(price, deduction);
    }
}
