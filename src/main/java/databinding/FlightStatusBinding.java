package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the status block included in the flight details card. It looks up no child view:
 * the block is filled through its root.
 */
public final class FlightStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FlightStatusBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightStatusBinding bind(@NonNull View rootView) {
    return new FlightStatusBinding((ConstraintLayout) rootView);
  }
}
