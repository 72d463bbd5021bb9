/*
 * Gives typed access to a screen whose ConstraintLayout root holds three text views, a toolbar, a
 * ViewPager2 and an image. The inflate overloads inflate the layout and call bind. bind resolves
 * the six children by id and either returns a complete instance or throws. It exposes the root
 * again as layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.welrofen.manager.scanner.utils.copyPaste.transitions.BaselineGridTextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PagerScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaselineGridTextView firstText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final BaselineGridTextView secondText;

  @NonNull
  public final BaselineGridTextView thirdText;

  /**
   * Declared as the appcompat Toolbar, so a MaterialToolbar, which extends it, also passes the
   * cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * rootView and layout are both ConstraintLayout and receive the same object, so only argument
   * position distinguishes them.
   */
  private PagerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaselineGridTextView firstText, @NonNull BaselineGridTextView secondText,
      @NonNull BaselineGridTextView thirdText, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 pager, @NonNull ImageView image, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.toolbar = toolbar;
    this.pager = pager;
    this.image = image;
    this.layout = layout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params because attach is false here. addView attaches
    // afterwards, so passing true needs a parent.
    View root = inflater.inflate(2131492893, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerScreenBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // The six lookups run in ascending id order. The first null stops the block with id naming
    // that view.
    missingId: {
      id = 2131296409;
      BaselineGridTextView firstText = (BaselineGridTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131296410;
      BaselineGridTextView secondText = (BaselineGridTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131296411;
      BaselineGridTextView thirdText = (BaselineGridTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131296412;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131296454;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131296605;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported before a root that is
      // not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new PagerScreenBinding((ConstraintLayout) rootView, firstText, secondText, thirdText,
          toolbar, pager, image, layout);
    }
    // Resolves the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
