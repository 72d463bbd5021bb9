/*
 * Binds a ConstraintLayout holding an ImageView and an AppCompatTextView. bind() finds both by id,
 * stops at the first one absent and throws naming it; otherwise it returns the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ImageLabelBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final AppCompatTextView label;

  private ImageLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public static ImageLabelBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = 2131296640;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This id is the one bound as footer and titleView in the bottom-sheet bindings. Here the
      // view must be an AppCompatTextView, or the assignment throws ClassCastException.
      id = 2131297063;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ImageLabelBinding((ConstraintLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
