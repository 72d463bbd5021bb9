/*
 * Wraps a ConstraintLayout root around a single MaterialCardView. bind() looks up the card by id,
 * throws a NullPointerException naming the resource when it is absent, and otherwise builds the
 * binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class CardBinding {
  private final ConstraintLayout rootView;

  public final MaterialCardView card;

  private CardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // The generic lookup casts to MaterialCardView on assignment, so a view with this id but of
    // another class throws ClassCastException rather than yielding null.
    MaterialCardView card = ViewBindings.findChildViewById(rootView, 2131296331);
    if (card == null) {
      String missingId = rootView.getResources().getResourceName(2131296331);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CardBinding((ConstraintLayout) rootView, card);
  }
}
