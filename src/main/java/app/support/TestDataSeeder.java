/*
 * Fills the database with sample boarding passes and flights, and optionally schedules flight-info
 * fetching, for debug or screenshots builds only; both public entry points throw
 * IllegalStateException otherwise. seedDebugData writes three passes and three flights on the io
 * scheduler, then hands the first flight to the notification helper. scheduleTestFlight writes one
 * pass, one flight and an additional-info note, and may hand the saved flight to
 * GetFlightInfosWorker. buildFlight and seedTestData$lambda$5 assemble Flight rows the same way,
 * looking up airline and airport names by IATA code, while the $default methods fill in default
 * arguments chosen by a bit mask.
 */
package app.support;

import android.content.Context;

import com.welrofen.manager.scanner.database.AppDatabase;
import com.welrofen.manager.scanner.jobs.GetFlightInfosWorker;
import com.google.zxing.BarcodeFormat;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

import app.flight2.AdditionalInfos;
import app.flight2.Airline;
import app.flight2.Airport;
import app.flight2.BoardingPass;
import app.flight2.Flight;
import app.flight2.FlightInfo;
import app.flights.BoardingPassAndFlights;
import notifications.NotificationHelper;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TestDataSeeder {
    public static final TestDataSeeder INSTANCE = new TestDataSeeder();

    private TestDataSeeder() {
    }

    /**
     * Builds an unsaved Flight (id 0) for one pass text, dated dayOffset days from now. Missing
     * airline or airport rows leave the name fields null instead of failing. The slot after each
     * airport name receives that airport's time zone. Fixed strings such as "Y" are the same on
     * every seeded flight.
     */
    private final Flight buildFlight(AppDatabase db, String boardingPassText, String depIata, String arrIata, int dayOffset, String airlineCode, String flightNumber, String resaNumber, String seat, FlightInfo info) {
        // A negative dayOffset dates the flight in the past; for example, -14 gives two weeks ago.
        DateTime dateTime = new DateTime().plusDays(dayOffset);
        Airline airline = db.getAirlineDao().findByIata(airlineCode);
        String airlineName = airline != null ? airline.getAirlineName() : null;
        Airport depAirport = db.getAirportDao().findByIata(depIata);
        String depName = depAirport != null ? depAirport.getAirportName() : null;
        Airport depAirport2 = db.getAirportDao().findByIata(depIata);
        String depCity = depAirport2 != null ? depAirport2.getTimeZone() : null;
        Airport arrAirport = db.getAirportDao().findByIata(arrIata);
        String arrName = arrAirport != null ? arrAirport.getAirportName() : null;
        Airport arrAirport2 = db.getAirportDao().findByIata(arrIata);
        // The date is stored as year × 1000 + day of year, the form BcbpLeg's dateFromDayOfYear
        // gives.
        return new Flight(0L, boardingPassText, resaNumber, depIata, depName, depCity, arrIata, arrName, arrAirport2 != null ? arrAirport2.getTimeZone() : null, airlineCode, airlineName, flightNumber, ((long) dateTime.getYear()) * 1000 + dateTime.getDayOfYear(), "Y", seat, "1234", "2", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, info, null, 1, 64, null);
    }

    // Each set bit of mask replaces the matching argument with its default value.
    static Flight buildFlight$default(TestDataSeeder seeder, AppDatabase db, String boardingPassText, String depIata, String arrIata, int dayOffset, String airlineCode, String flightNumber, String resaNumber, String seat, FlightInfo info, int mask, Object marker) {
        // Bit values follow parameter position, from 16 (dayOffset) up to 512 (info). For example,
        // mask 48 keeps the given texts but uses day 0 and airline "DY".
        return seeder.buildFlight(db, boardingPassText, depIata, arrIata, (mask & 16) != 0 ? 0 : dayOffset, (mask & 32) != 0 ? "DY" : airlineCode, (mask & 64) != 0 ? "4319" : flightNumber, (mask & 128) != 0 ? "NMR5M4" : resaNumber, (mask & 256) != 0 ? "23A" : seat, (mask & 512) != 0 ? null : info);
    }

    /**
     * Builds three flights: ARN→WAW today carrying the sample flight info, WAW→ARN in two days,
     * and FAO→LIS fourteen days ago. It inserts a pass for each flight before the flights
     * themselves, so each flight's pass text already has a row. The first flight is returned for
     * the notification.
     */
    private static final Flight seedDebugData$lambda$0(AppDatabase db, String firstPassText, FlightInfo flightInfo, String secondPassText, String thirdPassText) {
        TestDataSeeder testDataSeeder = INSTANCE;
        Flight firstFlight = testDataSeeder.buildFlight(db, firstPassText, "ARN", "WAW", 0, "AF", "4319", "NMR5M4", "31B", flightInfo);
        Flight secondFlight = testDataSeeder.buildFlight(db, secondPassText, "WAW", "ARN", 2, "DY", "4319", "NMR5M4", "12C", null);
        Flight thirdFlight = testDataSeeder.buildFlight(db, thirdPassText, "FAO", "LIS", -14, "TP", "4319", "NMR5M4", "9A", null);
        Iterator it = CollectionsKt.listOf((Object[]) new Flight[]{firstFlight, secondFlight, thirdFlight}).iterator();
        while (it.hasNext()) {
            String text = ((Flight) it.next()).getBpText();
            BarcodeFormat barcodeFormat = BarcodeFormat.AZTEC;
            db.getBoardingPassDao().insert(new BoardingPass(text, barcodeFormat, "Jonatan", "Doerman", false, 16, null));
        }
        db.getFlightDao().insertAll(CollectionsKt.listOf(new Flight[]{firstFlight, secondFlight, thirdFlight}));
        return firstFlight;
    }

    /**
     * Receives the first seeded flight. Without a helper, the seeding still succeeds and nothing
     * is shown.
     */
    private static final Unit seedDebugData$lambda$1(NotificationHelper notificationHelper, Flight flight) {
        if (notificationHelper != null) {
            Intrinsics.checkNotNull(flight);
            notificationHelper.showFlightNotification(flight);
        }
        return Unit.INSTANCE;
    }

    /**
     * Adapts the Function1 to the consumer that subscribe expects.
     */
    private static final void seedDebugData$lambda$2(Function1 function, Object value) {
        function.invoke(value);
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public static void seedTestData$default(TestDataSeeder seeder, Context ctx, AppDatabase db, String from, String to, String flightNb, int dayOffset, boolean scheduleWorker, boolean setExistingFlightInfo, int mask, Object marker) {
        // Bits 4 to 128 default from, to, flightNb, dayOffset, scheduleWorker and
        // setExistingFlightInfo. Mask 252 sets all six, giving ATH→ARN on "SK 1834" today with the
        // worker scheduled and no flight info. The call forwards to scheduleTestFlight.
        seeder.scheduleTestFlight(ctx, db, (mask & 4) != 0 ? "ATH" : from, (mask & 8) != 0 ? "ARN" : to, (mask & 16) != 0 ? "SK 1834" : flightNb, (mask & 32) != 0 ? 0 : dayOffset, (mask & 64) != 0 ? true : scheduleWorker, (mask & 128) != 0 ? false : setExistingFlightInfo);
    }

    /**
     * flightNb must be an airline code, a space, then a number, so "SK 1834" splits into "SK" and
     * "1834". Without a space, get(1) throws IndexOutOfBoundsException and nothing is written.
     */
    private static final Unit seedTestData$lambda$5(String flightNb, AppDatabase db, String from, String to, FlightInfo flightInfo, boolean scheduleWorker, Context ctx, int dayOffset) {
        String airlineCode = (String) StringsKt.split(flightNb, new String[]{" "}, false, 0).get(0);
        String flightNumber = (String) StringsKt.split(flightNb, new String[]{" "}, false, 0).get(1);
        DateTime dateTime = new DateTime().plusDays(dayOffset);
        Airline airline = db.getAirlineDao().findByIata(airlineCode);
        String airlineName = airline != null ? airline.getAirlineName() : null;
        Airport depAirport = db.getAirportDao().findByIata(from);
        String depName = depAirport != null ? depAirport.getAirportName() : null;
        Airport depAirport2 = db.getAirportDao().findByIata(from);
        String depCity = depAirport2 != null ? depAirport2.getTimeZone() : null;
        Airport arrAirport = db.getAirportDao().findByIata(to);
        String arrName = arrAirport != null ? arrAirport.getAirportName() : null;
        Airport arrAirport2 = db.getAirportDao().findByIata(to);
        // The flight and the pass inserted next both use the text "some text id", which links the
        // two rows.
        Flight flight = new Flight(0L, "some text id", "some resa nb", from, depName, depCity, to, arrName, arrAirport2 != null ? arrAirport2.getTimeZone() : null, airlineCode, airlineName, flightNumber, ((long) dateTime.getYear()) * 1000 + dateTime.getDayOfYear(), "Y", "23A", "1234", "2", null, null, null, null, null, null, null, null, null, null, null, "3", null, null, null, null, null, null, null, null, flightInfo, null, 1, 64, null);
        BoardingPass boardingPass = new BoardingPass("some text id", BarcodeFormat.AZTEC, "Jonatan", "Testing", false, 16, null);
        db.getBoardingPassDao().insert(boardingPass);
        // insertAll returns the generated row ids. The first id is put into a copy of the flight
        // with only the id replaced, so the additional info and the worker see the stored id, not
        // 0.
        List<Long> ids = db.getFlightDao().insertAll(CollectionsKt.listOf(flight));
        Flight savedFlight = Flight.copy$default(flight, ((Number) CollectionsKt.first(ids)).longValue(), null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -2, 127, null);
        db.getAdditionalInfoDao().insert(new AdditionalInfos(0L, savedFlight.getId(), "My test title", "My test content", null, 17, null));
        // Scheduling happens only after the rows exist, so the worker receives the saved flight
        // together with its pass.
        if (scheduleWorker) {
            GetFlightInfosWorker.Companion.scheduleAll(ctx, new BoardingPassAndFlights(boardingPass, CollectionsKt.listOf(savedFlight)));
        }
        return Unit.INSTANCE;
    }

    public final void seedDebugData(AppDatabase db, final NotificationHelper nh) {
        Intrinsics.checkNotNullParameter(db, "db");
        // The method refuses to run unless BuildConfigFlags reports a debug build or the
        // screenshots flavor.
        if (!BuildConfigFlags.INSTANCE.isDebugBuild()) {
            if (!BuildConfigFlags.INSTANCE.isScreenshotsFlavor()) {
                throw new IllegalStateException("Can only be accessed in Debug or Screenshot");
            }
        }
        final String firstPassText = "M1DOERMAN/JONATAAN      S4RYVN ARNBODDY 4319 257Y009A0056 156>518                        2A3287278928492                            N328-7278928492";
        String secondPassText = "M1DOERMAN/JONA      S4RYVN ARNBODDY 4319 257Y009A0056 156>518                        2A3287278928492                            N328-7278928492";
        String thirdPassText = "M1DOERMAN/JONA      S4RYVN ARNBODFR 4319 257Y009A0056 156>518                        2A3287278928492                            N328-7278928492";
        long time = new Date().getTime();
        // The last argument is now minus 300000 ms, five minutes earlier.
        FlightInfo flightInfo = new FlightInfo("", "21:45", "22:12", "7:32", "7:45", "5", "1", "9B", "2F", time - 300000);
        long time2 = new Date().getTime();
        new FlightInfo("", "17:30", "17:47", "7:32", "7:20", "2", "1", "1", "2F", time2 - 300000);
        // Database writes run on the io scheduler. With no observeOn, the notification callback
        // also runs on that io thread. With no error consumer given, any failure goes to the
        // RxJavaPlugins global error handler.
        Single single = Single.fromCallable(() -> seedDebugData$lambda$0(db, firstPassText, flightInfo, secondPassText, thirdPassText)).subscribeOn(Schedulers.io());
        Function1 onSeeded = flight -> seedDebugData$lambda$1(nh, (Flight) flight);
        single.subscribe(value -> seedDebugData$lambda$2(onSeeded, value));
    }

    public final void scheduleTestFlight(final Context ctx, final AppDatabase db, final String from, final String to, final String flightNb, final int dayOffset, final boolean scheduleWorker, boolean setExistingFlightInfo) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        Intrinsics.checkNotNullParameter(flightNb, "flightNb");
        if (!BuildConfigFlags.INSTANCE.isDebugBuild()) {
            if (!BuildConfigFlags.INSTANCE.isScreenshotsFlavor()) {
                throw new IllegalStateException("Can only be accessed in Debug or Screenshot");
            }
        }
        FlightInfo flightInfo = null;
        // The flight carries a FlightInfo, again stamped five minutes before now, only when
        // requested; otherwise it is stored without one.
        if (setExistingFlightInfo) {
            long time = new Date().getTime();
            flightInfo = new FlightInfo("On time hopefully", "1:50", "1:40", "12:30", "12:34", "5", "billy", "1", "2F", time - 300000);
        }
        final FlightInfo flightInfo2 = flightInfo;
        // This is fire and forget: the method returns before the rows are written, and no error
        // handler is attached.
        Completable.fromAction(() -> seedTestData$lambda$5(flightNb, db, from, to, flightInfo2, scheduleWorker, ctx, dayOffset)).subscribeOn(Schedulers.io()).subscribe();
    }
}
