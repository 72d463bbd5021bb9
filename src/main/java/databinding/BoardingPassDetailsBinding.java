/*
 * Binds the views of the item_flight_details layout to typed fields, so callers reach them without
 * repeated id lookups. inflate builds the layout, optionally attaches it to a parent, and hands
 * the root to bind. bind looks up each required child by id, wraps the flight_status child in its
 * own FlightStatusBinding, and passes everything to the private constructor. If a child is absent,
 * bind throws with the resource name of the first missing id, so a layout that drops or renames
 * one of these views fails when it is bound rather than later. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.views.FlyPathView;

/**
 * Holds the views of the details card of one flight: the coloured header, the route with its
 * fly path, the booking reference, the status block and the two field lists.
 */
public final class BoardingPassDetailsBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it, and it is what a caller adds to a container or sets as
   * content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView airlineLogo;

  @NonNull
  public final TextView airlineNameDetail;

  @NonNull
  public final TextView flightDuration;

  @NonNull
  public final TextView flightNumber;

  /**
   * A nested binding rather than a view: the status block's own views are reached through its
   * fields.
   */
  @NonNull
  public final FlightStatusBinding flightStatus;

  /**
   * The custom arc view; callers drive its plane position through its own methods.
   */
  @NonNull
  public final FlyPathView flyPath;

  @NonNull
  public final TextView fromAirport;

  @NonNull
  public final TextView fromAirportTitle;

  @NonNull
  public final MaterialCardView headerCard;

  /**
   * The two RecyclerViews are bound here only as views; adapters and layout managers are left for
   * the caller to set.
   */
  @NonNull
  public final RecyclerView passengerFields;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView passengerNameTitle;

  @NonNull
  public final TextView primaryInfo;

  @NonNull
  public final TextView primaryInfoTitle;

  @NonNull
  public final TextView referenceCode;

  @NonNull
  public final TextView referenceCodeTitle;

  @NonNull
  public final TextView secondaryInfo;

  @NonNull
  public final TextView secondaryInfoTitle;

  @NonNull
  public final TextView toAirport;

  @NonNull
  public final TextView toAirportTitle;

  @NonNull
  public final RecyclerView userFields;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private BoardingPassDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView airlineLogo, @NonNull TextView airlineNameDetail,
      @NonNull TextView flightDuration, @NonNull TextView flightNumber,
      @NonNull FlightStatusBinding flightStatus, @NonNull FlyPathView flyPath,
      @NonNull TextView fromAirport, @NonNull TextView fromAirportTitle,
      @NonNull MaterialCardView headerCard, @NonNull RecyclerView passengerFields,
      @NonNull TextView passengerName, @NonNull TextView passengerNameTitle,
      @NonNull TextView primaryInfo, @NonNull TextView primaryInfoTitle,
      @NonNull TextView referenceCode, @NonNull TextView referenceCodeTitle,
      @NonNull TextView secondaryInfo, @NonNull TextView secondaryInfoTitle,
      @NonNull TextView toAirport, @NonNull TextView toAirportTitle,
      @NonNull RecyclerView userFields) {
    this.rootView = rootView;
    this.airlineLogo = airlineLogo;
    this.airlineNameDetail = airlineNameDetail;
    this.flightDuration = flightDuration;
    this.flightNumber = flightNumber;
    this.flightStatus = flightStatus;
    this.flyPath = flyPath;
    this.fromAirport = fromAirport;
    this.fromAirportTitle = fromAirportTitle;
    this.headerCard = headerCard;
    this.passengerFields = passengerFields;
    this.passengerName = passengerName;
    this.passengerNameTitle = passengerNameTitle;
    this.primaryInfo = primaryInfo;
    this.primaryInfoTitle = primaryInfoTitle;
    this.referenceCode = referenceCode;
    this.referenceCodeTitle = referenceCodeTitle;
    this.secondaryInfo = secondaryInfo;
    this.secondaryInfoTitle = secondaryInfoTitle;
    this.toAirport = toAirport;
    this.toAirportTitle = toAirportTitle;
    this.userFields = userFields;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardingPassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the layout file are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardingPassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself, which bind
    // needs; attaching is then done by hand. attachToParent set to true needs a non-null parent,
    // or addView is called on null.
    View root = inflater.inflate(R.layout.item_flight_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardingPassDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // A labelled block: each failed lookup breaks out with id still holding the id it just tried,
    // and the code after the block turns that id into the error message. Lookups run in the order
    // written, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.header_card;
      // findChildViewById searches the descendants of rootView, so a view nested inside the header
      // card is still found from the root.
      MaterialCardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.airline_logo;
      ImageView airlineLogo = ViewBindings.findChildViewById(rootView, id);
      if (airlineLogo == null) {
        break missingId;
      }

      id = R.id.airline_name_detail;
      TextView airlineNameDetail = ViewBindings.findChildViewById(rootView, id);
      if (airlineNameDetail == null) {
        break missingId;
      }

      id = R.id.flight_number;
      TextView flightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      id = R.id.passenger_name_title;
      TextView passengerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameTitle == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.primary_info_title;
      TextView primaryInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryInfoTitle == null) {
        break missingId;
      }

      id = R.id.primary_info;
      TextView primaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (primaryInfo == null) {
        break missingId;
      }

      id = R.id.secondary_info_title;
      TextView secondaryInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInfoTitle == null) {
        break missingId;
      }

      id = R.id.secondary_info;
      TextView secondaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInfo == null) {
        break missingId;
      }

      id = R.id.from_airport_title;
      TextView fromAirportTitle = ViewBindings.findChildViewById(rootView, id);
      if (fromAirportTitle == null) {
        break missingId;
      }

      id = R.id.from_airport;
      TextView fromAirport = ViewBindings.findChildViewById(rootView, id);
      if (fromAirport == null) {
        break missingId;
      }

      id = R.id.fly_path;
      FlyPathView flyPath = ViewBindings.findChildViewById(rootView, id);
      if (flyPath == null) {
        break missingId;
      }

      id = R.id.flight_duration;
      TextView flightDuration = ViewBindings.findChildViewById(rootView, id);
      if (flightDuration == null) {
        break missingId;
      }

      id = R.id.to_airport_title;
      TextView toAirportTitle = ViewBindings.findChildViewById(rootView, id);
      if (toAirportTitle == null) {
        break missingId;
      }

      id = R.id.to_airport;
      TextView toAirport = ViewBindings.findChildViewById(rootView, id);
      if (toAirport == null) {
        break missingId;
      }

      id = R.id.reference_code_title;
      TextView referenceCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (referenceCodeTitle == null) {
        break missingId;
      }

      id = R.id.reference_code;
      TextView referenceCode = ViewBindings.findChildViewById(rootView, id);
      if (referenceCode == null) {
        break missingId;
      }

      id = R.id.passenger_fields;
      RecyclerView passengerFields = ViewBindings.findChildViewById(rootView, id);
      if (passengerFields == null) {
        break missingId;
      }

      id = R.id.user_fields;
      RecyclerView userFields = ViewBindings.findChildViewById(rootView, id);
      if (userFields == null) {
        break missingId;
      }

      id = R.id.flight_status;
      // Found as a plain View because it is the root of an included layout, then turned into its
      // own binding so its inner views are typed too.
      View flightStatus = ViewBindings.findChildViewById(rootView, id);
      if (flightStatus == null) {
        break missingId;
      }
      FlightStatusBinding binding_flightStatus = FlightStatusBinding.bind(flightStatus);

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new BoardingPassDetailsBinding((ConstraintLayout) rootView, airlineLogo,
          airlineNameDetail, flightDuration, flightNumber, binding_flightStatus, flyPath,
          fromAirport, fromAirportTitle, headerCard, passengerFields, passengerName,
          passengerNameTitle, primaryInfo, primaryInfoTitle, referenceCode, referenceCodeTitle,
          secondaryInfo, secondaryInfoTitle, toAirport, toAirportTitle, userFields);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name, which
    // points to the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
