/*
 * Debug settings screen with buttons that open onboarding, reset tooltip state, reset the ad
 * consent form and insert a test flight built from four text fields. The base class injects fields
 * during super.onCreate, so prefs, adsManager and appDb are set before the click handlers here
 * read them. The four fields feed one combined validity stream that enables or disables the insert
 * button. onCreate stores that subscription in a field, and onDestroy disposes it.
 */
package com.welrofen.manager.scanner.home.settings.debug;

import app.support.AppPreferences;
import app.support.TestDataSeeder;

import app.ads.AdsManager;

import android.content.Intent;
import android.os.Bundle;

import kotlin.text.StringsKt;

import app.binding.FormBinding;

import com.welrofen.manager.scanner.database.AppDatabase;
import com.welrofen.manager.scanner.onboarding.OnboardingActivity;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import com.jakewharton.rxbinding4.widget.RxTextView;

import java.util.concurrent.TimeUnit;

public final class DebugActivity extends DebugBaseActivity {
    public AppPreferences prefs;
    private FormBinding binding;
    /**
     * Holds the validity subscription made at the end of onCreate; stays null if onCreate never
     * reaches it, hence the null check in onDestroy.
     */
    private Disposable disposable;
    public AdsManager adsManager;
    public AppDatabase appDb;

    /**
     * Title and content must be exactly three characters, the flight number five to eight
     * characters inclusive, and the offset any text Kotlin parses as an Int (signs allowed).
     * Example: "ABC", "XYZ", "AB123", "-2" passes; "AB12" fails on length.
     */
    private final boolean validateInputs(String title, String content, String flightNumber, String daysOffset) {
        if (title.length() != 3) return false;
        if (content.length() != 3) return false;
        if (flightNumber.length() > 8 || flightNumber.length() < 5) return false;
        return StringsKt.toIntOrNull(daysOffset) != null;
    }

    public final AdsManager getAdsManager() {
        return adsManager;
    }

    public final AppDatabase getAppDb() {
        return appDb;
    }

    public final AppPreferences getPrefs() {
        return prefs;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationOnClickListener(v -> finish());

        binding.secondButton.setOnClickListener(v -> {
            startActivity(new Intent(this, OnboardingActivity.class));
        });

        // Only the "flight_number" tooltip key and the barcode seen count are reset here; other
        // tooltip keys are left as they are.
        binding.fourthButton.setOnClickListener(v -> {
            // Reset tooltips so they show again
            getPrefs().setTooltipSeen("flight_number", false);
            getPrefs().clearBarcodeSeenCount();
            Snackbar.make(binding.container, "Tooltips reset", Snackbar.LENGTH_SHORT).show();
        });

        binding.thirdButton.setOnClickListener(v -> {
            // Reset consent form so it shows again
            getAdsManager().resetConsent();
            Snackbar.make(binding.container, "Consent form reset", Snackbar.LENGTH_SHORT).show();
        });
        // The click handler does not call validateInputs, so it only guards the offset parse; the
        // other three values go to the seeder as typed.
        binding.button.setOnClickListener(v -> {
            String title = String.valueOf(binding.thirdInput.getText());
            String content = String.valueOf(binding.fourthInput.getText());
            String flightNb = String.valueOf(binding.secondInput.getText());
            String daysOffset = String.valueOf(binding.firstInput.getText());
            Integer offsetDays = StringsKt.toIntOrNull(daysOffset);
            // An offset that does not parse, such as "" or "1.5", ends the click without inserting
            // anything and without showing a snackbar.
            if (offsetDays == null) return;
            // Mask 192 leaves the two trailing flags at their default values
            TestDataSeeder.seedTestData$default(TestDataSeeder.INSTANCE, this, getAppDb(), title, content, flightNb,
                    offsetDays, false, false, 192, null);
            Snackbar.make(binding.container, "Flight inserted", Snackbar.LENGTH_SHORT).show();
        });

        // textChanges emits the field's current text on subscribe, so combineLatest emits once
        // right away with the starting values.
        Observable<String> titles = RxTextView.textChanges(binding.thirdInput).map(CharSequence::toString);
        Observable<String> contents = RxTextView.textChanges(binding.fourthInput).map(CharSequence::toString);
        Observable<String> flights = RxTextView.textChanges(binding.secondInput).map(CharSequence::toString);
        Observable<String> days = RxTextView.textChanges(binding.firstInput).map(CharSequence::toString);

        Observable<Boolean> validity = Observable.combineLatest(
                titles, contents, flights, days,
                (title, content, flightNb, daysOffset) -> validateInputs(title, content, flightNb, daysOffset)
        );
        // Debounce keeps only the last value of a burst within 100 ms. It delivers off the main
        // thread, so observeOn must come before the button is touched. skip(1) drops the first
        // distinct value, leaving the button's starting enabled state in place until validity
        // actually changes from it. Example: empty fields give false, which is dropped; typing
        // until valid emits true and enables the button.
        disposable = validity
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged().skip(1)
                .subscribe(ok -> binding.button.setEnabled(ok));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Disposing ends the text-change subscriptions, which hold the views and, through the
        // lambdas, this activity.
        if (disposable != null) disposable.dispose();
    }

}
