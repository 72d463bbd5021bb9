/*
 * Renders one FlightStats into the stats card layout and lets the user share the card as an image.
 * Epoxy sets stats, listener and shouldUseKm through the generated StatsCardModel_ before bind
 * runs, and stats must not be null by then. bind fills the tickers and texts and hides rows whose
 * values are null. It also wires the share button, which captures the card with ScreenshotHelper
 * and hands the resulting Uri to listener.onLinkClicked.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;

import databinding.StatsCardBinding;

import share.ScreenshotHelper;

import com.robinhood.ticker.TickerUtils;
import com.welrofen.manager.scanner.R;

public abstract class StatsCardBase extends EpoxyModel {
  /**
   * Replaced on every bind, so shareStats always works on the views of the card that was bound
   * last.
   */
  private StatsCardBinding binding;
  public StatsCallbacks listener;
  private boolean shouldUseKm;
  public FlightStats stats;

   private static final void shareStats(StatsCardBase card, Context appContext, ConstraintLayout view, View clicked) {
      // The share button is hidden and the branding shown while the card is captured as an image
      card.binding.shareBtn.setVisibility(8);
      card.binding.brandContainer.setVisibility(0);
      Uri uri = ScreenshotHelper.INSTANCE.captureView(appContext, view);
      // Branding goes back to INVISIBLE (4), not GONE (8), so it keeps its space and the card does
      // not shift when branding is shown for the capture.
      card.binding.shareBtn.setVisibility(0);
      card.binding.brandContainer.setVisibility(4);
      card.getListener().onLinkClicked(uri);
   }

   /**
    * Epoxy calls the untyped overload, so the layout root must be a ConstraintLayout or the cast
    * fails.
    */
   @Override
   public void bind(Object view) {
      bind((ConstraintLayout) view);
   }

   public void bind(ConstraintLayout view) {
      this.binding = StatsCardBinding.bind(view);
      Context context = view.getContext();
      String unit;
      // The unit label is picked once. It is appended to the longest and shortest flight texts and
      // placed in the distance title, but not added to the total distance ticker.
      if (this.shouldUseKm) {
         unit = context.getString(R.string.km);
      } else {
         unit = context.getString(R.string.mi);
      }

      this.binding.periodTitle.setText(context.getString(this.getStats().getTopLabel().getTitleRes()));
      // When the resource flag is true, totalFlights aligns to END (8388613) and distance to START
      // (8388611); when false the two are swapped, so the tickers always sit on opposite sides.
      boolean flipGravity = context.getResources().getBoolean(2131034117);
      this.binding.totalFlights.setGravity(flipGravity ? 8388613 : 8388611);
      this.binding.totalFlights.setCharacterLists(TickerUtils.provideNumberList());
      this.binding.totalFlights.setAnimationInterpolator(new DecelerateInterpolator());
      this.binding.totalFlights.setText(String.valueOf(this.getStats().getTotalFlights()));
      this.binding.distance.setGravity(!flipGravity ? 8388613 : 8388611);
      // A null total hides the ticker and skips setText, so a recycled view keeps its old text
      // while it stays hidden.
      this.binding.distance.setVisibility(this.getStats().getTotalDistance() != null ? 0 : 8);
      this.binding.distance.setCharacterLists(".0123456789kmbtpe");
      this.binding.distance.setAnimationInterpolator(new DecelerateInterpolator());
      Float totalDistance = this.getStats().getTotalDistance();
      if (totalDistance != null) {
         this.binding.distance.setText(DistanceFormat.formatDistance(totalDistance.floatValue(), this.shouldUseKm));
      }

      this.binding.distanceTitle.setVisibility(this.getStats().getTotalDistance() != null ? 0 : 8);
      this.binding.distanceTitle.setText(context.getString(R.string.distance_title, unit));
      this.binding.mostVisitedAirport.setText(this.getStats().getMostVisitedAirport());
      // The visit count both selects the plural form and fills its format placeholder, so 3 visits
      // gets the plural wording with 3 inserted.
      String quantityString = context.getResources().getQuantityString(2131755028, this.getStats().getMostVisitedAirportTimes());
      this.binding.mostVisitedAirportTimes.setText(String.format(quantityString, this.getStats().getMostVisitedAirportTimes()));
      this.binding.mostVisitedAirportFullname.setVisibility(this.getStats().getMostVisitedAirportName() != null ? 0 : 8);
      String airportName = this.getStats().getMostVisitedAirportName();
      if (airportName != null) {
         this.binding.mostVisitedAirportFullname.setText(airportName);
      }

      this.binding.airportsVisited.setText(String.valueOf(this.getStats().getAirportsVisited()));
      this.binding.mostUsedAirline.setVisibility(this.getStats().getMostUsedAirline() != null ? 0 : 8);
      this.binding.mostUsedAirlineTitle.setVisibility(this.getStats().getMostUsedAirline() != null ? 0 : 8);
      String airline = this.getStats().getMostUsedAirline();
      if (airline != null) {
         this.binding.mostUsedAirline.setText(airline);
      }

      this.binding.longestFlight.setVisibility(this.getStats().getLongestFlight() != null ? 0 : 8);
      this.binding.longestFlightTitle.setVisibility(this.getStats().getLongestFlight() != null ? 0 : 8);
      Float longestFlight = this.getStats().getLongestFlight();
      if (longestFlight != null) {
         // For example, 1000 km with shouldUseKm false is formatted from about 621.37 and then
         // gets a space and the miles label.
         this.binding.longestFlight.setText(DistanceFormat.formatDistance(longestFlight.floatValue(), this.shouldUseKm) + " " + unit);
      }

      this.binding.shortestFlight.setVisibility(this.getStats().getShortestFlight() != null ? 0 : 8);
      this.binding.shortestFlightTitle.setVisibility(this.getStats().getShortestFlight() != null ? 0 : 8);
      Float shortestFlight = this.getStats().getShortestFlight();
      if (shortestFlight != null) {
         this.binding.shortestFlight.setText(DistanceFormat.formatDistance(shortestFlight.floatValue(), this.shouldUseKm) + " " + unit);
      }

      StatsCardBase card = this;
      // The click handler is replaced on each bind and captures this card's context and root view,
      // so the screenshot shows this card.
      this.binding.shareBtn.setOnClickListener(clicked -> shareStats(card, context, view, clicked));
   }

   public final StatsCallbacks getListener() {
      return this.listener;
   }

   public final boolean getShouldUseKm() {
      return this.shouldUseKm;
   }

   public final FlightStats getStats() {
      return this.stats;
   }

   public final void setShouldUseKm(boolean shouldUseKm) {
      this.shouldUseKm = shouldUseKm;
   }
}
