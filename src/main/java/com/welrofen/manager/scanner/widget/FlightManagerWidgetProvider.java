/*
 * Drives a home-screen widget that shows the next upcoming flight. onUpdate reads every boarding
 * pass once from the database on an IO thread and keeps entries whose first flight is upcoming,
 * sorted by that flight's schedule key. On the main thread it renders the earliest one, or an
 * empty state, into each requested widget. The companion's sendUpdateBroadcast requests that
 * update for every placed instance. The db and tracker fields are assigned from outside and read
 * through getters that throw when unset, and disposable holds the one load in progress so a newer
 * update can cancel it.
 */
package com.welrofen.manager.scanner.widget;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.support.BuildChecks;
import app.support.ShortcutHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import appwidget.BaseWidgetProvider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import io.reactivex.rxjava3.core.Single;

import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.database.AppDatabase;
import com.welrofen.manager.scanner.home.HomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import app.flights.BoardingPassAndFlights;

import app.flight2.Flight;

import app.inject.AnalyticsEvents;

import logging.AppLogger;

/**
 * Implementation of App Widget functionality.
 */
public final class FlightManagerWidgetProvider extends BaseWidgetProvider {

    public static final Companion Companion = new Companion(null);
    private Disposable disposable;

    public AppDatabase db;
    public FirebaseAnalytics tracker;

    // Keeps entries whose first flight is upcoming, sorted by that flight's schedule.
    private static final List filterAndSort(List list) {
        // A null list throws here, before the loop.
        Intrinsics.checkNotNullParameter(list, "it");
        Iterable items = list;
        Collection collection = new ArrayList();
        for (Object element : items) {
            BoardingPassAndFlights it = (BoardingPassAndFlights) element;
            // An entry with no flights has a null first flight and is left out, which also lets
            // the comparator below call first without failing.
            Flight flight = (Flight) CollectionsKt.firstOrNull(it.getFlights());
            if (flight != null ? flight.isUpcoming() : false) {
                collection.add(element);
            }
        }
        // Sorting ascending by sort key puts the earliest upcoming entry first, so keys 30, 10, 20
        // come out as 10, 20, 30; equal keys keep the database order because sortedWith is stable.
        return CollectionsKt.sortedWith((Iterable) collection, new Comparator() {
            @Override // java.util.Comparator
            public final int compare(Object first, Object second) {
                return kotlin.comparisons.ComparisonsKt.compareValues(((Flight) CollectionsKt.first(((BoardingPassAndFlights) first).getFlights())).getSchedule().getSortKey(),
                        ((Flight) CollectionsKt.first(((BoardingPassAndFlights) second).getFlights())).getSchedule().getSortKey());
            }
        });
    }

