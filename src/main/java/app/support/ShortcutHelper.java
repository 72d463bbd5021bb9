/*
 * Keeps the launcher's app shortcuts in step with stored boarding passes, using each pass's text
 * as the shortcut id so that every method here addresses the same shortcut. publishPassShortcuts
 * replaces the whole dynamic set with up to five passes, and requestPinBoardingShortcut asks the
 * launcher to pin one. The disable, enable, report-used and remove calls each act on a single id.
 * Each shortcut launches HomeActivity through the intent that createHomeIntent builds, and each
 * ShortcutManager call is gated on the API level it needs and does nothing when the service is
 * absent.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import com.welrofen.manager.scanner.home.HomeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.flight2.BoardingPass;
import app.flights.BoardingPassAndFlights;
import app.flight2.Flight;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutHelper {
    public static final ShortcutHelper INSTANCE = new ShortcutHelper();

    private ShortcutHelper() {
    }

    public final void publishPassShortcuts(Context ctx, List<BoardingPassAndFlights> passes) {
        ShortcutManager shortcutManager;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(passes, "passes");
        // Dynamic shortcuts need API 25; below that, the method returns without touching anything.
        if (BuildChecks.INSTANCE.isApi25OrLater()) {
            Object systemService = ctx.getSystemService("shortcut");
            if (systemService instanceof ShortcutManager) {
                shortcutManager = (ShortcutManager) systemService;
            } else {
                shortcutManager = null;
            }
            if (shortcutManager != null) {
                // All current dynamic shortcuts are cleared before the new set is built; pinned
                // shortcuts are not affected by this call.
                shortcutManager.removeAllDynamicShortcuts();
            }
            // Only the first five passes, in list order, become shortcuts; a shorter list yields
            // fewer.
            Iterable iterableTake = CollectionsKt.take(passes, 5);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableTake, 10));
            Iterator it = iterableTake.iterator();
            while (it.hasNext()) {
                BoardingPassAndFlights boardingPassAndFlights = (BoardingPassAndFlights) it.next();
                // The route runs from the first leg's departure to the last leg's arrival, so
                // ARN→WAW then WAW→LIS is labelled "ARN > LIS". A pass with no flights gets "null
                // > null", because both ends are null.
                Flight flight = (Flight) CollectionsKt.firstOrNull((List) boardingPassAndFlights.getFlights());
                String departure = flight != null ? flight.getFromAirport() : null;
                Flight flight2 = (Flight) CollectionsKt.lastOrNull((List) boardingPassAndFlights.getFlights());
                String arrival = flight2 != null ? flight2.getToAirport() : null;
                ShortcutInfo shortcutInfoBuild = ShortcutBuilders.createShortcutBuilder(ctx, boardingPassAndFlights.getBoardingPass().getText()).setShortLabel(departure + " > " + arrival).setLongLabel(boardingPassAndFlights.getBoardingPass().getNormalizedName() + " - " + departure + " > " + arrival).setIcon(Icon.createWithResource(ctx, 2131689478)).setIntent(INSTANCE.createHomeIntent(ctx, boardingPassAndFlights.getBoardingPass())).build();
                arrayList.add(shortcutInfoBuild);
            }
            if (shortcutManager != null) {
                // setDynamicShortcuts replaces the whole dynamic set with this list.
                shortcutManager.setDynamicShortcuts(arrayList);
            }
        }
    }

    public final void disableBoardingShortcuts(Context ctx, String bpText) {
        ShortcutManager shortcutManager;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(bpText, "bpText");
        // disableShortcuts needs API 26. The id is the pass text, the same id the shortcut was
        // created with.
        if (BuildChecks.INSTANCE.isApi26OrLater()) {
            Object systemService = ctx.getSystemService("shortcut");
            if (systemService instanceof ShortcutManager) {
                shortcutManager = (ShortcutManager) systemService;
            } else {
                shortcutManager = null;
            }
            if (shortcutManager != null) {
                shortcutManager.disableShortcuts(CollectionsKt.listOf(bpText));
            }
        }
    }

    /**
     * A pass that comes in counts as a use of its shortcut, by which launchers rank them. The
     * dynamic shortcuts themselves follow the passes Home lists (publishPassShortcuts).
     */
    public final void updateShortcut(Context ctx, String bpText) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(bpText, "bpText");
        // Here the Class form of getSystemService replaces the string-and-instanceof lookup; below
        // API 25 the manager is treated as absent.
        ShortcutManager shortcutManager = BuildChecks.INSTANCE.isApi25OrLater() ? ctx.getSystemService(ShortcutManager.class) : null;
        if (shortcutManager != null) {
            shortcutManager.reportShortcutUsed(bpText);
        }
    }

    /**
     * Enables again the pinned shortcut that the pass's removal disabled (API 26, as disabling).
     */
    public final void updatePinnedShortcut(Context ctx, String bpText) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(bpText, "bpText");
        ShortcutManager shortcutManager = BuildChecks.INSTANCE.isApi26OrLater() ? ctx.getSystemService(ShortcutManager.class) : null;
        if (shortcutManager != null) {
            shortcutManager.enableShortcuts(CollectionsKt.listOf(bpText));
        }
    }

    /**
     * Builds the explicit HomeActivity intent carried by every shortcut here: action
     * "action_see_qr_code", with the pass text under "shortcut_extra_text". That is the same text
     * that serves as the shortcut id.
     */
    public final Intent createHomeIntent(Context ctx, BoardingPass bp) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(bp, "bp");
        Intent intent = new Intent(ctx, (Class<?>) HomeActivity.class);
        intent.setAction("action_see_qr_code");
        intent.putExtra("shortcut_extra_text", bp.getText());
        return intent;
    }

    public final void requestPinBoardingShortcut(Context ctx, BoardingPass boardingPass, String depIata, String arrIata) {
        ShortcutManager shortcutManager;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(boardingPass, "boardingPass");
        // Pinning needs API 26. The labels use the IATA codes as given, so a null code shows as
        // "null", as in "Flight null > LIS".
        if (BuildChecks.INSTANCE.isApi26OrLater()) {
            ShortcutInfo shortcutInfoBuild = ShortcutBuilders.createShortcutBuilder(ctx, boardingPass.getText()).setShortLabel(depIata + " > " + arrIata).setLongLabel("Flight " + depIata + " > " + arrIata).setIcon(Icon.createWithResource(ctx, 2131689478)).setIntent(INSTANCE.createHomeIntent(ctx, boardingPass)).build();
            Intrinsics.checkNotNullExpressionValue(shortcutInfoBuild, "build(...)");
            try {
                Object systemService = ctx.getSystemService("shortcut");
                if (systemService instanceof ShortcutManager) {
                    shortcutManager = (ShortcutManager) systemService;
                } else {
                    shortcutManager = null;
                }
                // A pin is requested only when the launcher supports pinning. The null callback
                // means no result is reported back.
                if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                    shortcutManager.requestPinShortcut(shortcutInfoBuild, null);
                }
            } catch (IllegalArgumentException e) {
            }
        }
    }

    public final void removeBoardingShortcuts(Context ctx, String bpText) {
        ShortcutManager shortcutManager;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(bpText, "bpText");
        // Only the dynamic shortcut with this id is removed; a pinned copy with the same id is
        // left as it is.
        if (BuildChecks.INSTANCE.isApi25OrLater()) {
            Object systemService = ctx.getSystemService("shortcut");
            if (systemService instanceof ShortcutManager) {
                shortcutManager = (ShortcutManager) systemService;
            } else {
                shortcutManager = null;
            }
            if (shortcutManager != null) {
                shortcutManager.removeDynamicShortcuts(CollectionsKt.listOf(bpText));
            }
        }
    }
}
