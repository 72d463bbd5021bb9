package com.welrofen.manager.scanner.boardingPassDetails.details;

import F7.o_2;

import T7.m_2;

import androidx.lifecycle.p_2;

import app.support.AppPreferences;

import com.airbnb.epoxy.TypedEpoxyController;
import com.airbnb.epoxy.j_2;

/**
 * Builds one flight card per flight in the loaded state. No card is built while data is null.
 */
public final class BoardingPassDetailController extends TypedEpoxyController<BpViewState.LoadedViewState> {
    private final FlightInteractionListener listener;
    private final AppPreferences prefs;
    private final p_2 lifecycleOwner;

    public BoardingPassDetailController(AppPreferences prefs,
                                       FlightInteractionListener listener, p_2 lifecycleOwner) {
        super(j_2.c(), j_2.c());
        m_2.f(prefs, "prefs");
        m_2.f(listener, "listener");
        m_2.f(lifecycleOwner, "lifecycleOwner");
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
        if (data == null) return;
        int index = 0;
        for (Object item : data.getFlights()) {
            // index can only become negative through int overflow, which is checked before the
            // item is used.
            int i = index + 1;
            if (index < 0) {
                o_2.q();
            }
            FlightItem flightItem = (FlightItem) item;

            FlightModel flight = new FlightModel();
            flight.flightId(flightItem.getFlight().getId());
            // Every card gets the same normalized passenger name from the boarding pass.
            flight.passengerName(data.getBoardingPass().getNormalizedFullName());
            flight.flightWithInfos(flightItem);
            flight.onFlightInteraction(listener);
            flight.owner(lifecycleOwner);
            flight.prefs(prefs);
            // Each card is added only after all of its properties are set.
            flight.z(this);

            index = i;
        }
    }
}
