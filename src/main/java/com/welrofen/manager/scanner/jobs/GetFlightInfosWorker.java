/*
 * Polls the latest information for one stored flight, identified by the flight_id input, and keeps
 * a per-flight chain of one-time work going. doWork loads the flight and stops early when it is
 * missing, past, or when remote config disables refreshing. Otherwise it fetches the infos, stores
 * them on a copy of the flight, asks computeNextScan for the next delay and re-enqueues itself
 * through Companion.schedulePolling. It then notifies if departure falls inside the notification
 * window. Each chain uses the flight id as its unique work name, shared by scheduleFirstPoll,
 * schedulePolling, cancelPolling and cancelAll, so scheduling again replaces the chain and
 * cancelling stops it.
 */
package com.welrofen.manager.scanner.jobs;

import scheduling.ScanSchedule;

import notifications.NotificationHelper;

import app.support.AppPreferences;
import app.support.RemoteConfig;

import flight.info.FlightMerger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.flight2.Flight;
import app.flight2.FlightInfo;
import app.flights.BoardingPassAndFlights;
import app.inject.AnalyticsEvents;

import com.welrofen.manager.scanner.database.AppDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Seconds;

import logging.AppLogger;

/**
 * Fetches the latest infos of a flight, schedules its next scan and shows the flight notification
 * when the departure is approaching.
 */
public final class GetFlightInfosWorker extends Worker {
    private final Context appContext;
    private final WorkerParameters workerParams;
    private final AppDatabase database;
    private final NotificationHelper notificationHelper;
    private final AppPreferences prefs;
    private final FirebaseAnalytics analytics;
    private final FlightMerger repository;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Returns null once departure has passed, which ends the chain because doWork schedules
     * nothing for null. Otherwise it picks the delay from how close the notification time and the
     * departure are.
     */
    private final ScanSchedule computeNextScan(DateTime departureTime) {
        AppLogger logger;
        String msg;

        if (departureTime.isBeforeNow()) {
            logger = AppLogger.logger;
            msg = "Stop scanning, departureTime is before now!";
            logger.log(msg);
            return null;
        }

        // Counts whole hours, truncated, so a departure 2 h 50 min ahead gives 2.
        int hoursToDeparture = Hours.hoursBetween(new DateTime(), departureTime).getHours();
        logger = AppLogger.logger;
        msg = "hoursToDeparture -> " + hoursToDeparture;
        logger.log(msg);

        // The preference is cast to int hours before subtracting. notifAt marks the start of the
        // same notification window that isApproaching checks.
        DateTime notifAt = departureTime.minusHours((int) prefs.getNotifIntervalHours());
        int secondsTo3hours;

        // Scan again when the notification time comes
        if (notifAt.isAfterNow()) {
            // Example: a departure 10 h ahead with a 2 h interval puts notifAt 8 h ahead, so the
            // next scan waits 28800 s.
            int secondsToNotifTime = Seconds.secondsBetween(new DateTime(), notifAt).getSeconds();
            logger.log("secondsToNotifTime -> " + secondsToNotifTime);

            return new ScanSchedule(secondsToNotifTime, false);
        }

        // Last 4 hours phase
        if (hoursToDeparture >= 0 && hoursToDeparture < 4) {
            // 20 minutes
            return new ScanSchedule(1200L, false, 2, null);
        }

        // Scan again 3 hours before departure
        secondsTo3hours = Seconds.secondsBetween(
                new DateTime(),
                departureTime.minusHours(3)
        ).getSeconds();
        // Reached only when notifAt is past and departure is at least 4 whole hours away, so
        // departure minus 3 h is still ahead. For example, departure in 5 h with a 6 h interval
        // gives 7200 s. The branch above catches, for example, a departure 2.5 h ahead with a 3 h
        // interval (2 whole hours) and polls again after 1200 s instead.
        logger.log("secondsTo3hours -> " + secondsTo3hours);

        return new ScanSchedule(secondsTo3hours, false, 2, null);
    }

    private final boolean isApproaching(DateTime departureTime) {
        // A past departure is never approaching. Otherwise the result is true once departure minus
        // the interval is before now, for example 1 h before departure with a 3 h interval.
        if (departureTime.isBeforeNow()) return false;
        return departureTime.minusHours((int) prefs.getNotifIntervalHours()).isBeforeNow();
    }

