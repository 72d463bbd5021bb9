/*
 * Static setters that fill six public fields of a SettingsActivity: preferences, analytics,
 * database, notifications, billing and ads. Each only assigns, so they can run in any order among
 * themselves.
 */
package app.settings;

import app.ads.AdsManager;
import app.billing.BillingManager;
import app.support.AppPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welrofen.manager.scanner.database.AppDatabase;
import com.welrofen.manager.scanner.home.settings.SettingsActivity;

import notifications.NotificationHelper;

/**
 * Writes the activity's public injected fields. Each runs before the matching getter, which
 * otherwise throws.
 */
public abstract class SettingsActivityInjector {
    public static void setPrefs(SettingsActivity instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void setTracker(SettingsActivity instance, FirebaseAnalytics tracker) {
        instance.tracker = tracker;
    }

    public static void setDatabase(SettingsActivity instance, AppDatabase appDatabase) {
        instance.appDatabase = appDatabase;
    }

    public static void setNotifHelper(SettingsActivity instance, NotificationHelper notifHelper) {
        instance.notifHelper = notifHelper;
    }

    /**
     * The billing manager is stored in the field named rxBillingClient, so code that reads that
     * field gets this BillingManager.
     */
    public static void setBillingManager(SettingsActivity instance, BillingManager billingManager) {
        instance.rxBillingClient = billingManager;
    }

    /**
     * Calling any setter again overwrites its field; nothing here checks for null.
     */
    public static void setAdsManager(SettingsActivity instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }
}
