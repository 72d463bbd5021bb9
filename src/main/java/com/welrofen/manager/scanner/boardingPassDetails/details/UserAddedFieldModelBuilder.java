package com.welrofen.manager.scanner.boardingPassDetails.details;

/**
 * A builder interface to be implemented by {@link UserAddedFieldModel}.
 */
public interface UserAddedFieldModelBuilder {

    /**
     * Every setter returns the builder, so a controller can chain the calls.
     */
    UserAddedFieldModelBuilder ids(Number... keys);

    UserAddedFieldModelBuilder onFlightInteraction(FlightInteractionListener onFlightInteraction);

    UserAddedFieldModelBuilder userField(FlightField.UserAddedField userField);
}
