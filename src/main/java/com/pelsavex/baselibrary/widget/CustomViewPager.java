/*
 * ViewPager whose touch paging can be switched off. With scanEnabled false, both touch handlers
 * return false without calling the superclass, so swipes are neither intercepted nor consumed.
 */
package com.pelsavex.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager{
	/**
	 * Enabled by default.
	 */
	private boolean scanEnabled = true; 
	public CustomViewPager(Context context){
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	public boolean onInterceptTouchEvent(MotionEvent event){
		return scanEnabled&& super.onInterceptTouchEvent(event);

	}

	public boolean onTouchEvent(MotionEvent event){
		return scanEnabled&& super.onTouchEvent(event);
		
	}

	
	public void setScanScroll(boolean isenable){
		scanEnabled = isenable;
	}
	
}
