/*
 * Gives typed access to a form screen whose CoordinatorLayout root holds an app bar, a toolbar, a
 * nested scroll view, four text inputs each wrapped in an input layout, and four buttons. The
 * inflate overloads inflate the layout and defer to bind. bind resolves each of the fifteen child
 * views by id and either returns an instance with every field set or throws, so callers never see
 * a partly bound form. No state is kept besides the view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CoordinatorLayout container;

  /**
   * Each text entry is a TextInputEditText paired with a TextInputLayout. The two are looked up by
   * separate ids, so both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final MaterialButton thirdButton;

  /**
   * There are seventeen parameters, many of one type: four edit texts, four input layouts, four
   * buttons and two CoordinatorLayouts. bind must pass them in exactly this order, since a swap
   * would still compile and wire the wrong widget.
   */
  private FormBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton button, @NonNull CoordinatorLayout container,
      @NonNull TextInputEditText fourthInput, @NonNull TextInputLayout fourthInputLayout,
      @NonNull MaterialButton fourthButton, @NonNull TextInputEditText firstInput,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputEditText secondInput,
      @NonNull TextInputLayout secondInputLayout, @NonNull NestedScrollView scrollView,
      @NonNull MaterialButton secondButton, @NonNull MaterialToolbar toolbar,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputLayout thirdInputLayout,
      @NonNull MaterialButton thirdButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.container = container;
    this.fourthInput = fourthInput;
    this.fourthInputLayout = fourthInputLayout;
    this.fourthButton = fourthButton;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.scrollView = scrollView;
    this.secondButton = secondButton;
    this.toolbar = toolbar;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.thirdButton = thirdButton;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so a non-null parent only provides layout params for the root.
    // Attaching happens through addView, so passing true with a null parent is not supported.
    View root = inflater.inflate(2131492894, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in ascending id order and stop at the first null. If both firstInput and toolbar
    // are absent, firstInput is reported because its id is tried much earlier.
    missingId: {
      id = 2131296358;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131296475;
      TextInputEditText fourthInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = 2131296476;
      TextInputLayout fourthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = 2131296589;
      TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = 2131296590;
      TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = 2131296603;
      TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = 2131296604;
      TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = 2131296648;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131296776;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131296828;
      MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = 2131296916;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131296917;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The root is cast only after twelve lookups have succeeded. A missing view is therefore
      // reported before a wrong root type shows up as ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = 2131297070;
      TextInputEditText thirdInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = 2131297071;
      TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      // This is the same toolbar id used by the other CoordinatorLayout bindings in this package,
      // and here it is the last of the fifteen lookups.
      id = 2131297075;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FormBinding((CoordinatorLayout) rootView, appBar, button, container, fourthInput,
          fourthInputLayout, fourthButton, firstInput, firstInputLayout, secondInput,
          secondInputLayout, scrollView, secondButton, toolbar, thirdInput, thirdInputLayout,
          thirdButton);
    }
    // id holds the lookup that failed, and getResourceName turns it into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
