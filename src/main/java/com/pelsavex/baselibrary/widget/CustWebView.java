/*
 * WebView that sets up zoom controls when it is constructed and settles touch gestures with its
 * parent. Both touch handlers share touchState, the down position and atTopOnDown. ACTION_DOWN
 * resets them and blocks parent interception, and the first move past touchSlop fixes a direction.
 * Only a downward vertical pull begun with scrollY at 0 lets the parent intercept again.
 */
package com.pelsavex.baselibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import java.lang.reflect.Method;

public class CustWebView extends WebView{

	private static final int STATE_IDLE = 0;
	private static final int STATE_VERTICAL = 2;
	private static final int STATE_HORIZONTAL = 1;
	private int touchState;
	private float downX;
	private float downY;
	boolean atTopOnDown = true;
	private int touchSlop = 4;

	public CustWebView(Context context){
		this(context, null);
	}

	public CustWebView(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}

	@SuppressWarnings("deprecation")
	public CustWebView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		setupZoomControls();
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	@SuppressLint("NewApi")
	private void setupZoomControls(){
		// API 11 and later keep built-in pinch zoom but hide the on-screen zoom buttons. Older
		// levels go through getControlls instead.
		int version = android.os.Build.VERSION.SDK_INT;
		if(version >= 11){
			getSettings().setBuiltInZoomControls(true);
			getSettings().setDisplayZoomControls(false);
		}else{
			getControlls();

		}
	}

	@SuppressWarnings("rawtypes")
	private void getControlls(){
		Class webview = null;
		Method method = null;
		try{
			// The lookup uses reflection, and any failure, such as a missing method, is caught and
			// printed rather than thrown.
			webview = Class.forName("android.webkit.WebView");
			method = webview.getMethod("getZoomButtonsController");
			ZoomButtonsController zoomButtonsController = (ZoomButtonsController) method
					.invoke(CustWebView.this);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public boolean isAtTop(){
		// Only an exact zero scroll offset counts as the top.
		return getScrollY() == 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev){

		if(ev.getAction() == MotionEvent.ACTION_DOWN){
			downX = ev.getRawX();
			downY = ev.getRawY();
			atTopOnDown = isAtTop();
			touchState = STATE_IDLE;
			getParent().requestDisallowInterceptTouchEvent(true);
		}else if(ev.getAction() == MotionEvent.ACTION_MOVE){
			// Direction is decided once per gesture: while idle, the larger axis wins once it
			// exceeds touchSlop, and equal offsets stay idle. With slop 8, dx 30 and dy 10 lock
			// horizontal and keep the parent blocked.
			if(touchState == STATE_IDLE){
				float absDiffX = Math.abs(downX - ev.getRawX());
				float absDiffY = Math.abs(downY - ev.getRawY());
				if(absDiffX > absDiffY && absDiffX > touchSlop){
					touchState = STATE_HORIZONTAL;
				}else if(absDiffY > absDiffX && absDiffY > touchSlop){
					touchState = STATE_VERTICAL;
					// A downward pull that started at the top frees the parent to intercept.
					if(downY < ev.getRawY() && atTopOnDown){
						getParent().requestDisallowInterceptTouchEvent(false);
					}
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev){
		// Repeats the intercept tracking so state is also kept when events arrive here without
		// passing through onInterceptTouchEvent.
		if(ev.getAction() == MotionEvent.ACTION_DOWN){
			downX = ev.getRawX();
			downY = ev.getRawY();
			atTopOnDown = isAtTop();
			touchState = STATE_IDLE;
			getParent().requestDisallowInterceptTouchEvent(true);
		}else if(ev.getAction() == MotionEvent.ACTION_MOVE){
			if(touchState == STATE_IDLE){
				float absDiffX = Math.abs(downX - ev.getRawX());
				float absDiffY = Math.abs(downY - ev.getRawY());
				if(absDiffX > absDiffY && absDiffX > touchSlop){
					touchState = STATE_HORIZONTAL;
				}else if(absDiffY > absDiffX && absDiffY > touchSlop){
					touchState = STATE_VERTICAL;
					if(downY < ev.getRawY() && atTopOnDown){
						getParent().requestDisallowInterceptTouchEvent(false);
					}
				}
			}
		}
		return super.onTouchEvent(ev);
	}

}
