/*
 * Concrete Epoxy model for one barcode row. Its chaining setters fill the five fields that
 * BarcodeModelBase renders from, and setBarcodeName becomes the model id instead of a stored
 * field. addTo registers the model with a controller and records its state, and the pre- and
 * post-bind hooks then check that this state has not changed. equals and hashCode cover all five
 * fields, so Epoxy's diff rebinds a row when any of them differs.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details.barcodes;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;

public class BarcodeModel
        extends BarcodeModelBase
        implements GeneratedModel, BarcodeModelSetters {

    @Override
    public BarcodeModel setBarcodeName(CharSequence barcodeName) {
        // The name goes to id(CharSequence), so it keys the row for Epoxy's diffing.
        // BarcodesController passes each format's name here, which gives one id per format.
        super.id(barcodeName);
        return this;
    }

    @Override
    public BarcodeModel setListener(BarcodeClickListener listener) {
        // Every setter calls onMutation() before writing its field, and any new setter should keep that
        // order.
        onMutation();
        // Calling onMutation before the write lets Epoxy's validation catch a change made after
        // the model was added to a controller.
        this.listener = listener;
        return this;
    }

    @Override
    public BarcodeModel setOwner(LifecycleOwner owner) {
        onMutation();
        this.owner = owner;
        return this;
    }

    @Override
    public BarcodeModel setBarcodeFormat(BarcodeFormat barcodeFormat) {
        onMutation();
        this.barcodeFormat = barcodeFormat;
        return this;
    }

    @Override
    public BarcodeModel setBarcodeWriter(Writer barcodeWriter) {
        onMutation();
        this.barcodeWriter = barcodeWriter;
        return this;
    }

    @Override
    public BarcodeModel setBpText(String bpText) {
        onMutation();
        this.bpText = bpText;
        return this;
    }


    @Override
    public BarcodeModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return 2131492937;
    }

    @Override
    public void unbind(Object view) {
        // Unbinding passes through bindLayout to BarcodeModelBase.unbind, which removes the
        // lifecycle observer and clears the pending render.
        bindLayout((ConstraintLayout) view);
    }

    public void warnModelChangedBeforeBind(EpoxyViewHolder view,
                                           ConstraintLayout previouslyBoundModel,
                                           int position) {
        // Compares the model's current state with the state recorded by addWithDebugValidation,
        // and reports this message if they differ.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
                        + "controller and being bound.",
                position);
    }

    public void warnModelChangedOnBind(ConstraintLayout object,
                                       int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder,
                  Object view,
                  int position) {
        // Epoxy calls this just before bind, so a setter call made after addTo is caught here.
        warnModelChangedBeforeBind(viewHolder,
                (ConstraintLayout) view,
                position);
    }

    /**
     * super.addTo runs first, then addWithDebugValidation is called with the same controller.
     * buildModels calls this last, after all setters.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Recording the model's state at add time gives the pre-bind and post-bind checks
        // something to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(Object view, int position) {
        // Runs after bind, so it catches a field changed by the bind itself.
        warnModelChangedOnBind((ConstraintLayout) view, position);
    }

    public void bindLayout(ConstraintLayout view) {
        // super here is BarcodeModelBase, so this runs its unbind, not a bind step.
        super.unbind(view);
    }

    @Override
    public boolean equals(Object other) {

        if (other == this) {
            return true;
        }

        if (!(other instanceof BarcodeModel)) {
            return false;
        }

        // super.equals checks the base model's own state first, so two models with different ids
        // are unequal even if all five fields match.
        if (!super.equals(other)) {
            return false;
        }

        BarcodeModel that = (BarcodeModel) other;

        // Each field uses the same rule: null equals only null, and otherwise the field's own
        // equals decides.
        if ((this.bpText == null ? that.bpText != null : !this.bpText.equals(that.bpText))) {
            return false;
        }
        if ((this.barcodeFormat == null ? that.barcodeFormat != null : !this.barcodeFormat.equals(that.barcodeFormat))) {
            return false;
        }
        if ((this.barcodeWriter == null ? that.barcodeWriter != null : !this.barcodeWriter.equals(that.barcodeWriter))) {
            return false;
        }
        if ((this.owner == null ? that.owner != null : !this.owner.equals(that.owner))) {
            return false;
        }
        if ((this.listener == null ? that.listener != null : !this.listener.equals(that.listener))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        result = 31 * result + (bpText != null ? bpText.hashCode() : 0);
        result = 31 * result + (barcodeFormat != null ? barcodeFormat.hashCode() : 0);
        result = 31 * result + (barcodeWriter != null ? barcodeWriter.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "BarcodeModel_{"
                + "bpText=" + bpText
                + ", barcodeFormat=" + barcodeFormat
                + ", barcodeWriter=" + barcodeWriter
                + ", owner=" + owner
                + ", listener=" + listener
                + "}" + super.toString();
    }
}
