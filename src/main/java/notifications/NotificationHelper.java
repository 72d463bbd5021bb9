package notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.flight2.Flight;
import app.flight2.FlightInfo;
import app.flights.BoardingPassAndFlights;
import app.support.AppPreferences;
import app.support.BuildChecks;

import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.home.HomeActivity;
import com.welrofen.manager.scanner.notifications.DismissService;

import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Shows, cancels and dismisses the notification of a flight whose departure is approaching. There
 * is one notification per flight, with the flight id as its id. Its "see QR" action opens Home on
 * the pass, and its dismiss action goes through DismissService, which also records the dismissal.
 */
public final class NotificationHelper {
    private static final String CHANNEL_ID = "flights";
    private final Context ctx;
    private final NotificationManagerCompat notificationManager;
    private final AppPreferences prefs;

    public NotificationHelper(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.ctx = ctx;
        this.notificationManager = NotificationManagerCompat.from(ctx);
        this.prefs = new AppPreferences(ctx);
    }

    /**
     * Creates the channel the flight notifications are posted on. Creating it again on each start
     * changes nothing.
     */
    public final void initialize() {
        NotificationChannelCompat channel = new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName("Flights")
                .build();
        this.notificationManager.createNotificationChannel(channel);
    }

    // FLAG_IMMUTABLE is added only when BuildChecks reports support, as for the widget.
    private final int pendingIntentFlags() {
        return PendingIntent.FLAG_UPDATE_CURRENT | (BuildChecks.INSTANCE.isSupported() ? PendingIntent.FLAG_IMMUTABLE : 0);
    }

    public final void showFlightNotification(Flight flight) {
        Intrinsics.checkNotNullParameter(flight, "flight");
        long flightId = flight.getId();
        AppLogger.INSTANCE.log("showFlightNotification() for " + flight.getFlightCode() + " - FlightId => [" + flightId + "]");
        Intent seeQrCode = new Intent(this.ctx, HomeActivity.class);
        seeQrCode.setAction("action_see_qr_code");
        seeQrCode.putExtra("extra_text", flight.getBpText());
        // The flight id is the request code, so each flight keeps its own pass text in the extra.
        PendingIntent seeQrCodeIntent = PendingIntent.getActivity(this.ctx, (int) flightId, seeQrCode, pendingIntentFlags());
        Intent dismiss = new Intent(this.ctx, DismissService.class);
        dismiss.setAction("action_dismiss");
        dismiss.putExtra("extra_flight_id", flightId);
        PendingIntent dismissIntent = PendingIntent.getService(this.ctx, (int) flightId, dismiss, pendingIntentFlags());
        FlightInfo flightInfos = flight.getFlightInfos();
        CharSequence departure;
        if (flightInfos != null) {
            departure = flightInfos.departureText(this.ctx);
        } else {
            departure = DateTimeFormat.forStyle("-S").withLocale(Locale.getDefault()).print(flight.getDepartureTime());
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.ctx, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_luggage)
                .setContentTitle(flight.getFlightCode() + " \u00b7 " + flight.getFromAirport() + " \u2192 " + flight.getToAirport())
                .setContentText(departure)
                .setContentIntent(seeQrCodeIntent)
                .addAction(0, "See QR code", seeQrCodeIntent)
                .addAction(0, "Dismiss", dismissIntent)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                // Polls refresh the notification every 20 minutes; only the first one alerts.
                .setOnlyAlertOnce(true);
        // Without the POST_NOTIFICATIONS permission (API 33+) the system drops the notification.
        this.notificationManager.notify((int) flightId, builder.build());
    }

    public final void cancelFlightNotification(long flightId) {
        this.notificationManager.cancel((int) flightId);
    }

    /**
     * The user dismissed the notification. DismissService records it, so it is not shown again.
     */
    public final void dismissFlightNotification(long flightId) {
        cancelFlightNotification(flightId);
    }

    // Same rule as GetFlightInfosWorker: from the notification time until departure.
    private final boolean isApproaching(Flight flight) {
        DateTime departureTime = flight.getDepartureTime();
        if (departureTime.isBeforeNow()) return false;
        return departureTime.minusHours((int) this.prefs.getNotifIntervalHours()).isBeforeNow();
    }

    /**
     * A pass added when a flight's notification time has already come shows that notification now.
     * Later ones come from GetFlightInfosWorker's polls.
     */
    public final void scheduleNotifications(BoardingPassAndFlights boardingPass) {
        Intrinsics.checkNotNullParameter(boardingPass, "boardingPass");
        Iterator iterator = boardingPass.getFlights().iterator();
        while (iterator.hasNext()) {
            Flight flight = (Flight) iterator.next();
            if (isApproaching(flight) && !this.prefs.isFlightNotifDismissed(flight.getId())) {
                showFlightNotification(flight);
            }
        }
    }

    /**
     * Brings the shown notifications in line with the notification time, after it changed: a flight
     * now inside it gets its notification, one now outside loses it.
     */
    public final void notifyFlights(BoardingPassAndFlights boardingPass) {
        Intrinsics.checkNotNullParameter(boardingPass, "boardingPass");
        Iterator iterator = boardingPass.getFlights().iterator();
        while (iterator.hasNext()) {
            Flight flight = (Flight) iterator.next();
            if (isApproaching(flight) && !this.prefs.isFlightNotifDismissed(flight.getId())) {
                showFlightNotification(flight);
            } else {
                cancelFlightNotification(flight.getId());
            }
        }
    }
}
