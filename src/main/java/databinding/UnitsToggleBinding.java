/*
 * Binds the units toggle layout to a binding whose one child field is the radio group. inflate
 * builds R.layout.flight_stats_toggle_km_mi and passes its root to bind, which finds units_group
 * and either builds the binding or throws a NullPointerException naming the id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrofen.manager.scanner.R;

/**
 * Holds the kilometres / miles radio group of the stats screen; its buttons are R.id.kmButton
 * and R.id.miButton.
 */
public final class UnitsToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup unitsGroup;

  private UnitsToggleBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup unitsGroup) {
    this.rootView = rootView;
    this.unitsGroup = unitsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitsToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitsToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root returned is the toggle's own; when asked, it is
    // added to parent by hand, and parent must then not be null.
    View root = inflater.inflate(R.layout.flight_stats_toggle_km_mi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitsToggleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // With one lookup, a break can only report units_group.
    missingId: {
      id = R.id.units_group;
      RadioGroup unitsGroup = ViewBindings.findChildViewById(rootView, id);
      if (unitsGroup == null) {
        break missingId;
      }

      // The root is cast only after the group is found; a root that is not a ConstraintLayout
      // fails with a ClassCastException.
      return new UnitsToggleBinding((ConstraintLayout) rootView, unitsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
