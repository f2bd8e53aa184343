/*
 * Keeps one process-wide list of activities in the order they were pushed, and treats the last
 * element as the top. Activities add themselves when created and remove themselves when destroyed,
 * as BaseActivity does. Callers can then read the top or previous entry, or finish every tracked
 * activity at once.
 */
package com.utils.ui.base;

import android.app.Activity;

import com.taldania.ishare.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Actvity stack manager
 */
public class ActivityStack {
    private static ActivityStack instance;
    private List<Activity> activities = new ArrayList<Activity>();

    private ActivityStack() {

    }

    /**
     * Creates the single instance on first use. The method is synchronized so that two concurrent
     * first callers cannot each create an instance.
     */
    public synchronized static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * Walks from the last index down, so each removal only shifts entries already visited. Entries
     * that are already finishing are removed without a second finish call.
     */
    public void finishAll() {
        // 从栈顶开始逐个finish并移除
        for (int i = activities.size() - 1; i >= 0; --i) {
            Activity remain = activities.get(i);
            if (!remain.isFinishing()) {
                remain.finish();
            }
            activities.remove(remain);
        }
    }

    public void remove(Activity activity) {
        try {
            activities.remove(activity);

        } catch (Exception e) {
            ExceptionLogger.log(e);
        }

    }

    public void push(Activity activity) {
        if (activity != null) {
            activities.add(activity);
            int size = activities.size();
            for (int i = 0; i < size; ++i) {
            }
        }
    }

    public Activity getTopActivity() {
        try {
            if (activities.size() > 0) {
                return activities.get(activities.size() - 1);
            } else {
                return null;
            }
        } catch (Exception ex) {
            ExceptionLogger.log(ex);
            return null;
        }
    }

    /**
     * 获取当前所有的activity
     */
    public List<Activity> getActivities() {
        if (activities == null) {
            return new ArrayList<>();
        } else {
            // Returns the live backing list rather than a copy, so a caller who edits it changes
            // the stack itself.
            return activities;
        }
    }

    /**
     * Returns the entry just below the top. With fewer than two entries the index is negative
     * (size 1 gives get(-1)), and the thrown exception is turned into null.
     */
    public Activity getPreviousActivity() {
        try {
            return activities.get(activities.size() - 2);
        } catch (Exception ex) {
            return null;
        }
    }

    public boolean isStacked(Activity activity) {
        return activities.contains(activity);
    }

    public void setActivities(List<Activity> activities) {
        this.activities = activities;
    }
}
