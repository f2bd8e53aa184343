/*
 * Makes ClickableSpans in a TextView respond reliably to touch. The span under a down event is
 * kept in a field and shown as a text selection. The parent LinkMovementMethod click runs only if
 * the finger lifts without sliding off that span.
 */
package com.taldania.ishare.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 解决textView中点击效果或者点击失效的问题
 */


public class LinkTouchMovementMethod extends LinkMovementMethod implements LinkTouchListener {
    /**
     * Span under the finger since the last down event; null once the finger slides off it or
     * lifts.
     */
    private ClickableSpan mPressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mPressedSpan = getPressedSpan(widget, buffer, event);
            if (mPressedSpan != null) {
                Selection.setSelection(buffer, buffer.getSpanStart(mPressedSpan), buffer.getSpanEnd(mPressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ClickableSpan touchedSpan = getPressedSpan(widget, buffer, event);
            // Sliding onto plain text or onto another span cancels the press, so a later up event
            // triggers no click.
            if (mPressedSpan != null && touchedSpan != mPressedSpan) {
                mPressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            // Up and all remaining actions land here. The parent click runs only if the press
            // survived, and then the state clears, so this branch always returns false.
            if (mPressedSpan != null) {
                //执行点击事件
                super.onTouchEvent(widget, buffer, event);
            }
            mPressedSpan = null;
            Selection.removeSelection(buffer);
        }
        boolean retMethod = mPressedSpan != null;
        return retMethod;
    }

    private ClickableSpan getPressedSpan(TextView textView, Spannable spannable, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Converts view coordinates into layout coordinates by removing padding and adding the
        // scroll offset, before asking the layout for the line and the character offset.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();
        x += textView.getScrollX();
        y += textView.getScrollY();
        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = spannable.getSpans(off, off, ClickableSpan.class);
        ClickableSpan touchedSpan = null;
        if (links.length > 0) {
            touchedSpan = links[0];
        }
        return touchedSpan;
    }

    public boolean isPressedSpan() {
        return mPressedSpan != null;
    }
}
