/*
 * Sends content through the Umeng social SDK: shareImage wraps a Bitmap, shareWeb wraps a link
 * card with a thumbnail, and shareMiniProgram wraps a WeChat mini-program card that points at a
 * file's detail page. Each method first records the calling Activity in currentActivity, then
 * builds the media object and starts a ShareAction wired to the shared shareListener, whose
 * callbacks later read that field and clear it. Because the field is static and overwritten on
 * every call, a callback from an earlier share reports to whichever Activity shared most recently.
 */
package com.taldania.ishare.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import com.taldania.ishare.base.ToastUtils;

public class ShareHelper {

    /**
     * Each share assigns this, so the listener's toasts go to the Activity that shared.
     */
    static Activity currentActivity;
    public static void shareImage(Bitmap bitmap, SHARE_MEDIA dst, Activity activity){
        currentActivity = activity;
        UMImage umImage = new UMImage(activity, bitmap);
        umImage.setTitle("爱问共享资料");
        umImage.setDescription("爱问共享资料");
        if(SHARE_MEDIA.WEIXIN == dst){
            // For WeChat the image doubles as its own thumbnail, and other platforms get no
            // thumbnail set.
            umImage.setThumb(umImage);
        }
        new ShareAction(activity)
                .setPlatform(dst)
                .withMedia(umImage)
                .setCallback(shareListener).share();
    }

    public static void shareWeb(String webUrl, String title, String thumb, String descr, SHARE_MEDIA dst, Activity activity){
        currentActivity = activity;
        UMWeb umWeb = new UMWeb(webUrl);
        umWeb.setTitle(title);
        umWeb.setDescription(descr);
        umWeb.setThumb(new UMImage(currentActivity, thumb));
        new ShareAction(activity)
                .setPlatform(dst)
                .withMedia(umWeb)
                .setCallback(shareListener).share();
    }

    public static void shareMiniProgram(String fileId, String title, String thumb, String descr, SHARE_MEDIA dst, Activity activity){
        currentActivity = activity;
        // fileId is concatenated as is, so null gives "fileID=null"; the same path string is also
        // passed to setPath below.
        UMMin umMin = new UMMin("/pages/detail/detail?fileID="+fileId);
        umMin.setTitle(title);
        umMin.setDescription(descr);
        umMin.setThumb(new UMImage(activity, thumb));
        umMin.setPath("/pages/detail/detail?fileID="+fileId);//微信小程序路径
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction(activity)
                .setPlatform(dst)
                .withMedia(umMin)
                .setCallback(shareListener).share();
    }


    /**
     * onStart does nothing; only errors and cancels show a toast, on currentActivity. onResult,
     * onError and onCancel then drop currentActivity.
     */
    public static UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            currentActivity = null;
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The toast reads currentActivity before the next line clears it, and if getMessage()
            // returns null the text ends in "null".
            ToastUtils.showToast(currentActivity, "失败了"+t.getMessage());
            currentActivity = null;
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast(currentActivity, "取消了");
            currentActivity = null;
        }
    };
}
