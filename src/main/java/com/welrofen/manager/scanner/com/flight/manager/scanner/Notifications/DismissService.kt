/*
 * Started service that handles a flight notification's dismiss intent by cancelling that flight's
 * notification and recording the dismissal in preferences. Both collaborators are injected in
 * onCreate, which the system calls before onStartCommand.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.Notifications

import android.app.Service
import android.content.Intent
import com.welrofen.manager.scanner.AppSingleton
import com.welrofen.manager.scanner.common.PrefManager
import com.welrofen.manager.scanner.notif.NotifHelper
import javax.inject.Inject

/**
 * Handles the dismiss action of a flight notification.
 */
class DismissService : Service() {

    @Inject
    lateinit var prefManager: PrefManager
    @Inject
    lateinit var notifHelper: NotifHelper

    override fun onBind(intent: Intent?): Nothing? = null

    override fun onCreate() {
        super.onCreate()
        // The lateinit fields stay unset until this line, and reading them earlier throws
        // UninitializedPropertyAccessException.
        AppSingleton.appComponent.inject(this)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        k.a.a_2.a("onStartCommand() action: ${intent.action} - FlightId => [${intent.getLongExtra("extra_flight_id", -1L)}]")

        when (intent.action) {
            // Cancel the flight's notification and record it in the preferences
            "action_dismiss" -> {
                val flightId = intent.getLongExtra("extra_flight_id", -1L)
                // -1 is the fallback when the extra is missing, so such intents do nothing.
                if (flightId != -1L) {
                    notifHelper.cancelNotification(flightId)
                    prefManager.markFlightDismissed(flightId)
                }
            }
        }
        // If the process dies, the system restarts the service and redelivers this intent.
        return START_REDELIVER_INTENT
    }

}
