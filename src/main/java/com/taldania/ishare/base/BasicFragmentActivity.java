/*
 * Concrete activity base that ignores handler messages and adds status bar styling and analytics.
 * onCreate puts MIUI and Meizu status bars into their vendor mode through StatusBarUtils.
 * applyTranslucentStatusBar tints the system bars on API 19 and later. onResume and onPause report
 * to MobclickAgent.
 */
package com.taldania.ishare.base;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.taldania.ishare.R;
import com.umeng.analytics.MobclickAgent;

public class BasicFragmentActivity extends BaseFragmentActivity {

    /**
     * Not called from onCreate here; subclasses must call it themselves. On API 19 and later it
     * makes the status bar translucent and draws tint views behind the status and navigation bars.
     * The status bar tint is a fixed gray on OPPO devices and white elsewhere, and the navigation
     * bar tint is transparent.
     */
    protected void applyTranslucentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            setTranslucentFlag(true);
            com.readystatesoftware.systembartint.SystemBarTintManager mTintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setNavigationBarTintEnabled(true);
            if (ManufacturerUtils.isOppo()){
                mTintManager.setStatusBarTintColor(Color.parseColor("#b9b9b9"));
            } else {
                mTintManager.setStatusBarTintColor(getResources().getColor(R.color.white));
            }
            mTintManager.setNavigationBarTintColor(getResources().getColor(R.color.color_transparent));
        }
    }

    @TargetApi(19)
    private void setTranslucentFlag(boolean on) {
        Window win = getWindow();
        // Only this one window flag is toggled. OR sets the bit and AND with its complement clears
        // it, leaving all other window flags unchanged.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        WindowManager.LayoutParams lp = win.getAttributes();
        if (on) {
            lp.flags |= bits;
        } else {
            lp.flags &= ~bits;
        }
        win.setAttributes(lp);
    }

    @Override
    protected void handleMessage2(Message msg) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MiuiUtils.isMiui()){
            StatusBarUtils.setMiuiStatusBarMode(true,this);
        }

        if (ManufacturerUtils.isMeizu()){
            StatusBarUtils.setMeizuStatusBarMode(true,this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This call pairs with the one in onResume; an override that skips super breaks the
        // pairing.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
