package app.jalvovio;

import T7.m_2;

/**
 * The conditional unique items of a BCBP boarding pass.
 */
public final class BcbpConditionalUniqueItems {
    public static final Companion companion = new Companion(null);

    /**
     * The first three fields come from the four-character header of the text: character 0,
     * character 1, and the size in characters 2 and 3. hashCode dereferences every String field,
     * so none of them may be null. Fields that the declared size does not cover hold the empty
     * string instead.
     */
    private final String beginningOfVersionNumber;
    private final int versionNumber;
    /**
     * This counts only the characters after the four-character header. parse adds 4 to it to get
     * the section's end offset within the text.
     */
    private final int fieldSizeOfStructuredMsg;
    private final String passengerDescription;
    private final String sourceCheckIn;
    private final String sourceBoardingPassIssuance;
    private final String dateOfBoardingPassIssuance;
    private final String documentType;
    private final String airlineDesignatorBoardingPassIssuer;
    private final String baggageTagLicensePlateNb;
    private final String firstBaggageTagPlateNb;
    private final String secondBaggageTagPlateNb;

    public BcbpConditionalUniqueItems(String beginningOfVersionNumber, int versionNumber, int fieldSizeOfStructuredMsg, String passengerDescription, String sourceCheckIn, String sourceBoardingPassIssuance, String dateOfBoardingPassIssuance, String documentType, String airlineDesignatorBoardingPassIssuer, String baggageTagLicensePlateNb, String firstBaggageTagPlateNb, String secondBaggageTagPlateNb) {
        m_2.f(beginningOfVersionNumber, "beginningOfVersionNumber");
        m_2.f(passengerDescription, "passengerDescription");
        m_2.f(sourceCheckIn, "sourceCheckIn");
        m_2.f(sourceBoardingPassIssuance, "sourceBoardingPassIssuance");
        m_2.f(dateOfBoardingPassIssuance, "dateOfBoardingPassIssuance");
        m_2.f(documentType, "documentType");
        m_2.f(airlineDesignatorBoardingPassIssuer, "airlineDesignatorBoardingPassIssuer");
        m_2.f(baggageTagLicensePlateNb, "baggageTagLicensePlateNb");
        m_2.f(firstBaggageTagPlateNb, "firstBaggageTagPlateNb");
        m_2.f(secondBaggageTagPlateNb, "secondBaggageTagPlateNb");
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BcbpConditionalUniqueItems)) {
            return false;
        }
        BcbpConditionalUniqueItems other = (BcbpConditionalUniqueItems) o;
        if (!m_2.a(this.beginningOfVersionNumber, other.beginningOfVersionNumber)) {
            return false;
        }
        if (this.versionNumber != other.versionNumber) {
            return false;
        }
        if (this.fieldSizeOfStructuredMsg != other.fieldSizeOfStructuredMsg) {
            return false;
        }
        if (!m_2.a(this.passengerDescription, other.passengerDescription)) {
            return false;
        }
        if (!m_2.a(this.sourceCheckIn, other.sourceCheckIn)) {
            return false;
        }
        if (!m_2.a(this.sourceBoardingPassIssuance, other.sourceBoardingPassIssuance)) {
            return false;
        }
        if (!m_2.a(this.dateOfBoardingPassIssuance, other.dateOfBoardingPassIssuance)) {
            return false;
        }
        if (!m_2.a(this.documentType, other.documentType)) {
            return false;
        }
        if (!m_2.a(this.airlineDesignatorBoardingPassIssuer, other.airlineDesignatorBoardingPassIssuer)) {
            return false;
        }
        if (!m_2.a(this.baggageTagLicensePlateNb, other.baggageTagLicensePlateNb)) {
            return false;
        }
        if (!m_2.a(this.firstBaggageTagPlateNb, other.firstBaggageTagPlateNb)) {
            return false;
        }
        if (m_2.a(this.secondBaggageTagPlateNb, other.secondBaggageTagPlateNb)) {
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
        // This combines the same fields that equals compares, in declaration order, with
        // multiplier 31, so equal instances hash alike.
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
        return "BCBPConditionalUniqueItems(beginningOfVersionNumber=" + this.beginningOfVersionNumber + ", versionNumber=" + this.versionNumber + ", fieldSizeOfStructuredMsg=" + this.fieldSizeOfStructuredMsg + ", passengerDescription=" + this.passengerDescription + ", sourceCheckIn=" + this.sourceCheckIn + ", sourceBoardingPassIssuance=" + this.sourceBoardingPassIssuance + ", dateOfBoardingPassIssuance=" + this.dateOfBoardingPassIssuance + ", documentType=" + this.documentType + ", airlineDesignatorBoardingPassIssuer=" + this.airlineDesignatorBoardingPassIssuer + ", baggageTagLicensePlateNb=" + this.baggageTagLicensePlateNb + ", firstBaggageTagPlateNb=" + this.firstBaggageTagPlateNb + ", secondBaggageTagPlateNb=" + this.secondBaggageTagPlateNb + ")";
    }

    public static final class Companion {
        public Companion(T7.g_2 marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Parses the conditional unique items; fields beyond the declared size stay empty.
         */
        public final BcbpConditionalUniqueItems parse(String text) {
            // Any failure returns null rather than a partial result. That happens when text is
            // shorter than 4 characters, when the size or version cannot be read, or when the
            // declared size reaches past the end of text. A short section is accepted as long as
            // its declared size says so.
            m_2.f(text, "text");
            try {
                // The size is read before the version character. A null from the conversion below
                // ends the parse with null before the version is looked at.
                String fieldSizeText = text.substring(2, 4);
                m_2.e(fieldSizeText, "substring(...)");
                Integer parsedFieldSize = c8.h_2.r(fieldSizeText, 16);
                if (parsedFieldSize == null) {
                    return null;
                }
                int fieldSizeOfStructuredMsg = parsedFieldSize.intValue();
                // This is the end offset of the section within text. For example, a declared size
                // of 7 gives 11, so the fields up to dateOfBoardingPassIssuance (offsets 7 to 11)
                // are read, and documentType onward stay empty.
                int fieldSizeOfMsgAndOffset = fieldSizeOfStructuredMsg + 4;
                V8.a_2.a.a("text: " + text + " - fieldSizeOfStructuredMsg: " + fieldSizeOfStructuredMsg + " - fieldSizeOfMsgAndOffset: " + fieldSizeOfMsgAndOffset);
                String beginningOfVersionNumber = text.substring(0, 1);
                m_2.e(beginningOfVersionNumber, "substring(...)");
                String versionText = text.substring(1, 2);
                m_2.e(versionText, "substring(...)");
                Integer parsedVersionNumber = c8.h_2.q(versionText);
                if (parsedVersionNumber == null) {
                    return null;
                }
                int versionNumber = parsedVersionNumber.intValue();
                String passengerDescription = "";
                // Each field is read only when its whole slice ends within
                // fieldSizeOfMsgAndOffset. A size that ends inside a field leaves that field
                // empty. For example, an end offset of 14 reads documentType (11 to 12) but not
                // the issuer designator (12 to 15).
                if (fieldSizeOfMsgAndOffset >= 5) {
                    passengerDescription = text.substring(4, 5);
                    m_2.e(passengerDescription, "substring(...)");
                }
                String sourceCheckIn = "";
                if (fieldSizeOfMsgAndOffset >= 6) {
                    sourceCheckIn = text.substring(5, 6);
                    m_2.e(sourceCheckIn, "substring(...)");
                }
                String sourceBoardingPassIssuance = "";
                if (fieldSizeOfMsgAndOffset >= 7) {
                    sourceBoardingPassIssuance = text.substring(6, 7);
                    m_2.e(sourceBoardingPassIssuance, "substring(...)");
                }
                String dateOfBoardingPassIssuance = "";
                if (fieldSizeOfMsgAndOffset >= 11) {
                    dateOfBoardingPassIssuance = text.substring(7, 11);
                    m_2.e(dateOfBoardingPassIssuance, "substring(...)");
                    dateOfBoardingPassIssuance = c8.h_2.M0(dateOfBoardingPassIssuance).toString();
                }
                String documentType = "";
                if (fieldSizeOfMsgAndOffset >= 12) {
                    documentType = text.substring(11, 12);
                    m_2.e(documentType, "substring(...)");
                }
                String airlineDesignatorBoardingPassIssuer = "";
                if (fieldSizeOfMsgAndOffset >= 15) {
                    airlineDesignatorBoardingPassIssuer = text.substring(12, 15);
                    m_2.e(airlineDesignatorBoardingPassIssuer, "substring(...)");
                }
                String baggageTagLicensePlateNb = "";
                // The three 13-character baggage fields end at 28, 41 and 54. A declared size
                // above 50 therefore reads nothing past offset 54.
                if (fieldSizeOfMsgAndOffset >= 28) {
                    baggageTagLicensePlateNb = text.substring(15, 28);
                    m_2.e(baggageTagLicensePlateNb, "substring(...)");
                    baggageTagLicensePlateNb = c8.h_2.M0(baggageTagLicensePlateNb).toString();
                }
                String firstBaggageTagPlateNb = "";
                if (fieldSizeOfMsgAndOffset >= 41) {
                    firstBaggageTagPlateNb = text.substring(28, 41);
                    m_2.e(firstBaggageTagPlateNb, "substring(...)");
                    firstBaggageTagPlateNb = c8.h_2.M0(firstBaggageTagPlateNb).toString();
                }
                String secondBaggageTagPlateNb = "";
                if (fieldSizeOfMsgAndOffset >= 54) {
                    secondBaggageTagPlateNb = text.substring(41, 54);
                    m_2.e(secondBaggageTagPlateNb, "substring(...)");
                    secondBaggageTagPlateNb = c8.h_2.M0(secondBaggageTagPlateNb).toString();
                }
                return new BcbpConditionalUniqueItems(beginningOfVersionNumber, versionNumber, fieldSizeOfStructuredMsg, passengerDescription, sourceCheckIn, sourceBoardingPassIssuance, dateOfBoardingPassIssuance, documentType, airlineDesignatorBoardingPassIssuer, baggageTagLicensePlateNb, firstBaggageTagPlateNb, secondBaggageTagPlateNb);
            } catch (IndexOutOfBoundsException exception) {
                // This is reached when a substring goes past the end of text, including when the
                // declared size is longer than the text actually is.
                // StringIndexOutOfBoundsException from substring is caught here.
                V8.a_2.a.d(exception, "Could not parse BCBPConditionalUniqueItems due to OOB exception text -> [" + text + "]");
                return null;
            }
        }
    }
}
