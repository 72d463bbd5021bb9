package com.welrofen.manager.scanner.jobs;

import static com.welrofen.manager.scanner.jobs.JobsTestSupport.addPass;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.bcbp;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.offMain;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.runWork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.flight2.Flight;
import app.flight2.FlightInfo;

import com.welrofen.manager.scanner.AppSingleton;
import com.welrofen.manager.scanner.notifications.DismissService;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The workers, built by WorkManager through the app's own worker factory, against a local server
 * that the app's base URLs point at.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {
    private static final String AIRPORTS = "[{\"iata\":\"ARN\",\"name\":\"Stockholm Arlanda\",\"lat\":59.65,\"lon\":17.92,\"tz\":\"Europe/Stockholm\"},"
            + "{\"iata\":\"WAW\",\"name\":\"Warsaw Chopin\",\"lat\":52.17,\"lon\":20.97,\"tz\":\"Europe/Warsaw\"}]";
    private static final String AIRLINES = "[{\"iata\":\"AF\",\"icao\":\"AFR\",\"name\":\"Air France\"}]";
    private static MockWebServer server;
    /** Path prefix -> body served; a path with none gets a 500. */
    private static final java.util.Map<String, String> pages = new java.util.concurrent.ConcurrentHashMap<>();
    private AppSingleton app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (java.util.Map.Entry<String, String> page : pages.entrySet()) {
                    if (request.getPath().startsWith(page.getKey())) {
                        return new MockResponse().setBody(page.getValue());
                    }
                }
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("network.primary.baseUrl", server.url("/p/").toString());
        System.setProperty("network.secondary.baseUrl", server.url("/s/").toString());
        System.setProperty("network.tertiary.baseUrl", server.url("/t/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty("network.primary.baseUrl");
        System.clearProperty("network.secondary.baseUrl");
        System.clearProperty("network.tertiary.baseUrl");
        server.shutdown();
    }

    @Before
    public void setUp() {
        pages.clear();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        app = JobsTestSupport.appWithTestWorkManager();
    }

    private WorkInfo work(String uniqueName) throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueName).get().get(0);
    }

    private WorkInfo.State state(String uniqueName) throws Exception {
        return work(uniqueName).getState();
    }

    /** True once the work ran and was put back to wait for a retry. */
    private boolean retried(String uniqueName) throws Exception {
        return state(uniqueName) == WorkInfo.State.ENQUEUED && work(uniqueName).getRunAttemptCount() == 1;
    }

    @Test
    public void downloadFillsAirportAndAirlineTablesAndRetriesWhileAListFails() throws Exception {
        pages.put("/p/airports.json", AIRPORTS);
        DownloadLocalDbWorker.Companion.schedule(app);
        runWork(app, "download_local_data");
        assertTrue(retried("download_local_data"));
        // the airlines list failed: the job is retried and the tables are not marked as downloaded
        assertFalse(app.getPrefs().getLocalDataFlag());

        pages.put("/p/airlines.json", AIRLINES);
        runWork(app, "download_local_data");

        assertEquals(WorkInfo.State.SUCCEEDED, state("download_local_data"));
        assertEquals(2, offMain(() -> app.getNewDb().getAirportDao().findByIatas(Arrays.asList("ARN", "WAW"))).size());
        assertEquals("Air France", offMain(() -> app.getNewDb().getAirlineDao().findByIcao("AFR")).getAirlineName());
        assertTrue(app.getPrefs().getLocalDataFlag());
    }

    // A flight status row of the radar page (flight/FlightPageParser): date, route links, times as
    // data-timestamp + data-offset, status in the twelfth cell.
    private static String radarPage(DateTime departure, DateTime arrival, String status) {
        String day = DateTimeFormat.forPattern("dd MMM yyyy").withLocale(Locale.ENGLISH).print(departure);
        return "<html><body><table id=\"tbl-datatable\"><tr><th>Date</th></tr><tr><td></td><td></td><td> " + day + " </td>"
                + "<td><a>(ARN)</a></td><td><a>(WAW)</a></td><td></td><td></td>" + timeCell(departure) + "<td></td>" + timeCell(arrival)
                + "<td></td><td>" + status + "</td></tr></table></body></html>";
    }

    private static String timeCell(DateTime time) {
        return "<td data-timestamp=\"" + time.getMillis() / 1000 + "\" data-offset=\"" + time.getZone().getOffset(time) / 1000 + "\">x</td>";
    }

    // The tracker page (flightinfo/FlightPageParser): one flight that day, a ticket card per end.
    private static String trackerPage(DateTime departure, DateTime arrival, String gate) {
        return "<html><body><div class=\"tabs-content__OneFlightPanel-x1\">One Flight This Day</div>"
                + ticketCard(departure, "2", gate) + ticketCard(arrival, "", "") + "</body></html>";
    }

    private static String ticketCard(DateTime time, String terminal, String gate) {
        String text = "<div class=\"text-helper__TextHelper-t1\">";
        String hour = time.toString("HH:mm") + "<span class=\"ticket__TimeSuffix-s1\">CET</span></div>";
        return "<div class=\"ticket__TicketCard-c1\"><div class=\"ticket__TimeGroupContainer-g1\">" + text + "Scheduled</div>" + text + hour
                + text + "Estimated</div>" + text + hour + "</div><div class=\"ticket__TGBValue-v1\">" + terminal + "</div>"
                + "<div class=\"ticket__TGBValue-v1\">" + gate + "</div></div>";
    }

    @Test
    public void flightInfosAreStoredAndNotifiedUntilTheNotificationIsDismissed() throws Exception {
        DateTime departure = DateTime.now().plusHours(2);
        DateTime arrival = departure.plusHours(2);
        pages.put("/s/flights/AF4319", radarPage(departure, arrival, "Scheduled"));
        pages.put("/t/flight-tracker/AF/4319", trackerPage(departure, arrival, "B12"));
        String text = bcbp("ARN", "WAW", departure.toLocalDate());
        addPass(app, text);
        long id = offMain(() -> ((Flight) app.getNewDb().getFlightDao().findByBoardingPassText(text).get(0)).getId());
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        runWork(app, String.valueOf(id));

        FlightInfo infos = offMain(() -> app.getNewDb().getFlightDao().findById(id)).getFlightInfos();
        assertEquals("Scheduled", infos.getStatus());
        assertEquals("B12", infos.getDepartureGate());
        assertEquals("2", infos.getDepartureTerminal());
        assertEquals(departure.toString("HH:mm"), infos.getDepartureTime());
        Notification notification = notifications.getNotification((int) id);
        assertEquals("AF4319 \u00b7 ARN \u2192 WAW", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(infos.departureText(app).toString(), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent dismiss = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        Robolectric.buildService(DismissService.class, dismiss).create().startCommand(0, 1);

        assertTrue(app.getPrefs().isFlightNotifDismissed(id));
        assertNull(notifications.getNotification((int) id));
        // the next poll, which the worker scheduled, refreshes the flight but shows no notification
        pages.put("/s/flights/AF4319", radarPage(departure, arrival, "Delayed"));
        runWork(app, String.valueOf(id));
        assertEquals("Delayed", offMain(() -> app.getNewDb().getFlightDao().findById(id)).getFlightInfos().getStatus());
        assertNull(notifications.getNotification((int) id));
    }

    @Test
    public void unreachablePagesRetryAndKeepTheStoredFlight() throws Exception {
        String text = bcbp("ARN", "WAW", LocalDate.now().plusDays(1));
        addPass(app, text);
        long id = offMain(() -> ((Flight) app.getNewDb().getFlightDao().findByBoardingPassText(text).get(0)).getId());

        runWork(app, String.valueOf(id));

        assertTrue(retried(String.valueOf(id)));

        assertNull(offMain(() -> app.getNewDb().getFlightDao().findById(id)).getFlightInfos());
    }

    @Test
    public void removeOldFlightsRemovesPastPassesOnlyWhenTheSettingIsOn() throws Exception {
        String past = bcbp("ARN", "WAW", LocalDate.now().minusDays(10));
        String upcoming = bcbp("WAW", "ARN", LocalDate.now().plusDays(3));
        addPass(app, past);
        addPass(app, upcoming);

        offMain(() -> { RemoveOldFlightsWorker.Companion.enqueue(app); return null; });
        JobsTestSupport.awaitWorkers();
        assertEquals(2, offMain(() -> app.getNewDb().getBoardingPassDao().getAll()).size());

        app.getPrefs().setRemoveOldFlights(true);
        offMain(() -> { RemoveOldFlightsWorker.Companion.enqueue(app); return null; });
        JobsTestSupport.awaitWorkers();

        List<?> left = offMain(() -> app.getNewDb().getBoardingPassDao().getAll());
        assertEquals(1, left.size());
        assertEquals(upcoming, ((app.flights.BoardingPassAndFlights) left.get(0)).getBoardingPass().getText());
    }
}
