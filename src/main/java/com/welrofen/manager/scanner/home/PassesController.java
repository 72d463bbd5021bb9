/*
 * Builds the home list from a HomeViewState. It adds an upcoming header with one card per upcoming
 * pass, then a previous header with one model per previous pass, or a single empty-state model
 * when both lists are empty. Unless the state says ads were removed, an AdModel goes ahead of the
 * models at positions 0, 3, 6 and so on, each using the AdView at its slot in the state's ad
 * views. Models are built and diffed on Epoxy's async background handler, and every pass model
 * gets the same click listener.
 */
package com.welrofen.manager.scanner.home;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyAsyncUtil;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.TypedEpoxyController;

import java.util.ArrayList;
import java.util.Iterator;

import app.flights.BoardingPassAndFlights;
import com.welrofen.manager.scanner.R;

public final class PassesController extends TypedEpoxyController<HomeViewState> {

    private final PassClickListener listener;
    private final EmptyStateListener onStatsClick;

    public PassesController(PassClickListener listener, EmptyStateListener onStatsClick) {
        // The model-building and diffing handlers are both Epoxy's async background handler, so
        // buildModels runs off the main thread.
        super(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler());
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(onStatsClick, "onStatsClick");
        this.listener = listener;
        this.onStatsClick = onStatsClick;
    }

    @Override
    protected void buildModels(HomeViewState homeViewState) {
        // A null state builds no models, which leaves the list empty.
        if (homeViewState != null) {
            ArrayList arrayList = new ArrayList();
            // A header is added only when its list has entries, so an empty section shows neither
            // a header nor cards.
            if (!homeViewState.getUpcomingFlights().isEmpty()) {
                HeaderModel headerModel = new HeaderModel();
                headerModel.withTitle("upcoming_header");
                headerModel.withTitleRes(R.string.title_upcoming_flights);
                headerModel.withIconRes(2131230909);
                headerModel.withShowStats(false);
                arrayList.add(headerModel);
            }
            Iterator it = homeViewState.getUpcomingFlights().iterator();
            while (it.hasNext()) {
                BoardingPassAndFlights boardingPassAndFlights = (BoardingPassAndFlights) it.next();
                UpcomingFlightModel upcomingFlightModel = new UpcomingFlightModel();
                upcomingFlightModel.setSubtitle(boardingPassAndFlights.getBoardingPass().getText());
                upcomingFlightModel.setBpFlight(boardingPassAndFlights);
                upcomingFlightModel.setClickListener(this.listener);
                arrayList.add(upcomingFlightModel);
            }
            if (!homeViewState.getPreviousFlights().isEmpty()) {
                HeaderModel headerModel2 = new HeaderModel();
                headerModel2.withTitle("previous_header");
                headerModel2.withTitleRes(R.string.title_previous_flights);
                headerModel2.withIconRes(2131230908);
                // Only the previous-flights header shows stats and takes the stats click listener.
                headerModel2.withShowStats(true);
                headerModel2.withClickListener(this.onStatsClick);
                arrayList.add(headerModel2);
            }
            Iterator it2 = homeViewState.getPreviousFlights().iterator();
            while (it2.hasNext()) {
                BoardingPassAndFlights boardingPassAndFlights2 = (BoardingPassAndFlights) it2.next();
                PreviousFlightModel_ previousFlightModel = new PreviousFlightModel_();
                previousFlightModel.setKeyText(boardingPassAndFlights2.getBoardingPass().getText());
                previousFlightModel.setBpFlight(boardingPassAndFlights2);
                previousFlightModel.setClickListener(this.listener);
                arrayList.add(previousFlightModel);
            }
            // Reached only when both lists are empty, so the empty state never appears alongside a
            // header.
            if (homeViewState.getUpcomingFlights().isEmpty() && homeViewState.getPreviousFlights().isEmpty()) {
                EmptyStateModel emptyStateModel = new EmptyStateModel();
                emptyStateModel.withText("empty");
                emptyStateModel.withShowingArchives(false);
                arrayList.add(emptyStateModel);
            }
            // Example: one upcoming and two previous passes give header, card, header, model,
            // model. Ads then land before positions 0 and 3, at slots 0 and 1, so the state needs
            // at least two ad views.
            int index = 0;
            for (Object obj : arrayList) {
                int nextIndex = index + 1;
                // Guards the running index against int overflow before it is used.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                EpoxyModel model = (EpoxyModel) obj;
                // Unless ads were removed, an ad goes before every third model
                if (!homeViewState.getHasRemovedAds() && index % 3 == 0) {
                    int adIndex = index / 3;
                    AdModel adModel = new AdModel();
                    // The ad slot number becomes the ad model's id, so each ad keeps the same id
                    // across rebuilds.
                    adModel.setSpanSizes(Integer.valueOf(adIndex));
                    // get throws IndexOutOfBoundsException when the state holds fewer ad views
                    // than the slots reached.
                    adModel.setAdView(((AdViewContainer) homeViewState.getAdViews().get(adIndex)).getAdView());
                    // adModel.addTo runs before model.addTo for the same index, which puts the ad ahead of
                    // the model.
                    adModel.addTo(this);
                }
                model.addTo(this);
                index = nextIndex;
            }
        }
    }
}
