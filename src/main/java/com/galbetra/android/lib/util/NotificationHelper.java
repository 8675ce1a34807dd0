package com.galbetra.android.lib.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.DrawableRes;

public class NotificationHelper {

    /**
     * -1 means no count has been shown yet, so the first positive count always passes the repeat
     * check.
     */
    private static int lastUnreadCount = -1;
    private static String CHANNEL_ID = "com.example.appchannel";

    public interface Callback {
        void run();
    }

    /**
     * On feature-two devices only notification id 0 is cancelled and errors are swallowed;
     * otherwise every notification and the badge are cleared.
     */
    public static void cancelNotification(Context context) {
        if (DeviceFeatures.isMiui()) {
            try {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Activity.NOTIFICATION_SERVICE);
                notificationManager.cancel(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Activity.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            badge.launcher.counter.BadgeUtils.clearBadge(context);
        }
    }

    public static void showUnreadNotification(Activity activity, Intent intent,
                                              @DrawableRes int resID, Bitmap largeIcon, int unreadCount,
                                              Callback callback) {
        // lastUnreadCount is left unchanged here, so a later call with the count shown before the
        // clear still returns early.
        if (unreadCount <= 0) {
            cancelNotification(activity);
            return;
        }
        // 避免重复更新
        if (lastUnreadCount == unreadCount) {
            return;
        }
        // Recorded before posting, so if posting throws, the same count is still skipped next
        // time.
        lastUnreadCount = unreadCount;
        if (DeviceFeatures.isMiui()) {
            try {
                NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE);
                // Id 0 is the only id this class cancels or posts, so each update replaces the
                // previous one.
                notificationManager.cancel(0);
                Context context = activity.getApplicationContext();
                PendingIntent contentIntent = PendingIntent.getActivity(activity, 0,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification.Builder builder = new Notification.Builder(context)
                        .setContentTitle("消息提醒")
                        .setContentText(String.format("有%s条未读消息", unreadCount))
                        .setContentIntent(contentIntent)
                        .setSmallIcon(resID)
                        .setLargeIcon(largeIcon)
                        .setAutoCancel(true);
                // Channels exist only from API 26; creating a channel whose id already exists is
                // allowed and does not fail.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel =
                            new NotificationChannel(CHANNEL_ID, "AppChannel", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                    builder.setChannelId(CHANNEL_ID);
                }
                Notification notification = builder.build();
                // Plain assignment, so auto-cancel becomes the only flag set on the built
                // notification.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                badge.launcher.counter.BadgeUtils.applyBadgeToNotification(context, notification, unreadCount);
                notificationManager.notify(0, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // This branch only sets the badge and runs the callback; the feature-two branch never
            // runs the callback.
            badge.launcher.counter.BadgeUtils.setBadgeCount(activity, unreadCount);
            if (callback != null) {
                callback.run();
            }
        }
    }
}
