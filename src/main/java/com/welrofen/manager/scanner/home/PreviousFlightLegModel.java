/*
 * Epoxy model over FlightLegModelBase that holds a previous flight leg in prevFlight. It adds a
 * chained setter, an id helper, bind-time validation hooks and value equality for diffing.
 * setPrevFlight must run before the model is added to a controller, because onMutation lets Epoxy
 * check for changes made after that. Both bind hooks cast the view to ConstraintLayout and end in
 * the same state check, differing only in their message.
 */
package com.welrofen.manager.scanner.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.flight2.Flight;

public class PreviousFlightLegModel extends FlightLegModelBase implements GeneratedModel, PreviousFlightModelBuilder {

    /**
     * super.addTo runs before addWithDebugValidation, and both get the same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void bindLayout(ConstraintLayout constraintLayout) {
        // Runs the superclass unbind. unbind(Object) casts to ConstraintLayout and forwards here.
        super.unbind(constraintLayout);
    }

    @Override
    public void unbind(Object obj) {
        bindLayout((ConstraintLayout) obj);
    }

    @Override
    protected int getDefaultLayout() {
        // Fixed layout resource id that Epoxy inflates for this model type.
        return 2131492946;
    }

    /**
     * Passes the fixed message and the position to validateStateHasNotChangedSinceAdded. The view is not read.
     */
    public void onChangedDuringBind(ConstraintLayout constraintLayout, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        onChangedDuringBind((ConstraintLayout) obj, position);
    }

    /**
     * Message for a state change between add and bind, reached from handlePreBind after it casts
     * the view.
     */
    public void onChangedBeforeBind(EpoxyViewHolder holder, ConstraintLayout constraintLayout, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        onChangedBeforeBind(holder, (ConstraintLayout) obj, position);
    }

    @Override
    public PreviousFlightLegModel setPrevFlight(Flight flight) {
        onMutation();
        this.prevFlight = flight;
        return this;
    }

    /**
     * Also the builder's id(long): the covariant return type is a builder too.
     */
    @Override
    public PreviousFlightLegModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PreviousFlightLegModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PreviousFlightLegModel that = (PreviousFlightLegModel) o;
        // Equality and hash both depend on prevFlight, so Epoxy's diff rebinds this model when a
        // non-equal flight is set. Two null flights are equal.
        if (prevFlight != null ? !prevFlight.equals(that.prevFlight) : that.prevFlight != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Superclass hash scaled, plus prevFlight's hash or 0 when null, matching the fields
        // equals compares.
        int result = super.hashCode() * 28629151;
        return result + (prevFlight != null ? prevFlight.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PreviousLegModel_{prevFlight=" + prevFlight + "}" + super.toString();
    }
}
