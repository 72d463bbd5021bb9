package com.welrofen.manager.scanner.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.flight2.Flight;

/**
 * Leg card for an upcoming flight. Equality adds only nextFlight to the base comparison.
 */
public class UpcomingLegModel extends LegModelBase implements GeneratedModel, UpcomingLegModelBuilder {

    /**
     * super.z runs first, then A, with the same controller.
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
        return 2131492950;
    }

    /**
     * Passes the fixed message and the position to Y. The view is unused.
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

    /**
     * S() runs before nextFlight changes, and this is returned for chaining.
     */
    @Override
    public UpcomingLegModel setNextFlight(Flight flight) {
        S();
        this.nextFlight = flight;
        return this;
    }

    @Override
    public UpcomingLegModel M(long id) {
        super.M(id);
        return this;
    }

    /**
     * Returns the same object as M(id), typed as the builder.
     */
    @Override
    public UpcomingLegModelBuilder id(long id) {
        return M(id);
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
        if (nextFlight != null ? !nextFlight.equals(that.nextFlight) : that.nextFlight != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31 to the fifth power. Overflow wraps as int arithmetic.
        int result = super.hashCode() * 28629151;
        return result + (nextFlight != null ? nextFlight.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UpcomingLegModel_{nextFlight=" + nextFlight + "}" + super.toString();
    }
}
