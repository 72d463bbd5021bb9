/*
 * Concrete Epoxy model that Epoxy can inflate, diff and bind. equals and hashCode cover bpFlight
 * and clickListener on top of EpoxyModel's state, so a change to either field makes Epoxy rebind
 * the card. Before and after each bind, hooks check that the model was not changed after it was
 * added to its controller.
 */
package com.welrofen.manager.scanner.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.flights.BoardingPassAndFlights;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Concrete card model with setters, equality and bind checks. Every setter calls onMutation() before
 * writing its field.
 */
public class PreviousFlightModel_ extends PreviousFlightModel implements GeneratedModel {
    @Override
    protected int getDefaultLayout() {
        // The layout resource id Epoxy inflates for this model.
        return 2131492945;
    }

    public void bindLayout(ConstraintLayout view) {
        // Hands the work straight to EpoxyModel.unbind; nothing from PreviousFlightModel is reset.
        super.unbind(view);
    }

    @Override
    public void unbind(Object view) {
        this.bindLayout((ConstraintLayout)view);
    }

    public PreviousFlightModel_ setBpFlight(BoardingPassAndFlights bpFlight) {
        // Calling onMutation before the write lets Epoxy reject a change to a model that has
        // already been added to a controller.
        this.onMutation();
        this.bpFlight = bpFlight;
        return (PreviousFlightModel_)this;
    }

    public PreviousFlightModel_ setClickListener(PassClickListener clickListener) {
        this.onMutation();
        this.clickListener = clickListener;
        return (PreviousFlightModel_)this;
    }

    /**
     * super.addTo runs before addWithDebugValidation, both with the same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        // The base class adds the model to the controller first, then the debug validation is
        // added for the same controller.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * Position and message go to validateStateHasNotChangedSinceAdded; this check is tied to the bind call itself.
     */
    public void bind(ConstraintLayout view, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PreviousFlightModel_)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            PreviousFlightModel that = (PreviousFlightModel_)other;
            that.getClass();
            BoardingPassAndFlights flight = this.bpFlight;
            // Two null pass fields count as equal; otherwise the pass objects are compared with
            // equals.
            if (flight != null ? !flight.equals(that.bpFlight) : that.bpFlight != null) {
                return false;
            }
            PassClickListener listener = this.clickListener;
            PassClickListener otherListener = that.clickListener;
            // Listeners are compared with equals, so using the same listener instance keeps two
            // models equal.
            if (listener != null ? !listener.equals(otherListener) : otherListener != null) {
                return false;
            }
            return true;
        }
    }

    @Override
    public String toString() {
        return "PreviousFlightModel_{bpFlight=" + this.bpFlight + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With a super hash of 1 and both fields null: 1 times 28629151 gives 28629151, plus 0,
        // times 31 gives 887503681, plus 0 leaves 887503681.
        result = 28629151 * result;
        int previous = result;
        BoardingPassAndFlights flight = this.bpFlight;

        result = previous + (flight != null ? flight.hashCode() : 0);
        result = result * 31;
        previous = result;
        PassClickListener listener = this.clickListener;
        result = previous + (listener != null ? listener.hashCode() : 0);

        return result;
    }

    public void validateBeforeBind(EpoxyViewHolder boundModel, ConstraintLayout view, int position) {
        // Runs before each bind through handlePreBind; its message names the gap between the add
        // and the bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public PreviousFlightModel_ id(long id) {
        // Returns the concrete type so that further setters can be chained.
        super.id(id);
        return (PreviousFlightModel_)this;
    }

    public PreviousFlightModel_ setKeyText(CharSequence key) {
        // Epoxy derives the model id from this text instead of a numeric id.
        super.id(key);
        return (PreviousFlightModel_)this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder boundModel, Object view, int position) {
        // Epoxy calls this before bind, and handlePostBind after it.
        this.validateBeforeBind(boundModel, (ConstraintLayout)view, position);
    }

    @Override
    public void handlePostBind(Object view, int position) {
        this.bind((ConstraintLayout)view, position);
    }
}
