// Stand-in for the launcher badge library NotificationHelper uses, written on plain Android APIs:
// stock launchers take the badge from the app's notifications (count = Notification.number), so
// there are no launcher-specific calls here.
package badge.launcher.counter;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.service.notification.StatusBarNotification;

public class BadgeUtils {

    /**
     * The badge goes away with the app's notifications, so all of them are cancelled.
     */
    public static void clearBadge(Context context) {
        // cancelAll removes every notification this app has posted, not only ones carrying a
        // count, so their content disappears along with the badge.
        getNotificationManager(context).cancelAll();
    }

    /**
     * Puts the count on a notification that is about to be posted.
     */
    public static void applyBadgeToNotification(Context context, Notification notification, int badgeCount) {
        // Nothing is posted here; the count shows only once the caller posts this Notification,
        // and any number already set on it is overwritten.
        notification.number = badgeCount;
    }

    /**
     * Puts the count on the app's notifications that are showing (Android 6.0+, which can list
     * them) and posts them again without a new alert. With no notification showing, no badge
     * appears.
     */
    public static void setBadgeCount(Context context, int badgeCount) {
        // Listing the app's posted notifications needs API 23, so on older devices the call
        // returns at once and the count is dropped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        NotificationManager notificationManager = getNotificationManager(context);
        // Each notification is changed in place and posted again under its own tag and id, which
        // replaces it rather than adding a copy; with none active the loop does nothing.
        for (StatusBarNotification active : notificationManager.getActiveNotifications()) {
            Notification notification = active.getNotification();
            notification.number = badgeCount;
            // The OR keeps the existing flags and adds the one that stops the repost from sounding
            // or vibrating again.
            notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
            notificationManager.notify(active.getTag(), active.getId(), notification);
        }
    }

    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
