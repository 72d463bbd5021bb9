/*
 * Tests the worker that polls a flight's status. Each test stores a pass, then runs the unique
 * work named after the flight id. The worker fetches status pages from a local server that answers
 * the paths held in PAGES, stores the merged flight info and posts a notification under the flight
 * id. The server is started once per class; PAGES is cleared and WorkManager's test instance is
 * rebuilt before each test, then dropped after it. Dismissing the notification keeps later polls
 * updating the stored flight but stops them from notifying again.
 */
package com.welrofen.manager.scanner.jobs;

import static com.welrofen.manager.scanner.jobs.JobsTestSupport.PAGES;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.addPass;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.bcbp;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.offMain;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.runWork;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.storedFlight;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.work;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkInfo;

import app.flight2.FlightInfo;

import com.welrofen.manager.scanner.AppSingleton;
import com.welrofen.manager.scanner.notifications.DismissService;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Flight status polling: the radar page (secondary service) and the tracker page (tertiary
 * service) served locally, merged, stored and notified; the notification's dismiss action.
 */
@RunWith(RobolectricTestRunner.class)
public class GetFlightInfosWorkerTest {
    private AppSingleton app;

    /**
     * The server runs for the whole class and must be up before the app is created, because the
     * service base URLs are taken from system properties.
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
        // Cleared so that pages one test registered cannot answer another test's requests.
        PAGES.clear();
        app = JobsTestSupport.appWithTestWorkManager();
    }

    @After
    public void tearDown() {
        JobsTestSupport.resetWorkManager();
    }

    // flight/FlightPageParser: a row of table#tbl-datatable with the date in the third cell, the
    // route links in the fourth and fifth, the times (data-timestamp + data-offset) in the eighth
    // and tenth and the status in the twelfth.
    private static String radarPage(DateTime departure, DateTime arrival, String status) {
        // The date cell holds a two-digit day, an English short month name and a four-digit year,
        // padded with spaces.
        String day = DateTimeFormat.forPattern("dd MMM yyyy").withLocale(Locale.ENGLISH).print(departure);
        return "<html><body><table id=\"tbl-datatable\"><tr><th>Date</th></tr><tr><td></td><td></td><td> " + day + " </td>"
                + "<td><a>(ARN)</a></td><td><a>(WAW)</a></td><td></td><td></td>" + timeCell(departure) + "<td></td>" + timeCell(arrival)
                + "<td></td><td>" + status + "</td></tr></table></body></html>";
    }

    private static String timeCell(DateTime time) {
        // Both attributes are in seconds: the epoch millis are divided by 1000, and so is the zone
        // offset, which is in ms; a one-hour offset gives 3600.
        return "<td data-timestamp=\"" + time.getMillis() / 1000 + "\" data-offset=\"" + time.getZone().getOffset(time) / 1000 + "\">x</td>";
    }

    // flightinfo/FlightPageParser: the one-flight panel, then a ticket card per end with its times
    // (second and fourth text helper, suffix removed) and its terminal and gate values.
    private static String trackerPage(DateTime departure, DateTime arrival, String gate) {
        // The departure card carries terminal 2 and the given gate; the arrival card leaves both
        // empty.
        return "<html><body><div class=\"tabs-content__OneFlightPanel-x1\">One Flight This Day</div>"
                + ticketCard(departure, "2", gate) + ticketCard(arrival, "", "") + "</body></html>";
    }

    private static String ticketCard(DateTime time, String terminal, String gate) {
        String text = "<div class=\"text-helper__TextHelper-t1\">";
        // The suffix span is one that the parser removes, so only HH:mm should remain as the time.
        String hour = time.toString("HH:mm") + "<span class=\"ticket__TimeSuffix-s1\">CET</span></div>";
        // The same time is used for both the scheduled and the estimated values.
        return "<div class=\"ticket__TicketCard-c1\"><div class=\"ticket__TimeGroupContainer-g1\">" + text + "Scheduled</div>" + text + hour
                + text + "Estimated</div>" + text + hour + "</div><div class=\"ticket__TGBValue-v1\">" + terminal + "</div>"
                + "<div class=\"ticket__TGBValue-v1\">" + gate + "</div></div>";
    }

    @Test
    public void flightInfosAreStoredAndNotifiedUntilTheNotificationIsDismissed() throws Exception {
        // Departure is two hours ahead, so the flight is upcoming when the worker polls.
        DateTime departure = DateTime.now().plusHours(2);
        DateTime arrival = departure.plusHours(2);
        PAGES.put("/secondary/flights/AF4319", radarPage(departure, arrival, "Scheduled"));
        PAGES.put("/tertiary/flight-tracker/AF/4319", trackerPage(departure, arrival, "B12"));
        String text = bcbp("ARN", "WAW", departure.toLocalDate());
        addPass(app, text);
        long id = storedFlight(app, text).getId();

        // the first poll, which adding the pass scheduled
        runWork(app, String.valueOf(id));

        FlightInfo infos = offMain(() -> app.getNewDb().getFlightDao().findById(id)).getFlightInfos();
        assertEquals("Scheduled", infos.getStatus());
        assertEquals(departure.toString("HH:mm"), infos.getDepartureTime());
        assertEquals("2", infos.getDepartureTerminal());
        assertEquals("B12", infos.getDepartureGate());
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification id is the flight id cast to int.
        Notification notification = notifications.getNotification((int) id);
        assertEquals("AF4319 \u00b7 ARN \u2192 WAW", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(infos.departureText(app).toString(), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The second action carries the dismiss intent, recovered from its PendingIntent.
        Intent dismiss = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        // The service is started directly with that intent, as tapping the action would start it.
        Robolectric.buildService(DismissService.class, dismiss).create().startCommand(0, 1);

        assertTrue(app.getPrefs().isFlightNotifDismissed(id));
        assertNull(notifications.getNotification((int) id));
        // the next poll, which the worker scheduled, refreshes the flight but shows no notification
        PAGES.put("/secondary/flights/AF4319", radarPage(departure, arrival, "Delayed"));
        runWork(app, String.valueOf(id));
        assertEquals("Delayed", offMain(() -> app.getNewDb().getFlightDao().findById(id)).getFlightInfos().getStatus());
        assertNull(notifications.getNotification((int) id));
    }

    @Test
    public void unreachablePagesRetryAndKeepTheStoredFlight() throws Exception {
        // No pages are registered, so every request to the local server gets a 500.
        String text = bcbp("ARN", "WAW", LocalDate.now());
        addPass(app, text);
        long id = storedFlight(app, text).getId();

        runWork(app, String.valueOf(id));

        // The failed run is retried: the work is enqueued again with one attempt counted, and no
        // flight info was stored.
        assertEquals(WorkInfo.State.ENQUEUED, work(app, String.valueOf(id)).getState());
        assertEquals(1, work(app, String.valueOf(id)).getRunAttemptCount());
        assertNull(offMain(() -> app.getNewDb().getFlightDao().findById(id)).getFlightInfos());
    }
}
