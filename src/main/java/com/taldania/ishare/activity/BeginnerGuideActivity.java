/*
 * Runs a three-step overlay tutorial that appears once. showIfFirstLaunch reads a stored flag,
 * starts this screen for request code 0 and sets the flag right away. Each button hides the
 * current step, shows the next one and moves its arrow by a multiple of an eighth of the screen
 * width. The back key is blocked, so the last button is the only way out, and it returns result
 * 10000.
 */
package com.taldania.ishare.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.WindowUtils;
import com.taldania.ishare.utils.DensityUtils;

/**
 * 新手引导
 */
public class BeginnerGuideActivity extends AppCompatActivity {
	@BindView(R.id.guide)
	RelativeLayout guide;
	@BindView(R.id.arrow1)
	ImageView arrow1;
	@BindView(R.id.guide1)
	RelativeLayout guide1;
	@BindView(R.id.arrow2)
	ImageView arrow2;
	@BindView(R.id.button2)
	TextView button2;
	@BindView(R.id.guide2)
	ConstraintLayout guide2;

	/**
	 * Set in onCreate to an eighth of the screen width; on a 1080-pixel screen it is 135, so the
	 * arrows move 405 pixels.
	 */
	int stepWidth = 0;

	public static void showIfFirstLaunch(Activity activity) {
		// A missing key reads as false, so the guide shows. The flag is stored right after the
		// start, so the guide is not shown again even if it is never finished.
		boolean showBeginnerGuide = PreferenceHelper.getInstance().getBoolean(ApiConfig.beginnerGuideKey, false);
		if (!showBeginnerGuide) {
			activity.startActivityForResult(new Intent(activity, BeginnerGuideActivity.class), 0);
			PreferenceHelper.getInstance().putBoolean(ApiConfig.beginnerGuideKey, true);
		}
	}

	private void showSecondGuide() {
		guide.setVisibility(View.GONE);
		guide1.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) arrow1.getLayoutParams();
		// Puts arrow1 three steps from the left edge.
		layoutParams.setMargins(stepWidth * 3, 0, 0, 0);
		arrow1.setLayoutParams(layoutParams);
	}

	private void showThirdGuide() {
		guide1.setVisibility(View.GONE);
		guide2.setVisibility(View.VISIBLE);
		ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) arrow2.getLayoutParams();
		// Puts arrow2 three steps from the right edge.
		layoutParams.setMargins(0, 0, stepWidth * 3, 0);
		arrow2.setLayoutParams(layoutParams);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window flags are applied before super.onCreate and before the layout is set.
		WindowUtils.applyWindowFlags(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beginner_guide);
		// Binding needs the layout to be inflated first, so it must come after setContentView.
		ButterKnife.bind(this);

		int screenWidth = DensityUtils.getScreenWidth(this);
		stepWidth = screenWidth / 8;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key so the guide cannot be skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// do nothing
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@OnClick({R.id.button, R.id.button1, R.id.button2})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.button:
				showSecondGuide();
				break;
			case R.id.button1:
				showThirdGuide();
				break;
			case R.id.button2:
				// The caller gets result code 10000 with an empty intent for request 0.
				setResult(10000, new Intent());
				finish();
				break;
		}
	}
}
