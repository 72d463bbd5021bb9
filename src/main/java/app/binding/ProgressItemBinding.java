/*
 * Binds a ConstraintLayout row with a title, an icon and a circular progress indicator, and
 * implements ViewBinding so getRoot() returns the root. Only bind() is offered. It resolves the
 * three children in ascending id order and throws naming the first missing one; otherwise it
 * builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView title;

  public final ImageView icon;

  public final CircularProgressIndicator spinner;

  private ProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ImageView icon, @NonNull CircularProgressIndicator spinner) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.spinner = spinner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // id is overwritten before each lookup, so a break carries the failing id out. With the title
    // present but the icon missing, the message names the icon's resource and the spinner is not
    // searched.
    missingId: {
      id = 2131296389;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131296391;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296392;
      CircularProgressIndicator spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root cast follows the lookups, so a missing child is reported ahead of a wrong root
      // type.
      return new ProgressItemBinding((ConstraintLayout) rootView, title, icon, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
