package com.welrofen.manager.scanner.boardingPassDetails.details;

import F7.o_2;

import L8.a_2;

import S7.l_2;

import T7.m_2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.flight2.AdditionalInfos;
import app.flight2.BoardingPass;
import app.flight2.Flight;
import app.flight2.FlightInfo;
import app.flights.BoardingPassAndFlights;
import app.inject.AnalyticsEvents;
import app.permissions.PermissionChecks;
import app.support.AppPreferences;
import app.support.BuildChecks;

import c7.h_2;
import c7.k_2;
import c7.n_2;

import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.database.AppDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;

import flight.info.FlightMerger;

import Q6.g_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the work behind the boarding pass detail screen. Commands come in, and events or effects go
 * out.
 */
public final class BpDetailsFeatureImpl implements BpDetailsFeature {
    private final Context context;
    private final AppPreferences prefs;
    private final AppDatabase appDatabase;
    private final FirebaseAnalytics tracker;
    private final FlightMerger flightInfosRepo;
    private final ClipboardManager clipboardManager;

    public BpDetailsFeatureImpl(final Context ctx,
                                final AppPreferences prefs,
                                final AppDatabase appDatabase,
                                final FirebaseAnalytics tracker,
                                final FlightMerger flightInfosRepo,
                                final ClipboardManager clipBoardMgr) {
        m_2.f(ctx, "ctx");
        m_2.f(prefs, "prefs");
        m_2.f(appDatabase, "appDatabase");
        m_2.f(tracker, "tracker");
        m_2.f(flightInfosRepo, "flightInfosRepo");
        m_2.f(clipBoardMgr, "clipBoardMgr");
        this.context = ctx;
        this.prefs = prefs;
        this.appDatabase = appDatabase;
        this.tracker = tracker;
        this.flightInfosRepo = flightInfosRepo;
        this.clipboardManager = clipBoardMgr;
    }

    /**
     * Each LoadBoardingPass command is turned into a chain that ends in one PassLoaded event.
     */
    private static final n_2 flatMapLoadBoardingPass(final BpDetailsFeatureImpl feature, final k_2 it) {
        m_2.f(it, "it");
        final l_2 loader = command -> BpDetailsFeatureImpl.loadBoardingPass(feature, (BpDetailsCommand.LoadBoardingPass) command);
        return it.y0(o -> applyAsSingle(loader, o));
    }

    /**
     * Loading happens in two stages. First the pass and its flights become a PassLoaded, then the
     * additional infos for those flights are fetched and attached.
     */
    private static final n_2 loadBoardingPass(BpDetailsFeatureImpl feature, BpDetailsCommand.LoadBoardingPass it) {
        m_2.f(it, "it");
        final h_2 query = feature.appDatabase.getFlightDao().getPassWithFlights(it.getPassId());
        final l_2 toLoaded = value -> BpDetailsFeatureImpl.toPassLoaded(feature, (BoardingPassAndFlights) value);
        final h_2 loaded = query.k(o -> applyToPassLoaded(toLoaded, o));
        final l_2 withInfos = value -> BpDetailsFeatureImpl.loadFlightInfos(feature, (BpDetailsEvent.PassLoaded) value);
        return loaded.v(o -> applyAsLoadFlightInfos(withInfos, o)).z();
    }

    /**
     * Collects the id of every flight in the pass. The additional infos for all of them are then
     * fetched with a single query.
     */
    private static final a_2 loadFlightInfos(BpDetailsFeatureImpl feature, BpDetailsEvent.PassLoaded passLoaded) {
        m_2.f(passLoaded, "passLoaded");
        final Iterable iterable = (Iterable) passLoaded.getFlights();
        ArrayList list = new ArrayList<>(o_2.r(iterable, 10));
        for (FlightItem item : (Iterable<FlightItem>) iterable) {
            list.add(item.getFlight().getId());
        }
        final h_2 query = feature.appDatabase.getAirlineDao().getForFlights(list);
        final l_2 grouper = value -> BpDetailsFeatureImpl.groupInfosByFlight(passLoaded, (List) value);
        final h_2 grouped = query.k(o -> applyAsList(grouper, o));
        final l_2 updater = value -> BpDetailsFeatureImpl.withFlights(passLoaded, (List) value);
        return grouped.k(o -> applyWithFlights(updater, o));
    }

