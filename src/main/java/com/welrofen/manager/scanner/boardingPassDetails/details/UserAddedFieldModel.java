package com.welrofen.manager.scanner.boardingPassDetails.details;

import android.widget.FrameLayout;

import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.q_2;
import com.welrofen.manager.scanner.R;

public class UserAddedFieldModel extends UserAddedFieldModelBase
        implements q_2, UserAddedFieldModelBuilder {

    @Override
    public UserAddedFieldModel userField(FlightField.UserAddedField userField) {
        S();
        this.userField = userField;
        return this;
    }

    @Override
    public UserAddedFieldModel onFlightInteraction(FlightInteractionListener onFlightInteraction) {
        S();
        this.onFlightInteraction = onFlightInteraction;
        return this;
    }

    @Override
    public void z(k_2 holder) {
        super.z(holder);
        A(holder);
    }

    @Override
    protected int F() {
        return R.layout.flight_new_info_chip_row;
    }

    @Override
    public void X(Object o) {
        bindLayout((FrameLayout) o);
    }

    /**
     * Both reports pass a fixed message and the adapter position to Y.
     */
    public void reportChangedDuringBind(FrameLayout layout, int position) {
        Y("The model was changed during the bind call.", position);
    }

    public void reportChangedBetweenAddAndBind(p_2 viewHolder, FrameLayout layout, int position) {
        Y("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void h(Object o, int position) {
        reportChangedDuringBind((FrameLayout) o, position);
    }

    @Override
    public void v(p_2 viewHolder, Object o, int position) {
        reportChangedBetweenAddAndBind(viewHolder, (FrameLayout) o, position);
    }

    public void bindLayout(FrameLayout layout) {
        super.X(layout);
    }

    @Override
    public UserAddedFieldModel M(long id) {
        super.M(id);
        return this;
    }

    /**
     * userField is compared by value, but the listener only by whether it is present. Replacing
     * one non-null listener with another therefore leaves the models equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserAddedFieldModel)) return false;
        if (!super.equals(o)) return false;

        UserAddedFieldModel that = (UserAddedFieldModel) o;
        if ((userField != null) ? !userField.equals(that.userField) : (that.userField != null)) return false;
        if ((onFlightInteraction == null) != (that.onFlightInteraction == null)) return false;
        return true;
    }

    @Override
    public UserAddedFieldModel ids(Number... ids) {
        super.O(ids);
        return this;
    }

    @Override
    public int hashCode() {
        // This must stay consistent with equals. The listener adds only 1 or 0, and userField adds
        // its own hash.
        int result = super.hashCode() * 28629151;
        result = result + (userField != null ? userField.hashCode() : 0);
        result = 31 * result + (onFlightInteraction != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UserAddedFieldModel_{" +
        "userField=" + userField +
        ", onFlightInteraction=" + onFlightInteraction +
        "}" + super.toString();
    }
}
