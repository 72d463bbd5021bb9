/*
 * Builds a chainable model for one flight detail row whose view is a ConstraintLayout laid out
 * from item_flight_detail. Each setter calls V() before storing its value and returns this.
 * equals, hashCode and toString all cover the same five fields plus the superclass. The hooks u
 * and g run a state check before and after binding, each with its own message, and a0 routes
 * through unbind to the superclass.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrofen.manager.scanner.R;

import app.support.AppPreferences;

public class FlightModel_ extends FlightModel
    implements
        GeneratedModel,
        FlightModelBuilder {

  /**
   * flightId returns the builder type but goes through the same O override, so both names set the
   * long id and give back this model.
   */
  @Override
  public FlightModelBuilder flightId(long j) {
    return O(j);
  }

  @Override
  public FlightModel_ O(long j) {
    super.O(j);
    return this;
  }

  /**
   * Every setter here calls V() before it assigns and then returns this, so calls chain, for
   * example owner(o).prefs(p).passengerName(n).
   */
  @Override
  public FlightModel_ owner(LifecycleOwner lifecycleOwner) {
    V();
    owner = lifecycleOwner;
    return this;
  }

  @Override
  public FlightModel_ onFlightInteraction(FlightInteractionListener onFlightInteraction) {
    V();
    this.onFlightInteraction = onFlightInteraction;
    return this;
  }

  @Override
  public FlightModel_ flightWithInfos(FlightItem flightWithInfos) {
    V();
    this.flightWithInfos = flightWithInfos;
    return this;
  }

  @Override
  public FlightModel_ passengerName(String str) {
    V();
    passengerName = str;
    return this;
  }

  @Override
  public FlightModel_ prefs(AppPreferences prefs) {
    V();
    this.prefs = prefs;
    return this;
  }

  /**
   * The cast throws ClassCastException if the object is not a ConstraintLayout; unbind then hands
   * the view to super.a0.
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
   * The superclass z runs first, then A receives the same controller.
   */
  @Override
  public void z(EpoxyController controller) {
    super.z(controller);
    A(controller);
  }

  /**
   * Reached through g after binding; its message tells a failure here apart from the check in
   * handlePreBind.
   */
  public void handlePostBind(ConstraintLayout object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Two models are equal only if the superclass agrees and all five fields match; two null fields
   * count as a match, so an unset field on both sides keeps them equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FlightModel_)) return false;
    if (!super.equals(o)) return false;
    FlightModel_ that = (FlightModel_) o;
    if (passengerName != null ? !passengerName.equals(that.passengerName) : that.passengerName != null) {
      return false;
    }
    if (flightWithInfos != null ? !flightWithInfos.equals(that.flightWithInfos) : that.flightWithInfos != null) {
      return false;
    }
    if (onFlightInteraction != null ? !onFlightInteraction.equals(that.onFlightInteraction) : that.onFlightInteraction != null) {
      return false;
    }
    if (owner != null ? !owner.equals(that.owner) : that.owner != null) {
      return false;
    }
    if (prefs != null ? !prefs.equals(that.prefs) : that.prefs != null) {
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
    // Example: if super.hashCode() is 2, the four zero terms make result 2 × 31⁴ = 1847042 before
    // passengerName is mixed in; int overflow wraps without error.
    int result = super.hashCode();
    // four fixed zero terms precede the field hashes
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (passengerName != null ? passengerName.hashCode() : 0);
    result = 31 * result + (flightWithInfos != null ? flightWithInfos.hashCode() : 0);
    result = 31 * result + (onFlightInteraction != null ? onFlightInteraction.hashCode() : 0);
    result = 31 * result + (owner != null ? owner.hashCode() : 0);
    result = 31 * result + (prefs != null ? prefs.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FlightModel_{" +
        "passengerName=" + passengerName +
        ", flightWithInfos=" + flightWithInfos +
        ", onFlightInteraction=" + onFlightInteraction +
        ", owner=" + owner +
        ", prefs=" + prefs +
        "}" + super.toString();
  }

  public void unbind(ConstraintLayout object) {
    super.a0(object);
  }

  public void handlePreBind(EpoxyViewHolder holder, ConstraintLayout object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * F returns the layout resource tied to this model.
   */
  @Override
  protected int F() {
    return R.layout.item_flight_detail;
  }
}
