/*
 * Epoxy model base for the kilometre/mile radio group. Binding rebuilds the view binding, checks
 * the button matching initialState, then installs a listener that reports each later change
 * through StatsCallbacks.onUnitsToggled; listener must be set before the selection changes.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.welrofen.manager.scanner.R;

import databinding.UnitsToggleBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class UnitsToggleModelBase extends EpoxyModel {
    /**
     * Replaced on every bind, so it refers to the most recently bound view.
     */
    private UnitsToggleBinding binding;
    private boolean initialState;
    public StatsCallbacks listener;

    public final boolean isInitialState() {
        return this.initialState;
    }

    /**
     * Throws UninitializedPropertyAccessException while listener is still null, so a missing
     * listener fails at the first selection change.
     */
    public final StatsCallbacks getListener() {
        StatsCallbacks statsCallbacks = this.listener;
        if (statsCallbacks != null) {
            return statsCallbacks;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        return null;
    }

    public final void setInitialState(boolean initialState) {
        this.initialState = initialState;
    }

    @Override
    public void bind(Object obj) {
        bindView((ConstraintLayout) obj);
    }

    public void bindView(ConstraintLayout view) {
        Intrinsics.checkNotNullParameter(view, "view");
        UnitsToggleBinding newBinding = UnitsToggleBinding.bind(view);
        this.binding = newBinding;
        UnitsToggleBinding currentBinding = null;
        if (newBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            newBinding = null;
        }
        // Selecting before this bind attaches its own listener keeps the initial state from being
        // reported through this model.
        newBinding.unitsGroup.check(this.initialState ? R.id.kmButton : R.id.miButton);
        UnitsToggleBinding storedBinding = this.binding;
        if (storedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            currentBinding = storedBinding;
        }
        UnitsToggleModelBase model = this;
        currentBinding.unitsGroup.setOnCheckedChangeListener((group, checkedId) -> onUnitsChecked(model, group, checkedId));
    }

    /**
     * A checked kmButton reports true; any other id, the mile button included, reports false.
     */
    private static final void onUnitsChecked(UnitsToggleModelBase model, RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(radioGroup, "<unused var>");
        model.getListener().onUnitsToggled(checkedId == R.id.kmButton);
    }
}
