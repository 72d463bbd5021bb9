/*
 * Binds a ConstraintLayout with an image and two text views. bind() looks them up in ascending id
 * order and throws a NullPointerException naming the first absent one; otherwise it passes all
 * three, with the root, to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ImageTextsBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView title;

  public final TextView subtitle;

  private ImageTextsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public static ImageTextsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Because id is updated before each search, a missing subtitle with image and title present
    // leaves the subtitle's id for the message below.
    missingId: {
      id = 2131296460;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131296653;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131296654;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ImageTextsBinding((ConstraintLayout) rootView, image, title, subtitle);
    }
    // Reached only through a break; getResourceName converts the int to a readable resource name
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
