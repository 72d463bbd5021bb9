/*
 * Decodes the repeating block of conditional items from a fixed-width string and holds the eleven
 * values as an immutable record. The block opens with a two-character hex length. Companion.parse
 * reads each following field only when that length covers the field's end position, so a short
 * block yields trailing empty strings rather than nulls. Some fields lose leading zeros, later
 * ones lose surrounding whitespace, and two are kept verbatim. Malformed input returns null: a
 * non-hex length does so quietly, while a text shorter than its declared length first logs the
 * index error.
 */
package app.jalvovio;

import logging.AppLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BCBPConditionalRepeatingItems {
    public static final Companion Companion = new Companion(null);

    /**
     * Decoded value of the leading hex pair; it counts the characters after those two, not the two
     * themselves.
     */
    private final int fieldSizeOfStructuredMessage;
    private final String airlineNumericCode;
    private final String serialNumber;
    private final String selecteeIndicator;
    private final String internationalDocumentVerification;
    private final String marketingCarrierDesignation;
    private final String frequentFlyerAirlineDesignator;
    private final String frequentFlyerNumber;
    private final String idAdIndicator;
    private final String freeBaggageAllowance;
    private final String fastTrack;

    public BCBPConditionalRepeatingItems(int fieldSizeOfStructuredMessage, String airlineNumericCode, String serialNumber,
            String selecteeIndicator, String internationalDocumentVerification, String marketingCarrierDesignation,
            String frequentFlyerAirlineDesignator, String frequentFlyerNumber, String idAdIndicator,
            String freeBaggageAllowance, String fastTrack) {
        // Every string must be non-null; parse supplies an empty string for each field the
        // declared length does not reach.
        Intrinsics.checkNotNullParameter(airlineNumericCode, "airlineNumericCode");
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        Intrinsics.checkNotNullParameter(selecteeIndicator, "selecteeIndicator");
        Intrinsics.checkNotNullParameter(internationalDocumentVerification, "internationalDocumentVerification");
        Intrinsics.checkNotNullParameter(marketingCarrierDesignation, "marketingCarrierDesignation");
        Intrinsics.checkNotNullParameter(frequentFlyerAirlineDesignator, "frequentFlyerAirlineDesignator");
        Intrinsics.checkNotNullParameter(frequentFlyerNumber, "frequentFlyerNumber");
        Intrinsics.checkNotNullParameter(idAdIndicator, "idAdIndicator");
        Intrinsics.checkNotNullParameter(freeBaggageAllowance, "freeBaggageAllowance");
        Intrinsics.checkNotNullParameter(fastTrack, "fastTrack");
        this.fieldSizeOfStructuredMessage = fieldSizeOfStructuredMessage;
        this.airlineNumericCode = airlineNumericCode;
        this.serialNumber = serialNumber;
        this.selecteeIndicator = selecteeIndicator;
        this.internationalDocumentVerification = internationalDocumentVerification;
        this.marketingCarrierDesignation = marketingCarrierDesignation;
        this.frequentFlyerAirlineDesignator = frequentFlyerAirlineDesignator;
        this.frequentFlyerNumber = frequentFlyerNumber;
        this.idAdIndicator = idAdIndicator;
        this.freeBaggageAllowance = freeBaggageAllowance;
        this.fastTrack = fastTrack;
    }

    public final String getAirlineNumericCode() {
        return airlineNumericCode;
    }

    // The size field itself takes the first two characters.
    public final int getFieldSizeOfMsgAndOffset() {
        // For a length prefix of "18" (hex 24) this gives 26, the index just past the block within
        // its text.
        return fieldSizeOfStructuredMessage + 2;
    }

    public final String getFastTrack() {
        return fastTrack;
    }

    public final String getFreeBaggageAllowance() {
        return freeBaggageAllowance;
    }

    public final String getFrequentFlyerAirlineDesignator() {
        return frequentFlyerAirlineDesignator;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BCBPConditionalRepeatingItems)) {
            return false;
        }
        BCBPConditionalRepeatingItems items = (BCBPConditionalRepeatingItems) other;
        // Equality also covers the declared length, so two blocks with identical fields but
        // different length prefixes are unequal.
        if (fieldSizeOfStructuredMessage != items.fieldSizeOfStructuredMessage) {
            return false;
        }
        if (!Intrinsics.areEqual(airlineNumericCode, items.airlineNumericCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(serialNumber, items.serialNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(selecteeIndicator, items.selecteeIndicator)) {
            return false;
        }
        if (!Intrinsics.areEqual(internationalDocumentVerification, items.internationalDocumentVerification)) {
            return false;
        }
        if (!Intrinsics.areEqual(marketingCarrierDesignation, items.marketingCarrierDesignation)) {
            return false;
        }
        if (!Intrinsics.areEqual(frequentFlyerAirlineDesignator, items.frequentFlyerAirlineDesignator)) {
            return false;
        }
        if (!Intrinsics.areEqual(frequentFlyerNumber, items.frequentFlyerNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(idAdIndicator, items.idAdIndicator)) {
            return false;
        }
        if (!Intrinsics.areEqual(freeBaggageAllowance, items.freeBaggageAllowance)) {
            return false;
        }
        if (!Intrinsics.areEqual(fastTrack, items.fastTrack)) {
            return false;
        }
        return true;
    }

    public final String getFrequentFlyerNumber() {
        return frequentFlyerNumber;
    }

    public final String getIdAdIndicator() {
        return idAdIndicator;
    }

    public final String getInternationalDocumentVerification() {
        return internationalDocumentVerification;
    }

    @Override
    public int hashCode() {
        // Folds the length and all ten strings with multiplier 31 in declaration order; no field
        // can be null, so no null guard is needed.
        return (((((((((fieldSizeOfStructuredMessage * 31 + airlineNumericCode.hashCode()) * 31 + serialNumber.hashCode()) * 31
                + selecteeIndicator.hashCode()) * 31 + internationalDocumentVerification.hashCode()) * 31
                + marketingCarrierDesignation.hashCode()) * 31 + frequentFlyerAirlineDesignator.hashCode()) * 31
                + frequentFlyerNumber.hashCode()) * 31 + idAdIndicator.hashCode()) * 31 + freeBaggageAllowance.hashCode()) * 31
                + fastTrack.hashCode();
    }

    public final String getMarketingCarrierDesignation() {
        return marketingCarrierDesignation;
    }

    public final String getSelecteeIndicator() {
        return selecteeIndicator;
    }

    public final String getSerialNumber() {
        return serialNumber;
    }

    @Override
    public String toString() {
        // Lists every field; an absent field shows as nothing after its equals sign, for example
        // airlineNumericCode=.
        return "BCBPConditionalRepeatingItems(fieldSizeOfStructuredMessage=" + fieldSizeOfStructuredMessage + ", airlineNumericCode="
                + airlineNumericCode + ", serialNumber=" + serialNumber + ", selecteeIndicator=" + selecteeIndicator
                + ", internationalDocumentVerification=" + internationalDocumentVerification + ", marketingCarrierDesignation="
                + marketingCarrierDesignation + ", frequentFlyerAirlineDesignator=" + frequentFlyerAirlineDesignator
                + ", frequentFlyerNumber=" + frequentFlyerNumber + ", idAdIndicator=" + idAdIndicator
                + ", freeBaggageAllowance=" + freeBaggageAllowance + ", fastTrack=" + fastTrack + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        // Fields are fixed-width; those past the declared size are left empty.
        public final BCBPConditionalRepeatingItems parse(String text) {
            // Each of these five locals is assigned in exactly one branch of the if that follows,
            // so all are definitely set before the constructor call.
            String airlineNumericCode;
            String serialNumber;
            String selecteeIndicator;
            String documentVerification;
            String marketingCarrier;
            Intrinsics.checkNotNullParameter(text, "text");
            // Declared before the try because only an offset of at least 44 (a length of 42)
            // assigns it; every other field gets its own else branch or conditional expression.
            String fastTrack = "";
            try {
                // Text shorter than two characters throws here and ends in the catch below, which
                // returns null.
                String sizeText = text.substring(0, 2);
                Intrinsics.checkNotNullExpressionValue(sizeText, "substring(...)");
                // Radix 16, so "1A" gives 26; a non-hex prefix such as "ZZ" returns null without
                // logging.
                Integer parsedSize = StringsKt.toIntOrNull(sizeText, 16);
                if (parsedSize == null) {
                    return null;
                }
                int fieldSize = parsedSize;
                // Adding the two prefix characters puts the length in the same coordinates as the
                // substring indices, so each threshold below equals the end index of its field.
                int fieldSizeWithOffset = fieldSize + 2;
                // Logs the full input text at debug level on every call.
                AppLogger.logger.debug("text: " + text + " - fieldSizeOfStructuredMsg: " + fieldSize + " - fieldSizeOfMsgAndOffset: " + fieldSizeWithOffset);
                // Fields are all-or-nothing: with offset 30, fields ending at or before index 23
                // are read, while the frequent flyer number (ending at 39) stays empty even though
                // seven of its characters are present.
                if (fieldSizeWithOffset >= 5) {
                    String part = text.substring(2, 5);
                    Intrinsics.checkNotNullExpressionValue(part, "substring(...)");
                    // Leading zeros are stripped, so "014" becomes "14" and "000" becomes an empty
                    // string.
                    airlineNumericCode = StringsKt.trimStart(part, '0');
                } else {
                    airlineNumericCode = "";
                }
                if (fieldSizeWithOffset >= 15) {
                    String part = text.substring(5, 15);
                    Intrinsics.checkNotNullExpressionValue(part, "substring(...)");
                    serialNumber = StringsKt.trimStart(part, '0');
                } else {
                    serialNumber = "";
                }
                if (fieldSizeWithOffset >= 16) {
                    String part = text.substring(15, 16);
                    Intrinsics.checkNotNullExpressionValue(part, "substring(...)");
                    // A single "0" becomes an empty string, so that value cannot be told apart
                    // from an absent field.
                    selecteeIndicator = StringsKt.trimStart(part, '0');
                } else {
                    selecteeIndicator = "";
                }
                if (fieldSizeWithOffset >= 17) {
                    String part = text.substring(16, 17);
                    Intrinsics.checkNotNullExpressionValue(part, "substring(...)");
                    // Unlike the fields around it, this one and the marketing carrier are kept
                    // verbatim, with no zero or whitespace trimming.
                    documentVerification = part;
                } else {
                    documentVerification = "";
                }
                if (fieldSizeWithOffset >= 20) {
                    String part = text.substring(17, 20);
                    Intrinsics.checkNotNullExpressionValue(part, "substring(...)");
                    marketingCarrier = part;
                } else {
                    marketingCarrier = "";
                }
                // From here on, Kotlin trim removes leading and trailing whitespace, so a
                // blank-padded field yields an empty string.
                String frequentFlyerAirline = fieldSizeWithOffset >= 23 ? StringsKt.trim(text.substring(20, 23)).toString() : "";
                // Positions 23 to 38 hold sixteen characters, the longest field in the block.
                String frequentFlyerNumber = fieldSizeWithOffset >= 39 ? StringsKt.trim(text.substring(23, 39)).toString() : "";
                String idAdIndicator = fieldSizeWithOffset >= 40 ? StringsKt.trim(text.substring(39, 40)).toString() : "";
                // Offset 43 needs a length of 41, hex "29".
                String freeBaggageAllowance = fieldSizeWithOffset >= 43 ? StringsKt.trim(text.substring(40, 43)).toString() : "";
                if (fieldSizeWithOffset >= 44) {
                    String part = text.substring(43, 44);
                    Intrinsics.checkNotNullExpressionValue(part, "substring(...)");
                    fastTrack = StringsKt.trim(part).toString();
                }
                return new BCBPConditionalRepeatingItems(fieldSize, airlineNumericCode, serialNumber, selecteeIndicator,
                        documentVerification, marketingCarrier, frequentFlyerAirline, frequentFlyerNumber, idAdIndicator,
                        freeBaggageAllowance, fastTrack);
            } catch (IndexOutOfBoundsException e) {
                AppLogger.logger.error(e, "Could not parse BCBPConditionalRepeatingItems due to OOB exception text -> [" + text + "]");
                return null;
            }
        }

        private Companion() {
        }
    }
}
