/*
 * Parcelable view state for the details screen, in two forms. EmptyViewState is a single shared
 * instance for the state before a PassLoaded event. LoadedViewState holds the boarding pass, its
 * FlightItem list and three display flags. Both forms are immutable, and LoadedViewState changes
 * only by copying. Each form writes its own fields to a Parcel, and its nested creator must read
 * them back in exactly that order.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.flight2.BoardingPass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BpViewState implements Parcelable {
    /**
     * Subclasses pass null as the marker to reach the private constructor.
     */
    public BpViewState(DefaultConstructorMarker marker) {
        this();
    }

    private BpViewState() {
    }

    public static final class EmptyViewState extends BpViewState {
        /**
         * EmptyViewState does not override equals, so comparisons depend on every reader getting
         * this same instance.
         */
        public static final EmptyViewState INSTANCE = new EmptyViewState();
        public static final Parcelable.Creator<EmptyViewState> CREATOR = new EmptyViewStateCreator();

        private EmptyViewState() {
            super(null);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            // Writes a single int that createFromParcel reads and discards. The two must stay
            // paired, or later reads from the same parcel would be shifted.
            dest.writeInt(1);
        }

        public static final class EmptyViewStateCreator implements Parcelable.Creator {
            @Override
            public final EmptyViewState createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                // Returning INSTANCE instead of a new object keeps the single-instance rule after
                // a parcel round trip.
                return EmptyViewState.INSTANCE;
            }

            @Override
            public final EmptyViewState[] newArray(int i) {
                return new EmptyViewState[i];
            }
        }
    }

    public static final class LoadedViewState extends BpViewState {
        public static final Parcelable.Creator<LoadedViewState> CREATOR = new LoadedViewStateCreator();
        private final BoardingPass boardingPass;
        /**
         * Stored as given, without copying. Changes are made by building a new list and a new
         * state, as the reducer does.
         */
        private final List<FlightItem> flights;
        private final boolean shouldShowBarcodeFormatTips;
        private final boolean shouldShowNotifWarning;
        private final boolean shouldShowTsaPreCheckLogo;

        /**
         * The boarding pass and the flights must be non-null; the three booleans may take any
         * value.
         */
        public LoadedViewState(BoardingPass boardingPass, List<FlightItem> flights, boolean shouldShowNotifWarning, boolean shouldShowBarcodeFormatTips, boolean shouldShowTsaPreCheckLogo) {
            super(null);
            Intrinsics.checkNotNullParameter(boardingPass, "boardingPass");
            Intrinsics.checkNotNullParameter(flights, "flights");
            this.boardingPass = boardingPass;
            this.flights = flights;
            this.shouldShowNotifWarning = shouldShowNotifWarning;
            this.shouldShowBarcodeFormatTips = shouldShowBarcodeFormatTips;
            this.shouldShowTsaPreCheckLogo = shouldShowTsaPreCheckLogo;
        }

        /**
         * Each set bit of i keeps that field's old value: 1 boardingPass, 2 flights, 4
         * shouldShowNotifWarning, 8 shouldShowBarcodeFormatTips, 16 shouldShowTsaPreCheckLogo. For
         * example, i = 29 replaces only flights, and the null passed for boardingPass is
         * overwritten before copy's null check runs. obj is not read.
         */
        public static LoadedViewState copyWithDefaults(LoadedViewState loadedViewState, BoardingPass boardingPass, List list, boolean showNotifWarning, boolean showBarcodeFormatTips, boolean showTsaPreCheckLogo, int i, Object obj) {
            if ((i & 1) != 0) {
                boardingPass = loadedViewState.boardingPass;
            }
            if ((i & 2) != 0) {
                list = loadedViewState.flights;
            }
            if ((i & 4) != 0) {
                showNotifWarning = loadedViewState.shouldShowNotifWarning;
            }
            if ((i & 8) != 0) {
                showBarcodeFormatTips = loadedViewState.shouldShowBarcodeFormatTips;
            }
            if ((i & 16) != 0) {
                showTsaPreCheckLogo = loadedViewState.shouldShowTsaPreCheckLogo;
            }
            return loadedViewState.copy(boardingPass, list, showNotifWarning, showBarcodeFormatTips, showTsaPreCheckLogo);
        }

        public final LoadedViewState copy(BoardingPass boardingPass, List<FlightItem> flights, boolean shouldShowNotifWarning, boolean shouldShowBarcodeFormatTips, boolean shouldShowTsaPreCheckLogo) {
            Intrinsics.checkNotNullParameter(boardingPass, "boardingPass");
            Intrinsics.checkNotNullParameter(flights, "flights");
            return new LoadedViewState(boardingPass, flights, shouldShowNotifWarning, shouldShowBarcodeFormatTips, shouldShowTsaPreCheckLogo);
        }

        public final BoardingPass getBoardingPass() {
            return this.boardingPass;
        }

        public final List<FlightItem> getFlights() {
            return this.flights;
        }

        public final boolean getShouldShowBarcodeFormatTips() {
            return this.shouldShowBarcodeFormatTips;
        }

        public final boolean getShouldShowNotifWarning() {
            return this.shouldShowNotifWarning;
        }

        public final boolean getShouldShowTsaPreCheckLogo() {
            return this.shouldShowTsaPreCheckLogo;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadedViewState)) {
                return false;
            }
            LoadedViewState loadedViewState = (LoadedViewState) other;
            // Compares the pass and the flight list by value, plus all three flags. Flipping any
            // item's refreshing flag therefore makes the states unequal.
            return Intrinsics.areEqual(this.boardingPass, loadedViewState.boardingPass) && Intrinsics.areEqual(this.flights, loadedViewState.flights) && this.shouldShowNotifWarning == loadedViewState.shouldShowNotifWarning && this.shouldShowBarcodeFormatTips == loadedViewState.shouldShowBarcodeFormatTips && this.shouldShowTsaPreCheckLogo == loadedViewState.shouldShowTsaPreCheckLogo;
        }

        @Override
        public int hashCode() {
            // Combines the five fields with a multiplier of 31, in the same order as equals.
            return (((((((this.boardingPass.hashCode() * 31) + this.flights.hashCode()) * 31) + Boolean.hashCode(this.shouldShowNotifWarning)) * 31) + Boolean.hashCode(this.shouldShowBarcodeFormatTips)) * 31) + Boolean.hashCode(this.shouldShowTsaPreCheckLogo);
        }

        @Override
        public String toString() {
            BoardingPass boardingPass = this.boardingPass;
            List<FlightItem> list = this.flights;
            boolean showNotifWarning = this.shouldShowNotifWarning;
            boolean showBarcodeFormatTips = this.shouldShowBarcodeFormatTips;
            boolean showTsaPreCheckLogo = this.shouldShowTsaPreCheckLogo;
            // Logs under the label Pass rather than the class name.
            return "Pass(boardingPass=" + boardingPass + ", flights=" + list + ", shouldShowNotifWarning=" + showNotifWarning + ", shouldShowBarcodeFormatTips=" + showBarcodeFormatTips + ", shouldShowTsaPreCheckLogo=" + showTsaPreCheckLogo + ")";
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            // Written in this order: boarding pass, flight count, each FlightItem, then the three
            // flags. createFromParcel reads them back in the same order.
            this.boardingPass.writeToParcel(dest, flags);
            List<FlightItem> list = this.flights;
            // The count comes before the items so the reader knows how many FlightItem entries
            // follow.
            dest.writeInt(list.size());
            Iterator<FlightItem> it = list.iterator();
            while (it.hasNext()) {
                it.next().writeToParcel(dest, flags);
            }
            // Each flag is written as 1 or 0; the reader treats any non-zero int as true.
            dest.writeInt(this.shouldShowNotifWarning ? 1 : 0);
            dest.writeInt(this.shouldShowBarcodeFormatTips ? 1 : 0);
            dest.writeInt(this.shouldShowTsaPreCheckLogo ? 1 : 0);
        }

        public static final class LoadedViewStateCreator implements Parcelable.Creator {
            @Override
            public final LoadedViewState createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The boarding pass is read through its CREATOR without a class name. This matches
                // writeToParcel, which calls the pass's writeToParcel directly.
                BoardingPass boardingPass = (BoardingPass) BoardingPass.CREATOR.createFromParcel(parcel);
                int readInt = parcel.readInt();
                // Presized to the count. An empty list parcels as a count of 0 and comes back as
                // an empty ArrayList.
                ArrayList flights = new ArrayList(readInt);
                for (int i = 0; i != readInt; i++) {
                    flights.add(FlightItem.CREATOR.createFromParcel(parcel));
                }
                // Java evaluates arguments left to right, so the three reads fill the notif
                // warning, barcode tips and TSA flags in the order they were written.
                return new LoadedViewState(boardingPass, flights, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
            }

            @Override
            public final LoadedViewState[] newArray(int i) {
                return new LoadedViewState[i];
            }
        }
    }
}
