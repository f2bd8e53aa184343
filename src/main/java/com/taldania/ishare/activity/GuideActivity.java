/*
 * A launch screen that gates startup first on a stored consent flag and then on a check of the
 * app's signing certificate, before fetching a splash advertisement and moving on to MainActivity.
 * onCreate builds a 2-second fallback timer. Once consent exists, checkAppSignature requests the
 * recommendation config and starts that timer. If onSuccess returns an image URL, it shows the ad,
 * records adImageUrl so the fallback stands down, and runs its own 3-second countdown. The timers
 * and the skip label pass the launch intent's data URI, or an empty string, to
 * MainActivity.start.
 */
package com.taldania.ishare.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taldania.ishare.R;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.retrofit.bean.model.NavigationConfigInfo;
import com.taldania.ishare.retrofit.bean.model.RecommendInfo;
import com.taldania.ishare.retrofit.bean.response.RecommendResponse;
import com.taldania.ishare.utils.EventReporter;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.StringUtils;

import h.k.e.callback.Callback;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * The Callback methods receive the results of the HttpClientUtils request started in
 * checkAppSignature.
 */
public class GuideActivity extends Activity implements Callback {
    private final String tag = GuideActivity.class.getSimpleName();

    /**
     * Filled by ButterKnife.bind in onCreate through GuideActivity_ViewBinding.
     */
    @BindView(R.id.image_ad)
    ImageView imageAd;
    @BindView(R.id.tv_jump_over)
    TextView tvJumpOver;