    /**
     * Adapts the mapper for Rx map and rejects a null emission before it reaches the mapper.
     */
    private static final List invokeMapper(Function1 mapper, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) mapper.invoke(p0);
    }

    private static final Unit renderFirstFlight(FlightManagerWidgetProvider provider, Context context, int[] appWidgetIds, AppWidgetManager appWidgetManager, List list) {
        Intrinsics.checkNotNull(list);
        // Only the first, earliest entry is shown; an empty list gives null, which draws the empty
        // state.
        provider.updateWidgets(context, appWidgetIds, appWidgetManager, (BoardingPassAndFlights) CollectionsKt.firstOrNull(list));
        return Unit.INSTANCE;
    }

    private static final void deliverItems(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Errors, including a query that completes without a value, are dropped without any widget
     * update, so placed widgets keep whatever they last showed.
     */
    private static final Unit ignoreError(Throwable th) {
        return Unit.INSTANCE;
    }

    private static final void deliverError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Fills one RemoteViews from an entry, or from fixed resource strings when the entry is null.
     */
    private final void bindFlightViews(Context context, RemoteViews views, BoardingPassAndFlights item) {
        if (item != null) {
            views.setTextViewText(R.id.widgetPassengerName, item.getBoardingPass().getNormalizedFullName());
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = context.getString(R.string.boarding_pass);
            Flight flight = (Flight) CollectionsKt.firstOrNull(item.getFlights());
            // For a resource text T and flight number N the line reads "T · N"; with no first
            // flight, N is printed as null.
            String s = String.format("%s \u00b7 %s", Arrays.copyOf(new Object[]{string, flight != null ? flight.getFlightNumber() : null}, 2));
            Intrinsics.checkNotNullExpressionValue(s, "format(...)");
            views.setTextViewText(R.id.widgetFlightInfo, s);
            Flight flight2 = (Flight) CollectionsKt.firstOrNull(item.getFlights());
            // The airport view shows where the first leg departs and the status view where the
            // last leg arrives, so a two-leg trip shows its overall start and end.
            views.setTextViewText(R.id.widgetAirportCode, flight2 != null ? flight2.getFromAirport() : null);
            Flight flight3 = (Flight) CollectionsKt.lastOrNull(item.getFlights());
            views.setTextViewText(R.id.widgetFlightStatus, flight3 != null ? flight3.getToAirport() : null);
            // 0 is View.VISIBLE: a placed widget reapplies the views on the ones it shows, which
            // the empty state may have hidden.
            views.setViewVisibility(R.id.widgetAirportCode, 0);
            views.setViewVisibility(R.id.widgetFlightStatus, 0);
        } else {
            views.setTextViewText(R.id.widgetPassengerName, context.getString(R.string.no_flights_yet));
            views.setTextViewText(R.id.widgetFlightInfo, context.getString(R.string.tap_to_add_a_flight));
            views.setImageViewResource(R.id.widgetAirlineLogo, R.drawable.ic_luggage);
            // 8 is View.GONE; the filled branch shows them again.
            views.setViewVisibility(R.id.widgetAirportCode, 8);
            views.setViewVisibility(R.id.widgetFlightStatus, 8);
        }
    }

    private final void updateWidgets(Context context, int[] appWidgetIds, AppWidgetManager appWidgetManager, BoardingPassAndFlights item) {
        // Each id gets fresh views built from the layout, so nothing set for an earlier id carries
        // into the next; an empty array updates nothing.
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.flight_widget);
            // Every widget uses the same request code, and FLAG_UPDATE_CURRENT replaces the extras
            // of a matching existing intent. With no entry a tap opens HomeActivity, otherwise the
            // intent built for the shown pass. FLAG_IMMUTABLE is added only when BuildChecks
            // reports support.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 1967759574, item == null ? new Intent(context, HomeActivity.class) : ShortcutHelper.INSTANCE.createHomeIntent(context, item.getBoardingPass()), PendingIntent.FLAG_UPDATE_CURRENT | (BuildChecks.INSTANCE.isSupported() ? PendingIntent.FLAG_IMMUTABLE : 0));
            views.setOnClickPendingIntent(R.id.widgetRoot, pendingIntent);
            bindFlightViews(context, views, item);
            // Replaces the widget's whole content with these views.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    public final AppDatabase getDb() {
        AppDatabase appDatabase = this.db;
        if (appDatabase != null) {
            return appDatabase;
        }
        // Always throws when db was never assigned; the null return is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("db");
        return null;
    }

    public final FirebaseAnalytics getTracker() {
        FirebaseAnalytics firebaseAnalytics = this.tracker;
        if (firebaseAnalytics != null) {
            return firebaseAnalytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        return null;
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // onEnabled runs when the first instance of this widget is placed, so this event marks
        // enabling and not each update; getTracker throws if the tracker was never assigned.
        AnalyticsEvents.logEvent(getTracker(), "widget_enabled");
        AppLogger.INSTANCE.log("FlightManagerWidgetProvider.onEnabled()");
    }
    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        AppLogger.INSTANCE.log("FlightManagerWidgetProvider.onUpdate " + Arrays.toString(appWidgetIds));
        // Disposing the previous subscription means only the latest update renders; a load still
        // running for older ids is abandoned.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // firstOrError turns the observed query into a single snapshot, so the subscription ends
        // after one result instead of following later changes.
        Single firstOrError = getDb().getBoardingPassDao().observeAll(false).firstOrError();
        final Function1 mapper = given -> filterAndSort((List) given);
        // The query and filtering run on the IO scheduler, and the result is delivered on the main
        // thread, where the RemoteViews updates are made.
        Single scheduled = firstOrError.map(value -> invokeMapper(mapper, value)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        final Function1 onItems = given -> renderFirstFlight(this, context, appWidgetIds, appWidgetManager, (List) given);
        Consumer consumer = value -> deliverItems(onItems, value);
        final Function1 onError = given -> ignoreError((Throwable) given);
        // The handle is kept so the next onUpdate can cancel this load.
        this.disposable = scheduled.subscribe(consumer, value -> deliverError(onError, value));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Sends an explicit update broadcast to this provider with the ids of all its placed
         * widgets, which AppWidgetProvider dispatches to onUpdate; with none placed the id array
         * is empty and nothing is drawn.
         */
        public final void sendUpdateBroadcast(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intent intent = new Intent(ctx, FlightManagerWidgetProvider.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager instance = AppWidgetManager.getInstance(ctx);
            intent.putExtra("appWidgetIds", instance.getAppWidgetIds(new ComponentName(ctx, FlightManagerWidgetProvider.class)));
            ctx.sendBroadcast(intent);
        }
    }
}
