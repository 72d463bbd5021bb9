/*
 * Fills the empty-state item from a single flag, showingArchives. On each bind it wraps the
 * ConstraintLayout in a ConstraintItemBinding, keeps that binding in a field, and sets the label
 * text and icon. When the flag is true it uses the archives message and the first icon, and
 * otherwise the passes message and the second icon. Subclasses provide the layout, the
 * mutation-tracked setter and equality.
 */
package com.welrofen.manager.scanner.home;

import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;

import app.binding.ConstraintItemBinding;
import com.welrofen.manager.scanner.R;

public abstract class EmptyStateModelBase extends EpoxyModel {
    private boolean showingArchives;
    private ConstraintItemBinding binding;

    @Override
    public void bind(Object view) {
        bindView((ConstraintLayout) view);
    }

    public void bindView(ConstraintLayout view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A new binding is created on every bind and replaces any binding kept from an earlier
        // view.
        ConstraintItemBinding viewBinding = ConstraintItemBinding.bind(view);
        this.binding = viewBinding;
        ConstraintItemBinding constraintItemBinding = null;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        // String resources for the archived / scanned empty messages
        viewBinding.label.setText(view.getContext().getString(this.showingArchives ? R.string.empty_archives : R.string.empty_passes));
        ConstraintItemBinding constraintItemBinding2 = this.binding;
        if (constraintItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            constraintItemBinding = constraintItemBinding2;
        }
        // Drawable resources for the archived / scanned empty icons
        constraintItemBinding.icon.setImageResource(this.showingArchives ? 2131689472 : 2131689473);
    }

    public final boolean isShowingArchives() {
        return this.showingArchives;
    }

    /**
     * Setting this directly skips the onMutation() call that EmptyStateModel.withShowingArchives makes
     * before writing.
     */
    public final void setShowingArchives(boolean z) {
        this.showingArchives = z;
    }
}
