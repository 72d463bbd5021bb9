package com.welrofen.manager.scanner;

import app.flight2.BoardingPass;
import app.flights.BoardingPassAndFlights;
import app.jalvovio.BcbpParser;

import com.google.zxing.BarcodeFormat;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.joda.time.LocalDate;

/**
 * Shared test setup: one-leg BCBP texts, stored as the app stores an imported pass.
 */
public final class TestPasses {
    private TestPasses() {
    }

    /**
     * A one-leg BCBP 'M1' text: the 23 mandatory characters, the leg's 37 (the date as its day of
     * the year) and an empty variable field.
     */
    public static String bcbp(String name, String pnr, String from, String to, String carrier, String flight, LocalDate date) {
        return String.format("M1%-20sE%-7s%s%s%-3s%-5s%03dY031B0001 100", name, pnr, from, to, carrier, flight, date.getDayOfYear());
    }

    /**
     * Parses the text and stores it through BoardingPass.Companion.addBoardingPass with the app's
     * own database and notification helper, off the main thread as the app's database requires.
     */
    public static BoardingPassAndFlights store(AppSingleton app, String text) {
        BoardingPassAndFlights pass = BcbpParser.INSTANCE.parse(BarcodeFormat.PDF_417, text);
        Completable.fromAction(() -> BoardingPass.Companion.addBoardingPass(pass, app, app.getNewDb(), app.getNotifHelper()))
                .subscribeOn(Schedulers.io()).blockingAwait();
        return pass;
    }
}
