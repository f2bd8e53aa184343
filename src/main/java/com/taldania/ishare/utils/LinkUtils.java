package com.taldania.ishare.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.activity.WebViewActivity;
import com.taldania.ishare.activity.document.SpecialTopicActivity;

/**
 * Opens a link from a banner, a push or a deep link:
 * ishare://file?id=… opens the document, ishare://theme?id=… the special topic, http(s) links
 * the in-app web page, and any other scheme goes to the app Android finds for it.
 */
public class LinkUtils {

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
                intent = new Intent(context, DocumentDetailsActivity.class).putExtra("fid", id);
            } else if ("theme".equals(uri.getHost())) {
                intent = new Intent(context, SpecialTopicActivity.class).putExtra("topicId", id).putExtra("flag", 4);
            } else {
                return;
            }
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            intent = new Intent(context, WebViewActivity.class).putExtra("url", link);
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
