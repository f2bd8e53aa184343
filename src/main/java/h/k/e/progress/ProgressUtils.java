package h.k.e.progress;

import java.io.IOException;

import o.a0;
import o.d0;
import o.e0;
import o.w;

/**
 * Helpers that wrap OkHttp bodies so bytes read or written are reported to a listener.
 */
public class ProgressUtils {

    /**
     * 给OkHttpClient添加响应进度拦截器
     *
     * @param client   OkHttpClient
     * @param listener ProgressListener
     *
     * @return OkHttpClient
     */
    public static a0 addProgressInterceptor(final a0 client, final ProgressListener listener, String token) {
        // Wraps only the response body; status and headers pass through unchanged.
        w progressInterceptor = new w() {
            @Override
            public e0 intercept(w.a_2 chain) throws IOException {
                e0 originalResponse = chain.a(chain.S());
                return originalResponse.R().a(new ProgressResponseBody(originalResponse.F(),
                        listener)).a();
            }
        };
        // Builds a new client from the given one; the argument itself is not altered, and the
        // token parameter is unused here.
        return client.X().a(progressInterceptor).a();
    }

    /**
     * 对于RequestBody的创建
     *
     * @param requestBody RequestBody
     * @param listener    ProgressListener
     *
     * @return ProgressRequestBody
     */
    public static ProgressRequestBody createProgressRequestBody(final d0 requestBody, final ProgressListener listener) {
        // Plain wrapper; a null listener just turns off the reports.
        return new ProgressRequestBody(requestBody, listener);
    }
}
