/*
 * Tests the Room database AppDatabase: storing a boarding pass with two flights, one additional
 * info row and a pass file, then checking the home list, archiving, delete cascades, and migration
 * of a hand-built version-1 file through DatabaseHolder. Each test except the migration one uses
 * the in-memory database built in setUp and closed in tearDown. The migration test writes its own
 * file with raw SQL and opens it the way the app does. storePassWithTwoFlights is the shared
 * fixture, and its insert order matters because flights reference the pass by its text and the
 * extra info references a flight id.
 */
package app.flights;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import app.flight2.AdditionalInfos;
import app.flight2.BoardingPass;
import app.flight2.BoardingPassFile;
import app.flight2.FileOrigin;
import app.flight2.Flight;
import app.inject.DatabaseHolder;

import com.google.zxing.BarcodeFormat;
import com.welrofen.manager.scanner.database.AppDatabase;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subscribers.TestSubscriber;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scan.FileType;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * The barcode text is both the pass's key and each flight's bp_text, so every fixture row
     * links through it.
     */
    private static final String TEXT = "M1DOE/JOHN            EABC123 ARNWAWAF 4319 123Y031B0001 100";
    /**
     * The last argument is the archived flag; false puts the pass on the home list, and the
     * archiving test flips it with copy.
     */
    private static final BoardingPass PASS = new BoardingPass(TEXT, BarcodeFormat.AZTEC, "JOHN", "DOE", false);

    /** The tables the migrations start from: version 2 less `origin`, which 1->2 adds. */
    private static final String[] VERSION_1 = {
            "CREATE TABLE `airline` (`fs` TEXT NOT NULL, `iata` TEXT, `icao` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`fs`))",
            "CREATE TABLE `airport` (`iata` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`name`))",
            "CREATE TABLE `boarding_passes` (`text` TEXT NOT NULL, `format` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `is_archived` INTEGER NOT NULL, PRIMARY KEY(`text`))",
            "CREATE TABLE `flights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bp_text` TEXT NOT NULL, `operating_carrier_PNR_code` TEXT NOT NULL, `from_airport` TEXT NOT NULL, `from_airport_name` TEXT, `to_airport` TEXT NOT NULL, `to_airport_name` TEXT, `operating_carrier_code` TEXT NOT NULL, `operating_carrier_name` TEXT, `flight_number` TEXT NOT NULL, `date_of_flight` INTEGER NOT NULL, `compartment_code` TEXT NOT NULL, `seat_number` TEXT NOT NULL, `check_in_sequence_number` TEXT NOT NULL, `passenger_status` TEXT NOT NULL, `passenger_description` TEXT, `source_check_in` TEXT, `source_boarding_pass_issuance` TEXT, `date_of_boarding_pass_issuance` TEXT, `document_type` TEXT, `airline_designator_boarding_pass_issuer` TEXT, `baggage_tag_license_plate_nb` TEXT, `first_baggage_tag_plate_nb` TEXT, `second_baggage_tag_plate_nb` TEXT, `airline_numeric_code` TEXT, `serial_number` TEXT, `selectee_indicator` TEXT, `international_document_verification` TEXT, `marketing_carrier_designation` TEXT, `frequent_flyer_airline_designator` TEXT, `frequent_flyer_number` TEXT, `id_ad_indicator` TEXT, `free_baggage_allowance` TEXT, `fast_track` TEXT, `airline_use` TEXT, `flight_infos_status` TEXT, `flight_infos_comment` TEXT, `flight_infos_departure_time` INTEGER, `flight_infos_estimated_departure_time` INTEGER, `flight_infos_departure_tz` TEXT, `flight_infos_arrival_time` INTEGER, `flight_infos_estimated_arrival_time` INTEGER, `flight_infos_arrival_tz` TEXT, `flight_infos_departure_terminal` TEXT, `flight_infos_arrival_terminal` TEXT, `flight_infos_departure_gate` TEXT, `flight_infos_arrival_gate` TEXT, `flight_infos_last_refreshed` INTEGER, FOREIGN KEY(`bp_text`) REFERENCES `boarding_passes`(`text`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "CREATE INDEX `index_flights_bp_text` ON `flights` (`bp_text`)",
            "CREATE TABLE `additional_infos` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flight_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `info_source` INTEGER NOT NULL, FOREIGN KEY(`flight_id`) REFERENCES `flights`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "CREATE INDEX `index_additional_infos_flight_id` ON `additional_infos` (`flight_id`)",
    };

    /**
     * Rebuilt for every test, so no rows carry over between tests.
     */
    private AppDatabase db;

    /**
     * allowMainThreadQueries lets the DAO calls run directly on the Robolectric test thread, which
     * the app's own database does not allow.
     */
    @Before
    public void setUp() {
        // DatabaseHolder's build in memory, for the tests where the file does not matter.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        // Closing drops the in-memory database, so the next test starts from empty tables.
        db.close();
    }

    /**
     * Id 0 lets Room assign the autoincrement id; 2020123 follows the year times 1000 plus
     * day-of-year form that BcbpParserTest expects, here 2020 and day 123.
     */
    private static Flight flight(String from, String to) {
        return new Flight(0L, TEXT, "ABC123", from, null, null, to, null, null, "AF", null, "4319", 2020123L, "Y", "31B", "1", "0",
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, FileType.PDF_FILE);
    }

    /**
     * The pass goes in first so the flights' bp_text has a row to reference, then the flights,
     * whose returned ids key the extra info; returns those ids in insertion order.
     */
    private List<Long> storePassWithTwoFlights() {
        db.getBoardingPassDao().insert(PASS);
        // The tests pair ids.get(0) with ARN-WAW, so they rely on insertAll returning ids in list
        // order.
        List<Long> ids = db.getFlightDao().insertAll(Arrays.asList(flight("ARN", "WAW"), flight("WAW", "ARN")));
        // The tests read this PKPASS_BACK row back through findSource4ByFlightIds and
        // countSource4ByFlightIds.
        db.getAdditionalInfoDao().insert(new AdditionalInfos(0L, ids.get(0), "Gate", "B12", FileOrigin.PKPASS_BACK));
        // The file row is keyed by the same pass text, holding three bytes that the first test
        // compares exactly.
        db.getBoardingPassFileDao().save(new BoardingPassFile(0L, TEXT, new byte[]{1, 2, 3}, "pass.pdf"));
        return ids;
    }

    @Test
    public void homeListEmitsThePassWithItsFlightsAndItsExtrasAreStored() {
        List<Long> ids = storePassWithTwoFlights();

        // observeAll(false) lists passes that are not archived; blockingFirst takes only the first
        // emission.
        List<BoardingPassAndFlights> home = (List<BoardingPassAndFlights>) db.getBoardingPassDao().observeAll(false).blockingFirst();
        assertEquals(1, home.size());
        // The expected value reuses the flights read back, so this compares the pass part; the
        // flights are checked below.
        assertEquals(new BoardingPassAndFlights(PASS, home.get(0).getFlights()), home.get(0));
        // Each flight becomes "id:from-to", and comparing sets checks ids and routes without
        // relying on the order of the flights.
        HashSet<String> routes = new HashSet<>();
        for (Flight f : (List<Flight>) home.get(0).getFlights()) {
            routes.add(f.getId() + ":" + f.getFromAirport() + "-" + f.getToAirport());
        }
        assertEquals(new HashSet<>(Arrays.asList(ids.get(0) + ":ARN-WAW", ids.get(1) + ":WAW-ARN")), routes);
        // Found with both flight ids even though only the first flight has an extra row.
        List<AdditionalInfos> backFields = db.getAdditionalInfoDao().findSource4ByFlightIds(ids);
        assertEquals("B12", backFields.get(0).getContent());
        assertArrayEquals(new byte[]{1, 2, 3}, db.getBoardingPassFileDao().findByText(TEXT).getBytes());
    }

    @Test
    public void archivingMovesThePassFromHomeToArchives() {
        storePassWithTwoFlights();
        // The TestSubscriber keeps every emission, so the list before and after archiving can be
        // compared.
        TestSubscriber<List<?>> home = db.getBoardingPassDao().observeAll(false).test();
        home.awaitCount(1);
        assertEquals(1, home.values().get(0).size());

        // Updating the archived flag changes the observed table, so the home query is expected to
        // emit a second, empty list.
        db.getBoardingPassDao().update(PASS.copy(TEXT, BarcodeFormat.AZTEC, "JOHN", "DOE", true));

        home.awaitCount(2);
        assertTrue(home.values().get(1).isEmpty());
        // The same pass now shows up when archived passes are asked for.
        assertEquals(1, ((List<?>) db.getBoardingPassDao().observeAll(true).blockingFirst()).size());
        // Cancelling ends the subscription before tearDown closes the database it observes.
        home.cancel();
    }

    @Test
    public void deletingThePassDeletesItsFlightsExtrasAndFile() {
        List<Long> ids = storePassWithTwoFlights();

        // Only the pass is deleted; the assertions expect its flights, their extras and its file
        // row to go with it.
        db.getBoardingPassDao().delete(PASS);

        assertTrue(db.getFlightDao().findByBoardingPassText(TEXT).isEmpty());
        // The ids are those of flights that existed before the delete, so zero here means their
        // extras were removed too.
        assertEquals(0L, db.getAdditionalInfoDao().countSource4ByFlightIds(ids));
        assertEquals(0L, db.getBoardingPassFileDao().countByText(TEXT));
    }

    /**
     * Builds a version-1 database file by hand and expects DatabaseHolder to migrate it and read
     * back a flight with converted values.
     */
    @Test
    public void version1FileOpensAtVersion10ThroughDatabaseHolder() {
        Application app = RuntimeEnvironment.getApplication();
        // room_db_v2 is the file name the test expects createDatabase to open.
        File file = app.getDatabasePath("room_db_v2");
        // The databases directory may not exist yet in a fresh Robolectric app, and
        // openOrCreateDatabase needs it.
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String sql : VERSION_1) {
            v1.execSQL(sql);
        }
        // Format 0 and archived 0; the text is bound as a parameter because the flight row
        // references it.
        v1.execSQL("INSERT INTO boarding_passes VALUES (?, 0, 'JOHN', 'DOE', 0)", new Object[]{TEXT});
        // Only the NOT NULL columns are filled, plus a status and departure and arrival times of
        // 3600000 and 7200000 milliseconds.
        v1.execSQL("INSERT INTO flights (bp_text, operating_carrier_PNR_code, from_airport, to_airport, operating_carrier_code, flight_number, date_of_flight, compartment_code, seat_number, check_in_sequence_number, passenger_status, flight_infos_status, flight_infos_departure_time, flight_infos_arrival_time) "
                + "VALUES (?, 'ABC123', 'ARN', 'WAW', 'AF', '4319', 20200115, 'Y', '31B', '1', '0', 'Landed', 3600000, 7200000)", new Object[]{TEXT});
        // Setting user_version to 1 makes Room treat the file as version 1 and run every migration
        // from there.
        v1.setVersion(1);
        v1.close();

        // Opened exactly as the app opens it, so the app's own migrations run.
        AppDatabase migrated = DatabaseHolder.INSTANCE.createDatabase(app);
        // The app's database refuses the main thread, which a Robolectric test runs on.
        List<Flight> flights = Single.fromCallable(() -> (List<Flight>) migrated.getFlightDao().findByBoardingPassText(TEXT))
                .subscribeOn(Schedulers.io()).blockingGet();
        migrated.close();

        assertEquals(1, flights.size());
        // The origin column added by the 1 to 2 migration is expected to read back as UNKNOWN for
        // old rows.
        assertEquals(FileType.UNKNOWN, flights.get(0).getOrigin());
        // The migrations are expected to rewrite the stored value 20200115 as 2020001.
        assertEquals(2020001L, flights.get(0).getDateOfFlight());
        // 3600000 and 7200000 milliseconds are one and two hours, expected back as the texts 01:00
        // and 02:00.
        assertEquals("01:00", flights.get(0).getFlightInfos().getDepartureTime());
        assertEquals("02:00", flights.get(0).getFlightInfos().getArrivalTime());
    }
}
