/*
 * A ScrollView that reports each scroll change to two independent optional listeners: one gets the
 * raw old and new offsets with the view, the other gets deltas plus the new vertical offset. It
 * also holds the bars and background image given through setViews, and it always claims it can
 * scroll vertically.
 */
package com.taldania.ishare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    private OnScrollChangedCallback scrollChangedCallback;
    /**
     * The field is public and can also be set with setScrollViewListener; both replace the same
     * single listener.
     */
    public OnScrollViewListener scrollViewListener = null;

    private RelativeLayout topLayout;
    LinearLayout bottomLayout;
    private float downX,downY;
    TranslateAnimation fadeOutAnimation;
    TranslateAnimation hideAnimation;
    TranslateAnimation fadeInAnimation;
    TranslateAnimation showAnimation;
    ImageView backgroundImage;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Answers true for both directions whatever the content size, so any caller asking whether
        // this view can scroll vertically is told it can.
        return true;
    }

    public void setViews(RelativeLayout topLayout, LinearLayout bottomLayout, ImageView backgroundImage){
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.backgroundImage = backgroundImage;
    }

    private int getSwipeDirection(float x, float y) {
        // Returns a char code. The axis with the larger absolute value wins, and ties go to the
        // vertical axis. Example: x = -5 and y = 3 give 'l'; x = 4 and y = 4 give 'b'.
        return Math.abs(x) > Math.abs(y) ? x > 0 ? 'r' : 'l' : y > 0 ? 'b' : 't';
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return scrollChangedCallback;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The raw listener is called before the delta callback, and the two are independent, so
        // either, both or neither may be set.
        if (scrollViewListener != null)
            scrollViewListener.onScrollChanged4(this, l, t, oldl, oldt);
        // Passes the horizontal and vertical deltas and then the new absolute top. Example: t
        // going from 100 to 130 gives (0, 30, 130).
        if (null != scrollChangedCallback)
            scrollChangedCallback.onScrollChanged3((l-oldl), (t-oldt), t);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        this.scrollChangedCallback = onScrollChangedCallback;
    }

    public void setScrollViewListener(OnScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public interface OnScrollViewListener {
        void onScrollChanged4(ObservableScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    public interface OnScrollChangedCallback {
        void onScrollChanged3(int l, int t, int oldt);
    }
}
