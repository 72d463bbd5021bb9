/*
 * Builds the stats screen list on the background handler. The units toggle always comes first,
 * followed by one stats card per FlightStats in the order the state gives them. The toggle and
 * every card share the StatsCallbacks passed in.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import com.airbnb.epoxy.TypedEpoxyController;
import com.airbnb.epoxy.EpoxyAsyncUtil;

public final class StatsCardsController extends TypedEpoxyController<StatsState> {
  private final StatsCallbacks clicks;

  public StatsCardsController(StatsCallbacks clicks) {
    super(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler());
    this.clicks = clicks;
  }

  public final StatsCallbacks getClicks() {
    return clicks;
  }

  @Override
  protected void buildModels(StatsState data) {
    // A null state adds nothing, not even the toggle.
    if (data == null) {
      return;
    }
    final UnitsToggledModel unitsToggleModel = new UnitsToggledModel();
    unitsToggleModel.id("units_toggle");
    unitsToggleModel.initialState(data.isKm());
    unitsToggleModel.listener(this.clicks);
    unitsToggleModel.addTo(this);
    for (FlightStats stats : data.getStats()) {
      StatsCardModel_ statsCardModel = new StatsCardModel_();
      // The id is the period's enum name, for example "TOTAL", so cards keep their identity across
      // rebuilds; two stats for the same period would share an id.
      statsCardModel.idString(stats.getTopLabel().toString());
      // The toggle's initial state and every card read the same isKm, so their units always agree.
      statsCardModel.shouldUseKm(data.isKm());
      statsCardModel.setStats(stats);
      statsCardModel.setListener(this.clicks);
      statsCardModel.addTo(this);
    }

  }
}
