/*
 * Renders a loaded boarding pass as one row per flight. For each FlightItem in the view state it
 * builds a FlightModel that carries the item, the pass holder's name, the shared interaction
 * listener, the lifecycle owner and the preferences, then adds it to this controller. Models are
 * built and diffed on Epoxy's async background handler rather than the main thread.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;

import app.support.AppPreferences;

import com.airbnb.epoxy.TypedEpoxyController;
import com.airbnb.epoxy.EpoxyAsyncUtil;

public final class BoardingPassDetailController extends TypedEpoxyController<BpViewState.LoadedViewState> {
    private final FlightInteractionListener listener;
    private final AppPreferences prefs;
    private final LifecycleOwner lifecycleOwner;

    public BoardingPassDetailController(AppPreferences prefs,
                                       FlightInteractionListener listener, LifecycleOwner lifecycleOwner) {
        // Both the model-building and the diffing handler are the async background handler, so
        // buildModels runs off the main thread and must not touch views directly.
        super(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler());
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.prefs = prefs;
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
    }

    public final FlightInteractionListener getListener() {
        return listener;
    }

    public final AppPreferences getPrefs() {
        return prefs;
    }

    @Override
    protected void buildModels(BpViewState.LoadedViewState data) {
        // Null data adds no models, so the list shows no rows.
        if (data == null) return;
        int index = 0;
        for (Object item : data.getFlights()) {
            int i = index + 1;
            // The counter only guards against overflow; it turns negative only after more than
            // Integer.MAX_VALUE items, and it is not otherwise read.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            FlightItem flightItem = (FlightItem) item;

            FlightModel flight = new FlightModel();
            flight.flightId(flightItem.getFlight().getId());
            // Every row gets the same name, because all flights belong to the one boarding pass in
            // the state.
            flight.passengerName(data.getBoardingPass().getNormalizedFullName());
            flight.flightWithInfos(flightItem);
            flight.onFlightInteraction(listener);
            flight.owner(lifecycleOwner);
            flight.prefs(prefs);
            flight.addTo(this);

            index = i;
        }
    }
}
