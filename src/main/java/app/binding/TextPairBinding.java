/*
 * Binds a ConstraintLayout holding two TextViews. bind() finds both by id and throws a
 * NullPointerException naming the first one absent; otherwise it returns the binding with the
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding {
  private final ConstraintLayout rootView;

  public final TextView title;

  public final TextView subtitle;

  private TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // If both views are missing, only the title's id reaches the message, since the block breaks
    // at the first null.
    missingId: {
      id = 2131296354;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131296895;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have succeeded.
      return new TextPairBinding((ConstraintLayout) rootView, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
