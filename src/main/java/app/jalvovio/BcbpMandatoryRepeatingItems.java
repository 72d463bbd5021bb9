/*
 * Parses the fixed 37-character mandatory block of one leg, counted by position from the start of
 * a string, into an immutable value. Companion.parse slices fixed offsets and strips leading zeros
 * from the flight, seat and sequence numbers. It also trims most fields, maps three carrier
 * designators to one code, and reads the day of flight in decimal and the following section size
 * in base 16. It returns null when either number cannot be read or the text has fewer than 37
 * characters. totalFieldSize is summed once from the LegField sizes at class load and reached
 * through Companion.getTotalFieldSize.
 */
package app.jalvovio;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class BcbpMandatoryRepeatingItems {
    public static final Companion Companion = new Companion(null);
    /**
     * Sum of the sizes of all LegField entries, computed once in the static initializer below.
     */
    private static final int totalFieldSize;
    private final String checkInSequenceNumber;
    private final String compartmentcode;
    /**
     * Day-of-year number exactly as read, not a calendar date; BcbpLeg.Companion.dateFromDayOfYear
     * turns it into a year-qualified value.
     */
    private final int dateOfFlight;
    /**
     * Length of the section that follows this block, read from two base-16 characters.
     */
    private final int fieldSizeOfVariableSize;
    private final String flightNumber;
    private final String fromAirport;
    private final String operatingCarrierCode;
    private final String operatingCarrierPNRcode;
    private final String passengerStatus;
    private final String seatNumber;
    private final String toAirport;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final int getTotalFieldSize() {
            // Goes through the static accessor, so the value is the one summed when the class
            // loaded.
            return BcbpMandatoryRepeatingItems.access$getTotalFieldSize$cp();
        }

        public final BcbpMandatoryRepeatingItems parse(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            try {
                // The PNR code, both airports and passengerStatus are kept as raw slices. None of
                // the trim steps applied to the other fields is applied to them.
                String operatingCarrierPNRcode = text.substring(0, 7);
                Intrinsics.checkNotNullExpressionValue(operatingCarrierPNRcode, "substring(...)");
                String fromAirport = text.substring(7, 10);
                Intrinsics.checkNotNullExpressionValue(fromAirport, "substring(...)");
                String toAirport = text.substring(10, 13);
                Intrinsics.checkNotNullExpressionValue(toAirport, "substring(...)");
                // The three-code check below runs on the result of the trim step, not on the raw
                // slice.
                String carrierText = text.substring(13, 16);
                Intrinsics.checkNotNullExpressionValue(carrierText, "substring(...)");
                String carrierCode = StringsKt.trim(carrierText).toString();
                // These carrier designators are reported under the code U2
                String operatingCarrierCode = SetsKt.setOf(new String[]{"EJU", "EZY", "EZS"}).contains(carrierCode) ? "U2" : carrierCode;
                String flightNumberText = text.substring(16, 21);
                Intrinsics.checkNotNullExpressionValue(flightNumberText, "substring(...)");
                // Leading zeros are removed first and spaces after that. For example, "0012 "
                // becomes "12 " and then "12", while " 012 " keeps its zero because trimStart
                // stops at the space. An all-zero field becomes empty.
                String flightNumber = StringsKt.trim(StringsKt.trimStart(flightNumberText, '0')).toString();
                String dateText = text.substring(21, 24);
                Intrinsics.checkNotNullExpressionValue(dateText, "substring(...)");
                // Trimmed before the decimal parse, so " 45" gives 45, and letters give null,
                // which makes parse return null.
                Integer parsedDateOfFlight = StringsKt.toIntOrNull(StringsKt.trim(dateText).toString());
                if (parsedDateOfFlight == null) {
                    return null;
                }
                int dateOfFlight = parsedDateOfFlight.intValue();
                String compartmentText = text.substring(24, 25);
                Intrinsics.checkNotNullExpressionValue(compartmentText, "substring(...)");
                String compartmentcode = StringsKt.trim(compartmentText).toString();
                String seatText = text.substring(25, 29);
                Intrinsics.checkNotNullExpressionValue(seatText, "substring(...)");
                // Same zero-then-space stripping as the flight number, so "012A" gives "12A".
                String seatNumber = StringsKt.trim(StringsKt.trimStart(seatText, '0')).toString();
                String sequenceText = text.substring(29, 34);
                Intrinsics.checkNotNullExpressionValue(sequenceText, "substring(...)");
                // "00045" gives "45", and a sequence of only zeros gives an empty string.
                String checkInSequenceNumber = StringsKt.trim(StringsKt.trimStart(sequenceText, '0')).toString();
                String passengerStatus = text.substring(34, 35);
                Intrinsics.checkNotNullExpressionValue(passengerStatus, "substring(...)");
                String fieldSizeText = text.substring(35, 37);
                Intrinsics.checkNotNullExpressionValue(fieldSizeText, "substring(...)");
                // This is converted the same way as the section size in
                // BcbpConditionalUniqueItems, except that the trim step runs first. A null result
                // returns null.
                Integer parsedFieldSize = StringsKt.toIntOrNull(StringsKt.trim(fieldSizeText).toString(), 16);
                if (parsedFieldSize == null) {
                    return null;
                }
                int fieldSizeOfVariableSize = parsedFieldSize.intValue();
                // Every string passed here is a slice or its trimmed form, so the constructor's
                // null checks pass.
                return new BcbpMandatoryRepeatingItems(operatingCarrierPNRcode, fromAirport, toAirport, operatingCarrierCode, flightNumber, dateOfFlight, compartmentcode, seatNumber, checkInSequenceNumber, passengerStatus, fieldSizeOfVariableSize);
            } catch (IndexOutOfBoundsException exception) {
                // Any slice past the end of text, meaning fewer than 37 characters, lands here.
                // Unlike the unique-items parser, this logs at debug level without the text, and
                // then returns null.
                Timber.d("Could not parse BCBPMandatoryRepeatingItems due to OOB exception");
                return null;
            }
        }
    }

    static {
        // Runs once at class load, so getTotalFieldSize always returns this sum.
        LegField[] entries = LegField.values();
        int totalSize = 0;
        for (LegField field : entries) {
            totalSize += field.getFieldSize();
        }
        totalFieldSize = totalSize;
    }

    /**
     * Every string is null-checked, while the two ints are stored as given with no range check.
     */
    public BcbpMandatoryRepeatingItems(String operatingCarrierPNRcode, String fromAirport, String toAirport, String operatingCarrierCode, String flightNumber, int dateOfFlight, String compartmentcode, String seatNumber, String checkInSequenceNumber, String passengerStatus, int fieldSizeOfVariableSize) {
        Intrinsics.checkNotNullParameter(operatingCarrierPNRcode, "operatingCarrierPNRcode");
        Intrinsics.checkNotNullParameter(fromAirport, "fromAirport");
        Intrinsics.checkNotNullParameter(toAirport, "toAirport");
        Intrinsics.checkNotNullParameter(operatingCarrierCode, "operatingCarrierCode");
        Intrinsics.checkNotNullParameter(flightNumber, "flightNumber");
        Intrinsics.checkNotNullParameter(compartmentcode, "compartmentcode");
        Intrinsics.checkNotNullParameter(seatNumber, "seatNumber");
        Intrinsics.checkNotNullParameter(checkInSequenceNumber, "checkInSequenceNumber");
        Intrinsics.checkNotNullParameter(passengerStatus, "passengerStatus");
        this.operatingCarrierPNRcode = operatingCarrierPNRcode;
        this.fromAirport = fromAirport;
        this.toAirport = toAirport;
        this.operatingCarrierCode = operatingCarrierCode;
        this.flightNumber = flightNumber;
        this.dateOfFlight = dateOfFlight;
        this.compartmentcode = compartmentcode;
        this.seatNumber = seatNumber;
        this.checkInSequenceNumber = checkInSequenceNumber;
        this.passengerStatus = passengerStatus;
        this.fieldSizeOfVariableSize = fieldSizeOfVariableSize;
    }

    public static final int access$getTotalFieldSize$cp() {
        return totalFieldSize;
    }

    public final String getCheckInSequenceNumber() {
        return this.checkInSequenceNumber;
    }

    public final String getCompartmentCode() {
        return this.compartmentcode;
    }

    public final int getDateOfFlight() {
        return this.dateOfFlight;
    }

    public final int getFieldSizeOfVariableSize() {
        return this.fieldSizeOfVariableSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BcbpMandatoryRepeatingItems)) {
            return false;
        }
        BcbpMandatoryRepeatingItems other = (BcbpMandatoryRepeatingItems) o;
        if (!Intrinsics.areEqual(this.operatingCarrierPNRcode, other.operatingCarrierPNRcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromAirport, other.fromAirport)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toAirport, other.toAirport)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operatingCarrierCode, other.operatingCarrierCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flightNumber, other.flightNumber)) {
            return false;
        }
        if (this.dateOfFlight != other.dateOfFlight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.compartmentcode, other.compartmentcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seatNumber, other.seatNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkInSequenceNumber, other.checkInSequenceNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passengerStatus, other.passengerStatus)) {
            return false;
        }
        if (this.fieldSizeOfVariableSize == other.fieldSizeOfVariableSize) {
            return true;
        }
        return false;
    }

    public final String getFlightNumber() {
        return this.flightNumber;
    }

    public final String getFromAirport() {
        return this.fromAirport;
    }

    public final String getOperatingCarrierCode() {
        return this.operatingCarrierCode;
    }

    @Override
    public int hashCode() {
        // Uses the same eleven fields as equals, in the same order, adding the two ints directly.
        return (((((((((((((((((((this.operatingCarrierPNRcode.hashCode() * 31) + this.fromAirport.hashCode()) * 31) + this.toAirport.hashCode()) * 31) + this.operatingCarrierCode.hashCode()) * 31) + this.flightNumber.hashCode()) * 31) + this.dateOfFlight) * 31) + this.compartmentcode.hashCode()) * 31) + this.seatNumber.hashCode()) * 31) + this.checkInSequenceNumber.hashCode()) * 31) + this.passengerStatus.hashCode()) * 31) + this.fieldSizeOfVariableSize;
    }

    public final String getOperatingCarrierPNRcode() {
        return this.operatingCarrierPNRcode;
    }

    public final String getPassengerStatus() {
        return this.passengerStatus;
    }

    public final String getSeatNumber() {
        return this.seatNumber;
    }

    public final String getToAirport() {
        return this.toAirport;
    }

    @Override
    public String toString() {
        // Prints the field named compartmentcode in lower case, as declared, while its getter is
        // getCompartmentCode.
        return "BCBPMandatoryRepeatingItems(operatingCarrierPNRcode=" + this.operatingCarrierPNRcode + ", fromAirport=" + this.fromAirport + ", toAirport=" + this.toAirport + ", operatingCarrierCode=" + this.operatingCarrierCode + ", flightNumber=" + this.flightNumber + ", dateOfFlight=" + this.dateOfFlight + ", compartmentcode=" + this.compartmentcode + ", seatNumber=" + this.seatNumber + ", checkInSequenceNumber=" + this.checkInSequenceNumber + ", passengerStatus=" + this.passengerStatus + ", fieldSizeOfVariableSize=" + this.fieldSizeOfVariableSize + ")";
    }
}
