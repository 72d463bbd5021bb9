/*
 * Binds a two-label item layout. bind finds the subtitle and then the title TextView under the
 * given root and hands both, with the root cast to ConstraintLayout, to the private constructor. A
 * missing label throws NullPointerException naming its resource ID instead of returning a binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrofen.manager.scanner.R;
import androidx.viewbinding.ViewBindings;

public final class ItemTwoLabelsBinding {
  private final ConstraintLayout rootView;

  public final TextView subtitleView;

  public final TextView titleView;

  private ItemTwoLabelsBinding(ConstraintLayout rootView, TextView subtitleView,
      TextView titleView) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public static ItemTwoLabelsBinding bind(View rootView) {
    // The first missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.item_subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.item_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemTwoLabelsBinding((ConstraintLayout) rootView, subtitleView, titleView);
    }
    // Subtitle is checked before title, so when both are absent the message names
    // item_subtitle_view; this local may share the block label's name because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
