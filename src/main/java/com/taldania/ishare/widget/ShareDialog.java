/*
 * Bottom sheet offering WeChat, WeChat Moments, QQ, QZone and Weibo sharing plus link copying,
 * with sharing done through ShareHelper. One constructor takes a ShareInfoBean and shares a web
 * page or mini program; the other takes a Bitmap, shares that image and hides the copy-link row.
 * Both store their data and then call setupWindow, which inflates the layout, pins the window to
 * the bottom and binds every row to onClick. Each share row sets shareMedia, calls ShareHelper and
 * dismisses; touches outside the window are reported to an optional OutsideTouchListener.
 */
package com.taldania.ishare.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.taldania.ishare.R;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.ShareInfoBean;
import com.taldania.ishare.utils.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private Map<String, String> params;
    private String title;
    private String desc;
    private String webUrl;
    private String thumbUrl;
    /**
     * Chooses the WeChat-friend payload: 0 shares a mini program, any other value a web page; the
     * ShareInfoBean constructor overwrites this default.
     */
    private int shareFlag = 4;
    private SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;
    /**
     * Non-null only through the Bitmap constructor; when set, every share row sends this image
     * instead of the link.
     */
    private Bitmap bitmap;

    public ShareDialog(@NonNull Context context, ShareInfoBean shareInfoBean) {
        super(context, R.style.SystemDialog);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.title = shareInfoBean.getTitle();
        this.desc = shareInfoBean.getDesc();
        this.thumbUrl = shareInfoBean.getThumImageURL();
        this.webUrl = shareInfoBean.getWebURL();
        this.shareFlag = shareInfoBean.getFlag();
        setupWindow();
    }

    private void bindClicks() {
        findViewById(R.id.dialog_document_share_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_share_ll_wechat_firend).setOnClickListener(this);
        findViewById(R.id.dialog_share_ll_wechat_py).setOnClickListener(this);
        findViewById(R.id.dialog_share_ll_qqfriend).setOnClickListener(this);
        findViewById(R.id.dialog_share_ll_qqroom).setOnClickListener(this);
        findViewById(R.id.dialog_share_ll_weibo).setOnClickListener(this);
        findViewById(R.id.dialog_share_ll_copy_ref).setOnClickListener(this);
        // An image share has no link to copy, so the row is removed.
        if (bitmap != null){
            findViewById(R.id.dialog_share_ll_copy_ref).setVisibility(View.GONE);
        }

    }

    /**
     * Registers the listener that onTouchEvent notifies on touches outside the window; passing
     * null removes it.
     */
    public void setShareCallback(OutsideTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_document_share_cancel:
                dismiss();
                break;
            case R.id.dialog_share_ll_wechat_firend:
                //微信好友
                shareMedia = SHARE_MEDIA.WEIXIN;
                if (bitmap != null){
                    ShareHelper.shareImage(bitmap,shareMedia,activity);
                }else {
                    // Only the WeChat-friend row checks shareFlag; the other rows share a web page
                    // whenever no bitmap is set.
                    if (shareFlag == 0) {
                        ShareHelper.shareMiniProgram(webUrl, title, thumbUrl, desc,
                                shareMedia, activity);
                    } else {
                        ShareHelper.shareWeb(webUrl, title, thumbUrl, desc, shareMedia,
                                activity);
                    }
                }
                dismiss();
                break;
            case R.id.dialog_share_ll_wechat_py:
                //微信朋友圈
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (bitmap != null){
                    ShareHelper.shareImage(bitmap,shareMedia,activity);
                }else {
                    ShareHelper.shareWeb(webUrl, title, thumbUrl, desc, shareMedia, activity);
                }
                dismiss();
                break;
            case R.id.dialog_share_ll_qqfriend:
                //qq好友
                shareMedia = SHARE_MEDIA.QQ;
                if (bitmap != null){
                    ShareHelper.shareImage(bitmap,shareMedia,activity);
                }else {
                    ShareHelper.shareWeb(webUrl, title, thumbUrl, desc, shareMedia, activity);
                }
                dismiss();
                break;
            case R.id.dialog_share_ll_qqroom:
                //qq空间
                shareMedia = SHARE_MEDIA.QZONE;
                if (bitmap != null){
                    ShareHelper.shareImage(bitmap,shareMedia,activity);
                }else {
                    ShareHelper.shareWeb(webUrl, title, thumbUrl, desc, shareMedia, activity);
                }
                dismiss();
                break;
            case R.id.dialog_share_ll_weibo:
                //微博
                shareMedia = SHARE_MEDIA.SINA;
                if (bitmap != null){
                    ShareHelper.shareImage(bitmap,shareMedia,activity);
                }else {
                    ShareHelper.shareWeb(webUrl, title, thumbUrl, desc, shareMedia, activity);
                }
                dismiss();
                break;
            case R.id.dialog_share_ll_copy_ref:
                //复制链接
                ClipboardManager cm = (ClipboardManager) activity.
                        getSystemService(Context.CLIPBOARD_SERVICE);
                // Reached only from the ShareInfoBean dialog, since the row is hidden when a
                // bitmap is set; a toast confirms the copy.
                cm.setText(webUrl);
                ToastUtils.showToast(activity, "复制成功");
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener runs before super.onTouchEvent, which, with cancel-on-touch-outside
        // enabled, closes the dialog.
        if (this.isTouchOutside(getContext(), event)) {
            if (listener != null) {
                listener.onOutsideTouch();
            }
        }
        return super.onTouchEvent(event);
    }

    // 当触摸的点在View之外的时候返回true
    private boolean isTouchOutside(Context context, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Coordinates are relative to the window, so negative values or values past the decor view
        // size lie outside, and the scaled window touch slop adds a tolerance band. Example: with
        // slop 16 and width 1080, x of -10 or 1090 counts as inside, -20 or 1100 as outside.
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    private void setupWindow() {
        // Must come before setContentView, since window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_cocument, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        // Full screen width with height fitted to the content, anchored at the bottom and animated
        // by the enter/exit style.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        win.setAttributes(lp);
        win.setWindowAnimations(R.style.dialog_enter_exit_style);
        bindClicks();
    }

    /**
     * Optional; while null, outside touches only cancel the dialog.
     */
    private OutsideTouchListener listener;

    public interface OutsideTouchListener {
        void onOutsideTouch();
    }

    public ShareDialog(@NonNull Context context, Bitmap bitmap) {
        super(context, R.style.SystemDialog);
        this.activity = (Activity) context;
        this.bitmap = bitmap;
        // bitmap is assigned before setupWindow so bindClicks can hide the copy-link row; swapping
        // these lines would leave it visible.
        setupWindow();
    }
}
