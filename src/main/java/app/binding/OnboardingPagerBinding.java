/*
 * Gives typed access to a paging screen whose CoordinatorLayout root holds a ConstraintLayout, a
 * ViewPager, a page indicator, an image, a divider and two buttons. inflate creates the layout and
 * passes its root to bind. bind looks up each child by id and either returns a complete instance
 * or throws on the first missing one. The object keeps only these view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class OnboardingPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ViewPager pager;

  /**
   * Declared as plain View, so any widget class carrying this id satisfies the lookup without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ImageView image;

  /**
   * Parameter order differs from the field order, and rootView and container share a type. bind
   * must pass arguments in exactly this sequence.
   */
  private OnboardingPagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull View divider, @NonNull MaterialButton button,
      @NonNull ImageView image, @NonNull PageIndicatorView pageIndicator,
      @NonNull CoordinatorLayout container, @NonNull MaterialButton secondButton,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.container = container;
    this.pager = pager;
    this.divider = divider;
    this.pageIndicator = pageIndicator;
    this.secondButton = secondButton;
    this.image = image;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a given parent only shapes the root's layout params. addView
    // does the attaching, so true requires a non-null parent.
    View root = inflater.inflate(2131492897, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPagerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Ids are tried in ascending order, and id keeps the last one tried so the failure branch can
    // name it.
    missingId: {
      id = 2131296457;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131296506;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131296574;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131296792;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131296855;
      PageIndicatorView pageIndicator = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The root doubles as container. The cast throws ClassCastException for another root type,
      // and it runs only after the five lookups above succeed.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = 2131296983;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131297110;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new OnboardingPagerBinding((CoordinatorLayout) rootView, layout, divider, button,
          image, pageIndicator, container, secondButton, pager);
    }
    // The failing id is resolved to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
