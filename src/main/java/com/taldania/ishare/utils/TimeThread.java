/*
 * A background thread that posts the current time to the view each second, stopping when
 * interrupted or when the view no longer has a window token.
 */
package com.taldania.ishare.utils;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the clock ("HH:mm") in a text view, refreshed every second until the view is detached.
 */
public class TimeThread extends Thread {

    private final TextView textView;

    public TimeThread(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        final SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        // do-while: the first update is posted before the attachment check, so a view that is not
        // yet attached still gets one.
        do {
            textView.post(new Runnable() {
                @Override
                public void run() {
                    textView.setText(format.format(new Date()));
                }
            });
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        } while (textView.getWindowToken() != null);
    }
}
