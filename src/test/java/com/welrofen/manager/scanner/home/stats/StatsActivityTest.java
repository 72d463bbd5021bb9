/*
 * Checks that the stats screen builds one card per period from flights stored through
 * StoredPasses, and that a units toggle switches distances between miles and kilometres. The
 * toggle persists its choice. openStats reaches the screen from Home's stats button and waits for
 * the cards to load, and periods() computes which period titles to expect from the seeded flight
 * days. One test checks counts, distances, most-used entries, sharing and the kept unit choice.
 * The other shows that future flights are left out and that rows without data are hidden.
 */
package com.welrofen.manager.scanner.home.stats;

import java.util.Map;
import org.robolectric.util.ReflectionHelpers;
import org.junit.Before;
import androidx.core.content.FileProvider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.flight2.Airline;
import app.flight2.Airport;

import com.welrofen.manager.scanner.AppSingleton;
import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.archives.StoredPasses;
import com.welrofen.manager.scanner.home.HomeActivity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Stats shows one card per period over the completed flights, distances in the unit of the toggle. */
@RunWith(RobolectricTestRunner.class)
public class StatsActivityTest {

    @Before
    public void forgetFileProviderRoots() {
        // FileProvider keeps each authority's roots in a static cache, which outlives the app of
        // an earlier test (another data dir): cleared so the roots are read from this test's app
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }
    /**
     * Read once when the class loads, so the seeded flight days and the titles periods() expects
     * share the same today.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /** Opens Stats from Home's stats button (on the previous flights' header) and lets it load. */
    private static RecyclerView openStats() {
        AppSingleton app = StoredPasses.app();
        // Home is started from the package's launch intent, as a launcher would start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        RecyclerView passes = home.findViewById(R.id.passes_rv);
        // Only the previous flights' header shows its stats button.
        StoredPasses.settle(passes, () -> StoredPasses.views(passes, R.id.stats_btn).stream().anyMatch(View::isShown));
        StoredPasses.views(passes, R.id.stats_btn).stream().filter(View::isShown).findFirst().get().performClick();
        // The click starts StatsActivity, and that same intent is used to build the screen.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(StatsActivity.class.getName(), intent.getComponent().getClassName());
        StatsActivity stats = Robolectric.buildActivity(StatsActivity.class, intent).setup().get();
        RecyclerView list = stats.findViewById(R.id.recycler_view);
        // Cards appear after their data loads, so the list is settled until at least one period
        // title exists.
        StoredPasses.settle(list, () -> !StoredPasses.views(list, R.id.period_title).isEmpty());
        return list;
    }

    /**
     * The period titles the cards must show for flights on these days: this year's only when one
     * departs after the year's start (a flight on 1 January, without times, departs at it).
     */
    private static List<String> periods(LocalDate... days) {
        // All time and Last 30 days are always expected; This year is inserted between them.
        List<String> titles = new ArrayList<>(Arrays.asList("All time", "Last 30 days"));
        for (LocalDate day : days) {
            // Example: if today is day 150 of the year, a flight 3 days ago falls on day 147,
            // which is greater than 1, so This year is added. If today is day 2, all three seeded
            // days fall in the previous year and the title is left out.
            if (day.getYear() == TODAY.getYear() && day.getDayOfYear() > 1) {
                titles.add(1, "This year");
                // One qualifying day is enough, and the loop stops so that the title is added only
                // once.
                break;
            }
        }
        return titles;
    }

