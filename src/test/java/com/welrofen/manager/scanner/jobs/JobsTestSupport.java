package com.welrofen.manager.scanner.jobs;

import com.welrofen.manager.scanner.TestPasses;
import app.flight2.BoardingPass;
import app.flight2.Flight;
import app.flights.BoardingPassAndFlights;
import app.jalvovio.BcbpParser;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.zxing.BarcodeFormat;
import com.welrofen.manager.scanner.AppSingleton;

import java.net.InetAddress;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.joda.time.LocalDate;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Shared setup of the background-work tests: the app started by Robolectric, WorkManager's test
 * instance over the app's own worker factory, a local server the app's base URLs point at, passes
 * stored through the app's own parser and helper, and a way to run what the app's database refuses
 * on the main thread.
 */
public final class JobsTestSupport {
    /** Path prefix -> body the local server answers; any other path gets a 500. */
    public static final Map<String, String> PAGES = new ConcurrentHashMap<>();
    private static final String[] SERVICES = {"primary", "secondary", "tertiary"};
    private static MockWebServer server;
    private static ExecutorService workerThread;

    private JobsTestSupport() {
    }

    /**
     * Starts the local server on 127.0.0.1 and points the three services at /primary/,
     * /secondary/ and /tertiary/ on it. Call it before the app is created (@BeforeClass).
     */
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (Map.Entry<String, String> page : PAGES.entrySet()) {
                    if (request.getPath().startsWith(page.getKey())) {
                        return new MockResponse().setBody(page.getValue());
                    }
                }
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        for (String service : SERVICES) {
            System.setProperty("network." + service + ".baseUrl", server.url("/" + service + "/").toString());
        }
    }

    public static void stopServer() throws Exception {
        for (String service : SERVICES) {
            System.clearProperty("network." + service + ".baseUrl");
        }
        PAGES.clear();
        server.shutdown();
    }

    /**
     * The app, with WorkManager's test instance built on the app's worker factory (the app's
     * configuration sets nothing else); workers run on one thread of their own, so a test can wait
     * for them.
     */
    public static AppSingleton appWithTestWorkManager() {
        AppSingleton app = (AppSingleton) RuntimeEnvironment.getApplication();
        workerThread = Executors.newSingleThreadExecutor();
        Configuration configuration = new Configuration.Builder()
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory()).setExecutor(workerThread).build();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, configuration);
        return app;
    }

    /**
     * Drops the test instance again (WorkManager keeps it in a static field, which outlives the
     * test's app) and stops its worker thread. Call it after each test (@After).
     */
    public static void resetWorkManager() {
        WorkManagerImpl.setDelegate(null);
        workerThread.shutdownNow();
    }

    /** The work of that name that is not finished yet, or else the first one listed. */
    public static WorkInfo work(AppSingleton app, String uniqueName) throws Exception {
        WorkInfo last = null;
        for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueName).get()) {
            if (last == null || !info.getState().isFinished()) {
                last = info;
            }
        }
        return last;
    }

    /**
     * Meets the constraints and initial delay of the pending work of that name (from another
     * thread: the workers use the app's database, which refuses the main thread) and waits for it.
     */
    public static void runWork(AppSingleton app, String uniqueName) throws Exception {
        UUID id = work(app, uniqueName).getId();
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(app);
        offMain(() -> {
            driver.setAllConstraintsMet(id);
            driver.setInitialDelayMet(id);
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
        return TestPasses.bcbp("DOE/JOHN", "ABC123", from, to, "AF", "4319", day);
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

    /** The stored flight of a one-leg pass. */
    public static Flight storedFlight(AppSingleton app, String text) throws Exception {
        return offMain(() -> (Flight) app.getNewDb().getFlightDao().findByBoardingPassText(text).get(0));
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
