/*
 * Epoxy model for one upcoming boarding-pass leg row, holding a Flight and inflating
 * item_upcoming_boarding_pass_leg. Equality and hashing combine the flight with superclass state
 * so the controller can diff rows. addTo enables debug validation, and the pre- and post-bind
 * hooks then check that the state was not changed after adding or during binding.
 */
package com.welrofen.manager.scanner.home;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrofen.manager.scanner.R;

import app.flight2.Flight;

public class UpcomingLegModel_ extends UpcomingLegModel implements GeneratedModel, UpcomingLegModelBuilder {
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_upcoming_boarding_pass_leg;
  }

  @Override
  public UpcomingLegModel_ setNextFlight(Flight nextFlight) {
    // onMutation runs before the assignment, so a change to a model already added to a controller
    // is caught before the field changes.
    onMutation();
    this.nextFlight = nextFlight;
    return this;
  }

  @Override
  public void unbind(ConstraintLayout view) {
    super.unbind(view);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof UpcomingLegModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UpcomingLegModel_ that = (UpcomingLegModel_) o;
    // Null-safe check: two null flights count as equal, and null against non-null does not.
    if (nextFlight != null ? !nextFlight.equals(that.nextFlight) : that.nextFlight != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four fixed slots that always hash to 0
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // A null flight adds 0, which agrees with equals treating two null flights as equal.
    result = 31 * result + (nextFlight != null ? nextFlight.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UpcomingLegModel_{"
        + "nextFlight=" + nextFlight
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder diffInfo, ConstraintLayout view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ConstraintLayout view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UpcomingLegModel_ id(long id) {
    // Returns this type rather than the superclass so chained builder calls keep this model's
    // setters.
    super.id(id);
    return this;
  }
}
