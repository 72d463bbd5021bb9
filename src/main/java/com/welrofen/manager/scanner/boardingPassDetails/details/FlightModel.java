package com.welrofen.manager.scanner.boardingPassDetails.details;

import app.support.AppPreferences;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.p_2;

import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;

/**
 * Model for the flight entry. Every setter returns this, so calls can be chained.
 */
public class FlightModel extends BoardingPassDetailsModel implements q_2, FlightModelBuilder {
    public FlightModel() {
        super();
    }

    @Override
    public FlightModel passengerName(String passengerName) {
        S();
        this.passengerName = passengerName;
        return this;
    }

    @Override
    public FlightModel prefs(AppPreferences prefs) {
        S();
        this.prefs = prefs;
        return this;
    }

    public void bindLayout(ConstraintLayout constraintLayout) {
        super.X(constraintLayout);
    }

    @Override
    protected int F() {
        return 2131492942;
    }

    @Override
    public void X(Object obj) {
        bindLayout((ConstraintLayout) obj);
    }

    @Override
    public FlightModelBuilder flightId(long flightId) {
        return M(flightId);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FlightModel)) {
            return false;
        }
        // Unlike FlightEncodedModel, the listener, owner and prefs are compared with equals. A new
        // listener instance alone makes two models unequal.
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
        FlightInteractionListener currentOnFlightInteraction = this.onFlightInteraction;
        if (currentOnFlightInteraction != null ? !currentOnFlightInteraction.equals(that.onFlightInteraction) : that.onFlightInteraction != null) {
            return false;
        }
        p_2 currentOwner = this.owner;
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
    public void h(Object object, int position) {
        reportChangedDuringBind((ConstraintLayout) object, position);
    }

    @Override
    public int hashCode() {
        // Each of the five fields adds 0 when null, and the running total is then multiplied by
        // 31. The starting factor 28629151 is 31^5.
        int iHashCode = super.hashCode() * 28629151;
        String currentPassengerName = this.passengerName;
        int iHashCode2 = (iHashCode + (currentPassengerName != null ? currentPassengerName.hashCode() : 0)) * 31;
        FlightItem currentFlightWithInfos = this.flightWithInfos;
        int iHashCode3 = (iHashCode2 + (currentFlightWithInfos != null ? currentFlightWithInfos.hashCode() : 0)) * 31;
        FlightInteractionListener currentOnFlightInteraction = this.onFlightInteraction;
        int iHashCode4 = (iHashCode3 + (currentOnFlightInteraction != null ? currentOnFlightInteraction.hashCode() : 0)) * 31;
        p_2 currentOwner = this.owner;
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
        S();
        this.flightWithInfos = flightWithInfos;
        return this;
    }

    @Override
    public void v(com.airbnb.epoxy.p_2 holder, Object object, int position) {
        reportChangedBetweenAddAndBind(holder, (ConstraintLayout) object, position);
    }

    public void reportChangedDuringBind(ConstraintLayout object, int position) {
        Y("The model was changed during the bind call.", position);
    }

    public void reportChangedBetweenAddAndBind(com.airbnb.epoxy.p_2 holder, ConstraintLayout object, int position) {
        Y("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Overridden only to narrow the return type, so M can be chained with the other setters.
     */
    @Override
    public FlightModel M(long id) {
        super.M(id);
        return this;
    }

    @Override
    public FlightModel onFlightInteraction(FlightInteractionListener onFlightInteraction) {
        // Like every setter here, this calls S() before the field is written.
        S();
        this.onFlightInteraction = onFlightInteraction;
        return this;
    }

    @Override
    public void z(k_2 controller) {
        super.z(controller);
        A(controller);
    }

    @Override
    public FlightModel owner(p_2 owner) {
        S();
        this.owner = owner;
        return this;
    }
}