    private static final BpDetailsEvent.PassLoaded withFlights(BpDetailsEvent.PassLoaded passLoaded, List list) {
        m_2.f(list, "list");
        // Returns a copy of passLoaded that carries the given flight list.
        return BpDetailsEvent.PassLoaded.copyWithDefaults$default(passLoaded, null, list, false, false, false, 29, null);
    }

    /**
     * This and the other apply helpers only cast the function's result to the type the chain
     * expects.
     */
    private static final BpDetailsEvent.PassLoaded applyWithFlights(final l_2 function, final Object value) {
        m_2.f(value, "p0");
        return (BpDetailsEvent.PassLoaded) function.j(value);
    }

    /**
     * Infos are grouped by flight id in insertion order. Each flight of the pass then picks up its
     * own group, in pass order. Infos whose flight id matches no flight in the pass are dropped.
     */
    private static final List groupInfosByFlight(BpDetailsEvent.PassLoaded passLoaded, List infos) {
        Object copy;
        m_2.f(infos, "infos");
        final Iterable iterable = infos;
        final Map infosByFlight = new LinkedHashMap<>();
        for (Object element : iterable) {
            Object item = element;
            final Long flightId = ((AdditionalInfos) item).getFlightId();
            Object group = infosByFlight.get(flightId);
            if (group == null) {
                group = new ArrayList();
                infosByFlight.put(flightId, group);
            }
            ((List) group).add(item);
        }
        final Iterable flights = (Iterable) passLoaded.getFlights();
        ArrayList result = new ArrayList<>(o_2.r(flights, 10));
        for (FlightItem item : (Iterable<FlightItem>) flights) {
            Object flightInfos = infosByFlight.get(item.getFlight().getId());
            if (flightInfos == null) {
                // A flight without matching infos gets this fallback instead of null.
                flightInfos = o_2.i();
            }
            copy = FlightItem.copyWithDefaults$default(item, null, false, (List) flightInfos, 3, null);
            result.add(copy);
        }
        return result;
    }

    private static final List applyAsList(final l_2 function, final Object value) {
        m_2.f(value, "p0");
        return (List) function.j(value);
    }

    private static final a_2 applyAsLoadFlightInfos(final l_2 function, final Object value) {
        m_2.f(value, "p0");
        return (a_2) function.j(value);
    }

    /**
     * Builds the first PassLoaded. It wraps every flight in a new FlightItem and records the
     * notification warning, the barcode view preference and whether any flight is tracked.
     */
    private static final BpDetailsEvent.PassLoaded toPassLoaded(BpDetailsFeatureImpl feature, BoardingPassAndFlights it) {
        m_2.f(it, "it");
        BoardingPass mainPass = it.getBoardingPass();
        Iterable iterable = (Iterable) it.getFlights();
        ArrayList items = new ArrayList<>(o_2.r(iterable, 10));
        for (Flight flight : (Iterable<Flight>) iterable) {
            items.add(new FlightItem(flight, false, null, 6, null));
        }
        final boolean shouldShowNotif = feature.shouldRequestNotifications(it.getFlights());
        final boolean fewBarcodeViews = feature.prefs.hasFewBarcodeViews();
        final Iterable flights = (Iterable) it.getFlights();
        // An empty collection skips the scan and leaves hasTracked false. Otherwise the scan stops
        // at the first tracked flight.
        boolean isEmpty = flights instanceof Collection && ((Collection) flights).isEmpty();
        boolean hasTracked = false;
        if (!isEmpty) {
            Iterator iterator = flights.iterator();
            while (iterator.hasNext()) {
                if (((Flight) iterator.next()).isTracked()) {
                    hasTracked = true;
                    break;
                }
            }
        }
        return new BpDetailsEvent.PassLoaded(mainPass, items, shouldShowNotif, fewBarcodeViews, hasTracked);
    }

    private static final BpDetailsEvent.PassLoaded applyToPassLoaded(final l_2 function, final Object value) {
        m_2.f(value, "p0");
        return (BpDetailsEvent.PassLoaded) function.j(value);
    }

