package app.jalvovio;

import T7.m_2;
import app.flight2.Flight;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * One leg of a BCBP boarding pass.
 */
public final class BcbpLeg {
    public static final Companion companion = new Companion(null);

    /**
     * conditionalItems may be null, and equals, hashCode and toTicket all allow for that. hashCode
     * dereferences mandatoryRepeatingItems and airlineUse, so those two must not be null.
     */
    private final BcbpMandatoryRepeatingItems mandatoryRepeatingItems;
    private final BCBPConditionalItems conditionalItems;
    private final String airlineUse;

    public BcbpLeg(BcbpMandatoryRepeatingItems mandatoryRepeatingItems, BCBPConditionalItems conditionalItems, String airlineUse) {
        m_2.f(mandatoryRepeatingItems, "mandatoryRepeatingItems");
        m_2.f(airlineUse, "airlineUse");
        this.mandatoryRepeatingItems = mandatoryRepeatingItems;
        this.conditionalItems = conditionalItems;
        this.airlineUse = airlineUse;
    }

    /**
     * Bit 1 keeps bcbpLeg's mandatoryRepeatingItems, bit 2 its conditionalItems and bit 4 its
     * airlineUse, replacing whatever was passed for that slot. For example, mask 5 uses only the
     * passed conditionalItems.
     */
    public static BcbpLeg copy$default(BcbpLeg bcbpLeg, BcbpMandatoryRepeatingItems mandatoryRepeatingItems, BCBPConditionalItems conditionalItems, String airlineUse, int mask, Object marker) {
        if ((mask & 1) != 0) {
            mandatoryRepeatingItems = bcbpLeg.mandatoryRepeatingItems;
        }
        if ((mask & 2) != 0) {
            conditionalItems = bcbpLeg.conditionalItems;
        }
        if ((mask & 4) != 0) {
            airlineUse = bcbpLeg.airlineUse;
        }
        return bcbpLeg.copy(mandatoryRepeatingItems, conditionalItems, airlineUse);
    }

    public final BcbpLeg copy(BcbpMandatoryRepeatingItems mandatoryRepeatingItems, BCBPConditionalItems conditionalItems, String airlineUse) {
        m_2.f(mandatoryRepeatingItems, "mandatoryRepeatingItems");
        m_2.f(airlineUse, "airlineUse");
        return new BcbpLeg(mandatoryRepeatingItems, conditionalItems, airlineUse);
    }

    public final BCBPConditionalItems getConditionalItems() {
        return this.conditionalItems;
    }

    public final BcbpMandatoryRepeatingItems getMandatoryRepeatingItems() {
        return this.mandatoryRepeatingItems;
    }

