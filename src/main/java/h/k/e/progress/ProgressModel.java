/*
 * Mutable, serializable snapshot of one progress report: bytes so far, total length and a done
 * flag. ProgressCallback creates a new one for each queued message, and ProgressHandler reads it
 * back through the getters.
 */
package h.k.e.progress;

import java.io.Serializable;

public class ProgressModel implements Serializable {
    private long currentBytes;
    private long contentLength;
    private boolean done;

    /**
     * The bytesRead argument is stored as currentBytes, which is what getCurrentBytes returns.
     */
    public ProgressModel(long bytesRead, long contentLength, boolean done) {
        this.currentBytes = bytesRead;
        this.contentLength = contentLength;
        this.done = done;
    }

    public long getContentLength() {
        return contentLength;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public boolean isDone() {
        return done;
    }

    @Override
    public String toString() {
        return "ProgressModel{" +
                "currentBytes=" + currentBytes +
                ", contentLength=" + contentLength +
                ", done=" + done +
                '}';
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
