/*
 * Combines one leg's mandatory fields, its optional conditional section and a trailing airline-use
 * string, and turns them into a Flight. toTicket copies the mandatory values unchanged. It
 * resolves the day-of-year number into a year-qualified date through Companion.dateFromDayOfYear,
 * and replaces each missing or blank optional value with null. The conditional section and its
 * unique and repeating parts may each be null, while the mandatory items and airlineUse may not.
 * copy and copy$default build a new leg with chosen fields replaced, and equals and hashCode cover
 * all three fields.
 */
package app.jalvovio;

import app.flight2.Flight;

import org.joda.time.DateTime;
import org.joda.time.Days;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

/**
 * One leg of a BCBP boarding pass.
 */
public final class BcbpLeg {
    /**
     * Shared instance through which toTicket and other callers reach dateFromDayOfYear.
     */
    public static final Companion Companion = new Companion(null);

    private final BcbpMandatoryRepeatingItems mandatoryRepeatingItems;
    /**
     * Nullable: the constructor does not check it, and toTicket, equals and hashCode each handle
     * null.
     */
    private final BCBPConditionalItems conditionalItems;
    /**
     * Must not be null but may be empty, in which case toTicket passes null in its place.
     */
    private final String airlineUse;

    public BcbpLeg(BcbpMandatoryRepeatingItems mandatoryRepeatingItems, BCBPConditionalItems conditionalItems, String airlineUse) {
        Intrinsics.checkNotNullParameter(mandatoryRepeatingItems, "mandatoryRepeatingItems");
        Intrinsics.checkNotNullParameter(airlineUse, "airlineUse");
        this.mandatoryRepeatingItems = mandatoryRepeatingItems;
        this.conditionalItems = conditionalItems;
        this.airlineUse = airlineUse;
    }

    /**
     * Bits 1, 2 and 4 of mask mark which of the three arguments is replaced by this leg's current
     * value, and marker is not read. For example, mask 5 keeps this leg's mandatory items and
     * airlineUse and takes conditionalItems from the argument.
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

    /**
     * Runs the same null checks as the constructor, and the new leg refers to the same item
     * objects as the arguments.
     */
    public final BcbpLeg copy(BcbpMandatoryRepeatingItems mandatoryRepeatingItems, BCBPConditionalItems conditionalItems, String airlineUse) {
        Intrinsics.checkNotNullParameter(mandatoryRepeatingItems, "mandatoryRepeatingItems");
        Intrinsics.checkNotNullParameter(airlineUse, "airlineUse");
        return new BcbpLeg(mandatoryRepeatingItems, conditionalItems, airlineUse);
    }

    public final BCBPConditionalItems getConditionalItems() {
        return this.conditionalItems;
    }

    public final BcbpMandatoryRepeatingItems getMandatoryRepeatingItems() {
        return this.mandatoryRepeatingItems;
    }

    public final String getAirlineUse() {
        return this.airlineUse;
    }

