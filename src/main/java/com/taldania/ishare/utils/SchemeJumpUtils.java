/*
 * Routes an app link string to a screen by parsing it as a URI and branching on its host. Query
 * parameters such as id and name are copied into Intent extras or into a Bundle, under the keys
 * each target activity reads. Some hosts go through FragmentFactory instead of a direct
 * startActivity. Hosts for personal pages check AppConfig.SESSIONID first and open the login
 * screen when it is empty. Empty strings, links without a host and unrecognised hosts start
 * nothing.
 */
package com.taldania.ishare.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.taldania.ishare.actvity.Activity_Documents_Info;
import com.taldania.ishare.actvity.Activity_Home_Tab_Theme_Type;
import com.taldania.ishare.actvity.Activity_Web;
import com.taldania.ishare.actvity.LoginActivity;
import com.taldania.ishare.actvity.SystemInformationActivity;
import com.taldania.ishare.actvity.document.SpecialDetailsActivity;
import com.taldania.ishare.actvity.document.ThreeLevelActivity;
import com.taldania.ishare.base.FragmentFactory;
import com.taldania.ishare.common.AppConfig;

/**
 * host：
 * web 普通网页
 * myweb 个人中心-积分等web
 * file 文档详情
 * category 三级分类
 * edu 教育分类，一级分类
 * profession 职业精品APP
 * utility 应用工具，一级分类
 * theme 专题
 * themedetail 专题详情
 * allcategory 全部分类
 * notice 系统消息
 * vip vip会员
 * ticket 下载券
 * <p>
 * WEB_TYPE:
 * 4---下载券
 * 5---我的vip
 */

public final class SchemeJumpUtils {

    public static void jump(Context mContext, String urlContext) {
        if (StringUtils.isEmpty(urlContext)) {
            return;
        }

        Uri uri = Uri.parse(urlContext);

        Log.e("SchemeJumpUtils", "url: " + uri);
        Log.e("SchemeJumpUtils", "scheme: " + uri.getScheme());    // 协议
        String host = uri.getHost();    // 域名
        Log.e("SchemeJumpUtils", "host: " + host);
        Log.e("SchemeJumpUtils", "port: " + uri.getPort());        // 端口号
        Log.e("SchemeJumpUtils", "path: " + uri.getPath());        // 访问路径
        String query = uri.getQuery();  // 参数
        Log.e("SchemeJumpUtils", "query: " + query);
        // Links without an authority part, and so without a host, stop here after being logged.
        if (host == null) {
            return;
        }

        // Shared Bundle used only by the FragmentFactory branches; the category-style branches
        // build their own.
        Bundle bundle = new Bundle();
        Intent intent = null;
        if (host.equals("file")) {
            //文档-文档详情
            String fid = uri.getQueryParameter("id");
            // A missing id or name parameter becomes a null extra; the activity receives these
            // values under fid and fName.
            String fname = uri.getQueryParameter("name");
            intent = new Intent(mContext, Activity_Documents_Info.class);
            intent.putExtra("fid", fid);
            intent.putExtra("fName", fname);
            mContext.startActivity(intent);

        } else if (host.equals("web")) {
            //活动的页面，我的某一页面
            intent = new Intent(mContext, Activity_Web.class);
            // The raw query string, not a single parameter, is passed as banner, so for a link
            // ending in ?a=b the extra is "a=b".
            intent.putExtra("banner", query);
            mContext.startActivity(intent);

        } else if (host.equals("myweb")) {
            //个人中心-积分等web
            if (StringUtils.isEmpty(AppConfig.SESSIONID)) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                intent = new Intent(mContext, Activity_Web.class);
                intent.putExtra("banner", query);
                mContext.startActivity(intent);
            }
        } else if (host.equals("vip")) {
            // vip and ticket send no URL, only a WEB_TYPE code, and like myweb they both require a
            // session.
            if (StringUtils.isEmpty(AppConfig.SESSIONID)) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                intent = new Intent(mContext, Activity_Web.class);
                // Per the class header, WEB_TYPE 5 is the VIP page in Activity_Web.
                intent.putExtra("WEB_TYPE", 5);
                mContext.startActivity(intent);
            }
        } else if (host.equals("category")) {
            String catid = uri.getQueryParameter("id");
            String catName = uri.getQueryParameter("name");
            intent = new Intent(mContext, ThreeLevelActivity.class);
            Bundle mBundle = new Bundle();
            // The same id fills both cid and pcid, and the name becomes the screen title; the edu
            // and utility branches build this exact intent.
            mBundle.putString("cid", catid);
            mBundle.putString("pcid", catid);
            mBundle.putString("title", catName);
            intent.putExtras(mBundle);
            mContext.startActivity(intent);
        } else if (host.equals("ticket")) {
            //如果没登录,直接跳转登录页面
            if (StringUtils.isEmpty(AppConfig.SESSIONID)) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                intent = new Intent(mContext, Activity_Web.class);
                //进入的是我的下载券url
                intent.putExtra("WEB_TYPE", 4);
                mContext.startActivity(intent);
            }

        } else if (host.equals("edu")) {
            //教育分类，一级分类
            String catid = uri.getQueryParameter("id");
            String catName = uri.getQueryParameter("name");
            intent = new Intent(mContext, ThreeLevelActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("cid", catid);
            mBundle.putString("pcid", catid);
            mBundle.putString("title", catName);
            intent.putExtras(mBundle);
            mContext.startActivity(intent);
        } else if (host.equals("profession")) {
            //职业精品APP
            bundle.putString("title", "职业精品");
            // The title and showmenu travel in the shared Bundle to Activity_Home_Tab_Theme_Type
            // through FragmentFactory, together with the integer 3.
            bundle.putBoolean("showmenu", false);
            FragmentFactory.startActivity(mContext, Activity_Home_Tab_Theme_Type.class, 3, bundle);
        } else if (host.equals("utility")) {
            //应用工具，一级分类
            String catid = uri.getQueryParameter("id");
            String catName = uri.getQueryParameter("name");
            intent = new Intent(mContext, ThreeLevelActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("cid", catid);
            mBundle.putString("pcid", catid);
            mBundle.putString("title", catName);
            intent.putExtras(mBundle);
            mContext.startActivity(intent);
        } else if (host.equals("theme")) {
            //专题
            bundle.putString("title", "专题");
            bundle.putBoolean("showmenu", false);
            FragmentFactory.startActivity(mContext, Activity_Home_Tab_Theme_Type.class, 2, bundle);
        } else if (host.equals("themedetail")) {
            // The theme id travels as tid; a missing id parameter yields a null extra.
            String id = uri.getQueryParameter("id");
            intent = new Intent(mContext, SpecialDetailsActivity.class);
            intent.putExtra("tid", id);
            mContext.startActivity(intent);
        } else if (host.equals("allcategory")) {
            //全部分类
            bundle.putString("title", "全部分类");
            bundle.putBoolean("showmenu", false);
            FragmentFactory.startActivity(mContext, Activity_Home_Tab_Theme_Type.class, 8, bundle);
        } else if (host.equals("notice")) {
            //系统消息
            mContext.startActivity(new Intent(mContext, SystemInformationActivity.class).putExtra("msgType", 1));//消息通知
        } else if (host.equals("allcategory")) {
            mContext.startActivity(new Intent(mContext, SystemInformationActivity.class).putExtra("msgType", 2));//消息通知
        }
    }
}
