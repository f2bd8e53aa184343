/*
 * Keeps a vertical seek bar and a RecyclerView in step on a progress scale of 0 to 1000: scrolling
 * the list moves the thumb, and progress set from code scrolls the list. bind makes a fresh sync
 * object the seek bar's listener, adds a scroll listener to the list and returns that object. The
 * seek bar is shown on each scroll, and after a touch drag ends a delayed hide is scheduled
 * through the PendingCountHandler subclass.
 */
package com.taldania.ishare.widget;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.utils.PendingCountHandler;
import com.taldania.ishare.utils.ViewUtil;

/**
 * 同步RecyclerView与VerticalSeekBar的滚动
 */
public class RecyclerSeekBarSync implements SeekBar.OnSeekBarChangeListener {
    private final VerticalSeekbar seekBar;
    private final RecyclerView recyclerView;
    /**
     * True while a touch drag is in progress on the seek bar; during that time scroll updates skip
     * setting progress, so the drag is not overwritten.
     */
    private boolean tracking;
    private RecyclerSeekBarDelayedHide hideHandler = new RecyclerSeekBarDelayedHide(this);

    /**
     * Delay passed to sendWithDelay when scheduling the hide.
     */
    public static final long HIDE_DELAY_MS = 10L;

    public RecyclerSeekBarSync(VerticalSeekbar seekBar, RecyclerView recyclerView) {
        this.seekBar = seekBar;
        this.recyclerView = recyclerView;
    }

    /**
     * 非用户拖动引起的进度变化时滚动RecyclerView.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The inner check compares progress with the list's current mapped position. When they are
        // equal nothing scrolls, and this stops the setProgress call from onScrolled from
        // scrolling the list a second time.
        if (!fromUser) {
            // Scrolls the RecyclerView by the distance to the offset that the progress maps to.
            if (syncSeekBarRange() != progress) {
                // Example: a range of 5000 with an extent of 1000 gives 4000 scrollable. Progress
                // 500 targets 500 * 4000 / 1000 = 2000, so at offset 1000 the list scrolls by
                // 1000. The long cast keeps the product from overflowing int.
                int scrollable = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
                recyclerView.scrollBy(0, (int) ((long) progress * scrollable / this.seekBar.getMax())
                        - recyclerView.computeVerticalScrollOffset());
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
        // Called as a touch drag starts; the matching scheduleHide runs when the drag stops.
        hideHandler.reset();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
        hideHandler.scheduleHide();
    }

    /**
     * Resets the max to 1000 on each call and maps the current scroll offset onto that scale; the
     * result is 0 when nothing can scroll. Example: offset 1000 of 4000 scrollable gives 1000 *
     * 1000 / 4000 = 250.
     */
    private int syncSeekBarRange() {
        final int scrollRange = 1000;
        seekBar.setMax(scrollRange);
        int scrollable = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        return scrollable <= 0 ? 0
                : (int) ((long) recyclerView.computeVerticalScrollOffset() * scrollRange / scrollable);
    }

    private void hideSeekBar() {
        seekBar.setVisibility(View.GONE);
    }

    private void showSeekBar() {
        seekBar.setVisibility(View.VISIBLE);
    }

    /**
     * bind does not use the receiver's own views. It builds and returns a new RecyclerSeekBarSync
     * for the given pair, and that returned object is the one that receives callbacks.
     */
    public RecyclerSeekBarSync bind(VerticalSeekbar seekBar, RecyclerView recyclerView) {
        ViewUtil.init(seekBar.getContext().getApplicationContext());
        final RecyclerSeekBarSync scrollSync =
                new RecyclerSeekBarSync(seekBar, recyclerView);

        seekBar.setOnSeekBarChangeListener(scrollSync);
        // The scroll listener calls the methods and reads the tracking flag of the returned
        // scrollSync.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollSync.showSeekBar();
                if (scrollSync.tracking) {
                    return;
                }
                int progress = scrollSync.syncSeekBarRange();
                // setProgress reports back to onProgressChanged as not from the user. There the
                // mapped position already equals progress, so the list is not scrolled again.
                seekBar.setProgress(progress == 0 ? 0 : progress);
            }
        });
        return scrollSync;
    }

    /**
     * 延时隐藏SeekBar
     */
    private static class RecyclerSeekBarDelayedHide extends PendingCountHandler {
        private RecyclerSeekBarSync owner;

        public RecyclerSeekBarDelayedHide(RecyclerSeekBarSync owner) {
            this.owner = owner;
        }

        @Override
        protected void onPendingMessage(Message message) {
            // Runs when the pending message is delivered, and hides the owner's seek bar.
            owner.hideSeekBar();
        }

        public void scheduleHide() {
            sendWithDelay(HIDE_DELAY_MS);
        }
    }
}
