/*
 * Adapts ProgressListener so that progress reported on any thread is delivered on the main thread.
 * onProgress packs the three values into a DownloadProgress message for a Handler bound to the
 * main Looper. That handler unpacks the message and calls onProgressMain in posting order. onError
 * is left to subclasses and is not re-posted.
 */
package com.common.base.util.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class MainThreadProgressListener implements ProgressListener {
    private static final int MSG_PROGRESS = 0x01;

    /**
     * Built in the constructor, so the main-Looper binding exists before the first report arrives.
     */
    private final Handler handler;

    public MainThreadProgressListener() {
        handler = new ProgressHandler(Looper.getMainLooper(), this);
    }

    @Override
    public void onProgress(long totalBytesRead, long contentLength, boolean done) {
        Message msg = Message.obtain();
        DownloadProgress progress = new DownloadProgress(totalBytesRead, contentLength, done);
        msg.obj = progress;
        msg.what = MSG_PROGRESS;
        handler.sendMessage(msg);
    }

    public abstract void onProgressMain(long totalBytesRead, long contentLength, boolean done);

    private static class ProgressHandler extends Handler {
        /**
         * The weak reference lets the listener be collected while messages are still pending;
         * messages for a collected listener are dropped.
         */
        private final WeakReference<MainThreadProgressListener> listenerRef;

        public ProgressHandler(Looper looper, MainThreadProgressListener listener) {
            super(looper);
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    MainThreadProgressListener listener = listenerRef.get();
                    if (listener != null) {
                        DownloadProgress progress = (DownloadProgress) msg.obj;
                        listener.onProgressMain(progress.getCurrent(), progress.getTotal(), progress.isDone());
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }
}
