package app.flight2;

import app.ui.components.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import scan.FileType;

/**
 * One flight of a pass, a row of the table flights. It holds the BCBP leg fields, the airport and
 * airline names filled in later, the fetched flight infos (embedded, prefix flight_infos_) and the
 * type of file the pass came from. The date of flight is stored as year * 1000 + day of year.
 */
public final class Flight implements Parcelable {
    public static final Parcelable.Creator<Flight> CREATOR = new FlightCreator();
    private final long id;
    private final String bpText;
    private final String operatingCarrierPNRCode;
    private final String fromAirport;
    private final String fromAirportName;
    private final String fromAirportTzId;
    private final String toAirport;
    private final String toAirportName;
    private final String toAirportTzId;
    private final String operatingCarrierCode;
    private final String operatingCarrierName;
    private final String flightNumber;
    private final long dateOfFlight;
    private final String compartmentCode;
    private final String seatNumber;
    private final String checkInSequenceNumber;
    private final String passengerStatus;
    private final String passengerDescription;
    private final String sourceCheckIn;
    private final String sourceBoardingPassIssuance;
    private final String dateOfBoardingPassIssuance;
    private final String documentType;
    private final String airlineDesignatorBoardingPassIssuer;
    private final String baggageTagLicensePlateNb;
    private final String firstBaggageTagPlateNb;
    private final String secondBaggageTagPlateNb;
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
    private final String airlineUse;
    private final FlightInfo flightInfos;
    private final FileType origin;

    public Flight(final long id, final String bpText, final String operatingCarrierPNRCode, final String fromAirport, final String fromAirportName, final String fromAirportTzId, final String toAirport, final String toAirportName, final String toAirportTzId, final String operatingCarrierCode, final String operatingCarrierName, final String flightNumber, final long dateOfFlight, final String compartmentCode, final String seatNumber, final String checkInSequenceNumber, final String passengerStatus, final String passengerDescription, final String sourceCheckIn, final String sourceBoardingPassIssuance, final String dateOfBoardingPassIssuance, final String documentType, final String airlineDesignatorBoardingPassIssuer, final String baggageTagLicensePlateNb, final String firstBaggageTagPlateNb, final String secondBaggageTagPlateNb, final String airlineNumericCode, final String serialNumber, final String selecteeIndicator, final String internationalDocumentVerification, final String marketingCarrierDesignation, final String frequentFlyerAirlineDesignator, final String frequentFlyerNumber, final String idAdIndicator, final String freeBaggageAllowance, final String fastTrack, final String airlineUse, final FlightInfo flightInfos, final FileType origin) {
        Intrinsics.checkNotNullParameter(bpText, "bpText");
        Intrinsics.checkNotNullParameter(operatingCarrierPNRCode, "operatingCarrierPNRCode");
        Intrinsics.checkNotNullParameter(fromAirport, "fromAirport");
        Intrinsics.checkNotNullParameter(toAirport, "toAirport");
        Intrinsics.checkNotNullParameter(operatingCarrierCode, "operatingCarrierCode");
        Intrinsics.checkNotNullParameter(flightNumber, "flightNumber");
        Intrinsics.checkNotNullParameter(compartmentCode, "compartmentCode");
        Intrinsics.checkNotNullParameter(seatNumber, "seatNumber");
        Intrinsics.checkNotNullParameter(checkInSequenceNumber, "checkInSequenceNumber");
        Intrinsics.checkNotNullParameter(passengerStatus, "passengerStatus");
        Intrinsics.checkNotNullParameter(origin, "origin");
        this.id = id;
        this.bpText = bpText;
        this.operatingCarrierPNRCode = operatingCarrierPNRCode;
        this.fromAirport = fromAirport;
        this.fromAirportName = fromAirportName;
        this.fromAirportTzId = fromAirportTzId;
        this.toAirport = toAirport;
        this.toAirportName = toAirportName;
        this.toAirportTzId = toAirportTzId;
        this.operatingCarrierCode = operatingCarrierCode;
        this.operatingCarrierName = operatingCarrierName;
        this.flightNumber = flightNumber;
        this.dateOfFlight = dateOfFlight;
        this.compartmentCode = compartmentCode;
        this.seatNumber = seatNumber;
        this.checkInSequenceNumber = checkInSequenceNumber;
        this.passengerStatus = passengerStatus;
        this.passengerDescription = passengerDescription;
        this.sourceCheckIn = sourceCheckIn;
        this.sourceBoardingPassIssuance = sourceBoardingPassIssuance;
        this.dateOfBoardingPassIssuance = dateOfBoardingPassIssuance;
        this.documentType = documentType;
        this.airlineDesignatorBoardingPassIssuer = airlineDesignatorBoardingPassIssuer;
        this.baggageTagLicensePlateNb = baggageTagLicensePlateNb;
        this.firstBaggageTagPlateNb = firstBaggageTagPlateNb;
        this.secondBaggageTagPlateNb = secondBaggageTagPlateNb;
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
        this.airlineUse = airlineUse;
        this.flightInfos = flightInfos;
        this.origin = origin;
    }

