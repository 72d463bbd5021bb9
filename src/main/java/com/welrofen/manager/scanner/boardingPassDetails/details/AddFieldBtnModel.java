/*
 * Epoxy model for a MaterialButton whose click passes a flight id from its
 * FlightField.AddFieldButton to a FlightInteractionListener. It adds setters, equality, hashing
 * and debug validation on top of AddFieldBtnModelBase, which owns the two fields and the click
 * wiring. Each setter records a mutation before writing its field and returns this, so calls chain
 * through AddFieldBtnBuilder. After addTo puts the model in a controller, handlePreBind and
 * handlePostBind check that its state has not changed since it was added.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.google.android.material.button.MaterialButton;

public class AddFieldBtnModel extends AddFieldBtnModelBase implements GeneratedModel, AddFieldBtnBuilder {

    @Override
    public AddFieldBtnModel setOnFlightInteraction(FlightInteractionListener onFlightInteraction) {
        // onMutation lets EpoxyModel check that the model is not being changed after it was added
        // to a controller, so it must run before the field is written.
        onMutation();
        this.onFlightInteraction = onFlightInteraction;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout resource inflated for this model. The root view must be a MaterialButton, because
        // bind, unbind and both bind hooks cast the view to that type.
        return 2131492933;
    }

    @Override
    public void unbind(Object obj) {
        // Unbinding goes through bindMaterialButton, which hands the button to EpoxyModel.unbind.
        bindMaterialButton((MaterialButton) obj);
    }

    public void bindMaterialButton(MaterialButton button) {
        super.unbind(button);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddFieldBtnModel)) {
            return false;
        }
        // Base-class state such as the model id must match before this class's own fields are
        // compared.
        if (!super.equals(obj)) {
            return false;
        }
        AddFieldBtnModel addFieldBtnModel = (AddFieldBtnModel) obj;
        addFieldBtnModel.getClass();
        FlightField.AddFieldButton addFieldButton = this.addFieldBtn;
        if (addFieldButton == null ? addFieldBtnModel.addFieldBtn != null : !addFieldButton.equals(addFieldBtnModel.addFieldBtn)) {
            return false;
        }
        FlightInteractionListener flightInteractionListener = this.onFlightInteraction;
        // Only the presence of a listener counts. Two models with different non-null listeners
        // compare equal, so replacing one listener with another does not by itself mark the model
        // as changed.
        return (flightInteractionListener == null) == (addFieldBtnModel.onFlightInteraction == null);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        FlightField.AddFieldButton addFieldButton = this.addFieldBtn;
        // Kept in step with equals: the listener adds 1 when set and 0 when null instead of its
        // own hash. For example, two models that differ only in which listener instance they hold
        // get the same hash.
        return ((hashCode + (addFieldButton != null ? addFieldButton.hashCode() : 0)) * 31) + (this.onFlightInteraction != null ? 1 : 0);
    }

    @Override
    public AddFieldBtnModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AddFieldBtnModel setModelId(CharSequence modelId) {
        // Sets the id through EpoxyModel's CharSequence overload and returns this typed as
        // AddFieldBtnModel, so the chain keeps the concrete type.
        super.id(modelId);
        return this;
    }

    public void warnModelChangedDuringBind(MaterialButton button, int i) {
        // The position i is passed so that a failure can name the item whose state differs from
        // the state recorded when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        warnModelChangedDuringBind((MaterialButton) obj, i);
    }

    public void warnModelChangedBetweenAddAndBind(EpoxyViewHolder holder, MaterialButton button, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        warnModelChangedBetweenAddAndBind(holder, (MaterialButton) obj, i);
    }

    @Override
    public String toString() {
        return "AddFieldBtnModel_{addFieldBtn=" + this.addFieldBtn + ", onFlightInteraction=" + this.onFlightInteraction + "}" + super.toString();
    }

    @Override
    public AddFieldBtnModel setAddFieldBtn(FlightField.AddFieldButton addFieldButton) {
        onMutation();
        this.addFieldBtn = addFieldButton;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo runs first. addWithDebugValidation then lets the bind hooks compare later
        // state against the state at add time.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
}
