package flightinfo;

import analytics.AnalyticsExtensions;
import analytics.EventParam;

import c7.r_2;
import c7.v_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.flight2.Flight;

import kotlin.jvm.internal.Intrinsics;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import r8.E_2;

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

    public r_2 getFlightInfo(final Flight flight, final boolean useFlightStatsTimes) {
        Intrinsics.checkNotNullParameter(flight, "flight");
        r_2 singleFetchFlightInfo = fetchFlightInfo(flight, useFlightStatsTimes, null);
        r_2 singleG = singleFetchFlightInfo.j(body -> parseFlightPage(flight, useFlightStatsTimes, (E_2) body))
                .r(new FlightInfoWrapper(null))
                .g(wrapper -> onFlightInfoFetched((FlightInfoWrapper) wrapper));
        Intrinsics.checkNotNullExpressionValue(singleG, "doOnSuccess(...)");
        return singleG;
    }

    // A page listing several flights that day needs a second request with the matching flight id.
    private v_2 parseFlightPage(Flight flight, boolean useFlightStatsTimes, E_2 body) {
        Document document = Jsoup.parse(body.A());
        Intrinsics.checkNotNullExpressionValue(document, "parse(...)");
        FlightPageParser flightPageParser = FlightPageParser.instance;
        boolean onlyFlightThisDay = flightPageParser.isOnlyFlightThisDay(document);
        V8.a_2.b_2 logger = V8.a_2.a;
        logger.a(flight.getFlightCode() + " - isOnlyFlightThatDay => " + onlyFlightThisDay);
        if (onlyFlightThisDay) {
            return r_2.n(new FlightInfoWrapper(flightPageParser.parseTicket(document)));
        }
        String flightId = flightPageParser.findFlightId(document, flight);
        logger.a("Got flightId (" + flight.getFlightCode() + ") => " + flightId);
        if (flightId == null) {
            return r_2.n(new FlightInfoWrapper(null));
        }
        return fetchFlightInfo(flight, useFlightStatsTimes, flightId).o(response -> parseTicketPage((E_2) response));
    }

    private static FlightInfoWrapper parseTicketPage(E_2 body) {
        Document document = Jsoup.parse(body.A());
        Intrinsics.checkNotNullExpressionValue(document, "parse(...)");
        return new FlightInfoWrapper(FlightPageParser.instance.parseTicket(document));
    }

    private void onFlightInfoFetched(FlightInfoWrapper wrapper) {
        AnalyticsExtensions.logEvent(this.tracker, "flight_infos_fetched", new EventParam.StringValue("flight_s"), new EventParam.BooleanValue(wrapper.getFlightInfo() != null));
    }

    private final r_2 fetchFlightInfo(Flight flight, boolean useFlightStatsTimes, String flightId) {
        K8.a_2 date = flight.getDate();
        String year = String.valueOf(date.G());
        String month = String.valueOf(date.E());
        String day = String.valueOf(date.y());
        if (useFlightStatsTimes) {
            r_2 singleCompose = this.flightStatsService.getFlightStatsTimesPage(flight.getCarrierCode(), flight.getFlightNumber(), year, month, day, flightId).d(new ResponseTransformer());
            Intrinsics.checkNotNullExpressionValue(singleCompose, "compose(...)");
            return singleCompose;
        }
        r_2 singleCompose2 = this.flightStatsService.getFlightPage(flight.getCarrierCode(), flight.getFlightNumber(), year, month, day, flightId).d(new ResponseTransformer());
        Intrinsics.checkNotNullExpressionValue(singleCompose2, "compose(...)");
        return singleCompose2;
    }
}
