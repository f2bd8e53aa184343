/*
 * Fragment that shows a help page in a WebView under a title bar, with a link to the feedback
 * screen. onCreateView inflates the layout once and caches it in mLayout; later calls detach the
 * cached view from its old parent and return it again. initView wires the title bar, sets up the
 * WebView and starts the page load; initData then sets the title from the "title" extra of the
 * hosting activity's intent. Tapping the feedback text sends a user without a session id to login,
 * and everyone else to Activity_Tab_MyInfo.
 */
package com.taldania.ishare.actvity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.FragmentFactory;
import com.taldania.ishare.common.AppConfig;
import com.taldania.ishare.utils.StringUtils;

public class Activity_HelpWeb extends BaseFragment {

	private Activity mAct;
	private View mLayout;
	private ImageView layout_title_iv_back;
	private TextView layout_title_tv_title;
	private ImageView layout_title_iv_menu;
	private TextView tv_help;
	private WebView webview;


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// A view can have only one parent, so the cached layout is removed from its previous
		// parent; otherwise adding it to the new container would throw IllegalStateException.
		if (mLayout == null) {// 防止重复重新加载Fragment
			mAct = getActivity();
			mLayout = mAct.getLayoutInflater().inflate(R.layout.activity_helpweb, null);
			initView();
			initData();
		} else {
			ViewGroup p = (ViewGroup) mLayout.getParent();
			if (p != null) {
				p.removeView(mLayout);
			}
		}
		return mLayout;
	}
	private void initView() {
		webview = (WebView) mLayout.findViewById(R.id.webview);
		tv_help = (TextView) mLayout.findViewById(R.id.tv_help);
		layout_title_iv_back =(ImageView)mLayout.findViewById(R.id.layout_title_iv_back);
		layout_title_iv_menu =(ImageView)mLayout.findViewById(R.id.layout_title_iv_menu);
		layout_title_tv_title =(TextView)mLayout.findViewById(R.id.layout_title_tv_title);
		layout_title_iv_menu.setVisibility(View.GONE);
		layout_title_iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back closes the whole hosting activity, not just this fragment.
				mAct.finish();
			}
		});

		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportMultipleWindows(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Blocks http subresources on https pages; the setting exists only from API 21, so
			// older devices keep the WebView default.
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
		webview.requestFocus();
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				//使用内部web网页加载
				view.loadUrl(url);
				// Loading the url here and returning true keeps every link inside this WebView
				// instead of handing it to an external browser.
				return true;
			}
		});
		webview.loadUrl("https://m.docshare.example/app/html/helper.html");

		//进入意见反馈界面
		tv_help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty session id counts as logged out; after logging in, the user has to tap
				// again to reach feedback.
				if (StringUtils.isEmpty(AppConfig.SESSIONID)){
					Intent intent = new Intent(mAct,LoginActivity.class);
					startActivity(intent);
				}else{

					Bundle bundle1 = new Bundle();
					bundle1.putString("title", "意见反馈");//標題參數
					// The number 3 and the title bundle are passed to FragmentFactory together
					// with the target activity class.
					FragmentFactory.startActivity(mAct, Activity_Tab_MyInfo.class,
							3, bundle1);
				}
			}
		});

	}
	private void initData() {
		Intent intent = mAct.getIntent();
		// When the extra is missing, getname is null and the title shows empty text.
		String getname = intent.getStringExtra("title");
		layout_title_tv_title.setText(getname);
	}

	/**
	 * This screen handles no messages, so the override does nothing.
	 */
	@Override
	protected void handleMessage3(Message msg) {

	}
}
