package com.welrofen.manager.scanner.archives;

import com.welrofen.manager.scanner.TestPasses;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.flight2.BoardingPass;
import app.flights.BoardingPassAndFlights;
import app.jalvovio.BcbpParser;

import com.google.zxing.BarcodeFormat;
import com.robinhood.ticker.TickerView;
import com.welrofen.manager.scanner.AppSingleton;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.joda.time.LocalDate;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Passes stored the way the app stores an import, and what a list on screen shows. */
public final class StoredPasses {
    private StoredPasses() {
    }

    public static AppSingleton app() {
        return (AppSingleton) RuntimeEnvironment.getApplication();
    }

    /** One-leg BCBP text: name, PNR, route, carrier, flight 0123 on the given day. */
    public static String bcbp(String name, String pnr, String from, String to, String carrier, LocalDate day) {
        return TestPasses.bcbp(name, pnr, from, to, carrier, "0123", day);
    }

    /** Parses the text, adds it through BoardingPass.Companion.addBoardingPass, archived through the DAO's update. */
    public static void store(String text, boolean archived) {
        AppSingleton app = app();
        BoardingPassAndFlights pass = BcbpParser.INSTANCE.parse(BarcodeFormat.AZTEC, text);
        // The app's database refuses the main thread, which a Robolectric test runs on.
        Completable.fromAction(() -> {
            BoardingPass.Companion.addBoardingPass(pass, app, app.getNewDb(), app.getNotifHelper());
            if (archived) {
                BoardingPass bp = pass.getBoardingPass();
                app.getNewDb().getBoardingPassDao().update(bp.copy(bp.getText(), bp.getFormat(), bp.getFirstName(), bp.getLastName(), true));
            }
        }).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /**
     * Lets Room and Mobius (own threads), Epoxy (its background handler) and the main looper work,
     * the clock moving so animations end, until done holds and the view is still (at most 10 s).
     */
    public static void settle(View view, BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 480, 8000);
            if (done.getAsBoolean() && !(view instanceof RecyclerView && ((RecyclerView) view).isAnimating())) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The views with the given id in the list's item views, in list order. */
    public static List<View> views(RecyclerView list, int id) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), id, out);
        }
        return out;
    }

    /** The texts of every TextView with the given id in the list's item views, in list order. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View view : views(list, id)) {
            out.add(view instanceof TickerView ? ((TickerView) view).getText() : ((TextView) view).getText().toString());
        }
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView && view.getId() != id)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, out);
            }
        }
    }
}
