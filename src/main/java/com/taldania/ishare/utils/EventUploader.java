package com.taldania.ishare.utils;

import android.content.Context;

import com.taldania.ishare.config.ApiConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one analytics event, built by EventReporter as a JSON object, to the action log of the
 * recommendation service as {"actions":[event]}. Failures are dropped: analytics never stops a
 * job.
 */
public class EventUploader {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The event is any object whose toString is its JSON text.
     */
    public static void upload(Context context, Object event) {
        if (StringUtils.isEmpty(ApiConfig.recommendUrl)) {
            return;
        }
        String body = "{\"actions\":[" + event + "]}";
        Request request = new Request.Builder()
                .url(ApiConfig.recommendUrl + "action/api/log")
                .post(RequestBody.create(body, JSON))
                .build();
        OkHttpUtil.enqueue(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
