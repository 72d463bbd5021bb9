/*
 * Binds a CoordinatorLayout screen holding a progress bar, a RecyclerView, an empty-state text, a
 * drag handle and a divider. inflate() inflates the layout resource and delegates to bind().
 * bind() resolves the five children in ascending id order and throws naming the first one not
 * found. The root is also exposed as content, so content and getRoot() return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorListBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ProgressBar progress;

  public final RecyclerView list;

  public final TextView emptyText;

  public final BottomSheetDragHandleView dragHandle;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  public final View divider;

  public final CoordinatorLayout content;

  private CoordinatorListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView list, @NonNull TextView emptyText,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull View divider,
      @NonNull CoordinatorLayout content) {
    this.rootView = rootView;
    this.progress = progress;
    this.list = list;
    this.emptyText = emptyText;
    this.dragHandle = dragHandle;
    this.divider = divider;
    this.content = content;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below via addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(2131492907, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = 2131296380;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131296381;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131296382;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Same id constant as the drag handle in both bottom-sheet bindings, so all three layouts
      // share that id.
      id = 2131296522;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = 2131296573;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // content is the root cast, not a searched child. The cast runs after all lookups, so a
      // missing child is reported before a wrong root type.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      return new CoordinatorListBinding((CoordinatorLayout) rootView, progress, list, emptyText,
          dragHandle, divider, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
