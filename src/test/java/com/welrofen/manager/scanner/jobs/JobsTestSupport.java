package com.welrofen.manager.scanner.jobs;

import app.flight2.BoardingPass;
import app.flights.BoardingPassAndFlights;
import app.jalvovio.BcbpParser;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.zxing.BarcodeFormat;
import com.welrofen.manager.scanner.AppSingleton;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Shared setup of the background-work tests: the app started by Robolectric, WorkManager's test
 * instance over the app's own configuration (its worker factory), passes stored through the app's
 * own parser and helper, and a way to run what the app's database refuses on the main thread.
 */
public final class JobsTestSupport {
    private JobsTestSupport() {
    }

    private static ExecutorService workerThread;

    /**
     * The app, with WorkManager's test instance built on the app's own configuration (its worker
     * factory); workers run on one thread of their own, so a test can wait for them.
     */
    public static AppSingleton appWithTestWorkManager() {
        AppSingleton app = (AppSingleton) RuntimeEnvironment.getApplication();
        workerThread = Executors.newSingleThreadExecutor();
        // The app's configuration sets only the worker factory.
        Configuration configuration = new Configuration.Builder()
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory()).setExecutor(workerThread).build();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, configuration);
        return app;
    }

    /**
     * Meets the constraints and initial delay of the pending work of that name (from another
     * thread: the workers use the app's database, which refuses the main thread) and waits for it.
     */
    public static void runWork(AppSingleton app, String uniqueName) throws Exception {
        UUID id = null;
        for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueName).get()) {
            if (!info.getState().isFinished()) {
                id = info.getId();
            }
        }
        UUID pending = id;
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(app);
        offMain(() -> {
            driver.setAllConstraintsMet(pending);
            driver.setInitialDelayMet(pending);
            return null;
        });
        awaitWorkers();
    }

    /**
     * Waits until the work started so far is done: WorkManager starts a worker on the main thread,
     * the worker's doWork runs on the worker thread, and its result is handled on the main thread.
     */
    public static void awaitWorkers() throws Exception {
        ShadowLooper.idleMainLooper();
        workerThread.submit(() -> { }).get(30, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    /** An IATA BCBP text (one leg, no conditional items) for DOE/JOHN on AF 4319 on that day. */
    public static String bcbp(String from, String to, LocalDate day) {
        return "M1DOE/JOHN            EABC123 " + from + to + "AF 4319 " + String.format("%03d", day.getDayOfYear()) + "Y031B0001 100";
    }

    /** Parses the text as the import does and stores it through BoardingPass.Companion.addBoardingPass. */
    public static BoardingPassAndFlights addPass(AppSingleton app, String text) throws Exception {
        BoardingPassAndFlights pass = BcbpParser.INSTANCE.parse(BarcodeFormat.AZTEC, text);
        offMain(() -> {
            BoardingPass.Companion.addBoardingPass(pass, app, app.getNewDb(), app.getNotifHelper());
            return null;
        });
        return pass;
    }

    /** Idles the main looper until the condition holds, for at most 20 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Condition not met within 20 s");
            }
            Thread.sleep(20);
        }
    }

    /** Runs the call on another thread and waits for it (at most 30 s). */
    public static <T> T offMain(Callable<T> call) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get(30, TimeUnit.SECONDS);
        } finally {
            executor.shutdownNow();
        }
    }
}
