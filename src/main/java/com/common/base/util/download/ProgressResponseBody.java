/*
 * Decorates an OkHttp response body so that reading it through source() feeds a ProgressListener.
 * Length and type delegate to the wrapped body. A read failure notifies onError and is then
 * rethrown, so the reader still sees it.
 */
package com.common.base.util.download;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps a response body so every read reports cumulative bytes, the length from body.contentLength(), and done
 * once the source returns -1.
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody body;
    private BufferedSource bufferedSource;
    private final ProgressListener listener;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // The counter lives with the wrapped source, so it accumulates across all reads of
            // this body. For example, reads of 8192 and 4096 bytes followed by -1 report 8192,
            // then 12288, then 12288 with done=true.
            long totalBytesRead = 0L;
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = 0;
                try {
                    bytesRead = super.read(sink, byteCount);
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // contentLength() is -1 when the length is unknown, and that value is passed
                    // through unchanged.
                    listener.onProgress(totalBytesRead, body.contentLength(), bytesRead == -1);
                } catch (IOException e) {
                    listener.onError();
                    e.printStackTrace();
                    throw e;
                }
                return bytesRead;
            }
        };
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public BufferedSource source() {
        // Wrapping happens once and is cached, so repeated source() calls share one counter
        // instead of restarting at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

}
