/*
 * Turns progress reports, which may come from any thread, into callbacks on the main thread.
 * update() posts Message objects carrying a ProgressModel to a ProgressDispatcher bound to the
 * main looper. The handler routes each message by its code to onStart, onProgress or onFinish.
 * Subclasses must implement onProgress and may override onStart and onFinish, which do nothing by
 * default.
 */
package h.k.e.progress;

import android.os.Handler;
import android.os.Message;

public abstract class ProgressCallback implements ProgressListener {

    /**
     * Set on the first update only, so the start message goes out once per ProgressCallback
     * instance, not once per transfer. Reusing the instance for a second transfer sends no second
     * start.
     */
    private boolean started = false;

    private final Handler handler;

    public ProgressCallback() {
        handler = new ProgressDispatcher(this);
    }

    /**
     * For one call, messages are queued as start (first call only), then update, then finish when
     * done is true. They share one handler, so they run in that order. Each message gets its own
     * ProgressModel because it is read later, on the main thread.
     */
    @Override
    public void update(long bytesRead, long contentLength, boolean done) {
        // 第一次的时候发出开始执行的消息
        if (!started) {
            started = true;
            Message msg = Message.obtain();
            msg.obj = new ProgressModel(bytesRead, contentLength, done);
            msg.what = ProgressHandler.MSG_START;
            handler.sendMessage(msg);
        }

        Message msg = Message.obtain();
        msg.obj = new ProgressModel(bytesRead, contentLength, done);
        msg.what = ProgressHandler.MSG_UPDATE;
        handler.sendMessage(msg);

        // 完成的时候发出完成的消息
        if (done) {
            msg = Message.obtain();
            msg.obj = new ProgressModel(bytesRead, contentLength, done);
            msg.what = ProgressHandler.MSG_FINISH;
            handler.sendMessage(msg);
        }
    }

    /**
     * Static nested class, so it holds no implicit reference to the outer callback;
     * ProgressHandler keeps only a weak one.
     */
    private static class ProgressDispatcher extends ProgressHandler {

        public ProgressDispatcher(ProgressCallback callback) {
            super(callback);
        }

        @Override
        public void dispatchProgress(ProgressCallback callback, long currentBytes, long
                contentBytes, boolean done) {
            if (callback != null)
                callback.onProgress(currentBytes, contentBytes, done);
        }

        @Override
        public void dispatchStart(ProgressCallback callback, long currentBytes, long
                contentBytes, boolean done) {
            if (callback != null)
                callback.onStart(currentBytes, contentBytes, done);
        }

        @Override
        public void dispatchFinish(ProgressCallback callback, long currentBytes, long
                contentBytes, boolean done) {
            if (callback != null)
                callback.onFinish(currentBytes, contentBytes, done);
        }
    }

    /**
     * 执行进度回调
     *
     * @param currentBytes 当前已经执行的Bytes
     * @param contentBytes 总的bytes
     * @param done         是否结束
     */
    public abstract void onProgress(long currentBytes, long contentBytes, boolean done);

    /**
     * 开始执行
     *
     * @param currentBytes 当前已经执行的Bytes
     * @param contentBytes 总的bytes
     * @param done         是否结束
     */
    public void onStart(long currentBytes, long contentBytes, boolean done) {
    }

    /**
     * 结束
     *
     * @param currentBytes 当前已经执行的Bytes
     * @param contentBytes 总的bytes
     * @param done         是否结束
     */
    public void onFinish(long currentBytes, long contentBytes, boolean done) {
    }
}
