package flight;

import F7.o_2;
import app.flight2.Flight;
import app.flight2.FlightInfo;
import c8.h_2;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import r8.E_2;

/**
 * Stateless parser for a flight status HTML page; the single INSTANCE is shared.
 */
public final class FlightPageParser {
  public static final FlightPageParser INSTANCE = new FlightPageParser();

  private FlightPageParser() {
  }

  // Builds an "HH:mm"-style text from the cell's data-timestamp and data-offset attributes.
  private final String parseTime(Element element) {
    String timestampText;
    Long timestamp;
    String offsetText;
    Integer offset;
    // A null cell, or a timestamp that is missing or does not parse, gives null.
    if (element != null && (timestampText = element.p("data-timestamp")) != null && (timestamp = h_2.s(timestampText)) != null) {
      long longValue = timestamp.longValue();
      if ((offsetText = element.p("data-offset")) != null && (offset = h_2.q(offsetText)) != null) {
        // The timestamp attribute is multiplied by 1000 before use; a missing or unparseable
        // offset gives null even when the timestamp is valid.
        K8.a_2 time = new DateTime().c0(longValue * 1000).S(offset.intValue()).h0(DateTimeZone.s);
        // Both fields are zero-padded, so 7 and 5 become "07:05".
        return String.format("%02d:%02d", time.B(), time.D());
      }
      return null;
    }
    return null;
  }

  public final FlightInfo parseFlightInfo(E_2 responseBody, Flight flight) {
    String dateText;
    String departureText;
    String arrivalText;
    Elements rows;
    T7.m_2.f(responseBody, "responseBody");
    T7.m_2.f(flight, "flight");
    Element document = Jsoup.parse(responseBody.A());
    T7.m_2.e(document, "parse(...)");
    // The English locale keeps month abbreviations independent of the device language, so they
    // match the page text.
    String date = DateTimeFormat.e("dd MMM yyyy").q(Locale.ENGLISH).g(flight.getDate());
    V8.a_2.b_2 logger = V8.a_2.a;
    logger.a("Looking for [" + date + "]");
    Elements tables = document.select("table#tbl-datatable");
    // A page without the data table or its rows yields null.
    if (tables == null || (rows = tables.G("tr")) == null) {
      return null;
    }
    for (Element row : rows) {
      Elements cells = row.select("td");
      T7.m_2.e(cells, "select(...)");
      Element dateCell;
      String dateCellText;
      // The third cell holds the date; a row with fewer cells gets a null date, never matches, and
      // is skipped.
      if (cells == null || (dateCell = (Element) o_2.L(cells, 2)) == null || (dateCellText = dateCell.v1()) == null) {
        dateText = null;
      } else {
        dateText = h_2.M0(dateCellText).toString();
      }
      if (T7.m_2.a(dateText, date)) {
        logger.a("Found the row {" + dateText + "}");
        Element departureCell;
        Elements departureLinks;
        if (cells == null || (departureCell = (Element) o_2.L(cells, 3)) == null || (departureLinks = departureCell.select("a")) == null) {
          departureText = null;
        } else {
          departureText = departureLinks.K();
        }
        Element arrivalCell;
        Elements arrivalLinks;
        if (cells == null || (arrivalCell = (Element) o_2.L(cells, 4)) == null || (arrivalLinks = arrivalCell.select("a")) == null) {
          arrivalText = null;
        } else {
          arrivalText = arrivalLinks.K();
        }
        // Route cells are matched against the airport codes in parentheses, e.g. "(ABC)".
        if (T7.m_2.a(departureText, "(" + flight.getOriginCode() + ")") && T7.m_2.a(arrivalText, "(" + flight.getDestinationCode() + ")")) {
          logger.a("Found " + departureText + " -> " + arrivalText);
          // The eighth and tenth cells hold the departure and arrival times.
          String departureTime = parseTime((Element) o_2.L(cells, 7));
          String arrivalTime = parseTime((Element) o_2.L(cells, 9));
          Element statusCell = (Element) o_2.L(cells, 11);
          String statusCellText;
          String status;
          if (statusCell != null && (statusCellText = statusCell.v1()) != null) {
            status = h_2.M0(statusCellText).toString();
          } else {
            status = null;
          }
          String estimatedDepartureTime;
          if (status != null && h_2.S(status, "Estimated departure", false, 2, (Object) null)) {
            logger.a("contains estimated departure");
            // The estimated time is read from the same status cell as the status text.
            estimatedDepartureTime = parseTime((Element) o_2.L(cells, 11));
          } else {
            estimatedDepartureTime = null;
          }
          logger.a("departureTime -> " + departureTime + " -- arrivalTime -> " + arrivalTime);
          // The first row that matches date and route ends the search; if that row lacks a time,
          // later rows are not tried.
          if (departureTime == null) {
            return null;
          }
          // Only an estimate that differs from the scheduled time is kept.
          String changedDepartureTime = estimatedDepartureTime != null && !T7.m_2.a(estimatedDepartureTime, departureTime) ? estimatedDepartureTime : null;
          if (arrivalTime == null) {
            return null;
          }
          if (status == null) {
            return null;
          }
          return new FlightInfo(status, departureTime, changedDepartureTime, arrivalTime, (String) null, (String) null, (String) null, (String) null, (String) null, new DateTime().a(), 496, null);
        }
      }
    }
    return null;
  }
}
