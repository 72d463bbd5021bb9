/*
 * Checks the settings screen and the screens it opens by driving their views the way a user would
 * and asserting on the results. The assertions cover stored preferences, started intents, shown
 * dialogs, enqueued background work and the global night mode. Every test opens its screens
 * through the ScreenSteps helpers. The @Before and @After pair clears AppCompat's static registry
 * of open screens, so one test's night-mode change cannot recreate screens that earlier tests left
 * behind.
 */
package com.welrofen.manager.scanner.home.settings;

import static com.welrofen.manager.scanner.home.settings.ScreenSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.google.android.ump.UserMessagingPlatform;
import com.google.zxing.BarcodeFormat;
import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.home.settings.debug.DebugActivity;
import com.welrofen.manager.scanner.home.settings.faq.FaqActivity;
import com.welrofen.manager.scanner.onboarding.OnboardingActivity;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

import app.billing.BillingManager;
import app.flight2.BoardingPass;
import app.flight2.Flight;
import app.support.AppPreferences;
import app.support.BuildConfigFlags;
import app.support.RemoteConfig;

/**
 * Settings and the screens it leads to, each reached the way the app gets there: Home's
 * menu opens Settings; Settings' menu opens FAQ and its debug button Debug; Debug opens Onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    // Robolectric never destroys the screens earlier tests of this JVM left open, and AppCompat would
    // recreate them all on a night-mode change: each test here starts and ends with none registered,
    // and ends in the day mode the next app start sets.
    @Before
    public void forgetOpenScreens() throws Exception {
        // The registry is a private static field, so it is made accessible and read with a null
        // receiver; if AppCompat renamed it, getDeclaredField would throw NoSuchFieldException and
        // every test here would fail in setup.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void backToDayMode() throws Exception {
        // Clearing has to come before the mode change; otherwise setDefaultNightMode would
        // recreate the screens this test opened.
        forgetOpenScreens();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void settingsAreStoredAndTakeEffect() throws Exception {
        SettingsActivity settings = settings();
        AppPreferences prefs = settings.getPrefs();
        // release build: no debug entry; the stand-in UMP reports no privacy options to offer
        assertEquals(View.GONE, settings.findViewById(R.id.action_button_five).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.action_button).getVisibility());

        // One click on each row is expected to leave extensive infos on, orientation unlocked and
        // PDF417 as the stored barcode type.
        click(settings, R.id.layout_three);
        click(settings, R.id.layout_four);
        click(settings, R.id.pdf417_btn);
        assertTrue(prefs.isExtensiveInfos());
        assertFalse(prefs.isOrientationLocked());
        assertEquals(BarcodeFormat.PDF_417, prefs.getBarcodeType());

        // do-not-disturb needs notification policy access: refused first, stored once granted
        click(settings, R.id.layout_two);
        assertFalse(prefs.isEnableDnd());
        // Access is granted through Robolectric's shadow of the system NotificationManager, which
        // the screen checks before it stores the switch.
        shadowOf(settings.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        click(settings, R.id.layout_two);
        assertTrue(prefs.isEnableDnd());

        // Turning old-flight removal on also enqueues unique work named remove_old_flights,
        // checked by its state.
        click(settings, R.id.layout_seven);
        assertTrue(prefs.isRemoveOldFlights());
        assertEquals(WorkInfo.State.ENQUEUED, uniqueWork(settings, "remove_old_flights").get(0).getState());

        // This precondition holds because the previous test's @After, or the first app start,
        // leaves day mode; the click then switches the global default to night.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        click(settings, R.id.layout_five);
        assertTrue(prefs.isUseNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void notificationHoursRescheduleStoredFlights() throws Exception {
        SettingsActivity settings = settings();
        // A flight dated tomorrow lies ahead, so changing the notification hours has something to
        // reschedule.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // The boarding pass is inserted before the flight that carries the same pass text, and the
        // flight insert returns the new row id.
        long flightId = offMain(() -> {
            settings.getAppDatabase().getBoardingPassDao().insert(new BoardingPass("M1PASS", BarcodeFormat.AZTEC, "Ada", "Lovelace", false));
            // The date is packed as year * 1000 + day of year, so day 40 of year Y is stored as
            // Y*1000 + 40.
            return (Long) settings.getAppDatabase().getFlightDao().insertAll(List.of(new Flight(0L, "M1PASS", "PNR123", "ARN", null, null, "CDG", null, null,
                    "AF", null, "1262", tomorrow.getYear() * 1000L + tomorrow.getDayOfYear(), "Y", "12A", "0001", "1", null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0x60, null))).get(0);
        });

        // Opens the list dialog of hour choices; item 5 is picked, then the positive button
        // confirms.
        click(settings, R.id.layout_six);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = DialogListExtKt.getRecyclerView(dialog);
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();

        // The preference stores the picked index (5), not an hour count.
        assertEquals(5, settings.getPrefs().getNotifHoursBeforeFlight());
        // The row's summary shows the label at that same index of the string array.
        String label = settings.getResources().getStringArray(R.array.notif_hours_before_flight)[5];
        assertEquals(label, ((TextView) settings.findViewById(R.id.text_eight)).getText().toString());
        // Rescheduling runs asynchronously, so the test waits until unique work named after the
        // flight id exists before it checks that work's state.
        waitUntil(() -> !uniqueWork(settings, String.valueOf(flightId)).isEmpty());
        assertEquals(WorkInfo.State.ENQUEUED, uniqueWork(settings, String.valueOf(flightId)).get(0).getState());
    }

    @Test
    public void linksDialogsAndFaq() throws Exception {
        SettingsActivity settings = settings();
        // menu returns the intent the screen started for that menu item.
        Intent feedback = menu(settings, R.id.feedback);
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        assertEquals(RemoteConfig.INSTANCE.getFeedbackFormLink(), feedback.getDataString());
        // Rating opens the store page for this package and marks the app as rated in the
        // preferences.
        assertEquals("market://details?id=" + settings.getPackageName(), menu(settings, R.id.rate).getDataString());
        assertTrue(settings.getPrefs().hasRatedApp());
        assertEquals(Intent.ACTION_CHOOSER, menu(settings, R.id.share).getAction());
        click(settings, R.id.chip_two);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());

        // FAQ is opened from the intent that Settings' menu started.
        FaqActivity faq = open(menu(settings, R.id.faq), FaqActivity.class);
        RecyclerView list = faq.findViewById(R.id.faq_rv);
        // There are five rows: the four questions checked below, then a last row at position 4
        // that holds the feedback button.
        assertEquals(5, list.getAdapter().getItemCount());
        int[] questions = {R.string.faq_question_1, R.string.faq_question_2, R.string.faq_question_3, R.string.faq_question_4};
        for (int i = 0; i < questions.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(faq.getString(questions[i]), ((TextView) row.findViewById(R.id.question)).getText().toString());
            assertFalse(((TextView) row.findViewById(R.id.answer)).getText().toString().isEmpty());
        }
        // Position 4 may not be laid out yet, so the list scrolls there and the looper idles until
        // the row is bound before feedback_btn is clicked.
        list.scrollToPosition(4);
        ShadowLooper.idleMainLooper();
        Intent contact = click(faq, R.id.feedback_btn);
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertEquals(RemoteConfig.INSTANCE.getFeedbackFormLink(), contact.getDataString());
    }

    @Test
    public void removeAdsPurchaseEndsUnpaid() throws Exception {
        // The manifest's androidx.startup provider, which Robolectric does not install: it starts
        // ProcessLifecycleOwner, whose onStart connects the billing client and restores purchases.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.welrofen.manager.scanner.androidx-startup");
        // Settings is created only after the startup provider is set up, so the billing client is
        // already connecting when the screen starts.
        SettingsActivity settings = settings();
        BillingManager billing = settings.getRxBillingClient();
        View removeAds = settings.findViewById(R.id.action_button_four);
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        removeAds.performClick();

        // the real Play Billing client answers BILLING_UNAVAILABLE to every connection attempt
        waitUntil(() -> BillingManager.getConnectionDisposable(billing).isDisposed());
        // A failed purchase leaves no trace: not connected, ads not removed, no stored token, the
        // button still shown and no success text on screen.
        assertEquals(Boolean.FALSE, BillingManager.getConnectedSubject(billing).getValue());
        assertFalse(settings.getPrefs().getHasAdsRemoved());
        assertNull(settings.getPrefs().getAdsPurchaseToken());
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        assertFalse(shows(settings.getWindow().getDecorView(), settings.getString(R.string.purchase_success)));
    }

    /** The Debug screen and the seeder serve debug builds only: this test runs as one. */
    @Implements(BuildConfigFlags.class)
    public static class DebugBuild {
        /**
         * While a test lists this shadow, every BuildConfigFlags instance answers true to
         * isDebugBuild.
         */
        @Implementation
        protected boolean isDebugBuild() {
            return true;
        }
    }

    /**
     * The shadow applies to this test only; app.support is instrumented because Robolectric can
     * shadow only classes in instrumented packages.
     */
    @Test
    @Config(shadows = DebugBuild.class, instrumentedPackages = "app.support")
    public void debugSeedsPassOntoHomeAndOpensOnboarding() throws Exception {
        // Home is kept open so that its pass list can later be checked for the flight the debug
        // screen inserts.
        Activity home = home();
        SettingsActivity settings = open(menu(home, R.id.menu_settings), SettingsActivity.class);
        // In a debug build the fifth action button is visible, whereas the release test above
        // found it GONE, and it opens the debug screen.
        DebugActivity debug = open(click(settings, R.id.action_button_five), DebugActivity.class);

        ((TextView) debug.findViewById(R.id.trip_title_input)).setText("ATH");
        ((TextView) debug.findViewById(R.id.debug_content_input)).setText("ARN");
        ((TextView) debug.findViewById(R.id.flight_nb_input)).setText("SK 1834");
        ((TextView) debug.findViewById(R.id.flight_days_input)).setText("1");
        click(debug, R.id.insert_flight_btn);
        // The insert reaches Home asynchronously, so the test waits until Home's window shows both
        // typed values.
        waitUntil(() -> shows(home.getWindow().getDecorView(), "ATH") && shows(home.getWindow().getDecorView(), "ARN"));

        // Consent allows ads before the reset and no longer allows them after the reset button.
        assertTrue(UserMessagingPlatform.getConsentInformation(debug).canRequestAds());
        click(debug, R.id.reset_consent_btn);
        assertFalse(UserMessagingPlatform.getConsentInformation(debug).canRequestAds());

        // Onboarding has three pages; finish_btn moves to the next page and, on the last page,
        // stores the seen flag and finishes the screen.
        OnboardingActivity onboarding = open(click(debug, R.id.replay_onboarding_btn), OnboardingActivity.class);
        ViewPager pager = onboarding.findViewById(R.id.welcome_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The first two clicks only advance the pager (0→1, 1→2) without finishing or storing
        // anything; the third click, on page 2, completes onboarding.
        for (int page = 1; page < 3; page++) {
            click(onboarding, R.id.finish_btn);
            assertEquals(page, pager.getCurrentItem());
            assertFalse(onboarding.isFinishing() || onboarding.getPrefs().hasSeenOnboarding());
        }
        click(onboarding, R.id.finish_btn);
        assertTrue(onboarding.getPrefs().hasSeenOnboarding());
        assertTrue(onboarding.isFinishing());
    }
}
