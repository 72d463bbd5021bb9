/*
 * Keeps the home-screen widget showing the soonest live boarding pass. onUpdate subscribes to a
 * database stream on the IO scheduler, picks on the main thread the earliest pass whose first
 * flight is live, and hands it to updateWidgets, which builds a fresh RemoteViews for each widget
 * id, sets its tap target and has bindFlightToViews fill it. The single Disposable lives in the
 * companion, so every provider instance shares it and each onUpdate replaces it.
 * sendUpdateBroadcast lets other code start this path for all placed widgets.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.welrofen.manager.scanner.AppSingleton
import com.welrofen.manager.scanner.R
import com.welrofen.manager.scanner.analytics.AnalyticsTracker
import com.welrofen.manager.scanner.com.flight.manager.scanner.Database.AppDatabase
import com.welrofen.manager.scanner.com.flight.manager.scanner.Database.BoardingPassWithFlight
import com.welrofen.manager.scanner.features.boardingpass.details.shared.navigation.IntentFactory
import com.welrofen.manager.scanner.home.HomeActivity
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FlightManagerWidgetProvider : AppWidgetProvider() {

    /**
     * Injection fills tracker and db here, before any callback runs; both are lateinit, so reading
     * them before this would throw.
     */
    init {
        AppSingleton.instance.inject(this)
        k.a.a_2.a("FlightManagerWidgetProvider => init { } !")
    }

    companion object {
        /**
         * Sends the standard update broadcast to this provider with the ids of every placed
         * widget; AppWidgetProvider forwards it to onUpdate only when that array is non-empty.
         */
        fun sendUpdateBroadcast(ctx: Context) {
            val intent = Intent(ctx, FlightManagerWidgetProvider::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

            val ids = AppWidgetManager.getInstance(ctx).getAppWidgetIds(
                ComponentName(ctx, FlightManagerWidgetProvider::class.java)
            )
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            ctx.sendBroadcast(intent)
        }

        /**
         * Kept in the companion rather than per instance so that a later onUpdate, possibly on a
         * new provider instance, can dispose the stream an earlier one started.
         */
        private var subscription: Disposable? = null
    }

    @Inject
    lateinit var tracker: FirebaseAnalytics
    @Inject
    lateinit var db: AppDatabase

    /**
     * Runs when the first widget of this provider is placed, and records one analytics event.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        AnalyticsTracker.logEvent(tracker, "widget_enabled")
        k.a.a_2.a("FlightManagerWidgetProvider.onEnabled()")
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        k.a.a_2.a("FlightManagerWidgetProvider.onUpdate ${appWidgetIds.contentToString()}")

        // Drops the earlier stream so two subscriptions never write the same widgets.
        subscription?.dispose()
        // The lambda captures this call's context and ids, so every later emission redraws only
        // these widgets; once an error reaches NoOpErrorConsumer the stream ends and the widgets
        // keep their last content until the next onUpdate.
        subscription = db.alertDao().observe()
                                          .a()
                                          .subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribe(
                                              {
                                                  // Earliest live boarding pass, or null when there is none
                                                  val boardingPassWithFlight = it.filter { it.flights.firstOrNull()?.isLive() == true }.sortedWith(FlightTimeComparator()).firstOrNull()

                                                  updateWidgets(context, appWidgetIds, appWidgetManager, boardingPassWithFlight)
                                              },
                                              NoOpErrorConsumer)
    }

    /**
     * Each widget id gets its own RemoteViews; a tap opens the chosen pass's details, or
     * HomeActivity when there is none.
     */
    private fun updateWidgets(context: Context, appWidgetIds: IntArray, appWidgetManager: AppWidgetManager, boardingPassWithFlight: BoardingPassWithFlight?) {
        appWidgetIds.forEach {
            val views = RemoteViews(context.packageName, R.layout.app_widget)

            val intent = if (boardingPassWithFlight == null) {
                Intent(context, HomeActivity::class.java)
            } else {
                IntentFactory.create(context, boardingPassWithFlight.boardingPass)
            }

            // The request code is the same for every id, so all widgets in the loop get matching
            // PendingIntents, and FLAG_UPDATE_CURRENT makes an existing match take this intent's
            // extras, so a tap follows the latest update.
            val resultPendingIntent = PendingIntent.getActivity(context, "action_see_qr_code".hashCode(),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT)
            views.setOnClickPendingIntent(R.id.widget_container, resultPendingIntent)

            bindFlightToViews(context, views, boardingPassWithFlight)

            appWidgetManager.updateAppWidget(it, views)
        }
    }

    private fun bindFlightToViews(context: Context, views: RemoteViews, boardingPassWithFlight: BoardingPassWithFlight?) {
        if (boardingPassWithFlight != null) {
            views.setTextViewText(R.id.next_flight_title, boardingPassWithFlight.boardingPass.iata())

            val passengerName = String.format("%s \u00b7 %s", context.getString(R.string.next_flight), boardingPassWithFlight.flights.firstOrNull()?.getName())
            views.setTextViewText(R.id.next_flight_passenger_name, passengerName)

            views.setViewVisibility(R.id.next_flight_from, View.VISIBLE)
            views.setViewVisibility(R.id.next_flight_to, View.VISIBLE)
            // Origin comes from the first leg and destination from the last, so legs A to B and B
            // to C show A and C.
            views.setTextViewText(R.id.next_flight_from, boardingPassWithFlight.flights.firstOrNull()?.getFrom())
            views.setTextViewText(R.id.next_flight_to, boardingPassWithFlight.flights.lastOrNull()?.getTo())
        } else {
            views.setTextViewText(R.id.next_flight_title, context.getString(R.string.no_upcoming_flights))
            views.setTextViewText(R.id.next_flight_passenger_name, context.getString(R.string.add_boarding_pass))

            // Only this branch sets the icon; because the RemoteViews is rebuilt on each update,
            // the other branch shows the layout's default icon.
            views.setImageViewResource(R.id.next_flight_icon, R.drawable.ic_add_white_24dp)

            views.setViewVisibility(R.id.next_flight_from, View.GONE)
            views.setViewVisibility(R.id.next_flight_to, View.GONE)
        }
    }
}
