/*
 * Hosts the main screen. A tab strip in frame_tab switches between three content fragments in
 * frame_home. onCreate asks for storage and camera permissions, and only when both are granted
 * does it build the fragment list and tabs. Every "scheme" extra, from onCreate or onNewIntent, is
 * handed to SchemeJumpUtils. EventBus events drive a version-update dialog and the APK download
 * progress, and onResume starts the version check, repeating it while a forced update is pending
 * and its dialog is not on screen. Back needs two presses within 2 seconds to finish.
 */
package com.taldania.ishare;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.taldania.ishare.actvity.fragment.DocumentFragment;
import com.taldania.ishare.actvity.fragment.HomeFragment;
import com.taldania.ishare.actvity.fragment.MeFragment;
import com.taldania.ishare.actvity.fragment.TabFragment;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.BasicFragmentActivity;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.AppConfig;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.VerisonInfo;
import com.taldania.ishare.utils.ActivityUtil;
import com.taldania.ishare.utils.DownLoadApp;
import com.taldania.ishare.utils.SchemeJumpUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.AffirmCancelDialog;
import com.taldania.ishare.widget.LoadingCustom;
import com.taldania.ishare.widget.UpdateDownloadDialog;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BasicFragmentActivity implements TabFragment.TabSelectCallback{
	private static final String TAG = "MainActivity";

	/**
	 * Filled only in initView, so it stays null until the permission request succeeds; the order
	 * is home, documents, me, matching tab indexes 1 to 3.
	 */
	private ArrayList<BaseFragment> mFragments;

	private Fragment mTempFragment;
	private int mFragmentIndex;
	
	private TabFragment mTabFragment;

	/**
	 * Time of the last back press that showed the exit hint; 0 makes the first press always show
	 * it.
	 */
	private long mExitTime = 0;

	private boolean mAppDetailSetting = false;
	/**
	 * Makes onResume start the version check only on the first resume while no update info has
	 * arrived.
	 */
	private boolean isCheckUpdata = true;



	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		EventBus.getDefault().register(this);
		PushAgent.getInstance(this).onAppStart();

		PermissionsUtil.requestPermission(this, new PermissionListener() {
			@Override
			public void permissionGranted(@NonNull String[] permissions) {
				// Runs only when every requested permission is granted; on denial only a toast is
				// shown and no fragments are set up.
				initStart();
			}

			@Override
			public void permissionDenied(@NonNull String[] permissions) {
				Toast.makeText(MainActivity.this,"权限授权失败",Toast.LENGTH_LONG).show();
			}
		}, "android.permission.WRITE_EXTERNAL_STORAGE","android.permission.CAMERA");

		// Runs whatever the permission result, with the value forwarded by GuideActivity.
		SchemeJumpUtils.jump(this,getIntent().getStringExtra("scheme"));
	}



	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SchemeJumpUtils.jump(this,intent.getStringExtra("scheme"));
	}

	private float download;

	private UpdateDownloadDialog downloadDialog;
	private VerisonInfo.DataBean.AppInfo appInfo;
	private AffirmCancelDialog mPermissionDialog;
	private String filePath;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void FeedBackMessage(MessageEvent event) {
		switch (event.getType()) {
			//版本更新
			case "version_update":
				LoadingCustom.dismissprogress();
				appInfo = (VerisonInfo.DataBean.AppInfo) event.getData();
				// A null payload means no newer version, recorded in the global AppConfig flag.
				if (appInfo == null) {
					AppConfig.isNewVersion = true;
					return;
				}
				AppConfig.isNewVersion = false;

				// IsForceUpdate equal to 1 makes the dialog non-cancelable, and its cancel button
				// finishes this activity; any other value gives a dialog whose cancel just closes
				// it.
				if (appInfo.getIsForceUpdate() == 1) {
					mPermissionDialog = new AffirmCancelDialog(this);
					mPermissionDialog.setTitle("发现新版本：" + appInfo.getVersion());
					// Turns literal backslash-n sequences from the description text into real line
					// breaks.
					mPermissionDialog.setMessage(appInfo.getDesc().replace("\\n","\n"));
					mPermissionDialog.setOkOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							mPermissionDialog.dismiss();
							// The progress dialog is created once and reused for later downloads.
							DownLoadApp.downInstallApk(MainActivity.this, appInfo);
							if (downloadDialog ==null) {
								downloadDialog = new UpdateDownloadDialog(MainActivity.this);
							}
							downloadDialog.show();
						}
					});
					mPermissionDialog.setCancelOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mPermissionDialog.dismiss();
							finish();
						}
					});
					mPermissionDialog.setCancelable(false);
				} else {
					mPermissionDialog = new AffirmCancelDialog(this);
					mPermissionDialog.setTitle("发现新版本：" + appInfo.getVersion());
					mPermissionDialog.setMessage(appInfo.getDesc().replace("\\n","\n"));
					mPermissionDialog.setCancelOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							mPermissionDialog.dismiss();
						}
					});
					mPermissionDialog.setOkOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							mPermissionDialog.dismiss();
							DownLoadApp.downInstallApk(MainActivity.this, appInfo);
							if (downloadDialog ==null) {
								downloadDialog = new UpdateDownloadDialog(MainActivity.this);
							}
							downloadDialog.show();
						}
					});

				}
				mPermissionDialog.show();

				break;
			case "file_download_progressbar":
				// The payload is cast to float, then truncated to int for the progress bar, so
				// 99.9 shows 99 and only a value from 100 up to below 101 triggers the install.
				download = (float) event.getData();
				Log.e("下载进度",(int)download+"");
				// downloadDialog is only created by an OK click in the update dialog, so progress
				// events are expected only after that click.
				downloadDialog.setProgress((int)download);
				if ((int)download == 100) {
					downloadDialog.dismiss();
					// The install path is AppConfig.BASEFILEPATH + "apk/" + the app name from the
					// update info.
					ActivityUtil.installApk(this, AppConfig.BASEFILEPATH +"apk/"+ appInfo.getAppName());
				}
				break;

			case "recommends":
				LoadingCustom.dismissprogress();

				break;
		}
	}



	private void initStart() {
		initView();
		onClickListener();
	}

	private void initView(){
		mFragments = new ArrayList<>();
		mFragments.add(new HomeFragment());
		mFragments.add(new DocumentFragment());
		mFragments.add(new MeFragment());
		replaceHomeFrame(mFragments.get(0));
		replaceTabFrame();
	}

	/**
	 * Creates the tab fragment once and reuses it on later calls.
	 */
	public void replaceTabFrame() {
		if (mTabFragment == null) {
			mTabFragment = new TabFragment();

		}

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.frame_tab, mTabFragment)
				.commitAllowingStateLoss();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here, so the default back handling never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitApp();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private void exitApp() {
		// Two presses must fall within 2000 ms: a press at t shows the hint, a press at t+1500
		// finishes, but one at t+2500 shows the hint again and restarts the window.
		if ((System.currentTimeMillis() - mExitTime) > 2000) {
			ToastUtils.showToast(this, "再按一次退出APP");

			mExitTime = System.currentTimeMillis();
		} else {
			ToastUtils.clear();
			finish();
		}
	}

	@Override
	public void onTabSwitch(int tabIndex) {

		// Reads what frame_home currently shows so a tap on the active tab does nothing.
		Fragment targetFragment = getSupportFragmentManager().findFragmentById(R.id.frame_home);
		mFragmentIndex = 0;
		// Tabs 1, 2 and 3 map to list indexes 0, 1 and 2; any other value leaves index 0, so the
		// home fragment is shown.
		switch(tabIndex) {
			case 1:
				mFragmentIndex = 0;
				// The match is by simple class name, so it compares the fragment type, not the
				// instance.
				if (targetFragment != null && targetFragment.getClass().getSimpleName().equals("HomeFragment")) {
					return;
				}
				getString(R.string.tab_home_lable);
				break;
			case 2:
				mFragmentIndex = 1;
				if (targetFragment != null && targetFragment.getClass().getSimpleName().equals("DocumentFragment")) {
					return;
				}
				getString(R.string.tab_documents_lable);
				break;
			case 3:
				mFragmentIndex = 2;
				if (targetFragment != null && targetFragment.getClass().getSimpleName().equals("MeFragment")) {
					return;
				}
				getString(R.string.tab_me_label);
				break;

			default:
				break;
		}
		replaceHomeFrame(mFragments.get(mFragmentIndex));
	}
		
	/**
	 * Records the fragment before the finishing check, so mTempFragment changes even when no
	 * transaction is committed.
	 */
	public void replaceHomeFrame(Fragment fragment) {
		mTempFragment = fragment;
		if (isFinishing()) {
			return;
		}
		// commitAllowingStateLoss lets the swap run even after the activity state has been saved.
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.frame_home, fragment)
		.commitAllowingStateLoss();
	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		OkhttpRequest okhttp = new OkhttpRequest();
		if (appInfo != null) {
			// While a forced update is known and its dialog is not on screen, every resume starts
			// the check again.
			if (appInfo.getIsForceUpdate() ==1 && (mPermissionDialog == null || !mPermissionDialog.isShowing())) {
				okhttp.updateVersion();
			}
		} else {
			// Without update info the check runs only on the first resume.
			if (isCheckUpdata) {
				okhttp.updateVersion();
				isCheckUpdata = false;
			}
		}

		if (mPermissionDialog!=null && mPermissionDialog.isShowing() && mAppDetailSetting) {
			mAppDetailSetting = false;
			mPermissionDialog.dismiss();
		}
		// The new-count request is made only when a session id is set.
		if (!StringUtils.isEmpty(AppConfig.SESSIONID)) {
			okhttp.getNewNum();
		}

	}

	private void onClickListener(){

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

}
