package com.welrofen.manager.scanner.boardingPassDetails.details;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.flight2.AdditionalInfos;
import app.flight2.Flight;

import java.util.List;

/**
 * Closed set of commands the details reducer dispatches and BpDetailsFeatureImpl handles. The
 * private constructor keeps subclasses to the nested classes here.
 */
public abstract class BpDetailsCommand {
    public BpDetailsCommand(DefaultConstructorMarker marker) {
        this();
    }

    private BpDetailsCommand() {
    }

    /**
     * Loads the pass with this text and its flights.
     */
    public static final class ShowBoardingPassText extends BpDetailsCommand {
        private final String bpText;

        public ShowBoardingPassText(String bpText) {
            super(null);
            Intrinsics.checkNotNullParameter(bpText, "bpText");
            this.bpText = bpText;
        }

        public final String getBpText() {
            return this.bpText;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof ShowBoardingPassText && Intrinsics.areEqual(this.bpText, ((ShowBoardingPassText) other).bpText));
        }

        @Override
        public int hashCode() {
            return this.bpText.hashCode();
        }

        @Override
        public String toString() {
            return "ShowBoardingPassText(bpText=" + this.bpText + ")";
        }
    }

    /**
     * Opens the app's page in the system settings, where notifications can be allowed.
     */
    public static final class ShowMore extends BpDetailsCommand {
        public static final ShowMore INSTANCE = new ShowMore();

        private ShowMore() {
            super(null);
        }
    }

    public static final class AddField extends BpDetailsCommand {
        private final long flightId;

        public AddField(long flightId) {
            super(null);
            this.flightId = flightId;
        }

        public final long getFlightId() {
            return this.flightId;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof AddField && this.flightId == ((AddField) other).flightId);
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.flightId);
        }

        @Override
        public String toString() {
            return "AddField(flightId=" + this.flightId + ")";
        }
    }

    /**
     * Carries the field the user added in the add-field sheet, to be stored.
     */
    public static final class TrackFieldAdded extends BpDetailsCommand {
        private final AdditionalInfos field;

        public TrackFieldAdded(AdditionalInfos field) {
            super(null);
            Intrinsics.checkNotNullParameter(field, "field");
            this.field = field;
        }

        public final AdditionalInfos getField() {
            return this.field;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof TrackFieldAdded && Intrinsics.areEqual(this.field, ((TrackFieldAdded) other).field));
        }

        @Override
        public int hashCode() {
            return this.field.hashCode();
        }

        @Override
        public String toString() {
            return "TrackFieldAdded(field=" + this.field + ")";
        }
    }

    public static final class RemoveField extends BpDetailsCommand {
        private final AdditionalInfos field;

        public RemoveField(AdditionalInfos field) {
            super(null);
            Intrinsics.checkNotNullParameter(field, "field");
            this.field = field;
        }

        public final AdditionalInfos getField() {
            return this.field;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof RemoveField && Intrinsics.areEqual(this.field, ((RemoveField) other).field));
        }

        @Override
        public int hashCode() {
            return this.field.hashCode();
        }

        @Override
        public String toString() {
            return "RemoveField(field=" + this.field + ")";
        }
    }

    public static final class CopyToClipboard extends BpDetailsCommand {
        private final String content;

        public CopyToClipboard(String content) {
            super(null);
            Intrinsics.checkNotNullParameter(content, "content");
            this.content = content;
        }

        public final String getContent() {
            return this.content;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof CopyToClipboard && Intrinsics.areEqual(this.content, ((CopyToClipboard) other).content));
        }

        @Override
        public int hashCode() {
            return this.content.hashCode();
        }

        @Override
        public String toString() {
            return "CopyToClipboard(content=" + this.content + ")";
        }
    }

    /**
     * The flights shown on resume, checked for the notification warning.
     */
    public static final class ShowFlightList extends BpDetailsCommand {
        private final List<Flight> flights;

        public ShowFlightList(List<Flight> flights) {
            super(null);
            Intrinsics.checkNotNullParameter(flights, "flights");
            this.flights = flights;
        }

        public final List<Flight> getFlights() {
            return this.flights;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof ShowFlightList && Intrinsics.areEqual(this.flights, ((ShowFlightList) other).flights));
        }

        @Override
        public int hashCode() {
            return this.flights.hashCode();
        }

        @Override
        public String toString() {
            return "ShowFlightList(flights=" + this.flights + ")";
        }
    }

    public static final class RefreshFlightInfo extends BpDetailsCommand {
        private final Flight flight;

        public RefreshFlightInfo(Flight flight) {
            super(null);
            Intrinsics.checkNotNullParameter(flight, "flight");
            this.flight = flight;
        }

        public final Flight getFlight() {
            return this.flight;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof RefreshFlightInfo && Intrinsics.areEqual(this.flight, ((RefreshFlightInfo) other).flight));
        }

        @Override
        public int hashCode() {
            return this.flight.hashCode();
        }

        @Override
        public String toString() {
            return "RefreshFlightInfo(flight=" + this.flight + ")";
        }
    }
}
