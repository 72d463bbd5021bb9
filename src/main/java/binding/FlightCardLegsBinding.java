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
  public final MaterialCardView card;

  @NonNull
  public final RecyclerView legs;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private FlightCardLegsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull RecyclerView legs,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.card = card;
    this.legs = legs;
    this.title = title;
    this.subtitle = subtitle;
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
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.upcoming_pass_name;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upcoming_pass_summary;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.upcoming_legs;
      RecyclerView legs = ViewBindings.findChildViewById(rootView, id);
      if (legs == null) {
        break missingId;
      }

      return new FlightCardLegsBinding((ConstraintLayout) rootView, card, legs,
          title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
