/*
 * Hosts one "my info" fragment. onCreate reads the int extra "FRAGMNET_TYPE" (default -1) and
 * passes it to FragmentFactory.getMyinfoTypeFragment; the result fills R.id.container.
 */
package com.taldania.ishare.actvity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taldania.ishare.R;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.BasicFragmentActivity;
import com.taldania.ishare.base.FragmentFactory;

public class Activity_Tab_MyInfo extends BasicFragmentActivity {

	private BaseFragment mFragment;
	private int mFragmentType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_info);
		Intent intent = getIntent();
		// -1 is what the factory receives when the launching intent has no such extra.
		mFragmentType = intent.getIntExtra("FRAGMNET_TYPE", -1);
		initFragment();
	}
	private void initFragment() {
		mFragment = (BaseFragment) FragmentFactory.getMyinfoTypeFragment(mFragmentType);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// replace removes whatever the container already holds, so the new fragment is the only
		// one in it.
		transaction.replace(R.id.container, mFragment);
		transaction.commit();
	}
}
