/*
 * Binds a card layout whose root is a MaterialCardView to eighteen public fields: text views for
 * title, price, counts and the like, plus a guideline, a barrier and an action button. bind() is
 * the only entry point. It walks the ids in ascending order, breaks at the first missing view and
 * reports that id; otherwise it passes every view to the private constructor. Guideline and
 * Barrier are layout helpers found by id just like the visible views, so removing one from the
 * layout also makes bind() fail.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

public final class CardDetailBinding implements ViewBinding {
  /**
   * The root card; the same object is exposed again as innerCard.
   */
  private final MaterialCardView rootView;

  public final TextView title;

  public final TextView subtitle;

  public final TextView price;

  public final TextView rating;

  public final TextView date;

  public final TextView author;

  public final TextView tagline;

  public final TextView views;

  public final TextView likes;

  public final TextView comments;

  public final TextView shares;

  public final TextView badge;

  /**
   * Not a child: bind() assigns the root itself here, so innerCard and getRoot() return the same
   * object.
   */
  public final MaterialCardView innerCard;

  public final TextView caption;

  public final Guideline guideline;

  public final MaterialButton actionButton;

  public final Barrier barrier;

  public final TextView footer;

  private CardDetailBinding(@NonNull MaterialCardView rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView price, @NonNull TextView rating,
      @NonNull TextView date, @NonNull TextView author, @NonNull TextView tagline,
      @NonNull TextView views, @NonNull TextView likes, @NonNull TextView comments,
      @NonNull TextView shares, @NonNull TextView badge, @NonNull MaterialCardView innerCard,
      @NonNull TextView caption, @NonNull Guideline guideline, @NonNull MaterialButton actionButton,
      @NonNull Barrier barrier, @NonNull TextView footer) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.rating = rating;
    this.date = date;
    this.author = author;
    this.tagline = tagline;
    this.views = views;
    this.likes = likes;
    this.comments = comments;
    this.shares = shares;
    this.badge = badge;
    this.innerCard = innerCard;
    this.caption = caption;
    this.guideline = guideline;
    this.actionButton = actionButton;
    this.barrier = barrier;
    this.footer = footer;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Each id is set before its lookup, so a break leaves the id of the first missing view. For
    // instance, if title through likes are found but comments is not, the message names the
    // comments resource and the later views are never searched.
    missingId: {
      id = 2131296365;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131296366;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131296367;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = 2131296368;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = 2131296369;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131296370;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = 2131296483;
      TextView tagline = ViewBindings.findChildViewById(rootView, id);
      if (tagline == null) {
        break missingId;
      }

      id = 2131296484;
      TextView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      id = 2131296485;
      TextView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      id = 2131296486;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = 2131296487;
      TextView shares = ViewBindings.findChildViewById(rootView, id);
      if (shares == null) {
        break missingId;
      }

      id = 2131296488;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // This is cast rather than searched for, so it is the root itself. Because the cast sits
      // between lookups, a root that is not a MaterialCardView throws ClassCastException here
      // before caption and the later views are checked. A missing earlier view is still reported
      // first.
      MaterialCardView innerCard = (MaterialCardView) rootView;

      id = 2131296660;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131296730;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131296905;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131297040;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131297043;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the cast above already succeeded.
      return new CardDetailBinding((MaterialCardView) rootView, title, subtitle, price, rating, date,
          author, tagline, views, likes, comments, shares, badge, innerCard, caption, guideline,
          actionButton, barrier, footer);
    }
    // Resolves the int left in id to its resource name for the message; this line is reached only
    // by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
