/*
 * Splits the conditional unique section of a boarding-pass string into fixed-width fields and
 * holds them as an immutable value. Companion.parse first reads a four-character header: one raw
 * character, a one-digit version, and a two-character size in base 16. It then reads each later
 * field only when the declared size plus the header reaches that field's end, and leaves the rest
 * as empty strings. Parsing returns null when the version or size is not a number, or when the
 * text ends before a field it must read. equals, hashCode and toString cover all twelve fields in
 * the same order.
 */
package app.jalvovio;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

/**
 * The conditional unique items of a BCBP boarding pass.
 */
public final class BcbpConditionalUniqueItems {
    /**
     * Single shared instance through which callers reach parse, as
     * BcbpConditionalUniqueItems.Companion.parse(text).
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Raw first character of the section, stored as sliced with no check on its value.
     */
    private final String beginningOfVersionNumber;
    /**
     * One decimal digit read from the second character, so it ranges from 0 to 9.
     */
    private final int versionNumber;
    /**
     * Section length declared by characters 2 and 3 in base 16, not counting the four header
     * characters; for example "18" gives 24.
     */
    private final int fieldSizeOfStructuredMsg;
    /**
     * This field and the ones below it hold empty strings when the declared size stops before
     * their end, never null.
     */
    private final String passengerDescription;
    private final String sourceCheckIn;
    private final String sourceBoardingPassIssuance;
    /**
     * Four characters at offsets 7 to 10, trimmed, so it may hold fewer than four characters.
     */
    private final String dateOfBoardingPassIssuance;
    private final String documentType;
    private final String airlineDesignatorBoardingPassIssuer;
    /**
     * Thirteen characters at offsets 15 to 27, trimmed; the two plate fields after it use the same
     * width and trimming.
     */
    private final String baggageTagLicensePlateNb;
    private final String firstBaggageTagPlateNb;
    private final String secondBaggageTagPlateNb;

    /**
     * A null string argument makes Intrinsics throw, but empty strings are accepted, and parse
     * relies on that for fields past the declared size.
     */
    public BcbpConditionalUniqueItems(String beginningOfVersionNumber, int versionNumber, int fieldSizeOfStructuredMsg, String passengerDescription, String sourceCheckIn, String sourceBoardingPassIssuance, String dateOfBoardingPassIssuance, String documentType, String airlineDesignatorBoardingPassIssuer, String baggageTagLicensePlateNb, String firstBaggageTagPlateNb, String secondBaggageTagPlateNb) {
        Intrinsics.checkNotNullParameter(beginningOfVersionNumber, "beginningOfVersionNumber");
        Intrinsics.checkNotNullParameter(passengerDescription, "passengerDescription");
        Intrinsics.checkNotNullParameter(sourceCheckIn, "sourceCheckIn");
        Intrinsics.checkNotNullParameter(sourceBoardingPassIssuance, "sourceBoardingPassIssuance");
        Intrinsics.checkNotNullParameter(dateOfBoardingPassIssuance, "dateOfBoardingPassIssuance");
        Intrinsics.checkNotNullParameter(documentType, "documentType");
        Intrinsics.checkNotNullParameter(airlineDesignatorBoardingPassIssuer, "airlineDesignatorBoardingPassIssuer");
        Intrinsics.checkNotNullParameter(baggageTagLicensePlateNb, "baggageTagLicensePlateNb");
        Intrinsics.checkNotNullParameter(firstBaggageTagPlateNb, "firstBaggageTagPlateNb");
        Intrinsics.checkNotNullParameter(secondBaggageTagPlateNb, "secondBaggageTagPlateNb");
        this.beginningOfVersionNumber = beginningOfVersionNumber;
        this.versionNumber = versionNumber;
        this.fieldSizeOfStructuredMsg = fieldSizeOfStructuredMsg;
        this.passengerDescription = passengerDescription;
        this.sourceCheckIn = sourceCheckIn;
        this.sourceBoardingPassIssuance = sourceBoardingPassIssuance;
        this.dateOfBoardingPassIssuance = dateOfBoardingPassIssuance;
        this.documentType = documentType;
        this.airlineDesignatorBoardingPassIssuer = airlineDesignatorBoardingPassIssuer;
        this.baggageTagLicensePlateNb = baggageTagLicensePlateNb;
        this.firstBaggageTagPlateNb = firstBaggageTagPlateNb;
        this.secondBaggageTagPlateNb = secondBaggageTagPlateNb;
    }

    public final String getAirlineDesignatorBoardingPassIssuer() {
        return this.airlineDesignatorBoardingPassIssuer;
    }

    public final String getBaggageTagLicensePlateNb() {
        return this.baggageTagLicensePlateNb;
    }

    // The structured message size plus the four header characters before it
    public final int getFieldSizeOfMsgAndOffset() {
        return this.fieldSizeOfStructuredMsg + 4;
    }

    public final String getDateOfBoardingPassIssuance() {
        return this.dateOfBoardingPassIssuance;
    }

    public final String getDocumentType() {
        return this.documentType;
    }

