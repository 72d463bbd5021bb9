/*
 * Binds the scanner screen layout to typed fields. bind looks up twenty-nine children of the root
 * by resource ID in a fixed order, turns the included_binding child into a nested
 * CardDetailBinding, and passes everything to the private constructor, which exposes them as
 * public final fields. The root, cast to ConstraintLayout, is kept for getRoot as the ViewBinding
 * interface requires. The lookup stops at the first absent ID and throws NullPointerException
 * naming it, so callers get either a complete binding or an exception.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.views.FlyPathView;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ScannerFragmentBinding implements ViewBinding {
  /**
   * Holds the View given to bind, narrowed by cast to ConstraintLayout rather than found by ID;
   * getRoot returns it.
   */
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final MaterialCardView cardView;

  public final MaterialCardView detailsCard;

  public final TextView detailsText;

  public final LinearLayoutCompat detailsLayout;

  public final RecyclerView itemsRecyclerView;

  public final RecyclerView listRecyclerView;

  /**
   * A nested binding built from the included_binding view, not the view itself; the included
   * layout's children are reached through it.
   */
  public final CardDetailBinding includedBinding;

  public final Barrier barrier;

  public final Barrier detailsBarrier;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView priceView;

  public final TextView valueView;

  public final TextView footerValue;

  public final TextView dateView;

  public final TextView footerButton;

  public final LinearLayoutCompat headerLayout;

  public final Guideline startGuideline;

  public final TextView footerLabel;

  public final TextView labelView;

  public final Guideline endGuideline;

  public final TextView footerTitle;

  public final LinearLayoutCompat footerLayout;

  public final TextView footerSubtitle;

  public final TextView detailsTitle;

  public final FlyPathView flyPathView;

  public final TextView footerText;

  public final TextView timeView;

  /**
   * Parameters follow bind's lookup order rather than the field order above; fifteen of them are
   * TextViews, so swapping two such arguments at the call in bind still compiles but wires each
   * field to the wrong view.
   */
  private ScannerFragmentBinding(ConstraintLayout rootView, ImageView imageView,
      MaterialCardView cardView, TextView titleView, Barrier barrier,
      TextView subtitleView, LinearLayoutCompat headerLayout,
      TextView labelView, RecyclerView itemsRecyclerView,
      FlyPathView flyPathView, TextView valueView,
      CardDetailBinding includedBinding, RecyclerView listRecyclerView,
      TextView priceView, TextView dateView, TextView timeView,
      Guideline startGuideline, Guideline endGuideline,
      MaterialCardView detailsCard, TextView detailsTitle,
      LinearLayoutCompat detailsLayout, TextView detailsText,
      Barrier detailsBarrier, TextView footerTitle,
      TextView footerText, TextView footerSubtitle,
      LinearLayoutCompat footerLayout, TextView footerButton,
      TextView footerLabel, TextView footerValue) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.barrier = barrier;
    this.subtitleView = subtitleView;
    this.headerLayout = headerLayout;
    this.labelView = labelView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.flyPathView = flyPathView;
    this.valueView = valueView;
    this.includedBinding = includedBinding;
    this.listRecyclerView = listRecyclerView;
    this.priceView = priceView;
    this.dateView = dateView;
    this.timeView = timeView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.detailsCard = detailsCard;
    this.detailsTitle = detailsTitle;
    this.detailsLayout = detailsLayout;
    this.detailsText = detailsText;
    this.detailsBarrier = detailsBarrier;
    this.footerTitle = footerTitle;
    this.footerText = footerText;
    this.footerSubtitle = footerSubtitle;
    this.footerLayout = footerLayout;
    this.footerButton = footerButton;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
  }

  /**
   * Returns the root stored at construction, which is the same object that was passed to bind.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScannerFragmentBinding bind(View rootView) {
    // The first missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so this order decides which ID the
      // error reports when several children are absent: with both card_view and date_view gone,
      // only card_view is named.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      // findChildViewById is generic and its result is cast to the variable's type on assignment,
      // so if this ID pointed at a view of another class the step would fail with
      // ClassCastException rather than the missing-view error.
      id = R.id.fly_path_view;
      FlyPathView flyPathView = ViewBindings.findChildViewById(rootView, id);
      if (flyPathView == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.included_binding;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // resolved by CardDetailBinding.bind in the next step.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Runs before the remaining lookups and nothing here catches what it throws, so any
      // exception from the nested bind leaves this method before list_recycler_view and the later
      // IDs are checked.
      CardDetailBinding binding_includedBinding = CardDetailBinding.bind(includedBinding);

      id = R.id.list_recycler_view;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Guideline and Barrier helpers are required just like visible views; removing one from the
      // layout makes every bind call fail at its ID.
      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.details_card;
      MaterialCardView detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.details_title;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayoutCompat detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.details_text;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.details_barrier;
      Barrier detailsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (detailsBarrier == null) {
        break missingId;
      }

      id = R.id.footer_title;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer_subtitle;
      TextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitle == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_button;
      TextView footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.footer_label;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty-nine children were found, so the constructor
      // below never receives a null child.
      id = R.id.footer_value;
      TextView footerValue = ViewBindings.findChildViewById(rootView, id);
      if (footerValue == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a root of another type throws
      // ClassCastException instead of the missing-view error, and only when the layout is
      // otherwise complete.
      return new ScannerFragmentBinding((ConstraintLayout) rootView, imageView, cardView, titleView,
          barrier, subtitleView, headerLayout, labelView, itemsRecyclerView, flyPathView, valueView,
          binding_includedBinding, listRecyclerView, priceView, dateView, timeView, startGuideline,
          endGuideline, detailsCard, detailsTitle, detailsLayout, detailsText, detailsBarrier,
          footerTitle, footerText, footerSubtitle, footerLayout, footerButton, footerLabel,
          footerValue);
    }
    // id still holds the resource that failed, because each lookup sets it before searching;
    // getResourceName turns that integer into the full package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
