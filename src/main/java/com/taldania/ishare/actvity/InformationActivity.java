/*
 * Shows the message centre. It has two rows, system notices and event offers, each with an unread
 * badge, a latest title and a send time, plus a banner asking the user to turn on notifications.
 * onCreate sets the layout, binds the views, registers with EventBus and calls
 * okhttpRequest.getMsgNotice(). Row data is read only from a MessageEvent of type "msg.notice",
 * which is stored in dataBean and drawn by initView. Every onResume updates the banner from
 * isNotificationEnabled, and the banner's button opens system notification settings through
 * gotoSet.
 */
package com.taldania.ishare.actvity;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.MsgNotice;
import com.taldania.ishare.utils.StringUtils;
import com.utils.common.DateTimeFormateUtil;
import com.utils.ui.base.BaseActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
消息
 */
public class InformationActivity extends BaseActivity {

    @BindView(R.id.but_open_push)
    TextView butOpenPush;
    @BindView(R.id.tv_system_information_time)
    TextView tvSystemInformationTime;
    @BindView(R.id.image_system_information)
    ImageView imageSystemInformation;
    @BindView(R.id.tv_system_information)
    TextView tvSystemInformation;
    @BindView(R.id.tv_system_information_num)
    TextView tvSystemInformationNum;
    @BindView(R.id.rl_system_information)
    RelativeLayout rlSystemInformation;
    @BindView(R.id.ll_system_information)
    LinearLayout llSystemInformation;
    @BindView(R.id.tv_event_offer_time)
    TextView tvEventOfferTime;
    @BindView(R.id.image_event_offer)
    ImageView imageEventOffer;
    @BindView(R.id.tv_event_offer)
    TextView tvEventOffer;
    @BindView(R.id.tv_event_offer_num)
    TextView tvEventOfferNum;
    @BindView(R.id.rl_event_offer)
    RelativeLayout rlEventOffer;
    @BindView(R.id.ll_event_offer)
    LinearLayout llEventOffer;
    @BindView(R.id.iamge_close_puls)
    ImageView iamgeClosePuls;
    @BindView(R.id.ll_open_puls)
    LinearLayout llOpenPuls;
    /**
     * The latest notice summary from a msg.notice event. It is null until the first such event,
     * and initView reads it without a null check.
     */
    private MsgNotice.DataBean dataBean;
    
    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        setTitleText("消息");
        // Binding comes after setContentView because it looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
        // Registering before getMsgNotice() means any msg.notice event posted from here on reaches
        // onMessageEvent. onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        
        okhttpRequest.getMsgNotice();
    }
    
    /**
     * ThreadMode.MAIN delivers events on the main thread, which initView needs because it changes
     * views. Event types other than msg.notice are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case "msg.notice":
                dataBean = (MsgNotice.DataBean) event.getData();
                initView();
                break;
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, not only in onCreate, so returning from the settings screen
        // opened by gotoSet updates the banner at once.
        if (isNotificationEnabled()) {
            llOpenPuls.setVisibility(View.GONE);
        } else {
            llOpenPuls.setVisibility(View.VISIBLE);
        }
    }
    
    private void initView() {
        // The badge is only ever turned on here, never off. A count of 3 shows "3", while a count
        // of 0 leaves the badge as the layout or an earlier tap left it.
        if (dataBean.getSysNotice().getCount() > 0) {
            tvSystemInformationNum.setVisibility(View.VISIBLE);
            tvSystemInformationNum.setText(dataBean.getSysNotice().getCount() + "");
        }
        // A non-empty title replaces the placeholder image with the title row and shows the send
        // time.
        if (!StringUtils.isEmpty(dataBean.getSysNotice().getTitle())) { //有消息
            imageSystemInformation.setVisibility(View.GONE);
            rlSystemInformation.setVisibility(View.VISIBLE);
            tvSystemInformationTime.setVisibility(View.VISIBLE);
            // sendTime is a string holding a long. Long.parseLong throws NumberFormatException if
            // it is not a plain number; the formatting itself is left to DateTimeFormateUtil.
            tvSystemInformationTime.setText(DateTimeFormateUtil.getTimeFormLong(Long.parseLong(dataBean.getSysNotice().getSendTime()))); //时间
            tvSystemInformation.setText(dataBean.getSysNotice().getTitle());
        }
        
        // The event-offer row follows the same rules as the system row above.
        if (dataBean.getPrefAct().getCount() > 0) {
            tvEventOfferNum.setVisibility(View.VISIBLE);
            tvEventOfferNum.setText(dataBean.getPrefAct().getCount() + "");
        }
        if (!StringUtils.isEmpty(dataBean.getPrefAct().getTitle())) { //有消息
            tvEventOfferTime.setVisibility(View.VISIBLE);
            imageEventOffer.setVisibility(View.GONE);
            rlEventOffer.setVisibility(View.VISIBLE);
            tvEventOfferTime.setText(DateTimeFormateUtil.getTimeFormLong(Long.parseLong(dataBean.getPrefAct().getSendTime()))); //时间
            tvEventOffer.setText(dataBean.getPrefAct().getTitle()); //内容
        }
    }
    
    /**
     * The row cases hide their badge immediately, before the next screen opens. They pass msgType
     * 1 for system notices and 2 for event offers.
     */
    @OnClick({R.id.ll_system_information, R.id.ll_event_offer, R.id.iamge_close_puls, R.id.but_open_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_system_information:
                tvSystemInformationNum.setVisibility(View.GONE);
                startActivity(new Intent(this, SystemInformationActivity.class).putExtra("msgType", 1));
                break;
            case R.id.ll_event_offer:
                tvEventOfferNum.setVisibility(View.GONE);
                startActivity(new Intent(this, SystemInformationActivity.class).putExtra("msgType", 2));
                break;
            // Closing only hides the banner for now. The next onResume shows it again if
            // notifications are still off.
            case R.id.iamge_close_puls:
                llOpenPuls.setVisibility(View.GONE);
                break;
            case R.id.but_open_push:
                gotoSet();
                break;
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * On Android N and later, the answer comes from NotificationManagerCompat. On older versions
     * it calls AppOpsManager.checkOpNoThrow through reflection and tests whether
     * OP_POST_NOTIFICATION is MODE_ALLOWED for this app's uid and package.
     */
    private boolean isNotificationEnabled() {
        AppOpsManager mAppOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = this.getApplicationInfo();
        String pkg = this.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            // The reflective lookups run before the version check. An exception from them
            // therefore makes the method return false even on N and later, which leaves the banner
            // shown.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            
            // OP_POST_NOTIFICATION is a static field, so the object passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return NotificationManagerCompat.from(this).areNotificationsEnabled();
            } else {
                return (Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Chooses the settings screen by platform level. From 26 it opens the app's notification page
     * with the package extra; from 21, the same action with app_package and app_uid extras; below
     * 21, the app details page addressed by a package: URI.
     */
    private void gotoSet() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // NEW_TASK starts the settings screen in a task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
