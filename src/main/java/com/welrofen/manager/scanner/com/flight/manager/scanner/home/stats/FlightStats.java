/*
 * Holds the statistics for one period as an immutable value with value-based equals, hashCode and
 * toString. StatsCardModel_ compares these values, so equal stats let Epoxy skip rebinding a card.
 * The three distance fields, the airport name and the airline may be null. StatsCardBase hides the
 * matching rows in that case, while topLabel and mostVisitedAirport are used without null checks.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import java.util.Objects;

public final class FlightStats {
  private final int airportsVisited;
  /**
   * Null means there is no value; StatsCardBase then hides both the row and its title.
   */
  private final Float longestFlight;
  private final String mostUsedAirline;
  private final String mostVisitedAirport;
  private final String mostVisitedAirportName;
  /**
   * Also picks the plural form of the visit-count text on the card.
   */
  private final int mostVisitedAirportTimes;
  private final Float shortestFlight;
  /**
   * Its toString value becomes the card's Epoxy id in StatsCardsController, so each period maps to
   * one stable id.
   */
  private final StatsPeriod topLabel;
  /**
   * Passed to DistanceFormat as kilometres; a null value hides the distance ticker and its title.
   */
  private final Float totalDistance;
  private final int totalFlights;

  /**
   * The parameter order differs from the field declaration order and instead matches the order
   * used by equals, hashCode and toString.
   */
  public FlightStats(StatsPeriod topLabel, int totalFlights, Float totalDistance, int airportsVisited, Float longestFlight, Float shortestFlight, String mostVisitedAirport, int mostVisitedAirportTimes, String mostVisitedAirportName, String mostUsedAirline) {
    this.topLabel = topLabel;
    this.totalFlights = totalFlights;
    this.totalDistance = totalDistance;
    this.airportsVisited = airportsVisited;
    this.longestFlight = longestFlight;
    this.shortestFlight = shortestFlight;
    this.mostVisitedAirport = mostVisitedAirport;
    this.mostVisitedAirportTimes = mostVisitedAirportTimes;
    this.mostVisitedAirportName = mostVisitedAirportName;
    this.mostUsedAirline = mostUsedAirline;
  }

  public final int getAirportsVisited() {
    return airportsVisited;
  }

  public final Float getLongestFlight() {
    return longestFlight;
  }

  public final String getMostUsedAirline() {
    return mostUsedAirline;
  }

  public final String getMostVisitedAirport() {
    return mostVisitedAirport;
  }

  public final String getMostVisitedAirportName() {
    return mostVisitedAirportName;
  }

  public final int getMostVisitedAirportTimes() {
    return mostVisitedAirportTimes;
  }

  public final Float getShortestFlight() {
    return shortestFlight;
  }

  public final StatsPeriod getTopLabel() {
    return topLabel;
  }

  public final Float getTotalDistance() {
    return totalDistance;
  }

  public final int getTotalFlights() {
    return totalFlights;
  }

  /**
   * Compares every one of the ten fields; the nullable ones go through Objects.equals, so two
   * nulls count as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FlightStats)) {
      return false;
    } else if (this.topLabel != ((FlightStats)other).topLabel) {
      return false;
    } else if (this.totalFlights != ((FlightStats)other).totalFlights) {
      return false;
    } else if (!Objects.equals(this.totalDistance, ((FlightStats)other).totalDistance)) {
      return false;
    } else if (this.airportsVisited != ((FlightStats)other).airportsVisited) {
      return false;
    } else if (!Objects.equals(this.longestFlight, ((FlightStats)other).longestFlight)) {
      return false;
    } else if (!Objects.equals(this.shortestFlight, ((FlightStats)other).shortestFlight)) {
      return false;
    } else if (!Objects.equals(this.mostVisitedAirport, ((FlightStats)other).mostVisitedAirport)) {
      return false;
    } else if (this.mostVisitedAirportTimes != ((FlightStats)other).mostVisitedAirportTimes) {
      return false;
    } else if (!Objects.equals(this.mostVisitedAirportName, ((FlightStats)other).mostVisitedAirportName)) {
      return false;
    } else {
      return Objects.equals(this.mostUsedAirline, ((FlightStats)other).mostUsedAirline);
    }
  }

  @Override
  public int hashCode() {
    // topLabel and mostVisitedAirport are dereferenced here with no null guard, so hashing needs
    // both to be non-null.
    int result = this.topLabel.hashCode();
    result = result * 31 + this.totalFlights;
    result = result * 31 + (this.totalDistance == null ? 0 : this.totalDistance.hashCode());
    result = result * 31 + this.airportsVisited;
    result = result * 31 + (this.longestFlight == null ? 0 : this.longestFlight.hashCode());
    result = result * 31 + (this.shortestFlight == null ? 0 : this.shortestFlight.hashCode());
    result = result * 31 + this.mostVisitedAirport.hashCode();
    result = result * 31 + this.mostVisitedAirportTimes;
    result = result * 31 + (this.mostVisitedAirportName == null ? 0 : this.mostVisitedAirportName.hashCode());
    result = result * 31 + (this.mostUsedAirline == null ? 0 : this.mostUsedAirline.hashCode());
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Output reads like Stats(topLabel=TOTAL, totalFlights=3, totalDistance=null, ...).
    builder.append("Stats(topLabel=");
    builder.append(this.topLabel);
    builder.append(", totalFlights=");
    builder.append(this.totalFlights);
    builder.append(", totalDistance=");
    builder.append(this.totalDistance);
    builder.append(", airportsVisited=");
    builder.append(this.airportsVisited);
    builder.append(", longestFlight=");
    builder.append(this.longestFlight);
    builder.append(", shortestFlight=");
    builder.append(this.shortestFlight);
    builder.append(", mostVisitedAirport=");
    builder.append(this.mostVisitedAirport);
    builder.append(", mostVisitedAirportTimes=");
    builder.append(this.mostVisitedAirportTimes);
    builder.append(", mostVisitedAirportName=");
    builder.append(this.mostVisitedAirportName);
    builder.append(", mostUsedAirline=");
    builder.append(this.mostUsedAirline);
    builder.append(")");
    return builder.toString();
  }
}
