package com.taldania.ishare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A row whose menu is slid in by scrolling the row; closing scrolls it back and frees the
 * manager's one open row.
 */
public class SwipeLayout extends FrameLayout {

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void close() {
        scrollTo(0, 0);
        SwipeLayoutManager.getInstance().clear();
    }
}
