/*
 * Receives upload progress as bytes written, total length and a done flag.
 */
package com.common.base.util.upload;

/**
 * Called as the request body is written, with the bytes written so far.
 */
public interface ProgressListener {
    void onProgress(long bytesWritten, long contentLength, boolean done);
}
