/*
 * Fluent setters for an add-field button model; each returns the builder so calls can be chained.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

public interface AddFieldBtnBuilder {
    AddFieldBtnBuilder setOnFlightInteraction(FlightInteractionListener listener);

    AddFieldBtnBuilder setModelId(CharSequence modelId);

    AddFieldBtnBuilder setAddFieldBtn(FlightField.AddFieldButton addFieldBtn);
}