    private final void notifyIfApproaching(Flight flight) {
        boolean isApproaching = isApproaching(flight.getDepartureTime());
        AppLogger.logger.log("Flight isApproaching: " + isApproaching);
        // Skipped when preferences mark this flight's notification as dismissed, so repeated polls
        // inside the window do not show it again. Each shown notification is logged and recorded
        // in preferences.
        if (isApproaching && !prefs.isFlightNotifDismissed(flight.getId())) {
            AnalyticsEvents.logEvent(analytics, "notification_shown");
            prefs.setHasShownNotification(true);
            notificationHelper.showFlightNotification(flight);
        }
    }

    @Override
    @NonNull
    public Result doWork() {
        Data it = this.getInputData();
        String key = "flight_id";
        // The key must match the one schedulePolling writes. A missing value reads as -1, which is
        // looked up like any other id.
        long flightId = it.getLong(key, -1L);
        Flight flight = this.database.getFlightDao().findById(flightId);

        // Failure ends this work without a retry, and no further poll is scheduled for this id.
        if (flight == null) {
            Result failure = Result.failure();
            Intrinsics.checkNotNullExpressionValue(failure, "failure(...)");
            return failure;
        } else {
            // Past flights and disabled remote refresh both end with success and schedule no
            // further run, so the chain stops here.
            if (flight.isPast()) {
                Result success = Result.success();
                Intrinsics.checkNotNullExpressionValue(success, "success(...)");
                return success;
            } else {
                if (!RemoteConfig.INSTANCE.getShouldRefreshFlightInfos()) {
                    Result success = Result.success();
                    Intrinsics.checkNotNullExpressionValue(success, "success(...)");
                    return success;
                } else {
                    AppLogger logger = AppLogger.logger;
                    String msg = "Starting doWork() with: " + flight;
                    logger.log(msg);
                    FlightInfo flightInfos;

                    try {
                        // Blocks the worker thread until the merged infos arrive. Any exception,
                        // checked or not, goes to the retry path.
                        flightInfos = (FlightInfo)FlightMerger.fetchFlightDefault(this.repository, flight, false, 2, null).blockingGet();
                    } catch (Exception error) {
                        AppLogger.logger.logException(error);

                        // We have the networkFlightInfos in the DB already
                        if (flight.getFlightInfos() != null) {
                            // Notifies from the stored infos, so a failed refresh does not
                            // suppress the alert.
                            this.notifyIfApproaching(flight);

                        }

                        // A retry reruns this same work later under WorkManager's backoff, so
                        // computeNextScan is not consulted on this path.
                        Result retry = Result.retry();
                        Intrinsics.checkNotNullExpressionValue(retry, "retry(...)");
                        return retry;
                    }

                    // Copy of the flight holding the fetched flight infos
                    flight = Flight.copy$default(
                            flight,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            flightInfos,
                            null,
                            -1,
                            95,
                            null
                    );

                    // Stored before scheduling, so the next run, which reloads the flight by id,
                    // starts from these infos.
                    this.database.getFlightDao().update(flight);

                    logger = AppLogger.logger;
                    StringBuilder builder = (new StringBuilder()).append("Got networkFlightInfos, inserted: ");
                    msg = String.valueOf(flightInfos);
                    logger.log(builder.append(msg).toString());
                    DateTime flightDate = flight.getDepartureTime();

                    ScanSchedule schedule = this.computeNextScan(flightDate);
                    logger = AppLogger.logger;
                    StringBuilder scheduleLog = (new StringBuilder()).append("Got final departureTime: ");
                    msg = String.valueOf(flightDate);
                    scheduleLog = scheduleLog.append(msg).append(" - nextScanInfos -> ");
                    msg = String.valueOf(schedule);

                    logger.log(scheduleLog.append(msg).toString());
                    Companion workerCompanion = Companion;
                    Context context = this.appContext;
                    // Null from computeNextScan means departure has passed, so the chain ends
                    // here. Otherwise schedulePolling replaces this flight's unique work with the
                    // next run.
                    if (schedule != null) {
                        workerCompanion.schedulePolling(context, schedule.getDelaySeconds(), flight, schedule.requiresNetwork());
                    }

                    // Runs after the update, so a shown notification uses the flight that carries
                    // the fresh infos.
                    notifyIfApproaching(flight);

                    Result success = Result.success();
                    Intrinsics.checkNotNullExpressionValue(success, "success(...)");
                    return success;
                }
            }
        }
    }

