/*
 * A LinearLayout that takes over every touch gesture from its children. onInterceptTouchEvent
 * always returns true, so events go to the group's own onTouchEvent. The switch statements in the
 * three touch methods do nothing for any action, and each method returns the same result as
 * without them.
 */
package com.taldania.ishare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyViewGroup extends LinearLayout {
    private Context context;

    public MyViewGroup(Context context) {
        super(context);
        this.context = context;
    }

    public MyViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // The event is dispatched as LinearLayout would dispatch it, so the interception decision
        // below is what changes routing.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Returning true already on ACTION_DOWN means no child ever receives a gesture. If
        // onTouchEvent then does not consume the down event, the rest of the gesture goes to this
        // view's parent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return super.onTouchEvent(event);
    }
}
