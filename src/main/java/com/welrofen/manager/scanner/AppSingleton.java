/*
 * Sets up process-wide services when the app starts. onCreate plants a Timber tree backed by
 * Crashlytics and routes global RxJava errors to a handler that drops them. It then tags
 * Crashlytics with preference and environment values, configures Firebase Analytics and Remote
 * Config, and schedules background workers depending on preference flags. Injected fields are read
 * through getters that throw UninitializedPropertyAccessException while the field is still null,
 * so injection must finish before onCreate reads them. WorkManager creates its workers through the
 * injected HiltWorkerFactory, which getWorkManagerConfiguration supplies.
 */
package com.welrofen.manager.scanner;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import app.billing.BillingManager;

import com.google.android.gms.tasks.Task;

import com.facebook.stetho.Stetho;
import com.welrofen.manager.scanner.database.AppDatabase;
import com.welrofen.manager.scanner.jobs.CancelNotificationsWorker;
import com.welrofen.manager.scanner.jobs.DownloadLocalDbWorker;
import com.welrofen.manager.scanner.jobs.RemoveOldFlightsWorker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.di.CrashlyticsLogTree;
import app.di.FlightManagerApplicationBase;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import notifications.NotificationHelper;

import org.joda.time.DateTimeZone;

import app.support.AppPreferences;
import app.support.BuildConfigFlags;
import app.support.RemoteConfig;
import app.support.TestDataSeeder;

import timber.log.Timber;

public final class AppSingleton extends FlightManagerApplicationBase implements Configuration.Provider {
    public BillingManager hiltInjector;
    public AppPreferences prefs;
    public NotificationHelper notifHelper;
    public FirebaseAnalytics tracker;
    public FirebaseCrashlytics crashlytics;
    public HiltWorkerFactory hiltWorkerFactory;
    public AppDatabase newDb;

    /**
     * Entry point for the global RxJava handler installed in onCreate; every error ends up in
     * ignoreRxError and is dropped.
     */
    public static Unit handleRxError(Throwable error) {
        return ignoreRxError(error);
    }

