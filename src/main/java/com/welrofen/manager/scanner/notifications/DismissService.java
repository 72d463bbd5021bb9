/*
 * Handles the dismiss action for a flight notification. When started with that action and a flight
 * id extra, it removes the flight's notification through the helper and records the dismissal in
 * preferences. Both collaborators are public fields that must be assigned before the first start,
 * because their getters throw otherwise.
 */
package com.welrofen.manager.scanner.notifications;

import notification.BaseDismissService;
import notifications.NotificationHelper;

import app.support.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

import android.content.Intent;
import android.os.IBinder;

public final class DismissService extends BaseDismissService {
    public AppPreferences prefManager;
    public NotificationHelper notifHelper;
    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        AppLogger.INSTANCE.log("onStartCommand() action: " + intent.getAction() + " - FlightId => [" + intent.getLongExtra("extra_flight_id", -1L) + "]");
        String action = intent.getAction();
        // The hash test is only a quick pre-check and equals decides, so any other action, or a
        // missing one, is ignored.
        if (action != null && action.hashCode() == -244039295 && action.equals("action_dismiss")) {
            long flightId = intent.getLongExtra("extra_flight_id", -1L);
            // -1 is the default returned when the extra is absent, so an intent without an id does
            // nothing.
            if (flightId != -1) {
                getNotifHelper().dismissFlightNotification(flightId);
                // The trailing 2 and null make the preference method use its own default for the
                // flag argument instead of the false given here.
                AppPreferences.setFlightNotifDismissed$default(getPrefManager(), flightId, false, 2, null);
            }
        }
        // 3 is Service.START_REDELIVER_INTENT: if the process is killed while the service is still
        // started, the system restarts it and delivers the last intent again.
        return 3;
    }
    public final AppPreferences getPrefManager() {
        AppPreferences prefManager = this.prefManager;
        if (prefManager != null)
            return prefManager;
        // This call always throws, so the null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("prefManager");
        return null;
    }

    public final NotificationHelper getNotifHelper() {
        NotificationHelper notifHelper = this.notifHelper;
        if (notifHelper != null)
            return notifHelper;
        Intrinsics.throwUninitializedPropertyAccessException("notifHelper");
        return null;
    }
}