    // Default-argument constructor: a set bit in mask (parameters 0 to 31) or mask2 (parameters 32 to
    // 38) selects the default value for that parameter. Only the id, the names and time zones filled
    // in after the scan, the flight infos and the origin have defaults.
    public Flight(final long id, final String bpText, final String operatingCarrierPNRCode, final String fromAirport, final String fromAirportName, final String fromAirportTzId, final String toAirport, final String toAirportName, final String toAirportTzId, final String operatingCarrierCode, final String operatingCarrierName, final String flightNumber, final long dateOfFlight, final String compartmentCode, final String seatNumber, final String checkInSequenceNumber, final String passengerStatus, final String passengerDescription, final String sourceCheckIn, final String sourceBoardingPassIssuance, final String dateOfBoardingPassIssuance, final String documentType, final String airlineDesignatorBoardingPassIssuer, final String baggageTagLicensePlateNb, final String firstBaggageTagPlateNb, final String secondBaggageTagPlateNb, final String airlineNumericCode, final String serialNumber, final String selecteeIndicator, final String internationalDocumentVerification, final String marketingCarrierDesignation, final String frequentFlyerAirlineDesignator, final String frequentFlyerNumber, final String idAdIndicator, final String freeBaggageAllowance, final String fastTrack, final String airlineUse, final FlightInfo flightInfos, final FileType origin, final int mask, final int mask2, final DefaultConstructorMarker marker) {
        this((mask & 0x1) != 0 ? 0L : id, bpText, operatingCarrierPNRCode, fromAirport, (mask & 0x10) != 0 ? null : fromAirportName, (mask & 0x20) != 0 ? null : fromAirportTzId, toAirport, (mask & 0x80) != 0 ? null : toAirportName, (mask & 0x100) != 0 ? null : toAirportTzId, operatingCarrierCode, (mask & 0x400) != 0 ? null : operatingCarrierName, flightNumber, dateOfFlight, compartmentCode, seatNumber, checkInSequenceNumber, passengerStatus, passengerDescription, sourceCheckIn, sourceBoardingPassIssuance, dateOfBoardingPassIssuance, documentType, airlineDesignatorBoardingPassIssuer, baggageTagLicensePlateNb, firstBaggageTagPlateNb, secondBaggageTagPlateNb, airlineNumericCode, serialNumber, selecteeIndicator, internationalDocumentVerification, marketingCarrierDesignation, frequentFlyerAirlineDesignator, frequentFlyerNumber, idAdIndicator, freeBaggageAllowance, fastTrack, airlineUse, (mask2 & 0x20) != 0 ? null : flightInfos, (mask2 & 0x40) != 0 ? FileType.UNKNOWN : origin);
    }

    public final Flight copy(final long id, final String bpText, final String operatingCarrierPNRCode, final String fromAirport, final String fromAirportName, final String fromAirportTzId, final String toAirport, final String toAirportName, final String toAirportTzId, final String operatingCarrierCode, final String operatingCarrierName, final String flightNumber, final long dateOfFlight, final String compartmentCode, final String seatNumber, final String checkInSequenceNumber, final String passengerStatus, final String passengerDescription, final String sourceCheckIn, final String sourceBoardingPassIssuance, final String dateOfBoardingPassIssuance, final String documentType, final String airlineDesignatorBoardingPassIssuer, final String baggageTagLicensePlateNb, final String firstBaggageTagPlateNb, final String secondBaggageTagPlateNb, final String airlineNumericCode, final String serialNumber, final String selecteeIndicator, final String internationalDocumentVerification, final String marketingCarrierDesignation, final String frequentFlyerAirlineDesignator, final String frequentFlyerNumber, final String idAdIndicator, final String freeBaggageAllowance, final String fastTrack, final String airlineUse, final FlightInfo flightInfos, final FileType origin) {
        return new Flight(id, bpText, operatingCarrierPNRCode, fromAirport, fromAirportName, fromAirportTzId, toAirport, toAirportName, toAirportTzId, operatingCarrierCode, operatingCarrierName, flightNumber, dateOfFlight, compartmentCode, seatNumber, checkInSequenceNumber, passengerStatus, passengerDescription, sourceCheckIn, sourceBoardingPassIssuance, dateOfBoardingPassIssuance, documentType, airlineDesignatorBoardingPassIssuer, baggageTagLicensePlateNb, firstBaggageTagPlateNb, secondBaggageTagPlateNb, airlineNumericCode, serialNumber, selecteeIndicator, internationalDocumentVerification, marketingCarrierDesignation, frequentFlyerAirlineDesignator, frequentFlyerNumber, idAdIndicator, freeBaggageAllowance, fastTrack, airlineUse, flightInfos, origin);
    }

