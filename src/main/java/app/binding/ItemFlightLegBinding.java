/*
 * Binds the item_previous_leg layout: the inflate overloads inflate it and pass the root to bind,
 * which looks up the five TextViews by id and wraps them together with the root. A caller changes
 * the texts through the public fields and gets the root from getRoot to add it to a list or
 * parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrofen.manager.scanner.R;

/**
 * Holds the five texts of one leg of a past boarding pass.
 */
public final class ItemFlightLegBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pvFlightInfo;

  @NonNull
  public final TextView pvFromAirport;

  @NonNull
  public final TextView pvFromAirportTitle;

  @NonNull
  public final TextView pvToAirport;

  @NonNull
  public final TextView pvToAirportTitle;

  private ItemFlightLegBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pvFlightInfo,
      @NonNull TextView pvFromAirport, @NonNull TextView pvFromAirportTitle,
      @NonNull TextView pvToAirport, @NonNull TextView pvToAirportTitle) {
    this.rootView = rootView;
    this.pvFlightInfo = pvFlightInfo;
    this.pvFromAirport = pvFromAirport;
    this.pvFromAirportTitle = pvFromAirportTitle;
    this.pvToAirport = pvToAirport;
    this.pvToAirportTitle = pvToAirportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not taken from any container.
   */
  @NonNull
  public static ItemFlightLegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand afterwards, so
    // bind always receives the layout's own root rather than the parent it was added to.
    View root = inflater.inflate(R.layout.item_previous_leg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view must be present: bind returns a binding only when all five lookups succeed, and
   * otherwise it throws.
   */
  @NonNull
  public static ItemFlightLegBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found; the lookups run in the order from, from title, to, to title, flight info, and only
    // the first missing one is reported.
    missingId: {
      id = R.id.pv_from_airport;
      TextView pvFromAirport = ViewBindings.findChildViewById(rootView, id);
      if (pvFromAirport == null) {
        break missingId;
      }

      id = R.id.pv_from_airport_title;
      TextView pvFromAirportTitle = ViewBindings.findChildViewById(rootView, id);
      if (pvFromAirportTitle == null) {
        break missingId;
      }

      id = R.id.pv_to_airport;
      TextView pvToAirport = ViewBindings.findChildViewById(rootView, id);
      if (pvToAirport == null) {
        break missingId;
      }

      id = R.id.pv_to_airport_title;
      TextView pvToAirportTitle = ViewBindings.findChildViewById(rootView, id);
      if (pvToAirportTitle == null) {
        break missingId;
      }

      id = R.id.pv_flight_info;
      TextView pvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (pvFlightInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all five children exist.
      return new ItemFlightLegBinding((ConstraintLayout) rootView, pvFlightInfo, pvFromAirport,
          pvFromAirportTitle, pvToAirport, pvToAirportTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
