/*
 * Deletes boarding passes whose trip has ended, as a one-off background job that only acts when a
 * user preference allows it. The companion's enqueue schedules one unique request under a fixed
 * name, and WorkManager then calls doWork. doWork reads every stored boarding pass with its
 * flights, checks the last flight's schedule, and hands each finished pass to
 * BoardingPass.Companion.remove. That call also receives the context, database and notification
 * helper held in the fields.
 */
package com.welrofen.manager.scanner.jobs;

import notifications.NotificationHelper;

import kotlin.collections.CollectionsKt;

import app.support.AppPreferences;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.welrofen.manager.scanner.database.AppDatabase;

import java.util.List;

import app.flights.BoardingPassAndFlights;

import app.flight2.BoardingPass;
import app.flight2.Flight;

public final class RemoveOldFlightsWorker extends Worker {
    public static final Companion Companion = new Companion(null);

    private final Context appContext;
    private final AppDatabase database;
    private final NotificationHelper notifHelper;
    private final AppPreferences prefManager;
    private final WorkerParameters workerParams;

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        public final void enqueue(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            OneTimeWorkRequest request = (OneTimeWorkRequest) new OneTimeWorkRequest.Builder(RemoveOldFlightsWorker.class).build();
            // KEEP means a request enqueued while another under the same name is still pending or
            // running is dropped, so repeated calls never stack up removal runs.
            WorkManager.Companion.getInstance(ctx).enqueueUniqueWork("remove_old_flights", ExistingWorkPolicy.KEEP, request);
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        AppPreferences appPreferences = this.prefManager;
        // With the preference off, the run reports failure and touches nothing; a one-time request
        // that returns failure is not retried.
        if (!appPreferences.isRemoveOldFlights()) {
            ListenableWorker.Result failure = ListenableWorker.Result.failure();
            Intrinsics.checkNotNullExpressionValue(failure, "failure(...)");
            return failure;
        }
        // getAll is read synchronously here, which is allowed because Worker runs doWork on a
        // background thread.
        for (BoardingPassAndFlights boardingPassAndFlights : (List<BoardingPassAndFlights>) this.database.getBoardingPassDao().getAll()) {
            // Only the last flight is checked, so a multi-leg pass stays until its final leg
            // reports past at getEvent(2); a pass with no flights gives null and is kept.
            Flight flight = (Flight) CollectionsKt.lastOrNull(boardingPassAndFlights.getFlights());
            if (flight != null && flight.getSchedule().getEvent(2).isPast()) {
                AppLogger.INSTANCE.log("Removing " + flight);
                BoardingPass.Companion.remove(boardingPassAndFlights, this.appContext, this.database, this.notifHelper);
            }
        }
        ListenableWorker.Result success = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success(...)");
        return success;
    }

    /**
     * All five arguments must be non-null; the context, database, preferences and notification
     * helper are stored for doWork, which uses each of them.
     */
    public RemoveOldFlightsWorker(Context ctx, WorkerParameters params, AppDatabase db, AppPreferences prefs, NotificationHelper notifHelper) {
        super(ctx, params);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(notifHelper, "notifHelper");
        this.appContext = ctx;
        this.workerParams = params;
        this.database = db;
        this.prefManager = prefs;
        this.notifHelper = notifHelper;
    }
}
