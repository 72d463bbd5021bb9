/*
 * Turns a Bcbp barcode text into a boarding pass plus its flights. The unique mandatory items come
 * first, then legs laid end to end, each a fixed mandatory block followed by a variable part whose
 * size that block states. The single-leg parse reads one leg; the outer parse walks the legs,
 * splits the passenger name and sorts flights by departure. A failure in the unique items or the
 * first leg yields null.
 */
package app.jalvovio;

import logging.AppLogger;
import app.flight2.BoardingPass;
import app.flight2.Flight;
import app.flights.BoardingPassAndFlights;
import com.google.zxing.BarcodeFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class BcbpParser {
    public static final BcbpParser INSTANCE = new BcbpParser();

    private BcbpParser() {}

    public final BoardingPassAndFlights parse(BarcodeFormat format, String text) {
        BcbpMandatoryItems.Companion mandatoryItems = BcbpMandatoryItems.Companion;
        BcbpMandatoryItems uniqueItems = mandatoryItems.parse(text);
        if (uniqueItems == null) {
            return null;
        }
        List<BcbpLeg> segments = new ArrayList<>();

        AppLogger logger = AppLogger.Companion;
        logger.log("Text is [" + text + "]");
        logger.log("Got uniqueItems: " + uniqueItems);

        String segmentText = text.substring(mandatoryItems.getTotalFieldSize());

        // The first leg is parsed with allowFullSerialNumber true, later legs with false.
        BcbpLeg firstLeg = parse(segmentText, true);
        if (firstLeg == null) {
            return null;
        }
        logger.log("Got first leg: " + firstLeg);

        segments.add(firstLeg);

        // the first leg's conditional unique items are carried over to the other legs
        BCBPConditionalItems firstConditionalItems = firstLeg.getConditionalItems();
        BcbpConditionalUniqueItems bagTag = firstConditionalItems != null ? firstConditionalItems.getUniqueItems() : null;

        // pos is relative to segmentText and advances past each previous leg's fixed block and
        // variable part. For example, were the fixed block 37 characters and the first leg's
        // variable part 20, the second leg would start at 57.
        int pos = 0;

        // The walk follows the declared count; a count of 0 or 1 keeps only the first leg.
        int numberOfLegs = uniqueItems.getNumberOfLegs();
        for (int i = 1; i < numberOfLegs; i++) {
            pos += BcbpMandatoryRepeatingItems.Companion.getTotalFieldSize()
                    + segments.get(i - 1).getMandatoryRepeatingItems().getFieldSizeOfVariableSize();
            // Running past the text ends the walk; legs parsed so far are kept.
            if (pos > segmentText.length()) {
                break;
            }

            BcbpLeg segment = parse(segmentText.substring(pos), false);
            if (segment != null) {
                // A later leg keeps its own repeating conditional items; one with none stays null
                // rather than gaining the carried-over items.
                BCBPConditionalItems conditionalItems = segment.getConditionalItems();
                segments.add(
                        segment.copy(
                                segment.getMandatoryRepeatingItems(),
                                conditionalItems != null
                                        ? conditionalItems.copy(bagTag, conditionalItems.getRepeating())
                                        : null,
                                segment.getAirlineUse()
                        )
                );
            } else {
                // A leg that fails to parse stops the walk, since the next offset needs that leg's
                // variable size.
                break;
            }
        }

        // Splits on "/". "ABC/DEF" gives lastName "ABC" and firstName "DEF"; with no slash
        // firstName is empty. Trim removes the field's padding.
        List<String> firstNameParts = StringsKt.split(uniqueItems.getPassengerName(), new String[]{"/"}, false, 0);
        String firstName = StringsKt.trim((CharSequence) (firstNameParts.size() > 1 ? firstNameParts.get(1) : "")).toString();
        List<String> lastNameParts = StringsKt.split(uniqueItems.getPassengerName(), new String[]{"/"}, false, 0);
        String lastName = StringsKt.trim((CharSequence) (0 < lastNameParts.size() ? lastNameParts.get(0) : "")).toString();

        // app knows very little about boarding pass apart from PNR and barcode format
        BoardingPass boardingPass = new BoardingPass(text, format, firstName, lastName, false);

        List<Flight> tickets = new ArrayList<>(segments.size());
        for (BcbpLeg segment : segments) {
            tickets.add(segment.toTicket(text));
        }
        // Sorted ascending by departure time; Kotlin's compareValues puts null first, and the
        // stable sort keeps leg order for equal times.
        List<Flight> flights = CollectionsKt.sortedWith(tickets,
                (s1, s2) -> ComparisonsKt.compareValues(s1.getSchedule().getDepartureTime(),
                        s2.getSchedule().getDepartureTime()));

        return new BoardingPassAndFlights(boardingPass, flights);
    }

    /**
     * Parses one leg from the start of text; it returns null only when the fixed block fails, and
     * otherwise leaves conditional items null and airline-use text empty when they are absent.
     */
    public final BcbpLeg parse(String text, boolean allowFullSerialNumber) {
        BcbpMandatoryRepeatingItems.Companion mandatoryRepeatingItems = BcbpMandatoryRepeatingItems.Companion;
        BcbpMandatoryRepeatingItems repeatingItems = mandatoryRepeatingItems.parse(text);
        BCBPConditionalItems conditionalItems = null;
        if (repeatingItems == null) {
            return null;
        }

        AppLogger.Companion.log("Got mandatory " + repeatingItems);

        String variableText = text.substring(mandatoryRepeatingItems.getTotalFieldSize());

        // Conditional items are read only with a positive variable size, some text left, and an
        // operating carrier other than U2.
        if (repeatingItems.getFieldSizeOfVariableSize() > 0
                && variableText.length() > 0
                && !Objects.equals(repeatingItems.getOperatingCarrierCode(), "U2")) {
            conditionalItems = BCBPConditionalItems.Companion.parse(variableText, allowFullSerialNumber);
        }

        int variableSize = repeatingItems.getFieldSizeOfVariableSize();
        int sizeOfTotalSections = 0;
        // The conditional sections' size is the unique part's message-and-offset size, if present,
        // plus the repeating part's.
        if (conditionalItems != null) {
            if (conditionalItems.getUniqueItems() != null) {
                sizeOfTotalSections = conditionalItems.getUniqueItems().getFieldSizeOfMsgAndOffset()
                        + conditionalItems.getRepeating().getFieldSizeOfMsgAndOffset();
            } else {
                sizeOfTotalSections = conditionalItems.getRepeating().getFieldSizeOfMsgAndOffset();
            }
        }

        String vendorSpecificItems;
        // The rest of the variable part is airline-use text, taken only if the stated size fits
        // the text. Variable size 30 and sections of 24 with 40 characters left give characters 24
        // to 29; with only 25 left it is empty.
        if (variableSize - sizeOfTotalSections > 0 && variableSize <= variableText.length()) {
            vendorSpecificItems = variableText.substring(sizeOfTotalSections, variableSize);
        } else {
            vendorSpecificItems = "";
        }

        return new BcbpLeg(repeatingItems, conditionalItems, vendorSpecificItems);
    }
}
