/*
 * A WebView that reports each scroll step as a delta to an optional callback. It can also hide two
 * bars, given through setRelativeLayout, while the page scrolls down and show them again when it
 * scrolls up.
 */
package com.taldania.ishare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class NewWebView extends WebView {
    private OnScrollChangedCallback scrollChangedCallback;
    private RelativeLayout topLayout;
    private LinearLayout bottomLayout;
    public NewWebView(Context context) {
        super(context);
    }

    public NewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return scrollChangedCallback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The callback gets changes, not positions. Example: a scroll from t = 200 to t = 260
        // reports dy = 60.
        if (null != scrollChangedCallback)
            scrollChangedCallback.onScrolled((l-oldl), (t-oldt));
        // The bars given to setRelativeLayout hide while the page scrolls down and come back when it
        // scrolls up.
        if (topLayout != null && t != oldt) {
            // A larger t means the content moved further down the page, so the bars hide.
            // Scrolling back up by any amount shows them again.
            int visibility = t > oldt ? View.GONE : View.VISIBLE;
            topLayout.setVisibility(visibility);
            bottomLayout.setVisibility(visibility);
        }
    }

    /**
     * Both bars are set together and toggled together. Passing null for the top bar turns the
     * hiding off.
     */
    public void setRelativeLayout(RelativeLayout topLayout, LinearLayout bottomLayout) {
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        this.scrollChangedCallback = onScrollChangedCallback;
    }
    public interface OnScrollChangedCallback {
        public void onScrolled(int dxConsumed, int dyConsumed);
    }
}
