/*
 * Binds the views of one stats card layout to typed fields so callers reach each child without
 * their own lookups. inflate builds the view tree from R.layout.item_stats_card and hands its root
 * to bind. bind finds the sixteen children by id, in a fixed order, and either builds the binding
 * or throws naming the first id it could not find. The fields are final, so one binding always
 * refers to the one view tree it was bound to.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.robinhood.ticker.TickerView;
import com.welrofen.manager.scanner.R;

/**
 * Holds the views of one stats card. brandContainer is shown only while the card is captured
 * for sharing.
 */
public final class StatsCardBinding implements ViewBinding {
  /**
   * Root of the card; bind casts the given view to ConstraintLayout only after every child is
   * found, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView airportsVisited;

  @NonNull
  public final LinearLayout brandContainer;

  @NonNull
  public final TickerView distance;

  @NonNull
  public final TextView distanceTitle;

  @NonNull
  public final TextView longestFlight;

  @NonNull
  public final TextView longestFlightTitle;

  @NonNull
  public final TextView mostUsedAirline;

  @NonNull
  public final TextView mostUsedAirlineTitle;

  @NonNull
  public final TextView mostVisitedAirport;

  @NonNull
  public final TextView mostVisitedAirportFullname;

  @NonNull
  public final TextView mostVisitedAirportTimes;

  @NonNull
  public final TextView periodTitle;

  @NonNull
  public final MaterialButton shareBtn;

  @NonNull
  public final TextView shortestFlight;

  @NonNull
  public final TextView shortestFlightTitle;

  @NonNull
  public final TickerView totalFlights;

  /**
   * Private: instances come only from bind, which passes a view it found for each argument.
   */
  private StatsCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView airportsVisited,
      @NonNull LinearLayout brandContainer, @NonNull TickerView distance,
      @NonNull TextView distanceTitle, @NonNull TextView longestFlight,
      @NonNull TextView longestFlightTitle, @NonNull TextView mostUsedAirline,
      @NonNull TextView mostUsedAirlineTitle, @NonNull TextView mostVisitedAirport,
      @NonNull TextView mostVisitedAirportFullname, @NonNull TextView mostVisitedAirportTimes,
      @NonNull TextView periodTitle, @NonNull MaterialButton shareBtn,
      @NonNull TextView shortestFlight, @NonNull TextView shortestFlightTitle,
      @NonNull TickerView totalFlights) {
    this.rootView = rootView;
    this.airportsVisited = airportsVisited;
    this.brandContainer = brandContainer;
    this.distance = distance;
    this.distanceTitle = distanceTitle;
    this.longestFlight = longestFlight;
    this.longestFlightTitle = longestFlightTitle;
    this.mostUsedAirline = mostUsedAirline;
    this.mostUsedAirlineTitle = mostUsedAirlineTitle;
    this.mostVisitedAirport = mostVisitedAirport;
    this.mostVisitedAirportFullname = mostVisitedAirportFullname;
    this.mostVisitedAirportTimes = mostVisitedAirportTimes;
    this.periodTitle = periodTitle;
    this.shareBtn = shareBtn;
    this.shortestFlight = shortestFlight;
    this.shortestFlightTitle = shortestFlightTitle;
    this.totalFlights = totalFlights;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the card is not added anywhere and the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the card's own root rather than the
    // parent, and bind gets the right view; the add to parent follows by hand.
    View root = inflater.inflate(R.layout.item_stats_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Each lookup sets id before it searches, so at a break id holds the view that was not found.
    // When several views are missing, the lookup order picks the one reported: without both
    // period_title and share_btn, the message names period_title.
    missingId: {
      id = R.id.period_title;
      // findChildViewById returns null when no view under rootView has the id, which sends control
      // to the break.
      TextView periodTitle = ViewBindings.findChildViewById(rootView, id);
      if (periodTitle == null) {
        break missingId;
      }

      id = R.id.share_btn;
      MaterialButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.total_flights;
      TickerView totalFlights = ViewBindings.findChildViewById(rootView, id);
      if (totalFlights == null) {
        break missingId;
      }

      id = R.id.distance;
      TickerView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_title;
      TextView distanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.most_visited_airport;
      TextView mostVisitedAirport = ViewBindings.findChildViewById(rootView, id);
      if (mostVisitedAirport == null) {
        break missingId;
      }

      id = R.id.most_visited_airport_fullname;
      TextView mostVisitedAirportFullname = ViewBindings.findChildViewById(rootView, id);
      if (mostVisitedAirportFullname == null) {
        break missingId;
      }

      id = R.id.most_visited_airport_times;
      TextView mostVisitedAirportTimes = ViewBindings.findChildViewById(rootView, id);
      if (mostVisitedAirportTimes == null) {
        break missingId;
      }

      id = R.id.airports_visited;
      TextView airportsVisited = ViewBindings.findChildViewById(rootView, id);
      if (airportsVisited == null) {
        break missingId;
      }

      id = R.id.most_used_airline_title;
      TextView mostUsedAirlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (mostUsedAirlineTitle == null) {
        break missingId;
      }

      id = R.id.most_used_airline;
      TextView mostUsedAirline = ViewBindings.findChildViewById(rootView, id);
      if (mostUsedAirline == null) {
        break missingId;
      }

      id = R.id.longest_flight_title;
      TextView longestFlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (longestFlightTitle == null) {
        break missingId;
      }

      id = R.id.longest_flight;
      TextView longestFlight = ViewBindings.findChildViewById(rootView, id);
      if (longestFlight == null) {
        break missingId;
      }

      id = R.id.shortest_flight_title;
      TextView shortestFlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortestFlightTitle == null) {
        break missingId;
      }

      id = R.id.shortest_flight;
      TextView shortestFlight = ViewBindings.findChildViewById(rootView, id);
      if (shortestFlight == null) {
        break missingId;
      }

      id = R.id.brand_container;
      LinearLayout brandContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view, so every @NonNull field gets a real
      // view.
      return new StatsCardBinding((ConstraintLayout) rootView, airportsVisited, brandContainer,
          distance, distanceTitle, longestFlight, longestFlightTitle, mostUsedAirline,
          mostUsedAirlineTitle, mostVisitedAirport, mostVisitedAirportFullname,
          mostVisitedAirportTimes, periodTitle, shareBtn, shortestFlight, shortestFlightTitle,
          totalFlights);
    }
    // getResourceName turns the int id into its package:type/name form, so the message reads as a
    // name ending in id/share_btn rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a half-bound card from reaching callers as null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
