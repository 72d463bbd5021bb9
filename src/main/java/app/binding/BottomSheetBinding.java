/*
 * Looks up the drag handle, two icon-and-title rows and a third title inside an inflated bottom
 * sheet layout, and holds them as final fields so callers reach each view without their own
 * findViewById calls. inflate builds the view tree and hands its root to bind. bind checks each id
 * in a fixed order and either returns a filled instance or throws, naming the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.welrofen.manager.scanner.R;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final TextView titleThree;

  private BottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull ConstraintLayout layoutOne,
      @NonNull ImageView iconOne, @NonNull TextView titleOne, @NonNull ConstraintLayout layoutTwo,
      @NonNull ImageView iconTwo, @NonNull TextView titleTwo, @NonNull TextView titleThree) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.layoutOne = layoutOne;
    this.iconOne = iconOne;
    this.titleOne = titleOne;
    this.layoutTwo = layoutTwo;
    this.iconTwo = iconTwo;
    this.titleTwo = titleTwo;
    this.titleThree = titleThree;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next line so that root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this block leaves id set to the
    // view that was not found.
    missingId: {
      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.layout_one;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      // The ids here are sheet_layout_two and, below, sheet_title_three, which differ from the
      // field names; layout edits must follow the ids.
      id = R.id.sheet_layout_two;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.sheet_title_three;
      TextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new BottomSheetBinding((LinearLayout) rootView, dragHandle, layoutOne, iconOne, titleOne,
          layoutTwo, iconTwo, titleTwo, titleThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
