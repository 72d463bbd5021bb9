package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.q_2;

/**
 * Model for one stats card. Equality adds shouldUseKm, stats and listener on top of the base
 * model's fields.
 */
public class StatsCardModel_ extends StatsCardBase implements q_2 {
  // Layout resource of the stats card
  @Override
  protected int F() {
    return 2131492947;
  }

  @Override
  public void X(Object view) {
    unbind((ConstraintLayout) view);
  }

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
    // The listener takes part in equality, so passing a new listener instance makes otherwise
    // identical cards compare as changed.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public void h(Object view, int position) {
    handlePostBind((ConstraintLayout) view, position);
  }

  public void handlePostBind(ConstraintLayout view, int position) {
    Y("The model was changed during the bind call.", position);
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 28629151 * _result + (getShouldUseKm() ? 1 : 0);
    _result = 31 * _result + (stats != null ? stats.hashCode() : 0);
    _result = 31 * _result + (listener != null ? listener.hashCode() : 0);
    return _result;
  }

  public void handlePreBind(p_2 holder, ConstraintLayout view, int position) {
    Y("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public StatsCardModel_ M(long id) {
    super.M(id);
    return this;
  }

  /**
   * StatsCardsController passes the period name here, which makes the period the card's identity.
   */
  public StatsCardModel_ idString(CharSequence key) {
    super.N(key);
    return this;
  }

  public StatsCardModel_ setListener(StatsCardListener listener) {
    S();
    this.listener = listener;
    return this;
  }

  public StatsCardModel_ shouldUseKm(boolean shouldUseKm) {
    S();
    super.setShouldUseKm(shouldUseKm);
    return this;
  }

  public StatsCardModel_ setStats(FlightStats stats) {
    S();
    this.stats = stats;
    return this;
  }

  public void unbind(ConstraintLayout view) {
    super.X(view);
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
  public void v(p_2 holder, Object view, int position) {
    handlePreBind(holder, (ConstraintLayout) view, position);
  }

  @Override
  public void z(k_2 controller) {
    super.z(controller);
    A(controller);
  }
}
