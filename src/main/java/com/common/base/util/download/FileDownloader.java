/*
 * Downloads a URL into a file with OkHttp, and separately asks a server for a resource's size.
 * downloadFile builds a dedicated client whose interceptor wraps each response body in
 * ProgressResponseBody. The bytes copied in onResponse then drive progress reports, which
 * MainThreadProgressListener re-posts to the main thread. fetchContentLength sends a HEAD request
 * and parses the Content-Length header.
 */
package com.common.base.util.download;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.common.base.http.HttpClient;
import com.common.base.util.callback.Consumer;
import com.galbetra.android.lib.net.ServiceRouter;

import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class FileDownloader {
    public static okhttp3.Call downloadFile(String url, final File file, final DownloadListener listener) {
        try {
            // The three 300 arguments set this client's timeouts. The interceptor swaps in the
            // counting body before onResponse reads it, so every read below produces a progress
            // report.
            okhttp3.Call call = ServiceRouter.getInstance().getService(HttpClient.class).newClientWithTimeouts(300, 300, 300, okhttp3.logging.HttpLoggingInterceptor.Level.BASIC, chain -> {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(),
                    new MainThreadProgressListener(){
                        @Override
                        public void onError() {
                            // Called directly on the reading thread when a read fails; it is not
                            // re-posted the way progress is.
                            listener.onFailure2();
                        }

                        @Override
                        public void onProgressMain(long current, long total, boolean done) {
                            listener.onProgress(current, total, done);
                        }
                    }))
                    .build();
            }).newCall(new Request.Builder().url(url).build());

            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    listener.onFailure2();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    // Any status other than 200, or a missing body, is reported as a failure
                    // without creating the file.
                    if (response.code() == 200 && response.body() != null) {
                        BufferedSource source = Okio.buffer(Okio.source(response.body().byteStream()));
                        BufferedSink sink = Okio.buffer(Okio.sink(new FileOutputStream(file)));
                        int readLength = 0;
                        byte[] buffer = new byte[2 * 1024];
                        try {
                            // Copies in 2 KB chunks until the source returns -1; that final -1
                            // read is what makes the progress listener report done=true.
                            while ((readLength = source.read(buffer, 0, buffer.length)) != -1) {
                                sink.write(buffer, 0, readLength);
                            }
                            sink.flush();
                        } finally {
                            try {
                                response.body().close();
                                source.close();
                                sink.close();
                            } catch (IOException e) {
                                listener.onFailure2();
                                e.printStackTrace();
                            }
                        }
                        // Runs on OkHttp's callback thread, which matches the WorkerThread note on
                        // onSuccess.
                        listener.onSuccess();
                    } else {
                        listener.onFailure2();
                    }
                }
            });
            // Returned so the caller can cancel the download. The result is null only when
            // building the client or the call throws, and in that case onFailure2 has already been
            // called.
            return call;
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure2();
            return null;
        }
    }

    /**
     * onProgress arrives on the main thread. onFailure2 can come from OkHttp's callback thread, a
     * reading thread or the calling thread.
     */
    public interface DownloadListener {
        @WorkerThread
        void onSuccess();

        void onFailure2();

        @UiThread
        void onProgress(long current, long total, boolean done);

    }

    /**
     * Both callbacks may be null. A missing or non-numeric Content-Length makes parseLong throw,
     * and that exception is swallowed, so neither callback runs in that case.
     */
    public static void fetchContentLength(String url, Consumer<Long> onSuccess, Consumer<IOException> onFailure) {
        try {
            okhttp3.Callback callback = new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    if (onFailure != null) {
                        onFailure.accept(e);
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    try {
                        String contentLength = response.headers().get("Content-Length");
                        long length = Long.parseLong(contentLength);
                        response.close();
                        if (onSuccess != null) {
                            onSuccess.accept(length);
                        }
                    } catch (Exception ignored) {
                    }
                }
            };

            // HEAD asks only for headers, so no body is transferred just to learn the size.
            ServiceRouter.getInstance().getService(HttpClient.class)
                .newClient(okhttp3.logging.HttpLoggingInterceptor.Level.BODY)
                .newCall(new Request.Builder().url(url).head().build())
                .enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
