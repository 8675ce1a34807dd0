/*
 * Receives cumulative byte counts from a stream being read, and is told when reading fails.
 */
package com.common.base.util.download;

public interface ProgressListener {
    void onProgress(long totalBytesRead, long contentLength, boolean done);

    void onError();
}
