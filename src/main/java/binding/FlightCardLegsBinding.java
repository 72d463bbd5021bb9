package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welrofen.manager.scanner.R;

/**
 * Holds the views of the upcoming boarding pass card: its title, subtitle and the list of its
 * legs, inside a clickable card.
 */
public final class FlightCardLegsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView upcomingCard;

  @NonNull
  public final RecyclerView upcomingLegs;

  @NonNull
  public final TextView upcomingPassName;

  @NonNull
  public final TextView upcomingPassSummary;

  private FlightCardLegsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView upcomingCard, @NonNull RecyclerView upcomingLegs,
      @NonNull TextView upcomingPassName, @NonNull TextView upcomingPassSummary) {
    this.rootView = rootView;
    this.upcomingCard = upcomingCard;
    this.upcomingLegs = upcomingLegs;
    this.upcomingPassName = upcomingPassName;
    this.upcomingPassSummary = upcomingPassSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightCardLegsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightCardLegsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upcoming_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightCardLegsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.upcoming_card;
      MaterialCardView upcomingCard = ViewBindings.findChildViewById(rootView, id);
      if (upcomingCard == null) {
        break missingId;
      }

      id = R.id.upcoming_pass_name;
      TextView upcomingPassName = ViewBindings.findChildViewById(rootView, id);
      if (upcomingPassName == null) {
        break missingId;
      }

      id = R.id.upcoming_pass_summary;
      TextView upcomingPassSummary = ViewBindings.findChildViewById(rootView, id);
      if (upcomingPassSummary == null) {
        break missingId;
      }

      id = R.id.upcoming_legs;
      RecyclerView upcomingLegs = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLegs == null) {
        break missingId;
      }

      return new FlightCardLegsBinding((ConstraintLayout) rootView, upcomingCard, upcomingLegs,
          upcomingPassName, upcomingPassSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
