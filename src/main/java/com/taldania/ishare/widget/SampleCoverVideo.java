package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.util.Map;

/**
 * Video of a document's details, played with Android's own VideoView: a cover picture with a play
 * mark until the first tap, then the video. It has the title, back and full-screen controls of a
 * video player; the full-screen control shows the video in a full-screen window until back.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    private final VideoView videoView;
    private final ImageView coverImage;
    private final TextView startButton;
    private final TextView titleText;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private String url;
    private boolean pausedWhilePlaying;
    private Dialog fullscreenDialog;

    public SampleCoverVideo(Context context) {
        this(context, null);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new TextView(context);
        startButton.setText("▶");
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(40);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        OnClickListener playListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlay();
            }
        };
        startButton.setOnClickListener(playListener);
        coverImage.setOnClickListener(playListener);
    }

    /**
     * The cover is a frame of the video itself; res shows while it loads and when it fails.
     */
    public void loadCoverImage(String url, int res) {
        Glide.with(getContext())
                .setDefaultRequestOptions(new RequestOptions().frame(1000000).centerCrop().error(res).placeholder(res))
                .load(url)
                .into(coverImage);
    }

    /**
     * Keeps the address and the title; nothing loads until the first tap on the cover.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        this.url = url;
        titleText.setText(title);
        return true;
    }

    /**
     * The full-screen window always fills the screen whatever the video's size, so there is no
     * choice to keep here.
     */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public TextView getTitleTextView() {
        return titleText;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * The player that is on screen now; this view, also while it is in its full-screen window.
     */
    public SampleCoverVideo getCurrentPlayer() {
        return this;
    }

    /**
     * Moves the video into a full-screen window; back closes the window and brings the video home.
     */
    public SampleCoverVideo startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullscreenDialog != null) {
            return this;
        }
        final int position = videoView.getCurrentPosition();
        final boolean playing = videoView.isPlaying();
        final ViewGroup.LayoutParams homeParams = videoView.getLayoutParams();
        removeView(videoView);
        final int[] state = new int[2];
        fullscreenDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public void dismiss() {
                state[0] = videoView.getCurrentPosition();
                state[1] = videoView.isPlaying() ? 1 : 0;
                super.dismiss();
            }
        };
        fullscreenDialog.setContentView(videoView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                int position = state[0];
                boolean playing = state[1] != 0;
                ((ViewGroup) videoView.getParent()).removeView(videoView);
                addView(videoView, 0, homeParams);
                fullscreenDialog = null;
                resumeAt(position, playing);
            }
        });
        fullscreenDialog.show();
        resumeAt(position, playing);
        return this;
    }

    public void onVideoPause() {
        pausedWhilePlaying = videoView.isPlaying();
        if (pausedWhilePlaying) {
            videoView.pause();
        }
    }

    public void onVideoResume() {
        if (pausedWhilePlaying) {
            pausedWhilePlaying = false;
            videoView.start();
        }
    }

    public void release() {
        if (fullscreenDialog != null) {
            fullscreenDialog.dismiss();
        }
        videoView.stopPlayback();
    }

    private void startPlay() {
        if (url == null) {
            return;
        }
        coverImage.setVisibility(GONE);
        startButton.setVisibility(GONE);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    /**
     * Moving the VideoView to another window drops its surface, so playback goes on from where it
     * was.
     */
    private void resumeAt(int position, boolean playing) {
        videoView.seekTo(position);
        if (playing) {
            videoView.start();
        }
    }
}
