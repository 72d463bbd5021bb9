package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import com.airbnb.epoxy.TypedEpoxyController;
import com.airbnb.epoxy.j_2;

/**
 * Adds the units toggle first, then one card per stats entry in list order.
 */
public final class StatsCardsController extends TypedEpoxyController<StatsState> {
  private final StatsCardListener clicks;

  public StatsCardsController(StatsCardListener clicks) {
    super(j_2.c(), j_2.c());
    this.clicks = clicks;
  }

  public final StatsCardListener getClicks() {
    return clicks;
  }

  @Override
  protected void buildModels(StatsState data) {
    if (data == null) {
      return;
    }
    final UnitsToggleModel unitsToggleModel = new UnitsToggleModel();
    // A fixed id keeps the toggle identified as the same model across rebuilds.
    unitsToggleModel.id("units_toggle");
    unitsToggleModel.setIsKm(data.isKm());
    unitsToggleModel.setListener(this.clicks);
    unitsToggleModel.z(this);
    for (FlightStats stats : data.getStats()) {
      StatsCardModel_ statsCardModel = new StatsCardModel_();
      // The id is the period's name, so each period may appear at most once; two entries for one
      // period would share an id.
      statsCardModel.idString(stats.getTopLabel().toString());
      statsCardModel.shouldUseKm(data.isKm());
      statsCardModel.setStats(stats);
      statsCardModel.setListener(this.clicks);
      statsCardModel.z(this);
    }

  }
}
