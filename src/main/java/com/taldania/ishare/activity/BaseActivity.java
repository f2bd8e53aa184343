/*
 * Gives every screen a shared frame and common helpers. onCreate sets up the status bar, installs
 * a frame layout as the real content, registers the activity in ActivityStack and inflates the
 * footer, error and empty views. Each later setContentView call from a subclass is placed inside
 * that frame's root_layout, and only then are the title bar and buttons looked up. The title and
 * right-button helpers therefore work only after the subclass has called setContentView. One
 * LoadingDialog is created on first use and reused by every show and dismiss call.
 */
package com.taldania.ishare.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.taldania.ishare.R;
import com.umeng.message.PushAgent;
import com.utils.ui.base.ActivityStack;
import com.utils.ui.base.LoadingDialog;
import session.SessionHelper;

/**
 * Activity基类
 *
 */

public abstract class BaseActivity extends AppCompatActivity {

	public static final String TAG = "BaseActivity";
	protected static final String defaultTitle = "示例文库";

	/**
	 * False from onCreate and true from onDestroy; it is set before super.onDestroy, so callbacks
	 * arriving during teardown already see true.
	 */
	protected boolean destroyed = false;

	protected SessionHelper sessionHelper = null;

	protected TextView titleNameView;
	protected RelativeLayout titleBarLayout;
	protected LinearLayout rootLayout;

	/**
	 * Created by whichever show method runs first. showCancelableDialog applies its cancel
	 * settings only when it creates the dialog, while showLoadingDialog sets cancelable to true on
	 * every call.
	 */
	protected LoadingDialog progressDialog;

	/**
	 * If this is still null when the content view is attached, the title bar is hidden and the
	 * default title is shown in its text view.
	 */
	protected String titleName;

	protected ImageView rightButton;
	protected TextView rightTextView;

	protected ImageView backButton;

	public View footerView, errorView, emptyView;
	public ImageView emptyImage;
	public TextView emptyText;

	/**
	 * The views are looked up inside rootLayout, so this must run after the subclass content has
	 * been added. The back button closes the screen only if the layout did not mark it GONE.
	 */
	private void initBackButton() {
		backButton = rootLayout.findViewById(R.id.title_back_btn);
		rightButton = rootLayout.findViewById(R.id.title_right_btn);
		rightTextView = rootLayout.findViewById(R.id.title_right_textview);
		if (backButton.getVisibility() != View.GONE) {
			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	private void initTitleBar() {
		titleBarLayout = rootLayout.findViewById(R.id.rl_title_bar);
		// With no title set before setContentView, the bar is hidden rather than showing the
		// placeholder text.
		if (titleName == null) {
			titleName = defaultTitle;
			titleBarLayout.setVisibility(View.GONE);
		}
		titleNameView = rootLayout.findViewById(R.id.title_name_textview);
		titleNameView.setText(titleName);
	}

	private void initTitleViews() {
		initTitleBar();
		initBackButton();
	}

	/**
	 * For example, calling this with cancelable false on a fresh activity creates a dialog that
	 * ignores the back key. A later call cannot change that, because the dialog already exists.
	 */
	protected void showCancelableDialog(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(BaseActivity.this);
			progressDialog.setCancelable(cancelable);
			if (cancelable) {
				progressDialog.setOnCancelListener(cancelListener);
			}
		}
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	/**
	 * Returns the button so the caller can attach its own click listener; rightButton is only set
	 * once setContentView has run.
	 */
	public ImageView showRightButton(int resid) {
		rightButton.setImageResource(resid);
		rightButton.setVisibility(View.VISIBLE);
		return rightButton;
	}

	protected void showLoadingResId(int resid) {
		showLoadingDialog(getString(resid));
	}

	/**
	 * Makes the bar visible again even if initTitleBar hid it.
	 */
	protected void setTitleText(String text) {
		titleName = text;
		titleBarLayout.setVisibility(View.VISIBLE);
		titleNameView.setText(text);
	}

	public TextView showRightText(String text) {
		rightTextView.setText(text);
		rightTextView.setVisibility(View.VISIBLE);
		return rightTextView;
	}

	protected void showLoadingDialog(String message) {
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(BaseActivity.this);
		}
		progressDialog.setMessage(message);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	protected void dismissLoadingDialog() {
		try {
			// Exceptions from dismiss are swallowed, for example when the window has already gone.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	public boolean isActivityDestroyed() {
		return this.destroyed;
	}

	public boolean isLoadingShowing() {
		if (progressDialog != null) {
			return progressDialog.isShowing();
		}
		return false;
	}

	protected void showLoading() {
		this.showLoadingDialog("");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Status bar and navigation bar colours are set before the frame layout is installed.
		ImmersionBar statusBarConfig = ImmersionBar.with(this)
				.statusBarColor(R.color.color_fcfcfb)
				.statusBarDarkFont(true)
				.navigationBarColor(R.color.txt_333333)
				.fitsSystemWindows(true);

		statusBarConfig.init();

		// must go first
		super.setContentView(R.layout.view_action_bar);

		// Each onCreate pushes this activity and each onDestroy removes it, which keeps the stack
		// matched to live screens.
		ActivityStack.getInstance().push(this);
		PushAgent.getInstance(this).onAppStart();
		destroyed = false;
		sessionHelper = new SessionHelper();
		//底部刷新界面
		footerView = getLayoutInflater().inflate(R.layout.layout_footer, null);
		//错误界面
		errorView = getLayoutInflater().inflate(R.layout.layout_error_view, null);

		//空白界面布局
		emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
		// Exposed so subclasses can change the empty-state picture and text.
		emptyImage = emptyView.findViewById(R.id.image_empty);
		emptyText = emptyView.findViewById(R.id.tv_no_data);
	}

	@Override
	protected void onDestroy() {
		ActivityStack.getInstance().remove(this);
		destroyed = true;

		super.onDestroy();

		// ImmersionBar state is released after the platform teardown has finished.
		ImmersionBar.with(this)
				.destroy();
	}

	/**
	 * Does nothing here; subclasses override it.
	 */
	public void onEmptyHook() {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home item closes the screen and still falls through to the default handling.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setContentView(@LayoutRes int layoutResID) {
		// Inflates with no parent, then hands the view to the overload below, so both entry points
		// end up in root_layout.
		setContentView(View.inflate(this, layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		// If the frame has no root_layout, the view is dropped and the title views stay null.
		this.rootLayout = findViewById(R.id.root_layout);
		if (rootLayout == null) {
			return;
		}
		rootLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// initialize the views
		initTitleViews();
	}
}
