/*
 * Chained setters for a flight row model, with flightId alongside the state setters; each returns
 * the builder so calls can follow one another.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import app.support.AppPreferences;

import androidx.lifecycle.LifecycleOwner;

public interface FlightModelBuilder {
    FlightModelBuilder onFlightInteraction(FlightInteractionListener onFlightInteraction);

    FlightModelBuilder passengerName(String passengerName);

    FlightModelBuilder flightId(long flightId);

    FlightModelBuilder owner(LifecycleOwner owner);

    FlightModelBuilder flightWithInfos(FlightItem flightWithInfos);

    FlightModelBuilder prefs(AppPreferences prefs);
}