    /**
     * Stays null until onSuccess shows an ad image, and it is created at most once.
     */
    private CountDownTimer adTimer;
    /**
     * The fallback that leaves the splash when no ad is shown within 2 seconds.
     */
    CountDownTimer jumpTimer;
    private List<RecommendInfo> recommendInfos;
    private List<NavigationConfigInfo> navigationConfigs;
    /**
     * Event keys sent with the recommendation request; an entry is appended each time the
     * signature check passes.
     */
    private List<String> eventNames = new ArrayList<>();
    /**
     * Non-empty only after an ad image is shown; that value tells jumpTimer to leave forwarding to
     * adTimer.
     */
    private String adImageUrl;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        // Runs for 2000 ms with 1000 ms ticks. onTick is empty, so only onFinish matters.
        jumpTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // An ad is on screen, so adTimer or a tap will forward instead, and the fallback
                // does nothing.
                if (!StringUtils.isEmpty(adImageUrl)) {
                    return;
                }
                if (adTimer != null) {
                    adTimer.cancel();
                }
                // A launch without a data URI forwards an empty string rather than null.
                MainActivity.start(GuideActivity.this, getIntent().getData() == null ? "" : getIntent().getData().toString());
            }
        };

        //读取隐私策略标志
        if (!PreferenceHelper.getInstance().getBoolean("is_agree_agreement", false)) {
            // Without stored consent, the dialog's accept button stores the flag and then calls
            // checkAppSignature. With consent already stored, the check runs at once.
            showAgreementDialog();
        } else {
            checkAppSignature();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers keeps their onFinish from starting MainActivity after this screen
        // is gone.
        if (adTimer != null) {
            adTimer.cancel();
        }
        if (jumpTimer != null) {
            jumpTimer.cancel();
        }
    }

    @OnClick({R.id.image_ad, R.id.tv_jump_over})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.image_ad:
                if (adTimer != null) {
                    adTimer.cancel();
                }
                if (navigationConfigs.get(0) != null) {
                    NavigationConfigInfo configInfo = navigationConfigs.get(0);
                    if (configInfo.getType() == 1) {
                        MainActivity.start(this, "ishare://file?id=" + configInfo.getTprId());
                    } else if (configInfo.getType() == 3) {
                        MainActivity.start(this, "ishare://theme?id=" + configInfo.getTprId());
                    } else if (configInfo.getType() == 2) {
                        if (!StringUtils.isEmpty(configInfo.getLinkUrl())) {
                            MainActivity.start(this, navigationConfigs.get(0).getLinkUrl());
                        }
                    }
                }
                break;
            case R.id.tv_jump_over:
                // Cancelling the ad countdown first stops its onFinish from forwarding a second
                // time.
                if (adTimer != null) {
                    adTimer.cancel();
                }
                MainActivity.start(this, getIntent().getData() == null ? "" : getIntent().getData().toString());
                break;
            default:
                break;
        }
    }

    /**
     * True for null, finishing, or destroyed. isDestroyed is checked only on API 17 and up, where
     * it exists.
     */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    /**
     * Kept in a field so the button listeners can dismiss the dialog they belong to.
     */
    private com.taldania.ishare.widget.ConfirmDialog agreementDialog;

    //弹出隐私条约
    private void showAgreementDialog() {
        SpannableString spanText = new SpannableString("感谢您使用示例文档平台！\n为了更好的保障您的个人权益，请认真阅读《服务协议》和《隐私政策》的全部内容，同意并接受全部条款后开始使用我们的产品和服务。\n若选择不同意，将无法使用我们的产品和服务，并退出应用。");
        // The two clickable spans cover characters 32 to 37 and 39 to 44 of the text (the end
        // index is exclusive). The offsets must be updated if the wording changes. Each span opens
        // WebViewActivity with a URL from a string resource.
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(GuideActivity.this, com.taldania.ishare.activity.WebViewActivity.class);
                intent.putExtra("url", getString(R.string.useragreement_url));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The color and underline are applied after the default link styling so they
                // override it.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.yellow_general_lable));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        }, 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(GuideActivity.this, com.taldania.ishare.activity.WebViewActivity.class);
                intent.putExtra("url", getString(R.string.privacypolicy_url));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.yellow_general_lable));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        }, 39, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementDialog = new com.taldania.ishare.widget.ConfirmDialog(this);

        agreementDialog.setTitleText("服务协议和隐私政策");
        agreementDialog.setContent(spanText);

        // Declining closes the screen without storing the flag, so the dialog appears again on the
        // next launch.
        agreementDialog.setNegativeButton("暂不使用", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                finish();
            }
        });
        agreementDialog.setPositiveButton("同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                // The flag is stored before the check so the dialog is skipped on later launches.
                PreferenceHelper.getInstance().putBoolean("is_agree_agreement", true);
                checkAppSignature();
            }
        });
        // Back and outside taps cannot close the dialog, so the user must choose one button.
        agreementDialog.setCancelable(false);
        agreementDialog.show();
    }

    /**
     * Takes the MD5 of the first signing certificate, formats it as colon-separated uppercase hex
     * and compares it with a fixed string. On a match it reports the start, requests the splash
     * recommendation and starts the fallback timer. Otherwise it shows a toast and exits the
     * process after 3 seconds. It always returns false. Any exception is printed only, leaving the
     * screen with neither timer running.
     */
    public boolean checkAppSignature() {
        try {
            PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Only the first certificate is hashed; any others are ignored.
            Signature sign = signatures[0];
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sign.toByteArray());
            byte[] digest = md.digest();
            // A 16-byte MD5 becomes 16 hex pairs joined by 15 colons, 47 characters in all.
            String hexString = toHexString(digest);
            if ("95:FB:3A:1D:74:17:7B:8C:BF:F4:D9:F8:1B:58:AA:73".equals(hexString)) {
                //应用签名正确，可继续使用；
                EventReporter.reportAppStart(this, false);

                //开屏推荐
                eventNames.add("AA_M_START_AD");
                HttpClientUtils.getRecommendConfig(eventNames, this);
                // The fallback timer starts right after the request, so it races the ad response.
                jumpTimer.start();

            } else {
                Toast.makeText(this, "此版本为盗版！系统将自动退出！", Toast.LENGTH_LONG).show();
                // The 3-second delay leaves time for the toast to be seen before System.exit ends
                // the process.
                new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        System.exit(0);
                    }
                }.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every path ends here, so callers cannot learn the outcome from the return value.
        return false;
    }

    /**
     * Joins bytes as two-digit uppercase hex pairs with ':' only between them; for example, {0x0A,
     * 0xFF} gives "0A:FF" and an empty array gives "".
     */
    private String toHexString(byte[] arr) {
        StringBuffer sb = new StringBuffer();
        int len = arr.length;
        for (int i = 0; i < len; i++) {
            appendHexByte(arr[i], sb);
            if (i < len - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

    private void appendHexByte(byte i, StringBuffer sb) {
        char[] mapping = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        // The byte is widened to int with sign extension, and masking with 0xF0 before the shift
        // keeps the index within 0 to 15. For example, byte -1 gives 0xF0 after masking and 15
        // after the shift, which maps to 'F'.
        byte idx = (byte) ((i & 0XF0) >> 4);
        sb.append(mapping[idx]);
        // The low nibble needs no shift; for -1 it is 0x0F, which also maps to 'F'.
        idx = (byte) (i & 0X0F);
        sb.append(mapping[idx]);
    }

    /**
     * The result is cast to RecommendResponse whatever the type string is. Only the first
     * recommendation's first config is used.
     */
    @Override
    public void onSuccess(Object o, String type) {
        //获取开屏推荐
        RecommendResponse response = (RecommendResponse) o;
        recommendInfos = response.getData();
        if (recommendInfos != null && recommendInfos.size() > 0) {
            if (recommendInfos.get(0) == null) {
                return;
            }
            navigationConfigs = recommendInfos.get(0).getList();

            // View updates and the image load are skipped once the activity is finishing or
            // destroyed.
            if (!isActivityInvalid(this)) {
                if (navigationConfigs.size() <= 0) {
                    return;
                }
                if (StringUtils.isEmpty(navigationConfigs.get(0).getImagUrl())) {
                    return;
                }
                // Set before the countdown is created, so a later jumpTimer onFinish sees it and
                // stands down.
                adImageUrl = navigationConfigs.get(0).getImagUrl();
                //广告界面按钮与图片可见
                tvJumpOver.setVisibility(View.VISIBLE);
                imageAd.setVisibility(View.VISIBLE);
                Glide.with(this).load(navigationConfigs.get(0).getImagUrl()).into(imageAd);

                // Guards against a repeated callback starting a second countdown.
                if (adTimer == null) {
                    adTimer = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long l) {
                            // l is the remaining milliseconds, and integer division shows whole
                            // seconds; for example, about 2999 ms remaining shows 2.
                            tvJumpOver.setText("跳过  " + l / 1000);
                        }

                        @Override
                        public void onFinish() {
                            // Forwards when the 3 seconds end, unless a tap cancelled the timer
                            // first.
                            MainActivity.start(GuideActivity.this, getIntent().getData() == null ? "" : getIntent().getData().toString());
                        }
                    }.start();
                }
            }
        }
    }

    /**
     * Failures are ignored, so after a failed request the jumpTimer fallback still forwards after
     * 2 seconds.
     */
    @Override
    public void onFailure(Object data, String type) {

    }
}
