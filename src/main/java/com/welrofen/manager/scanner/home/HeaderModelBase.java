/*
 * Fills the header item from four fields: title and icon resource ids, a showStats flag and an
 * EmptyStateListener. Each bind wraps the view in an ImageActionBinding, sets the label from
 * titleRes and the icon from iconRes, shows or hides the button according to showStats, and
 * attaches a click handler. The handler reads clickListener at click time and calls onRetry only
 * when a listener is set. Because of that, a listener assigned after binding still receives the
 * click.
 */
package com.welrofen.manager.scanner.home;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;

import app.binding.ImageActionBinding;

public abstract class HeaderModelBase extends EpoxyModel {
    private boolean showStats;
    private EmptyStateListener clickListener;
    private ImageActionBinding binding;
    /**
     * Both resource ids start at -1, so they must be set before the first bind, because getString
     * cannot resolve -1.
     */
    private int titleRes = -1;
    private int iconRes = -1;

    private static final void onStatsClicked(HeaderModelBase headerModelBase, View view) {
        EmptyStateListener emptyStateListener = headerModelBase.clickListener;
        if (emptyStateListener != null) {
            emptyStateListener.onRetry();
        }
    }

    @Override
    public void bind(Object view) {
        bindView((ConstraintLayout) view);
    }

    public void bindView(ConstraintLayout view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageActionBinding viewBinding = ImageActionBinding.bind(view);
        this.binding = viewBinding;
        ImageActionBinding imageActionBinding = null;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        viewBinding.label.setText(view.getContext().getString(this.titleRes));
        ImageActionBinding imageActionBinding2 = this.binding;
        if (imageActionBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            imageActionBinding2 = null;
        }
        imageActionBinding2.icon.setImageResource(this.iconRes);
        ImageActionBinding imageActionBinding3 = this.binding;
        if (imageActionBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            imageActionBinding3 = null;
        }
        View btn = imageActionBinding3.button;
        Intrinsics.checkNotNullExpressionValue(btn, "button");
        // 0 and 8 are View.VISIBLE and View.GONE, so when showStats is false the button takes no
        // space in the layout.
        btn.setVisibility(this.showStats ? 0 : 8);
        ImageActionBinding imageActionBinding4 = this.binding;
        if (imageActionBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            imageActionBinding = imageActionBinding4;
        }
        // A new click listener is set on every bind and replaces the previous one on the button.
        imageActionBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                HeaderModelBase.onStatsClicked(HeaderModelBase.this, view2);
            }
        });
    }

    public final EmptyStateListener getClickListener() {
        return this.clickListener;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final boolean isShowStats() {
        return this.showStats;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final void setClickListener(EmptyStateListener emptyStateListener) {
        this.clickListener = emptyStateListener;
    }

    public final void setIconRes(int i) {
        this.iconRes = i;
    }

    public final void setShowStats(boolean z) {
        this.showStats = z;
    }

    public final void setTitleRes(int i) {
        this.titleRes = i;
    }
}