    public GetFlightInfosWorker(@NotNull Context ctx,
                                @NotNull WorkerParameters params,
                                @NotNull AppDatabase newDb,
                                @NotNull NotificationHelper notifHelper,
                                @NotNull AppPreferences prefs,
                                @NotNull FirebaseAnalytics tracker,
                                @NotNull FlightMerger flightInfosRepo) {

        super(ctx, params);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(newDb, "newDb");
        Intrinsics.checkNotNullParameter(notifHelper, "notifHelper");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        Intrinsics.checkNotNullParameter(flightInfosRepo, "flightInfosRepo");
        this.appContext = ctx;
        this.workerParams = params;
        this.database = newDb;
        this.notificationHelper = notifHelper;
        this.prefs = prefs;
        this.analytics = tracker;
        this.repository = flightInfosRepo;
    }

    public static final class Companion {

        /**
         * First polling
         */

        private void scheduleFirstPoll(Context context, Flight it) {
            DateTime departureTime = it.getDepartureTime();

            AppLogger logger = AppLogger.logger;
            String msg = "Hours between now and flight -> " + Hours.hoursBetween(new DateTime(), departureTime).getHours();
            logger.log(msg);

            // The hours are logged before this check, so past flights are logged but never
            // scheduled.
            if (it.isPast()) return;

            // Example: a departure 2 h ahead gives 7500 s, so the first poll runs 5 minutes after
            // the departure time.
            long delay = Seconds.secondsBetween(new DateTime(), departureTime.plusMinutes(5)).getSeconds();

            logger.log("Scheduling job for " + it.getFlightNumber() + " - flightDate: " + departureTime + " - secondsLeft before first poll: " + delay);

            WorkManager.Companion workManagers = WorkManager.Companion;
            WorkManager workManager = workManagers.getInstance(context);
            msg = String.valueOf(it.getId());
            // Cancels any chain already queued for this flight before the new one is enqueued.
            workManager.cancelUniqueWork(msg);

            schedulePolling(context, delay, it, true);
        }

        /**
         * Stops the flight's chain by cancelling the unique work named by its id. Nothing happens
         * when no work is queued under that name.
         */
        public final void cancelPolling(Context ctx, Flight flight) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(flight, "flight");
            String msg = String.valueOf(flight.getId());
            WorkManager.Companion workManagers = WorkManager.Companion;
            WorkManager workManager = workManagers.getInstance(ctx);
            workManager.cancelUniqueWork(msg);
        }

        public final void cancelAll(Context ctx, BoardingPassAndFlights boardingPass) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(boardingPass, "boardingPass");
            // Cancels each flight's chain in turn. An empty flight list does nothing.
            Iterator iterator = boardingPass.getFlights().iterator();

            while(iterator.hasNext()) {
                Flight it = (Flight)iterator.next();
                cancelPolling(ctx, it);
            }
        }

        /**
         * Schedules a poll of the flight infos after the given delay, replacing the pending one of this flight
         */

        public final void schedulePolling(Context ctx,
                                          long secondsDelay,
                                          Flight flight,
                                          boolean needConnection) {

            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(flight, "flight");
            // A poll that needs a connection waits for any network. Otherwise it runs when the
            // delay ends, whatever the connectivity.
            Constraints constraints = (new Constraints.Builder())
                    .setRequiredNetworkType(needConnection ? NetworkType.CONNECTED : NetworkType.NOT_REQUIRED)
                    .build();

            // The id travels as input data under the key that doWork reads.
            Data inputData = (new Data.Builder()).putLong("flight_id", flight.getId()).build();
            AppLogger.logger.log("Scheduling job for flight [" + flight.getFlightNumber() + "] with initialSecondsDelay: " + secondsDelay);

            OneTimeWorkRequest.Builder builder = (new OneTimeWorkRequest.Builder(GetFlightInfosWorker.class))
                    .setConstraints(constraints)
                    .setInitialDelay(secondsDelay, TimeUnit.SECONDS)
                    .setInputData(inputData);

            OneTimeWorkRequest work = builder.build();
            WorkManager.Companion workManagers = WorkManager.Companion;
            WorkManager workManager = workManagers.getInstance(ctx);
            String workName = String.valueOf(flight.getId());
            // REPLACE cancels the flight's pending run, so each flight has at most one queued
            // poll.
            workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, work);
        }

        public final void scheduleAll(Context ctx, BoardingPassAndFlights bpAndFlight) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(bpAndFlight, "bpAndFlight");
            Iterator iterator = bpAndFlight.getFlights().iterator();

            while(iterator.hasNext()) {
                Flight flight = (Flight)iterator.next();
                // Each flight of the boarding pass gets its own chain. Past flights are skipped
                // inside scheduleFirstPoll.
                Companion.scheduleFirstPoll(ctx, flight);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