    @Test
    public void cardsCountFlightsAndDistancesPerPeriodAndToggleKmMi() {
        AppSingleton app = StoredPasses.app();
        // Airports with coordinates and airlines with names are inserted on the io scheduler,
        // blocking until done; distances and names are looked up from them.
        Completable.fromAction(() -> {
            app.getNewDb().getAirportDao().insertAll(Arrays.asList(
                    new Airport("ARN", "Stockholm Arlanda", 59.6519, 17.9186, "Europe/Stockholm"),
                    new Airport("WAW", "Warsaw Chopin", 52.1657, 20.9671, "Europe/Warsaw"),
                    new Airport("CDG", "Paris Charles de Gaulle", 49.0128, 2.55, "Europe/Paris")));
            app.getNewDb().getAirlineDao().insertAll(Arrays.asList(new Airline("AF", "AFR", "Air France"), new Airline("LO", "LOT", "LOT Polish Airlines")));
        }).subscribeOn(Schedulers.io()).blockingAwait();
        // The three flights are 3, 100 and 200 days old, so only the first one falls within the
        // last 30 days.
        LocalDate[] days = {TODAY.minusDays(3), TODAY.minusDays(100), TODAY.minusDays(200)};
        StoredPasses.store(StoredPasses.bcbp("STAT/ONE", "AAA1111", "ARN", "WAW", "LO", days[0]), false);
        StoredPasses.store(StoredPasses.bcbp("STAT/TWO", "BBB2222", "WAW", "CDG", "AF", days[1]), false);
        // An archived pass's flight counts too.
        StoredPasses.store(StoredPasses.bcbp("STAT/THREE", "CCC3333", "CDG", "WAW", "AF", days[2]), true);

        RecyclerView list = openStats();
        List<String> periods = StoredPasses.texts(list, R.id.period_title);
        assertEquals(periods(days), periods);
        // Card positions depend on whether This year is shown, so the cards are located by title.
        int total = periods.indexOf("All time");
        int month = periods.indexOf("Last 30 days");
        // Great-circle distances: ARN-WAW 853.6 km (530.4 mi), WAW-CDG 1342.5 km twice; 3538.6 km (2198.8 mi) in all.
        // Robolectric's locale is en_US, where miles come first.
        assertEquals("3", StoredPasses.texts(list, R.id.total_flights).get(total));
        assertEquals("1", StoredPasses.texts(list, R.id.total_flights).get(month));
        // All time sums 2198.8 mi, shown abbreviated as 2.2k; the last 30 days hold only ARN-WAW,
        // 530.4 mi.
        assertEquals("2.2k", StoredPasses.texts(list, R.id.distance).get(total));
        assertEquals("530.4", StoredPasses.texts(list, R.id.distance).get(month));
        assertEquals("Distance (mi)", StoredPasses.texts(list, R.id.distance_title).get(total));
        // WAW is counted three times: as ARN-WAW's arrival, WAW-CDG's departure and CDG-WAW's
        // arrival.
        assertEquals("Warsaw Chopin", StoredPasses.texts(list, R.id.most_visited_airport_fullname).get(total));
        assertEquals("3 visits", StoredPasses.texts(list, R.id.most_visited_airport_times).get(total));
        // Over all time AF flew two of the three legs; the last 30 days hold only the LO leg.
        assertEquals("Air France", StoredPasses.texts(list, R.id.most_used_airline).get(total));
        assertEquals("LOT Polish Airlines", StoredPasses.texts(list, R.id.most_used_airline).get(month));
        // The longest leg is WAW-CDG at 1342.5 km, shown as 834.2 mi.
        assertEquals("834.2 mi", StoredPasses.texts(list, R.id.longest_flight).get(total));

        StoredPasses.views(list, R.id.kmButton).get(0).performClick();
        // Every card rebinds with the new unit, so the list is settled until all titles read
        // kilometres.
        StoredPasses.settle(list, () -> StoredPasses.texts(list, R.id.distance_title).equals(Collections.nCopies(periods.size(), "Distance (km)")));
        assertTrue(app.getPrefs().isStatsKm());
        // 3538.6 km is shown as 3.5k and 1342.5 km as 1.3k km; 853.6 km is small enough to be
        // shown in full.
        assertEquals("3.5k", StoredPasses.texts(list, R.id.distance).get(total));
        assertEquals("853.6", StoredPasses.texts(list, R.id.distance).get(month));
        assertEquals("Distance (km)", StoredPasses.texts(list, R.id.distance_title).get(total));
        assertEquals("1.3k km", StoredPasses.texts(list, R.id.longest_flight).get(total));
        assertEquals("853.6 km", StoredPasses.texts(list, R.id.shortest_flight).get(total));

        // Share sends the card as a picture through the chooser.
        StoredPasses.views(list, R.id.share_btn).get(total).performClick();
        // The list's context is the stats screen, whose next started activity is the share
        // chooser.
        Intent chooser = shadowOf((StatsActivity) list.getContext()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared picture's URI ends in a file name under the app's files dir, and that file
        // must hold bytes.
        assertTrue(new File(app.getFilesDir(), picture.getLastPathSegment()).length() > 0);

        // The stored choice is where the screen starts next time.
        RecyclerView again = openStats();
        // A freshly opened screen reads the stored unit preference, so km is checked and the
        // distances are in km again.
        assertTrue(((RadioButton) StoredPasses.views(again, R.id.kmButton).get(0)).isChecked());
        assertEquals("3.5k", StoredPasses.texts(again, R.id.distance).get(total));
    }

    @Test
    public void upcomingFlightsAreLeftOutAndUnknownAirportsAndAirlinesHideTheirRows() {
        // XYZ and ZZ were never inserted, so this past flight has no coordinates and no airline
        // name.
        StoredPasses.store(StoredPasses.bcbp("PAST/ONE", "AAA1111", "ARN", "XYZ", "ZZ", TODAY.minusDays(3)), false);
        // This flight lies five days ahead and must not be counted in any card.
        StoredPasses.store(StoredPasses.bcbp("NEXT/ONE", "BBB2222", "ARN", "WAW", "LO", TODAY.plusDays(5)), false);

        RecyclerView list = openStats();
        List<String> periods = StoredPasses.texts(list, R.id.period_title);
        assertEquals(periods(TODAY.minusDays(3)), periods);
        int total = periods.indexOf("All time");
        assertEquals("1", StoredPasses.texts(list, R.id.total_flights).get(total));
        // Both ends of the past flight count as visited airports, the unknown XYZ included.
        assertEquals("2", StoredPasses.texts(list, R.id.airports_visited).get(total));
        // Without coordinates or names, the distance, longest, shortest, airline and airport rows
        // are hidden, not shown empty.
        for (int id : new int[]{R.id.distance, R.id.distance_title, R.id.longest_flight, R.id.shortest_flight, R.id.most_used_airline, R.id.most_visited_airport_fullname}) {
            assertEquals(View.GONE, StoredPasses.views(list, id).get(total).getVisibility());
        }
    }
}
