/*
 * Static setters that each assign one public field of a given DismissService. They are
 * independent, so they can run in either order, and calling one again replaces the earlier value.
 */
package app.notifications;

import app.support.AppPreferences;

import com.welrofen.manager.scanner.notifications.DismissService;

import notifications.NotificationHelper;

/**
 * Writes the service's public injected fields before onStartCommand reads them.
 */
public abstract class DismissServiceInjector {
    public static void setPrefManager(DismissService instance, AppPreferences prefManager) {
        instance.prefManager = prefManager;
    }

    public static void setNotifHelper(DismissService instance, NotificationHelper notifHelper) {
        instance.notifHelper = notifHelper;
    }
}
