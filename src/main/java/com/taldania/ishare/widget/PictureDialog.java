/*
 * Shows a bottom-anchored, full-width dialog with three choices: cancel, pick an image from the
 * gallery, or take a picture. The constructor builds the window and wires all three buttons to
 * onClick. Gallery picking is started on the host activity, while taking a picture is handed to a
 * listener that the caller sets.
 */
package com.taldania.ishare.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;

import com.taldania.ishare.R;

public class PictureDialog extends Dialog implements View.OnClickListener {
	private Activity mAct;
	private View.OnClickListener mOnTakePictrueClick;

	public PictureDialog(Context context) {
		super(context, R.style.SystemDialog);
		// The context must be an Activity, because the cast fails otherwise and gallery picking
		// needs an activity to start for a result.
		mAct = (Activity) context;
		initDialog();
	}

	private void initDialog() {
		// This must come before setContentView, because Android rejects window feature requests
		// once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		final LayoutInflater inflater = LayoutInflater.from(mAct);
		View root = inflater.inflate(R.layout.dialog_person_picture_options, null);

		setContentView(root);
		setCancelable(true);
		setCanceledOnTouchOutside(true);

		Window window = this.getWindow();

		// set the dialog to fill the screen width
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);


		// place the dialog at the bottom and set the animation
		WindowManager.LayoutParams lp = window.getAttributes();
		// Anchors the window to the bottom of the screen so that, with the MATCH_PARENT width, it
		// sits like a bottom sheet.
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.dialog_enter_exit_style);

		initView();

	}

	void initView() {
		findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
		findViewById(R.id.dialog_take_picture).setOnClickListener(this);
		findViewById(R.id.dialog_picker_gallery).setOnClickListener(this);
	}

	public void setOnTakePictureClickListener(View.OnClickListener take) {
		this.mOnTakePictrueClick = take;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_dialog_cancel:
			dismiss();
			break;
		case R.id.dialog_picker_gallery:
			Intent intent = new Intent(Intent.ACTION_PICK, null); // 相册
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			// The host activity's onActivityResult receives the chosen image URI under request
			// code 1.
			mAct.startActivityForResult(intent, 1);
			dismiss();
			break;
		case R.id.dialog_take_picture:
			// The dialog stays open here, so dismissing it after a picture is taken is up to the
			// listener; a null listener makes this button do nothing.
			if(mOnTakePictrueClick != null){
				mOnTakePictrueClick.onClick(v);
			}
			break;
		}
	}

	public void resetData() {
	}
}
