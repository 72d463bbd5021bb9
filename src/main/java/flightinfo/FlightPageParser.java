/*
 * Reads flight status HTML with jsoup and extracts a flight id or the departure and arrival
 * details. Callers use one shared instance: isOnlyFlightThisDay decides whether a page already
 * shows one flight. findFlightId picks the listing entry whose airports match the flight.
 * parseTicket reads times, terminals and gates from the two ticket cards. parseTicket changes the
 * Document it is given by removing time suffix spans, so each parsed Document should be passed to
 * it only once. The ~= selectors are regular expressions searched within the class attribute, so
 * they match any class text that contains the given prefix.
 */
package flightinfo;

import java.util.Arrays;
import java.util.Iterator;

import app.flight2.Flight;
import app.flight2.FlightInfo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.joda.time.DateTime;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

import timber.log.Timber;

public final class FlightPageParser {
    /**
     * Holds no state, so the one shared instance can be used for any number of documents.
     */
    public static final FlightPageParser instance = new FlightPageParser();

    private FlightPageParser() {
    }

    // Formats the first two numeric parts of the text; null when either part is missing or not a number.
    private final String parseNumberPair(String originalTime) {
        // Only the first two colon-separated parts are used: "7:05" gives "07:05", "7:05:30" gives
        // "07:05", and "7" or "7:xx" give null.
        String firstPart = (String) CollectionsKt.getOrNull(StringsKt.split((CharSequence) originalTime, new char[]{':'}, false, 0), 0);
        if (firstPart != null) {
            Integer iIntOrNull = StringsKt.toIntOrNull(firstPart);
            if (iIntOrNull != null) {
                String secondPart = (String) CollectionsKt.getOrNull(StringsKt.split((CharSequence) originalTime, new char[]{':'}, false, 0), 1);
                if (secondPart != null) {
                    Integer iIntOrNull2 = StringsKt.toIntOrNull(secondPart);
                    if (iIntOrNull2 != null) {
                        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{iIntOrNull, iIntOrNull2}, 2));
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the text after "flightId=" in the href of the first listing link whose departure and
     * arrival airports match the flight, or null when no link matches.
     */
    public final String findFlightId(Document document, Flight flight) {
        Intrinsics.checkNotNullParameter(document, "document");
        Intrinsics.checkNotNullParameter(flight, "flight");
        String departureAirport = flight.getFromAirport();
        String arrivalAirport = flight.getToAirport();
        // Unlike the other selectors, this one requires the whole class attribute to equal this
        // exact string, so any other class text on the panel makes it match nothing.
        Elements panels = document.select("div[class=tabs-content__Panel-rymvp0-5 eGqjWl]");
        if (panels == null) {
            return null;
        }
        Iterator<Element> it = panels.select("a").iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Element next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            Element element = next;
            Elements airports = element.select("div[class~=past-upcoming-flights__Airport*]");
            if (airports == null) {
                return null;
            }
            String departureText = null;
            // The departure code is the first child div of the first airport block, and the
            // arrival code is the first child div of the last block. If a link has only one block,
            // both codes come from that same block.
            Element element2 = (Element) CollectionsKt.firstOrNull(airports);
            Elements departureDivs;
            Element departureDiv;
            if (element2 != null && (departureDivs = element2.select("> div")) != null && (departureDiv = departureDivs.first()) != null) {
                departureText = departureDiv.text();
            }
            String arrivalText = null;
            Element element3 = (Element) CollectionsKt.lastOrNull(airports);
            Elements arrivalDivs;
            Element arrivalDiv;
            if (element3 != null && (arrivalDivs = element3.select("> div")) != null && (arrivalDiv = arrivalDivs.first()) != null) {
                arrivalText = arrivalDiv.text();
            }
            // The comparison ignores case, so "cdg" matches "CDG". A missing text matches only a
            // null airport, so links without airport divs are skipped.
            if (!StringsKt.equals(departureText, departureAirport, true) || !StringsKt.equals(arrivalText, arrivalAirport, true)) {
                continue;
            }
            String href = element.attr("href");
            if (href != null) {
                // For "...?flightId=123" this returns "123". If the href has no "flightId=", the
                // whole href is returned as the id.
                return StringsKt.substringAfter(href, "flightId=", href);
            }
            break;
        }
        return null;
    }

    public final boolean isOnlyFlightThisDay(Document document) {
        Intrinsics.checkNotNullParameter(document, "document");
        Elements panels = document.select("div[class~=tabs-content__OneFlightPanel*]");
        // The text of all matching panels is joined. When no panel matches, the text is empty and
        // the result is false.
        String panelText = panels != null ? panels.text() : null;
        if (panelText != null) {
            return StringsKt.contains(panelText, "One Flight This Day", true);
        }
        return false;
    }

    public final FlightInfo parseTicket(Document document) {
        Intrinsics.checkNotNullParameter(document, "document");
        // The first card is read as departure and the second as arrival. A page with fewer than
        // two cards gives null.
        Elements ticketCards = document.select("div[class~=ticket__TicketCard*]");
        Intrinsics.checkNotNullExpressionValue(ticketCards, "select(...)");
        Element departureCard = (Element) CollectionsKt.getOrNull(ticketCards, 0);
        if (departureCard == null) {
            return null;
        }
        Elements ticketCards2 = document.select("div[class~=ticket__TicketCard*]");
        Intrinsics.checkNotNullExpressionValue(ticketCards2, "select(...)");
        Element arrivalCard = (Element) CollectionsKt.getOrNull(ticketCards2, 1);
        if (arrivalCard == null) {
            return null;
        }
        // Every time element needs a time suffix span, which is taken out before the text is read.
        Elements departureTimes = departureCard.select("div[class~=ticket__TimeGroupContainer*] div[class~=text-helper__TextHelper]");
        // Within each card, the second and fourth text helper divs hold the two times read here.
        Element departureTime = departureTimes != null ? (Element) CollectionsKt.getOrNull(departureTimes, 1) : null;
        if (departureTime == null) {
            return null;
        }
        Elements departureSuffixes = departureTime.select("span[class~=ticket__TimeSuffix*]");
        Node departureSuffix = departureSuffixes != null ? (Element) CollectionsKt.getOrNull(departureSuffixes, 0) : null;
        if (departureSuffix == null) {
            return null;
        }
        // Removing the span changes the parsed Document itself. Calling parseTicket again on the
        // same Document finds no suffix and returns null.
        departureSuffix.remove();
        // The query runs again after the removal, and the same divs are found because only the
        // span inside them is gone.
        Elements departureTimes2 = departureCard.select("div[class~=ticket__TimeGroupContainer*] div[class~=text-helper__TextHelper]");
        Element departureTime2 = departureTimes2 != null ? (Element) CollectionsKt.getOrNull(departureTimes2, 3) : null;
        if (departureTime2 == null) {
            return null;
        }
        Elements departureSuffixes2 = departureTime2.select("span[class~=ticket__TimeSuffix*]");
        Node departureSuffix2 = departureSuffixes2 != null ? (Element) CollectionsKt.getOrNull(departureSuffixes2, 0) : null;
        if (departureSuffix2 == null) {
            return null;
        }
        departureSuffix2.remove();
        Elements arrivalTimes = arrivalCard.select("div[class~=ticket__TimeGroupContainer*] div[class~=text-helper__TextHelper]");
        Element arrivalTime = arrivalTimes != null ? (Element) CollectionsKt.getOrNull(arrivalTimes, 1) : null;
        if (arrivalTime == null) {
            return null;
        }
        Elements arrivalSuffixes = arrivalTime.select("span[class~=ticket__TimeSuffix*]");
        Node arrivalSuffix = arrivalSuffixes != null ? (Element) CollectionsKt.getOrNull(arrivalSuffixes, 0) : null;
        if (arrivalSuffix == null) {
            return null;
        }
        arrivalSuffix.remove();
        Elements arrivalTimes2 = arrivalCard.select("div[class~=ticket__TimeGroupContainer*] div[class~=text-helper__TextHelper]");
        Element arrivalTime2 = arrivalTimes2 != null ? (Element) CollectionsKt.getOrNull(arrivalTimes2, 3) : null;
        if (arrivalTime2 == null) {
            return null;
        }
        Elements arrivalSuffixes2 = arrivalTime2.select("span[class~=ticket__TimeSuffix*]");
        Node arrivalSuffix2 = arrivalSuffixes2 != null ? (Element) CollectionsKt.getOrNull(arrivalSuffixes2, 0) : null;
        if (arrivalSuffix2 == null) {
            return null;
        }
        arrivalSuffix2.remove();
        // The first value in each card is read as the terminal and the second as the gate. These
        // are optional, and a missing element leaves the value null.
        Elements departureValues = departureCard.select("div[class~=ticket__TGBValue*]");
        Element departureTerminal = departureValues != null ? (Element) CollectionsKt.getOrNull(departureValues, 0) : null;
        Elements departureValues2 = departureCard.select("div[class~=ticket__TGBValue*]");
        Element departureGate = departureValues2 != null ? (Element) CollectionsKt.getOrNull(departureValues2, 1) : null;
        Elements arrivalValues = arrivalCard.select("div[class~=ticket__TGBValue*]");
        Element arrivalTerminal = arrivalValues != null ? (Element) CollectionsKt.getOrNull(arrivalValues, 0) : null;
        Elements arrivalValues2 = arrivalCard.select("div[class~=ticket__TGBValue*]");
        Element arrivalGate = arrivalValues2 != null ? (Element) CollectionsKt.getOrNull(arrivalValues2, 1) : null;
        Timber.Forest.d("departureTime -> " + departureTime + " -- arrivalTime -> " + arrivalTime);
        String departureTimeText = departureTime.text();
        Intrinsics.checkNotNullExpressionValue(departureTimeText, "text(...)");
        // The time from the second helper div must parse in both cards or the whole result is
        // null. The times from the fourth helper divs may be null.
        String strParseNumberPair = parseNumberPair(departureTimeText);
        if (strParseNumberPair == null) {
            return null;
        }
        String departureTimeText2 = departureTime2.text();
        Intrinsics.checkNotNullExpressionValue(departureTimeText2, "text(...)");
        String strParseNumberPair2 = parseNumberPair(departureTimeText2);
        String arrivalTimeText = arrivalTime.text();
        Intrinsics.checkNotNullExpressionValue(arrivalTimeText, "text(...)");
        String strParseNumberPair3 = parseNumberPair(arrivalTimeText);
        if (strParseNumberPair3 == null) {
            return null;
        }
        String arrivalTimeText2 = arrivalTime2.text();
        Intrinsics.checkNotNullExpressionValue(arrivalTimeText2, "text(...)");
        String strParseNumberPair4 = parseNumberPair(arrivalTimeText2);
        String departureTerminalText = departureTerminal != null ? departureTerminal.text() : null;
        // Blank text is stored as null, so an empty terminal or gate cell and a missing one look
        // the same to callers.
        String departureTerminalValue = !Intrinsics.areEqual(departureTerminalText, "") ? departureTerminalText : null;
        String arrivalTerminalText = arrivalTerminal != null ? arrivalTerminal.text() : null;
        String arrivalTerminalValue = !Intrinsics.areEqual(arrivalTerminalText, "") ? arrivalTerminalText : null;
        String departureGateText = departureGate != null ? departureGate.text() : null;
        String departureGateValue = !Intrinsics.areEqual(departureGateText, "") ? departureGateText : null;
        String arrivalGateText = arrivalGate != null ? arrivalGate.text() : null;
        String arrivalGateValue = !Intrinsics.areEqual(arrivalGateText, "") ? arrivalGateText : null;
        // The first field is always empty, and the last is the time of parsing in epoch
        // milliseconds.
        DateTime dateTime = new DateTime();
        return new FlightInfo("", strParseNumberPair, strParseNumberPair2, strParseNumberPair3, strParseNumberPair4, departureTerminalValue, arrivalTerminalValue, departureGateValue, arrivalGateValue, dateTime.getMillis());
    }
}
