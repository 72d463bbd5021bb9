/*
 * Chaining contract that UpcomingLegModel implements, with each setter returning the builder.
 */
package com.welrofen.manager.scanner.home;

import app.flight2.Flight;

public interface UpcomingLegModelBuilder {
    UpcomingLegModelBuilder id(long id);

    UpcomingLegModelBuilder setNextFlight(Flight flight);
}
