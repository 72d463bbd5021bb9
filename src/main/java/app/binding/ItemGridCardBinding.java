/*
 * Ties a grid card layout to typed references. bind looks up four children of the given root by ID
 * in a fixed order, and only when every lookup succeeds does it call the private constructor,
 * which stores them in final fields. A missing child ends the lookup at once with a
 * NullPointerException naming that ID, so bind returns either a complete binding or nothing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.utils.copyPaste.transitions.BaselineGridTextView;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

public final class ItemGridCardBinding {
  private final ConstraintLayout rootView;

  public final MaterialCardView cardView;

  public final TextView labelView;

  public final RecyclerView recyclerView;

  public final BaselineGridTextView gridTextView;

  private ItemGridCardBinding(ConstraintLayout rootView,
      MaterialCardView cardView, TextView labelView,
      RecyclerView recyclerView, BaselineGridTextView gridTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.labelView = labelView;
    this.recyclerView = recyclerView;
    this.gridTextView = gridTextView;
  }

  public static ItemGridCardBinding bind(View rootView) {
    // The first missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.grid_card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.grid_label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.grid_text_view;
      BaselineGridTextView gridTextView = ViewBindings.findChildViewById(rootView, id);
      if (gridTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, and only after all four children were found.
      return new ItemGridCardBinding((ConstraintLayout) rootView, cardView, labelView, recyclerView,
          gridTextView);
    }
    // If both grid_label_view and recycler_view are absent, id still holds grid_label_view because
    // it is checked first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
