package com.welrofen.manager.scanner.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.flight2.Flight;

/**
 * Model for a previous flight leg. Equality adds only prevFlight to what the base class compares.
 */
public class PreviousFlightLegModel extends PreviousLegModelBase implements GeneratedModel, PreviousFlightModelBuilder {

    /**
     * super.z runs before A, and both get the same controller.
     */
    @Override
    public void z(EpoxyController controller) {
        super.z(controller);
        A(controller);
    }

    public void bindLayout(ConstraintLayout constraintLayout) {
        super.X(constraintLayout);
    }

    @Override
    public void X(Object obj) {
        bindLayout((ConstraintLayout) obj);
    }

    @Override
    protected int F() {
        return 2131492946;
    }

    /**
     * Passes the fixed message and the position to Y. The view is not read.
     */
    public void onChangedDuringBind(ConstraintLayout constraintLayout, int position) {
        Y("The model was changed during the bind call.", position);
    }

    @Override
    public void h(Object obj, int position) {
        onChangedDuringBind((ConstraintLayout) obj, position);
    }

    public void onChangedBeforeBind(EpoxyViewHolder holder, ConstraintLayout constraintLayout, int position) {
        Y("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void v(EpoxyViewHolder holder, Object obj, int position) {
        onChangedBeforeBind(holder, (ConstraintLayout) obj, position);
    }

    @Override
    public PreviousFlightLegModel setPrevFlight(Flight flight) {
        S();
        this.prevFlight = flight;
        return this;
    }

    @Override
    public PreviousFlightLegModel M(long id) {
        super.M(id);
        return this;
    }

    /**
     * Returns the same object as M(id), typed as the builder.
     */
    @Override
    public PreviousFlightModelBuilder id(long id) {
        return M(id);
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
        // Two nulls count as equal; otherwise Flight.equals decides.
        if (prevFlight != null ? !prevFlight.equals(that.prevFlight) : that.prevFlight != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31 to the fifth power. Int overflow just wraps.
        int result = super.hashCode() * 28629151;
        return result + (prevFlight != null ? prevFlight.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PreviousLegModel_{prevFlight=" + prevFlight + "}" + super.toString();
    }
}
