/*
 * Vertical scroller that hands a drag to its parent when the user pushes upward from the bottom.
 * onInterceptTouchEvent samples isAtBottom at ACTION_DOWN and blocks the parent. The first move
 * past touchSlop either locks STATE_DRAGGING or, in that bottom case, re-allows the parent, after
 * which onTouchEvent declines events.
 */
package com.pelsavex.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class CustScrollView extends ScrollView{

	private static final int STATE_IDLE = 0;
	private static final int STATE_DRAGGING = 1;
	private static final int STATE_DISALLOW_INTERCEPT = 2;
	private float downY;
	private int touchSlop = 4;

	boolean atBottom;

	private int touchState;

	public CustScrollView(Context context){
		this(context, null);
	}

	public CustScrollView(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}

	public CustScrollView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	/**
	 * Allows two pixels of tolerance: scrollY 800, height 1000 and range 1799 give 1800 >= 1797,
	 * so the result is true.
	 */
	private boolean isAtBottom(){
		return getScrollY() + getMeasuredHeight() >= computeVerticalScrollRange() - 2;
	}

	@Override
	protected void onFinishInflate(){
		super.onFinishInflate();
		// Needs at least one child. A clickable child consumes ACTION_DOWN, so later moves still
		// pass through onInterceptTouchEvent.
		getChildAt(0).setClickable(true);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev){
		if(ev.getAction() == MotionEvent.ACTION_DOWN){
			downY = ev.getRawY();
			atBottom = isAtBottom();
			touchState = STATE_IDLE;
			getParent().requestDisallowInterceptTouchEvent(true);
		}else if(ev.getAction() == MotionEvent.ACTION_MOVE &&
				 touchState == STATE_IDLE){
			float absDiff = Math.abs(downY - ev.getRawY());
			if(absDiff > touchSlop){
				// A positive diff means the finger moved up since the down event.
				float diff = downY - ev.getRawY();
				if(diff > 0 && atBottom){
					touchState = STATE_DISALLOW_INTERCEPT;
					getParent().requestDisallowInterceptTouchEvent(false);
					return true;
				}else{
					touchState = STATE_DRAGGING;
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev){
		// In this state events skip the superclass, so this view does not scroll them.
		if(touchState == STATE_DISALLOW_INTERCEPT){
			return false;
		}
		return super.onTouchEvent(ev);
	}
}