    /**
     * Builds a flight from this leg; blank optional fields are passed on as null.
     */
    public final Flight toTicket(String bpText) {
        m_2.f(bpText, "bpText");
        String operatingCarrierPNRcode = this.mandatoryRepeatingItems.getOperatingCarrierPNRcode();
        String fromAirport = this.mandatoryRepeatingItems.getFromAirport();
        String toAirport = this.mandatoryRepeatingItems.getToAirport();
        String operatingCarrierCode = this.mandatoryRepeatingItems.getOperatingCarrierCode();
        String flightNumber = this.mandatoryRepeatingItems.getFlightNumber();
        // dateFromDayOfYear reads the current date, so the same leg can give a different
        // dateOfFlight when converted on different days.
        long dateOfFlight = companion.dateFromDayOfYear(this.mandatoryRepeatingItems.getDateOfFlight());
        String compartmentCode = this.mandatoryRepeatingItems.getCompartmentCode();
        String seatNumber = this.mandatoryRepeatingItems.getSeatNumber();
        String checkInSequenceNumber = this.mandatoryRepeatingItems.getCheckInSequenceNumber();
        String passengerStatus = this.mandatoryRepeatingItems.getPassengerStatus();
        BcbpConditionalUniqueItems uniqueItems;
        BcbpConditionalRepeatingItems repeatingItems;
        String passengerDescription;
        // Each optional value below becomes null in any of these cases: conditionalItems is null,
        // the part the value comes from is null, the value itself is null, or c8.h_2.e0 holds for
        // it. The unique and repeating parts are checked separately, so one can be missing while
        // the other still supplies values.
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getConditionalUniqueItems()) == null || (passengerDescription = uniqueItems.getPassengerDescription()) == null || c8.h_2.e0(passengerDescription)) {
            passengerDescription = null;
        }
        String sourceCheckIn;
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getConditionalUniqueItems()) == null || (sourceCheckIn = uniqueItems.getSourceCheckIn()) == null || c8.h_2.e0(sourceCheckIn)) {
            sourceCheckIn = null;
        }
        String sourceBoardingPassIssuance;
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getConditionalUniqueItems()) == null || (sourceBoardingPassIssuance = uniqueItems.getSourceBoardingPassIssuance()) == null || c8.h_2.e0(sourceBoardingPassIssuance)) {
            sourceBoardingPassIssuance = null;
        }
        String dateOfBoardingPassIssuance;
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getConditionalUniqueItems()) == null || (dateOfBoardingPassIssuance = uniqueItems.getDateOfBoardingPassIssuance()) == null || c8.h_2.e0(dateOfBoardingPassIssuance)) {
            dateOfBoardingPassIssuance = null;
        }
        String documentType;
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getConditionalUniqueItems()) == null || (documentType = uniqueItems.getDocumentType()) == null || c8.h_2.e0(documentType)) {
            documentType = null;
        }
        String airlineDesignatorBoardingPassIssuer;
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getConditionalUniqueItems()) == null || (airlineDesignatorBoardingPassIssuer = uniqueItems.getAirlineDesignatorBoardingPassIssuer()) == null || c8.h_2.e0(airlineDesignatorBoardingPassIssuer)) {
            airlineDesignatorBoardingPassIssuer = null;
        }
        String baggageTagLicensePlateNb;
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getConditionalUniqueItems()) == null || (baggageTagLicensePlateNb = uniqueItems.getBaggageTagLicensePlateNb()) == null || c8.h_2.e0(baggageTagLicensePlateNb)) {
            baggageTagLicensePlateNb = null;
        }
        String firstBaggageTagPlateNb;
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getConditionalUniqueItems()) == null || (firstBaggageTagPlateNb = uniqueItems.getFirstBaggageTagPlateNb()) == null || c8.h_2.e0(firstBaggageTagPlateNb)) {
            firstBaggageTagPlateNb = null;
        }
        String secondBaggageTagPlateNb;
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getConditionalUniqueItems()) == null || (secondBaggageTagPlateNb = uniqueItems.getSecondBaggageTagPlateNb()) == null || c8.h_2.e0(secondBaggageTagPlateNb)) {
            secondBaggageTagPlateNb = null;
        }
        String airlineNumericCode;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getConditionalRepeatingItems()) == null || (airlineNumericCode = repeatingItems.getAirlineNumericCode()) == null || c8.h_2.e0(airlineNumericCode)) {
            airlineNumericCode = null;
        }
        String documentSerialNumber;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getConditionalRepeatingItems()) == null || (documentSerialNumber = repeatingItems.getDocumentSerialNumber()) == null || c8.h_2.e0(documentSerialNumber)) {
            documentSerialNumber = null;
        }
        String selecteeIndicator;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getConditionalRepeatingItems()) == null || (selecteeIndicator = repeatingItems.getSelecteeIndicator()) == null || c8.h_2.e0(selecteeIndicator)) {
            selecteeIndicator = null;
        }
        String internationalDocumentationVerification;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getConditionalRepeatingItems()) == null || (internationalDocumentationVerification = repeatingItems.getInternationalDocumentationVerification()) == null || c8.h_2.e0(internationalDocumentationVerification)) {
            internationalDocumentationVerification = null;
        }
        String marketingCarrierDesignator;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getConditionalRepeatingItems()) == null || (marketingCarrierDesignator = repeatingItems.getMarketingCarrierDesignator()) == null || c8.h_2.e0(marketingCarrierDesignator)) {
            marketingCarrierDesignator = null;
        }
        String frequentFlyerAirlineDesignator;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getConditionalRepeatingItems()) == null || (frequentFlyerAirlineDesignator = repeatingItems.getFrequentFlyerAirlineDesignator()) == null || c8.h_2.e0(frequentFlyerAirlineDesignator)) {
            frequentFlyerAirlineDesignator = null;
        }
        String frequentFlyerNumber;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getConditionalRepeatingItems()) == null || (frequentFlyerNumber = repeatingItems.getFrequentFlyerNumber()) == null || c8.h_2.e0(frequentFlyerNumber)) {
            frequentFlyerNumber = null;
        }
        String idAdIndicator;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getConditionalRepeatingItems()) == null || (idAdIndicator = repeatingItems.getIdAdIndicator()) == null || c8.h_2.e0(idAdIndicator)) {
            idAdIndicator = null;
        }
        String freeBaggageAllowance;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getConditionalRepeatingItems()) == null || (freeBaggageAllowance = repeatingItems.getFreeBaggageAllowance()) == null || c8.h_2.e0(freeBaggageAllowance)) {
            freeBaggageAllowance = null;
        }
        String fastTrack;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getConditionalRepeatingItems()) == null || (fastTrack = repeatingItems.getFastTrack()) == null || c8.h_2.e0(fastTrack)) {
            fastTrack = null;
        }
        String airlineUse = this.airlineUse;
        // airlineUse gets no null check, since hashCode already relies on it being non-null. It
        // still goes through the same e0 test as the optional values.
        String airlineUseOrNull = !c8.h_2.e0(airlineUse) ? airlineUse : null;
        // The two masks and the trailing null select the constructor's default values for the omitted parameters
        return new Flight(0L, bpText, operatingCarrierPNRcode, fromAirport, null, null, toAirport, null, null, operatingCarrierCode, null, flightNumber, dateOfFlight, compartmentCode, seatNumber, checkInSequenceNumber, passengerStatus, passengerDescription, sourceCheckIn, sourceBoardingPassIssuance, dateOfBoardingPassIssuance, documentType, airlineDesignatorBoardingPassIssuer, baggageTagLicensePlateNb, firstBaggageTagPlateNb, secondBaggageTagPlateNb, airlineNumericCode, documentSerialNumber, selecteeIndicator, internationalDocumentationVerification, marketingCarrierDesignator, frequentFlyerAirlineDesignator, frequentFlyerNumber, idAdIndicator, freeBaggageAllowance, fastTrack, airlineUseOrNull, null, null, 1457, 96, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BcbpLeg)) {
            return false;
        }
        BcbpLeg other = (BcbpLeg) o;
        if (!m_2.a(this.mandatoryRepeatingItems, other.mandatoryRepeatingItems)) {
            return false;
        }
        if (!m_2.a(this.conditionalItems, other.conditionalItems)) {
            return false;
        }
        if (m_2.a(this.airlineUse, other.airlineUse)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null conditionalItems contributes 0.
        int result = this.mandatoryRepeatingItems.hashCode() * 31;
        BCBPConditionalItems conditionalItems = this.conditionalItems;
        return ((result + (conditionalItems == null ? 0 : conditionalItems.hashCode())) * 31) + this.airlineUse.hashCode();
    }

    @Override
    public String toString() {
        BcbpMandatoryRepeatingItems mandatoryRepeatingItems = this.mandatoryRepeatingItems;
        BCBPConditionalItems conditionalItems = this.conditionalItems;
        String airlineUse = this.airlineUse;
        return "BCBPLeg(mandatoryRepeatingItems=" + mandatoryRepeatingItems + ", conditionalItems=" + conditionalItems + ", airlineUse=" + airlineUse + ")";
    }

    public static final class Companion {
        public Companion(T7.g_2 marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the flight date as year * 1000 + day of year. The flight is taken to lie
         * less than 35 days ahead of today, or else in the past.
         */
        public final long dateFromDayOfYear(int dayOfYear) {
            // Worked case, writing Y for the current year: late in Y, dayOfYear 5 gives a negative
            // daysBetweenDateWithCurrentYear and a daysBetweenDateNextYear under 35. The result is
            // then (Y + 1) * 1000 + 5.
            DateTime now = new DateTime();
            DateTime dayOfYearFromNow = new DateTime().g0(now.G()).Z(dayOfYear).f0();
            DateTime dayOfYearFromNextYear = dayOfYearFromNow.W(1);
            int daysBetweenDateWithCurrentYear = Days.m(now, dayOfYearFromNow).p();
            int daysBetweenDateNextYear = Days.m(now, dayOfYearFromNextYear).p();
            V8.a_2.a.a("daysBetweenDateWithCurrentYear -> " + daysBetweenDateWithCurrentYear + " - daysBetweenDateNextYear -> " + daysBetweenDateNextYear);
            // With a negative current-year distance, the next year is chosen if that date is under
            // 35 days away, otherwise this year. With a non-negative distance, this year is chosen
            // if under 35, otherwise last year. So the result is ahead of today only when it is
            // within that 35-day window.
            int ticketYear = daysBetweenDateWithCurrentYear < 0 ? daysBetweenDateNextYear >= 35 ? now.G() : now.G() + 1 : daysBetweenDateWithCurrentYear >= 35 ? now.G() - 1 : now.G();
            return (ticketYear * 1000) + dayOfYear;
        }
    }
}
