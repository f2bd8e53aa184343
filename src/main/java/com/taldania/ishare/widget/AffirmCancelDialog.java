/*
 * Shows a two-button confirmation dialog with a title, a message, a cancel button and an OK
 * button, laid out from dialog_affirm_cancel. By default both buttons only dismiss the dialog
 * through onClick. The listener setters replace that default, so a caller that installs its own
 * listener must dismiss the dialog itself. Passing an empty OK label hides the OK button and the
 * divider, leaving a single cancel button.
 */
package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.utils.StringUtils;

public class AffirmCancelDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private TextView mCancelBtn, mOkBtn;
	private TextView mMessage;
	private View dialog_btn_divider;
	private TextView mDialogTitle;// 对话框的标题

	public AffirmCancelDialog(Context context) {
		super(context, R.style.SystemDialog);
		this.context = context;
		// Runs in the constructor, before any setter. requestWindowFeature must come before
		// setContentView, and every setter below uses the views found here.
		initDilaog();
	}

	private void initDilaog() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_affirm_cancel);
		setCancelable(true);
		// The back key closes the dialog, but taps outside it do not.
		setCanceledOnTouchOutside(false);
		mDialogTitle = (TextView) findViewById(R.id.dialog_title);
		mCancelBtn = (TextView) findViewById(R.id.dialog_cancel);
		mCancelBtn.setOnClickListener(this);
		mOkBtn = (TextView) findViewById(R.id.dialog_ok);
		mOkBtn.setOnClickListener(this);
		mMessage = (TextView) findViewById(R.id.dialog_message);
		dialog_btn_divider = findViewById(R.id.dialog_btn_divider);
	}

	public void setTitle(String str) {
		mDialogTitle.setText(str);
	}
	public void setTitleVisibility(boolean visibility) {
		if(visibility){
			mDialogTitle.setVisibility(View.VISIBLE);
		}else{
			mDialogTitle.setVisibility(View.GONE);
		}
	}

	public void setMessage(String message) {
		mMessage.setText(message);
	}
	public void setGravity(int gravity){
		mMessage.setGravity(gravity);
	}

	/**
	 * A null or empty btnName keeps the label from the layout. The listener replaces the default
	 * one, which dismissed the dialog.
	 */
	public void setCancelOnClickListener(String btnName, View.OnClickListener leftListener) {
		if(!StringUtils.isEmpty(btnName)){
			mCancelBtn.setText(btnName);
		}
		mCancelBtn.setOnClickListener(leftListener);
	}
	public void setCancelOnClickListener(View.OnClickListener leftListener) {
		mCancelBtn.setOnClickListener(leftListener);
	}

	public void setOkOnClickListener(String btnName, View.OnClickListener okListener) {
		if(!StringUtils.isEmpty(btnName)){
			mOkBtn.setText(btnName);
		}else{
			// With no OK label, the OK button and divider are hidden and the cancel button
			// switches to the ic_dialog_btn_left_selector2 background. The listener below is still
			// attached to the hidden button.
			mOkBtn.setVisibility(View.GONE);
			dialog_btn_divider.setVisibility(View.GONE);
			mCancelBtn.setBackground(context.getResources().getDrawable(R.drawable.ic_dialog_btn_left_selector2));
		}
		mOkBtn.setOnClickListener(okListener);
	}
	public void setOkOnClickListener(View.OnClickListener okListener) {
		mOkBtn.setOnClickListener(okListener);
	}
	
	@Override
	public void onClick(View v) {
		// Default handler for both buttons. It runs only until a setter replaces that button's
		// listener.
		switch (v.getId()) {
		case R.id.dialog_cancel:
			dismiss();
			break;

		case R.id.dialog_ok:
			dismiss();
			break;
		default:
			break;
		}
	}

}