    private static final n_2 applyAsSingle(final l_2 function, final Object value) {
        m_2.f(value, "p0");
        return (n_2) function.j(value);
    }

    /**
     * Opens this app's details page in the system settings. The intent is sent to the consumer as
     * an effect rather than being started here.
     */
    private static final void openAppSettings(N6.a_2 consumer, BpDetailsFeatureImpl feature, BpDetailsCommand.OpenAppSettings it) {
        final Intent intent = new Intent();
        String pkg = feature.context.getPackageName();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + pkg));
        consumer.accept(new BpDetailsEffect.NavigateToIntent(intent));
    }

    private static final void showAddField(N6.a_2 consumer, BpDetailsCommand.AddFieldClicked it) {
        consumer.accept(new BpDetailsEffect.ShowAddField(it.getFlight()));
    }

    /**
     * Writes straight to the database and emits no event.
     */
    private static final void removeInfo(BpDetailsFeatureImpl feature, BpDetailsCommand.RemoveInfo it) {
        feature.appDatabase.getAirlineDao().delete(it.getInfo());
    }

    private static final void deletePass(BpDetailsFeatureImpl feature, BpDetailsCommand.DeletePass it) {
        feature.appDatabase.getAirlineDao().deleteForPass(it.getPassId());
    }

    private static final void copyToClipboard(BpDetailsFeatureImpl feature, BpDetailsCommand.CopyToClipboard it) {
        // The event is logged before the clip is set.
        AnalyticsEvents.logEvent(feature.tracker, "field_copied_to_clipboard");
        feature.clipboardManager.setPrimaryClip(ClipData.newPlainText(feature.context.getString(R.string.bp_field_clipboard_label), it.getText()));
    }

    private static final n_2 flatMapRefreshEffect(BpDetailsFeatureImpl feature, k_2 it) {
        m_2.f(it, "it");
        l_2 refresher = command -> BpDetailsFeatureImpl.refreshFlightInfo(feature, (BpDetailsCommand.RefreshFlight) command);
        return it.y0(o -> BpDetailsFeatureImpl.applyAsSingleEffect(refresher, o));
    }

    /**
     * Fetches fresh info for the flight and saves it onto the flight. An error still produces the
     * same FlightInfoRefreshed event, so a receiver cannot tell failure from success.
     */
    private static final n_2 refreshFlightInfo(BpDetailsFeatureImpl feature, BpDetailsCommand.RefreshFlight effect) {
        m_2.f(effect, "effect");
        final k_2 fetched = feature.flightInfosRepo.fetchFlight(effect.getFlight(), true).w();
        final l_2 onFetched = value -> BpDetailsFeatureImpl.saveRefreshedFlight(feature, effect, (FlightInfo) value);
        k_2 mapped = fetched.Z(o -> applyAsRefreshed(onFetched, o));
        l_2 onError = value -> BpDetailsFeatureImpl.refreshFailed(effect, (Throwable) value);
        return mapped.g0(o -> applyAsRefreshedOnError(onError, o));
    }

    private static final BpDetailsEvent.FlightInfoRefreshed saveRefreshedFlight(BpDetailsFeatureImpl feature, BpDetailsCommand.RefreshFlight effect, FlightInfo infos) {
        m_2.f(infos, "infos");
        AnalyticsEvents.logEvent(feature.tracker, "flight_infos_refreshed");
        // A copy of the command's flight carrying the fetched infos is written through the
        // additional info DAO.
        feature.appDatabase.getAdditionalInfoDao().update(Flight.copyWithDefaults$default(effect.getFlight(), 0L,
                null, null, null, null, null, null, null, null, null, null, null, 0L,
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null,
                infos, null, -1, 95, null));
        return new BpDetailsEvent.FlightInfoRefreshed(effect.getFlight().getId());
    }

    private static final BpDetailsEvent.FlightInfoRefreshed applyAsRefreshed(final l_2 function, final Object value) {
        m_2.f(value, "p0");
        return (BpDetailsEvent.FlightInfoRefreshed) function.j(value);
    }

    /**
     * The throwable is dropped; only the flight id is reported.
     */
    private static final BpDetailsEvent.FlightInfoRefreshed refreshFailed(BpDetailsCommand.RefreshFlight effect, Throwable it) {
        m_2.f(it, "it");
        return new BpDetailsEvent.FlightInfoRefreshed(effect.getFlight().getId());
    }

    private static final BpDetailsEvent.FlightInfoRefreshed applyAsRefreshedOnError(final l_2 function, final Object value) {
        m_2.f(value, "p0");
        return (BpDetailsEvent.FlightInfoRefreshed) function.j(value);
    }

    private static final n_2 applyAsSingleEffect(final l_2 function, final Object value) {
        m_2.f(value, "p0");
        return (n_2) function.j(value);
    }

    /**
     * Each CheckNotifWarning is answered directly with one ShouldShowNotifWarning event.
     */
    private static final n_2 flatMapNotifWarning(BpDetailsFeatureImpl feature, k_2 it) {
        m_2.f(it, "it");
        l_2 checker = command -> BpDetailsFeatureImpl.checkNotifWarning(feature, (BpDetailsCommand.CheckNotifWarning) command);
        return it.Z(o -> applyAsNotifWarning(checker, o));
    }

    private static final BpDetailsEvent checkNotifWarning(BpDetailsFeatureImpl feature, BpDetailsCommand.CheckNotifWarning it) {
        m_2.f(it, "it");
        return new BpDetailsEvent.ShouldShowNotifWarning(feature.shouldRequestNotifications(it.getFlights()));
    }

    private static final BpDetailsEvent applyAsNotifWarning(final l_2 function, final Object value) {
        m_2.f(value, "p0");
        return (BpDetailsEvent) function.j(value);
    }

    // True when notifications are not yet allowed although a flight needs them.
    private final boolean shouldRequestNotifications(List list) {
        // Below API 33 this always returns false, because POST_NOTIFICATIONS is a runtime
        // permission only from Android 13.
        if (BuildChecks.INSTANCE.isApi33OrLater()) {
            boolean granted = PermissionChecks.isGranted(context, "android.permission.POST_NOTIFICATIONS");
            final Iterable<Flight> flights = (Iterable<Flight>) list;
            boolean hasUpcoming = false;
            final Iterator it = flights.iterator();
            // The scan stops at the first flight that needs notifications, and an empty list
            // leaves hasUpcoming false.
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((Flight) it.next()).needsNotifications()) {
                    hasUpcoming = true;
                    break;
                }
            }
            if (!granted && hasUpcoming) {
                return true;
            }
        }
        return false;
    }

    @Override
    public c7.o_2 connect(final N6.a_2 consumer) {
        m_2.f(consumer, "consumer");
        final BpDetailsFeatureImpl feature = this;
        // Each command class is routed to exactly one handler. Load, refresh and the notification
        // check produce events. The other handlers act on the consumer, the database or the
        // clipboard.
        c7.o_2 connection = g_2.b()
                .e(BpDetailsCommand.LoadBoardingPass.class, commands -> BpDetailsFeatureImpl.flatMapLoadBoardingPass(feature, commands))
                .d(BpDetailsCommand.OpenAppSettings.class, command -> BpDetailsFeatureImpl.openAppSettings(consumer, this, (BpDetailsCommand.OpenAppSettings) command))
                .d(BpDetailsCommand.AddFieldClicked.class, command -> BpDetailsFeatureImpl.showAddField(consumer, (BpDetailsCommand.AddFieldClicked) command))
                .d(BpDetailsCommand.RemoveInfo.class, command -> BpDetailsFeatureImpl.removeInfo(this, (BpDetailsCommand.RemoveInfo) command))
                .d(BpDetailsCommand.DeletePass.class, command -> BpDetailsFeatureImpl.deletePass(this, (BpDetailsCommand.DeletePass) command))
                .d(BpDetailsCommand.CopyToClipboard.class, command -> BpDetailsFeatureImpl.copyToClipboard(this, (BpDetailsCommand.CopyToClipboard) command))
                .e(BpDetailsCommand.RefreshFlight.class, commands -> flatMapRefreshEffect(feature, commands))
                .e(BpDetailsCommand.CheckNotifWarning.class, commands -> flatMapNotifWarning(feature, commands))
                .f();
        m_2.e(connection, "build(...)");
        return connection;
    }
}
