/*
 * Pairs a boarding pass with its list of flights so the two can travel together through an Android
 * Parcel. writeToParcel writes the pass, then the flight count, then each flight. The nested
 * Companion creator reads them back in exactly that order, so the two methods must change
 * together. The value methods compare and hash both fields, and copy$default lets a caller replace
 * either field while keeping the other.
 */
package app.flights;

import android.os.Parcel;
import android.os.Parcelable;

import app.flight2.BoardingPass;
import app.flight2.Flight;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BoardingPassAndFlights implements Parcelable {
    /**
     * Creator that Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BoardingPassAndFlights> CREATOR = new Companion();
    private BoardingPass pass;
    private List flights;

    public BoardingPassAndFlights(BoardingPass boardingPass, List flights) {
        this.pass = boardingPass;
        this.flights = flights;
    }

    public static BoardingPassAndFlights copy$default(BoardingPassAndFlights source, BoardingPass boardingPass, List flights, int mask, Object unused) {
        // Bit 1 of mask keeps the source's pass and bit 2 keeps its flights. With mask 2 the copy
        // gets the new pass and the source's flights; with mask 3 it gets both of the source's
        // fields.
        return source.copy((mask & 1) != 0 ? source.pass : boardingPass, (mask & 2) != 0 ? source.flights : flights);
    }

    public final BoardingPassAndFlights copy(BoardingPass boardingPass, List flights) {
        return new BoardingPassAndFlights(boardingPass, flights);
    }

    public final BoardingPass getBoardingPass() {
        return this.pass;
    }

    public final List getFlights() {
        return this.flights;
    }

    @Override
    public final int describeContents() {
        // Zero reports that the parceled data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoardingPassAndFlights)) {
            return false;
        }
        BoardingPassAndFlights boardingPassAndFlights = (BoardingPassAndFlights) other;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.pass, boardingPassAndFlights.pass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flights, boardingPassAndFlights.flights)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields as the pass hash times 31 plus the flights hash.
        return this.pass.hashCode() * 31 + this.flights.hashCode();
    }

    @Override
    public String toString() {
        return "BoardingPassAndFlights(boardingPass=" + this.pass + ", flights=" + this.flights + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        this.pass.writeToParcel(parcel, flags);
        // The count is written before the flights so the reader knows how many to read.
        parcel.writeInt(this.flights.size());
        for (Flight flight : (List<Flight>) this.flights) {
            flight.writeToParcel(parcel, flags);
        }
    }

    public static final class Companion implements Parcelable.Creator {
        @Override
        public final BoardingPassAndFlights createFromParcel(Parcel parcel) {
            BoardingPass boardingPass = BoardingPass.CREATOR.createFromParcel(parcel);
            int totalFlights = parcel.readInt();
            ArrayList flights = new ArrayList(totalFlights);
            // Reads exactly the written count of flights; each call consumes one flight's data
            // from the parcel.
            for (int i = 0; i != totalFlights; i++) {
                flights.add(Flight.CREATOR.createFromParcel(parcel));
            }
            return new BoardingPassAndFlights(boardingPass, flights);
        }

        @Override
        public final BoardingPassAndFlights[] newArray(int size) {
            return new BoardingPassAndFlights[size];
        }
    }
}
