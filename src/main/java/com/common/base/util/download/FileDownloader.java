package com.common.base.util.download;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.common.base.http.HttpClient;
import com.common.base.util.callback.Consumer;
import com.galbetra.android.lib.router.ServiceRouter;

import h.d0;
import h.f0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class FileDownloader {
    /**
     * Starts an asynchronous download into file and returns the call; if setup throws, failure is
     * reported and null is returned.
     */
    public static h.e_2 downloadFile(String url, final File file, final DownloadListener listener) {
        try {
            // The interceptor replaces the response body with a ProgressResponseBody, so progress
            // is reported while the body is read below.
            h.e_2 call = ServiceRouter.getInstance().getService(HttpClient.class).newClientWithTimeouts(300, 300, 300, h.m0.a.a_2.BASIC, chain -> {
                f0 originalResponse = chain.c(chain.request());
                return originalResponse.T().b(new ProgressResponseBody(originalResponse.w(),
                    new MainThreadProgressListener(){
                        @Override
                        public void onError() {
                            listener.onFailure2();
                        }

                        @Override
                        public void onProgressMain(long current, long total, boolean done) {
                            listener.onProgress(current, total, done);
                        }
                    }))
                    .c();
            }).a(new d0.a().B(url).b());

            call.V(new h.f_2() {
                @Override
                public void onFailure(h.e_2 call, IOException e) {
                    listener.onFailure2();
                }

                @Override
                public void onResponse(h.e_2 call, f0 response) throws IOException {
                    // Only HTTP 200 with a body is written to the file; any other response reports
                    // failure.
                    if (response.A() == 200 && response.w() != null) {
                        BufferedSource source = Okio.buffer(Okio.source(response.w().d()));
                        BufferedSink sink = Okio.buffer(Okio.sink(new FileOutputStream(file)));
                        int readLength = 0;
                        byte[] buffer = new byte[2 * 1024];
                        while ((readLength = source.read(buffer, 0, buffer.length)) != -1) {
                            sink.write(buffer, 0, readLength);
                        }
                        // The sink is flushed before the streams are closed; an error while
                        // closing is reported through onFailure2.
                        try {
                            sink.flush();
                        } finally {
                            try {
                                response.w().close();
                                source.close();
                                sink.close();
                            } catch (IOException e) {
                                listener.onFailure2();
                                e.printStackTrace();
                            }
                        }
                        listener.onSuccess();
                    } else {
                        listener.onFailure2();
                    }
                }
            });
            return call;
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure2();
            return null;
        }
    }

    /**
     * onFailure2 can fire from the network callback or from the progress wrapper; onProgress is
     * delivered on the main thread.
     */
    public interface DownloadListener {
        @WorkerThread
        void onSuccess();

        void onFailure2();

        @UiThread
        void onProgress(long current, long total, boolean done);

    }

    /**
     * Reads only the Content-Length header; if it is missing or not a number, the exception is
     * swallowed and neither callback runs.
     */
    public static void fetchContentLength(String url, Consumer<Long> onSuccess, Consumer<IOException> onFailure) {
        try {
            h.f_2 provider = new h.f_2() {
                @Override
                public void onFailure(h.e_2 call, IOException e) {
                    // Either callback may be null.
                    if (onFailure != null) {
                        onFailure.accept(e);
                    }
                }

                @Override
                public void onResponse(h.e_2 call, f0 response) throws IOException {
                    try {
                        String contentLength = response.M().e("Content-Length");
                        long l = Long.parseLong(contentLength);
                        response.close();
                        if (onSuccess != null) {
                            onSuccess.accept(l);
                        }
                    } catch (Exception ignored) {
                    }
                }
            };

            ServiceRouter.getInstance().getService(HttpClient.class)
                .newClient(h.m0.a.a_2.BODY)
                .a(new d0.a().B(url).m().b())
                .V(provider);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
