/*
 * Hosts one theme-type fragment. onCreate reads the int extra "FRAGMNET_TYPE" (default -1), and
 * initFragment asks FragmentFactory.getThemeTypeFragment for the fragment and places it in
 * R.id.container.
 */
package com.taldania.ishare.actvity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taldania.ishare.R;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.BasicFragmentActivity;
import com.taldania.ishare.base.FragmentFactory;

public class Activity_Home_Tab_Theme_Type extends BasicFragmentActivity {
	private BaseFragment mFragment;
	private int mFragmentType;       //要显示的Fragment类型

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme_type);
		Intent intent = getIntent();
		mFragmentType = intent.getIntExtra("FRAGMNET_TYPE", -1);      //-1默认必须写
		initFragment();
	}

	private void initFragment() {
		// The cast assumes the factory returns a BaseFragment for the given type.
		mFragment = (BaseFragment) FragmentFactory.getThemeTypeFragment(mFragmentType);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// replace removes every fragment already in the container, so when onCreate runs again
		// after recreation, a fresh fragment takes the place of the restored one.
		transaction.replace(R.id.container, mFragment);
		transaction.commit();
	}

	/**
	 * Messages are not handled here, so the override does nothing.
	 */
	@Override
	protected void handleMessage2(Message msg) {

	}
}
