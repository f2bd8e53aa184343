/*
 * Keeps a vertical seek bar and an ObservableScrollView in step, using pixels as progress: the
 * seek bar's max is the content height minus the viewport height, and its progress is the scroll
 * Y. bind makes a fresh sync object the listener of both views and returns it. Scrolling shows the
 * seek bar and moves its thumb, progress set from code scrolls the view, and ending a drag
 * schedules a delayed hide.
 */
package com.taldania.ishare.widget;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import com.taldania.ishare.utils.PendingCountHandler;
import com.taldania.ishare.utils.ViewUtil;

/**
 * 在 ObservableScrollView和VerticalSeekBar之间同步滚动状态.
 */
public class SeekBarScrollSync implements SeekBar.OnSeekBarChangeListener,
        ObservableScrollView.OnScrollViewListener {

    private final VerticalSeekbar seekBar;
    private final ObservableScrollView scrollView;
    /**
     * The scroll view's first child is captured once in the constructor, so the scroll view must
     * already contain it when this object is built.
     */
    private final View contentView;
    private boolean tracking;
    private SeekBarDelayedHide hideHandler = new SeekBarDelayedHide(this);

    public static final long HIDE_DELAY_MS = 10L;

    public SeekBarScrollSync(VerticalSeekbar seekBar, ObservableScrollView scrollView) {
        this.seekBar = seekBar;
        this.scrollView = scrollView;
        this.contentView = scrollView.getChildAt(0);
    }

    /**
     * 计算滚动条的范围.
     */
    private int computeScrollRange() {
        System.out.println(contentView.getHeight() - scrollView.getHeight());
        return contentView.getHeight() - scrollView.getHeight();
    }

    /**
     * 非用户拖动引起的进度变化时滚动ScrollView.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            // The max is refreshed from the current heights before scrolling, so content that
            // changed height gets a matching range. scrollTo the current Y triggers no scroll
            // callback, which ends the loop started by setProgress in onScrollChanged4.
            syncSeekBarRange();
            scrollView.scrollTo(0, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
        hideHandler.reset();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
        hideHandler.scheduleHide();
    }

    private void hideSeekBar() {
        seekBar.setVisibility(View.GONE);
    }

    private void showSeekBar() {
        seekBar.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the max, then returns the current scroll Y as progress. Example: content 3000 and view
     * 1000 give a max of 2000, and a scrollY of 500 gives progress 500.
     */
    private int syncSeekBarRange() {
        final int scrollRange = contentView.getHeight() - scrollView.getHeight();
        seekBar.setMax(scrollRange);
        return scrollView.getScrollY();
    }

    /**
     * Like the RecyclerView variant, bind ignores the receiver's own views and returns a new sync
     * object, which is the one wired to both views.
     */
    public SeekBarScrollSync bind(VerticalSeekbar seekBar, ObservableScrollView scrollView) {
        ViewUtil.init(seekBar.getContext().getApplicationContext());
        final SeekBarScrollSync scrollSync =
                new SeekBarScrollSync(seekBar, scrollView);

        seekBar.setOnSeekBarChangeListener(scrollSync);
        scrollView.setScrollViewListener(scrollSync);

        return scrollSync;
    }


    /**
     * 延时隐藏SeekBar
     */
    private static class SeekBarDelayedHide extends PendingCountHandler {
        private SeekBarScrollSync owner;

        public SeekBarDelayedHide(SeekBarScrollSync owner) {
            this.owner = owner;
        }

        @Override
        protected void onPendingMessage(Message message) {
            owner.hideSeekBar();
        }

        public void scheduleHide() {
            sendWithDelay(HIDE_DELAY_MS);
        }
    }

    /**
     * 滚动ScrollView让进度条跟着移动.
     */
    @Override
    public void onScrollChanged4(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
        showSeekBar();
        // During a drag the thumb is left to the user, so the scroll position does not overwrite
        // it.
        if (tracking) {
            return;
        }
        int progress = syncSeekBarRange();
        // setProgress reports back through onProgressChanged, whose scrollTo lands on the current
        // Y, so no further scroll occurs.
        seekBar.setProgress(progress == 0 ? 0 : progress);

    }
}
