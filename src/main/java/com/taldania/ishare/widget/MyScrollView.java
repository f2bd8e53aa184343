/*
 * A ScrollView that passes each change of scroll position to a single listener. A new listener set
 * through setScrollChangeListener replaces the previous one, and null stops notifications.
 */
package com.taldania.ishare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnScrollChangedListener scrollChangedListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener is told after the ScrollView has handled the change, and it receives the
        // new and old offsets in pixels.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged2(l, t, oldl, oldt);
        }

    }

    public void setScrollChangeListener(OnScrollChangedListener scrollListener){
        this.scrollChangedListener = scrollListener;
    }

    public interface OnScrollChangedListener{
        void onScrollChanged2(int l, int t, int oldl, int oldt);
    }
}
