/*
 * Parses and holds the unique mandatory items at the start of a Bcbp barcode text: format code,
 * leg count, padded passenger name and e-ticket indicator. parse returns null rather than throwing
 * for a wrong format code, a non-numeric leg count or text that is too short, and BcbpParser uses
 * totalFieldSize to find where leg data starts.
 */
package app.jalvovio;

import logging.AppLogger;
import java.util.Objects;
import kotlin.text.StringsKt;

public final class BcbpMandatoryItems {
    public static final Companion Companion = new Companion();
    private static final int totalFieldSize;
    private final String formatCode;
    private final int numberOfLegs;
    private final String passengerName;
    private final String eticketIndicator;

    static {
        // Summing MandatoryField sizes gives 1 + 1 + 20 + 1 = 23, computed once at class load.
        int size = 0;
        for (MandatoryField field : MandatoryField.values()) {
            size += field.getFieldSize();
        }
        totalFieldSize = size;
    }

    public BcbpMandatoryItems(String formatCode, int numberOfLegs, String passengerName, String eticketIndicator) {
        this.formatCode = formatCode;
        this.numberOfLegs = numberOfLegs;
        this.passengerName = passengerName;
        this.eticketIndicator = eticketIndicator;
    }

    public final int getNumberOfLegs() {
        return numberOfLegs;
    }

    public final String getPassengerName() {
        return passengerName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BcbpMandatoryItems)) {
            return false;
        }
        BcbpMandatoryItems items = (BcbpMandatoryItems) other;
        if (!Objects.equals(formatCode, items.formatCode)) {
            return false;
        }
        if (numberOfLegs != items.numberOfLegs) {
            return false;
        }
        if (!Objects.equals(passengerName, items.passengerName)) {
            return false;
        }
        if (!Objects.equals(eticketIndicator, items.eticketIndicator)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four fields with factor 31 in the order equals checks them, so equal items
        // hash alike.
        return ((formatCode.hashCode() * 31 + numberOfLegs) * 31 + passengerName.hashCode()) * 31
                + eticketIndicator.hashCode();
    }

    @Override
    public String toString() {
        return "BCBPMandatoryUniqueItems(formatCode=" + formatCode + ", numberOfLegs=" + numberOfLegs
                + ", passengerName=" + passengerName + ", eticketIndicator=" + eticketIndicator + ")";
    }

    public static final class Companion {
        private Companion() {}

        public final int getTotalFieldSize() {
            return totalFieldSize;
        }

        /**
         * Offsets are literal but match MandatoryField: code at 0, legs at 1, name at 2 to 21,
         * indicator at 22.
         */
        public final BcbpMandatoryItems parse(String text) {
            try {
                String formatCode = text.substring(0, 1);
                // Only format code M is accepted; any other first character gives null.
                if (!Objects.equals(formatCode, "M")) {
                    return null;
                }

                // A single character is read, so the count is 0 to 9; "3" gives 3 and a letter
                // gives null.
                Integer numberOfLegs = StringsKt.toIntOrNull(text.substring(1, 2));
                if (numberOfLegs == null) {
                    return null;
                }

                // The name keeps its padding; BcbpParser trims it after splitting.
                String passengerName = text.substring(2, 22);

                String eticketIndicator = text.substring(22, 23);

                return new BcbpMandatoryItems(formatCode, numberOfLegs, passengerName, eticketIndicator);
            } catch (IndexOutOfBoundsException e) {
                AppLogger.Companion.log("Could not parse BCBPMandatoryUniqueItems due to OOB exception");
                return null;
            }
        }
    }
}
