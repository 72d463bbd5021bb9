/*
 * Epoxy model for one user-added field chip, using layout flight_new_info_chip_row. Its chainable
 * setters call onMutation before changing state, which lets Epoxy detect edits made after the
 * model was added. Binding and unbinding are delegated to the base class. The pre- and post-bind
 * hooks pass a fixed message and the position to validateStateHasNotChangedSinceAdded. equals and
 * hashCode compare the field by value but the listener only by presence, so swapping in another
 * listener instance does not count as a change in diffing.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrofen.manager.scanner.R;

public class UserAddedFieldModel extends UserAddedFieldModelBase
        implements GeneratedModel, UserAddedFieldModelBuilder {

    @Override
    public UserAddedFieldModel userField(FlightField.UserAddedField userField) {
        // onMutation runs before the assignment, so a change to a model that is already added is
        // caught before state changes.
        onMutation();
        this.userField = userField;
        return this;
    }

    @Override
    public UserAddedFieldModel onFlightInteraction(FlightInteractionListener onFlightInteraction) {
        onMutation();
        this.onFlightInteraction = onFlightInteraction;
        return this;
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // addWithDebugValidation records the model's state at add time, which the pre-bind check
        // compares against later.
        addWithDebugValidation(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.flight_new_info_chip_row;
    }

    @Override
    public void unbind(Object o) {
        // Despite its name, bindLayout calls the base class's unbind.
        bindLayout((FrameLayout) o);
    }

    /**
     * Both reports pass a fixed message and the adapter position to
     * validateStateHasNotChangedSinceAdded.
     */
    public void reportChangedDuringBind(FrameLayout layout, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void reportChangedBetweenAddAndBind(EpoxyViewHolder viewHolder, FrameLayout layout, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object o, int position) {
        // Runs after bind, catching changes the bind itself made.
        reportChangedDuringBind((FrameLayout) o, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object o, int position) {
        // Runs before bind, catching changes made between add and bind.
        reportChangedBetweenAddAndBind(viewHolder, (FrameLayout) o, position);
    }

    public void bindLayout(FrameLayout layout) {
        super.unbind(layout);
    }

    @Override
    public UserAddedFieldModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserAddedFieldModel)) return false;
        if (!super.equals(o)) return false;

        UserAddedFieldModel that = (UserAddedFieldModel) o;
        if ((userField != null) ? !userField.equals(that.userField) : (that.userField != null)) return false;
        // Only whether each listener is null is compared, never which listener it is.
        if ((onFlightInteraction == null) != (that.onFlightInteraction == null)) return false;
        return true;
    }

    @Override
    public UserAddedFieldModel ids(Number... ids) {
        // Passes several numbers to the base id(Number...), which derives one id from all of them.
        super.id(ids);
        return this;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: the listener adds just 1 or 0 after the multiply by 31,
        // matching its presence-only comparison.
        int result = super.hashCode() * 28629151;
        result = result + (userField != null ? userField.hashCode() : 0);
        result = 31 * result + (onFlightInteraction != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UserAddedFieldModel_{" +
        "userField=" + userField +
        ", onFlightInteraction=" + onFlightInteraction +
        "}" + super.toString();
    }
}
