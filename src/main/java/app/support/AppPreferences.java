/*
 * Keeps the app's user settings and usage counters in one SharedPreferences file, which is opened
 * lazily on the first getPrefs call. Most settings are a getter that reads a fixed key with a
 * default, paired with a setter that writes it back through apply(). Some getters combine stored
 * values with RemoteConfig values or the build flavor. Tooltip and flight keys are built per item.
 * The rating reminder works from an absolute snooze deadline in epoch milliseconds.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.zxing.BarcodeFormat;

import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;

public final class AppPreferences {
    private final String NOTIF_HOURS_BEFORE_FLIGHT_KEY = "notif_hours_before_flight_idx";
    private final String PREFS = "sharedPref";
    private final String REMOVE_OLD_FLIGHTS_KEY = "remove_old_flights";
    private final String USE_NIGHT_MODE_KEY = "use_night_mode";
    private final String LOCK_ORIENTATION_KEY = "lock_orientation";
    private final String EXTENSIVE_INFOS_KEY = "extensive_infos";
    private final String ADS_PURCHASE_TOKEN_KEY = "ads_purchase_token";
    private final String HAS_RATED_APP_KEY = "has_rated_the_app";
    private final String REMIND_ME_KEY = "remind_me_later";
    private final String BOARDING_PASS_OPENED_KEY = "bp_detail_opened";
    private final String HAS_SEEN_ONBOARDING_KEY = "has_seen_onboarding";
    private final String HAS_SHOWN_NOTIFICATION_KEY = "has_shown_a_notification";
    private final String FLIGHT_NOTIF_KEY = "flight_notif_dismiss";
    private final String ENABLE_DND_KEY = "enable_dnd";
    private final String HAS_SEEN_TOOLTIP_KEY = "has_seen_tooltip";
    private final String STATS_KM_KEY = "stats_km";
    private final String BARCODE_TYPE = "barcode_type";
    private final String BARCODE_SEEN_COUNT = "barcode_seen";
    private final Context ctx;
    private final Lazy prefsDelegate;

    public AppPreferences(Context ctx) {
        // The lambda captures this before ctx is assigned on the next line. That works only
        // because the lazy value is built on first use, after the constructor has finished.
        prefsDelegate = LazyKt.lazy(() -> createPrefs(this));
        this.ctx = ctx;
    }

    private static final SharedPreferences createPrefs(AppPreferences preferences) {
        Context context = preferences.ctx;
        String name = preferences.PREFS;
        int mode = 0;
        // Mode 0 is Context.MODE_PRIVATE, so the file named by PREFS is private to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, mode);
        return sharedPreferences;
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefsDelegate.getValue();
    }

    public final boolean isExtensiveInfos() {
        return getPrefs().getBoolean(EXTENSIVE_INFOS_KEY, false);
    }

    public final void setExtensiveInfos(boolean dat_reciver) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called straight after a setter already sees the new value.
        getPrefs().edit().putBoolean(EXTENSIVE_INFOS_KEY, dat_reciver).apply();
    }

    public final boolean isRemoveOldFlights() {
        return getPrefs().getBoolean(REMOVE_OLD_FLIGHTS_KEY, false);
    }

    public final void setRemoveOldFlights(boolean dat_reciver) {
        getPrefs().edit().putBoolean(REMOVE_OLD_FLIGHTS_KEY, dat_reciver).apply();
    }

    public final int getNotifHoursBeforeFlight() {
        return getPrefs().getInt(NOTIF_HOURS_BEFORE_FLIGHT_KEY, 3);
    }

    // Maps the stored option index to a number of hours
    public final long getNotifIntervalHours() {
        long hours;
        switch (getNotifHoursBeforeFlight()) {
            case 0:
                hours = 1;
                break;
            case 1:
                hours = 2;
                break;
            case 2:
                hours = 3;
                break;
            case 3:
                hours = 4;
                break;
            case 4:
                hours = 6;
                break;
            case 5:
                hours = 12;
                break;
            case 6:
                hours = 24;
                break;
            // An index outside 0 to 6 falls back to 4 hours, the same as index 3, and 3 is also
            // the default when nothing is stored. Example: index 4 gives 6 hours, and index 9
            // gives 4.
            default:
                hours = 4;
                break;
        }
        return hours;
    }

    public final void setNotifHoursBeforeFlight(int dat_reciver) {
        getPrefs().edit().putInt(NOTIF_HOURS_BEFORE_FLIGHT_KEY, dat_reciver).apply();
    }

    public final boolean isOrientationLocked() {
        return getPrefs().getBoolean(LOCK_ORIENTATION_KEY, true);
    }

    public final void setOrientation(boolean isOn) {
        getPrefs().edit().putBoolean(LOCK_ORIENTATION_KEY, isOn).apply();
    }

    public final boolean isUseNightMode() {
        return getPrefs().getBoolean(USE_NIGHT_MODE_KEY, false);
    }

    public final int getThemeMode() {
        int mode;
        // Returns 2 when the night-mode flag is set and 1 otherwise. The flag defaults to false,
        // so an unset preference yields 1.
        if (this.isUseNightMode()) {
            mode = 2;
        } else {
            mode = 1;
        }
        return mode;
    }

    public final void setUseNightMode(boolean dat_reciver) {
        getPrefs().edit().putBoolean(USE_NIGHT_MODE_KEY, dat_reciver).apply();
    }

    public final long getBpDetailOpened() {
        return getPrefs().getLong(BOARDING_PASS_OPENED_KEY, 0);
    }

    public final void incrementBpDetailOpened() {
        // Reads the count, adds one and stores it. The count starts at 0, so the first call stores
        // 1.
        getPrefs().edit().putLong(BOARDING_PASS_OPENED_KEY, getBpDetailOpened() + 1).apply();
    }

    private final long getBarcodeSeenCount() {
        return getPrefs().getLong(BARCODE_SEEN_COUNT, 0);
    }

    public final void incrementBarcodeSeenCount() {
        getPrefs().edit().putLong(BARCODE_SEEN_COUNT, getBarcodeSeenCount() + 1).apply();
    }

    public final boolean getIsInterstitialDue() {
        long bpOpened = getBpDetailOpened();
        // The count must be positive first, so a count of 0 returns false and, through
        // short-circuiting, never divides. Example: with a remote frequency of 3, counts 3, 6 and
        // 9 return true and 4 returns false. A frequency of 0 makes the remainder throw
        // ArithmeticException once the count is positive.
        return (bpOpened > 0 && bpOpened % RemoteConfig.INSTANCE.getBpInterstitialFrequency() == 0);
    }

    public final boolean getHasFewBarcodeViews() {
        // Counts 0 through 14 qualify and 15 does not. clearBarcodeSeenCount removes the key,
        // which then reads back as 0.
        return getBarcodeSeenCount() <= 14;
    }

    public final void clearBarcodeSeenCount() {
        getPrefs().edit().remove(BARCODE_SEEN_COUNT).apply();
    }

    public final void setAdsPurchaseToken(String token) {
        // Storing null removes the key, so getHasAdsRemoved then depends only on the build flavor.
        getPrefs().edit().putString(ADS_PURCHASE_TOKEN_KEY, token).apply();
    }

    public final String getAdsPurchaseToken() {
        return getPrefs().getString(ADS_PURCHASE_TOKEN_KEY, null);
    }

    public final boolean isEnableDnd() {
        return getPrefs().getBoolean(ENABLE_DND_KEY, false);
    }

    public final void setEnableDnd(boolean dat_reciver) {
        getPrefs().edit().putBoolean(ENABLE_DND_KEY, dat_reciver).apply();
    }

    public final boolean getLocalDataFlag() {
        // The key is the current local_data_version string, so a new remote version reads as a
        // fresh key that defaults to false. Flags stored under earlier versions stay in the file
        // but are no longer read.
        return getPrefs().getBoolean(RemoteConfig.INSTANCE.getLocalDataVersion(), false);
    }

    public final void setLocalDataFlag(boolean dat_reciver) {
        getPrefs().edit().putBoolean(RemoteConfig.INSTANCE.getLocalDataVersion(), dat_reciver).apply();
    }

    private final boolean isEnglishLocale() {
        Locale[] englishLocales = new Locale[]{Locale.US, Locale.UK};
        Locale current = Locale.getDefault();
        // Locale equality is exact, so only en_US and en_GB match. For example, en_AU counts as
        // non-English, which makes isStatsKm default to true.
        return ArraysKt.contains(englishLocales, current);
    }

    public final boolean hasRatedApp() {
        return getPrefs().getBoolean(this.HAS_RATED_APP_KEY, false);
    }

    public final void setHasRatedApp(boolean dat_reciver) {
        getPrefs().edit().putBoolean(this.HAS_RATED_APP_KEY, dat_reciver).apply();
    }

    public final boolean getHasAdsRemoved() {
        return getAdsPurchaseToken() != null || BuildConfigFlags.INSTANCE.isScreenshotsFlavor();
    }

    public final boolean hasSeenOnboarding() {
        return getPrefs().getBoolean(this.HAS_SEEN_ONBOARDING_KEY, false);
    }

    public final void setHasSeenOnboarding(boolean dat_reciver) {
        getPrefs().edit().putBoolean(this.HAS_SEEN_ONBOARDING_KEY, dat_reciver).apply();
    }

    private final String tooltipKey(String ttName) {
        // Builds one key per tooltip; for example, "search" gives has_seen_tooltip-search.
        return (this.HAS_SEEN_TOOLTIP_KEY + "-") + ttName;
    }

    public final boolean wasTooltipSeen(String ttName) {
        return getPrefs().getBoolean(this.tooltipKey(ttName), false);
    }

    public final void setTooltipSeen(String ttName, boolean seen) {
        getPrefs().edit().putBoolean(this.tooltipKey(ttName), seen).apply();
    }

    public final boolean hasShownNotification() {
        return getPrefs().getBoolean(this.HAS_SHOWN_NOTIFICATION_KEY, false);
    }

    public final void setHasShownNotification(boolean dat_reciver) {
        getPrefs().edit().putBoolean(this.HAS_SHOWN_NOTIFICATION_KEY, dat_reciver).apply();
    }

    public final boolean isRemindSnoozed() {
        // The default of -1 is below the current time, so without a snooze this returns false. The
        // deadline moment itself still counts as snoozed because the comparison is >=.
        return getPrefs().getLong(this.REMIND_ME_KEY, -1) >= new Date().getTime();
    }

    public final boolean shouldShowReminder() {
        // A rating overrides everything else. Otherwise a reminder needs an earlier notification
        // and no active snooze.
        if (this.hasRatedApp()) {
            return false;
        }
        return this.hasShownNotification() && !this.isRemindSnoozed();
    }

    /**
     * 259200000 ms is 3 × 24 × 3,600,000. The stored value is the current time plus that, and
     * isRemindSnoozed reads it back.
     */
    public final void snoozeRemindMeLater() {
        // Snoozes for three days
        getPrefs().edit().putLong(this.REMIND_ME_KEY, new Date().getTime() + 259200000L).apply();
    }

    private final String flightNotifKey(long flightId) {
        // Builds one key per flight; for example, id 42 gives flight_notif_dismiss_42.
        return (this.FLIGHT_NOTIF_KEY + "_") + flightId;
    }

    public final boolean isFlightNotifDismissed(long flightId) {
        return getPrefs().getBoolean(this.flightNotifKey(flightId), false);
    }

    // Defaults dismiss to true when bit 2 of the mask is set
    public static void setFlightNotifDismissed$default(AppPreferences preferences, long flightId, boolean dismiss, int mask, Object marker) {
        // The marker argument is ignored. Example: mask 2 with dismiss false stores true, while
        // mask 0 stores whatever was passed.
        if ((mask & 2) != 0) {
            dismiss = true;
        }
        preferences.setFlightNotifDismissed(flightId, dismiss);
    }

    public final void setFlightNotifDismissed(long flightId, boolean dismiss) {
        getPrefs().edit().putBoolean(this.flightNotifKey(flightId), dismiss).apply();
    }

    public final boolean isStatsKm() {
        // Until a value is stored, the default follows the locale at read time, so a locale change
        // can flip the result.
        return getPrefs().getBoolean(STATS_KM_KEY, !isEnglishLocale());
    }

    public final void setStatsKm(boolean dat_reciver) {
        getPrefs().edit().putBoolean(STATS_KM_KEY, dat_reciver).apply();
    }

    public final BarcodeFormat getBarcodeType() {
        // The enum ordinal is what gets stored. A stored index outside values() throws
        // ArrayIndexOutOfBoundsException, and the mapping relies on BarcodeFormat keeping its
        // constant order.
        return BarcodeFormat.values()[getPrefs().getInt(this.BARCODE_TYPE, BarcodeFormat.AZTEC.ordinal())];
    }

    public final void setBarcodeType(BarcodeFormat dat_reciver) {
        getPrefs().edit().putInt(BARCODE_TYPE, dat_reciver.ordinal()).apply();
    }
}
