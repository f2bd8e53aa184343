/*
 * Shows the profile page: name, points, volume, level, certification, VIP status, avatar, daily
 * sign-in state and an unread-message badge. It also routes taps to login, web and tab pages.
 * Requests go out through OkhttpRequest, and their results come back as MessageEvent posts.
 * userInfoMessage receives those posts on the main thread while the fragment is registered,
 * between onCreate and onDestroy. When a session id exists, onResume requests user info; otherwise
 * it resets the views to a logged-out look. Most taps check AppConfig.SESSIONID first and open
 * LoginActivity when it is empty.
 */
package com.taldania.ishare.actvity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldania.ishare.R;
import com.taldania.ishare.actvity.Activity_Tab_MyInfo;
import com.taldania.ishare.actvity.Activity_Web;
import com.taldania.ishare.actvity.InformationActivity;
import com.taldania.ishare.actvity.LoginActivity;
import com.taldania.ishare.activity.mine.MyInfoActivity;
import com.taldania.ishare.adapter.FlopAdapter;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.FragmentFactory;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.AppConfig;
import com.taldania.ishare.common.AppData;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.FlipLottery;
import com.taldania.ishare.retrofit.bean.SignIn;
import com.taldania.ishare.retrofit.bean.User_Info;
import com.taldania.ishare.utils.CameraUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.utils.UmengTools;
import com.taldania.ishare.widget.LoadingCustom;
import com.taldania.ishare.widget.PictureDialog;
import com.taldania.ishare.widget.SignInDialog;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment implements View.OnClickListener {

	private View mLayout;
	private Activity mAct;
	private OkhttpRequest okhttpRequest = new OkhttpRequest();
	private TextView tv_open_vip_info,textView,textView2;
	private LinearLayout linearLayout_tickets, ll_my_volume, fragment_my_ll_info;
	/**
	 * Read by the next user_info event: when true, the profile sign-in is reported to analytics
	 * once with the user id and the flag is cleared, so later refreshes do not report again.
	 * Nothing in this class sets it to true.
	 */
	public static boolean isLogin = false;
	private RelativeLayout fragment_my_rl_vip, rl_message, fragment_my_rl_myorders, fragment_my_rl_setting, fragment_my_rl_help;
	/**
	 * Null until the first user_info event arrives; onClick checks it before reading VIP status.
	 */
	private User_Info.DataBean userBeans = null;
	private TextView tv_open_vip,tv_my_volume, tv_my_score, tv_certification;
	private CircleImageView fragment_me_iv_head;
	private ImageView imageview_vip;

	private PictureDialog mPictureDialog;
	/**
	 * File location that startSystemCamera passes to the camera app as the output for its photo.
	 */
	private Uri mCaptureFileUri;
	private SignIn.DataBean signIn;
	private TextView tv_level;
	/**
	 * Copied from the user info. 0 shows the full-opacity 每日签到 text, and any other value shows the
	 * dimmed 已签到 text.
	 */
	private int isSign = 0;
	private TextView tv_daily_check;
	private SignInDialog signInDialog;
	private TextView tv_home_information;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with unregister in onDestroy; without this, no event reaches userInfoMessage.
		EventBus.getDefault().register(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void userInfoMessage(MessageEvent messageEvent) {

		// Runs for every event type, so a success or an error both close the spinner opened by the
		// daily sign-in tap.
		LoadingCustom.dismissprogress();
		switch (messageEvent.getType()) {
			// 请求失败
			case "error":
				// Only these two error payloads get a message. sign.error re-enables the sign-in
				// button that onClick disabled, so the user can try again.
				if (messageEvent.getData().equals("error_user_info")) {
					ToastUtils.showToast(mAct, "获取用户信息失败");
				} else if (messageEvent.getData().equals("sign.error")) {
					ToastUtils.showToast(mAct, "签到失败，请稍后再试");
					tv_daily_check.setEnabled(true);
				}
				break;
			// 个人信息
			case "user_info":
				// isSign is taken here before setUserinfoData reads it, and the user is saved to
				// AppData before the views are filled.
				userBeans = (User_Info.DataBean) messageEvent.getData();
				isSign = userBeans.getIsSign();
				AppData.getInstance().saveUserEntity(userBeans.getUser());
				if(isLogin){
					MobclickAgent.onProfileSignIn(userBeans.getUser().getId());
					isLogin = false;
				}
				setUserinfoData(userBeans);
				break;
			case "activity.sign":
				signIn = (SignIn.DataBean) messageEvent.getData();
				// Re-enabled before the null check, so a null payload still leaves the button
				// usable. The dialog is shown only for a result, stretched to full width with 40px
				// side padding and centered.
				tv_daily_check.setEnabled(true);
				if(signIn != null) {
					signInDialog = new SignInDialog(getActivity(), R.style.ActionSheetDialogStyle, signIn);
					Window window = signInDialog.getWindow();
					window.getDecorView().setPadding(40, 0, 40, 0);
					window.setGravity(Gravity.CENTER);
					WindowManager.LayoutParams lp = window.getAttributes();
					lp.width = WindowManager.LayoutParams.MATCH_PARENT;
					lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
					window.setAttributes(lp);
					signInDialog.setCanceledOnTouchOutside(true);
					signInDialog.show();
					tv_daily_check.setText("已签到");
					tv_daily_check.setAlpha(0.7f);
				}
				break;
			case "activity.card":
				UmengTools.umengEvent(mAct,"sign_card_click");
				// The payload's index and indexes go into static fields of FlopAdapter before
				// flop() is called.
				FlopAdapter.index = ((FlipLottery.DataBean) messageEvent.getData()).getIndex();
				FlopAdapter.indexes = ((FlipLottery.DataBean) messageEvent.getData()).getIndexes();
				FlopAdapter.flop();
				break;
			case "msg.newNum":
				// Stored in HomeFragment's static newNum so onResume can restore the badge later.
				// The badge shows the number when it is above zero and is hidden otherwise.
				HomeFragment.newNum = (Integer) messageEvent.getData();
				if(HomeFragment.newNum > 0) {
					tv_home_information.setVisibility(View.VISIBLE);
					tv_home_information.setText(""+HomeFragment.newNum);
				}else{
					tv_home_information.setVisibility(View.GONE);
				}
				break;
		}
	}

	/**
	 * Without a nickname, the masked mobile account is shown: 13800001234 keeps characters 0–2 and
	 * those from index 7 on, giving 138****1234. With neither a nickname nor a mobile account, the
	 * name text keeps its previous value.
	 */
	private void setUserinfoData(User_Info.DataBean userBeans) {
		if (StringUtils.isEmpty(userBeans.getUser().getNickName())) {
			if (!StringUtils.isEmpty(userBeans.getUser().getMobileAccount()))
				textView.setText(userBeans.getUser().getMobileAccount().substring(0, 3) + "****" + userBeans.getUser().getMobileAccount().substring(7, userBeans.getUser().getMobileAccount().length()));
		} else {
			textView.setText(userBeans.getUser().getNickName());
		}
		textView2.setVisibility(View.GONE);
		tv_my_score.setText(userBeans.getUser().getScore() + "");
		tv_my_volume.setText(userBeans.getUser().getVolume() + "");

		// Type 1 hides the label, and types 2 and 3 set their own text. Any other type leaves the
		// label visible with whatever text it already had.
		tv_certification.setVisibility(View.VISIBLE);

		if (userBeans.getUser().getUserTypeId() == 1) {
			tv_certification.setVisibility(View.GONE);
		}
		if (userBeans.getUser().getUserTypeId() == 2) {
			tv_certification.setText("个人认证");
		}
		if (userBeans.getUser().getUserTypeId() == 3) {
			tv_certification.setText("机构认证");
		}
		tv_level.setVisibility(View.VISIBLE);
		tv_level.setText("LV." + userBeans.getUser().getLevel() + "");
		// isVip 1 shows the expiry date only when endTime is positive; any other value shows the
		// open-VIP prompt and hides the VIP icon.
		if (userBeans.getUser().getIsVip() == 1) {
			tv_open_vip.setText("我的VIP会员");
			if(userBeans.getUser().getEndTime()>0)
				tv_open_vip_info.setText(getFormatedDateTime(userBeans.getUser().getEndTime()) + "  到期");
			else
				tv_open_vip_info.setText("");
			imageview_vip.setVisibility(View.VISIBLE);
		} else {
			tv_open_vip.setText("开通VIP会员");
			imageview_vip.setVisibility(View.GONE);
		}
		// The avatar loads only when a URL is present; otherwise the previous image stays.
		if (!StringUtils.isEmpty(userBeans.getUser().getPhotoPicURL()))
			Glide.with(mAct).load(userBeans.getUser().getPhotoPicURL()).into(fragment_me_iv_head);
		if(isSign == 0){
			tv_daily_check.setText("每日签到");
			tv_daily_check.setAlpha(1.0f);
		}else{
			tv_daily_check.setText("已签到");
			tv_daily_check.setAlpha(0.7f);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The page-view event fires on every onCreateView, including when the cached layout is
		// reused.
		UmengTools.umengEvent(getActivity(),"mine_page");
		// The layout is inflated once and cached, so the views bound in initView survive
		// recreation of the fragment's view. On reuse it is first detached from its old parent,
		// because a View can have only one parent and adding it again would fail.
		if (mLayout == null) {
			mAct = getActivity();
			mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_me, null);
			initView();

		} else {
			ViewGroup parent = (ViewGroup) mLayout.getParent();
			if (parent != null) {
				parent.removeView(mLayout);
			}
		}
		return mLayout;
	}

	@Override
	public void onResume() {
		super.onResume();
		// initData only sends the request, and the profile views change later through
		// userInfoMessage. The badge is restored at once from the shared count.
		if (!StringUtils.isEmpty(AppConfig.SESSIONID)) {
			initData();
			if(HomeFragment.newNum > 0) {
				tv_home_information.setVisibility(View.VISIBLE);
				tv_home_information.setText(""+HomeFragment.newNum);
			}else{
				tv_home_information.setVisibility(View.GONE);
			}
		} else {
			// Logged out: clears or zeroes each profile field and restores the default avatar and
			// the unsigned button look.
			textView.setText("");
			tv_open_vip_info.setText("");
			tv_my_score.setText("0");
			tv_my_volume.setText("0");
			tv_certification.setVisibility(View.GONE);
			textView2.setVisibility(View.VISIBLE);
			tv_daily_check.setText("每日签到");
			tv_daily_check.setAlpha(1.0f);
			tv_open_vip.setText("开通VIP会员");
			imageview_vip.setVisibility(View.GONE);
			tv_level.setVisibility(View.GONE);
			fragment_me_iv_head.setImageResource(R.drawable.ic_me_avatar_whi);
		}
	}

	private void initData() {
			okhttpRequest.userInfo();
	}

	/**
	 * Must run after mLayout is inflated. It binds the view fields and registers this fragment as
	 * click listener for each id handled in onClick.
	 */
	private void initView() {
		linearLayout_tickets = (LinearLayout) mLayout.findViewById(R.id.linearLayout_tickets);
		linearLayout_tickets.setOnClickListener(this);
		fragment_my_rl_vip = (RelativeLayout) mLayout.findViewById(R.id.fragment_my_rl_vip);

		rl_message = (RelativeLayout) mLayout.findViewById(R.id.rl_message);
		rl_message.setOnClickListener(this);
		fragment_my_rl_vip.setOnClickListener(this);
		imageview_vip = (ImageView) mLayout.findViewById(R.id.imageview_vip);
		tv_level = (TextView) mLayout.findViewById(R.id.tv_level);
		tv_daily_check = (TextView) mLayout.findViewById(R.id.tv_daily_check);
		tv_certification = (TextView) mLayout.findViewById(R.id.tv_certification);
		tv_home_information = (TextView) mLayout.findViewById(R.id.tv_home_information);
		tv_my_score = (TextView) mLayout.findViewById(R.id.tv_my_score);
		tv_my_volume = (TextView) mLayout.findViewById(R.id.tv_my_volume);
		tv_open_vip_info = (TextView) mLayout.findViewById(R.id.tv_open_vip_info);
		tv_open_vip = (TextView) mLayout.findViewById(R.id.tv_open_vip);
		fragment_me_iv_head = (CircleImageView) mLayout.findViewById(R.id.fragment_me_iv_head);
		textView = (TextView) mLayout.findViewById(R.id.textView);
		textView2 = (TextView) mLayout.findViewById(R.id.textView2);
		fragment_my_ll_info = (LinearLayout) mLayout.findViewById(R.id.fragment_my_ll_info);
		ll_my_volume = (LinearLayout) mLayout.findViewById(R.id.ll_my_volume);
		fragment_me_iv_head.setOnClickListener(this);
		fragment_my_ll_info.setOnClickListener(this);
		ll_my_volume.setOnClickListener(this);

		fragment_my_rl_myorders = (RelativeLayout) mLayout.findViewById(R.id.fragment_my_rl_myorders);
		fragment_my_rl_myorders.setOnClickListener(this);
		fragment_my_rl_help = (RelativeLayout) mLayout.findViewById(R.id.fragment_my_rl_help);
		fragment_my_rl_help.setOnClickListener(this);
		fragment_my_rl_setting = (RelativeLayout) mLayout.findViewById(R.id.fragment_my_rl_setting);
		fragment_my_rl_setting.setOnClickListener(this);
		tv_daily_check.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Shared by the FragmentFactory pages: showmenu is false for each of them, and each case
		// adds its own title.
		Bundle bundle = new Bundle();
		bundle.putBoolean("showmenu", false);
		switch (v.getId()) {
			case R.id.fragment_me_iv_head: {
				if (StringUtils.isEmpty(AppConfig.SESSIONID)) {
					startActivity(new Intent(mAct, LoginActivity.class));
					return;
				} else {
					startActivity(new Intent(getActivity(), MyInfoActivity.class));
				}

				break;
			}
			case R.id.fragment_my_ll_info: {
				if (StringUtils.isEmpty(AppConfig.SESSIONID)) {
					startActivity(new Intent(mAct, LoginActivity.class));
					return;
				}

				break;
			}
			case R.id.fragment_my_rl_vip: {
				if (StringUtils.isEmpty(AppConfig.SESSIONID)) {
					startActivity(new Intent(mAct, LoginActivity.class));
					return;
				} else {
					// The analytics event depends on the last user info; with none loaded yet, the
					// open-VIP event is sent. Both branches open Activity_Web with WEB_TYPE 5.
					if(userBeans != null && userBeans.getUser().getIsVip() == 1){
						UmengTools.umengEvent(mAct,UmengTools.myvip_click);
					}else{
						UmengTools.umengEvent(mAct,"mine_openvip_click");
					}
					Intent intent = new Intent(mAct,Activity_Web.class);
					intent.putExtra("WEB_TYPE",5);
					startActivity(intent);
				}

				break;
			}
			case R.id.linearLayout_tickets: {
				if (StringUtils.isEmpty(AppConfig.SESSIONID)) {
					startActivity(new Intent(mAct, LoginActivity.class));
					return;
				}
			}
			break;
			case R.id.ll_my_volume: {
				if (StringUtils.isEmpty(AppConfig.SESSIONID)) {
					startActivity(new Intent(mAct, LoginActivity.class));
					return;
				} else {
					Intent intent = new Intent(mAct,Activity_Web.class);
					intent.putExtra("WEB_TYPE",4);
					startActivity(intent);
				}
				break;
			}
			case R.id.fragment_my_rl_myorders:// 我的订单
				UmengTools.umengEvent(mAct,"mine_order_click");
				if (StringUtils.isEmpty(AppConfig.SESSIONID)) {
					startActivity(new Intent(mAct, LoginActivity.class));
					return;
				} else {
					bundle.putString("title", "我的订单");
					// The number passed to FragmentFactory.startActivity differs per page: 2 here,
					// 7 for help and 4 for settings.
					FragmentFactory.startActivity(mAct, Activity_Tab_MyInfo.class, 2, bundle);
				}
				break;
			// Help and settings open without any session check.
			case R.id.fragment_my_rl_help:// 帮助与反馈
				bundle.putString("title", "帮助与反馈");
				FragmentFactory.startActivity(mAct, Activity_Tab_MyInfo.class, 7, bundle);
				break;
			case R.id.fragment_my_rl_setting:// 设置
				bundle.putString("title", "设置");
				FragmentFactory.startActivity(mAct, Activity_Tab_MyInfo.class, 4, bundle);
				break;
			case R.id.tv_daily_check:
				UmengTools.umengEvent(mAct,"sign_click");
				if (StringUtils.isEmpty(AppConfig.SESSIONID)) {
					startActivity(new Intent(mAct, LoginActivity.class));
					return;
				} else {
					// The blocking spinner and the disabled button stay until userInfoMessage
					// receives activity.sign or sign.error, so further taps cannot send a second
					// request meanwhile.
					LoadingCustom.showprogress(getActivity(), "", false);
					tv_daily_check.setEnabled(false);
					okhttpRequest.signIn();
				}

				break;
			case R.id.rl_message:
				if (StringUtils.isEmpty(AppConfig.SESSIONID)) {
					startActivity(new Intent(mAct, LoginActivity.class));
					return;
				} else {
					startActivity(new Intent(getActivity(), InformationActivity.class));
				}
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	private void beginCrop(Uri source) {
	}

	private void showSelectImgPopupWindow() {
		if (null == mPictureDialog) {
			mPictureDialog = new PictureDialog(mAct);
			mPictureDialog.setOnTakePictureClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
		mPictureDialog.show();
	}

	private void startSystemCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Launches only if some app can handle the capture intent; otherwise a toast is shown. The
		// intent is started from the Activity with request code 2, so the result goes to the
		// Activity's onActivityResult rather than this fragment's.
		if (intent.resolveActivity(mAct.getPackageManager()) != null) {
			mCaptureFileUri = Uri.fromFile(CameraUtils.getOutputMediaFile());
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureFileUri);
			mAct.startActivityForResult(intent, 2);
			dialogIconDismiss();
		} else {
			showToast("没有找到相机");
		}
	}

	private void handleCrop(Uri uri) {
		File f = new File(uri.getPath());
		List<File> imagePaths = new ArrayList<>();
		imagePaths.add(f);

	}

	/**
	 * Formats as yyyy-MM-dd in the device's default time zone. The argument goes straight to Date,
	 * which reads it as milliseconds since the epoch.
	 */
	public static String getFormatedDateTime(long timeStampSec) {
		SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
		Date netDate = new Date(timeStampSec);
		return sdFormatter.format(netDate);
	}

	private void dialogIconDismiss() {
		// The null check lets this run before the picture dialog has ever been created.
		if (mPictureDialog != null)
			mPictureDialog.dismiss();
	}

	@Override
	protected void handleMessage3(Message msg) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Paired with register in onCreate, so a destroyed fragment stops receiving events.
		EventBus.getDefault().unregister(this);
	}
}
