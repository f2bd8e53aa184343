/*
 * Sends a form-encoded POST through one shared OkHttp client and reports the outcome through the
 * model the caller supplies. OkHttp's asynchronous callback sets the model's success flag and lets
 * the model parse the body, then hands that same model and the caller's notify object to the
 * callback. The returned handle wraps the enqueued call so the caller can cancel it.
 */
package com.utils.api;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the request helpers: posts data to the URL, fills the model with the reply and hands
 * it to the callback on the handler's thread (or on the network thread without a handler).
 */
public class ReqBase {

    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    protected static ModelBaseCache doExecute(Context context, final IApiCallback callback, final ModelBase mb,
                                              String url, String data, final Handler handler, final Object notifyObj) {
        // data is sent as the body exactly as given, so callers must form-encode it themselves.
        Request request = new Request.Builder().url(url).post(RequestBody.create(data, FORM)).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // parse is not called here, so mb's result keeps whatever it held before; check
                // isSuccess before reading it.
                mb.success = false;
                deliver();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    mb.success = response.isSuccessful();
                    // A non-2xx reply is still parsed, so mb can hold an error page's text while
                    // isSuccess is false; a missing body is parsed as "".
                    mb.parse(response.body() != null ? response.body().string() : "");
                } catch (IOException e) {
                    mb.success = false;
                } finally {
                    // Closing in finally releases the connection whether or not the body could be
                    // read.
                    response.close();
                }
                deliver();
            }

            private void deliver() {
                // Without a callback the reply is read and then dropped.
                if (callback == null) {
                    return;
                }
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(mb, notifyObj);
                    }
                };
                // Without a handler, onResult runs on OkHttp's callback thread, so it must not
                // touch views.
                if (handler != null) {
                    handler.post(r);
                } else {
                    r.run();
                }
            }
        });
        // The call is already enqueued, so a cancel through this handle may come after the reply
        // was delivered.
        return new ModelBaseCache(call);
    }
}
