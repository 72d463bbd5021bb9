/*
 * Extends BarcodeModel with chainable setters, value-based equality and bind and unbind hooks, and
 * renders the item_bp_details_barcode layout into a ConstraintLayout. The BarcodeModelBuilder
 * methods forward to the set* methods, and those that write a field call onMutation first and then
 * return this. The CharSequence passed to withId becomes the model id and is not kept in a field.
 * bpText, barcodeFormat and owner feed equals, hashCode and toString. Before and after each bind,
 * the state is checked against the state the model had when it was added.
 */
package com.welrofen.manager.scanner.boardingPassDetails.barcodes;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.f0;
import com.airbnb.epoxy.g0;
import com.welrofen.manager.scanner.R;

public class BarcodeModel_ extends BarcodeModel implements GeneratedModel<ConstraintLayout>, BarcodeModelBuilder {
  /**
   * The four listener fields count in equals and hashCode only by being null or not.
   */
  private OnModelBoundListener<BarcodeModel_, ConstraintLayout> bindListener_OnModelBoundListener;
  private OnModelUnboundListener<BarcodeModel_, ConstraintLayout> unbindListener_OnModelUnboundListener;
  private g0<BarcodeModel_, ConstraintLayout> visibilityStateChangedListener_OnModelVisibilityStateChangedListener;
  private f0<BarcodeModel_, ConstraintLayout> visibilityChangedListener_OnModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers through BarcodeModel.addTo first, then runs Epoxy's debug-validation add on the
    // same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public BarcodeModel_ id(long id) {
    // Returns BarcodeModel_ so that a chain of calls keeps access to the set* methods.
    super.id(id);
    return this;
  }

  @Override
  public BarcodeModelBuilder owner(LifecycleOwner owner) {
    onMutation();
    // Stored in owner. toString prints it under the label "owner".
    this.owner = owner;
    return this;
  }

  @Override
  public BarcodeModelBuilder withId(CharSequence bpTextSequence) {
    // The sequence goes through setBpTextSequence to super.id, so it sets the model id rather than
    // any field compared after super.equals.
    return setBpTextSequence(bpTextSequence);
  }

  @Override
  public BarcodeModelBuilder barcodeFormat(BarcodeFormat barcodeFormat) {
    return setBarcodeFormat(barcodeFormat);
  }

  @Override
  public BarcodeModelBuilder bpText(String bpText) {
    return setBpText(bpText);
  }

  @Override
  public void handlePostBind(ConstraintLayout object, int position) {
    // The listener is read once and runs before the state check, so a mutation made inside it is
    // reported as a change during bind.
    OnModelBoundListener<BarcodeModel_, ConstraintLayout> listener = bindListener_OnModelBoundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ConstraintLayout object,
      int position) {
    // Catches changes made between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public BarcodeModel_ setBpTextSequence(CharSequence bpTextSequence) {
    // Makes no onMutation call, unlike the field setters; the value goes straight to
    // super.id(CharSequence).
    super.id(bpTextSequence);
    return this;
  }

  public BarcodeModel_ setBarcodeFormat(BarcodeFormat barcodeFormat) {
    // Calls onMutation before the assignment so that the change is reported while the old value
    // still stands.
    onMutation();
    this.barcodeFormat = barcodeFormat;
    return this;
  }

  public BarcodeModel_ setBpText(String bpText) {
    onMutation();
    this.bpText = bpText;
    return this;
  }

  public BarcodeModel_ setOwner(LifecycleOwner owner) {
    onMutation();
    this.owner = owner;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses instanceof, so a subclass instance with the same fields compares equal.
    if (!(o instanceof BarcodeModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BarcodeModel_ that = (BarcodeModel_) o;
    if ((bindListener_OnModelBoundListener == null) != (that.bindListener_OnModelBoundListener == null)) {
      return false;
    }
    if ((unbindListener_OnModelUnboundListener == null) != (that.unbindListener_OnModelUnboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_OnModelVisibilityStateChangedListener == null) != (that.visibilityStateChangedListener_OnModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener_OnModelVisibilityChangedListener == null) != (that.visibilityChangedListener_OnModelVisibilityChangedListener == null)) {
      return false;
    }
    // Null-safe checks: two nulls match, and non-null values use their own equals.
    if (bpText != null ? !bpText.equals(that.bpText) : that.bpText != null) {
      return false;
    }
    if (barcodeFormat != null ? !barcodeFormat.equals(that.barcodeFormat) : that.barcodeFormat != null) {
      return false;
    }
    if (owner != null ? !owner.equals(that.owner) : that.owner != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same field order and multiplier 31 as equals; with super.hashCode() = 5 and no
    // listeners set, the four listener lines give 155, 4805, 148955 and then 4617605.
    int result = super.hashCode();
    result = 31 * result + (bindListener_OnModelBoundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener_OnModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_OnModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_OnModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (bpText != null ? bpText.hashCode() : 0);
    result = 31 * result + (barcodeFormat != null ? barcodeFormat.hashCode() : 0);
    result = 31 * result + (owner != null ? owner.hashCode() : 0);
    return result;
  }

  @Override
  public void unbind(ConstraintLayout object) {
    // The parent's unbind completes before the unbind listener is told.
    super.unbind(object);
    OnModelUnboundListener<BarcodeModel_, ConstraintLayout> listener = unbindListener_OnModelUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public String toString() {
    // Lists the three fields, then appends the parent's toString after the closing brace.
    return "BarcodeModel_{" +
        "bpText=" + bpText +
        ", barcodeFormat=" + barcodeFormat +
        ", owner=" + owner +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_bp_details_barcode;
  }
}
