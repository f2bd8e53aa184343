/*
 * Sends analytics events to two SDKs at once, Umeng's MobclickAgent and TCAgent, keyed by the
 * string constants declared here. Callers pass one of these constants as the event id to
 * umengEvent, with or without a label, or to umengEventIcon, which folds the label into the id
 * itself. login also records a profile sign-in with Umeng before logging the plain login event.
 * Every method catches any exception and logs it under the tag "test", so a failing analytics call
 * never reaches the caller.
 */
package com.taldania.ishare.utils;

import android.content.Context;
import android.util.Log;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class UmengTools {
    /**
     * Login types accepted by login. Any other value is still recorded, under a catch-all provider
     * label.
     */
    public static final int LOGIN_TYPE_NORMAL = 1;
    public static final int LOGIN_TYPE_HAND_PWD = 2;
    public static final int LOGIN_TYPE_FIND_PWD = 3;

//    TODO------------------------------1.login----------------------------------
    public static final String login = "login";
    /**
     *
     * @param userStr - 用户账号昵称 传nikeName
     * @param type - 1普通登录 2手势登录 3找回登录
     */
    public static void login(Context context,String userStr,int type){
        // The type picks the provider label passed to onProfileSignIn: normal, gesture-password or
        // recovered-password login. userStr is the account value. After the sign-in, the plain
        // login event goes to both SDKs through umengEvent. If onProfileSignIn throws, the login
        // event is skipped.
        try {
            switch(type){
                case LOGIN_TYPE_NORMAL:
                    MobclickAgent.onProfileSignIn("普通登录",userStr);
                    break;
                case LOGIN_TYPE_HAND_PWD:
                    MobclickAgent.onProfileSignIn("手势登录",userStr);
                    break;
                case LOGIN_TYPE_FIND_PWD:
                    MobclickAgent.onProfileSignIn("找回登录",userStr);
                    break;
                // Unknown type values such as 0 or 4 are not rejected. They are recorded as "other
                // login".
                default:
                    MobclickAgent.onProfileSignIn("其他方式登录",userStr);
                    break;
            }
            // umengEvent catches its own exceptions, so a failure inside it is logged as message 2
            // and never reaches the catch below.
            umengEvent(context,UmengTools.login);
        } catch (Exception e) {
            // The exception is only logged and printed, not rethrown, so the caller cannot tell
            // that the sign-in was not recorded.
            Log.e("test","友盟事件异常1");
            e.printStackTrace();
        }
    }

    /**
     * Event ids for the login, code-login, password-recovery and registration screens. In this
     * group each constant's value equals its name, and that value is the id both SDKs receive.
     */
    public static final String login_page = "login_page";
    public static final String login_submit_success = "login_submit_success";
    public static final String login_wechat_click = "login_wechat_click";
    public static final String login_sina_click = "login_sina_click";
    public static final String login_qq_click = "login_qq_click";
    public static final String register_submit_success = "register_submit_success";
    public static final String login_register_click = "login_register_click";
    public static final String login_accountlogin_click = "login_accountlogin_click";
    public static final String login_forget_click = "login_forget_click";
    public static final String login_codelogin_click = "login_codelogin_click";
    public static final String codelogin_submit_success = "codelogin_submit_success";
    public static final String codelogin_receive_click = "codelogin_receive_click";
    public static final String codelogin_regain_click = "codelogin_regain_click";
    public static final String forget_submit_success = "forget_submit_success";
    public static final String forget_receive_click = "forget_receive_click";
    public static final String forget_regain_click = "forget_regain_click";
    public static final String forget_submit_click = "forget_submit_click";
    public static final String register_submit_click = "register_submit_click";
    public static final String register_receive_click = "register_receive_click";

//    TODO------------------------------4.banner点击----------------------------------
    public static final String banner_click = "banner_click";

//    TODO------------------------------5.首页相关----------------------------------
    public static final String home_page = "home_page";
    public static final String search_click = "search_click";
    public static final String home_recommend = "home_recommend";
    public static final String home_icon_click = "home_icon_click";

//    TODO------------------------------8.文档页相关----------------------------------
    public static final String document_page = "document_page";
    public static final String document_download_click = "document_download_click";
    public static final String document_upload_click = "document_upload_click";
    public static final String document_collect_click = "document_collect_click";

//    TODO------------------------------9.免费文档详情页----------------------------------
    public static final String freedocumentdetail_page = "freedocumentdetail_page";
    public static final String freedocumentdetail_download_click = "freedocumentdetail_download_click";
    public static final String freedocumentdetail_send_click = "freedocumentdetail_send_click";
    public static final String freedocumentdetail_collect_click = "freedocumentdetail_collect_click";

//    TODO------------------------------10.按篇文档详情页----------------------------------
    public static final String cashdocumentdetail_page = "cashdocumentdetail_page";
    public static final String cashdocumentdetail_download_click = "cashdocumentdetail_download_click";
    public static final String cashdocumentdetail_pay_click = "cashdocumentdetail_pay_click";
    public static final String cashdocumentdetail_collect_click = "cashdocumentdetail_collect_click";
    public static final String cashdocumentdetail_send_click = "volumedocumentdetail_payvolume_click";
    public static final String cashdocumentdetail_dodownload_click = "cashdocumentdetail_dodownload_click";

//    TODO------------------------------11.按卷文档详情页----------------------------------
    public static final String volumedocumentdetail_page = "volumedocumentdetail_page";
    public static final String volumedocumentdetail_download_click = "volumedocumentdetail_download_click";
    public static final String volumedocumentdetail_download0_click = "volumedocumentdetail_download0_click";
    public static final String volumedocumentdetail_buyvolume_click = "volumedocumentdetail_buyvolume_click";
    public static final String volumedocumentdetail_payvolume_click = "volumedocumentdetail_payvolume_click";
    public static final String volumedocumentdetail_collect_click = "volumedocumentdetail_collect_click";
    public static final String volumedocumentdetail_payvip_click = "volumedocumentdetail_payvip_click";
    public static final String volumedocumentdetail_openvip_page = "volumedocumentdetail_openvip_page";
    public static final String volumedocumentdetail_openvip_click = "volumedocumentdetail_openvip_click";
    public static final String volumedocumentdetail_send_click = "volumedocumentdetail_send_click";
    public static final String volumedocumentdetail_buyvolume_page = "volumedocumentdetail_buyvolume_page";
    public static final String volumedocumentdetail_dodownload_click = "volumedocumentdetail_dodownload_click";

//    TODO------------------------------12.用户设置页面----------------------------------
    public static final String mine_page = "mine_page";
    public static final String mine_payvip_click = "mine_payvip_click";
    public static final String mine_openvip_click = "mine_openvip_click";
    public static final String mine_order_click = "mine_order_click";

//    TODO------------------------------13.连续签到卡页面----------------------------------
    public static final String sign_click = "sign_click";
    public static final String sign_card_click = "sign_card_click";

//    TODO------------------------------14.开通vip页面----------------------------------
    public static final String mine_vip_page = "mine_vip_page";

//    TODO------------------------------19.续费vip页面----------------------------------
    public static final String myvip_click = "myvip_click";
    public static final String myvip_renew_page = "myvip_renew_page";
    public static final String myvip_payrenew_click = "myvip_payrenew_click";
    public static final String myvip_renew1_click = "myvip_renew1_click";
    public static final String myvip_renew2_click = "myvip_renew2_click";

//    TODO------------------------------21.绑定手机页面----------------------------------
    public static final String bind_submit_success = "bind_submit_success";
    public static final String bind_receive_click = "bind_receive_click";
    public static final String bind_regain_click = "bind_regain_click";
    public static final String bind_submit_click = "bind_submit_click";

    /*
             * 不带参数统计
     */
    public static final void umengEvent(Context context, String id) {
        // Sends the id to Umeng first and then to TCAgent. If the Umeng call throws, TCAgent never
        // receives this event.
        try {
            MobclickAgent.onEvent(context, id);
            TCAgent.onEvent(context, id);
        } catch (Exception e) {
            // All three event methods log the same message, so the log line alone does not show
            // which overload failed.
            Log.e("test","友盟事件异常2");
            e.printStackTrace();
        }
    }

    /*
         * 带参数统计
     */
    public static final void umengEvent(Context context, String id, String label) {
        // Same order as the one-argument form. The label goes unchanged to both SDKs, so one event
        // id can be split by a sub-value.
        try {
            MobclickAgent.onEvent(context, id, label);
            TCAgent.onEvent(context, id, label);
        } catch (Exception e) {
            Log.e("test","友盟事件异常2");
            e.printStackTrace();
        }
    }
    /*
      * 事件名与标签拼接后统计
     */
    public static final void umengEventIcon(Context context, String id, String label) {
        // Appends the label to the id instead of sending it separately, which yields a distinct
        // event for each value. For example, id "home_icon_click" with label "3" is recorded as
        // "home_icon_click3". By Java string concatenation, a null label appends the text "null".
        try {
            MobclickAgent.onEvent(context, id + label);
            TCAgent.onEvent(context, id + label);
        } catch (Exception e) {
            Log.e("test","友盟事件异常2");
            e.printStackTrace();
        }
    }
}
