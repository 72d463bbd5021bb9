/*
 * Epoxy model for the header item, adding change tracking and value semantics over
 * HeaderModelBase. Each with* setter calls onMutation before writing a field and returns this for
 * chaining; withTitle is the exception and only sets the id. The bind hooks check that the state
 * has not changed since the model was added. equals, hashCode and toString cover titleRes,
 * iconRes, showStats and the click listener, so Epoxy rebinds the item when any of these differ.
 */
package com.welrofen.manager.scanner.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class HeaderModel extends HeaderModelBase implements GeneratedModel {

    // Layout resource of the header item
    @Override
    protected int getDefaultLayout() {
        return 2131492938;
    }

    @Override
    public void unbind(Object obj) {
        // bindModel forwards to the inherited EpoxyModel.unbind, so no extra cleanup happens here.
        bindModel((ConstraintLayout) obj);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HeaderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HeaderModelBase other = (HeaderModel) obj;
        other.getClass();
        // Resource ids and the flag are compared by value before the listener, so the cheaper
        // checks fail first.
        if (getTitleRes() != other.getTitleRes() || getIconRes() != other.getIconRes() || isShowStats() != other.isShowStats()) {
            return false;
        }
        // Listeners are compared with their own equals. Two nulls count as equal, but null against
        // a listener does not.
        if (getClickListener() == null ? other.getClickListener() != null : !getClickListener().equals(other.getClickListener())) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePostBind(Object obj, int diffPayload) {
        // This two-argument bindView only validates state; the view itself is filled by the
        // one-argument bindView in HeaderModelBase.
        bindView((ConstraintLayout) obj, diffPayload);
    }

    @Override
    public int hashCode() {
        // The parent hash is scaled by 31 to the fifth power, and then each field is folded in
        // with a multiplier of 31; a null listener adds 0.
        return (((((((super.hashCode() * 28629151) + getTitleRes()) * 31) + getIconRes()) * 31) + (isShowStats() ? 1 : 0)) * 31) + (getClickListener() != null ? getClickListener().hashCode() : 0);
    }

    public HeaderModel withClickListener(EmptyStateListener emptyStateListener) {
        onMutation();
        super.setClickListener(emptyStateListener);
        return this;
    }

    public void bindView(ConstraintLayout view, int diffPayload) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", diffPayload);
    }

    public void handleChangedBeforeBind(EpoxyViewHolder holder, ConstraintLayout view, int diffPayload) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", diffPayload);
    }

    public HeaderModel withIconRes(int i) {
        onMutation();
        super.setIconRes(i);
        return this;
    }

    @Override
    public HeaderModel id(long j) {
        super.id(j);
        return this;
    }

    public HeaderModel withTitle(CharSequence charSequence) {
        // Unlike the other with* methods, this calls id without calling onMutation() first.
        super.id(charSequence);
        return this;
    }

    public HeaderModel withShowStats(boolean z) {
        onMutation();
        super.setShowStats(z);
        return this;
    }

    public HeaderModel withTitleRes(int i) {
        onMutation();
        super.setTitleRes(i);
        return this;
    }

    public void bindModel(ConstraintLayout view) {
        super.unbind(view);
    }

    @Override
    public String toString() {
        return "HeaderModel_{titleRes=" + getTitleRes() + ", iconRes=" + getIconRes() + ", showStats=" + isShowStats() + ", clickListener=" + getClickListener() + "}" + super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int diffPayload) {
        handleChangedBeforeBind(holder, (ConstraintLayout) obj, diffPayload);
    }

    @Override
    public void addTo(EpoxyController collector) {
        super.addTo(collector);
        // The base addTo runs before addWithDebugValidation, which matches EmptyStateModel.
        addWithDebugValidation(collector);
    }
}
