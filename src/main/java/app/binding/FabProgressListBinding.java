/*
 * Gives typed access to the views of a screen whose root is a CoordinatorLayout holding an app
 * bar, a toolbar, a list, circular and linear progress indicators and an extended floating button.
 * Both inflate overloads end in bind. bind looks up every child by id and either returns a fully
 * populated instance or throws, so no public field is null on a constructed object. Instances keep
 * no state beyond these view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FabProgressListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters are not in field order, and rootView and container share a type, so bind must pass
   * arguments in exactly this sequence; a swapped pair would still compile.
   */
  private FabProgressListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout container, @NonNull LinearProgressIndicator linearProgress,
      @NonNull CircularProgressIndicator circularProgress, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.appBar = appBar;
    this.container = container;
    this.linearProgress = linearProgress;
    this.circularProgress = circularProgress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a non-null parent only supplies layout params for
    // the root. Attaching is done separately through addView, so callers passing true must also
    // pass a parent.
    View root = inflater.inflate(2131492896, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabProgressListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in ascending id order and id keeps the last value tried. After a break it
    // therefore names the view that was missing.
    missingId: {
      id = 2131296333;
      ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131296358;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root itself serves as container. This cast throws ClassCastException for any other
      // root type, but it only runs after the two lookups above succeed.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = 2131296644;
      LinearProgressIndicator linearProgress = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = 2131296864;
      CircularProgressIndicator circularProgress =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = 2131296865;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297075;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FabProgressListBinding((CoordinatorLayout) rootView, fab, appBar, container,
          linearProgress, circularProgress, recyclerView, toolbar);
    }
    // getResourceName turns the number into the full package:type/entry name, so the exception
    // message names the view instead of a raw id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
