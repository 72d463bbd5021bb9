/*
 * Runs the app's settings screen. onCreate inflates the binding, sets each switch, label and
 * toggle from AppPreferences, and attaches click handlers. Most handlers log an analytics event,
 * flip or store a preference, then set the matching switch to the new value by hand.
 * updateAdsAndProUi decides which ads and billing buttons appear and what they do; it runs on
 * create and again after a purchase succeeds or a product is consumed. Purchase and consume
 * subscriptions are collected in disposables, which onDestroy disposes. Any method that touches
 * views needs binding, so it must run after onCreate has assigned it.
 */
package com.welrofen.manager.scanner.home.settings;

import app.ads.AdsManager;

import app.inject.AnalyticsEvents;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ShareCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import app.billing.BillingManager;

import com.welrofen.manager.scanner.database.AppDatabase;
import com.welrofen.manager.scanner.home.settings.debug.DebugActivity;
import com.welrofen.manager.scanner.home.settings.faq.FaqActivity;
import com.welrofen.manager.scanner.jobs.GetFlightInfosWorker;
import com.welrofen.manager.scanner.jobs.RemoveOldFlightsWorker;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.BarcodeFormat;

import app.binding.SettingsBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

import app.flights.BoardingPassAndFlights;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import notifications.NotificationHelper;

import org.reactivestreams.Publisher;

import permissions.PolicyAccess;

import support.SupportSheetImpl;

import ui.SupportSheet;

import app.support.AppPreferences;
import app.support.BuildChecks;
import app.support.BuildConfigFlags;
import app.support.RemoteConfig;
import com.welrofen.manager.scanner.R;

/**
 * Each dependency field below must be assigned before it is used, because its getter throws an
 * UninitializedPropertyAccessException while the field is null.
 */
public final class SettingsActivity extends SettingsActivityBase {

