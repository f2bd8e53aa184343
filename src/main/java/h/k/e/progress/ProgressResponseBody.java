package h.k.e.progress;

import java.io.IOException;

import o.f0;
import o.x;

import p.a0;
import p.m_2;
import p.o0;
import p.o_2;
import p.s;

/**
 * 封装响应体，带进度监听接口
 **/
public class ProgressResponseBody extends f0 {

    // 实际的待包装响应体
    private final f0       delegate;
    // 进度回调接口
    private final ProgressListener listener;
    // 包装完成的BufferedSource
    private       o_2 bufferedSource;

    /**
     * The listener may be null; reads then go through without any report.
     */
    public ProgressResponseBody(f0 responseBody, ProgressListener listener) {
        this.delegate = responseBody;
        this.listener = listener;
    }

    @Override
    public x f() {
        return delegate.f();
    }

    @Override
    public long e() {
        return delegate.e();
    }

    @Override
    public o_2 g() {
        // One buffered source for the body's whole life, so bytes are counted once even if g() is
        // called again.
        if (bufferedSource == null) {
            // 包装
            bufferedSource = a0.a(wrapSource(delegate.g()));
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
    private o0 wrapSource(o0 source) {
        return new s(source) {

            // 当前读取字节数
            long totalBytesRead = 0L;

            @Override
            public long c(m_2 sink, long byteCount) throws IOException {
                // Returns -1 at end of stream, which adds nothing to the total but marks the read
                // as done.
                long bytesRead = super.c(sink, byteCount);
                // 增加当前读取的字节数，如果读取完成了bytesRead会返回-1
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // 回调，如果contentLength()不知道长度，会返回-1
                if (listener != null) {
                    // The total length may be -1 when unknown; done still fires at end of stream.
                    listener.update(totalBytesRead, delegate.e(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
