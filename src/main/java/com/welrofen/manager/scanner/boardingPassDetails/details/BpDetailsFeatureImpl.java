/*
 * Handles the effects of the boarding-pass details Mobius loop. createComponent routes each
 * command class either to a transformer that turns commands into event streams fed back into the
 * loop, or to a consumer that runs a side effect. Loading a pass chains two database streams: the
 * pass with its flights becomes a PassLoaded, and then the additional infos for those flights are
 * grouped per flight and merged into that PassLoaded. A refresh fetches a flight through
 * FlightMerger, writes it, and always ends in a FlightInfoRefreshed event. The remaining commands
 * write or delete infos, copy text to the clipboard, or push a navigation effect to the consumer.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Publisher;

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
import app.support.AppPreferences;
import app.support.BuildChecks;
import app.ui.components.ActivityUtils;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.database.AppDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.rx3.RxMobius;

import flight.info.FlightMerger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BpDetailsFeatureImpl implements ComponentFactory {
    private final Context context;
    private final AppPreferences prefs;
    private final AppDatabase appDatabase;
    /**
     * Used to log analytics events for clipboard copies and for successful refreshes.
     */
    private final FirebaseAnalytics tracker;
    /**
     * Read only in refreshFlightInfo, to fetch fresh data for a single flight.
     */
    private final FlightMerger flightInfosRepo;
    private final ClipboardManager clipboardManager;

    public BpDetailsFeatureImpl(final Context ctx,
                                final AppPreferences prefs,
                                final AppDatabase appDatabase,
                                final FirebaseAnalytics tracker,
                                final FlightMerger flightInfosRepo,
                                final ClipboardManager clipBoardMgr) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        Intrinsics.checkNotNullParameter(flightInfosRepo, "flightInfosRepo");
        Intrinsics.checkNotNullParameter(clipBoardMgr, "clipBoardMgr");
        this.context = ctx;
        this.prefs = prefs;
        this.appDatabase = appDatabase;
        this.tracker = tracker;
        this.flightInfosRepo = flightInfosRepo;
        this.clipboardManager = clipBoardMgr;
    }

    /**
     * switchMap drops the previous pass's database streams when a new ShowBoardingPassText
     * arrives, so only the most recent pass produces events.
     */
    private static final ObservableSource flatMapLoadBoardingPass(final BpDetailsFeatureImpl feature, final Observable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        final Function1 loader = command -> BpDetailsFeatureImpl.loadBoardingPass(feature, (BpDetailsCommand.ShowBoardingPassText) command);
        return it.switchMap(o -> applyAsSingle(loader, o));
    }

    private static final ObservableSource loadBoardingPass(BpDetailsFeatureImpl feature, BpDetailsCommand.ShowBoardingPassText it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The pass is looked up by the command's bpText. Each emission becomes a PassLoaded and
        // then a stream of PassLoaded events that carry infos.
        final Flowable query = feature.appDatabase.getBoardingPassDao().findById(it.getBpText());
        final Function1 toLoaded = value -> BpDetailsFeatureImpl.toPassLoaded(feature, (BoardingPassAndFlights) value);
        final Flowable loaded = query.map(o -> applyToPassLoaded(toLoaded, o));
        final Function1 withInfos = value -> BpDetailsFeatureImpl.loadFlightInfos(feature, (BpDetailsEvent.PassLoaded) value);
        // switchMap replaces the infos query whenever a new PassLoaded arrives, so infos are
        // always grouped against the latest flight list. The result is converted to an Observable
        // for the Mobius transformer.
        return loaded.switchMap(o -> applyAsLoadFlightInfos(withInfos, o)).toObservable();
    }

    private static final Publisher loadFlightInfos(BpDetailsFeatureImpl feature, BpDetailsEvent.PassLoaded passLoaded) {
        Intrinsics.checkNotNullParameter(passLoaded, "passLoaded");
        final Iterable iterable = (Iterable) passLoaded.getFlights();
        // The list is presized to the collection's size, or to 10 when the iterable is not a
        // Collection.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (FlightItem item : (Iterable<FlightItem>) iterable) {
            list.add(item.getFlight().getId());
        }
        // The infos query covers exactly the ids of this pass's flights.
        final Flowable query = feature.appDatabase.getAdditionalInfoDao().observeByFlightIds(list);
        final Function1 grouper = value -> BpDetailsFeatureImpl.groupInfosByFlight(passLoaded, (List) value);
        final Flowable grouped = query.map(o -> applyAsList(grouper, o));
        final Function1 updater = value -> BpDetailsFeatureImpl.withFlights(passLoaded, (List) value);
        // Each infos emission produces a new PassLoaded that keeps the pass and its flags but
        // carries flights with their infos attached.
        return grouped.map(o -> applyWithFlights(updater, o));
    }

    private static final BpDetailsEvent.PassLoaded withFlights(BpDetailsEvent.PassLoaded passLoaded, List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Mask 29 (binary 11101) keeps every slot of passLoaded except the flight list, which is
        // replaced by the list argument.
        return BpDetailsEvent.PassLoaded.copy$default(passLoaded, null, list, false, false, false, 29, null);
    }

    /**
     * This helper and the other apply* helpers reject a null emission, then cast the function's
     * result to the type the surrounding stream expects.
     */
    private static final BpDetailsEvent.PassLoaded applyWithFlights(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        return (BpDetailsEvent.PassLoaded) function.invoke(value);
    }

    /**
     * Infos are grouped by flight id in first-seen order, then each flight in PassLoaded order
     * gets its group. For example, infos a(f1), b(f2), c(f1) with flights f1 and f3 give f1 [a, c]
     * and f3 an empty list. b is dropped because f2 is not among the flights.
     */
    private static final List groupInfosByFlight(BpDetailsEvent.PassLoaded passLoaded, List infos) {
        Object copy;
        Intrinsics.checkNotNullParameter(infos, "infos");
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
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(flights, 10));
        for (FlightItem item : (Iterable<FlightItem>) flights) {
            Object flightInfos = infosByFlight.get(item.getFlight().getId());
            if (flightInfos == null) {
                flightInfos = CollectionsKt.emptyList();
            }
            // Mask 3 keeps the item's flight and flag and replaces only its infos list.
            copy = FlightItem.copyWithDefaults(item, null, false, (List) flightInfos, 3, null);
            result.add(copy);
        }
        return result;
    }

    private static final List applyAsList(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) function.invoke(value);
    }

    private static final Publisher applyAsLoadFlightInfos(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        return (Publisher) function.invoke(value);
    }

    /**
     * Builds the first PassLoaded. It wraps every flight in a new FlightItem and records the
     * notification warning, the barcode view preference and whether any flight has TSA PreCheck.
     */
    private static final BpDetailsEvent.PassLoaded toPassLoaded(BpDetailsFeatureImpl feature, BoardingPassAndFlights it) {
        Intrinsics.checkNotNullParameter(it, "it");
        BoardingPass mainPass = it.getBoardingPass();
        Iterable iterable = (Iterable) it.getFlights();
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Flight flight : (Iterable<Flight>) iterable) {
            // Mask 6 leaves the flag and infos at FlightItem's defaults. The infos are filled in
            // later by groupInfosByFlight.
            items.add(new FlightItem(flight, false, null, 6, null));
        }
        // The notification warning and the barcode preference are read again on every emission of
        // the pass query.
        final boolean shouldShowNotif = feature.shouldRequestNotifications(it.getFlights());
        final boolean fewBarcodeViews = feature.prefs.getHasFewBarcodeViews();
        final Iterable flights = (Iterable) it.getFlights();
        // An empty collection skips the scan and leaves hasTracked false. Otherwise the scan stops
        // at the first TSA PreCheck flight.
        boolean isEmpty = flights instanceof Collection && ((Collection) flights).isEmpty();
        boolean hasTracked = false;
        if (!isEmpty) {
            Iterator iterator = flights.iterator();
            while (iterator.hasNext()) {
                if (((Flight) iterator.next()).isTsaPrecheck()) {
                    hasTracked = true;
                    break;
                }
            }
        }
        return new BpDetailsEvent.PassLoaded(mainPass, items, shouldShowNotif, fewBarcodeViews, hasTracked);
    }

    private static final BpDetailsEvent.PassLoaded applyToPassLoaded(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        return (BpDetailsEvent.PassLoaded) function.invoke(value);
    }

    private static final ObservableSource applyAsSingle(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ObservableSource) function.invoke(value);
    }

    /**
     * The settings intent is emitted as a NavigateToIntent effect rather than started here, so the
     * consumer's receiver launches it.
     */
    private static final void openAppSettings(Consumer consumer, BpDetailsFeatureImpl feature, BpDetailsCommand.ShowMore it) {
        final Intent intent = new Intent();
        String pkg = feature.context.getPackageName();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        // The package URI points the system's application-details page at this app.
        intent.setData(Uri.parse("package:" + pkg));
        consumer.accept(new BpDetailsEffect.NavigateToIntent(intent));
    }

    /**
     * Forwards only the flight id, so the receiver knows which flight the new field belongs to.
     */
    private static final void showAddField(Consumer consumer, BpDetailsCommand.AddField it) {
        consumer.accept(new BpDetailsEffect.ShowAddField(it.getFlightId()));
    }

    /**
     * Like storeAddedField, it emits no event. The screen changes only through the infos query.
     */
    private static final void removeInfo(BpDetailsFeatureImpl feature, BpDetailsCommand.RemoveField it) {
        feature.appDatabase.getAdditionalInfoDao().delete(it.getField());
    }

    /**
     * Stores the field added in the add-field sheet; the pass page then shows it from the infos
     * query.
     */
    private static final void storeAddedField(BpDetailsFeatureImpl feature, BpDetailsCommand.TrackFieldAdded it) {
        feature.appDatabase.getAdditionalInfoDao().insert(it.getField());
    }

    private static final void copyToClipboard(BpDetailsFeatureImpl feature, BpDetailsCommand.CopyToClipboard it) {
        // The event is logged before the clip is written, so it is recorded even if setting the
        // clip fails. The clip label comes from a string resource and the text from the command.
        AnalyticsEvents.logEvent(feature.tracker, "field_copied_to_clipboard");
        feature.clipboardManager.setPrimaryClip(ClipData.newPlainText(feature.context.getString(R.string.bp_field_clipboard_label), it.getContent()));
    }

    /**
     * flatMap rather than switchMap, so overlapping refreshes of different flights all complete
     * and each emits its own event.
     */
    private static final ObservableSource flatMapRefreshEffect(BpDetailsFeatureImpl feature, Observable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Function1 refresher = command -> BpDetailsFeatureImpl.refreshFlightInfo(feature, (BpDetailsCommand.RefreshFlightInfo) command);
        return it.flatMap(o -> BpDetailsFeatureImpl.applyAsSingleEffect(refresher, o));
    }

    private static final ObservableSource refreshFlightInfo(BpDetailsFeatureImpl feature, BpDetailsCommand.RefreshFlightInfo effect) {
        Intrinsics.checkNotNullParameter(effect, "effect");
        final Observable fetched = feature.flightInfosRepo.fetchFlight(effect.getFlight(), true).toObservable();
        final Function1 onFetched = value -> BpDetailsFeatureImpl.saveRefreshedFlight(feature, effect, (FlightInfo) value);
        Observable mapped = fetched.map(o -> applyAsRefreshed(onFetched, o));
        Function1 onError = value -> BpDetailsFeatureImpl.refreshFailed(effect, (Throwable) value);
        // onErrorReturn sits after the map, so a failure in the fetch or in the database write
        // becomes the same FlightInfoRefreshed event instead of terminating the effect stream.
        return mapped.onErrorReturn(o -> applyAsRefreshedOnError(onError, o));
    }

    private static final BpDetailsEvent.FlightInfoRefreshed saveRefreshedFlight(BpDetailsFeatureImpl feature, BpDetailsCommand.RefreshFlightInfo effect, FlightInfo infos) {
        Intrinsics.checkNotNullParameter(infos, "infos");
        AnalyticsEvents.logEvent(feature.tracker, "flight_infos_refreshed");
        // A copy of the command's flight carrying the fetched infos is written through the
        // flight DAO.
        feature.appDatabase.getFlightDao().update(Flight.copy$default(effect.getFlight(), 0L,
                null, null, null, null, null, null, null, null, null, null, null, 0L,
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null,
                infos, null, -1, 95, null));
        // The event carries only the flight id; the fetched infos reach storage through the update
        // above.
        return new BpDetailsEvent.FlightInfoRefreshed(effect.getFlight().getId());
    }

    private static final BpDetailsEvent.FlightInfoRefreshed applyAsRefreshed(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        return (BpDetailsEvent.FlightInfoRefreshed) function.invoke(value);
    }

    /**
     * Emits the same event as a success, so the update logic sees no difference. The error is
     * neither logged nor stored.
     */
    private static final BpDetailsEvent.FlightInfoRefreshed refreshFailed(BpDetailsCommand.RefreshFlightInfo effect, Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new BpDetailsEvent.FlightInfoRefreshed(effect.getFlight().getId());
    }

    private static final BpDetailsEvent.FlightInfoRefreshed applyAsRefreshedOnError(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        return (BpDetailsEvent.FlightInfoRefreshed) function.invoke(value);
    }

    private static final ObservableSource applyAsSingleEffect(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ObservableSource) function.invoke(value);
    }

    private static final ObservableSource flatMapNotifWarning(BpDetailsFeatureImpl feature, Observable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Function1 checker = command -> BpDetailsFeatureImpl.checkNotifWarning(feature, (BpDetailsCommand.ShowFlightList) command);
        // map yields exactly one ShouldShowNotifWarning event for each ShowFlightList command.
        return it.map(o -> applyAsNotifWarning(checker, o));
    }

    private static final BpDetailsEvent checkNotifWarning(BpDetailsFeatureImpl feature, BpDetailsCommand.ShowFlightList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new BpDetailsEvent.ShouldShowNotifWarning(feature.shouldRequestNotifications(it.getFlights()));
    }

    private static final BpDetailsEvent applyAsNotifWarning(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        return (BpDetailsEvent) function.invoke(value);
    }

    // True when notifications are not yet allowed although a flight needs them.
    private final boolean shouldRequestNotifications(List list) {
        // Below API 33 the result is always false, since POST_NOTIFICATIONS is a runtime
        // permission only from API 33.
        if (BuildChecks.INSTANCE.isApi33OrLater()) {
            boolean granted = ActivityUtils.hasPermission(context, "android.permission.POST_NOTIFICATIONS");
            final Iterable<Flight> flights = (Iterable<Flight>) list;
            boolean hasUpcoming = false;
            // The scan stops at the first flight that needs notifications, and an empty list
            // leaves hasUpcoming false.
            final Iterator it = flights.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((Flight) it.next()).needsNotifications()) {
                    hasUpcoming = true;
                    break;
                }
            }
            // Example: permission not granted and one flight needing notifications gives true. A
            // granted permission, or no such flight, gives false.
            if (!granted && hasUpcoming) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ObservableTransformer createComponent(final Consumer consumer) {
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        final BpDetailsFeatureImpl feature = this;
        // Transformers return event streams that flow back into the loop. Consumers run side
        // effects, and some of them push effects to the given consumer. A command class without an
        // entry here is not handled by this component.
        ObservableTransformer connection = RxMobius.subtypeEffectHandler()
                .addTransformer(BpDetailsCommand.ShowBoardingPassText.class, commands -> BpDetailsFeatureImpl.flatMapLoadBoardingPass(feature, commands))
                .addConsumer(BpDetailsCommand.ShowMore.class, command -> BpDetailsFeatureImpl.openAppSettings(consumer, this, (BpDetailsCommand.ShowMore) command))
                .addConsumer(BpDetailsCommand.AddField.class, command -> BpDetailsFeatureImpl.showAddField(consumer, (BpDetailsCommand.AddField) command))
                .addConsumer(BpDetailsCommand.RemoveField.class, command -> BpDetailsFeatureImpl.removeInfo(this, (BpDetailsCommand.RemoveField) command))
                .addConsumer(BpDetailsCommand.TrackFieldAdded.class, command -> BpDetailsFeatureImpl.storeAddedField(this, (BpDetailsCommand.TrackFieldAdded) command))
                .addConsumer(BpDetailsCommand.CopyToClipboard.class, command -> BpDetailsFeatureImpl.copyToClipboard(this, (BpDetailsCommand.CopyToClipboard) command))
                .addTransformer(BpDetailsCommand.RefreshFlightInfo.class, commands -> flatMapRefreshEffect(feature, commands))
                .addTransformer(BpDetailsCommand.ShowFlightList.class, commands -> flatMapNotifWarning(feature, commands))
                .build();
        Intrinsics.checkNotNullExpressionValue(connection, "build(...)");
        return connection;
    }
}
