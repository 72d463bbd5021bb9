/*
 * Robolectric tests that run the app's background workers through a WorkManager set up for tests
 * by JobsTestSupport, then check what they left behind in the database, the preferences and the
 * notification manager. A test server is started once for the whole class and serves the bodies
 * placed in PAGES. Each test builds a fresh app in setUp and resets WorkManager in tearDown, so no
 * work and no served pages carry over from one test to the next. The download test runs its job by
 * hand, twice. The other two tests wait for enqueued work to finish with awaitWorkers.
 */
package com.welrofen.manager.scanner.jobs;

import static com.welrofen.manager.scanner.jobs.JobsTestSupport.PAGES;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.addPass;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.awaitWorkers;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.bcbp;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.offMain;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.runWork;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.storedFlight;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.work;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkInfo;

import app.flight2.Flight;
import app.flights.BoardingPassAndFlights;

import com.welrofen.manager.scanner.AppSingleton;

import java.util.Arrays;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/** The table download and the clean-up workers, built by WorkManager through the app's worker factory. */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {
    /**
     * Rebuilt before each test, so every test starts from its own app instance.
     */
    private AppSingleton app;

    /**
     * The server is shared by all tests in the class, so it is started only once.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        JobsTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JobsTestSupport.stopServer();
    }

    @Before
    public void setUp() {
        // PAGES is static and shared, so it is emptied here to stop one test's pages from being
        // served in the next.
        PAGES.clear();
        app = JobsTestSupport.appWithTestWorkManager();
    }

    @After
    public void tearDown() {
        // Drops the work enqueued by the test, which would otherwise still exist under the same
        // unique names in the next test.
        JobsTestSupport.resetWorkManager();
    }

    @Test
    public void downloadFillsAirportAndAirlineTablesAndRetriesWhileAListFails() throws Exception {
        // Only the airports list is served; airlines.json is not in PAGES yet, so the first run
        // fails on that list.
        PAGES.put("/primary/airports.json", "[{\"iata\":\"ARN\",\"name\":\"Stockholm Arlanda\",\"lat\":59.65,\"lon\":17.92,\"tz\":\"Europe/Stockholm\"},"
                + "{\"iata\":\"WAW\",\"name\":\"Warsaw Chopin\",\"lat\":52.17,\"lon\":20.97,\"tz\":\"Europe/Warsaw\"}]");
        DownloadLocalDbWorker.Companion.schedule(app);
        // Runs the work scheduled under the unique name "download_local_data" once.
        runWork(app, "download_local_data");
        // the airlines list failed: the job waits for a retry and the tables are not marked as downloaded
        assertEquals(WorkInfo.State.ENQUEUED, work(app, "download_local_data").getState());
        // One failed run counts as one attempt; the job stays ENQUEUED for its retry.
        assertEquals(1, work(app, "download_local_data").getRunAttemptCount());
        assertFalse(app.getPrefs().getLocalDataFlag());

        PAGES.put("/primary/airlines.json", "[{\"iata\":\"AF\",\"icao\":\"AFR\",\"name\":\"Air France\"}]");
        // The second attempt finds both lists and completes.
        runWork(app, "download_local_data");

        assertEquals(WorkInfo.State.SUCCEEDED, work(app, "download_local_data").getState());
        assertEquals(2, offMain(() -> app.getNewDb().getAirportDao().findByIatas(Arrays.asList("ARN", "WAW"))).size());
        assertEquals("Europe/Warsaw", offMain(() -> app.getNewDb().getAirportDao().findByIata("WAW")).getTimeZone());
        assertEquals("Air France", offMain(() -> app.getNewDb().getAirlineDao().findByIcao("AFR")).getAirlineName());
        // The flag is set only once both tables are stored.
        assertTrue(app.getPrefs().getLocalDataFlag());
    }

    @Test
    public void removeOldFlightsRemovesPastPassesOnlyWhenTheSettingIsOn() throws Exception {
        // One pass is 10 days in the past and one is 3 days ahead, so only the past one qualifies
        // for removal.
        String upcoming = bcbp("WAW", "ARN", LocalDate.now().plusDays(3));
        addPass(app, bcbp("ARN", "WAW", LocalDate.now().minusDays(10)));
        addPass(app, upcoming);

        // offMain takes a lambda that returns a value, hence the null.
        offMain(() -> { RemoveOldFlightsWorker.Companion.enqueue(app); return null; });
        awaitWorkers();
        // The removal setting is off at this point, so both passes are still there after the
        // worker runs.
        assertEquals(2, offMain(() -> app.getNewDb().getBoardingPassDao().getAll()).size());

        app.getPrefs().setRemoveOldFlights(true);
        offMain(() -> { RemoveOldFlightsWorker.Companion.enqueue(app); return null; });
        awaitWorkers();

        List<?> left = offMain(() -> app.getNewDb().getBoardingPassDao().getAll());
        // With the setting on, only the upcoming pass remains.
        assertEquals(1, left.size());
        assertEquals(upcoming, ((BoardingPassAndFlights) left.get(0)).getBoardingPass().getText());
    }

    @Test
    public void cancelNotificationsClearsFlightsWhoseDepartureIsWithinFifteenMinutes() throws Exception {
        // without flight infos a flight departs at the start of its day
        String today = bcbp("ARN", "WAW", LocalDate.now());
        String later = bcbp("WAW", "ARN", LocalDate.now().plusDays(3));
        addPass(app, today);
        addPass(app, later);
        // Reads back the Flight stored for each pass; its id is used both as the notification id
        // and as the work name.
        Flight departed = storedFlight(app, today);
        Flight upcoming = storedFlight(app, later);
        app.getNotifHelper().showFlightNotification(departed);
        app.getNotifHelper().showFlightNotification(upcoming);

        // the app's start schedules the clean-up, as on each start of its process
        app.onCreate();
        awaitWorkers();

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The flight departing today is within the window, so its notification is gone.
        assertNull(notifications.getNotification((int) departed.getId()));
        assertNotNull(notifications.getNotification((int) upcoming.getId()));
        // The work named after the departed flight's id is cancelled, while the later flight's
        // work stays enqueued.
        assertEquals(WorkInfo.State.CANCELLED, work(app, String.valueOf(departed.getId())).getState());
        assertEquals(WorkInfo.State.ENQUEUED, work(app, String.valueOf(upcoming.getId())).getState());
    }
}
