/*
 * Builds a chainable model for one barcode row whose view is a ConstraintLayout laid out from
 * item_barcode. It holds the text, the ZXing BarcodeFormat and Writer, the lifecycle owner and a
 * listener. Each setter calls V() before assigning and returns this. equals, hashCode and toString
 * cover those five fields plus the superclass, and the bind hooks run a state check with distinct
 * messages.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details.barcodes;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrofen.manager.scanner.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;

public class BarcodeModel_ extends BarcodeModel
    implements
        GeneratedModel,
        BarcodeModelBuilder {

  @Override
  public BarcodeModel_ O(long j) {
    super.O(j);
    return this;
  }

  /**
   * Every setter calls V() before it stores the value, then returns this, so calls chain, for
   * example bpText(t).barcodeFormat(f).barcodeWriter(w).
   */
  @Override
  public BarcodeModel_ owner(LifecycleOwner lifecycleOwner) {
    V();
    owner = lifecycleOwner;
    return this;
  }

  @Override
  public BarcodeModel_ listener(BarcodeListener barcodeListener) {
    V();
    listener = barcodeListener;
    return this;
  }

  @Override
  public BarcodeModel_ bpText(String str) {
    V();
    bpText = str;
    return this;
  }

  @Override
  public BarcodeModel_ barcodeFormat(BarcodeFormat barcodeFormat) {
    V();
    this.barcodeFormat = barcodeFormat;
    return this;
  }

  @Override
  public BarcodeModel_ barcodeWriter(Writer writer) {
    V();
    barcodeWriter = writer;
    return this;
  }

  /**
   * The cast throws ClassCastException for any view that is not a ConstraintLayout; unbind passes
   * the view on to super.a0.
   */
  @Override
  public void a0(Object object) {
    unbind((ConstraintLayout) object);
  }

  @Override
  public void u(EpoxyViewHolder holder, Object object, int position) {
    handlePreBind(holder, (ConstraintLayout) object, position);
  }

  /**
   * The superclass z runs first, then A is given the same controller.
   */
  @Override
  public void z(EpoxyController controller) {
    super.z(controller);
    A(controller);
  }

  /**
   * Called from g after binding; the message sets it apart from the check made in handlePreBind.
   */
  public void handlePostBind(ConstraintLayout object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Equality needs the superclass to agree and all five fields to match, with two nulls counted as
   * equal; barcodeWriter and listener are compared through their own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BarcodeModel_)) return false;
    if (!super.equals(o)) return false;
    BarcodeModel_ that = (BarcodeModel_) o;
    if (bpText != null ? !bpText.equals(that.bpText) : that.bpText != null) {
      return false;
    }
    if (barcodeFormat != null ? !barcodeFormat.equals(that.barcodeFormat) : that.barcodeFormat != null) {
      return false;
    }
    if (barcodeWriter != null ? !barcodeWriter.equals(that.barcodeWriter) : that.barcodeWriter != null) {
      return false;
    }
    if (owner != null ? !owner.equals(that.owner) : that.owner != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public void g(Object object, int position) {
    handlePostBind((ConstraintLayout) object, position);
  }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() equal to 1, the zero terms leave result at 31⁴ = 923521
    // before bpText is added; larger values overflow int and wrap.
    int result = super.hashCode();
    // four fixed zero terms precede the field hashes
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (bpText != null ? bpText.hashCode() : 0);
    result = 31 * result + (barcodeFormat != null ? barcodeFormat.hashCode() : 0);
    result = 31 * result + (barcodeWriter != null ? barcodeWriter.hashCode() : 0);
    result = 31 * result + (owner != null ? owner.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BarcodeModel_{" +
        "bpText=" + bpText +
        ", barcodeFormat=" + barcodeFormat +
        ", barcodeWriter=" + barcodeWriter +
        ", owner=" + owner +
        ", listener=" + listener +
        "}" + super.toString();
  }

  public void unbind(ConstraintLayout object) {
    super.a0(object);
  }

  /**
   * The CharSequence id goes to the superclass P rather than O, which takes the long id; both
   * return this for chaining.
   */
  @Override
  public BarcodeModel_ id(CharSequence charSequence) {
    super.P(charSequence);
    return this;
  }

  public void handlePreBind(EpoxyViewHolder holder, ConstraintLayout object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * F returns the layout resource tied to this model.
   */
  @Override
  protected int F() {
    return R.layout.item_barcode;
  }
}
