package com.taldania.ishare.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link from a banner, a push or a deep link:
 * ishare://file?id=… opens the document, ishare://theme?id=… the special topic, http(s) links
 * the in-app web page, and any other scheme goes to the app Android finds for it. The screens are
 * named by class name, so this helper does not depend on the screens' classes when it is compiled.
 */
public class LinkUtils {

    private static final String DOCUMENT_DETAILS = "com.taldania.ishare.activity.DocumentDetailsActivity";
    private static final String SPECIAL_TOPIC = "com.taldania.ishare.activity.document.SpecialTopicActivity";
    private static final String WEB_VIEW = "com.taldania.ishare.activity.WebViewActivity";

    public static void openLink(Context context, String link) {
        if (StringUtils.isEmpty(link)) {
            return;
        }
        Uri uri = Uri.parse(link);
        String scheme = uri.getScheme();
        Intent intent;
        if ("ishare".equals(scheme)) {
            String id = uri.getQueryParameter("id");
            if ("file".equals(uri.getHost())) {
                intent = new Intent().setClassName(context, DOCUMENT_DETAILS).putExtra("fid", id);
            } else if ("theme".equals(uri.getHost())) {
                intent = new Intent().setClassName(context, SPECIAL_TOPIC).putExtra("topicId", id).putExtra("flag", 4);
            } else {
                return;
            }
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            intent = new Intent().setClassName(context, WEB_VIEW).putExtra("url", link);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
