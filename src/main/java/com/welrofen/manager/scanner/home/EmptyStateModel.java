/*
 * Epoxy model for the empty-state list item, adding change tracking and value semantics on top of
 * EmptyStateModelBase. withShowingArchives calls onMutation before it writes. The pre-bind and
 * post-bind hooks pass the diff payload to validateStateHasNotChangedSinceAdded, so the model is
 * checked for changes after it was added. equals, hashCode and toString include showingArchives,
 * so Epoxy's diffing treats a change of that flag as a different model. addTo registers the model
 * with the controller and then calls addWithDebugValidation.
 */
package com.welrofen.manager.scanner.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class EmptyStateModel extends EmptyStateModelBase implements GeneratedModel {

    // Layout resource of the empty state item
    @Override
    protected int getDefaultLayout() {
        return 2131492939;
    }

    @Override
    public void unbind(Object obj) {
        // This goes through bindModel, which calls the inherited EpoxyModel.unbind; no extra
        // per-view cleanup is added in this class or its base.
        bindModel((ConstraintLayout) obj);
    }

    public void handleChangedDuringBind(ConstraintLayout view, int diffPayload) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", diffPayload);
    }

    public void handleChangedBeforeBind(EpoxyViewHolder holder, ConstraintLayout view, int diffPayload) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", diffPayload);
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
    public EmptyStateModel id(long id) {
        super.id(id);
        return this;
    }

    public EmptyStateModel withText(CharSequence charSequence) {
        // Unlike the other with* methods, this calls id without calling onMutation() first.
        super.id(charSequence);
        return this;
    }

    @Override
    public void handlePostBind(Object obj, int diffPayload) {
        // The view has already been filled by the base bindView; this hook only checks that the
        // state did not change during binding.
        handleChangedDuringBind((ConstraintLayout) obj, diffPayload);
    }

    public EmptyStateModel withShowingArchives(boolean z) {
        // Keep onMutation() ahead of the write, as every with* setter in these models does.
        onMutation();
        super.setShowingArchives(z);
        return this;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31 to the fifth power, so the flag adds 1 or 0 on top of the scaled parent
        // hash. Example: a parent hash of 1 with archives shown gives 28629152.
        return (super.hashCode() * 28629151) + (isShowingArchives() ? 1 : 0);
    }

    public void bindModel(ConstraintLayout view) {
        super.unbind(view);
    }

    @Override
    public String toString() {
        return "EmptyStateModel_{showingArchives=" + isShowingArchives() + "}" + super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int diffPayload) {
        handleChangedBeforeBind(holder, (ConstraintLayout) obj, diffPayload);
    }

    @Override
    public void addTo(EpoxyController collector) {
        super.addTo(collector);
        // The base addTo runs first and addWithDebugValidation runs second; HeaderModel uses the
        // same order.
        addWithDebugValidation(collector);
    }
}
