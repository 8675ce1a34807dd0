package com.common.base.util.download;

import h.g0;
import h.x;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps a response body so every read reports cumulative bytes, the length from body.m(), and done
 * once the source returns -1.
 */
public class ProgressResponseBody extends g0 {

    private final g0 body;
    private BufferedSource bufferedSource;
    private final ProgressListener listener;

    public ProgressResponseBody(g0 body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;
            @Override
            public long read(Buffer sink, long byteCount) {
                long bytesRead = 0;
                try {
                    bytesRead = super.read(sink, byteCount);
                    // -1 marks end of stream and is not counted, so the total stays the byte
                    // count.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    listener.onProgress(totalBytesRead, body.m(), bytesRead == -1);
                } catch (IOException e) {
                    listener.onError();
                    e.printStackTrace();
                }
                return bytesRead;
            }
        };
    }

    @Override
    public long m() {
        return body.m();
    }

    @Override
    public x n() {
        return body.n();
    }

    @Override
    public BufferedSource z() {
        // The wrapped source is created once and cached, so repeated calls share one running byte
        // count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.z()));
        }
        return bufferedSource;
    }

}