    /**
     * True only when the recorded installer package equals the Play Store package name. A null
     * installer name also gives false, because areEqual with null is false.
     */
    private final boolean isInstalledFromPlayStore() {
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
            String installerPackageName = packageManager.getInstallerPackageName(applicationInfo.packageName);
            return Intrinsics.areEqual("com.android.vending", installerPackageName);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.w(e, "Error while getting installerPackageName");
            return false;
        }
    }

    // Errors reaching the global RxJava handler are swallowed
    private static final Unit ignoreRxError(Throwable error) {
        if (error instanceof InterruptedException) {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Bridges a Kotlin Function1 to the Rx error-handler callback and discards the handler's Unit
     * result.
     */
    private static final void invokeErrorHandler(Function1 handler, Object error) {
        handler.invoke(error);
    }

    /**
     * The two remote-config values are copied into Crashlytics keys only when the task succeeded;
     * otherwise the keys are left unset.
     */
    private static final void onRemoteConfigFetched(AppSingleton app, Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            FirebaseCrashlytics crashlytics = app.getCrashlytics();
            RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
            crashlytics.setCustomKey("interstitial_freq", remoteConfig.getBpInterstitialFrequency());
            app.getCrashlytics().setCustomKey("should_refresh_flight_infos", remoteConfig.getShouldRefreshFlightInfos());
        }
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager builds workers through the injected Hilt factory, so injected workers
        // receive their dependencies; this throws if hiltWorkerFactory has not been set yet.
        return new Configuration.Builder().setWorkerFactory(getHiltWorkerFactory()).build();
    }

    public final FirebaseCrashlytics getCrashlytics() {
        FirebaseCrashlytics crashlytics = this.crashlytics;
        if (crashlytics != null) {
            return crashlytics;
        }
        // Throws UninitializedPropertyAccessException, so the return below is never reached. The
        // same pattern holds in every getter in this class.
        Intrinsics.throwUninitializedPropertyAccessException("crashs");
        return null;
    }

    public final HiltWorkerFactory getHiltWorkerFactory() {
        HiltWorkerFactory workerFactory = this.hiltWorkerFactory;
        if (workerFactory != null) {
            return workerFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("hiltWorkerFactory");
        return null;
    }

    public final AppDatabase getNewDb() {
        AppDatabase appDatabase = this.newDb;
        if (appDatabase != null) {
            return appDatabase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("newDb");
        return null;
    }

    public final NotificationHelper getNotifHelper() {
        NotificationHelper notificationHelper = this.notifHelper;
        if (notificationHelper != null) {
            return notificationHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notifHelper");
        return null;
    }

    public final AppPreferences getPrefs() {
        AppPreferences appPreferences = this.prefs;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        return null;
    }

    public final FirebaseAnalytics getTracker() {
        FirebaseAnalytics firebaseAnalytics = this.tracker;
        if (firebaseAnalytics != null) {
            return firebaseAnalytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        return null;
    }

    @Override // android.app.Application
    public void onCreate() {
        // Every getter used below throws while its field is null, so all injected fields must be
        // set by the time super.onCreate returns.
        super.onCreate();
        // Planted first, so later Timber calls in this process, such as the warning in
        // isInstalledFromPlayStore, reach this tree.
        Timber.plant(new CrashlyticsLogTree(getCrashlytics()));
        final Function1 rxErrorHandler = error -> handleRxError((Throwable) error);
        // Without a handler, RxJava's default passes undeliverable errors to the thread's uncaught
        // exception handler, which can end the process; here they are dropped instead.
        RxJavaPlugins.setErrorHandler(error -> invokeErrorHandler(rxErrorHandler, error));
        // These custom keys record values read once at startup; they are not refreshed later in
        // this class when preferences change.
        getCrashlytics().setCustomKey("has_removed_ads", getPrefs().getHasAdsRemoved());
        getCrashlytics().setCustomKey("has_local_data", getPrefs().getLocalDataFlag());
        getCrashlytics().setCustomKey("local_data_version", RemoteConfig.INSTANCE.getLocalDataVersion());
        getCrashlytics().setCustomKey("remove_old_flights", getPrefs().isRemoveOldFlights());
        getCrashlytics().setCustomKey("show_extensive_infos", getPrefs().isExtensiveInfos());
        getCrashlytics().setCustomKey("notif_hours_flight", getPrefs().getNotifIntervalHours());
        getCrashlytics().setCustomKey("is_using_night_mode", getPrefs().isUseNightMode());
        getCrashlytics().setCustomKey("is_installed_from_playstore", isInstalledFromPlayStore());
        getCrashlytics().setCustomKey("has_shown_notification", getPrefs().hasShownNotification());
        getCrashlytics().setCustomKey("has_snoozed_rating_popup", getPrefs().isRemindSnoozed());
        getCrashlytics().setCustomKey("locale", Locale.getDefault().toString());
        getCrashlytics().setCustomKey("timeZone", DateTimeZone.getDefault().toString());
        FirebaseAnalytics tracker = getTracker();
        BuildConfigFlags buildConfigFlags = BuildConfigFlags.INSTANCE;
        // Analytics collection is turned on only for release builds.
        tracker.setAnalyticsCollectionEnabled(buildConfigFlags.isReleaseBuild());
        getTracker().setUserProperty("app_version_code", "145");
        getTracker().setUserProperty("is_debug_build", "false");
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
        // The minimum fetch interval is 0 for debug or in-app-billing builds and 7200 seconds
        // otherwise. For example, a release build that fetched 30 minutes ago is given cached
        // values rather than a new fetch.
        boolean fetchWithoutDelay = buildConfigFlags.isDebugBuild() || buildConfigFlags.isInAppBillingFlavor();
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(fetchWithoutDelay ? 0L : 7200L).build();
        Intrinsics.checkNotNullExpressionValue(settings, "build(...)");
        // Settings and defaults are applied asynchronously. Until a fetch succeeds, values come
        // from the bundled defaults XML.
        remoteConfig.setConfigSettingsAsync(settings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // The listener runs when fetch-and-activate completes and tags Crashlytics only on
        // success.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> onRemoteConfigFetched(this, task));
        // The local database download is scheduled only while the local-data flag is false, so it
        // is not requested again once the flag is set.
        if (!getPrefs().getLocalDataFlag()) {
            DownloadLocalDbWorker.Companion.schedule(this);
        }
        // Removing old flights is opt-in and follows the preference.
        if (getPrefs().isRemoveOldFlights()) {
            RemoveOldFlightsWorker.Companion.enqueue(this);
        }
        // Flights that have departed since the last start lose their notification and polling.
        CancelNotificationsWorker.Companion.schedule(this);
        getNotifHelper().initialize();
        // The theme mode stored in preferences becomes the app-wide night-mode default for all
        // AppCompat activities.
        AppCompatDelegate.setDefaultNightMode(getPrefs().getThemeMode());
        if (buildConfigFlags.isScreenshotsFlavor()) {
            // Only the screenshots flavor seeds demo data into the database and notification
            // helper.
            TestDataSeeder.INSTANCE.seedDebugData(getNewDb(), getNotifHelper());
        }
        if (buildConfigFlags.isDebugBuild()) {
            // Stetho starts only in debug builds.
            Stetho.initializeWithDefaults(this);
        }
    }
}
