package com.welrofen.manager.scanner.home;

import T7.m_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.n_2;

import app.binding.ConstraintItemBinding;

/**
 * Empty-state item whose text and icon depend only on showingArchives.
 */
public abstract class EmptyStateModelBase extends n_2 {
    private boolean showingArchives;
    private ConstraintItemBinding binding;

    @Override
    public void B(Object view) {
        bindView((ConstraintLayout) view);
    }

    public void bindView(ConstraintLayout view) {
        m_2.f(view, "view");
        // The binding is recreated on every bind, so it always refers to the view bound last.
        ConstraintItemBinding viewBinding = ConstraintItemBinding.bind(view);
        this.binding = viewBinding;
        ConstraintItemBinding constraintItemBinding = null;
        if (viewBinding == null) {
            m_2.t("binding");
            viewBinding = null;
        }
        // String resources for the archived / scanned empty messages
        viewBinding.label.setText(view.getContext().getString(this.showingArchives ? 2131886197 : 2131886198));
        ConstraintItemBinding constraintItemBinding2 = this.binding;
        if (constraintItemBinding2 == null) {
            m_2.t("binding");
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
     * Setting this directly skips the S() call that EmptyStateModel.withShowingArchives makes
     * before writing.
     */
    public final void setShowingArchives(boolean z) {
        this.showingArchives = z;
    }
}
