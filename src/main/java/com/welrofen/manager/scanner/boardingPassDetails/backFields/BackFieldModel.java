/*
 * Concrete Epoxy model for one back field row. Each setter calls onMutation() before assigning,
 * and the pre-bind and post-bind hooks check that the model's state is unchanged. As a result, a
 * model that is altered after being added to a controller, or during bind, gets reported. equals
 * and hashCode cover item and clickListener as well as the base model state, so Epoxy's diffing
 * treats a change in either one as a changed row.
 */
package com.welrofen.manager.scanner.boardingPassDetails.backFields;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.flight2.AdditionalInfos;

public class BackFieldModel extends BackFieldBaseModel implements GeneratedModel<ConstraintLayout> {

  @Override
  protected int getDefaultLayout() {
    return 2131492936;
  }

  @Override
  public void unbind(ConstraintLayout view) {
    super.unbind(view);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ConstraintLayout view,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ConstraintLayout view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Overridden only to return BackFieldModel, so the call chains with the setters as
   * BackFieldsController uses it.
   */
  @Override
  public BackFieldModel id(long id) {
    super.id(id);
    return this;
  }

  public BackFieldModel setItem(AdditionalInfos item) {
    onMutation();
    this.item = item;
    return this;
  }

  public BackFieldModel setClickListener(
      BackFieldClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public String toString() {
    return "BackFieldModel_{"
        + "item=" + item
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BackFieldModel)) return false;
    if (!super.equals(o)) return false;
    BackFieldModel that = (BackFieldModel) o;
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Computes 31 × (super.hashCode() × 28629151 + itemHash) + listenerHash, using 0 for a null
    // field, in wrapping int arithmetic. For example, super 1, item 2 and listener 3 give 31 ×
    // 28629153 + 3 = 887503746.
    int result = super.hashCode() * 28629151;
    result = 31 * (result + (item != null ? item.hashCode() : 0));
    result = result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }
}
