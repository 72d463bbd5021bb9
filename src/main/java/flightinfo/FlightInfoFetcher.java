/*
 * Fetches a flight's status page from the flight stats service and turns it into a
 * FlightInfoWrapper, recording an analytics event for every outcome. getFlightInfo requests the
 * page for the flight's departure date, and parseFlightPage reads it with FlightPageParser. If the
 * page shows a single flight that day, its ticket is parsed directly. Otherwise a second request
 * is made with the flight id taken from the listing. The flag choosing between the times page and
 * the plain flight page is passed unchanged to both requests.
 */
package flightinfo;

import app.inject.AnalyticsDimension;
import app.inject.AnalyticsEvents;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.flight2.Flight;

import kotlin.jvm.internal.Intrinsics;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import okhttp3.ResponseBody;

import timber.log.Timber;

import flight.info.FlightInfoWrapper;

import service.FlightStatsService;

import transform.ResponseTransformer;

public final class FlightInfoFetcher {
    private final FlightStatsService flightStatsService;
    private final FirebaseAnalytics tracker;

    public FlightInfoFetcher(FlightStatsService flightStatsService, FirebaseAnalytics tracker) {
        Intrinsics.checkNotNullParameter(flightStatsService, "flightStatsService");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.flightStatsService = flightStatsService;
        this.tracker = tracker;
    }

    /**
     * Always resolves to a wrapper rather than an error: a failure in either request or in parsing
     * becomes a wrapper with null info. A result with null info still reaches doOnSuccess and is
     * logged as a failed fetch.
     */
    public Single getFlightInfo(final Flight flight, final boolean useFlightStatsTimes) {
        Intrinsics.checkNotNullParameter(flight, "flight");
        Single singleFetchFlightInfo = fetchFlightInfo(flight, useFlightStatsTimes, null);
        Single singleG = singleFetchFlightInfo.flatMap(body -> parseFlightPage(flight, useFlightStatsTimes, (ResponseBody) body))
                .onErrorReturnItem(new FlightInfoWrapper(null))
                .doOnSuccess(wrapper -> onFlightInfoFetched((FlightInfoWrapper) wrapper));
        Intrinsics.checkNotNullExpressionValue(singleG, "doOnSuccess(...)");
        return singleG;
    }

    // A page listing several flights that day needs a second request with the matching flight id.
    private SingleSource parseFlightPage(Flight flight, boolean useFlightStatsTimes, ResponseBody body) throws java.io.IOException {
        // Reading the body can throw IOException; inside flatMap that becomes an error, which
        // onErrorReturnItem turns into the empty wrapper.
        Document document = Jsoup.parse(body.string());
        Intrinsics.checkNotNullExpressionValue(document, "parse(...)");
        FlightPageParser flightPageParser = FlightPageParser.instance;
        boolean onlyFlightThisDay = flightPageParser.isOnlyFlightThisDay(document);
        Timber.Forest logger = Timber.Forest;
        logger.d(flight.getFlightCode() + " - isOnlyFlightThatDay => " + onlyFlightThisDay);
        if (onlyFlightThisDay) {
            return Single.just(new FlightInfoWrapper(flightPageParser.parseTicket(document)));
        }
        String flightId = flightPageParser.findFlightId(document, flight);
        logger.d("Got flightId (" + flight.getFlightCode() + ") => " + flightId);
        if (flightId == null) {
            return Single.just(new FlightInfoWrapper(null));
        }
        // The follow-up uses the same date and page type, and its page goes straight to
        // parseTicket without checking for a single flight again.
        return fetchFlightInfo(flight, useFlightStatsTimes, flightId).map(response -> parseTicketPage((ResponseBody) response));
    }

    private static FlightInfoWrapper parseTicketPage(ResponseBody body) throws java.io.IOException {
        Document document = Jsoup.parse(body.string());
        Intrinsics.checkNotNullExpressionValue(document, "parse(...)");
        return new FlightInfoWrapper(FlightPageParser.instance.parseTicket(document));
    }

    /**
     * The success dimension is true only when the wrapper carries non-null info, so the fallback
     * after an error counts as a failure.
     */
    private void onFlightInfoFetched(FlightInfoWrapper wrapper) {
        AnalyticsEvents.logEvent(this.tracker, "flight_infos_fetched", new AnalyticsDimension.FetchOriginDimension("flight_s"), new AnalyticsDimension.FetchSuccessDimension(wrapper.getInfo() != null));
    }

    /**
     * flightId is null for the first request and holds the id from the listing for the follow-up.
     */
    private final Single fetchFlightInfo(Flight flight, boolean useFlightStatsTimes, String flightId) {
        org.joda.time.base.AbstractDateTime date = flight.getDepartureTime();
        // Date parts are not zero-padded: a departure on day 5 of month 3 sends "3" and "5".
        String year = String.valueOf(date.getYear());
        String month = String.valueOf(date.getMonthOfYear());
        String day = String.valueOf(date.getDayOfMonth());
        if (useFlightStatsTimes) {
            Single singleCompose = this.flightStatsService.getFlightStatsTimesPage(flight.getOperatingCarrierCode(), flight.getFlightNumber(), year, month, day, flightId).compose(new ResponseTransformer());
            Intrinsics.checkNotNullExpressionValue(singleCompose, "compose(...)");
            return singleCompose;
        }
        Single singleCompose2 = this.flightStatsService.getFlightPage(flight.getOperatingCarrierCode(), flight.getFlightNumber(), year, month, day, flightId).compose(new ResponseTransformer());
        Intrinsics.checkNotNullExpressionValue(singleCompose2, "compose(...)");
        return singleCompose2;
    }
}
