package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not on any registry): the player never
 * turns the screen, so there is no orientation to restore or sensor listener to release.
 */
public class OrientationUtils {

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
    }

    public int backToProtVideo() {
        return 0;
    }

    public void releaseListener() {
    }
}
