/*
 * Binds a bottom-sheet form layout, rooted at a ConstraintLayout, to eight typed child views: two
 * TextInputLayouts, two TextInputEditTexts, two TextViews, a drag handle and a save button.
 * inflate() inflates the layout resource and delegates to bind(). bind() resolves every child by
 * id in a fixed order and constructs the binding only when all of them are present. Callers reach
 * the root through getRoot() and the children through the public final fields.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetFormBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextInputLayout inputLayout;

  public final BottomSheetDragHandleView dragHandle;

  public final TextInputEditText nameInput;

  public final TextView nameLabel;

  public final TextInputEditText emailInput;

  public final MaterialButton saveButton;

  public final TextView titleView;

  public final TextInputLayout emailLayout;

  private BottomSheetFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull TextInputEditText nameInput, @NonNull TextView nameLabel,
      @NonNull TextInputEditText emailInput, @NonNull MaterialButton saveButton,
      @NonNull TextView titleView, @NonNull TextInputLayout emailLayout) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.dragHandle = dragHandle;
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.emailInput = emailInput;
    this.saveButton = saveButton;
    this.titleView = titleView;
    this.emailLayout = emailLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the inflater can still use parent for layout
    // params. It is then added by hand only on request, which requires a non-null parent.
    View root = inflater.inflate(2131492905, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFormBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Lookups run in ascending id order and stop at the first null, so when several views are
    // missing only the first is reported. With nameInput and saveButton both absent, id still
    // holds nameInput's value at the break, and the message names that resource.
    missingId: {
      id = 2131296453;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131296522;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = 2131296566;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131296567;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = 2131296568;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131296931;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // This id is the same constant bound as footer in BottomSheetActionBinding and as label in
      // ImageLabelBinding; here it is typed as the title TextView.
      id = 2131297063;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131297066;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      return new BottomSheetFormBinding((ConstraintLayout) rootView, inputLayout, dragHandle,
          nameInput, nameLabel, emailInput, saveButton, titleView, emailLayout);
    }
    // getResourceName turns the stored int into the resource's package:type/entry name, so the
    // exception text is readable. The exception is a NullPointerException even though no null is
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
