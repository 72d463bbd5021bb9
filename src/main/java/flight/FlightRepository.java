/*
 * Fetches a flight's page through FlightRadarService and turns it into a FlightInfoWrapper using
 * FlightPageParser, logging each outcome to Firebase Analytics. getFlight builds the request,
 * forced or normal, keyed by carrier code plus flight number, and maps the response body through
 * the parser. It then replaces any error with a wrapper holding null and logs a
 * "flight_infos_fetched" event whose success flag says whether info was found. Because errors
 * become an empty wrapper before the logging step, the returned Single does not fail on network or
 * parse errors; those fetches are tracked as unsuccessful.
 */
package flight;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import api.FlightRadarService;
import app.flight2.Flight;
import app.flight2.FlightInfo;
import app.inject.AnalyticsDimension;
import app.inject.AnalyticsEvents;
import io.reactivex.rxjava3.core.Single;
import com.google.firebase.analytics.FirebaseAnalytics;
import flight.info.FlightInfoWrapper;
import io.reactivex.rxjava3.functions.Function;
import java.io.IOException;
import okhttp3.ResponseBody;
import transform.ResponseTransformer;

public final class FlightRepository {
  private final FlightRadarService flightRadarService;
  private final FirebaseAnalytics tracker;

  public FlightRepository(FlightRadarService flightRadarService, FirebaseAnalytics tracker) {
    Intrinsics.checkNotNullParameter(flightRadarService, "flightRadarService");
    Intrinsics.checkNotNullParameter(tracker, "tracker");
    this.flightRadarService = flightRadarService;
    this.tracker = tracker;
  }

  /**
   * Parser failures, including the IOException from reading the body, become errors in the stream
   * and are caught by the fallback in getFlight.
   */
  private static final FlightInfoWrapper parseResponse(Flight flight, ResponseBody responseBody) throws IOException {
    Intrinsics.checkNotNullParameter(responseBody, "it");
    return new FlightInfoWrapper(FlightPageParser.INSTANCE.parseFlightInfo(responseBody, flight));
  }

  private static final FlightInfoWrapper applyMapper(Function mapper, Object value) throws Throwable {
    Intrinsics.checkNotNullParameter(value, "p0");
    return (FlightInfoWrapper) mapper.apply(value);
  }

  private final Single requestFlight(Flight flight, boolean forceRefresh) {
    Single single;
    if (forceRefresh) {
      // The key concatenates carrier code and flight number, e.g. "BA" and "123" give "BA123";
      // forceRefresh only picks the service method.
      single = this.flightRadarService.fetchFlightForced(flight.getOperatingCarrierCode() + flight.getFlightNumber());
    } else {
      single = this.flightRadarService.fetchFlight(flight.getOperatingCarrierCode() + flight.getFlightNumber());
    }
    // Both request kinds pass through the same ResponseTransformer before parsing.
    Single composed = single.compose(new ResponseTransformer());
    Intrinsics.checkNotNullExpressionValue(composed, "compose(...)");
    return composed;
  }

  private static final Unit trackFetchResult(FlightRepository flightRepository, FlightInfoWrapper flightInfoWrapper) {
    AnalyticsEvents.logEvent(flightRepository.tracker, "flight_infos_fetched", new AnalyticsDimension.FetchOriginDimension("flight_r"), new AnalyticsDimension.FetchSuccessDimension(flightInfoWrapper.getInfo() != null));
    return Unit.INSTANCE;
  }

  private static final void invokeAction(Function1 action, Object value) {
    action.invoke(value);
  }

  public Single getFlight(Flight flight, boolean forceRefresh) {
    Intrinsics.checkNotNullParameter(flight, "flight");
    Single response = requestFlight(flight, forceRefresh);
    Function mapper = value -> parseResponse(flight, (ResponseBody) value);
    // onErrorReturnItem comes after map, so request errors and parse errors alike yield a wrapper
    // holding null.
    Single flightResult = response.map(value -> applyMapper(mapper, value)).onErrorReturnItem(new FlightInfoWrapper((FlightInfo) null));
    Function1 tracking = value -> trackFetchResult(this, (FlightInfoWrapper) value);
    // Tracking runs after the fallback, so failed fetches are logged too, with the success flag
    // false because the info is null.
    Single trackedResult = flightResult.doOnSuccess(value -> invokeAction(tracking, value));
    Intrinsics.checkNotNullExpressionValue(trackedResult, "doOnSuccess(...)");
    return trackedResult;
  }
}
