/*
 * Declares chainable model setters, each returning the builder.
 */
package com.welrofen.manager.scanner.home;

import app.flight2.Flight;

public interface PreviousFlightModelBuilder {
    PreviousFlightModelBuilder id(long id);

    PreviousFlightModelBuilder setPrevFlight(Flight bpFlight);

}
