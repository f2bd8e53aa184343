package com.taldania.ishare.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.taldania.ishare.retrofit.bean.reader.PayInfoBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands an order created by the server to a payment app. Nothing here decides that an order is
 * paid: Alipay's answer goes back to the caller's handler as its result map (read with
 * PayResult), and WeChat answers through its own callback activity.
 */
public class PayHelper {

    /**
     * Runs Alipay's pay call off the main thread with the signed order string (aliPayUrl) and
     * posts the result map to the handler as Message.obj.
     */
    public static void payByAlipay(final Activity activity, final PayInfoBean payInfo, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(payInfo.getAliPayUrl(), true);
                Message msg = new Message();
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Sends the prepaid order to WeChat. Without the WeChat app installed nothing happens.
     */
    public static void payByWechat(Activity activity, PayInfoBean payInfo) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payInfo.getAppId());
        api.registerApp(payInfo.getAppId());
        PayReq req = new PayReq();
        req.appId = payInfo.getAppId();
        req.partnerId = payInfo.getMchId();
        req.prepayId = payInfo.getPrepayId();
        req.packageValue = payInfo.getPackageType();
        req.nonceStr = payInfo.getNonceStr();
        req.timeStamp = payInfo.getTimeStamp();
        req.sign = payInfo.getPaySign();
        api.sendReq(req);
    }
}
