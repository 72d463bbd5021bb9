/*
 * Walks every stored flight. For each flight whose departure minus 15 minutes is already past, it
 * cancels that flight's unique polling work and its notification. Companion.schedule enqueues one
 * run, with no constraints or delay, under a fixed unique name. The worker returns success once
 * the loop ends.
 */
package com.welrofen.manager.scanner.jobs;

import notifications.NotificationHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.flight2.Flight;

import com.welrofen.manager.scanner.database.AppDatabase;

import java.util.Iterator;

import logging.AppLogger;

/**
 * Cancels the polling and the notification of every flight departing in less than 15 minutes or already departed
 */
public final class CancelNotificationsWorker extends Worker {
    private final Context appContext;
    private final WorkerParameters workerParams;
    private final AppDatabase database;
    private final NotificationHelper notificationHelper;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);


    public static final class Companion {

        public final void schedule(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CancelNotificationsWorker.class);

            OneTimeWorkRequest cleanupWork = builder.build();
            WorkManager.Companion workManagers = WorkManager.Companion;
            WorkManager workManager = workManagers.getInstance(ctx);
            // With REPLACE, a new schedule call cancels any pending run under this name and queues
            // the new one, so at most one cleanup is queued.
            workManager.enqueueUniqueWork("cancel_old_notif", ExistingWorkPolicy.REPLACE, cleanupWork);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public CancelNotificationsWorker(@NonNull Context ctx, @NonNull WorkerParameters params, @NonNull AppDatabase db, @NonNull NotificationHelper notifHelper) {
        super(ctx, params);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(notifHelper, "notifHelper");
        this.appContext = ctx;
        this.workerParams = params;
        this.database = db;
        this.notificationHelper = notifHelper;
    }

    @Override
    @NonNull
    public Result doWork() {
        AppLogger.logger.log("Starting doWork()");
        Iterator iterator = database.getFlightDao().getAllFlights().iterator();

        while (iterator.hasNext()) {
            Flight flight = (Flight) iterator.next();

            // Example: with departure at 10:20 and now at 10:06, 10:05 is before now, so the
            // flight is cleaned up; at 10:04 it would be kept. Flights that have already departed
            // always match.
            if (flight.getDepartureTime().minusMinutes(15).isBeforeNow()) {
                    // Cancels the unique work named by the flight id, the same name
                    // schedulePolling uses, so no further poll runs for this flight.
                    GetFlightInfosWorker.Companion.cancelPolling(this.appContext, flight);
                    this.notificationHelper.cancelFlightNotification(flight.getId());
            }
        }
        Result success = Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success(...)");
        return success;
    }
}
