/*
 * Binds the views of a card layout built on a ConstraintLayout root: barriers, a guideline, text
 * views, chips, an image, a card, a flexbox of tags and a path view. Unlike the other bindings
 * alongside it, it has no inflate methods and does not implement ViewBinding. Callers must inflate
 * the layout themselves and hand its root to bind. bind either sets all sixteen public fields or
 * throws on the first absent id. The root is exposed only through layout, since there is no
 * getRoot accessor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.welrofen.manager.scanner.utils.copyPaste.transitions.BaselineGridTextView;
import com.welrofen.manager.scanner.views.FlyPathView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import androidx.viewbinding.ViewBindings;

public final class FlightCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers and the guideline are ConstraintLayout helpers that only position other children.
   * They are still bound like any other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final BaselineGridTextView caption;

  @NonNull
  public final BaselineGridTextView description;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView amount;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Chip chip;

  @NonNull
  public final FlyPathView flyPath;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final Chip secondaryChip;

  @NonNull
  public final TextView status;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final TextView title;

  /**
   * Several parameters share a type: four TextViews, two Chips, two Barriers, two
   * BaselineGridTextViews and two ConstraintLayouts. A swapped argument would therefore compile
   * and bind the wrong view, so bind must follow this exact order.
   */
  private FlightCardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottom,
      @NonNull Barrier barrierTop, @NonNull BaselineGridTextView caption,
      @NonNull BaselineGridTextView description, @NonNull ConstraintLayout layout,
      @NonNull TextView amount, @NonNull MaterialCardView card,
      @NonNull Chip chip, @NonNull FlyPathView flyPath, @NonNull Guideline guideline,
      @NonNull ImageView image, @NonNull TextView label, @NonNull Chip secondaryChip,
      @NonNull TextView status, @NonNull FlexboxLayout tagsLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.caption = caption;
    this.description = description;
    this.layout = layout;
    this.amount = amount;
    this.card = card;
    this.chip = chip;
    this.flyPath = flyPath;
    this.guideline = guideline;
    this.image = image;
    this.label = label;
    this.secondaryChip = secondaryChip;
    this.status = status;
    this.tagsLayout = tagsLayout;
    this.title = title;
  }

  @NonNull
  public static FlightCardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Ids are tried in ascending order and the block is left at the first null. If both image and
    // title are absent, image is reported, because it is the second lookup and title is the
    // fourteenth.
    missingId: {
      id = 2131296337;
      Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = 2131296338;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131296339;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131296340;
      TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = 2131296342;
      Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = 2131296601;
      BaselineGridTextView caption = (BaselineGridTextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131296602;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131296608;
      Chip chip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      // The root itself is used as layout. This cast throws ClassCastException for a root that is
      // not a ConstraintLayout, and it runs only after the eight lookups above succeed.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131296731;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131297041;
      Chip secondaryChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (secondaryChip == null) {
        break missingId;
      }

      id = 2131297042;
      FlexboxLayout tagsLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = 2131297067;
      BaselineGridTextView description = (BaselineGridTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131297068;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = 2131297100;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131297101;
      // Final lookup. Reaching the constructor below means all fifteen searched views were found
      // and cast.
      FlyPathView flyPath = (FlyPathView) ViewBindings.findChildViewById(rootView, id);
      if (flyPath == null) {
        break missingId;
      }

      return new FlightCardBinding((ConstraintLayout) rootView, barrierBottom, barrierTop, caption,
          description, layout, amount, card, chip, flyPath, guideline, image, label,
          secondaryChip, status, tagsLayout, title);
    }
    // id still holds whichever lookup broke out of the block, and it is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
