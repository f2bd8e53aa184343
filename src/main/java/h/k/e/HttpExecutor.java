/*
 * Two ways in share one reply path. execute blocks on a cached-pool thread, enqueue uses OkHttp's
 * own queue, and both hand the response to handle. handle reads the body, then checks the HTTP
 * status, then the JSON reply's "code", and then converts the reply. Every outcome is posted
 * through mainHandler, so listeners always run on the main thread. Failure codes are the HTTP
 * status, "-1" for I/O, "-2" for an unreadable reply, or the reply's own code.
 */
package h.k.e;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import h.k.e.callback.CallbackConfig;
import h.k.e.error.ApiException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs a request off the main thread and answers its callback on the main thread: the reply
 * parsed into config.type (or, with no type, the reply's data as JSON text) to onSuccess, and
 * every failure (HTTP status, I/O, a reply whose code is not "0") as an ApiException to onFailure.
 * The tag handed back is the request's method name.
 */
public class HttpExecutor {
    /**
     * A reply object with no "code", or a null one, also counts as success.
     */
    private static final String SUCCESS = "0";
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * A new thread is made only when no idle thread is free; idle ones are reused.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    public static void execute(final Request request, final CallbackConfig config, final String tag) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes the response once handle returns, including after a
                // failure has been posted.
                try (Response response = client.newCall(request).execute()) {
                    handle(response, config, tag);
                } catch (IOException e) {
                    // An IOException while handle reads the body also lands here and is reported
                    // as "-1".
                    fail(config, tag, new ApiException("-1", e.getMessage()));
                }
            }
        });
    }

    public static void enqueue(Request request, final CallbackConfig config, final String tag) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(config, tag, new ApiException("-1", e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    handle(response, config, tag);
                } finally {
                    // The response is closed whatever handle did.
                    response.close();
                }
            }
        });
    }

    private static void handle(Response response, CallbackConfig config, String tag) throws IOException {
        // The body is read once, before the status check; on a non-2xx status it is discarded and
        // the status line's message is used instead.
        String body = response.body() != null ? response.body().string() : "";
        if (!response.isSuccessful()) {
            fail(config, tag, new ApiException(String.valueOf(response.code()), response.message()));
            return;
        }
        final Object result;
        try {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                JsonObject reply = json.getAsJsonObject();
                // Example: {"code":5,"msg":"x"} gives "5", which is not "0", so onFailure gets
                // ApiException("5", "x"); {"data":{}} with no code passes on.
                String code = reply.has("code") && !reply.get("code").isJsonNull() ? reply.get("code").getAsString() : SUCCESS;
                if (!SUCCESS.equals(code)) {
                    fail(config, tag, new ApiException(code, message(reply)));
                    return;
                }
            }
            // With no type, an object reply yields its "data" member as JSON text.
            // {"code":"0","data":{"a":1}} gives {"a":1}, a reply without data gives "", and a
            // non-object reply such as [1,2] is returned whole.
            if (config.type == null) {
                JsonElement data = json.isJsonObject() ? json.getAsJsonObject().get("data") : json;
                result = data == null ? "" : data.toString();
            } else {
                result = gson.fromJson(json, config.type);
            }
        } catch (RuntimeException e) {
            fail(config, tag, new ApiException("-2", "reply could not be read: " + e.getMessage()));
            return;
        }
        // The listener is read when the post runs, not when it is queued.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (config.listener != null) {
                    config.listener.onSuccess(result, tag);
                }
            }
        });
    }

    private static String message(JsonObject reply) {
        // "message" wins over "msg"; if neither is present, the message is "".
        for (String key : new String[]{"message", "msg"}) {
            if (reply.has(key) && !reply.get(key).isJsonNull()) {
                return reply.get(key).getAsString();
            }
        }
        return "";
    }

    /**
     * Posting rather than calling directly moves failures raised on pool or OkHttp threads onto
     * the main thread.
     */
    private static void fail(final CallbackConfig config, final String tag, final ApiException e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (config.listener != null) {
                    config.listener.onFailure(e, tag);
                }
            }
        });
    }
}