    // Copies the flight, keeping this flight's value for every parameter whose bit is set in mask
    // (parameters 0 to 31) or mask2 (parameters 32 to 38)
    public static Flight copy$default(final Flight flight, long id, String bpText, String operatingCarrierPNRCode, String fromAirport, String fromAirportName, String fromAirportTzId, String toAirport, String toAirportName, String toAirportTzId, String operatingCarrierCode, String operatingCarrierName, String flightNumber, long dateOfFlight, String compartmentCode, String seatNumber, String checkInSequenceNumber, String passengerStatus, String passengerDescription, String sourceCheckIn, String sourceBoardingPassIssuance, String dateOfBoardingPassIssuance, String documentType, String airlineDesignatorBoardingPassIssuer, String baggageTagLicensePlateNb, String firstBaggageTagPlateNb, String secondBaggageTagPlateNb, String airlineNumericCode, String serialNumber, String selecteeIndicator, String internationalDocumentVerification, String marketingCarrierDesignation, String frequentFlyerAirlineDesignator, String frequentFlyerNumber, String idAdIndicator, String freeBaggageAllowance, String fastTrack, String airlineUse, FlightInfo flightInfos, FileType origin, final int mask, final int mask2, final Object marker) {
        if ((mask & 0x1) != 0) {
            id = flight.id;
        }
        if ((mask & 0x2) != 0) {
            bpText = flight.bpText;
        }
        if ((mask & 0x4) != 0) {
            operatingCarrierPNRCode = flight.operatingCarrierPNRCode;
        }
        if ((mask & 0x8) != 0) {
            fromAirport = flight.fromAirport;
        }
        if ((mask & 0x10) != 0) {
            fromAirportName = flight.fromAirportName;
        }
        if ((mask & 0x20) != 0) {
            fromAirportTzId = flight.fromAirportTzId;
        }
        if ((mask & 0x40) != 0) {
            toAirport = flight.toAirport;
        }
        if ((mask & 0x80) != 0) {
            toAirportName = flight.toAirportName;
        }
        if ((mask & 0x100) != 0) {
            toAirportTzId = flight.toAirportTzId;
        }
        if ((mask & 0x200) != 0) {
            operatingCarrierCode = flight.operatingCarrierCode;
        }
        if ((mask & 0x400) != 0) {
            operatingCarrierName = flight.operatingCarrierName;
        }
        if ((mask & 0x800) != 0) {
            flightNumber = flight.flightNumber;
        }
        if ((mask & 0x1000) != 0) {
            dateOfFlight = flight.dateOfFlight;
        }
        if ((mask & 0x2000) != 0) {
            compartmentCode = flight.compartmentCode;
        }
        if ((mask & 0x4000) != 0) {
            seatNumber = flight.seatNumber;
        }
        if ((mask & 0x8000) != 0) {
            checkInSequenceNumber = flight.checkInSequenceNumber;
        }
        if ((mask & 0x10000) != 0) {
            passengerStatus = flight.passengerStatus;
        }
        if ((mask & 0x20000) != 0) {
            passengerDescription = flight.passengerDescription;
        }
        if ((mask & 0x40000) != 0) {
            sourceCheckIn = flight.sourceCheckIn;
        }
        if ((mask & 0x80000) != 0) {
            sourceBoardingPassIssuance = flight.sourceBoardingPassIssuance;
        }
        if ((mask & 0x100000) != 0) {
            dateOfBoardingPassIssuance = flight.dateOfBoardingPassIssuance;
        }
        if ((mask & 0x200000) != 0) {
            documentType = flight.documentType;
        }
        if ((mask & 0x400000) != 0) {
            airlineDesignatorBoardingPassIssuer = flight.airlineDesignatorBoardingPassIssuer;
        }
        if ((mask & 0x800000) != 0) {
            baggageTagLicensePlateNb = flight.baggageTagLicensePlateNb;
        }
        if ((mask & 0x1000000) != 0) {
            firstBaggageTagPlateNb = flight.firstBaggageTagPlateNb;
        }
        if ((mask & 0x2000000) != 0) {
            secondBaggageTagPlateNb = flight.secondBaggageTagPlateNb;
        }
        if ((mask & 0x4000000) != 0) {
            airlineNumericCode = flight.airlineNumericCode;
        }
        if ((mask & 0x8000000) != 0) {
            serialNumber = flight.serialNumber;
        }
        if ((mask & 0x10000000) != 0) {
            selecteeIndicator = flight.selecteeIndicator;
        }
        if ((mask & 0x20000000) != 0) {
            internationalDocumentVerification = flight.internationalDocumentVerification;
        }
        if ((mask & 0x40000000) != 0) {
            marketingCarrierDesignation = flight.marketingCarrierDesignation;
        }
        if ((mask & 0x80000000) != 0) {
            frequentFlyerAirlineDesignator = flight.frequentFlyerAirlineDesignator;
        }
        if ((mask2 & 0x1) != 0) {
            frequentFlyerNumber = flight.frequentFlyerNumber;
        }
        if ((mask2 & 0x2) != 0) {
            idAdIndicator = flight.idAdIndicator;
        }
        if ((mask2 & 0x4) != 0) {
            freeBaggageAllowance = flight.freeBaggageAllowance;
        }
        if ((mask2 & 0x8) != 0) {
            fastTrack = flight.fastTrack;
        }
        if ((mask2 & 0x10) != 0) {
            airlineUse = flight.airlineUse;
        }
        if ((mask2 & 0x20) != 0) {
            flightInfos = flight.flightInfos;
        }
        if ((mask2 & 0x40) != 0) {
            origin = flight.origin;
        }
        return flight.copy(id, bpText, operatingCarrierPNRCode, fromAirport, fromAirportName, fromAirportTzId, toAirport, toAirportName, toAirportTzId, operatingCarrierCode, operatingCarrierName, flightNumber, dateOfFlight, compartmentCode, seatNumber, checkInSequenceNumber, passengerStatus, passengerDescription, sourceCheckIn, sourceBoardingPassIssuance, dateOfBoardingPassIssuance, documentType, airlineDesignatorBoardingPassIssuer, baggageTagLicensePlateNb, firstBaggageTagPlateNb, secondBaggageTagPlateNb, airlineNumericCode, serialNumber, selecteeIndicator, internationalDocumentVerification, marketingCarrierDesignation, frequentFlyerAirlineDesignator, frequentFlyerNumber, idAdIndicator, freeBaggageAllowance, fastTrack, airlineUse, flightInfos, origin);
    }

