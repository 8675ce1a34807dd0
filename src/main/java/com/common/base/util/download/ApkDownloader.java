/*
 * Downloads an installer package over HttpURLConnection on a background thread, shows its progress
 * in a low-importance notification, and then installs it. A constructor first asks for storage
 * permission. Once permission is granted, startDownload creates the channel and posts the
 * notification with id 100, and only then starts the worker thread. The worker reports whole
 * percentages through progressHandler, where the message value 100 means finished. The handler
 * then cancels the notification and installs the file, directly in debug builds or after an
 * asynchronous integrity check otherwise.
 */
package com.common.base.util.download;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.util.FileUtils2;
import com.common.base.util.NotificationUtils;
import com.galbetra.android.lib.config.AppConfig;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.permission.PermissionListenerAdapter;
import com.gavin.permission.PermissionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloader {
    private Context context;
    private String apkFilePath;
    private NotificationManager notificationManager;
    private Notification notification;
    private boolean forceUpdate = false;

    /**
     * This constructor honours the privacy-agreement flag: when the flag is not set, it broadcasts
     * a request for a permission dialog to a fixed package and returns, so no permission request
     * or download happens. The first Context is kept for notifications and installation, while the
     * Activity is used only for the permission prompt and the broadcast.
     */
    public ApkDownloader(Context context, String url, String apkFilePath, boolean forceUpdate, Activity context2) {
        this.context = context;
        this.apkFilePath = apkFilePath;
        this.forceUpdate = forceUpdate;
        if(!AppPreferences.getInstance().isSignPrivacyAgreed()){
           sendPermissionBroadcast(context2);
           return;
        }
        PermissionUtil.requestStoragePermissions(context2, new PermissionListenerAdapter(){
            @Override
            public void onGranted() {
                startDownloadAfterPermission(url);
            }

            @Override
            public void openSettings(Activity activity) {
                super.openSettings(activity);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    private void startDownloadAfterPermission(String url){
        startDownload(url);
    }

    /**
     * Same as the first constructor but without the privacy-agreement check, so it always goes
     * straight to the storage-permission request.
     */
    public ApkDownloader(Context context, String url, String apkFilePath, Activity context2) {
        this.context = context;
        this.apkFilePath = apkFilePath;
        PermissionUtil.requestStoragePermissions(context2, new PermissionListenerAdapter() {
            @Override
            public void onGranted() {
                startDownload(url);
            }

            @Override
            public void openSettings(Activity activity) {
                super.openSettings(activity);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });

    }

    /**
     * The channel must exist before the builder references its id. The notification must be
     * assigned before the download thread can post progress, because progressHandler dereferences
     * it.
     */
    private void startDownload(String url) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationUtils.createChannel(context, AppPreferences.getInstance().getStringById(R.string.notification_channel_down_apk_id),
                AppPreferences.getInstance().getStringById(R.string.notification_channel_down_apk_name), NotificationManager.IMPORTANCE_LOW);
        notification = new NotificationCompat.Builder(context,
                AppPreferences.getInstance().getStringById(R.string.notification_channel_down_apk_id))
                .setSmallIcon(R.drawable.ic_launcher)
                .setCustomContentView(new RemoteViews(context.getPackageName(), R.layout.common_view_notify))
                .build();
        // Id 100 is shared with the handler's notify and cancel calls and with the error path, so
        // all of them act on this same notification.
        notificationManager.notify(100, notification);

        // 开始下载
        downloadApk(url, progressHandler);
    }

    private void downloadApk(final String url, final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                HttpURLConnection urlConnection;
                InputStream inputStream;
                FileOutputStream fileOutputStream;
                try {
                    URL url1 = new URL(url);
                    urlConnection = (HttpURLConnection) url1.openConnection();
                    urlConnection.setDoInput(true);
                    urlConnection.connect();
                    inputStream = urlConnection.getInputStream();
                    // lastSentProgress starts at 0, so a computed 0% is never sent.
                    long lastSentProgress = 0;
                    // getContentLength returns -1 when the server sends no length; in that case no
                    // percentages are sent inside the loop, and a single 100 is sent after it.
                    long totalSize = urlConnection.getContentLength();
                    byte[] buffer = new byte[1024 * 4];
                    int currentRead = 0;
                    File file = FileUtils2.getAppDirFile(FileUtils2.getApkFileName(apkFilePath));
                    fileOutputStream = new FileOutputStream(file);
                    while ((currentRead = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, currentRead);
                        // The percentage comes from the bytes already on disk. For example, 1000
                        // bytes written of a 2000-byte total gives 1000*100/2000 = 50.
                        int progress = totalSize > 0 ? (int) (file.length() * 100 / totalSize) : 0;
                        if (totalSize > 0 && lastSentProgress != progress) {
                            // Throttles updates to values divisible by 10, 4 or 7, such as 4, 7,
                            // 8, 10, 12, 14, 16, 20 and 21. Because 100 is a multiple of 10,
                            // reaching the full length always sends the finishing message.
                            if (progress % 10 == 0 || progress % 4 == 0 || progress % 7 == 0) {
                                handler.sendEmptyMessage(progress);
                                lastSentProgress = progress;
                            }
                        }
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    inputStream.close();
                    if (totalSize <= 0) {
                        handler.sendEmptyMessage(100);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.post(() -> {
                        notificationManager.cancel(100);
                        ToastUtils.showErrorToast(context, AppPreferences.getInstance()
                                .getStringById(R.string.download_app_fail_please_try_again));
                    });
                }
            }
        }.start();
    }

    /**
     * This handler is created with no Looper argument during construction, so it runs on the
     * thread that built this object. Values below 100 update the percentage text and re-post the
     * notification. A value of 100 or more marks completion, cancels the notification and starts
     * installation.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what < 100) {
                notification.contentView.setTextViewText(R.id.notify_update_values_tv,
                        AppPreferences.getInstance().getStringById(R.string.downloading) + msg.what + "%");
                notificationManager.notify(100, notification);
            } else {
                notification.contentView.setTextViewText(R.id.notify_update_values_tv,
                        AppPreferences.getInstance().getStringById(R.string.download_finish));
                notificationManager.cancel(100);
                installApk();
            }
        }
    };

    /**
     * In debug builds the file is installed without verification; otherwise checkApkIntegrityAsync
     * calls onDownloadChecked with the result.
     */
    private void installApk() {
        if (AppConfig.DEBUG) {
            AppUtils.installApk(context, FileUtils2.getApkFile(apkFilePath));
        } else {
            FileUtils2.checkApkIntegrityAsync(apkFilePath, this::onDownloadChecked);
        }
    }

    /**
     * Only a passing check installs the file; a failing check shows the same retry toast as a
     * download error.
     */
    private void onDownloadChecked(Boolean checked) throws Exception {
        if (checked) {
            AppUtils.installApk(context, FileUtils2.getApkFile(apkFilePath));
        } else {
            ToastUtils.showErrorToast(context, AppPreferences.getInstance()
                    .getStringById(R.string.download_app_fail_please_try_again));
        }
    }

    private void sendPermissionBroadcast(Activity activity){
        Intent intent =new Intent();
        intent.setPackage("com.lorvario.dcloud");
        intent.setAction("show_permission_dialog");
        activity.sendBroadcast(intent);
    }
}
