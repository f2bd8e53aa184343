package h.k.e.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 封装请求体，带进度监听接口
 **/

public class ProgressRequestBody extends RequestBody {

    // 实际的待包装请求体
    private final RequestBody       requestBody;
    // 进度回调接口
    private final ProgressListener       listener;

    /**
     * The listener may be null; writes then go through without any report.
     */
    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return contentLength
     *
     * @throws IOException 异常
     */
    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    /**
     * 重写进行写入
     *
     * @param sink BufferedSink
     *
     * @throws IOException 异常
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The sink passed in is wrapped on every write, so a second writeTo (a retry) goes to its
        // own sink and counts its progress from zero.
        // 包装
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        // 写入
        requestBody.writeTo(bufferedSink);
        // 必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    /**
     * 包装
     *
     * @param sink Sink
     *
     * @return Sink
     */
    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {

            // 当前写入字节数
            long totalBytes = 0L;
            // 总字节长度，避免多次调用contentLength()方法
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Bytes are forwarded before counting, so a failed write is never reported as
                // progress.
                super.write(source, byteCount);

                // The length is cached after the first read; an unknown length of -1 is cached
                // too, and then done is never true.
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                // 增加当前写入的字节数
                totalBytes += byteCount;
                // 回调
                if (listener != null) {
                    // done is true only when exactly contentLength bytes have passed, e.g. 1024 of
                    // 1024.
                    listener.update(totalBytes, contentLength, totalBytes == contentLength);
                }
            }
        };
    }
}
