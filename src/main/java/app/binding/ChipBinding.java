/*
 * Wraps a FrameLayout root holding a single Chip. bind() finds the chip by id and throws a
 * NullPointerException naming the missing resource; otherwise it returns the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

public final class ChipBinding {
  private final FrameLayout rootView;

  public final Chip chip;

  private ChipBinding(@NonNull FrameLayout rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @NonNull
  public static ChipBinding bind(@NonNull View rootView) {
    Chip chip = ViewBindings.findChildViewById(rootView, 2131296334);
    if (chip == null) {
      String missingId = rootView.getResources().getResourceName(2131296334);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Unlike most of these bindings, the root is cast to FrameLayout, so binding a
    // ConstraintLayout root throws ClassCastException.
    return new ChipBinding((FrameLayout) rootView, chip);
  }
}