    public static final Companion Companion = new Companion(null);
    /**
     * These six fields are public so they can be set from outside. Each one has a checked getter
     * further down, and handlers read the fields only through those getters.
     */
    public NotificationHelper notifHelper;
    public AppPreferences prefs;
    public FirebaseAnalytics tracker;
    public AppDatabase appDatabase;
    public AdsManager adsManager;
    public BillingManager rxBillingClient;
    /**
     * Stays null until onCreate inflates the layout. Every read re-checks it and throws rather
     * than returning null, so no view access may happen before onCreate.
     */
    private SettingsBinding binding;
    /**
     * Holds the billing subscriptions so onDestroy can cancel them together. Under RxJava rules,
     * anything added after dispose() is disposed at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The link comes from RemoteConfig, so the page that opens depends on the remotely fetched
     * value.
     */
    private final void sendFeedback() {
        AnalyticsEvents.logEvent(getTracker(), "give_feedback");
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(RemoteConfig.INSTANCE.getFeedbackFormLink())));
    }

    /**
     * Maps a purchase outcome to a snackbar. Success also refreshes the ads and billing buttons.
     * Any other PurchaseResult subtype throws NoWhenBranchMatchedException, so a new subtype needs
     * a branch here.
     */
    private final void showPurchaseResult(BillingManager.PurchaseResult result) {
        if (result instanceof BillingManager.PurchaseResult.Success) {
            SettingsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            // Duration 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(binding.coordinatorLayout, getString(R.string.purchase_success), 0).show();
            // Re-reads getHasAdsRemoved, so the action button switches to its "removed" state only
            // if that flag is already set.
            updateAdsAndProUi();
            return;
        }
        if (!(result instanceof BillingManager.PurchaseResult.Error)) {
            throw new NoWhenBranchMatchedException();
        }
        SettingsBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        CoordinatorLayout coordinatorLayout = binding2.coordinatorLayout;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String string = getString(R.string.purchase_error);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // purchase_error takes one format argument, the error's message, formatted with the
        // default locale. For example, "Purchase failed: %s" with the message "canceled" gives
        // "Purchase failed: canceled".
        String format = String.format(string, Arrays.copyOf(new Object[]{((BillingManager.PurchaseResult.Error) result).getMessage()}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        Snackbar.make(coordinatorLayout, format, 0).show();
    }

    /**
     * Starts the purchase flow for the remove-ads SKU that RemoteConfig supplies, despite the
     * method name. Results are delivered on the main thread because showPurchaseResult touches
     * views. A stream error is wrapped as a PurchaseResult.Error, so the user sees a snackbar in
     * both cases.
     */
    private final void queryPurchases() {
        Observable observeOn = getRxBillingClient().purchaseProduct(this, RemoteConfig.INSTANCE.getRemoveAdsSku()).observeOn(AndroidSchedulers.mainThread());
        final Function1 function1 = new Function1<Object, Object>() {
            @Override
            public Object invoke(Object p1) {
                return invoke((BillingManager.PurchaseResult) p1);
            }

            public final Unit invoke(BillingManager.PurchaseResult it) {
                SettingsActivity settingsActivity = SettingsActivity.this;
                // A null result would throw here before showPurchaseResult runs.
                Intrinsics.checkNotNull(it);
                settingsActivity.showPurchaseResult(it);
                return Unit.INSTANCE;
            }
        };
        Consumer consumer = obj -> SettingsActivity.invokeOnResult(function1, obj);
        final Function1 function12 = new Function1<Object, Object>() {
            @Override
            public Object invoke(Object p1) {
                return invoke((Throwable) p1);
            }

            public final Unit invoke(Throwable err) {
                Timber.e(err);
                // toString() gives the exception class name plus its message, and that text ends
                // up in the user-facing snackbar.
                BillingManager.PurchaseResult.Error error = new BillingManager.PurchaseResult.Error(err.toString());
                SettingsActivity.this.showPurchaseResult(error);
                return Unit.INSTANCE;
            }
        };
        // The subscription is added to disposables, so leaving the screen cancels any purchase
        // still pending.
        this.disposables.add(observeOn.subscribe(consumer, obj -> SettingsActivity.invokeOnError(function12, obj)));
    }

    /**
     * Bridges an RxJava Consumer to a Function1 by calling it with the emitted item. invokeOnError
     * below does the same for errors.
     */
    private static final void invokeOnResult(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void invokeOnError(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * The toolbar's navigation icon simply closes the screen.
     */
    private static final void onNavigationClicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.finish();
    }

    /**
     * Shows a single-choice list built from string array 2130903040, the same array onCreate uses
     * for the label, with the stored index preselected. The true argument is the library's
     * waitForPositiveButton flag, so the choice is delivered when the positive button is pressed.
     * lifecycleOwner ties the dialog to this activity so it is dismissed on destroy.
     */
    private static final void onNotifTimeClicked(SettingsActivity settingsActivity, View view) {
        AnalyticsEvents.logEvent(settingsActivity.getTracker(), "notif_time_before_flight_clicked");
        LifecycleExtKt.lifecycleOwner(DialogSingleChoiceExtKt.listItemsSingleChoice(new MaterialDialog(settingsActivity, ModalDialog.INSTANCE), 2130903040, null, null,
                settingsActivity.getPrefs().getNotifHoursBeforeFlight(), true, -1, -1,
                (dialog, which, text) -> onNotifHoursSelected(settingsActivity, (MaterialDialog) dialog, (Integer) which,
                        (CharSequence) text)), settingsActivity).positiveButton(null, null,
                dialog -> onNotifDialogButtonClicked((MaterialDialog) dialog)).show();
    }

    /**
     * Stores the list index, not an hour count. For example, picking the third entry saves 2, and
     * onCreate later shows stringArray[2]. The label is updated straight from the chosen text.
     * Then every stored boarding pass is rescheduled in the background so its jobs and
     * notifications follow the new setting.
     */
    private static final Unit onNotifHoursSelected(SettingsActivity activity, MaterialDialog dialog, int which, CharSequence text) {
        Intrinsics.checkNotNullParameter(dialog, "<unused var>");
        Intrinsics.checkNotNullParameter(text, "text");
        activity.getPrefs().setNotifHoursBeforeFlight(which);
        SettingsBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.textEight.setText(text);
        // take(1) turns the database observation into a one-shot snapshot, so later database
        // changes don't reschedule again. subscribeOn(io) keeps both the query and the
        // rescheduling off the main thread.
        Flowable flights = activity.getAppDatabase().getBoardingPassDao().observeLatest().take(1L).subscribeOn(Schedulers.io());
        Function1 toFlowable = list -> listToFlowable((List) list);
        // Flattens the single list into one emission per boarding pass. An empty list emits
        // nothing, so nothing is rescheduled.
        Flowable flatMap = flights.flatMap(obj -> mapToPublisher(toFlowable, obj));
        // Reschedule the notifications and updates of every stored flight
        Function1 reschedule = flight -> rescheduleFlight(activity, (BoardingPassAndFlights) flight);
        // All the real work happens in this side effect. The subscriber below only drains the
        // stream.
        Flowable doOnNext = flatMap.doOnNext(obj -> invokeOnNext(reschedule, obj));
        Function1 ignore = flight -> ignoreFlight((BoardingPassAndFlights) flight);
        Consumer consumer = obj -> invokeOnSuccess(ignore, obj);
        Function1 onError = e -> ignoreError((Throwable) e);
        // The subscription is not added to disposables, and errors are dropped. An error ends the
        // stream, so flights after the failing one keep their old schedule and nothing is shown to
        // the user.
        doOnNext.subscribe(consumer, obj -> invokeOnFailure(onError, obj));
        return Unit.INSTANCE;
    }

    /**
     * Adapts a Function1 for flatMap by invoking it and casting the result to a Publisher.
     */
    private static final Publisher mapToPublisher(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Publisher) function1.invoke(p0);
    }

    /**
     * Emits the list's elements in order and then completes.
     */
    private static final Publisher listToFlowable(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Flowable.fromIterable((Iterable) it);
    }

    /**
     * Runs on the io thread for each flight. Its existing jobs are cancelled before notifyFlights
     * and scheduleAll run, so the new schedule starts from a cleared state for that flight.
     */
    private static final Unit rescheduleFlight(SettingsActivity activity, BoardingPassAndFlights flight) {
        GetFlightInfosWorker.Companion companion = GetFlightInfosWorker.Companion;
        Intrinsics.checkNotNull(flight);
        companion.cancelAll(activity, flight);
        activity.getNotifHelper().notifyFlights(flight);
        companion.scheduleAll(activity, flight);
        return Unit.INSTANCE;
    }

    /**
     * Bridges doOnNext's callback to a Function1. The two adapters below do the same for the
     * subscriber's success and error callbacks.
     */
    private static final void invokeOnNext(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Does nothing on purpose, because each item is already handled in doOnNext.
     */
    private static final Unit ignoreFlight(BoardingPassAndFlights flight) {
        return Unit.INSTANCE;
    }

    private static final void invokeOnSuccess(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Does nothing with the error.
     */
    private static final Unit ignoreError(Throwable e) {
        return Unit.INSTANCE;
    }

    private static final void invokeOnFailure(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Does nothing extra; the dialog closes through the library's default dismissal.
     */
    private static final Unit onNotifDialogButtonClicked(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Toggles automatic removal of old flights. Turning it on enqueues RemoveOldFlightsWorker
     * right away and confirms with a snackbar. Turning it off only clears the flag; no work is
     * cancelled in this method.
     */
    private static final void onRemoveOldFlightsClicked(SettingsActivity activity, View view) {
        AnalyticsEvents.logEvent(activity.getTracker(), "remove_old_flight_clicked");
        boolean isRemoveOldFlights = activity.getPrefs().isRemoveOldFlights();
        if (!isRemoveOldFlights) {
            RemoveOldFlightsWorker.Companion.enqueue(activity);
            SettingsBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            Snackbar.make(binding.coordinatorLayout, activity.getString(R.string.old_flights_removal_on), 0).show();
        }
        // Writes the negated value after the enqueue. The enqueue decision uses the value read
        // before the toggle.
        activity.getPrefs().setRemoveOldFlights(!isRemoveOldFlights);
        SettingsBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.switchFive.setChecked(!isRemoveOldFlights);
    }

    /**
     * MaterialButtonToggleGroup calls this for the button being unchecked as well as the one being
     * checked, so only isChecked events act. An id outside the three known buttons leaves the
     * stored barcode type unchanged.
     */
    private static final void onBarcodeTypeChecked(SettingsActivity settingsActivity, MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
        if (isChecked) {
            AnalyticsEvents.logEvent(settingsActivity.getTracker(), "barcode_type_changed");
            // Button ids: 2131296379 Aztec, 2131296869 PDF417, 2131296894 QR
            if (checkedId != 2131296379) {
                if (checkedId == 2131296869) {
                    settingsActivity.getPrefs().setBarcodeType(BarcodeFormat.PDF_417);
                    return;
                }
                if (checkedId == 2131296894) {
                    settingsActivity.getPrefs().setBarcodeType(BarcodeFormat.QR_CODE);
                    return;
                }
            } else {
                settingsActivity.getPrefs().setBarcodeType(BarcodeFormat.AZTEC);
            }
        }
    }

    /**
     * Only stores the flag and updates the switch. Nothing in this class applies the orientation
     * itself.
     */
    private static final void onLockOrientationClicked(SettingsActivity activity, View view) {
        AnalyticsEvents.logEvent(activity.getTracker(), "lock_orientation_clicked");
        boolean isOrientationLocked = activity.getPrefs().isOrientationLocked();
        activity.getPrefs().setOrientation(!isOrientationLocked);
        SettingsBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.switchThree.setChecked(!isOrientationLocked);
    }

    /**
     * Turning DND off is always allowed. Turning it on needs notification-policy access. For
     * example, with the flag false and access not granted, only a snackbar with an Allow action
     * appears, and both the flag and the switch stay false.
     */
    private static final void onEnableDndClicked(SettingsActivity activity, View view) {
        AnalyticsEvents.logEvent(activity.getTracker(), "enable_dnd_clicked");
        boolean isEnableDnd = activity.getPrefs().isEnableDnd();
        if (isEnableDnd || PolicyAccess.isPolicyAccessGranted(activity)) {
            activity.getPrefs().setEnableDnd(!isEnableDnd);
            SettingsBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.switchOne.setChecked(!isEnableDnd);
            return;
        }
        SettingsBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // enable_dnd_access is formatted with the app name. The Allow action opens the system
        // access page, and the user must then tap the row again.
        Snackbar.make(binding2.coordinatorLayout, activity.getString(R.string.enable_dnd_access, new Object[]{activity.getString(R.string.app_name)}), 0).setAction(R.string.allow, new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                SettingsActivity.openNotificationPolicySettings(activity, view2);
            }
        }).show();
    }

    /**
     * startActivity throws ActivityNotFoundException when nothing handles this settings action, so
     * the failure is logged instead of crashing.
     */
    private static final void openNotificationPolicySettings(SettingsActivity activity, View view) {
        try {
            activity.startActivity(new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Writes the new flag first, so getThemeMode is read after the change. The mode is applied
     * globally, then recreate() rebuilds this screen with the new theme.
     */
    private static final void onNightModeClicked(SettingsActivity activity, View view) {
        AnalyticsEvents.logEvent(activity.getTracker(), "night_mode_clicked");
        boolean isUseNightMode = activity.getPrefs().isUseNightMode();
        activity.getPrefs().setUseNightMode(!isUseNightMode);
        AppCompatDelegate.setDefaultNightMode(activity.getPrefs().getThemeMode());
        // recreate() only schedules the restart, so the lines below still update this instance.
        // The new instance reads the switch state from prefs in its own onCreate.
        activity.recreate();
        SettingsBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.switchFour.setChecked(!isUseNightMode);
    }

    /**
     * Only stores the flag and mirrors it on the switch.
     */
    private static final void onExtensiveInfosClicked(SettingsActivity activity, View view) {
        AnalyticsEvents.logEvent(activity.getTracker(), "extensive_infos_clicked");
        boolean isExtensiveInfos = activity.getPrefs().isExtensiveInfos();
        activity.getPrefs().setExtensiveInfos(!isExtensiveInfos);
        SettingsBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.switchTwo.setChecked(!isExtensiveInfos);
    }

    private static final void onBackupClicked(SettingsActivity settingsActivity, View view) {
        // Both targets are explicit package and class names with no resolver check. Failure is
        // detected only by the exception that tryStartComponent catches, and if both fail nothing
        // is shown.
        ComponentName componentName = new ComponentName("com.android.settings", "com.android.settings.backup.UserBackupSettingsActivity");
        ComponentName componentName2 = new ComponentName("com.google.android.gms", "com.google.android.gms.backup.component.BackupSettingsActivity");
        // Falls back to the Google backup settings when the system screen can't be opened
        if (settingsActivity.tryStartComponent(componentName)) {
            return;
        }
        settingsActivity.tryStartComponent(componentName2);
    }

    /**
     * Shows a read-only explanation dialog about backups.
     */
    private static final void onChipTwoClicked(SettingsActivity settingsActivity, View view) {
        LifecycleExtKt.lifecycleOwner(new MaterialDialog(settingsActivity, ModalDialog.INSTANCE), settingsActivity).title(R.string.pref_backup_info_title, null)
                .message(R.string.pref_backup_info_message, null, null).positiveButton(null, null, dialog -> onInfoDialogButtonClicked((MaterialDialog) dialog)).show();
    }

    private static final Unit onInfoDialogButtonClicked(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Opens the ads manager's privacy options form. The button only shows when
     * isPrivacyOptionsRequired is true.
     */
    private static final void onAdPrivacyPolicyClicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.getAdsManager().showPrivacyOptionsForm2(settingsActivity);
    }

    /**
     * Hosts the support bottom sheet in the activity's fragment manager. It is reached from menu
     * item 2131296620, which onCreate shows or hides based on a RemoteConfig flag.
     */
    private final void showSupportDialog() {
        SupportSheet supportSheet = new SupportSheetImpl();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        supportSheet.show(supportFragmentManager);
    }

    /**
     * Returns true for the five handled ids, so the toolbar treats the click as consumed, and
     * false for anything else.
     */
    private static final boolean onMenuItemClicked(SettingsActivity settingsActivity, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case 2131296562:
                FaqActivity.Companion.start(settingsActivity);
                break;
            case 2131296564:
                settingsActivity.sendFeedback();
                break;
            case 2131296620:
                settingsActivity.showSupportDialog();
                break;
            case 2131296897:
                settingsActivity.openRateApp();
                break;
            case 2131296966:
                settingsActivity.shareApp();
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * The button that calls this is visible only in debug builds, as set in onCreate.
     */
    private static final void onDebugClicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.startActivity(new Intent(settingsActivity, (Class<?>) DebugActivity.class));
    }

    /**
     * Needed because onCreate turns off setDecorFitsSystemWindows, which lays content behind the
     * system bars. Left, right and bottom padding are replaced by the bar insets, and top padding
     * is kept. For example, a 48px navigation bar gives a bottom padding of 48. The insets are
     * returned unconsumed, so child views still receive them.
     */
    private static final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(windowInsetsCompat, "insets");
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        view.setPadding(insets.left, view.getPaddingTop(), insets.right, insets.bottom);
        return windowInsetsCompat;
    }

    /**
     * The rated flag is stored before launching, so it is set even if no store opens. The market:
     * URI is tried first, and the https page is the fallback when no app handles that scheme.
     */
    private final void openRateApp() {
        AnalyticsEvents.logEvent(getTracker(), "rate_clicked");
        getPrefs().setHasRatedApp(true);
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * The share text is formatted with Locale.US and the app name. The RemoteConfig store link is
     * put in the subject, and the user picks the target from a chooser.
     */
    private final void shareApp() {
        AnalyticsEvents.logEvent(getTracker(), "share_clicked");
        ShareCompat.IntentBuilder intentBuilder = new ShareCompat.IntentBuilder(this).setType("text/plain");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Locale locale = Locale.US;
        String string = getString(R.string.share_text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String format = String.format(locale, string, Arrays.copyOf(new Object[]{getString(R.string.app_name)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        intentBuilder.setText(format);
        intentBuilder.setSubject(RemoteConfig.INSTANCE.getShareStoreLink());
        intentBuilder.startChooser();
    }

    /**
     * Sets the privacy button's visibility, then configures actionButtonFour for one of four
     * states. In the billing flavour, removed ads give a "Consume product" button and not removed
     * gives "Remove ads" that starts a purchase. Outside that flavour, removed ads hide the button
     * and not removed shows it with the purchase handler. Each call replaces the previous click
     * listener.
     */
    private final void updateAdsAndProUi() {
        SettingsBinding settingsBinding = this.binding;
        SettingsBinding settingsBinding2 = null;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding = null;
        }
        View adPrivacyPolicy = settingsBinding.actionButton;
        Intrinsics.checkNotNullExpressionValue(adPrivacyPolicy, "adPrivacyPolicy");
        // 0 is View.VISIBLE and 8 is View.GONE.
        adPrivacyPolicy.setVisibility(getAdsManager().isPrivacyOptionsRequired() ? 0 : 8);
        if (BuildConfigFlags.INSTANCE.isInAppBillingFlavor()) {
            if (getPrefs().getHasAdsRemoved()) {
                SettingsBinding settingsBinding3 = this.binding;
                if (settingsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    settingsBinding3 = null;
                }
                settingsBinding3.actionButtonFour.setText("Consume product");
                SettingsBinding settingsBinding4 = this.binding;
                if (settingsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    settingsBinding2 = settingsBinding4;
                }
                settingsBinding2.actionButtonFour.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        SettingsActivity.onConsumeProductClicked(SettingsActivity.this, view);
                    }
                });
                return;
            }
            SettingsBinding settingsBinding5 = this.binding;
            if (settingsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsBinding5 = null;
            }
            settingsBinding5.actionButtonFour.setText(getString(R.string.remove_ads));
            SettingsBinding settingsBinding6 = this.binding;
            if (settingsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                settingsBinding2 = settingsBinding6;
            }
            settingsBinding2.actionButtonFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SettingsActivity.onRemoveAdsClicked(SettingsActivity.this, view);
                }
            });
            return;
        }
        if (getPrefs().getHasAdsRemoved()) {
            SettingsBinding settingsBinding7 = this.binding;
            if (settingsBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                settingsBinding2 = settingsBinding7;
            }
            settingsBinding2.actionButtonFour.setVisibility(8);
            return;
        }
        SettingsBinding settingsBinding8 = this.binding;
        if (settingsBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding8 = null;
        }
        settingsBinding8.actionButtonFour.setVisibility(0);
        SettingsBinding settingsBinding9 = this.binding;
        if (settingsBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            settingsBinding2 = settingsBinding9;
        }
        settingsBinding2.actionButtonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsActivity.onPurchaseClicked(SettingsActivity.this, view);
            }
        });
    }

    /**
     * Consumes the purchase on the billing client. On completion the buttons are recomputed on the
     * main thread; a failure is only logged. The subscription is kept in disposables.
     */
    private static final void onConsumeProductClicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.disposables.add(settingsActivity.getRxBillingClient().consumePurchase().observeOn(AndroidSchedulers.mainThread()).subscribe(
                () -> SettingsActivity.onProductConsumed(settingsActivity),
                obj -> SettingsActivity.logConsumeError((Throwable) obj)));
    }

    private static final void onProductConsumed(SettingsActivity settingsActivity) {
        settingsActivity.updateAdsAndProUi();
    }

    private static final void logConsumeError(Throwable it) {
        Timber.e(it);
    }

    /**
     * Both the "Remove ads" route and the purchase route below start the same purchase flow.
     */
    private static final void onRemoveAdsClicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.queryPurchases();
    }

    private static final void onPurchaseClicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.queryPurchases();
    }

    /**
     * Returns false on any exception, including ActivityNotFoundException and SecurityException
     * for an activity that is not exported. This lets the caller try another target.
     */
    private final boolean tryStartComponent(ComponentName componentName) {
        try {
            Intent intent = new Intent();
            intent.setComponent(componentName);
            startActivity(intent);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * A result of 0 is ConnectionResult.SUCCESS. A user-resolvable problem shows the Play services
     * error dialog, with request code 1, only in release builds. In other builds, or for errors
     * the user cannot fix, the problem is only logged.
     */
    private final void checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        Intrinsics.checkNotNullExpressionValue(googleApiAvailability, "getInstance(...)");
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != 0) {
            if (googleApiAvailability.isUserResolvableError(resultCode) && BuildConfigFlags.INSTANCE.isReleaseBuild()) {
                Timber.d("The error from isGooglePlayServicesAvailable() is resolvable");
                googleApiAvailability.showErrorDialogFragment(this, resultCode, 1);
                return;
            }
            Timber.e("Google play services are not available - errCode: " + resultCode);
        }
    }

    /**
     * Same checked pattern as every dependency getter: return the field, or throw naming the unset
     * field.
     */
    public final BillingManager getRxBillingClient() {
        BillingManager billingManager = this.rxBillingClient;
        if (billingManager != null) {
            return billingManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rxBillingClient");
        return null;
    }

    /**
     * Used for every analytics event logged on this screen.
     */
    public final FirebaseAnalytics getTracker() {
        FirebaseAnalytics firebaseAnalytics = this.tracker;
        if (firebaseAnalytics != null) {
            return firebaseAnalytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        return null;
    }

    /**
     * Order matters here. binding is assigned and set as the content view before anything reads
     * it. Each switch, label and toggle is given its stored value before its listener is attached.
     * The listeners are click handlers on the rows, not change listeners on the switches, so
     * setChecked calls never trigger preference writes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsBinding settingsBindingInflate = SettingsBinding.inflate(getLayoutInflater());
        this.binding = settingsBindingInflate;
        SettingsBinding settingsBinding = null;
        if (settingsBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBindingInflate = null;
        }
        setContentView(settingsBindingInflate.getRoot());
        SettingsBinding settingsBinding2 = this.binding;
        if (settingsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding2 = null;
        }
        settingsBinding2.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsActivity.onNavigationClicked(SettingsActivity.this, view);
            }
        });
        SettingsBinding settingsBinding3 = this.binding;
        if (settingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding3 = null;
        }
        settingsBinding3.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                return SettingsActivity.onMenuItemClicked(SettingsActivity.this, menuItem);
            }
        });
        SettingsBinding settingsBinding4 = this.binding;
        if (settingsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding4 = null;
        }
        settingsBinding4.toolbar.setSubtitle("v2.4.9");
        if (savedInstanceState != null) {
            SettingsBinding settingsBinding5 = this.binding;
            if (settingsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsBinding5 = null;
            }
            // On restore, including the restart triggered by the night-mode toggle, the list's
            // entrance layout animation is cleared so it doesn't replay.
            settingsBinding5.linearLayout.setLayoutAnimation(null);
        }
        checkPlayServices();
        SettingsBinding settingsBinding6 = this.binding;
        if (settingsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding6 = null;
        }
        // The menu item that opens the support sheet is shown only when RemoteConfig allows it.
        settingsBinding6.toolbar.getMenu().findItem(2131296620).setVisible(RemoteConfig.INSTANCE.getShouldShowTranslateAppBtn());
        updateAdsAndProUi();
        SettingsBinding settingsBinding7 = this.binding;
        if (settingsBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding7 = null;
        }
        settingsBinding7.actionButtonFive.setVisibility(BuildConfigFlags.INSTANCE.isDebugBuild() ? 0 : 8);
        SettingsBinding settingsBinding8 = this.binding;
        if (settingsBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding8 = null;
        }
        settingsBinding8.actionButtonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsActivity.onDebugClicked(SettingsActivity.this, view);
            }
        });
        // Draws edge to edge. The insets listener below pads the root so content clears the system
        // bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        SettingsBinding settingsBinding9 = this.binding;
        if (settingsBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding9 = null;
        }
        ViewCompat.setOnApplyWindowInsetsListener(settingsBinding9.getRoot(), new OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
                return SettingsActivity.onApplyInsets(view, windowInsetsCompat);
            }
        });
        SettingsBinding settingsBinding10 = this.binding;
        if (settingsBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding10 = null;
        }
        TextView textView = settingsBinding10.textEight;
        // getOrNull falls back to an empty label when the stored index is out of range. For
        // example, with a four-item array and a stored index of 5, the text is "".
        String[] stringArray = getResources().getStringArray(2130903040);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        String str = (String) ArraysKt.getOrNull(stringArray, getPrefs().getNotifHoursBeforeFlight());
        if (str == null) {
            str = "";
        }
        textView.setText(str);
        SettingsBinding settingsBinding11 = this.binding;
        if (settingsBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding11 = null;
        }
        settingsBinding11.layoutSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsActivity.onNotifTimeClicked(SettingsActivity.this, view);
            }
        });
        SettingsBinding settingsBinding12 = this.binding;
        if (settingsBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding12 = null;
        }
        settingsBinding12.switchFive.setChecked(getPrefs().isRemoveOldFlights());
        SettingsBinding settingsBinding13 = this.binding;
        if (settingsBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding13 = null;
        }
        settingsBinding13.layoutSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsActivity.onRemoveOldFlightsClicked(SettingsActivity.this, view);
            }
        });
        // The initial check happens before the listener is added below, so restoring the selection
        // neither writes prefs nor logs an event. Any stored format other than the three handled
        // ones shows the same button as AZTEC, without changing the stored value.
        BarcodeFormat barcodeType = getPrefs().getBarcodeType();
        switch (barcodeType) {
            case AZTEC: {
                SettingsBinding settingsBinding14 = this.binding;
                if (settingsBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    settingsBinding14 = null;
                }
                settingsBinding14.toggleGroup.check(2131296379);
                break;
            }
            case PDF_417: {
                SettingsBinding settingsBinding15 = this.binding;
                if (settingsBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    settingsBinding15 = null;
                }
                settingsBinding15.toggleGroup.check(2131296869);
                break;
            }
            case QR_CODE: {
                SettingsBinding settingsBinding16 = this.binding;
                if (settingsBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    settingsBinding16 = null;
                }
                settingsBinding16.toggleGroup.check(2131296894);
                break;
            }
            default: {
                SettingsBinding settingsBinding17 = this.binding;
                if (settingsBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    settingsBinding17 = null;
                }
                settingsBinding17.toggleGroup.check(2131296379);
                break;
            }
        }
        SettingsBinding settingsBinding18 = this.binding;
        if (settingsBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding18 = null;
        }
        settingsBinding18.toggleGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
                SettingsActivity.onBarcodeTypeChecked(SettingsActivity.this, materialButtonToggleGroup, checkedId, isChecked);
            }
        });
        SettingsBinding settingsBinding19 = this.binding;
        if (settingsBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding19 = null;
        }
        settingsBinding19.switchThree.setChecked(getPrefs().isOrientationLocked());
        SettingsBinding settingsBinding20 = this.binding;
        if (settingsBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding20 = null;
        }
        settingsBinding20.layoutFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsActivity.onLockOrientationClicked(SettingsActivity.this, view);
            }
        });
        // When BuildChecks reports the feature unsupported, the DND row and its divider are hidden
        // and no click handler is attached.
        if (BuildChecks.INSTANCE.isSupported()) {
            SettingsBinding settingsBinding21 = this.binding;
            if (settingsBinding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsBinding21 = null;
            }
            settingsBinding21.switchOne.setChecked(getPrefs().isEnableDnd());
            SettingsBinding settingsBinding22 = this.binding;
            if (settingsBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsBinding22 = null;
            }
            settingsBinding22.layoutTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SettingsActivity.onEnableDndClicked(SettingsActivity.this, view);
                }
            });
        } else {
            SettingsBinding settingsBinding23 = this.binding;
            if (settingsBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsBinding23 = null;
            }
            settingsBinding23.layoutTwo.setVisibility(8);
            SettingsBinding settingsBinding24 = this.binding;
            if (settingsBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsBinding24 = null;
            }
            settingsBinding24.divider2.setVisibility(8);
        }
        SettingsBinding settingsBinding25 = this.binding;
        if (settingsBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding25 = null;
        }
        settingsBinding25.switchFour.setChecked(getPrefs().isUseNightMode());
        SettingsBinding settingsBinding26 = this.binding;
        if (settingsBinding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding26 = null;
        }
        settingsBinding26.layoutFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsActivity.onNightModeClicked(SettingsActivity.this, view);
            }
        });
        SettingsBinding settingsBinding27 = this.binding;
        if (settingsBinding27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding27 = null;
        }
        settingsBinding27.switchTwo.setChecked(getPrefs().isExtensiveInfos());
        SettingsBinding settingsBinding28 = this.binding;
        if (settingsBinding28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding28 = null;
        }
        settingsBinding28.layoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsActivity.onExtensiveInfosClicked(SettingsActivity.this, view);
            }
        });
        SettingsBinding settingsBinding29 = this.binding;
        if (settingsBinding29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding29 = null;
        }
        // This row opens the backup settings, and chipTwo next to it opens the explanatory dialog.
        settingsBinding29.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsActivity.onBackupClicked(SettingsActivity.this, view);
            }
        });
        SettingsBinding settingsBinding30 = this.binding;
        if (settingsBinding30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding30 = null;
        }
        settingsBinding30.chipTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsActivity.onChipTwoClicked(SettingsActivity.this, view);
            }
        });
        SettingsBinding settingsBinding31 = this.binding;
        if (settingsBinding31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding31 = null;
        }
        // Visibility follows the ads manager, the same rule updateAdsAndProUi applies.
        View adPrivacyPolicy = settingsBinding31.actionButton;
        Intrinsics.checkNotNullExpressionValue(adPrivacyPolicy, "adPrivacyPolicy");
        adPrivacyPolicy.setVisibility(getAdsManager().isPrivacyOptionsRequired() ? 0 : 8);
        SettingsBinding settingsBinding32 = this.binding;
        if (settingsBinding32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            settingsBinding = settingsBinding32;
        }
        settingsBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsActivity.onAdPrivacyPolicyClicked(SettingsActivity.this, view);
            }
        });
    }

    /**
     * Disposes the billing subscriptions, including when the screen restarts through recreate().
     * The rescheduling stream started in onNotifHoursSelected is not held in disposables and
     * continues on its own.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();
    }

    public final AdsManager getAdsManager() {
        AdsManager adsManager = this.adsManager;
        if (adsManager != null) {
            return adsManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adsManager");
        return null;
    }

    /**
     * Only the notification-time rescheduling reads the database.
     */
    public final AppDatabase getAppDatabase() {
        AppDatabase appDatabase = this.appDatabase;
        if (appDatabase != null) {
            return appDatabase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appDatabase");
        return null;
    }

    /**
     * Only used while rescheduling flights after the notification time changes.
     */
    public final NotificationHelper getNotifHelper() {
        NotificationHelper notificationHelper = this.notifHelper;
        if (notificationHelper != null) {
            return notificationHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notifHelper");
        return null;
    }

    /**
     * Nearly every handler reads or writes settings through this getter.
     */
    public final AppPreferences getPrefs() {
        AppPreferences appPreferences = this.prefs;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        return null;
    }

    /**
     * Holds no members. The second constructor's marker parameter is unused and only delegates to
     * the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
