/*
 * Concrete Epoxy model for an upcoming boarding-pass card, built on FlightCardModel, which does
 * the binding. PassesController sets its id from the pass text through setSubtitle, then sets
 * bpFlight and clickListener, all before addTo, because onMutation lets Epoxy check for changes
 * after adding. Equality and hash cover both fields, so Epoxy's diff rebinds the card when either
 * one changes.
 */
package com.welrofen.manager.scanner.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.flights.BoardingPassAndFlights;

public class UpcomingFlightModel extends FlightCardModel implements GeneratedModel {

    /**
     * super.addTo runs first, then addWithDebugValidation, with one controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void bindLayout(ConstraintLayout constraintLayout) {
        // Runs the superclass unbind. unbind(Object) casts the view to ConstraintLayout and
        // forwards here.
        super.unbind(constraintLayout);
    }

    @Override
    public void unbind(Object obj) {
        bindLayout((ConstraintLayout) obj);
    }

    @Override
    protected int getDefaultLayout() {
        // Fixed layout resource id that Epoxy inflates for the upcoming card.
        return 2131492949;
    }

    /**
     * Post-bind check, reached from handlePostBind, carrying the message for a model changed
     * during bind itself.
     */
    public void onChangedDuringBind(ConstraintLayout constraintLayout, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        onChangedDuringBind((ConstraintLayout) obj, position);
    }

    /**
     * Only forwards the fixed message and the position to validateStateHasNotChangedSinceAdded.
     */
    public void onChangedBeforeBind(EpoxyViewHolder holder, ConstraintLayout constraintLayout, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        onChangedBeforeBind(holder, (ConstraintLayout) obj, position);
    }

    @Override
    public UpcomingFlightModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Each setter calls onMutation() before writing its field and returns this for chaining.
     */
    public UpcomingFlightModel setBpFlight(BoardingPassAndFlights bpFlight) {
        onMutation();
        this.bpFlight = bpFlight;
        return this;
    }

    public UpcomingFlightModel setClickListener(PassClickListener passClickListener) {
        onMutation();
        this.clickListener = passClickListener;
        return this;
    }

    /**
     * Goes through id rather than a field. PassesController passes the pass text here.
     */
    public UpcomingFlightModel setSubtitle(CharSequence charSequence) {
        // Passes with the same text end up with the same id.
        super.id(charSequence);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UpcomingFlightModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UpcomingFlightModel that = (UpcomingFlightModel) o;
        if (bpFlight != null ? !bpFlight.equals(that.bpFlight) : that.bpFlight != null) {
            return false;
        }
        // clickListener is compared with its own equals, so handing over a different listener
        // instance counts as a change.
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        // Each field's term is added, then scaled by 31 before the next one, so both fields shape
        // the hash.
        result = (result + (bpFlight != null ? bpFlight.hashCode() : 0)) * 31;
        return result + (clickListener != null ? clickListener.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UpcomingFlightModel_{bpFlight=" + bpFlight + ", clickListener=" + clickListener + "}" + super.toString();
    }
}
