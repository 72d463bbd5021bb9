/*
 * Concrete Epoxy model for the unit toggle, using the flight_stats_toggle_km_mi layout. Fluent
 * setters call onMutation before writing, equals and hashCode cover initialState and listener for
 * Epoxy's diffing, and the bind hooks check that the model was not changed after being added to a
 * controller.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrofen.manager.scanner.R;

public class UnitsToggledModel extends UnitsToggleModelBase implements GeneratedModel {
    /**
     * Called from handlePreBind before binding, to catch state changed after addTo.
     */
    public void bindAfterAdded(EpoxyViewHolder epoxyViewHolder, ConstraintLayout view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Called from handlePostBind, to catch changes made during the bind call.
     */
    public void bindWithPosition(ConstraintLayout view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UnitsToggledModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        UnitsToggledModel unitsToggledModel = (UnitsToggledModel) obj;
        // Listeners compare with equals, so passing a new StatsCallbacks instance on each build
        // makes the models unequal and Epoxy rebinds the view.
        if (isInitialState() != unitsToggledModel.isInitialState()) {
            return false;
        }
        StatsCallbacks statsCallbacks = this.listener;
        StatsCallbacks statsCallbacks2 = unitsToggledModel.listener;
        return statsCallbacks == null ? statsCallbacks2 == null : statsCallbacks.equals(statsCallbacks2);
    }

    @Override
    public int hashCode() {
        // 28629151 is 31 to the fifth; the initial state adds 1 or 0, then the listener's hash is
        // mixed in with a factor of 31.
        int result = (super.hashCode() * 28629151 + (isInitialState() ? 1 : 0)) * 31;
        StatsCallbacks statsCallbacks = this.listener;
        return result + (statsCallbacks != null ? statsCallbacks.hashCode() : 0);
    }

    @Override
    public UnitsToggledModel id(long itemId) {
        super.id(itemId);
        return this;
    }

    public UnitsToggledModel initialState(boolean initialState) {
        // onMutation runs before the write so Epoxy can reject changes to a model already added to
        // a controller.
        onMutation();
        super.setInitialState(initialState);
        return this;
    }

    public UnitsToggledModel listener(StatsCallbacks listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public UnitsToggledModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public void unbindView(ConstraintLayout view) {
        super.unbind(view);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.flight_stats_toggle_km_mi;
    }

    @Override
    public String toString() {
        return "UnitsToggledModel_{initialState=" + isInitialState() + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation lets Epoxy's debug checks compare the model's state at add time
        // with its state at bind time.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(Object obj) {
        unbindView((ConstraintLayout) obj);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        bindWithPosition((ConstraintLayout) obj, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        bindAfterAdded(epoxyViewHolder, (ConstraintLayout) obj, position);
    }
}