    public final long getId() {
        return this.id;
    }

    public final String getBpText() {
        return this.bpText;
    }

    public final String getOperatingCarrierPNRCode() {
        return this.operatingCarrierPNRCode;
    }

    public final String getFromAirport() {
        return this.fromAirport;
    }

    public final String getFromAirportName() {
        return this.fromAirportName;
    }

    public final String getFromAirportTzId() {
        return this.fromAirportTzId;
    }

    public final String getToAirport() {
        return this.toAirport;
    }

    public final String getToAirportName() {
        return this.toAirportName;
    }

    public final String getToAirportTzId() {
        return this.toAirportTzId;
    }

    public final String getOperatingCarrierCode() {
        return this.operatingCarrierCode;
    }

    public final String getOperatingCarrierName() {
        return this.operatingCarrierName;
    }

    public final String getFlightNumber() {
        return this.flightNumber;
    }

    public final long getDateOfFlight() {
        return this.dateOfFlight;
    }

    public final String getCompartmentCode() {
        return this.compartmentCode;
    }

    public final String getSeatNumber() {
        return this.seatNumber;
    }

    public final String getCheckInSequenceNumber() {
        return this.checkInSequenceNumber;
    }

    public final String getPassengerStatus() {
        return this.passengerStatus;
    }

    public final String getPassengerDescription() {
        return this.passengerDescription;
    }

    public final String getSourceCheckIn() {
        return this.sourceCheckIn;
    }

    public final String getSourceBoardingPassIssuance() {
        return this.sourceBoardingPassIssuance;
    }

    public final String getDateOfBoardingPassIssuance() {
        return this.dateOfBoardingPassIssuance;
    }

    public final String getDocumentType() {
        return this.documentType;
    }

    public final String getAirlineDesignatorBoardingPassIssuer() {
        return this.airlineDesignatorBoardingPassIssuer;
    }

    public final String getBaggageTagLicensePlateNb() {
        return this.baggageTagLicensePlateNb;
    }

    public final String getFirstBaggageTagPlateNb() {
        return this.firstBaggageTagPlateNb;
    }

    public final String getSecondBaggageTagPlateNb() {
        return this.secondBaggageTagPlateNb;
    }

