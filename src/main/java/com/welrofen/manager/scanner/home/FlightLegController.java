/*
 * Builds one Epoxy model per Flight in the list it is given. A flag fixed at construction chooses
 * the upcoming or previous row model, and the same choice applies to every flight.
 */
package com.welrofen.manager.scanner.home;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import app.flight2.Flight;

public final class FlightLegController extends TypedEpoxyController<List<Flight>> {
    private final boolean isUpcoming;

    public FlightLegController(boolean isUpcoming2) {
        // Passes Epoxy's shared async handler for both model building and diffing, so buildModels
        // runs off the main thread.
        super(com.airbnb.epoxy.EpoxyAsyncUtil.getAsyncBackgroundHandler(), com.airbnb.epoxy.EpoxyAsyncUtil.getAsyncBackgroundHandler());
        this.isUpcoming = isUpcoming2;
    }

    @Override
    protected void buildModels(List<Flight> data) {
        // A null list adds no models, which leaves the list empty.
        if (data != null) {
            for (Flight flight : data) {
                if (this.isUpcoming) {
                    UpcomingLegModel upcomingLegModel = new UpcomingLegModel();
                    // Epoxy matches rows across updates by this id.
                    upcomingLegModel.id(flight.getId());
                    upcomingLegModel.setNextFlight(flight);
                    upcomingLegModel.addTo(this);
                } else {
                    PreviousFlightLegModel previousFlightLegModel = new PreviousFlightLegModel();
                    previousFlightLegModel.id(flight.getId());
                    previousFlightLegModel.setPrevFlight(flight);
                    previousFlightLegModel.addTo(this);
                }
            }
        }
    }
}
