/*
 * Main-thread Handler that decodes the three progress message codes posted by
 * ProgressCallback.update. It forwards each ProgressModel's fields to the matching abstract
 * dispatch method. The callback is held through a WeakReference, so queued messages do not keep it
 * alive. Once it has been collected, pending messages are dropped without any callback.
 */
package h.k.e.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class ProgressHandler extends Handler {

    /**
     * Values for Message.what; they only need to be distinct from each other. Any other code falls
     * through to Handler's default handling.
     */
    public static final int MSG_UPDATE = 0x01;
    public static final int MSG_START  = 0x02;
    public static final int MSG_FINISH = 0x03;

    private final WeakReference<ProgressCallback> ownerRef;

    public ProgressHandler(ProgressCallback callback) {
        // Binding to the main looper makes handleMessage, and so every dispatch, run on the UI
        // thread whichever thread sent the message.
        super(Looper.getMainLooper());
        ownerRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        // Each case reads the weak reference again at handling time, because the callback may have
        // been collected after the message was queued. For these three codes, msg.obj is cast to
        // ProgressModel, so senders must put one there.
        switch (msg.what) {
            case MSG_UPDATE:
                ProgressCallback callback = ownerRef.get();
                if (callback != null) {
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    dispatchProgress(callback, progressModel.getCurrentBytes(), progressModel.getContentLength(), progressModel.isDone());
                }
                break;
            case MSG_START:
                callback = ownerRef.get();
                if (callback != null) {
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    dispatchStart(callback, progressModel.getCurrentBytes(), progressModel.getContentLength(), progressModel.isDone());
                }
                break;
            case MSG_FINISH:
                callback = ownerRef.get();
                if (callback != null) {
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    dispatchFinish(callback, progressModel.getCurrentBytes(), progressModel.getContentLength(), progressModel.isDone());
                }
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }

    /**
     * 执行进度回调
     *
     * @param callback     相应的ProgressCallback
     * @param currentBytes 当前已经执行的Bytes
     * @param contentBytes 总的bytes
     * @param done         是否结束
     */
    public abstract void dispatchProgress(ProgressCallback callback, long currentBytes, long
            contentBytes, boolean done);

    /**
     * 开始执行
     *
     * @param callback     相应的ProgressCallback
     * @param currentBytes 当前已经执行的Bytes
     * @param contentBytes 总的bytes
     * @param done         是否结束
     */
    public abstract void dispatchStart(ProgressCallback callback, long currentBytes, long
            contentBytes, boolean done);

    /**
     * 结束
     *
     * @param callback     相应的ProgressCallback
     * @param currentBytes 当前已经执行的Bytes
     * @param contentBytes 总的bytes
     * @param done         是否结束
     */
    public abstract void dispatchFinish(ProgressCallback callback, long currentBytes, long
            contentBytes, boolean done);
}
