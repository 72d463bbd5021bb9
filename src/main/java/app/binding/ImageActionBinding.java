/*
 * Binds a ConstraintLayout holding an ImageView, a TextView and a MaterialButton. bind() resolves
 * them in ascending id order and throws naming the first missing one; otherwise it builds the
 * binding. There is no inflate() or getRoot(), so callers pass an already inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ImageActionBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView label;

  public final MaterialButton button;

  private ImageActionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.button = button;
  }

  @NonNull
  public static ImageActionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Stopping at the first null means that when label and button are both absent, id holds the
    // label's value and only that resource is named.
    missingId: {
      id = 2131296957;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296958;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131297015;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root cast runs after all three lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ImageActionBinding((ConstraintLayout) rootView, icon, label, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
