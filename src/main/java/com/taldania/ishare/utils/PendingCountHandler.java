package com.taldania.ishare.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A main-thread handler that counts the messages it has pending and calls onPendingMessage only
 * for the last one: a burst of sendWithDelay calls ends in one call, after the last delay.
 */
public abstract class PendingCountHandler extends Handler {

    private int pendingCount = 0;

    public PendingCountHandler() {
        super(Looper.getMainLooper());
    }

    public void sendWithDelay(long delayMillis) {
        pendingCount++;
        sendEmptyMessageDelayed(0, delayMillis);
    }

    /**
     * Drops every pending message, so no call follows.
     */
    public void reset() {
        removeCallbacksAndMessages(null);
        pendingCount = 0;
    }

    @Override
    public final void handleMessage(Message msg) {
        pendingCount--;
        if (pendingCount <= 0) {
            pendingCount = 0;
            onPendingMessage(msg);
        }
    }

    protected abstract void onPendingMessage(Message message);
}
