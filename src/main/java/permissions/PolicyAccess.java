package permissions;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Checks for the do-not-disturb access the app needs before it may change the interruption filter.
 */
public final class PolicyAccess {
    private PolicyAccess() {
    }

    /**
     * True when the user has granted this app notification policy access in the system settings.
     */
    public static boolean isPolicyAccessGranted(Context ctx) {
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        return notificationManager != null && notificationManager.isNotificationPolicyAccessGranted();
    }
}
