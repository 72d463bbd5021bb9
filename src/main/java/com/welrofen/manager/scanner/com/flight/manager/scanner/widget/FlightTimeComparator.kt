/*
 * Orders boarding passes by their first flight's departure, using scheduled departure, else actual
 * departure, else departureDate.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.widget

import com.welrofen.manager.scanner.com.flight.manager.scanner.Database.BoardingPassWithFlight

internal class FlightTimeComparator: Comparator<BoardingPassWithFlight> {
    override fun compare(lhs: BoardingPassWithFlight, rhs: BoardingPassWithFlight): Int {
        val flight1 = lhs.flights.first()
        val depTime1 = flight1.dateTime?.scheduledDeparture ?: flight1.dateTime?.actualDeparture ?: flight1.departureDate
        val flight2 = rhs.flights.first()
        val depTime2 = flight2.dateTime?.scheduledDeparture ?: flight2.dateTime?.actualDeparture ?: flight2.departureDate

        // compareValues puts a pass with no time at all before any timed one.
        return compareValues(depTime1, depTime2)
    }
}
