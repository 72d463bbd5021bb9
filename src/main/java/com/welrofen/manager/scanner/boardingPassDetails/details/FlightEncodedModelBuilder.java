/*
 * Chained setters for a flight-encoded row model; each returns the builder so calls can follow one
 * another.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

public interface FlightEncodedModelBuilder {
    FlightEncodedModelBuilder onFlightInteraction(FlightInteractionListener onFlightInteraction);

    FlightEncodedModelBuilder flightInfo(FlightField.FlightEncodedField flightInfo);

    FlightEncodedModelBuilder ids(Number... _numbers);
}
