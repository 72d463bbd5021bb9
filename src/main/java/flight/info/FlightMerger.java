/*
 * Builds one FlightInfo for a flight from two repositories fetched together. fetchFlight starts a
 * radar lookup, or uses an empty wrapper when the flight carries an error, alongside a stats
 * lookup. It zips the two Singles and passes the pair through applyZip to combine. combine takes
 * status and scheduled times from radar data, falling back to stats for the times, and takes
 * estimated times, terminals and gates only from stats. A missing time with no stats data to fall
 * back on throws, and the returned Single reports that as an error.
 */
package flight.info;

import io.reactivex.rxjava3.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

import io.reactivex.rxjava3.core.Single;

import flight.FlightRepository;

import flightinfo.FlightInfoFetcher;

import org.joda.time.DateTime;

import app.flight2.Flight;

import app.flight2.FlightInfo;

public final class FlightMerger {

    /**
     * Source of the first wrapper in each merge; its info takes priority for status, departure and
     * arrival times.
     */
    private final FlightRepository radarRepo;
    private final FlightInfoFetcher statsRepo;

    public FlightMerger(FlightRepository flightRadarRepo, FlightInfoFetcher flightStatsRepo) {
        Intrinsics.checkNotNullParameter(flightRadarRepo, "flightRadarRepo");
        Intrinsics.checkNotNullParameter(flightStatsRepo, "flightStatsRepo");
        this.radarRepo = flightRadarRepo;
        this.statsRepo = flightStatsRepo;
    }

    // Bit 2 of the mask selects the default value (false) for the boolean argument.
    public static Single fetchFlightDefault(FlightMerger flightMerger, Flight flight, boolean refresh, int defaultMask, Object obj) {
        // Other mask bits are ignored and the trailing Object is never read; with mask 0 the given
        // refresh flag is passed through unchanged.
        if ((defaultMask & 2) != 0) {
            refresh = false;
        }
        return flightMerger.fetchFlight(flight, refresh);
    }

    // Radar data is preferred for status and times; the stats source fills in the rest.
    private static final FlightInfo combine(FlightInfoWrapper flightRadar, FlightInfoWrapper flightStats) {
        Intrinsics.checkNotNullParameter(flightRadar, "flightRadar");
        Intrinsics.checkNotNullParameter(flightStats, "flightStats");
        AppLogger logger = AppLogger.logger;
        logger.log("flight_r => " + flightRadar);
        logger.log("flight_s => " + flightStats);
        FlightInfo info = flightRadar.getInfo();
        String status;
        // Status never comes from stats: a missing radar info or status becomes the empty string.
        if (info == null || (status = info.getStatus()) == null) {
            status = "";
        }
        FlightInfo info2 = flightRadar.getInfo();
        String departureTime_ = info2 != null ? info2.getDepartureTime() : null;
        // Falls back to stats only when radar has no departure time; if stats has info but a null
        // departure time, the merged value is still null.
        if (departureTime_ == null) {
            FlightInfo info3 = flightStats.getInfo();
            if (info3 == null) {
                throw new IllegalStateException("No departure time fetched");
            }
            departureTime_ = info3.getDepartureTime();
        }
        FlightInfo statsInfo = flightStats.getInfo();
        // Estimated times, terminals and gates come only from stats, each null when stats info is
        // absent.
        String statsDepartureTime = statsInfo == null ? null : statsInfo.getEstimatedDepartureTime();
        FlightInfo info4 = flightRadar.getInfo();
        String arrivalTime_ = info4 == null ? null : info4.getArrivalTime();
        if (arrivalTime_ == null) {
            FlightInfo info5 = flightStats.getInfo();
            if (info5 == null) {
                throw new IllegalStateException("No arrival time fetched");
            }
            arrivalTime_ = info5.getArrivalTime();
        }
        FlightInfo statsInfo2 = flightStats.getInfo();
        String str3 = statsInfo2 == null ? null : statsInfo2.getEstimatedArrivalTime();
        FlightInfo statsInfo3 = flightStats.getInfo();
        String statsDepartureTerminal = statsInfo3 == null ? null : statsInfo3.getDepartureTerminal();
        FlightInfo statsInfo4 = flightStats.getInfo();
        String statsDepartureGate = statsInfo4 == null ? null : statsInfo4.getDepartureGate();
        FlightInfo statsInfo5 = flightStats.getInfo();
        String statsArrivalTerminal = statsInfo5 == null ? null : statsInfo5.getArrivalTerminal();
        FlightInfo statsInfo6 = flightStats.getInfo();
        String statsArrivalGate = statsInfo6 == null ? null : statsInfo6.getArrivalGate();
        // Both terminals precede both gates in the constructor, unlike the order they are read
        // above; the timestamp is the current time in milliseconds.
        return new FlightInfo(status, departureTime_, statsDepartureTime, arrivalTime_, str3, statsDepartureTerminal, statsArrivalTerminal, statsDepartureGate, statsArrivalGate, new DateTime().getMillis());
    }

    private static final FlightInfo applyZip(BiFunction statsEvent, Object obj, Object obj2) throws Throwable {
        Intrinsics.checkNotNullParameter(obj, "p0");
        Intrinsics.checkNotNullParameter(obj2, "p1");
        return (FlightInfo) statsEvent.apply(obj, obj2);
    }

    public final Single fetchFlight(Flight flight, boolean refresh) {
        Single flightInfoWrapper;
        Single flightInformation;
        Intrinsics.checkNotNullParameter(flight, "flight");
        // A flight with an error skips the radar lookup.
        if (flight.getError() != null) {
            // With info null, combine must take both times from stats and throws if stats info is
            // also null.
            flightInfoWrapper = Single.just(new FlightInfoWrapper(null));
            Intrinsics.checkNotNull(flightInfoWrapper);
        } else {
            flightInfoWrapper = this.radarRepo.getFlight(flight, refresh);
        }
        Single flightInfoWrapper2 = flightInfoWrapper;
        // Stats are fetched regardless of the flight's error, with the same refresh flag.
        flightInformation = this.statsRepo.getFlightInfo(flight, refresh);
        BiFunction statsEvent = (first, second) -> combine((FlightInfoWrapper) first, (FlightInfoWrapper) second);
        // zip emits only after both Singles succeed; an error from either source, or a throw
        // inside combine, fails the returned Single.
        Single single = Single.zip(flightInfoWrapper2, flightInformation, (first, second) -> applyZip(statsEvent, first, second));
        Intrinsics.checkNotNullExpressionValue(single, "zip(...)");
        return single;
    }
}
