/*
 * Builds the archive screen's Epoxy list from an ArchiveViewState. It adds one previous-flight row
 * per archived boarding pass, or a single empty-state row when that list yields nothing. Unless
 * the state is ad-free, an ad model goes before every third row. Model building and diffing both
 * run on Epoxy's async background handler, and every row forwards clicks to the PassClickListener
 * given at construction.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.archives;

import kotlin.collections.CollectionsKt;

import common.ArchiveViewState;

import app.flights.BoardingPassAndFlights;

import com.airbnb.epoxy.EpoxyAsyncUtil;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.TypedEpoxyController;
import com.welrofen.manager.scanner.home.AdModel;
import com.welrofen.manager.scanner.home.AdViewContainer;
import com.welrofen.manager.scanner.home.EmptyStateModel;
import com.welrofen.manager.scanner.home.PassClickListener;
import com.welrofen.manager.scanner.home.PreviousFlightModel_;

import java.util.ArrayList;
import java.util.List;

public final class ArchiveController extends TypedEpoxyController<ArchiveViewState> {
  private final PassClickListener listener;

  public ArchiveController(PassClickListener listener) {
    super(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler());
    this.listener = listener;
  }

  @Override
  protected void buildModels(ArchiveViewState data) {
    // A null or empty state adds no models at all, so in that case the list shows no rows, not
    // even the empty-state row.
    if (data == null || data.isEmpty()) {
      return;
    }
    final List<EpoxyModel> items = new ArrayList<>();
    for (final BoardingPassAndFlights bpAndFlights : (List<BoardingPassAndFlights>) data.getArchivedPasses()) {
      final PreviousFlightModel_ item = new PreviousFlightModel_();
      // The row's key text is taken from the boarding pass itself; the whole pass-and-flights pair
      // is handed to the model as well.
      item.setKeyText(bpAndFlights.getBoardingPass().getText());
      item.setBpFlight(bpAndFlights);
      item.setClickListener(this.listener);
      items.add(item);
    }
    // Fallback for when getArchivedPasses() yields nothing even though the state did not report itself as
    // empty.
    if (items.isEmpty()) {
      final EmptyStateModel empty = new EmptyStateModel();
      empty.withText("empty");
      empty.withShowingArchives(true);
      items.add(empty);
    }
    int count = 0;
    for (final EpoxyModel item : items) {
      // Post-increment makes the first index 0, so the very first row, including a lone
      // empty-state row, is preceded by an ad.
      final int index = count++;
      // Index overflow guard
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      boolean adFree = data.isAdFree();
      // An ad is placed before every third item
      if (!adFree && index % 3 == 0) {
        // Rows 0, 3 and 6 take ads 0, 1 and 2, so seven rows need at least three entries in
        // getAdViews(), or the list lookup throws IndexOutOfBoundsException.
        final int adIndex = index / 3;
        final AdModel adView = new AdModel();
        adView.setSpanSizes(adIndex);
        adView.setAdView(((AdViewContainer) data.getAdViews().get(adIndex)).getAdView());
        adView.addTo(this);
      }

      // The row is added after its ad, so the ad sits directly above it.
      item.addTo(this);
    }
  }
}
