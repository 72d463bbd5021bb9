/*
 * Epoxy model that places an AdView in the list. It adds chained setters, id helpers, bind-time
 * validation hooks and value equality on top of AdModelBase, which does the view work. setAdView
 * must run before the model is added to a controller, because onMutation lets Epoxy check for
 * changes made after adding. It must also run before binding, because AdModelBase's getter throws
 * on a null adView. Epoxy's pre- and post-bind calls reach handlePreBind and handlePostBind, and
 * both end in a check against the state recorded when the model was added.
 */
package com.welrofen.manager.scanner.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.google.android.gms.ads.AdView;

public class AdModel extends AdModelBase implements GeneratedModel {

    /**
     * super.addTo runs first, then addWithDebugValidation.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void bindLayout(ConstraintLayout constraintLayout) {
        // Runs the superclass unbind. unbind(Object) casts the Epoxy view to ConstraintLayout and
        // routes here, so a view of any other type throws ClassCastException.
        super.unbind(constraintLayout);
    }

    @Override
    public void unbind(Object obj) {
        bindLayout((ConstraintLayout) obj);
    }

    @Override
    protected int getDefaultLayout() {
        // Fixed layout resource id that Epoxy inflates for this model type.
        return 2131492935;
    }

    /**
     * Passes the fixed message and the position to validateStateHasNotChangedSinceAdded.
     */
    public void onChangedDuringBind(ConstraintLayout constraintLayout, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        onChangedDuringBind((ConstraintLayout) obj, position);
    }

    /**
     * Same check as during bind, but reached from handlePreBind and carrying the message for
     * changes made between add and bind.
     */
    public void onChangedBeforeBind(EpoxyViewHolder holder, ConstraintLayout constraintLayout, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        onChangedBeforeBind(holder, (ConstraintLayout) obj, position);
    }

    /**
     * onMutation() runs before adView changes, and this is returned for chaining.
     */
    public AdModel setAdView(AdView adView) {
        onMutation();
        this.adView = adView;
        return this;
    }

    @Override
    public AdModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The numbers go to id(Number...) unchanged. PassesController passes the ad's slot index.
     */
    public AdModel setSpanSizes(Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AdModel that = (AdModel) o;
        // Epoxy's diff compares models with equals, so a different AdView instance makes the model
        // count as changed. Two null adViews count as equal.
        if (adView != null ? !adView.equals(that.adView) : that.adView != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the superclass hash with adView's hash, so the hash changes with the same field
        // that equals checks.
        int result = super.hashCode() * 28629151;
        return result + (adView != null ? adView.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AdModel_{adView=" + adView + "}" + super.toString();
    }
}
