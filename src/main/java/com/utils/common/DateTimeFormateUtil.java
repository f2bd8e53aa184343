package com.utils.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting.
 */
public class DateTimeFormateUtil {

    /**
     * Milliseconds since the epoch as "yyyy-MM-dd HH:mm".
     */
    public static String getTimeFormLong(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
