/*
 * Concrete Epoxy model for the stats card. It supplies the layout, offers chainable setters that
 * call onMutation, and defines equals and hashCode over shouldUseKm, stats and listener. Its
 * pre-bind and post-bind hooks fail if the model changes after being added. Epoxy diffs builds
 * with equals and hashCode, so a card rebinds only when one of those values or the base model
 * state changes.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class StatsCardModel_ extends StatsCardBase implements GeneratedModel {
  // Layout resource of the stats card
  @Override
  protected int getDefaultLayout() {
    return 2131492947;
  }

  @Override
  public void unbind(Object view) {
    unbind((ConstraintLayout) view);
  }

  /**
   * Base EpoxyModel state is checked first, then the three card values; stats is compared through
   * FlightStats.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof StatsCardModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    StatsCardModel_ that = (StatsCardModel_) o;
    if (getShouldUseKm() != that.getShouldUseKm()) {
      return false;
    }
    if (stats != null ? !stats.equals(that.stats) : that.stats != null) {
      return false;
    }
    // The listener is compared with equals, so passing a new listener object on each build marks
    // every card as changed.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(Object view, int position) {
    handlePostBind((ConstraintLayout) view, position);
  }

  public void handlePostBind(ConstraintLayout view, int position) {
    // Fails if a setter was called while bind was running.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 28629151 * _result + (getShouldUseKm() ? 1 : 0);
    _result = 31 * _result + (stats != null ? stats.hashCode() : 0);
    _result = 31 * _result + (listener != null ? listener.hashCode() : 0);
    return _result;
  }

  public void handlePreBind(EpoxyViewHolder holder, ConstraintLayout view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public StatsCardModel_ id(long id) {
    super.id(id);
    return this;
  }

  public StatsCardModel_ idString(CharSequence key) {
    super.id(key);
    return this;
  }

  public StatsCardModel_ setListener(StatsCallbacks listener) {
    // onMutation runs before each assignment so Epoxy can reject changes to a model that was
    // already added; set all values before addTo.
    onMutation();
    this.listener = listener;
    return this;
  }

  public StatsCardModel_ shouldUseKm(boolean shouldUseKm) {
    onMutation();
    super.setShouldUseKm(shouldUseKm);
    return this;
  }

  public StatsCardModel_ setStats(FlightStats stats) {
    onMutation();
    this.stats = stats;
    return this;
  }

  public void unbind(ConstraintLayout view) {
    super.unbind(view);
  }

  @Override
  public String toString() {
    return "StatsCardModel_{"
        + "shouldUseKm=" + getShouldUseKm()
        + ", stats=" + stats
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object view, int position) {
    handlePreBind(holder, (ConstraintLayout) view, position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Once the model is added, debug validation records its state so the pre-bind and post-bind
    // checks can spot later mutation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
