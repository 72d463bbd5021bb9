package com.welrofen.manager.scanner.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.q_2;

/**
 * equals and hashCode include showingArchives, so toggling it makes the model compare unequal to
 * its previous state.
 */
public class EmptyStateModel extends EmptyStateModelBase implements q_2 {

    // Layout resource of the empty state item
    @Override
    protected int F() {
        return 2131492939;
    }

    @Override
    public void X(Object obj) {
        bindModel((ConstraintLayout) obj);
    }

    public void handleChangedDuringBind(ConstraintLayout view, int diffPayload) {
        Y("The model was changed during the bind call.", diffPayload);
    }

    public void handleChangedBeforeBind(p_2 holder, ConstraintLayout view, int diffPayload) {
        Y("The model was changed between being added to the controller and being bound.", diffPayload);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyStateModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EmptyStateModelBase other = (EmptyStateModel) obj;
        other.getClass();
        return isShowingArchives() == other.isShowingArchives();
    }

    @Override
    public EmptyStateModel M(long id) {
        super.M(id);
        return this;
    }

    public EmptyStateModel withText(CharSequence charSequence) {
        // Unlike the other with* methods, this calls N without calling S() first.
        super.N(charSequence);
        return this;
    }

    @Override
    public void h(Object obj, int diffPayload) {
        handleChangedDuringBind((ConstraintLayout) obj, diffPayload);
    }

    public EmptyStateModel withShowingArchives(boolean z) {
        // Keep S() ahead of the write, as every with* setter in these models does.
        S();
        super.setShowingArchives(z);
        return this;
    }

    @Override
    public int hashCode() {
        // With super.hashCode() 2 the result is 57258302, or 57258303 when showing archives;
        // larger values wrap in int arithmetic.
        return (super.hashCode() * 28629151) + (isShowingArchives() ? 1 : 0);
    }

    public void bindModel(ConstraintLayout view) {
        super.X(view);
    }

    @Override
    public String toString() {
        return "EmptyStateModel_{showingArchives=" + isShowingArchives() + "}" + super.toString();
    }

    @Override
    public void v(p_2 holder, Object obj, int diffPayload) {
        handleChangedBeforeBind(holder, (ConstraintLayout) obj, diffPayload);
    }

    @Override
    public void z(k_2 collector) {
        super.z(collector);
        A(collector);
    }
}
