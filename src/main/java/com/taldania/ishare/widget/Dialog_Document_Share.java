/*
 * Shows a bottom-sheet share dialog that reads title, desc, thumImageURL and webURL from the map
 * passed to the constructor. It shares them through ShareSDK to WeChat friends, WeChat Moments,
 * QQ, QZone or Sina Weibo, or copies the link to the clipboard. Each option builds its own
 * Platform.ShareParams, attaches the shared platformActionListener, starts the share and dismisses
 * the dialog at once, so any result shows up later as a toast. Window setup and the outside-touch
 * callback work as in the other bottom dialogs of this package.
 */
package com.taldania.ishare.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.taldania.ishare.R;
import com.taldania.ishare.base.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class Dialog_Document_Share extends Dialog implements View.OnClickListener {
    private Activity mAct;

    private OnTouchOutside mOnTouchOutside;

    public void setmOnTouchOutside(OnTouchOutside mOnTouchOutside) {
        this.mOnTouchOutside = mOnTouchOutside;
    }

    private String title;
    private String desc;
    private String thumImageURL;
    private String webURL;
    private Map<String, String> map;

    /**
     * The context must be an Activity. The map is read only once, in initDialog, so later changes
     * to it do not reach the dialog.
     */
    public Dialog_Document_Share(@NonNull Context context, Map<String, String> map) {
        super(context, R.style.SystemDialog);
        mAct = (Activity) context;
        this.map = map;
        initDialog();
    }

    private void initDialog() {
        // A null map throws here, before any window setup. A missing key leaves that field null.
        title = map.get("title");
        desc = map.get("desc");
        thumImageURL = map.get("thumImageURL");
        webURL = map.get("webURL");
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题，
        View mView = LayoutInflater.from(mAct).inflate(R.layout.dialog_share_cocument, null);//这里自定义对话框样式
        setContentView(mView);
        setCancelable(true);//用户可以点击后退键关闭Dialog
        setCanceledOnTouchOutside(true);//用户可以触摸外部关闭Dialog

        Window dialogWindow = getWindow();
        dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        //获得窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);

        //设置dialog显示、消失的效果
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialog_enter_exit_style);
        initView();
    }

    private void initView() {
        findViewById(R.id.dialog_document_share_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_share_ll_wechat_firend).setOnClickListener(this);
        findViewById(R.id.dialog_share_ll_wechat_py).setOnClickListener(this);
        findViewById(R.id.dialog_share_ll_qqfriend).setOnClickListener(this);
        findViewById(R.id.dialog_share_ll_qqroom).setOnClickListener(this);
        findViewById(R.id.dialog_share_ll_weibo).setOnClickListener(this);
        findViewById(R.id.dialog_share_ll_copy_ref).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_share_ll_wechat_firend:
                //TODO 1.微信好友
                Platform.ShareParams wechat_sp = new Platform.ShareParams();
                // WeChat targets use a webpage share: setUrl carries the link, setText the summary
                // and setImageUrl the thumbnail.
                wechat_sp.setShareType(Platform.SHARE_WEBPAGE);
                wechat_sp.setTitle(title);
                wechat_sp.setUrl(webURL);
                wechat_sp.setText(desc);
                wechat_sp.setImageUrl(thumImageURL);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(platformActionListener);
                wechat.share(wechat_sp);
                // Dismissal does not wait for the share. The listener's toasts use mAct, not this
                // dialog, so they can still appear after the dialog is gone.
                dismiss();
                break;
            /*
             * 微信朋友圈
             */
            case R.id.dialog_share_ll_wechat_py:
                //TODO 2.微信朋友圈
                Platform.ShareParams wechatmoments_sp = new Platform.ShareParams();
                wechatmoments_sp.setShareType(Platform.SHARE_WEBPAGE);
                wechatmoments_sp.setTitle(title);
                wechatmoments_sp.setUrl(webURL);
                wechatmoments_sp.setText(desc);
                wechatmoments_sp.setImageUrl(thumImageURL);

                Platform wechatmoments = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatmoments.setPlatformActionListener(platformActionListener);
                wechatmoments.share(wechatmoments_sp);
                dismiss();
                break;
            /*
             * QQ好友
             */
            case R.id.dialog_share_ll_qqfriend:
                //TODO 3.QQ好友
                Platform.ShareParams qq_sp = new Platform.ShareParams();
                // No share type is set for QQ, and the link goes in titleUrl instead of url.
                qq_sp.setTitle(title);
                qq_sp.setTitleUrl(webURL);
                qq_sp.setText(desc);
                qq_sp.setImageUrl(thumImageURL);

                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(platformActionListener);
                qq.share(qq_sp);
                dismiss();
                break;
            /*
             * QQ空间
             */
            case R.id.dialog_share_ll_qqroom:
                //TODO 4.QQ空间
                Platform.ShareParams qq_sp2 = new Platform.ShareParams();
                qq_sp2.setTitle(title);
                qq_sp2.setTitleUrl(webURL);
                qq_sp2.setText(desc);
                qq_sp2.setImageUrl(thumImageURL);
                // QZone also gets a site name and a site url, and the site url is the same webURL.
                qq_sp2.setSite("爱问文库");
                qq_sp2.setSiteUrl(webURL);

                Platform qq2 = ShareSDK.getPlatform(QZone.NAME);
                qq2.setPlatformActionListener(platformActionListener);
                qq2.share(qq_sp2);
                dismiss();
                break;
            /*
             * 新浪微博
             */
            case R.id.dialog_share_ll_weibo:
                //TODO 5.微博
                Platform.ShareParams wb_sp = new Platform.ShareParams();
                // Weibo receives only text and an image, so the link is glued directly onto the
                // title with no separator: title "A" and webURL "B" give the text "AB".
                wb_sp.setText(title + webURL);
                wb_sp.setImageUrl(thumImageURL);
                Platform wb = ShareSDK.getPlatform(SinaWeibo.NAME);
                wb.setPlatformActionListener(platformActionListener);
                wb.share(wb_sp);
                dismiss();
                break;
            /*
             * 复制
             */
            case R.id.dialog_share_ll_copy_ref:
                //TODO 6.复制
                ClipboardManager cmb = (ClipboardManager) mAct.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(webURL);
                ToastUtils.showToast(mAct, "复制成功");
                dismiss();
                break;
            case R.id.dialog_document_share_cancel:
                dismiss();
                break;
        }
    }

    /**
     * One listener serves all five platforms. A successful share is silent; only errors and
     * cancellations show a toast.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showToast(mAct, "分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showToast(mAct, "取消分享");
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same logic as in Dialog_Document_Down: the callback fires only when the superclass
        // handled the touch and the touch lies outside the window plus the touch slop.
        boolean handled = super.onTouchEvent(event);
        if (handled && isOutOfBounds(getContext(), event) && mOnTouchOutside != null)
            mOnTouchOutside.onTouchOutsideCancel();
        return handled;
    }

    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        // With a slop of 16 and a decor width of 720, x = 730 counts as inside and x = 740 as
        // outside.
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public interface OnTouchOutside {
        void onTouchOutsideCancel();
    }
}
