/*
 * Creates notification channels and posts a single reminder notification. The channel helpers do
 * nothing below Android O and otherwise register a channel of the given importance with
 * NotificationManager. showNotification works only from Android M: it builds a notification that
 * opens the given Intent and posts it under id 0 on a fixed channel it creates itself, so each
 * call replaces the previous one.
 */
package com.common.base.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.DrawableRes;

public class NotificationUtils {
    public static void createHighImportanceChannel (Context context, String channelId, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        }
    }
    /**
     * Uses IMPORTANCE_MIN, the level below IMPORTANCE_LOW.
     */
    public static void createLowImportanceChannel (Context context, String channelId, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, channelId, channelName, NotificationManager.IMPORTANCE_MIN);
        }
    }

    /**
     * A null NotificationManager skips registration; registering an id that already exists does
     * not add a second channel.
     */
    public static void createChannel(Context context, String channelId, String channelName, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel messageChannel = new NotificationChannel(channelId, channelName, importance);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(messageChannel);
            }
        }
    }

    /**
     * contentFormat is a String.format pattern given requestCode, e.g. "%d new messages" with 3
     * gives "3 new messages"; requestCode is not the PendingIntent request code.
     */
    public static void showNotification(Context context, int requestCode, @DrawableRes int iconRes, Bitmap bitmap, String contentFormat, Intent intent) {

        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.M) {

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancelling id 0 first and then notifying with the same id keeps at most one of these
            // notifications on screen.
            mNotificationManager.cancel(0);

            Notification.Builder builder;
            Context mContext = context.getApplicationContext();

            // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent
            // and overwrites its Intent extras with the newest ones.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder = new Notification.Builder(mContext)
                    .setContentTitle("消息提醒")
                    .setContentText(String.format(contentFormat, requestCode))
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(iconRes)
                    .setLargeIcon(bitmap)
                    .setAutoCancel(true);


            // On O and later a notification without a channel is not shown, so the fixed channel
            // is registered here and set on the builder.
            if (sdkVersion >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("com.lorvario.dcloud", "Dcloud", NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId("com.lorvario.dcloud");
            }

            // The flags assignment after build replaces every flag the builder set with
            // FLAG_AUTO_CANCEL alone.
            Notification notification = builder.build();
            // 点击后自动取消通知
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(0, notification);

        }
    }
}