    /**
     * Compares strings by value and the two ints directly, so two parses of the same text are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BcbpConditionalUniqueItems)) {
            return false;
        }
        BcbpConditionalUniqueItems other = (BcbpConditionalUniqueItems) o;
        if (!Intrinsics.areEqual(this.beginningOfVersionNumber, other.beginningOfVersionNumber)) {
            return false;
        }
        if (this.versionNumber != other.versionNumber) {
            return false;
        }
        if (this.fieldSizeOfStructuredMsg != other.fieldSizeOfStructuredMsg) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passengerDescription, other.passengerDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceCheckIn, other.sourceCheckIn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceBoardingPassIssuance, other.sourceBoardingPassIssuance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateOfBoardingPassIssuance, other.dateOfBoardingPassIssuance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documentType, other.documentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.airlineDesignatorBoardingPassIssuer, other.airlineDesignatorBoardingPassIssuer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.baggageTagLicensePlateNb, other.baggageTagLicensePlateNb)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstBaggageTagPlateNb, other.firstBaggageTagPlateNb)) {
            return false;
        }
        if (Intrinsics.areEqual(this.secondBaggageTagPlateNb, other.secondBaggageTagPlateNb)) {
            return true;
        }
        return false;
    }

    public final String getFirstBaggageTagPlateNb() {
        return this.firstBaggageTagPlateNb;
    }

    public final String getPassengerDescription() {
        return this.passengerDescription;
    }

    public final String getSecondBaggageTagPlateNb() {
        return this.secondBaggageTagPlateNb;
    }

    @Override
    public int hashCode() {
        // Folds the twelve fields in the same order as equals, using the factor 31. No null branch
        // appears because the constructor rejects null strings.
        return (((((((((((((((((((((this.beginningOfVersionNumber.hashCode() * 31) + this.versionNumber) * 31) + this.fieldSizeOfStructuredMsg) * 31) + this.passengerDescription.hashCode()) * 31) + this.sourceCheckIn.hashCode()) * 31) + this.sourceBoardingPassIssuance.hashCode()) * 31) + this.dateOfBoardingPassIssuance.hashCode()) * 31) + this.documentType.hashCode()) * 31) + this.airlineDesignatorBoardingPassIssuer.hashCode()) * 31) + this.baggageTagLicensePlateNb.hashCode()) * 31) + this.firstBaggageTagPlateNb.hashCode()) * 31) + this.secondBaggageTagPlateNb.hashCode();
    }

    public final String getSourceBoardingPassIssuance() {
        return this.sourceBoardingPassIssuance;
    }

    public final String getSourceCheckIn() {
        return this.sourceCheckIn;
    }

    @Override
    public String toString() {
        // Prints every field, including the three header values that have no getter. The label
        // spells the class name with BCBP in capitals, so log searches need that spelling.
        return "BCBPConditionalUniqueItems(beginningOfVersionNumber=" + this.beginningOfVersionNumber + ", versionNumber=" + this.versionNumber + ", fieldSizeOfStructuredMsg=" + this.fieldSizeOfStructuredMsg + ", passengerDescription=" + this.passengerDescription + ", sourceCheckIn=" + this.sourceCheckIn + ", sourceBoardingPassIssuance=" + this.sourceBoardingPassIssuance + ", dateOfBoardingPassIssuance=" + this.dateOfBoardingPassIssuance + ", documentType=" + this.documentType + ", airlineDesignatorBoardingPassIssuer=" + this.airlineDesignatorBoardingPassIssuer + ", baggageTagLicensePlateNb=" + this.baggageTagLicensePlateNb + ", firstBaggageTagPlateNb=" + this.firstBaggageTagPlateNb + ", secondBaggageTagPlateNb=" + this.secondBaggageTagPlateNb + ")";
    }

    public static final class Companion {
        /**
         * Used by the static field initializer; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Parses the conditional unique items; fields beyond the declared size stay empty.
         */
        public final BcbpConditionalUniqueItems parse(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            try {
                // The size is read first, so text shorter than four characters throws here and the
                // catch below returns null before any field is read.
                String fieldSizeText = text.substring(2, 4);
                Intrinsics.checkNotNullExpressionValue(fieldSizeText, "substring(...)");
                // Read in base 16, so two characters allow at most 255; a pair with a space or a
                // non-hex letter yields null.
                Integer parsedFieldSize = StringsKt.toIntOrNull(fieldSizeText, 16);
                if (parsedFieldSize == null) {
                    return null;
                }
                int fieldSizeOfStructuredMsg = parsedFieldSize.intValue();
                // End offset of the section within text, header included. For example, size 24
                // gives 28, so fields ending at index 28 or earlier are read.
                int fieldSizeOfMsgAndOffset = fieldSizeOfStructuredMsg + 4;
                // Logs the whole input at debug level on every call.
                Timber.d("text: " + text + " - fieldSizeOfStructuredMsg: " + fieldSizeOfStructuredMsg + " - fieldSizeOfMsgAndOffset: " + fieldSizeOfMsgAndOffset);
                String beginningOfVersionNumber = text.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(beginningOfVersionNumber, "substring(...)");
                String versionText = text.substring(1, 2);
                Intrinsics.checkNotNullExpressionValue(versionText, "substring(...)");
                // Read in decimal, unlike the size, so a non-digit here returns null even when the
                // size was valid.
                Integer parsedVersionNumber = StringsKt.toIntOrNull(versionText);
                if (parsedVersionNumber == null) {
                    return null;
                }
                int versionNumber = parsedVersionNumber.intValue();
                String passengerDescription = "";
                // Each threshold equals the end index of its slice, so a field is read only when
                // it fits wholly inside the declared section. A section ending at 9, for example,
                // yields the three one-character fields but leaves the date and everything after
                // it empty.
                if (fieldSizeOfMsgAndOffset >= 5) {
                    passengerDescription = text.substring(4, 5);
                    Intrinsics.checkNotNullExpressionValue(passengerDescription, "substring(...)");
                }
                String sourceCheckIn = "";
                if (fieldSizeOfMsgAndOffset >= 6) {
                    sourceCheckIn = text.substring(5, 6);
                    Intrinsics.checkNotNullExpressionValue(sourceCheckIn, "substring(...)");
                }
                String sourceBoardingPassIssuance = "";
                if (fieldSizeOfMsgAndOffset >= 7) {
                    sourceBoardingPassIssuance = text.substring(6, 7);
                    Intrinsics.checkNotNullExpressionValue(sourceBoardingPassIssuance, "substring(...)");
                }
                String dateOfBoardingPassIssuance = "";
                if (fieldSizeOfMsgAndOffset >= 11) {
                    // Trimming drops padding spaces, so a short or blank date comes out shorter or
                    // empty.
                    dateOfBoardingPassIssuance = text.substring(7, 11);
                    Intrinsics.checkNotNullExpressionValue(dateOfBoardingPassIssuance, "substring(...)");
                    dateOfBoardingPassIssuance = StringsKt.trim(dateOfBoardingPassIssuance).toString();
                }
                String documentType = "";
                if (fieldSizeOfMsgAndOffset >= 12) {
                    documentType = text.substring(11, 12);
                    Intrinsics.checkNotNullExpressionValue(documentType, "substring(...)");
                }
                String airlineDesignatorBoardingPassIssuer = "";
                if (fieldSizeOfMsgAndOffset >= 15) {
                    // Not trimmed, so any padding inside the three characters stays in the value.
                    airlineDesignatorBoardingPassIssuer = text.substring(12, 15);
                    Intrinsics.checkNotNullExpressionValue(airlineDesignatorBoardingPassIssuer, "substring(...)");
                }
                String baggageTagLicensePlateNb = "";
                // With size 24 (end 28) this is the last field read, and both plate numbers after
                // it stay empty.
                if (fieldSizeOfMsgAndOffset >= 28) {
                    baggageTagLicensePlateNb = text.substring(15, 28);
                    Intrinsics.checkNotNullExpressionValue(baggageTagLicensePlateNb, "substring(...)");
                    baggageTagLicensePlateNb = StringsKt.trim(baggageTagLicensePlateNb).toString();
                }
                String firstBaggageTagPlateNb = "";
                if (fieldSizeOfMsgAndOffset >= 41) {
                    firstBaggageTagPlateNb = text.substring(28, 41);
                    Intrinsics.checkNotNullExpressionValue(firstBaggageTagPlateNb, "substring(...)");
                    firstBaggageTagPlateNb = StringsKt.trim(firstBaggageTagPlateNb).toString();
                }
                String secondBaggageTagPlateNb = "";
                // This is the last field parsed, so characters from index 54 on are ignored even
                // when the declared size is larger.
                if (fieldSizeOfMsgAndOffset >= 54) {
                    secondBaggageTagPlateNb = text.substring(41, 54);
                    Intrinsics.checkNotNullExpressionValue(secondBaggageTagPlateNb, "substring(...)");
                    secondBaggageTagPlateNb = StringsKt.trim(secondBaggageTagPlateNb).toString();
                }
                // Every string here is either a slice or the empty default, so the constructor's
                // null checks pass.
                return new BcbpConditionalUniqueItems(beginningOfVersionNumber, versionNumber, fieldSizeOfStructuredMsg, passengerDescription, sourceCheckIn, sourceBoardingPassIssuance, dateOfBoardingPassIssuance, documentType, airlineDesignatorBoardingPassIssuer, baggageTagLicensePlateNb, firstBaggageTagPlateNb, secondBaggageTagPlateNb);
            } catch (IndexOutOfBoundsException exception) {
                // Only out-of-range slicing is caught. Text shorter than its declared size returns
                // null instead of partial fields: for example, size 24 with only 20 characters
                // fails at the baggage tag slice. The error log includes the full text.
                Timber.e(exception, "Could not parse BCBPConditionalUniqueItems due to OOB exception text -> [" + text + "]");
                return null;
            }
        }
    }
}