    public final String getAirlineNumericCode() {
        return this.airlineNumericCode;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final String getSelecteeIndicator() {
        return this.selecteeIndicator;
    }

    public final String getInternationalDocumentVerification() {
        return this.internationalDocumentVerification;
    }

    public final String getMarketingCarrierDesignation() {
        return this.marketingCarrierDesignation;
    }

    public final String getFrequentFlyerAirlineDesignator() {
        return this.frequentFlyerAirlineDesignator;
    }

    public final String getFrequentFlyerNumber() {
        return this.frequentFlyerNumber;
    }

    public final String getIdAdIndicator() {
        return this.idAdIndicator;
    }

    public final String getFreeBaggageAllowance() {
        return this.freeBaggageAllowance;
    }

    public final String getFastTrack() {
        return this.fastTrack;
    }

    public final String getAirlineUse() {
        return this.airlineUse;
    }

    public final FlightInfo getFlightInfos() {
        return this.flightInfos;
    }

    public final FileType getOrigin() {
        return this.origin;
    }

    /**
     * The flight code as the flight status pages know it: carrier code and flight number, e.g.
     * "AF" and "1234" give "AF1234".
     */
    public final String getFlightCode() {
        return this.operatingCarrierCode + this.flightNumber;
    }

    /**
     * The departure and arrival times, in the time zones of the two airports (the device's zone
     * when an airport's zone is unknown). Without flight infos only the day is known: departure
     * is the start of the day of flight and arrival the start of the next day. With flight infos
     * the times of day come from them (the estimate when there is one), and an arrival time of day
     * before the departure one falls on the next day.
     */
    public final Schedule getSchedule() {
        final int year = (int) (this.dateOfFlight / 1000L);
        final int dayOfYear = (int) (this.dateOfFlight % 1000L);
        final LocalDate day = new LocalDate(year, 1, 1).plusDays(dayOfYear - 1);
        final DateTime departureDay = day.toDateTimeAtStartOfDay(DateTimeZone.forID(this.fromAirportTzId));
        final FlightInfo infos = this.flightInfos;
        if (infos == null) {
            return new Schedule(departureDay, departureDay.plusDays(1));
        }
        final String departureText = infos.getEstimatedDepartureTime() != null ? infos.getEstimatedDepartureTime() : infos.getDepartureTime();
        final String arrivalText = infos.getEstimatedArrivalTime() != null ? infos.getEstimatedArrivalTime() : infos.getArrivalTime();
        final DateTime departure = FormatUtils.parseTime(departureText, departureDay);
        DateTime arrival = FormatUtils.parseTime(arrivalText, day.toDateTimeAtStartOfDay(DateTimeZone.forID(this.toAirportTzId)));
        if (arrival.isBefore(departure)) {
            arrival = arrival.plusDays(1);
        }
        return new Schedule(departure, arrival);
    }

    public final DateTime getDepartureTime() {
        return this.getSchedule().getDepartureTime();
    }

    /**
     * True once the flight has arrived (or, without flight infos, once its day is over).
     */
    public final boolean isPast() {
        return this.getSchedule().getEvent(Schedule.ARRIVAL).isPast();
    }

    public final boolean isCompleted() {
        return this.isPast();
    }

    /**
     * True until the flight has arrived, so a flight of today without flight infos stays upcoming
     * all day.
     */
    public final boolean isUpcoming() {
        return !this.isPast();
    }

    public final boolean needsNotifications() {
        return this.isUpcoming();
    }

    /**
     * The BCBP selectee indicator 3 marks a TSA PreCheck passenger.
     */
    public final boolean isTsaPrecheck() {
        return "3".equals(this.selecteeIndicator);
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Flight)) {
            return false;
        }
        final Flight other = (Flight) o;
        return this.id == other.id
                && Intrinsics.areEqual(this.bpText, other.bpText)
                && Intrinsics.areEqual(this.operatingCarrierPNRCode, other.operatingCarrierPNRCode)
                && Intrinsics.areEqual(this.fromAirport, other.fromAirport)
                && Intrinsics.areEqual(this.fromAirportName, other.fromAirportName)
                && Intrinsics.areEqual(this.fromAirportTzId, other.fromAirportTzId)
                && Intrinsics.areEqual(this.toAirport, other.toAirport)
                && Intrinsics.areEqual(this.toAirportName, other.toAirportName)
                && Intrinsics.areEqual(this.toAirportTzId, other.toAirportTzId)
                && Intrinsics.areEqual(this.operatingCarrierCode, other.operatingCarrierCode)
                && Intrinsics.areEqual(this.operatingCarrierName, other.operatingCarrierName)
                && Intrinsics.areEqual(this.flightNumber, other.flightNumber)
                && this.dateOfFlight == other.dateOfFlight
                && Intrinsics.areEqual(this.compartmentCode, other.compartmentCode)
                && Intrinsics.areEqual(this.seatNumber, other.seatNumber)
                && Intrinsics.areEqual(this.checkInSequenceNumber, other.checkInSequenceNumber)
                && Intrinsics.areEqual(this.passengerStatus, other.passengerStatus)
                && Intrinsics.areEqual(this.passengerDescription, other.passengerDescription)
                && Intrinsics.areEqual(this.sourceCheckIn, other.sourceCheckIn)
                && Intrinsics.areEqual(this.sourceBoardingPassIssuance, other.sourceBoardingPassIssuance)
                && Intrinsics.areEqual(this.dateOfBoardingPassIssuance, other.dateOfBoardingPassIssuance)
                && Intrinsics.areEqual(this.documentType, other.documentType)
                && Intrinsics.areEqual(this.airlineDesignatorBoardingPassIssuer, other.airlineDesignatorBoardingPassIssuer)
                && Intrinsics.areEqual(this.baggageTagLicensePlateNb, other.baggageTagLicensePlateNb)
                && Intrinsics.areEqual(this.firstBaggageTagPlateNb, other.firstBaggageTagPlateNb)
                && Intrinsics.areEqual(this.secondBaggageTagPlateNb, other.secondBaggageTagPlateNb)
                && Intrinsics.areEqual(this.airlineNumericCode, other.airlineNumericCode)
                && Intrinsics.areEqual(this.serialNumber, other.serialNumber)
                && Intrinsics.areEqual(this.selecteeIndicator, other.selecteeIndicator)
                && Intrinsics.areEqual(this.internationalDocumentVerification, other.internationalDocumentVerification)
                && Intrinsics.areEqual(this.marketingCarrierDesignation, other.marketingCarrierDesignation)
                && Intrinsics.areEqual(this.frequentFlyerAirlineDesignator, other.frequentFlyerAirlineDesignator)
                && Intrinsics.areEqual(this.frequentFlyerNumber, other.frequentFlyerNumber)
                && Intrinsics.areEqual(this.idAdIndicator, other.idAdIndicator)
                && Intrinsics.areEqual(this.freeBaggageAllowance, other.freeBaggageAllowance)
                && Intrinsics.areEqual(this.fastTrack, other.fastTrack)
                && Intrinsics.areEqual(this.airlineUse, other.airlineUse)
                && Intrinsics.areEqual(this.flightInfos, other.flightInfos)
                && this.origin == other.origin;
    }

    public int hashCode() {
        // The nullable fields hash as 0 when null.
        int result = Long.hashCode(this.id);
        result = result * 31 + this.bpText.hashCode();
        result = result * 31 + this.operatingCarrierPNRCode.hashCode();
        result = result * 31 + this.fromAirport.hashCode();
        result = result * 31 + (this.fromAirportName == null ? 0 : this.fromAirportName.hashCode());
        result = result * 31 + (this.fromAirportTzId == null ? 0 : this.fromAirportTzId.hashCode());
        result = result * 31 + this.toAirport.hashCode();
        result = result * 31 + (this.toAirportName == null ? 0 : this.toAirportName.hashCode());
        result = result * 31 + (this.toAirportTzId == null ? 0 : this.toAirportTzId.hashCode());
        result = result * 31 + this.operatingCarrierCode.hashCode();
        result = result * 31 + (this.operatingCarrierName == null ? 0 : this.operatingCarrierName.hashCode());
        result = result * 31 + this.flightNumber.hashCode();
        result = result * 31 + Long.hashCode(this.dateOfFlight);
        result = result * 31 + this.compartmentCode.hashCode();
        result = result * 31 + this.seatNumber.hashCode();
        result = result * 31 + this.checkInSequenceNumber.hashCode();
        result = result * 31 + this.passengerStatus.hashCode();
        result = result * 31 + (this.passengerDescription == null ? 0 : this.passengerDescription.hashCode());
        result = result * 31 + (this.sourceCheckIn == null ? 0 : this.sourceCheckIn.hashCode());
        result = result * 31 + (this.sourceBoardingPassIssuance == null ? 0 : this.sourceBoardingPassIssuance.hashCode());
        result = result * 31 + (this.dateOfBoardingPassIssuance == null ? 0 : this.dateOfBoardingPassIssuance.hashCode());
        result = result * 31 + (this.documentType == null ? 0 : this.documentType.hashCode());
        result = result * 31 + (this.airlineDesignatorBoardingPassIssuer == null ? 0 : this.airlineDesignatorBoardingPassIssuer.hashCode());
        result = result * 31 + (this.baggageTagLicensePlateNb == null ? 0 : this.baggageTagLicensePlateNb.hashCode());
        result = result * 31 + (this.firstBaggageTagPlateNb == null ? 0 : this.firstBaggageTagPlateNb.hashCode());
        result = result * 31 + (this.secondBaggageTagPlateNb == null ? 0 : this.secondBaggageTagPlateNb.hashCode());
        result = result * 31 + (this.airlineNumericCode == null ? 0 : this.airlineNumericCode.hashCode());
        result = result * 31 + (this.serialNumber == null ? 0 : this.serialNumber.hashCode());
        result = result * 31 + (this.selecteeIndicator == null ? 0 : this.selecteeIndicator.hashCode());
        result = result * 31 + (this.internationalDocumentVerification == null ? 0 : this.internationalDocumentVerification.hashCode());
        result = result * 31 + (this.marketingCarrierDesignation == null ? 0 : this.marketingCarrierDesignation.hashCode());
        result = result * 31 + (this.frequentFlyerAirlineDesignator == null ? 0 : this.frequentFlyerAirlineDesignator.hashCode());
        result = result * 31 + (this.frequentFlyerNumber == null ? 0 : this.frequentFlyerNumber.hashCode());
        result = result * 31 + (this.idAdIndicator == null ? 0 : this.idAdIndicator.hashCode());
        result = result * 31 + (this.freeBaggageAllowance == null ? 0 : this.freeBaggageAllowance.hashCode());
        result = result * 31 + (this.fastTrack == null ? 0 : this.fastTrack.hashCode());
        result = result * 31 + (this.airlineUse == null ? 0 : this.airlineUse.hashCode());
        result = result * 31 + (this.flightInfos == null ? 0 : this.flightInfos.hashCode());
        result = result * 31 + this.origin.hashCode();
        return result;
    }

    public String toString() {
        final StringBuilder r = new StringBuilder("Flight(id=");
        r.append(this.id);
        r.append(", bpText=");
        r.append(this.bpText);
        r.append(", operatingCarrierPNRCode=");
        r.append(this.operatingCarrierPNRCode);
        r.append(", fromAirport=");
        r.append(this.fromAirport);
        r.append(", fromAirportName=");
        r.append(this.fromAirportName);
        r.append(", fromAirportTzId=");
        r.append(this.fromAirportTzId);
        r.append(", toAirport=");
        r.append(this.toAirport);
        r.append(", toAirportName=");
        r.append(this.toAirportName);
        r.append(", toAirportTzId=");
        r.append(this.toAirportTzId);
        r.append(", operatingCarrierCode=");
        r.append(this.operatingCarrierCode);
        r.append(", operatingCarrierName=");
        r.append(this.operatingCarrierName);
        r.append(", flightNumber=");
        r.append(this.flightNumber);
        r.append(", dateOfFlight=");
        r.append(this.dateOfFlight);
        r.append(", compartmentCode=");
        r.append(this.compartmentCode);
        r.append(", seatNumber=");
        r.append(this.seatNumber);
        r.append(", checkInSequenceNumber=");
        r.append(this.checkInSequenceNumber);
        r.append(", passengerStatus=");
        r.append(this.passengerStatus);
        r.append(", passengerDescription=");
        r.append(this.passengerDescription);
        r.append(", sourceCheckIn=");
        r.append(this.sourceCheckIn);
        r.append(", sourceBoardingPassIssuance=");
        r.append(this.sourceBoardingPassIssuance);
        r.append(", dateOfBoardingPassIssuance=");
        r.append(this.dateOfBoardingPassIssuance);
        r.append(", documentType=");
        r.append(this.documentType);
        r.append(", airlineDesignatorBoardingPassIssuer=");
        r.append(this.airlineDesignatorBoardingPassIssuer);
        r.append(", baggageTagLicensePlateNb=");
        r.append(this.baggageTagLicensePlateNb);
        r.append(", firstBaggageTagPlateNb=");
        r.append(this.firstBaggageTagPlateNb);
        r.append(", secondBaggageTagPlateNb=");
        r.append(this.secondBaggageTagPlateNb);
        r.append(", airlineNumericCode=");
        r.append(this.airlineNumericCode);
        r.append(", serialNumber=");
        r.append(this.serialNumber);
        r.append(", selecteeIndicator=");
        r.append(this.selecteeIndicator);
        r.append(", internationalDocumentVerification=");
        r.append(this.internationalDocumentVerification);
        r.append(", marketingCarrierDesignation=");
        r.append(this.marketingCarrierDesignation);
        r.append(", frequentFlyerAirlineDesignator=");
        r.append(this.frequentFlyerAirlineDesignator);
        r.append(", frequentFlyerNumber=");
        r.append(this.frequentFlyerNumber);
        r.append(", idAdIndicator=");
        r.append(this.idAdIndicator);
        r.append(", freeBaggageAllowance=");
        r.append(this.freeBaggageAllowance);
        r.append(", fastTrack=");
        r.append(this.fastTrack);
        r.append(", airlineUse=");
        r.append(this.airlineUse);
        r.append(", flightInfos=");
        r.append(this.flightInfos);
        r.append(", origin=");
        r.append(this.origin);
        r.append(")");
        return r.toString();
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * The order must match FlightCreator: the fields in constructor order, the flight infos behind a
     * 1 or 0 presence flag, and the origin by enum name.
     */
    public final void writeToParcel(final Parcel dest, final int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.id);
        dest.writeString(this.bpText);
        dest.writeString(this.operatingCarrierPNRCode);
        dest.writeString(this.fromAirport);
        dest.writeString(this.fromAirportName);
        dest.writeString(this.fromAirportTzId);
        dest.writeString(this.toAirport);
        dest.writeString(this.toAirportName);
        dest.writeString(this.toAirportTzId);
        dest.writeString(this.operatingCarrierCode);
        dest.writeString(this.operatingCarrierName);
        dest.writeString(this.flightNumber);
        dest.writeLong(this.dateOfFlight);
        dest.writeString(this.compartmentCode);
        dest.writeString(this.seatNumber);
        dest.writeString(this.checkInSequenceNumber);
        dest.writeString(this.passengerStatus);
        dest.writeString(this.passengerDescription);
        dest.writeString(this.sourceCheckIn);
        dest.writeString(this.sourceBoardingPassIssuance);
        dest.writeString(this.dateOfBoardingPassIssuance);
        dest.writeString(this.documentType);
        dest.writeString(this.airlineDesignatorBoardingPassIssuer);
        dest.writeString(this.baggageTagLicensePlateNb);
        dest.writeString(this.firstBaggageTagPlateNb);
        dest.writeString(this.secondBaggageTagPlateNb);
        dest.writeString(this.airlineNumericCode);
        dest.writeString(this.serialNumber);
        dest.writeString(this.selecteeIndicator);
        dest.writeString(this.internationalDocumentVerification);
        dest.writeString(this.marketingCarrierDesignation);
        dest.writeString(this.frequentFlyerAirlineDesignator);
        dest.writeString(this.frequentFlyerNumber);
        dest.writeString(this.idAdIndicator);
        dest.writeString(this.freeBaggageAllowance);
        dest.writeString(this.fastTrack);
        dest.writeString(this.airlineUse);
        if (this.flightInfos == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.flightInfos.writeToParcel(dest, flags);
        }
        dest.writeString(this.origin.name());
    }

    public static final class FlightCreator implements Parcelable.Creator<Flight> {
        public Flight createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Flight(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : FlightInfo.CREATOR.createFromParcel(parcel), FileType.valueOf(parcel.readString()));
        }

        public Flight[] newArray(final int size) {
            return new Flight[size];
        }
    }

    /**
     * The times of a flight: event DEPARTURE and event ARRIVAL.
     */
    public static final class Schedule {
        public static final int DEPARTURE = 1;
        public static final int ARRIVAL = 2;
        private final DateTime departureTime;
        private final DateTime arrivalTime;

        public Schedule(final DateTime departureTime, final DateTime arrivalTime) {
            Intrinsics.checkNotNullParameter(departureTime, "departureTime");
            Intrinsics.checkNotNullParameter(arrivalTime, "arrivalTime");
            this.departureTime = departureTime;
            this.arrivalTime = arrivalTime;
        }

        public final DateTime getDepartureTime() {
            return this.departureTime;
        }

        // Flights sort by their departure instant
        public final long getSortKey() {
            return this.departureTime.getMillis();
        }

        public final Event getEvent(final int event) {
            return new Event(event == ARRIVAL ? this.arrivalTime : this.departureTime);
        }

        public String toString() {
            return "Schedule(departureTime=" + this.departureTime + ", arrivalTime=" + this.arrivalTime + ")";
        }
    }

    public static final class Event {
        private final DateTime time;

        public Event(final DateTime time) {
            Intrinsics.checkNotNullParameter(time, "time");
            this.time = time;
        }

        public final boolean isPast() {
            return this.time.isBeforeNow();
        }
    }
}
