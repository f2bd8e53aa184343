package com.shuyu.gsyvideoplayer;

import android.content.Context;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not on any registry): video playback is a
 * renderer outside this build, so no player ever goes full screen or holds a video to release.
 */
public class GSYVideoManager {

    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    public static void releaseAllVideos() {
    }
}
