/*
 * Network helpers: a one-shot URL reachability probe, two background file downloads, and wrappers
 * that subscribe to API Observables of BaseResponse. The probe runs isUrlReachable on the io
 * scheduler and hands the Boolean to the caller on the main thread. The subscribe methods pass the
 * stream through RxUtils.ioMainObservable and RxUtils.handleResponse, so callers receive the
 * unwrapped data on the main thread and failures arrive as whatever ErrorHandler.toApiException
 * produces. ApiException messages are then either shown as a toast or passed to a message
 * callback, and exceptions thrown by caller callbacks are logged, not rethrown.
 */
package com.common.base.util;

import android.text.TextUtils;

import com.common.base.app.AppPreferences;
import com.common.base.net.ErrorHandler;
import com.common.base.model.BaseResponse;
import com.common.base.util.callback.Consumer;
import com.galbetra.android.lib.config.AppConfig;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.DeviceFeatureUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ThreadUtil;
import com.galbetra.android.lib.util.ToastUtils;

import io.reactivex.Observable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class NetUtils {

    /**
     * 检查url是否能访问
     */
    public static synchronized void checkUrlAvailable(String url, Consumer<Boolean> consumer) {
        // The Observable emits once and never completes; an error goes to a handler that only
        // prints it, so the caller's consumer is not called then. synchronized covers only
        // building the subscription, not the probe, which runs later on the io thread.
        Observable.<Boolean>create(emitter -> emitter.onNext(isUrlReachable(url))
        ).compose(RxUtils.ioMainObservable()).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                consumer.accept(aBoolean);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Runs on ThreadUtil's executor, gives the caller no result and only prints IOExceptions. The
     * target comes from FileUtils2.getAppDirFile(fileName), and FileOutputStream truncates it
     * before writing.
     */
    public static void downloadFile(String url, String fileName) {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpURLConnection = null;
                InputStream is = null;
                FileOutputStream fileOutputStream = null;
                BufferedOutputStream bufferedOutputStream = null;
                try {
                    httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    httpURLConnection.setDoInput(true);
                    // HttpURLConnection throws an IOException from getInputStream for error
                    // statuses such as 404, so such responses end in the catch block before any
                    // file is opened.
                    httpURLConnection.connect();
                    is = httpURLConnection.getInputStream();
                    httpURLConnection.getContentLength();
                    byte[] buffer = new byte[1024];
                    int len;
                    File file = FileUtils2.getAppDirFile(fileName);

                    fileOutputStream = new FileOutputStream(file);
                    bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 4096);
                    // Copies up to 1024 bytes per read into a 4096-byte buffered stream until read
                    // returns -1 at end of stream.
                    while ((len = is.read(buffer)) != -1) {
                        bufferedOutputStream.write(buffer, 0, len);
                    }
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                    fileOutputStream.close();
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Releases whatever was opened when an exception stops the copy; on success
                    // these streams were already closed above.
                    DeviceFeatureUtils.closeQuietly(bufferedOutputStream);
                    DeviceFeatureUtils.closeQuietly(fileOutputStream);
                    DeviceFeatureUtils.closeQuietly(is);
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        });

    }


    /**
     * Same flow as downloadFile, but the copy goes through Okio buffered source and sink wrapped
     * around the connection stream and the file stream.
     */
    public static void downloadFileWithOkio(String url, String fileName) {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpURLConnection = null;
                InputStream is = null;
                FileOutputStream fileOutputStream = null;
                BufferedSource source = null;
                BufferedSink sink = null;
                try {
                    httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.connect();
                    is = httpURLConnection.getInputStream();
                    File file = FileUtils2.getAppDirFile(fileName);
                    fileOutputStream = new FileOutputStream(file);
                    source = Okio.buffer(Okio.source(is));
                    sink = Okio.buffer(Okio.sink(fileOutputStream));
                    int len;
                    byte[] buffer = new byte[1024];
                    while ((len = source.read(buffer)) != -1) {
                        sink.write(buffer, 0, len);
                    }

                    // Flushing pushes the sink's buffered bytes to the file before close; the
                    // finally block then closes each wrapper and the raw streams.
                    sink.flush();
                    sink.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    DeviceFeatureUtils.closeQuietly(sink);
                    DeviceFeatureUtils.closeQuietly(fileOutputStream);
                    DeviceFeatureUtils.closeQuietly(source);
                    DeviceFeatureUtils.closeQuietly(is);
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        });

    }

    /**
     * A null error consumer still gets the toast behaviour of subscribeWithError.
     */
    public static <T> void subscribe(Observable<BaseResponse<T>> observable, final Consumer<T> consumer) {
        subscribeWithError(observable, consumer, null);
    }

    public static <T> void subscribeWithError(Observable<BaseResponse<T>> observable, final Consumer<T> consumer, final Consumer<Throwable> errorConsumer) {
        // Threads are set first and handleResponse follows, so the unwrapping and its error
        // mapping run downstream of observeOn, on the main thread.
        observable.compose(RxUtils.ioMainObservable()).compose(RxUtils.handleResponse()).subscribe(data -> {
            try {
                consumer.accept(data);
            } catch (Exception ex) {
                LogUtils.e(ex);
            }

        }, throwable -> {
            try {
                if (throwable instanceof ErrorHandler.ApiException) {
                    ErrorHandler.ApiException exception = (ErrorHandler.ApiException) throwable;
                    if (!TextUtils.isEmpty(exception.message)) {
                        // The toast needs both the app in the foreground and
                        // AppConfig.toastEnabled; the error consumer then runs for every
                        // throwable, ApiException or not.
                        boolean isTop = com.galbetra.android.lib.util.AppUtils.isAppInForeground(AppPreferences.getInstance().getContext());
                        if (isTop && AppConfig.toastEnabled) {
                            ToastUtils.showErrorToast(AppPreferences.getInstance().getContext(), exception.message);
                        }
                    }
                }
                if (errorConsumer != null) {
                    errorConsumer.accept(throwable);
                }
            } catch (Exception ex) {
                LogUtils.e(ex);
            }

        });
    }

    /**
     * Only ApiExceptions with a non-empty message reach the callback and no toast is shown; any
     * other failure has no effect.
     */
    public static <T> void subscribeWithErrorMessage(Observable<BaseResponse<T>> observable, final Consumer<T> consumer, final Consumer<String> errorMessageConsumer) {
        observable.compose(RxUtils.ioMainObservable()).compose(RxUtils.handleResponse()).subscribe(data -> {
            try {
                consumer.accept(data);
            } catch (Exception ex) {
                LogUtils.e(ex);
            }

        }, throwable -> {
            try {
                if (throwable instanceof ErrorHandler.ApiException) {
                    ErrorHandler.ApiException exception = (ErrorHandler.ApiException) throwable;
                    if (!TextUtils.isEmpty(exception.message) && errorMessageConsumer != null) {
                        errorMessageConsumer.accept(exception.message);
                    }
                }
            } catch (Exception ex) {
                LogUtils.e(ex);
            }
        });
    }

    private static boolean isUrlReachable(String url) {

        // Empty input or a URL not starting with "http" or "HTTP" is rejected without network
        // access; "https" passes because it starts with "http".
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        //判断url是否以http开头
        if (!(url.startsWith("http") || url.startsWith("HTTP"))) {
            return false;
        }
        int m = 0;
        // With max_try at 1 the loop body runs once; m counts attempts for the log message, so a
        // failed attempt logs attempt number 1.
        final int max_try = 1;
        while (m < max_try) {
            InputStream is = null;
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setUseCaches(false);
                conn.setReadTimeout(3 * 1000);
                conn.setConnectTimeout(3 * 1000);
                int state = conn.getResponseCode();                  //该方法block
                is = conn.getInputStream();                          //同上，block
                // Reachable means status 200 and a first body byte greater than zero; read()
                // returns -1 on an empty body, and a first byte of 0 also gives false.
                if (state == HttpURLConnection.HTTP_OK) {
                    if (is.read() > 0) {
                        return true;
                    }
                }
                m++;
            } catch (Exception ignored) {
                m++;
                LogUtils.log("URL不可用，连接第 " + m + " 次");
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return false;
    }
}
