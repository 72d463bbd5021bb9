/*
 * Static setters that each copy one dependency into a public field of BpContainerActivity: the
 * details view-model factory, the preferences and the notification manager. Each one only assigns,
 * so a later call replaces the earlier value.
 */
package app.bpcontainer;

import android.app.NotificationManager;

import app.support.AppPreferences;

import com.welrofen.manager.scanner.boardingPassDetails.BpContainerActivity;
import com.welrofen.manager.scanner.boardingPassDetails.BpDetailsContainerVMFactory;

/**
 * Writes the container activity's public injected fields before they are read.
 */
public abstract class BpContainerActivityInjector {
    /**
     * The field and parameter keep the name bpDetailsCommandFactory although their type is
     * BpDetailsContainerVMFactory.
     */
    public static void setBpDetailsCommandFactory(BpContainerActivity instance, BpDetailsContainerVMFactory bpDetailsCommandFactory) {
        instance.bpDetailsCommandFactory = bpDetailsCommandFactory;
    }

    public static void setPrefs(BpContainerActivity instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void setNotificationManager(BpContainerActivity instance, NotificationManager notificationManager) {
        instance.notificationManager = notificationManager;
    }
}
