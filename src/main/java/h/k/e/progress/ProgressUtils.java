/*
 * Helpers that attach progress reporting to OkHttp. One derives a client that wraps every response
 * body; the other wraps a single request body for upload.
 */
package h.k.e.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ProgressUtils {

    /**
     * 给OkHttpClient添加响应进度拦截器
     *
     * @param client   OkHttpClient
     * @param listener ProgressListener
     *
     * @return OkHttpClient
     */
    public static OkHttpClient addProgressInterceptor(final OkHttpClient client, final ProgressListener listener, String token) {
        Interceptor progressInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // Runs the rest of the chain first, then rebuilds the response with its body
                // swapped for a ProgressResponseBody. Progress is therefore reported only as the
                // caller reads the body, and every response of the new client reports to the same
                // listener.
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(),
                        listener)).build();
            }
        };
        // newBuilder returns a separate client that shares the original's connection pool and
        // dispatcher. The client passed in is left without the interceptor.
        return client.newBuilder().addInterceptor(progressInterceptor).build();
    }

    /**
     * 对于RequestBody的创建
     *
     * @param requestBody RequestBody
     * @param listener    ProgressListener
     *
     * @return ProgressRequestBody
     */
    public static ProgressRequestBody createProgressRequestBody(final RequestBody requestBody, final ProgressListener listener) {
        return new ProgressRequestBody(requestBody, listener);
    }
}
