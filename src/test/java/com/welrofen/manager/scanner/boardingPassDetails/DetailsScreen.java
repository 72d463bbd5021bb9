package com.welrofen.manager.scanner.boardingPassDetails;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.flights.BoardingPassAndFlights;
import app.flight2.BoardingPass;
import app.jalvovio.BcbpParser;

import com.google.zxing.BarcodeFormat;
import com.welrofen.manager.scanner.AppSingleton;
import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.boardingPassDetails.details.BoardingPassDetailFragment;
import com.welrofen.manager.scanner.database.AppDatabase;
import com.welrofen.manager.scanner.home.HomeActivity;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.joda.time.LocalDate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared steps of the details tests: two passes stored through the app's own parser and
 * addBoardingPass, Home started from the launcher intent, its first pass card clicked, and the
 * details screen started from the intent Home sends.
 */
final class DetailsScreen {
    final AppSingleton app = (AppSingleton) RuntimeEnvironment.getApplication();
    /** Leaves in 3 days from Arlanda to Warsaw, seat 31B. */
    final String first = bcbp("DOE/JOHN", "ABC123", "ARN", "WAW", "LO", "0454", 3, "031B");
    /** Leaves in 6 days from Warsaw to Paris, seat 12A. */
    final String second = bcbp("DOE/JOHN", "XYZ789", "WAW", "CDG", "AF", "1147", 6, "012A");
    ActivityController<HomeActivity> home;
    BpContainerActivity details;

    /** One leg in the IATA BCBP 'M1' layout, leaving `inDays` days from today, no variable field. */
    static String bcbp(String name, String pnr, String from, String to, String carrier, String flight, int inDays, String seat) {
        String dayOfYear = String.format("%03d", LocalDate.now().plusDays(inDays).getDayOfYear());
        return String.format("M1%-20sE%-7s%s%s%-3s%-5s%sY%s0001 100", name, pnr, from, to, carrier, flight, dayOfYear, seat);
    }

    /** The app's database refuses the main thread, which a Robolectric test runs on. */
    static <T> T io(Callable<T> work) {
        return Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Lets the main thread and the background work run until the condition holds, 10 s at most. */
    static void waitFor(String what, BooleanSupplier condition) {
        boolean met = false;
        for (int i = 0; i < 400 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            met = condition.getAsBoolean();
            if (!met) {
                sleep(25);
            }
        }
        assertTrue("waited for " + what, met);
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    AppDatabase db() {
        return app.getNewDb();
    }

    /** Both passes, through the app's parser and its addBoardingPass. */
    DetailsScreen storePasses() {
        for (String text : new String[]{first, second}) {
            BoardingPassAndFlights pass = BcbpParser.INSTANCE.parse(BarcodeFormat.AZTEC, text);
            io(() -> {
                BoardingPass.Companion.addBoardingPass(pass, app, db(), app.getNotifHelper());
                return true;
            });
        }
        return this;
    }

    /** Home from the launcher intent, a click on its first pass card, and the screen it starts. */
    BpContainerActivity openFirstPassFromHome() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        home = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        waitFor("Home's pass cards", () -> !views(home.get().getWindow().getDecorView(), R.id.upcoming_card).isEmpty());
        views(home.get().getWindow().getDecorView(), R.id.upcoming_card).get(0).performClick();
        startDetailsFromHome();
        waitFor("the first page", () -> page(first) != null && !views(page(first).requireView(), R.id.from_airport).isEmpty());
        return details;
    }

    /** Starts the screen from the intent Home sends. */
    BpContainerActivity startDetailsFromHome() {
        Intent[] started = new Intent[1];
        waitFor("Home to start the details", () -> (started[0] = shadowOf(home.get()).getNextStartedActivity()) != null);
        // The details screen covers Home, which Android pauses and stops meanwhile.
        home.pause();
        details = Robolectric.buildActivity(BpContainerActivity.class, started[0]).setup().get();
        home.stop();
        return details;
    }

    /** Home in front again once the details screen has closed. */
    void backToHome() {
        home.restart().resume();
    }

    /** The page fragment of a pass, once the pager has made it. */
    BoardingPassDetailFragment page(String text) {
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BoardingPassDetailFragment && text.equals(fragment.requireArguments().getString("bp_text")) && fragment.getView() != null) {
                return (BoardingPassDetailFragment) fragment;
            }
        }
        return null;
    }

    /** The views with this id under root, in layout order. */
    static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    static View single(View root, int id) {
        List<View> found = views(root, id);
        assertNotNull("no view " + id, found.isEmpty() ? null : found.get(0));
        return found.get(0);
    }
}
