/*
 * Base for fragments that receive messages on a lazily created Handler. The handler is registered
 * with HandlerBroadcaster in onCreate and removed in onDestroy. Every message it receives, whether
 * broadcast or sent through the send helpers, is passed to the subclass's handleMessage3. The
 * toast helpers go through ToastUtils using the host activity.
 */
package com.taldania.ishare.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

	private Handler handler;

	protected void sendMessage3(int what, Object obj) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		getHandler().sendMessage(msg);
	}

	protected void sendHandlerMessage(Message msg) {
		getHandler().sendMessage(msg);
	}

	protected void sendEmptyMessage3(int what) {
		getHandler().sendEmptyMessage(what);
	}

	protected void showToastRes(int resId) {
		showToast(getString(resId));
	}

	protected Context getRootActivity() {
		Activity ac = getActivity();
		// Walks up getParent to the outermost activity. getActivity must not be null, so call this
		// only while the fragment is attached.
		while (ac.getParent() != null) {
			ac = ac.getParent();
		}
		String currentContext = "context:" + ac;
		return ac;
	}

	protected abstract void handleMessage3(Message msg);

	protected Handler getHandler() {
		if (handler == null) {
			// The no-argument Handler binds to the looper of the thread that first calls
			// getHandler, normally the main thread through onCreate.
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					handleMessage3(msg);
				}
			};
		}
		return handler;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HandlerBroadcaster.getInstance().register(getHandler());
	}

	@Override
	public void onDestroy() {
		// getHandler returns the same instance that was registered in onCreate, so this removal
		// stops broadcasts from reaching a destroyed fragment.
		HandlerBroadcaster.getInstance().unregister(getHandler());
		super.onDestroy();
	}

	protected void showToast(String msg) {
	    ToastUtils.showToast(getActivity(), msg);
	}
	
	protected void showToastRes(int stringResId, int gravity) {
		ToastUtils.showToastAt(getActivity(), getString(stringResId), gravity);
	}

	
	protected void showToast(String msg, int gravity) {
	    ToastUtils.showToastAt(getActivity(), msg, gravity);
	}

}
