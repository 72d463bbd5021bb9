/*
 * Copies each dependency of AppSingleton into its public field, with one static setter per
 * dependency and one plain assignment in each. Nothing here checks for null, and calling a setter
 * again replaces the value it wrote earlier.
 */
package app.di;

import androidx.hilt.work.HiltWorkerFactory;

import app.billing.BillingManager;
import app.support.AppPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welrofen.manager.scanner.AppSingleton;
import com.welrofen.manager.scanner.database.AppDatabase;

import notifications.NotificationHelper;

/**
 * Static setters that write the application's public injected fields. Each runs before the
 * matching getter, which otherwise throws.
 */
public abstract class AppSingletonInjector {
  public static void setPrefs(AppSingleton instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void setNotifHelper(AppSingleton instance, NotificationHelper notifHelper) {
    instance.notifHelper = notifHelper;
  }

  public static void setTracker(AppSingleton instance, FirebaseAnalytics tracker) {
    instance.tracker = tracker;
  }

  public static void setCrashlytics(AppSingleton instance, FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }

  /**
   * The worker factory lands in the application's hiltWorkerFactory field.
   */
  public static void setHiltWorkerFactory(AppSingleton instance, HiltWorkerFactory hiltWorkerFactory) {
    instance.hiltWorkerFactory = hiltWorkerFactory;
  }

  /**
   * The database instance is stored under the field name newDb.
   */
  public static void setNewDb(AppSingleton instance, AppDatabase newDb) {
    instance.newDb = newDb;
  }

  // The application keeps the billing manager in its hiltInjector field.
  public static void setBillingManager(AppSingleton instance, BillingManager billingManager) {
    instance.hiltInjector = billingManager;
  }
}