    /**
     * Builds a flight from this leg; blank optional fields are passed on as null.
     */
    public final Flight toTicket(String bpText) {
        // bpText is not parsed here; it goes into the Flight unchanged as the second argument,
        // beside the parsed values.
        Intrinsics.checkNotNullParameter(bpText, "bpText");
        String operatingCarrierPNRcode = this.mandatoryRepeatingItems.getOperatingCarrierPNRcode();
        String fromAirport = this.mandatoryRepeatingItems.getFromAirport();
        String toAirport = this.mandatoryRepeatingItems.getToAirport();
        String operatingCarrierCode = this.mandatoryRepeatingItems.getOperatingCarrierCode();
        String flightNumber = this.mandatoryRepeatingItems.getFlightNumber();
        // The conversion reads the current date, so the same leg can yield a different value on a
        // different day.
        long dateOfFlight = Companion.dateFromDayOfYear(this.mandatoryRepeatingItems.getDateOfFlight());
        String compartmentCode = this.mandatoryRepeatingItems.getCompartmentCode();
        String seatNumber = this.mandatoryRepeatingItems.getSeatNumber();
        String checkInSequenceNumber = this.mandatoryRepeatingItems.getCheckInSequenceNumber();
        String passengerStatus = this.mandatoryRepeatingItems.getPassengerStatus();
        // Scratch variables reassigned inside every condition below; each holds whichever part the
        // latest check fetched.
        BcbpConditionalUniqueItems uniqueItems;
        BCBPConditionalRepeatingItems repeatingItems;
        String passengerDescription;
        // Each optional value below becomes null in any of these cases: conditionalItems is null,
        // the part the value comes from is null, the value itself is null, or StringsKt.isBlank holds for
        // it. The unique and repeating parts are checked separately, so one can be missing while
        // the other still supplies values.
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getUniqueItems()) == null || (passengerDescription = uniqueItems.getPassengerDescription()) == null || StringsKt.isBlank(passengerDescription)) {
            passengerDescription = null;
        }
        String sourceCheckIn;
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getUniqueItems()) == null || (sourceCheckIn = uniqueItems.getSourceCheckIn()) == null || StringsKt.isBlank(sourceCheckIn)) {
            sourceCheckIn = null;
        }
        String sourceBoardingPassIssuance;
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getUniqueItems()) == null || (sourceBoardingPassIssuance = uniqueItems.getSourceBoardingPassIssuance()) == null || StringsKt.isBlank(sourceBoardingPassIssuance)) {
            sourceBoardingPassIssuance = null;
        }
        String dateOfBoardingPassIssuance;
        // A date that the unique-items parser trimmed to empty reaches here as "" and becomes
        // null.
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getUniqueItems()) == null || (dateOfBoardingPassIssuance = uniqueItems.getDateOfBoardingPassIssuance()) == null || StringsKt.isBlank(dateOfBoardingPassIssuance)) {
            dateOfBoardingPassIssuance = null;
        }
        String documentType;
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getUniqueItems()) == null || (documentType = uniqueItems.getDocumentType()) == null || StringsKt.isBlank(documentType)) {
            documentType = null;
        }
        String airlineDesignatorBoardingPassIssuer;
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getUniqueItems()) == null || (airlineDesignatorBoardingPassIssuer = uniqueItems.getAirlineDesignatorBoardingPassIssuer()) == null || StringsKt.isBlank(airlineDesignatorBoardingPassIssuer)) {
            airlineDesignatorBoardingPassIssuer = null;
        }
        String baggageTagLicensePlateNb;
        // Plate numbers left empty because the declared section was too short also become null.
        // Flight therefore receives the same value as when the whole conditional section is
        // missing.
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getUniqueItems()) == null || (baggageTagLicensePlateNb = uniqueItems.getBaggageTagLicensePlateNb()) == null || StringsKt.isBlank(baggageTagLicensePlateNb)) {
            baggageTagLicensePlateNb = null;
        }
        String firstBaggageTagPlateNb;
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getUniqueItems()) == null || (firstBaggageTagPlateNb = uniqueItems.getFirstBaggageTagPlateNb()) == null || StringsKt.isBlank(firstBaggageTagPlateNb)) {
            firstBaggageTagPlateNb = null;
        }
        String secondBaggageTagPlateNb;
        if (this.conditionalItems == null || (uniqueItems = this.conditionalItems.getUniqueItems()) == null || (secondBaggageTagPlateNb = uniqueItems.getSecondBaggageTagPlateNb()) == null || StringsKt.isBlank(secondBaggageTagPlateNb)) {
            secondBaggageTagPlateNb = null;
        }
        String airlineNumericCode;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getRepeating()) == null || (airlineNumericCode = repeatingItems.getAirlineNumericCode()) == null || StringsKt.isBlank(airlineNumericCode)) {
            airlineNumericCode = null;
        }
        String documentSerialNumber;
        // The local names here differ from the getters they read: documentSerialNumber comes from
        // getSerialNumber, and marketingCarrierDesignator further down comes from
        // getMarketingCarrierDesignation.
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getRepeating()) == null || (documentSerialNumber = repeatingItems.getSerialNumber()) == null || StringsKt.isBlank(documentSerialNumber)) {
            documentSerialNumber = null;
        }
        String selecteeIndicator;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getRepeating()) == null || (selecteeIndicator = repeatingItems.getSelecteeIndicator()) == null || StringsKt.isBlank(selecteeIndicator)) {
            selecteeIndicator = null;
        }
        String internationalDocumentationVerification;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getRepeating()) == null || (internationalDocumentationVerification = repeatingItems.getInternationalDocumentVerification()) == null || StringsKt.isBlank(internationalDocumentationVerification)) {
            internationalDocumentationVerification = null;
        }
        String marketingCarrierDesignator;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getRepeating()) == null || (marketingCarrierDesignator = repeatingItems.getMarketingCarrierDesignation()) == null || StringsKt.isBlank(marketingCarrierDesignator)) {
            marketingCarrierDesignator = null;
        }
        String frequentFlyerAirlineDesignator;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getRepeating()) == null || (frequentFlyerAirlineDesignator = repeatingItems.getFrequentFlyerAirlineDesignator()) == null || StringsKt.isBlank(frequentFlyerAirlineDesignator)) {
            frequentFlyerAirlineDesignator = null;
        }
        String frequentFlyerNumber;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getRepeating()) == null || (frequentFlyerNumber = repeatingItems.getFrequentFlyerNumber()) == null || StringsKt.isBlank(frequentFlyerNumber)) {
            frequentFlyerNumber = null;
        }
        String idAdIndicator;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getRepeating()) == null || (idAdIndicator = repeatingItems.getIdAdIndicator()) == null || StringsKt.isBlank(idAdIndicator)) {
            idAdIndicator = null;
        }
        String freeBaggageAllowance;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getRepeating()) == null || (freeBaggageAllowance = repeatingItems.getFreeBaggageAllowance()) == null || StringsKt.isBlank(freeBaggageAllowance)) {
            freeBaggageAllowance = null;
        }
        String fastTrack;
        if (this.conditionalItems == null || (repeatingItems = this.conditionalItems.getRepeating()) == null || (fastTrack = repeatingItems.getFastTrack()) == null || StringsKt.isBlank(fastTrack)) {
            fastTrack = null;
        }
        String airlineUse = this.airlineUse;
        // airlineUse gets no null check, since hashCode already relies on it being non-null. It
        // still goes through the same isBlank test as the optional values.
        String airlineUseOrNull = !StringsKt.isBlank(airlineUse) ? airlineUse : null;
        // The two masks and the trailing null select the constructor's default values for the omitted parameters
        return new Flight(0L, bpText, operatingCarrierPNRcode, fromAirport, null, null, toAirport, null, null, operatingCarrierCode, null, flightNumber, dateOfFlight, compartmentCode, seatNumber, checkInSequenceNumber, passengerStatus, passengerDescription, sourceCheckIn, sourceBoardingPassIssuance, dateOfBoardingPassIssuance, documentType, airlineDesignatorBoardingPassIssuer, baggageTagLicensePlateNb, firstBaggageTagPlateNb, secondBaggageTagPlateNb, airlineNumericCode, documentSerialNumber, selecteeIndicator, internationalDocumentationVerification, marketingCarrierDesignator, frequentFlyerAirlineDesignator, frequentFlyerNumber, idAdIndicator, freeBaggageAllowance, fastTrack, airlineUseOrNull, null, null, 1457, 96, null);
    }

    @Override
    public boolean equals(Object o) {
        // Nested item objects are compared through their own equals, and two legs whose
        // conditionalItems are both null match on that field.
        if (this == o) {
            return true;
        }
        if (!(o instanceof BcbpLeg)) {
            return false;
        }
        BcbpLeg other = (BcbpLeg) o;
        if (!Intrinsics.areEqual(this.mandatoryRepeatingItems, other.mandatoryRepeatingItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conditionalItems, other.conditionalItems)) {
            return false;
        }
        if (Intrinsics.areEqual(this.airlineUse, other.airlineUse)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null conditional section contributes 0, which keeps hashCode consistent with equals
        // treating two nulls as equal.
        int result = this.mandatoryRepeatingItems.hashCode() * 31;
        BCBPConditionalItems conditionalItems = this.conditionalItems;
        return ((result + (conditionalItems == null ? 0 : conditionalItems.hashCode())) * 31) + this.airlineUse.hashCode();
    }

    @Override
    public String toString() {
        BcbpMandatoryRepeatingItems mandatoryRepeatingItems = this.mandatoryRepeatingItems;
        BCBPConditionalItems conditionalItems = this.conditionalItems;
        String airlineUse = this.airlineUse;
        // Nested parts print through their own toString, and a null conditional section appears as
        // the word null.
        return "BCBPLeg(mandatoryRepeatingItems=" + mandatoryRepeatingItems + ", conditionalItems=" + conditionalItems + ", airlineUse=" + airlineUse + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the flight date as year * 1000 + day of year. The flight is taken to lie
         * less than 35 days ahead of today, or else in the past.
         */
        public final long dateFromDayOfYear(int dayOfYear) {
            // Takes the current instant in the default time zone, so the result depends on when
            // and where it runs.
            DateTime now = new DateTime();
            // A day the current year lacks, such as 366 in a 365-day year Y, goes straight to (Y -
            // 1) * 1000 + 366. The check also keeps withDayOfYear below from receiving a day the
            // year does not have.
            if (dayOfYear > now.dayOfYear().getMaximumValue()) {
                return ((now.getYear() - 1) * 1000) + dayOfYear;
            }
            // Midnight starting that day in this year. Because Days counts whole days from now, a
            // flight dated today gives 0 and stays in this year.
            DateTime dayOfYearFromNow = new DateTime().withYear(now.getYear()).withDayOfYear(dayOfYear).withTimeAtStartOfDay();
            DateTime dayOfYearFromNextYear = dayOfYearFromNow.plusYears(1);
            // Negative when the date in this year has already passed; whole days only, with any
            // partial day dropped.
            int daysBetweenDateWithCurrentYear = Days.daysBetween(now, dayOfYearFromNow).getDays();
            int daysBetweenDateNextYear = Days.daysBetween(now, dayOfYearFromNextYear).getDays();
            Timber.d("daysBetweenDateWithCurrentYear -> " + daysBetweenDateWithCurrentYear + " - daysBetweenDateNextYear -> " + daysBetweenDateNextYear);
            // If the date this year has passed, next year is chosen only when that is under 35
            // days away; otherwise the flight counts as past in this year. If the date is today or
            // ahead, this year is kept when under 35 days away; otherwise the previous year is
            // used. For example, on day 360 of 365 a flight on day 5 is 355 days back but fewer
            // than 35 ahead, so next year wins. On day 10, a flight on day 100 is 35 or more days
            // ahead and goes to last year.
            int ticketYear = daysBetweenDateWithCurrentYear < 0 ? daysBetweenDateNextYear >= 35 ? now.getYear() : now.getYear() + 1 : daysBetweenDateWithCurrentYear >= 35 ? now.getYear() - 1 : now.getYear();
            // The day always fills the last three digits, because it never exceeds 366; for
            // example year Y and day 5 give Y * 1000 + 5.
            return (ticketYear * 1000) + dayOfYear;
        }
    }
}
