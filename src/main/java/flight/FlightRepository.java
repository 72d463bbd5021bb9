package flight;

import E7.s_2;
import S7.l_2;
import api.FlightRadarService;
import app.flight2.Flight;
import app.flight2.FlightInfo;
import app.inject.AnalyticsDimension;
import app.inject.AnalyticsEvents;
import c7.r_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import flight.info.FlightInfoWrapper;
import r8.E_2;
import rx.SingleTransformer;

/**
 * Fetches a flight's page, parses it into a FlightInfoWrapper and logs an analytics event for each
 * result.
 */
public final class FlightRepository {
  private final FlightRadarService flightRadarService;
  private final FirebaseAnalytics tracker;

  public FlightRepository(FlightRadarService flightRadarService, FirebaseAnalytics tracker) {
    T7.m_2.f(flightRadarService, "flightRadarService");
    T7.m_2.f(tracker, "tracker");
    this.flightRadarService = flightRadarService;
    this.tracker = tracker;
  }

  private static final FlightInfoWrapper parseResponse(Flight flight, E_2 responseBody) {
    T7.m_2.f(responseBody, "it");
    return new FlightInfoWrapper(FlightPageParser.INSTANCE.parseFlightInfo(responseBody, flight));
  }

  private static final FlightInfoWrapper applyMapper(l_2 mapper, Object value) {
    T7.m_2.f(value, "p0");
    return (FlightInfoWrapper) mapper.j(value);
  }

  private final r_2 requestFlight(Flight flight, boolean forceRefresh) {
    r_2 single;
    if (forceRefresh) {
      // The lookup key is the airline code followed by the flight number, e.g. "AB" and "123" give
      // "AB123".
      single = this.flightRadarService.fetchFlightForced(flight.getAirlineCode() + flight.getFlightNumber());
    } else {
      single = this.flightRadarService.fetchFlight(flight.getAirlineCode() + flight.getFlightNumber());
    }
    r_2 composed = single.d(new SingleTransformer());
    T7.m_2.e(composed, "compose(...)");
    return composed;
  }

  private static final s_2 trackFetchResult(FlightRepository flightRepository, FlightInfoWrapper flightInfoWrapper) {
    // The event is logged whether or not a flight was found; the success dimension is true only
    // when info is non-null.
    AnalyticsEvents.logEvent(flightRepository.tracker, "flight_infos_fetched", new AnalyticsDimension.FetchOriginDimension("flight_r"), new AnalyticsDimension.FetchSuccessDimension(flightInfoWrapper.getInfo() != null));
    return s_2.a;
  }

  private static final void invokeAction(l_2 action, Object value) {
    action.j(value);
  }

  public r_2 getFlight(Flight flight, boolean forceRefresh) {
    T7.m_2.f(flight, "flight");
    r_2 response = requestFlight(flight, forceRefresh);
    l_2 mapper = value -> parseResponse(flight, (E_2) value);
    // The parse result is always wrapped, so "not found" arrives as a wrapper holding null info
    // rather than a null item.
    r_2 flightResult = response.o(value -> applyMapper(mapper, value)).r(new FlightInfoWrapper((FlightInfo) null));
    l_2 tracking = value -> trackFetchResult(this, (FlightInfoWrapper) value);
    // Tracking runs on every delivered wrapper, including the empty one.
    r_2 trackedResult = flightResult.g(value -> invokeAction(tracking, value));
    T7.m_2.e(trackedResult, "doOnSuccess(...)");
    return trackedResult;
  }
}
