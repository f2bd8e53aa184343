/*
 * Receives the cumulative bytes transferred, the total length and whether the transfer ended.
 */
package h.k.e.progress;

public interface ProgressListener {

    void update(long bytesRead, long contentLength, boolean done);
}
