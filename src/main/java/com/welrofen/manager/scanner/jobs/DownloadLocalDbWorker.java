/*
 * Refreshes the local airport and airline tables from the API in two blocking steps, airports
 * first. Each step replaces the whole table with the downloaded list. Any runtime error in either
 * step makes WorkManager retry the work. The local data flag is set in preferences only after both
 * steps succeed. Companion.schedule enqueues one run that needs a network connection.
 */
package com.welrofen.manager.scanner.jobs;

import api.LocalDataApi;

import app.support.AppPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.welrofen.manager.scanner.database.AppDatabase;

import java.util.List;

import app.flights.AirlineDao;
import app.flights.AirportDao;

import logging.AppLogger;

/**
 * Download local data airports/airlines
 */
public final class DownloadLocalDbWorker extends Worker {
    private final Context appContext;
    private final WorkerParameters workerParams;
    private final LocalDataApi api;
    private final AppDatabase database;
    private final AppPreferences prefs;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);


    public static final class Companion {

        public final void schedule(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Constraints constraints = (new Constraints.Builder())
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            OneTimeWorkRequest.Builder builder = (new OneTimeWorkRequest.Builder(DownloadLocalDbWorker.class)).setConstraints(constraints);

            OneTimeWorkRequest downloadWork = builder.build();

            WorkManager.Companion workManagers = WorkManager.Companion;
            WorkManager workManager = workManagers.getInstance(ctx);
            // KEEP leaves an already enqueued or running download in place, so repeated schedule
            // calls start at most one.
            workManager.enqueueUniqueWork("download_local_data", ExistingWorkPolicy.KEEP, downloadWork);
        }


        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public DownloadLocalDbWorker(@NonNull Context ctx,
                                 @NonNull WorkerParameters params,
                                 @NonNull LocalDataApi api,
                                 @NonNull AppDatabase db,
                                 @NonNull AppPreferences prefs
                                 ) {
        super(ctx, params);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.appContext = ctx;
        this.workerParams = params;
        this.api = api;
        this.database = db;
        this.prefs = prefs;
    }

    @Override
    @NonNull
    public Result doWork() {
        AppLogger logger = AppLogger.logger;
        logger.log("Starting doWork()");
        long startTime = System.currentTimeMillis();

        // Airports

        List airports;
        try {
            // blockingGet blocks this worker thread until the API emits. It rethrows the error as
            // a runtime exception, which lands in the catch below.
            airports = (List)this.api.getAirports().blockingGet();
            // Deletion happens only after the download succeeded, so a failed request leaves the
            // old rows in place.
            this.database.getAirportDao().deleteAll();
            AirportDao airportDao = this.database.getAirportDao();
            // A null list throws NullPointerException here, which is a runtime exception, so it is
            // also answered with a retry.
            Intrinsics.checkNotNull(airports);
            airportDao.insertAll(airports);
        } catch (RuntimeException error) {
            AppLogger.logger.logError(error, "Error while getting airports");
            Result retry = Result.retry();
            Intrinsics.checkNotNullExpressionValue(retry, "retry(...)");
            // A retry returns control to WorkManager, which later runs the whole worker again,
            // airports included.
            return retry;
        }

        logger.log("Done with airports in " + (System.currentTimeMillis() - startTime) + "ms");

        // Airlines

        List airlines;
        try {
            airlines = (List)this.api.getAirlines().blockingGet();
            this.database.getAirlineDao().deleteAll();
            AirlineDao airlineDao = this.database.getAirlineDao();
            Intrinsics.checkNotNull(airlines);
            airlineDao.insertAll(airlines);
        } catch (RuntimeException error) {
            AppLogger.logger.logError(error, "Error while getting airlines");
            Result retry = Result.retry();
            Intrinsics.checkNotNullExpressionValue(retry, "retry(...)");
            // If airlines fail after airports succeeded, the new airports stay stored and the
            // retry downloads both lists again.
            return retry;
        }

        // Elapsed time is measured from the same start, so this figure is the total for both
        // steps.
        logger.log("Done with airports + airlines in " + (System.currentTimeMillis() - startTime) + "ms");

        // Reached only on the success path, so a run that ends in retry never sets the flag.
        this.prefs.setLocalDataFlag(true);


        // done
        Result success = Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success(...)");
        return success;
    }
}
