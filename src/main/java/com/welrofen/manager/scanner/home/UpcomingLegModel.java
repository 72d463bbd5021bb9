/*
 * Concrete Epoxy model for one upcoming flight leg. LegModelBase does the binding, and this class
 * adds the builder setters, bind-time validation hooks and equality over nextFlight. setNextFlight
 * must run before binding, since LegModelBase's getter throws on a null leg. It must also run
 * before the model is added, because onMutation lets Epoxy check for changes after that.
 */
package com.welrofen.manager.scanner.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.flight2.Flight;

public class UpcomingLegModel extends LegModelBase implements GeneratedModel, UpcomingLegModelBuilder {

    /**
     * super.addTo runs first, then addWithDebugValidation, with the same controller.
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
        // Fixed layout resource id that Epoxy inflates for this leg model.
        return 2131492950;
    }

    /**
     * Passes the fixed message and the position to validateStateHasNotChangedSinceAdded. The view is unused.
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

    /**
     * onMutation() runs before nextFlight changes, and this is returned for chaining.
     */
    @Override
    public UpcomingLegModel setNextFlight(Flight flight) {
        onMutation();
        this.nextFlight = flight;
        return this;
    }

    /**
     * Also the builder's id(long): the covariant return type is a builder too.
     */
    @Override
    public UpcomingLegModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UpcomingLegModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UpcomingLegModel that = (UpcomingLegModel) o;
        // Equality hinges on nextFlight's equals, so Epoxy rebinds the leg when a non-equal flight
        // is set. Two null legs are equal.
        if (nextFlight != null ? !nextFlight.equals(that.nextFlight) : that.nextFlight != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Superclass hash scaled, plus nextFlight's hash or 0 when null, matching what equals
        // compares.
        int result = super.hashCode() * 28629151;
        return result + (nextFlight != null ? nextFlight.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UpcomingLegModel_{nextFlight=" + nextFlight + "}" + super.toString();
    }
}
