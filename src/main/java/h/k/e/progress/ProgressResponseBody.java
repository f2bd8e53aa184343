/*
 * Wraps an OkHttp ResponseBody so that reading it reports progress. Type and length come from the
 * wrapped body, and source() returns a buffered source whose reads each call the listener with the
 * running byte total. done becomes true only when the underlying read returns -1. A caller that
 * stops reading before the end of the stream therefore never sees done.
 */
package h.k.e.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 封装响应体，带进度监听接口
 **/
public class ProgressResponseBody extends ResponseBody {

    // 实际的待包装响应体
    private final ResponseBody delegate;
    // 进度回调接口
    private final ProgressListener listener;
    // 包装完成的BufferedSource
    private       BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.delegate = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // One buffered source for the body's whole life, so bytes are counted once even if source() is
        // called again.
        if (bufferedSource == null) {
            // 包装
            bufferedSource = Okio.buffer(wrapSource(delegate.source()));
        }
        return bufferedSource;
    }

    /**
     * 包装
     *
     * @param source Source
     *
     * @return Source
     */
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            // 当前读取字节数
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // super.read may return fewer bytes than byteCount, and only the returned count is
                // added to the total.
                long bytesRead = super.read(sink, byteCount);
                // 增加当前读取的字节数，如果读取完成了bytesRead会返回-1
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // 回调，如果contentLength()不知道长度，会返回-1
                if (listener != null) {
                    // The length is queried on every read. With an unknown length, reads of 4096
                    // and then 2048 bytes followed by end of stream report (4096,-1,false),
                    // (6144,-1,false) and then (6144,-1,true).
                    listener.update(totalBytesRead, delegate.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
