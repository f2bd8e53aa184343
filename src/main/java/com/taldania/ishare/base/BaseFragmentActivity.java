/*
 * Activity counterpart of the fragment base. A lazily built Handler passes each message to
 * handleMessage2 and backs the send helpers. It is registered with HandlerBroadcaster from
 * onCreate until onDestroy. The class also builds cancelable progress dialogs on the outermost
 * parent activity and shows toasts through ToastUtils.
 */
package com.taldania.ishare.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.taldania.ishare.activity.BaseActivity;

public abstract class BaseFragmentActivity extends BaseActivity {

	protected void sendMessage2(int what, Object obj) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		getHandler().sendMessage(msg);
	}

	protected void sendHandlerMessage(Message msg) {
		getHandler().sendMessage(msg);
	}

	protected void sendEmptyMessage2(int what) {
		getHandler().sendEmptyMessage(what);
	}

	protected Dialog createProgressDialogRes(int resId) {
		return createProgressDialog(getString(resId));
	}

	protected void showToastRes(int resId) {
		showToast(getString(resId));
	}

	protected abstract void handleMessage2(Message msg);

	protected Dialog createProgressDialog(String msg) {
		ProgressDialog dialog;
		// The dialog uses the outermost activity as its context and is returned unshown. Callers
		// show it and later hand it to dismissDialog.
		dialog = new ProgressDialog(getRootActivity());
		dialog.setMessage(msg);
		dialog.setCancelable(true);
		return dialog;
	}

	protected void showToast(String msg) {
	    ToastUtils.showToast(this, msg);
	}

	private Handler handler;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// From here until onDestroy, every HandlerBroadcaster broadcast also reaches
		// handleMessage2.
		HandlerBroadcaster.getInstance().register(getHandler());
	}

	@Override
	protected void onDestroy() {
		HandlerBroadcaster.getInstance().unregister(getHandler());
		super.onDestroy();
	}


	protected Context getRootActivity() {
		Activity ac = this;
		while (ac.getParent() != null){
			ac = ac.getParent();
		}
		String currentContext = "context:" + ac;
		return ac;
	}

	protected Handler getHandler() {
		if (handler == null) {
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					handleMessage2(msg);
				}
			};
		}
		return handler;
	}

	protected void dismissDialog(Dialog dialog) {
		// Null dialogs and dialogs already hidden are skipped, so this can safely be called more
		// than once.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
