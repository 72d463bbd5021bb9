/*
 * Epoxy model for a flight row whose state lives in inherited fields: passenger name, a
 * FlightItem, a FlightInteractionListener, a LifecycleOwner and AppPreferences. Each setter calls
 * onMutation before writing and returns this, and flightId only sets the model's Epoxy id. addTo
 * adds debug validation, after which the pre-bind and post-bind hooks check that the state has not
 * changed since the model was added. Unlike the encoded-field model, equals and hashCode compare
 * the listener and every other field through their own equals.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import app.support.AppPreferences;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class FlightModel extends BoardingPassDetailsModel implements GeneratedModel, FlightModelBuilder {
    public FlightModel() {
        super();
    }

    @Override
    public FlightModel passengerName(String passengerName) {
        onMutation();
        this.passengerName = passengerName;
        return this;
    }

    @Override
    public FlightModel prefs(AppPreferences prefs) {
        onMutation();
        this.prefs = prefs;
        return this;
    }

    /**
     * Despite its name, this only calls the superclass unbind; unbind below routes here.
     */
    public void bindLayout(ConstraintLayout constraintLayout) {
        super.unbind(constraintLayout);
    }

    @Override
    protected int getDefaultLayout() {
        return 2131492942;
    }

    @Override
    public void unbind(ConstraintLayout obj) {
        bindLayout((ConstraintLayout) obj);
    }

    @Override
    public FlightModelBuilder flightId(long flightId) {
        // Stores nothing of its own: the flight id becomes the Epoxy id through id(long), so two
        // rows with the same flight id share an id.
        return id(flightId);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FlightModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FlightModel that = (FlightModel) obj;
        String str = this.passengerName;
        if (str != null ? !str.equals(that.passengerName) : that.passengerName != null) {
            return false;
        }
        FlightItem currentFlightWithInfos = this.flightWithInfos;
        if (currentFlightWithInfos != null ? !currentFlightWithInfos.equals(that.flightWithInfos) : that.flightWithInfos != null) {
            return false;
        }
        // Unless the listener defines its own equality, a new listener instance makes two
        // otherwise identical models unequal.
        FlightInteractionListener currentOnFlightInteraction = this.onFlightInteraction;
        if (currentOnFlightInteraction != null ? !currentOnFlightInteraction.equals(that.onFlightInteraction) : that.onFlightInteraction != null) {
            return false;
        }
        LifecycleOwner currentOwner = this.owner;
        if (currentOwner != null ? !currentOwner.equals(that.owner) : that.owner != null) {
            return false;
        }
        AppPreferences currentPrefs = this.prefs;
        if (currentPrefs != null ? !currentPrefs.equals(that.prefs) : that.prefs != null) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Runs after binding; if a setter ran during bind, the validation reports it along with
        // the position.
        reportChangedDuringBind((ConstraintLayout) object, position);
    }

    @Override
    public int hashCode() {
        // Each field is added and then multiplied by 31 once for every later field, so
        // passengerName is scaled by 31^4 = 923521. With a super hash of 0 and only prefs set, the
        // result is prefs.hashCode().
        int iHashCode = super.hashCode() * 28629151;
        String currentPassengerName = this.passengerName;
        int iHashCode2 = (iHashCode + (currentPassengerName != null ? currentPassengerName.hashCode() : 0)) * 31;
        FlightItem currentFlightWithInfos = this.flightWithInfos;
        int iHashCode3 = (iHashCode2 + (currentFlightWithInfos != null ? currentFlightWithInfos.hashCode() : 0)) * 31;
        FlightInteractionListener currentOnFlightInteraction = this.onFlightInteraction;
        int iHashCode4 = (iHashCode3 + (currentOnFlightInteraction != null ? currentOnFlightInteraction.hashCode() : 0)) * 31;
        LifecycleOwner currentOwner = this.owner;
        int iHashCode5 = (iHashCode4 + (currentOwner != null ? currentOwner.hashCode() : 0)) * 31;
        AppPreferences currentPrefs = this.prefs;
        return iHashCode5 + (currentPrefs != null ? currentPrefs.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FlightModel_{passengerName=" + this.passengerName + ", flightWithInfos=" + this.flightWithInfos + ", onFlightInteraction=" + this.onFlightInteraction + ", owner=" + this.owner + ", prefs=" + this.prefs + "}" + super.toString();
    }

    @Override
    public FlightModel flightWithInfos(FlightItem flightWithInfos) {
        onMutation();
        this.flightWithInfos = flightWithInfos;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Runs before binding and checks for setter calls made between addTo and this bind.
        reportChangedBetweenAddAndBind(holder, (ConstraintLayout) object, position);
    }

    public void reportChangedDuringBind(ConstraintLayout object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void reportChangedBetweenAddAndBind(EpoxyViewHolder holder, ConstraintLayout object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Overridden only to narrow the return type, so id can be chained with the other setters.
     */
    @Override
    public FlightModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FlightModel onFlightInteraction(FlightInteractionListener onFlightInteraction) {
        // Like every setter here, this calls onMutation() before the field is written.
        onMutation();
        this.onFlightInteraction = onFlightInteraction;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Comes after super.addTo, so the checks compare against the state the model has once it
        // is in the controller.
        addWithDebugValidation(controller);
    }

    @Override
    public FlightModel owner(LifecycleOwner owner) {
        // The owner is kept like any other field and counts toward equals and hashCode.
        onMutation();
        this.owner = owner;
        return this;
    }
}
