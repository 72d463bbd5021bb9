/*
 * Turns stats events into stats messages: map builds an RxMobius subtype effect handler that
 * routes StatsEvent.Default through computeTotals and StatsEvent.ToggleUnits through toggleUnits.
 * computeTotals reads every stored flight and counts airport and carrier codes across them, so the
 * matching Airport and Airline rows are fetched once. It then splits the completed flights into
 * total, this-year and last-30-days sets and hands each set, with those rows, to buildStats.
 * buildStats recounts codes within its set, measures haversine distances between looked-up
 * airports and picks the most frequent airport and airline. toggleUnits writes the unit choice to
 * preferences and reports the stored value back.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import com.welrofen.manager.scanner.database.AppDatabase;

import app.flight2.Airline;
import app.flight2.Airport;
import app.flight2.Flight;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.rx3.RxMobius;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.GroupingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

import app.support.AppPreferences;

public final class StatsMapperImpl implements StatsMapper {
    private final AppDatabase appDb;
    /**
     * Holds the kilometre flag that toggleUnits writes and then reads back.
     */
    private final AppPreferences prefs;

    public StatsMapperImpl(AppDatabase appDb, AppPreferences prefs) {
        Intrinsics.checkNotNullParameter(appDb, "appDb");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.appDb = appDb;
        this.prefs = prefs;
    }

    @Override
    public ObservableTransformer<StatsEvent, StatsMessage> map(Consumer<StatsViewEffect> consumer) {
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        StatsMapperImpl mapperImpl = this;
        // Both transformers use Observable.map, so each event becomes exactly one message,
        // computed synchronously on whatever thread delivers the effect, database reads included.
        ObservableTransformer<StatsEvent, StatsMessage> connection = RxMobius.<StatsEvent, StatsMessage>subtypeEffectHandler().addTransformer(StatsEvent.Default.class, observable -> statsObservable(mapperImpl, observable)).addTransformer(StatsEvent.ToggleUnits.class, observable -> unitsObservable(mapperImpl, observable)).build();
        Intrinsics.checkNotNullExpressionValue(connection, "build(...)");
        return connection;
    }

    /**
     * Summarises one period: flights supplies the count, codes and distances, while airports and
     * airlines serve only as lookup tables, so a code missing from them leaves out a distance or
     * name rather than failing.
     */
    private final FlightStats buildStats(List<Flight> flights, List<Airport> airports, List<Airline> airlines, StatsPeriod period) {
        // An empty period yields null instead of a FlightStats, and computeTotals leaves it out.
        // No top airport or airline is read from an empty tally.
        if (flights.isEmpty()) {
            return null;
        }
        Iterable flightItems = (Iterable) flights;
        // Each flight contributes both endpoints, so flights A→B and B→C give [A, B, B, C],
        // counting B twice; a round trip counts its home airport twice as well.
        ArrayList airportCodes = new ArrayList();
        Iterator iterator = flightItems.iterator();
        while (iterator.hasNext()) {
            Flight flight = (Flight) iterator.next();
            CollectionsKt.addAll(airportCodes, (Iterable) CollectionsKt.listOf(new String[]{flight.getFromAirport(), flight.getToAirport()}));
        }
        Map<String, Integer> airportCounts = GroupingKt.eachCount(new StatsKeyIterable(airportCodes));
        ArrayList airportPairs = new ArrayList(airportCounts.size());
        Iterator<Map.Entry<String, Integer>> airportEntries = airportCounts.entrySet().iterator();
        while (airportEntries.hasNext()) {
            Map.Entry<String, Integer> entry = airportEntries.next();
            airportPairs.add(new Pair(entry.getKey(), entry.getValue()));
        }
        // Sorted by descending count; sortedWith is stable, so airports tied on count keep the
        // iteration order of the eachCount map.
        List sortedAirports = CollectionsKt.sortedWith(airportPairs, new AirportCountComparator());
        // One carrier code per flight, so a carrier's tally equals the number of its flights in
        // this period.
        ArrayList airlineCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(flightItems, 10));
        Iterator flightIterator = flightItems.iterator();
        while (flightIterator.hasNext()) {
            airlineCodes.add(((Flight) flightIterator.next()).getOperatingCarrierCode());
        }
        Map<String, Integer> airlineCounts = GroupingKt.eachCount(new StatsValueIterable(airlineCodes));
        ArrayList airlinePairs = new ArrayList(airlineCounts.size());
        Iterator<Map.Entry<String, Integer>> airlineEntries = airlineCounts.entrySet().iterator();
        while (airlineEntries.hasNext()) {
            Map.Entry<String, Integer> entry = airlineEntries.next();
            airlinePairs.add(new Pair(entry.getKey(), entry.getValue()));
        }
        List sortedAirlines = CollectionsKt.sortedWith(airlinePairs, new CarrierCountComparator());
        // Every flight in the period counts here, including those whose distance cannot be
        // computed below.
        int size = flights.size();
        ArrayList distances = new ArrayList(CollectionsKt.collectionSizeOrDefault(flightItems, 10));
        Iterator distanceIterator = flightItems.iterator();
        while (distanceIterator.hasNext()) {
            Flight flight = (Flight) distanceIterator.next();
            // An airport absent from the preloaded list makes that flight's distance null;
            // filterNotNull then drops it, so the distance figures may cover fewer flights than
            // size.
            Airport origin = findAirport(airports, flight.getFromAirport());
            Airport destination = findAirport(airports, flight.getToAirport());
            distances.add((origin == null || destination == null) ? null : Float.valueOf(haversineKm(origin.getLatitude(), origin.getLongitude(), destination.getLatitude(), destination.getLongitude())));
        }
        List knownDistances = CollectionsKt.filterNotNull(distances);
        // first() cannot throw here: the non-empty check above means the period has at least one
        // flight, hence at least one airport code and one carrier code.
        String topAirportCode = (String) ((Pair) CollectionsKt.first(sortedAirports)).getFirst();
        int topAirportCount = ((Number) ((Pair) CollectionsKt.first(sortedAirports)).getSecond()).intValue();
        Airport topAirport = findAirport(airports, (String) ((Pair) CollectionsKt.first(sortedAirports)).getFirst());
        // Null when the top code has no Airport row; the value kept is the airport's name.
        String topAirportCity = topAirport != null ? topAirport.getAirportName() : null;
        Airline topAirline = findAirline(airlines, (String) ((Pair) CollectionsKt.first(sortedAirlines)).getFirst());
        // Arguments in order: period, flight count, total distance, distinct airport count,
        // longest and shortest distance, top airport code, its count, its name and the top
        // airline's name; the three distance figures are null together when no distance is known,
        // and distances 100, 250 and 40 give 390, 250 and 40.
        return new FlightStats(period, size, knownDistances.isEmpty() ? null : Float.valueOf(CollectionsKt.sumOfFloat((Iterable<Float>) knownDistances)), sortedAirports.size(), knownDistances.isEmpty() ? null : Float.valueOf(CollectionsKt.maxOrThrow((Iterable<Float>) knownDistances)), knownDistances.isEmpty() ? null : Float.valueOf(CollectionsKt.minOrThrow((Iterable<Float>) knownDistances)), topAirportCode, topAirportCount, topAirportCity, topAirline != null ? topAirline.getAirlineName() : null);
    }

    private static final StatsMessage invokeStats(Function1 loader, Object value) {
        return (StatsMessage) loader.invoke(value);
    }

    /**
     * Turns every StatsEvent.Default into a StatsLoaded message by running computeTotals.
     */
    private static final ObservableSource statsObservable(StatsMapperImpl mapperImpl, Observable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Function1 loader = event -> computeTotals(mapperImpl, (StatsEvent.Default) event);
        return it.map(value -> invokeStats(loader, value));
    }

    /**
     * Loads everything once, then derives three periods from the same flight list, so all three
     * share one airport lookup result and one airline lookup result.
     */
    private static final StatsMessage computeTotals(StatsMapperImpl mapperImpl, StatsEvent.Default it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Includes uncompleted flights, which only widen the set of airports and airlines looked
        // up below.
        Iterable flights = (Iterable) mapperImpl.appDb.getFlightDao().getAllFlights();
        ArrayList airportCodes = new ArrayList();
        Iterator iterator = flights.iterator();
        while (iterator.hasNext()) {
            Flight flight = (Flight) iterator.next();
            CollectionsKt.addAll(airportCodes, (Iterable) CollectionsKt.listOf(new String[]{flight.getFromAirport(), flight.getToAirport()}));
        }
        Map<String, Integer> airportCounts = GroupingKt.eachCount(new StatsKeyIterableAll(airportCodes));
        ArrayList airportPairs = new ArrayList(airportCounts.size());
        Iterator<Map.Entry<String, Integer>> airportEntries = airportCounts.entrySet().iterator();
        while (airportEntries.hasNext()) {
            Map.Entry<String, Integer> entry = airportEntries.next();
            airportPairs.add(new Pair(entry.getKey(), entry.getValue()));
        }
        List sortedAirports = CollectionsKt.sortedWith(airportPairs, new CityCountComparator());
        ArrayList airlineCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(flights, 10));
        Iterator flightIterator = flights.iterator();
        while (flightIterator.hasNext()) {
            airlineCodes.add(((Flight) flightIterator.next()).getOperatingCarrierCode());
        }
        Map<String, Integer> airlineCounts = GroupingKt.eachCount(new StatsValueIterableAll(airlineCodes));
        ArrayList airlinePairs = new ArrayList(airlineCounts.size());
        Iterator<Map.Entry<String, Integer>> airlineEntries = airlineCounts.entrySet().iterator();
        while (airlineEntries.hasNext()) {
            Map.Entry<String, Integer> entry = airlineEntries.next();
            airlinePairs.add(new Pair(entry.getKey(), entry.getValue()));
        }
        List sortedAirlines = CollectionsKt.sortedWith(airlinePairs, new AirlineCountComparator());
        // Codes reach findByIatas in descending count order and cover every airport of every
        // stored flight, so each period subset finds its airports in this one result.
        ArrayList airportIatas = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedAirports, 10));
        for (Object pair : sortedAirports) {
            airportIatas.add((String) ((Pair) pair).getFirst());
        }
        List airports = mapperImpl.appDb.getAirportDao().findByIatas(airportIatas);
        // Likewise every operating carrier code of any stored flight is requested once from
        // findByCodes.
        ArrayList topAirlineCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedAirlines, 10));
        for (Object pair : sortedAirlines) {
            topAirlineCodes.add((String) ((Pair) pair).getFirst());
        }
        List airlines = mapperImpl.appDb.getAirlineDao().findByCodes(topAirlineCodes);
        // Only completed flights are counted; the yearly and monthly periods narrow that set further
        ArrayList completedFlights = new ArrayList();
        for (Object flight : flights) {
            if (((Flight) flight).isCompleted()) {
                completedFlights.add(flight);
            }
        }
        // Keeps completed flights departing strictly after midnight on 1 January of the current
        // year in the default time zone; a departure at exactly that instant is left out.
        ArrayList thisYearFlights = new ArrayList();
        Iterator yearIterator = completedFlights.iterator();
        while (yearIterator.hasNext()) {
            Object flight = yearIterator.next();
            // DateTime.now() is evaluated inside the loop, so the boundary is recomputed for every
            // flight.
            if (((Flight) flight).getDepartureTime().isAfter(DateTime.now().withDayOfYear(1).withTimeAtStartOfDay())) {
                thisYearFlights.add(flight);
            }
        }
        // The window starts at midnight of the day 30 days before now, so at 14:00 it reaches back
        // 30 days and 14 hours.
        ArrayList lastMonthFlights = new ArrayList();
        Iterator monthIterator = completedFlights.iterator();
        while (monthIterator.hasNext()) {
            Object flight = monthIterator.next();
            if (((Flight) flight).getDepartureTime().isAfter(DateTime.now().minusDays(30).withTimeAtStartOfDay())) {
                lastMonthFlights.add(flight);
            }
        }
        // The order is fixed as TOTAL, THIS_YEAR, LAST_30_DAYS; a period with no completed
        // flights gives null, which is left out of the list.
        List stats = CollectionsKt.listOfNotNull(new FlightStats[]{mapperImpl.buildStats(completedFlights, airports, airlines, StatsPeriod.TOTAL), mapperImpl.buildStats(thisYearFlights, airports, airlines, StatsPeriod.THIS_YEAR), mapperImpl.buildStats(lastMonthFlights, airports, airlines, StatsPeriod.LAST_30_DAYS)});
        return new StatsMessage.StatsLoaded(stats);
    }

    /**
     * Turns every StatsEvent.ToggleUnits into a UnitsToggled message via toggleUnits.
     */
    private static final ObservableSource unitsObservable(StatsMapperImpl mapperImpl, Observable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Function1 toggler = event -> toggleUnits(mapperImpl, (StatsEvent.ToggleUnits) event);
        return it.map(value -> invokeUnits(toggler, value));
    }

    private static final StatsMessage invokeUnits(Function1 toggler, Object value) {
        return (StatsMessage) toggler.invoke(value);
    }

    /**
     * The returned flag is read back from preferences after the write, so the message reflects
     * what was stored rather than the event's value.
     */
    private static final StatsMessage toggleUnits(StatsMapperImpl mapperImpl, StatsEvent.ToggleUnits it) {
        Intrinsics.checkNotNullParameter(it, "it");
        mapperImpl.prefs.setStatsKm(it.isKm());
        return new StatsMessage.UnitsToggled(mapperImpl.prefs.isStatsKm());
    }

    /**
     * Multiplies by π/180, so 180 degrees gives π.
     */
    private final double toRadians(double degrees) {
        return degrees * 0.017453292519943295d;
    }

    /**
     * Linear scan returning the first airline whose IATA code equals code under null-safe
     * equality, or null when none matches.
     */
    private final Airline findAirline(List<Airline> airlines, String code) {
        Iterator<Airline> iterator = airlines.iterator();
        while (iterator.hasNext()) {
            Airline airline = iterator.next();
            if (Intrinsics.areEqual(airline.getIataCode(), code)) {
                return airline;
            }
        }
        return null;
    }

    /**
     * Linear scan for the first airport with a matching IATA code, or null; buildStats calls it
     * twice per flight, so the cost grows with flights times airports.
     */
    private final Airport findAirport(List<Airport> airports, String code) {
        Iterator<Airport> iterator = airports.iterator();
        while (iterator.hasNext()) {
            Airport airport = iterator.next();
            if (Intrinsics.areEqual(airport.getIataCode(), code)) {
                return airport;
            }
        }
        return null;
    }

    // Great-circle distance in kilometres (haversine formula)
    private final float haversineKm(double lat1, double lon1, double lat2, double lon2) {
        // Worked case: two points one degree of latitude apart on one meridian give latDelta ≈
        // 0.017453, chord ≈ 7.615e-5 and a central angle ≈ 0.017453 rad, so about 111.2 km.
        double latDelta = toRadians(lat2 - lat1);
        double lonDelta = toRadians(lon2 - lon1);
        double two = 2;
        double halfLat = latDelta / two;
        double latTerm = Math.sin(halfLat) * Math.sin(halfLat);
        double cosProduct = Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2));
        double halfLon = lonDelta / two;
        double chord = latTerm + cosProduct * Math.sin(halfLon) * Math.sin(halfLon);
        // 6371 is the Earth's mean radius in kilometres; the result is always in kilometres, and
        // no conversion to miles happens here.
        return ((float) 6371) * ((float) (two * Math.atan2(Math.sqrt(chord), Math.sqrt(1 - chord))));
    }
}
