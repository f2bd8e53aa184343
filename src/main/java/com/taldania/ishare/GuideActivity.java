/*
 * Shows a splash screen: it starts an ad request, checks the app's signing certificate, then opens
 * MainActivity, passing any launch URI as the "scheme" extra. The EventBus subscriber reacts to
 * "ad.oscreen" and "ad.oscreen.error" events; each path queues message 1 on the handler with a 3
 * second delay, and that message starts MainActivity unless the user already did so or the
 * signature check failed. The isPirate and isAutomaticJump flags are shared between the click
 * listeners, the signature check and the handler. They decide which of these paths may still
 * navigate.
 */
package com.taldania.ishare;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.AdOscreen;
import com.taldania.ishare.utils.TimeCount;

import java.security.MessageDigest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuideActivity extends Activity {

    /**
     * Set only by getSignInfo; once true, the handler ignores every message, so the automatic jump
     * to MainActivity never happens.
     */
    private boolean isPirate = false; //判断是否为盗版；

    private OkhttpRequest okhttpRequest = new OkhttpRequest();

    private TimeCount timeCount;
    private TextView tv_jump_over;
    private ImageView image_ad;
    private AdOscreen.Ad ad;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide);
        // Registered before the ad request is started and removed in onDestroy, so the subscriber
        // is in place for the reply events.
        EventBus.getDefault().register(this);

        okhttpRequest.getAdOscreen();

        // Runs on the main thread during onCreate, so the exit it may schedule starts counting
        // from launch.
        getSignInfo();
        image_ad = (ImageView) findViewById(R.id.image_ad);
        tv_jump_over = (TextView) findViewById(R.id.tv_jump_over);
        tv_jump_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing this flag stops the delayed handler message from opening MainActivity a
                // second time after this manual jump.
                isAutomaticJump = false;

                Intent intent = new Intent(GuideActivity.this,MainActivity.class);
                // Forwards the URI that launched this activity, or an empty string when there was
                // none, so MainActivity always receives a non-null value here.
                if (getIntent().getData() != null) {
                    intent.putExtra("scheme", getIntent().getData().toString());
                }else {
                    intent.putExtra("scheme", "");
                }
                startActivity(intent);
                finish();
            }
        });

        image_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the ad opens MainActivity with the ad's click URL as "scheme"; with no
                // ad or no URL the extra is not set at all.
                isAutomaticJump = false;

                Intent intent = new Intent(GuideActivity.this,MainActivity.class);
                if (ad != null&&ad.getClkUrl() != null) {
                    intent.putExtra("scheme", ad.getClkUrl());
                }
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Starts true and is cleared by either click listener; read only by the handler.
     */
    private boolean isAutomaticJump = true; //是否自动判断跳转


    /**
     * Created on the main thread, so both the delayed messages and the exit runnable run on the UI
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isPirate) {
                return;
            }
            // Message 1 is the only one handled; it is what the three delayed sends in
            // onMessageEvent post.
            if (msg.what == 1) {
                if (isAutomaticJump) {
                    Intent mainintent = new Intent(GuideActivity.this, MainActivity.class);
                    if (getIntent().getData() != null) {
                        mainintent.putExtra("scheme", getIntent().getData().toString());
                    }else {
                        mainintent.putExtra("scheme", "");
                    }
                    startActivity(mainintent);
                    GuideActivity.this.finish();
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        switch (event.getType()) {

            case "ad.oscreen":
                // A null ad is handled like an error: no countdown, only the 3 second delayed
                // jump.
                ad = (AdOscreen.Ad) event.getData();
                if (ad != null) {

                    tv_jump_over.setVisibility(View.VISIBLE);

                    // Skips the image load when the activity is already finishing or destroyed,
                    // since Glide is bound to this activity's lifecycle.
                    if (!isDestroy(this)) {
                        Glide.with(this).load(ad.getAndroidPicUrl()).into(image_ad);
                    }
                    // Reuses one countdown if several ad events arrive; it runs for 4000 ms with
                    // 1000 ms ticks while the automatic jump fires after 3000 ms.
                    if (timeCount == null) {
                        timeCount = new TimeCount(tv_jump_over,4*1000,1000, 1);
                    }
                    timeCount.start();
                    handler.sendEmptyMessageDelayed(1,3 * 1000);
                }else {
                    handler.sendEmptyMessageDelayed(1,3 * 1000);
                }
                break;
            case "ad.oscreen.error":
                handler.sendEmptyMessageDelayed(1,3 * 1000);
                break;
            default:
                break;
        }
    }

    /**
     * isDestroyed exists only from API 17, so older devices are judged by null and isFinishing
     * alone.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A null token clears every pending message and callback, including the delayed jump and
        // the exit runnable posted by getSignInfo.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Takes the first signing certificate, hashes its bytes with MD5 and compares the
     * colon-separated hex text with a fixed fingerprint. On a mismatch it sets isPirate, shows a
     * toast and schedules System.exit after 3000 ms. Any exception is only printed. The method
     * returns false on every path; the outcome is carried by isPirate.
     */
    public boolean getSignInfo() {
        try {
            int flag = PackageManager.GET_SIGNATURES;
            PackageManager packageManager = null;
            packageManager = getApplicationContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), flag);
            Signature[] signs = packInfo.signatures;
            Signature sign = signs[0];
            int code = sign.hashCode();
            String fingerprint = null;              // 读取MD5值
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(sign.toByteArray()); // 获取签名的MD5字节摘要

            fingerprint = toHexString(md5.digest());
            if (!("95:FB:3A:1D:74:17:7B:8C:BF:F4:D9:F8:1B:58:AA:73".equals(fingerprint))) {
                isPirate = true;
                Toast.makeText(this,"此版本为盗版！系统将自动退出！", Toast.LENGTH_LONG).show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        System.exit(0);
                    }
                }, 3000);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }



    /**
     * Joins the digest bytes as two uppercase hex digits each, separated by colons, e.g. {0x0A,
     * 0xFF} gives "0A:FF"; an empty array gives "".
     */
    private String toHexString(byte[] block) { // 将签名摘要的字节数组转化为16进行按的指纹值

        StringBuffer buf = new StringBuffer();
        int len = block.length;
        for (int i = 0; i < len; i++) {
            byte2hex(block[i], buf);
            if (i < len - 1) {
                buf.append(":");
            }
        }
        return buf.toString();
    }

    private void byte2hex(byte b, StringBuffer buf) {

        char[] hexChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F' };
        int high;
        int low;
        // Masking before the shift keeps the index in 0 to 15 even for negative bytes: (byte) 0xAB
        // is -85, and -85 & 0xf0 is 0xA0, which shifts to 10 and gives 'A'.
        high = ((b & 0xf0) >> 4);
        low = (b & 0x0f);
        buf.append(hexChars[high]);
        buf.append(hexChars[low]);
    }
}
