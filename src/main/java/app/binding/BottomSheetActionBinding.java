/*
 * Binds a bottom-sheet layout rooted at a ConstraintLayout to typed fields. inflate() builds the
 * view tree from a layout resource and hands the root to bind(). bind() looks up four child views
 * by id and passes them, with the root, to the private constructor. The fields are final and set
 * once, so a binding describes one inflated tree. If any lookup finds nothing, bind() throws a
 * NullPointerException naming that view's resource instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetActionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BottomSheetDragHandleView dragHandle;

  public final TextView subtitle;

  public final MaterialButton actionButton;

  public final TextView footer;

  private BottomSheetActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull TextView subtitle,
      @NonNull MaterialButton actionButton, @NonNull TextView footer) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.subtitle = subtitle;
    this.actionButton = actionButton;
    this.footer = footer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from
    // parent without adding the view. Attaching is done separately below through parent.addView,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131492906, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetActionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the id
    // that was not found. For example, if the drag handle and subtitle are found but the button is
    // not, id holds the button's value and the message names the button's resource.
    missingId: {
      id = 2131296522;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = 2131296555;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131296565;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131297063;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all four lookups have succeeded.
      return new BottomSheetActionBinding((ConstraintLayout) rootView, dragHandle, subtitle,
          actionButton, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
