/*
 * Extends FlightModel with chainable setters, value-based equality and bind and unbind hooks, and
 * renders the item_flight_detail layout into a ConstraintLayout. Each set* method calls onMutation
 * before it writes a field, then returns this. The FlightModelBuilder methods forward to those
 * setters, so a row is built as a chain of calls and then added with addTo. equals and hashCode
 * cover the same fields, and each of the four listeners counts only by whether it is set. Before
 * and after each bind, the model's state is checked against the state it had when it was added.
 */
package com.welrofen.manager.scanner.boardingPassDetails;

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

public class FlightModel_ extends FlightModel implements GeneratedModel<ConstraintLayout>, FlightModelBuilder {
  /**
   * The four listener fields enter equals and hashCode only as null or non-null, so two models
   * holding different non-null bound listeners can still compare equal.
   */
  private OnModelBoundListener<FlightModel_, ConstraintLayout> bindListener_OnModelBoundListener;
  private OnModelUnboundListener<FlightModel_, ConstraintLayout> unbindListener_OnModelUnboundListener;
  private g0<FlightModel_, ConstraintLayout> visibilityStateChangedListener_OnModelVisibilityStateChangedListener;
  private f0<FlightModel_, ConstraintLayout> visibilityChangedListener_OnModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers through FlightModel.addTo first, then runs Epoxy's debug-validation add for the
    // same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public FlightModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FlightModelBuilder onFlightInteraction(FlightInteractionListener onFlightInteraction) {
    // Each setter calls onMutation before it assigns, so the model is told about the change before
    // the field takes its new value.
    onMutation();
    this.onFlightInteraction = onFlightInteraction;
    return this;
  }

  @Override
  public FlightModelBuilder owner(LifecycleOwner owner) {
    onMutation();
    this.owner = owner;
    return this;
  }

  @Override
  public FlightModelBuilder withId(long id) {
    // Has the same effect as id(long) but returns the builder type; like id, it makes no
    // onMutation call of its own here.
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses instanceof rather than getClass, so a subclass of FlightModel_ compares equal when all
    // checked fields match.
    if (!(o instanceof FlightModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FlightModel_ that = (FlightModel_) o;
    if ((bindListener_OnModelBoundListener == null) != (that.bindListener_OnModelBoundListener == null)) {
      return false;
    }
    if ((unbindListener_OnModelUnboundListener == null) != (that.unbindListener_OnModelUnboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener_OnModelVisibilityChangedListener == null) != (that.visibilityChangedListener_OnModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_OnModelVisibilityStateChangedListener == null) != (that.visibilityStateChangedListener_OnModelVisibilityStateChangedListener == null)) {
      return false;
    }
    // Null-safe check: two nulls are equal, a null and a non-null are not, and two non-null values
    // are compared with their own equals.
    if (flightWithInfos != null ? !flightWithInfos.equals(that.flightWithInfos) : that.flightWithInfos != null) {
      return false;
    }
    if (onFlightInteraction != null ? !onFlightInteraction.equals(that.onFlightInteraction) : that.onFlightInteraction != null) {
      return false;
    }
    if (owner != null ? !owner.equals(that.owner) : that.owner != null) {
      return false;
    }
    // The three booleans are read through FlightModel's getters, which setShowDivider,
    // setAdsRemoved and setExtensiveInfos write.
    if (getDividerVisible() != that.getDividerVisible()) {
      return false;
    }
    if (getTrackingEnabled() != that.getTrackingEnabled()) {
      return false;
    }
    if (getFullDetails() != that.getFullDetails()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds fields in with the multiplier 31, each term using only what equals compares, so equal
    // models hash alike; for example, with super.hashCode() = 5 and only the bind listener set,
    // the next line gives 31*5+1 = 156.
    int result = super.hashCode();
    result = 31 * result + (bindListener_OnModelBoundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener_OnModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_OnModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_OnModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (flightWithInfos != null ? flightWithInfos.hashCode() : 0);
    result = 31 * result + (onFlightInteraction != null ? onFlightInteraction.hashCode() : 0);
    result = 31 * result + (owner != null ? owner.hashCode() : 0);
    result = 31 * result + (getDividerVisible() ? 1 : 0);
    result = 31 * result + (getTrackingEnabled() ? 1 : 0);
    result = 31 * result + (getFullDetails() ? 1 : 0);
    return result;
  }

  @Override
  public FlightModelBuilder showDivider(boolean showDivider) {
    return setShowDivider(showDivider);
  }

  /**
   * The showDivider value is stored through setDividerVisible and read back with
   * getDividerVisible.
   */
  public FlightModel_ setShowDivider(boolean showDivider) {
    onMutation();
    super.setDividerVisible(showDivider);
    return this;
  }

  /**
   * The adsRemoved value is stored through setTrackingEnabled, so passing true makes
   * getTrackingEnabled return true.
   */
  public FlightModel_ setAdsRemoved(boolean adsRemoved) {
    onMutation();
    super.setTrackingEnabled(adsRemoved);
    return this;
  }

  public FlightModel_ setFlightWithInfos(FlightWithInfos flightWithInfos) {
    onMutation();
    this.flightWithInfos = flightWithInfos;
    return this;
  }

  @Override
  public FlightModelBuilder flightWithInfos(FlightWithInfos flightWithInfos) {
    return setFlightWithInfos(flightWithInfos);
  }

  @Override
  public void handlePostBind(ConstraintLayout object, int position) {
    // The listener is read into a local once and runs before the state check, so a listener that
    // changes the model is reported with the "during the bind call" message.
    OnModelBoundListener<FlightModel_, ConstraintLayout> listener = bindListener_OnModelBoundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ConstraintLayout object,
      int position) {
    // Catches changes made after addTo but before binding starts.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public FlightModel_ setOnFlightInteraction(FlightInteractionListener onFlightInteraction) {
    onMutation();
    this.onFlightInteraction = onFlightInteraction;
    return this;
  }

  public FlightModel_ setOwner(LifecycleOwner owner) {
    onMutation();
    this.owner = owner;
    return this;
  }

  @Override
  public FlightModelBuilder adsRemoved(boolean adsRemoved) {
    return setAdsRemoved(adsRemoved);
  }

  /**
   * The extensiveInfos value is stored through setFullDetails and read back with getFullDetails.
   */
  public FlightModel_ setExtensiveInfos(boolean extensiveInfos) {
    onMutation();
    super.setFullDetails(extensiveInfos);
    return this;
  }

  @Override
  public FlightModelBuilder extensiveInfos(boolean extensiveInfos) {
    return setExtensiveInfos(extensiveInfos);
  }

  @Override
  public void unbind(ConstraintLayout object) {
    // The parent's unbind runs first, so the unbind listener is called only after FlightModel has
    // finished its own unbind.
    super.unbind(object);
    OnModelUnboundListener<FlightModel_, ConstraintLayout> listener = unbindListener_OnModelUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public String toString() {
    // Prints the boolean getters under the builder's labels, then appends the parent's toString
    // after the closing brace.
    return "FlightModel_{" +
        "flightWithInfos=" + flightWithInfos +
        ", onFlightInteraction=" + onFlightInteraction +
        ", owner=" + owner +
        ", showDivider=" + getDividerVisible() +
        ", adsRemoved=" + getTrackingEnabled() +
        ", extensiveInfos=" + getFullDetails() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_flight_detail;
  }
}
