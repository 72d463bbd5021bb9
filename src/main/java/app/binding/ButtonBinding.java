/*
 * Wraps a ConstraintLayout root that must contain one MaterialButton; bind() finds the button by
 * id and either returns the pair or throws. Unlike the inflating bindings, it offers only bind(),
 * so the caller must already hold the inflated root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ButtonBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton button;

  private ButtonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @NonNull
  public static ButtonBinding bind(@NonNull View rootView) {
    MaterialButton button = ViewBindings.findChildViewById(rootView, 2131296565);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(2131296565);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the button was found, so a missing button is reported before a
    // wrong root type.
    return new ButtonBinding((ConstraintLayout) rootView, button);
  }
}
