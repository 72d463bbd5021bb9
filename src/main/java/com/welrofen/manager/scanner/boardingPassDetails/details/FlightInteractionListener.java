/*
 * Receives four row events: a removed flight's id, a selected Flight, changed AdditionalInfos, and
 * a new name.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import app.flight2.AdditionalInfos;
import app.flight2.Flight;

public interface FlightInteractionListener {
    void onFlightRemoved(long flightId);
    void onFlightSelected(Flight flight);
    void onInfosChanged(AdditionalInfos infos);
    void onNameChanged(String name);
}
