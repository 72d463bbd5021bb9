/*
 * Finds the row of an HTML flight table that matches a flight's departure date and airport pair,
 * and turns that row into a FlightInfo. parseFlightInfo parses the response body with Jsoup and
 * prints the flight's departure time as an English "dd MMM yyyy" date. It then scans every row of
 * table#tbl-datatable, comparing cell 2 with that date and the link text of cells 3 and 4 with the
 * airport codes. Times come from parseTime, which reads timestamp attributes on a cell. The first
 * row matching date and airports ends the scan. If that row lacks a required field, or no row
 * matches, the method returns null.
 */
package flight;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.flight2.Flight;
import app.flight2.FlightInfo;
import java.io.IOException;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import okhttp3.ResponseBody;

import timber.log.Timber;

public final class FlightPageParser {
  /**
   * Shared stateless instance; the private constructor keeps callers on this one.
   */
  public static final FlightPageParser INSTANCE = new FlightPageParser();

  private FlightPageParser() {
  }

  // Builds an "HH:mm"-style text from the cell's data-timestamp and data-offset attributes.
  private final String parseTime(Element element) {
    String timestampText;
    Long timestamp;
    String offsetText;
    Integer offset;
    // A missing element, or a missing or non-numeric timestamp, gives null; the timestamp is read
    // as whole seconds since the epoch.
    if (element != null && (timestampText = element.attr("data-timestamp")) != null && (timestamp = StringsKt.toLongOrNull(timestampText)) != null) {
      long longValue = timestamp.longValue();
      if ((offsetText = element.attr("data-offset")) != null && (offset = StringsKt.toIntOrNull(offsetText)) != null) {
        // The offset in seconds is added to the instant and the result is read in UTC, so the
        // clock shown is local to that offset: timestamp 3600 with offset 7200 is 01:00 UTC plus
        // two hours, printed "03:00".
        org.joda.time.base.AbstractDateTime time = new DateTime().withMillis(longValue * 1000).plusSeconds(offset.intValue()).withZone(DateTimeZone.UTC);
        return String.format("%02d:%02d", time.getHourOfDay(), time.getMinuteOfHour());
      }
      return null;
    }
    return null;
  }

  public final FlightInfo parseFlightInfo(ResponseBody responseBody, Flight flight) throws IOException {
    String dateText;
    String departureText;
    String arrivalText;
    Elements rows;
    Intrinsics.checkNotNullParameter(responseBody, "responseBody");
    Intrinsics.checkNotNullParameter(flight, "flight");
    // Reads the whole body into memory; a read failure surfaces as the declared IOException.
    Element document = Jsoup.parse(responseBody.string());
    Intrinsics.checkNotNullExpressionValue(document, "parse(...)");
    // The date text must equal cell 2 after trimming, so the pattern and English locale must match
    // the page's format (zero-padded day, abbreviated month).
    String date = DateTimeFormat.forPattern("dd MMM yyyy").withLocale(Locale.ENGLISH).print(flight.getDepartureTime());
    Timber.Forest logger = Timber.Forest;
    logger.d("Looking for [" + date + "]");
    Elements tables = document.select("table#tbl-datatable");
    // Without the table there are no rows, and the method returns null.
    if (tables == null || (rows = tables.select("tr")) == null) {
      return null;
    }
    for (Element row : rows) {
      Elements cells = row.select("td");
      Intrinsics.checkNotNullExpressionValue(cells, "select(...)");
      Element dateCell;
      String dateCellText;
      // getOrNull keeps short rows, such as header rows without td cells, from throwing; they just
      // get a null date and never match.
      if (cells == null || (dateCell = (Element) CollectionsKt.getOrNull(cells, 2)) == null || (dateCellText = dateCell.text()) == null) {
        dateText = null;
      } else {
        dateText = StringsKt.trim((CharSequence) dateCellText).toString();
      }
      if (Intrinsics.areEqual(dateText, date)) {
        logger.d("Found the row {" + dateText + "}");
        Element departureCell;
        Elements departureLinks;
        if (cells == null || (departureCell = (Element) CollectionsKt.getOrNull(cells, 3)) == null || (departureLinks = departureCell.select("a")) == null) {
          departureText = null;
        } else {
          departureText = departureLinks.text();
        }
        Element arrivalCell;
        Elements arrivalLinks;
        if (cells == null || (arrivalCell = (Element) CollectionsKt.getOrNull(cells, 4)) == null || (arrivalLinks = arrivalCell.select("a")) == null) {
          arrivalText = null;
        } else {
          arrivalText = arrivalLinks.text();
        }
        // Cell link text is compared with the airport code wrapped in parentheses, so a
        // from-airport "LHR" must appear as "(LHR)" exactly.
        if (Intrinsics.areEqual(departureText, "(" + flight.getFromAirport() + ")") && Intrinsics.areEqual(arrivalText, "(" + flight.getToAirport() + ")")) {
          logger.d("Found " + departureText + " -> " + arrivalText);
          // Cell 7 feeds the departure time and cell 9 the arrival time; cell 11 gives both the
          // status text and, if it announces an estimate, that estimate's timestamp.
          String departureTime = parseTime((Element) CollectionsKt.getOrNull(cells, 7));
          String arrivalTime = parseTime((Element) CollectionsKt.getOrNull(cells, 9));
          Element statusCell = (Element) CollectionsKt.getOrNull(cells, 11);
          String statusCellText;
          String status;
          if (statusCell != null && (statusCellText = statusCell.text()) != null) {
            status = StringsKt.trim((CharSequence) statusCellText).toString();
          } else {
            status = null;
          }
          String estimatedDepartureTime;
          // The match is case-sensitive, since ignoreCase is false.
          if (status != null && StringsKt.contains(status, "Estimated departure", false)) {
            logger.d("contains estimated departure");
            estimatedDepartureTime = parseTime((Element) CollectionsKt.getOrNull(cells, 11));
          } else {
            estimatedDepartureTime = null;
          }
          logger.d("departureTime -> " + departureTime + " -- arrivalTime -> " + arrivalTime);
          // A first matching row without a departure time ends the search with null; later rows
          // are not tried.
          if (departureTime == null) {
            return null;
          }
          // Only an estimate that differs from the scheduled time is kept.
          String changedDepartureTime = estimatedDepartureTime != null && !Intrinsics.areEqual(estimatedDepartureTime, departureTime) ? estimatedDepartureTime : null;
          if (arrivalTime == null) {
            return null;
          }
          if (status == null) {
            return null;
          }
          // The fetch moment is stamped with the current time in milliseconds; the remaining text
          // fields are left null.
          return new FlightInfo(status, departureTime, changedDepartureTime, arrivalTime, (String) null, (String) null, (String) null, (String) null, (String) null, new DateTime().getMillis(), 496, null);
        }
      }
    }
    // No row matched both the date and the airport pair.
    return null;
  }
}
