/*
 * Epoxy model for one encoded-flight row. Its chained setters call onMutation and then store a
 * FlightEncodedField and a FlightInteractionListener. addTo records the model with debug
 * validation, and the pre-bind and post-bind hooks then use validateStateHasNotChangedSinceAdded
 * to check that no setter ran after that point. Equality and hashing cover the superclass state,
 * flightInfo, and only whether a listener is present.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class FlightEncodedModel extends FlightInfoBaseModel implements GeneratedModel, FlightEncodedModelBuilder {
    public FlightEncodedModel() {
        super();
    }

    @Override
    protected int getDefaultLayout() {
        return 2131492944;
    }

    @Override
    public void unbind(Object obj) {
        // Casts the view and goes through bindLayout2, which only calls the superclass unbind; a
        // view that is not a ConstraintLayout fails the cast.
        bindLayout2((ConstraintLayout) obj);
    }

    @Override
    public FlightEncodedModel flightInfo(FlightField.FlightEncodedField flightInfo) {
        onMutation();
        this.flightInfo = flightInfo;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FlightEncodedModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FlightEncodedModel that = (FlightEncodedModel) obj;
        FlightField.FlightEncodedField currentFlightInfo = this.flightInfo;
        if (currentFlightInfo != null ? !currentFlightInfo.equals(that.flightInfo) : that.flightInfo != null) {
            return false;
        }
        // Listeners are compared only on whether they are null, so swapping one listener for
        // another does not make two models unequal.
        if ((this.onFlightInteraction == null) != (that.onFlightInteraction == null)) {
            return false;
        }
        return true;
    }

    public void reportChangedDuringBind(ConstraintLayout object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void reportChangedBetweenAddAndBind(EpoxyViewHolder holder, ConstraintLayout object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        reportChangedDuringBind((ConstraintLayout) object, position);
    }

    @Override
    public FlightEncodedModel id(long id) {
        // Returns this rather than the superclass type, so id can sit inside a setter chain.
        super.id(id);
        return this;
    }

    @Override
    public int hashCode() {
        // Must agree with equals, so the listener adds only 0 or 1. Example: a super hash of 1, a
        // null flightInfo and a listener that is set give 28629151 * 31 + 1 = 887503682.
        int iHashCode = super.hashCode() * 28629151;
        FlightField.FlightEncodedField currentFlightInfo = this.flightInfo;
        return ((iHashCode + (currentFlightInfo != null ? currentFlightInfo.hashCode() : 0)) * 31) + (this.onFlightInteraction == null ? 0 : 1);
    }

    @Override
    public FlightEncodedModel ids(Number... _numbers) {
        // The superclass builds the id from all the given numbers; returning this keeps the chain
        // going.
        super.id(_numbers);
        return this;
    }

    @Override
    public FlightEncodedModel onFlightInteraction(FlightInteractionListener onFlightInteraction) {
        // Like flightInfo, this calls onMutation() before the field is written.
        onMutation();
        this.onFlightInteraction = onFlightInteraction;
        return this;
    }

    public void bindLayout2(ConstraintLayout constraintLayout) {
        super.unbind(constraintLayout);
    }

    @Override
    public String toString() {
        return "FlightEncodedModel_{flightInfo=" + this.flightInfo + ", onFlightInteraction=" + this.onFlightInteraction + "}" + super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        reportChangedBetweenAddAndBind(holder, (ConstraintLayout) object, position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the state that the later pre-bind and post-bind checks
        // compare against is the state the model has once it is in the controller.
        addWithDebugValidation(controller);
    }
}
