/*
 * Immutable value for one page, written to and read from a Parcel. Only the pass is checked for
 * null; the two flags are plain booleans. Parcelling hands the pass to BoardingPassAndFlights' own
 * writeToParcel and CREATOR, so its data sits inline in this parcel.
 */
package details;

import android.os.Parcel;
import android.os.Parcelable;

import app.flights.BoardingPassAndFlights;

import kotlin.jvm.internal.Intrinsics;

/**
 * One page of the details container: a pass with its flights, and whether it has back fields and
 * an original file to show in the menu.
 */
public final class PassItemState implements Parcelable {
    /**
     * Found by Android under the name CREATOR when the class is read from a Parcel.
     */
    public static final Parcelable.Creator<PassItemState> CREATOR = new PassItemStateCreator();
    private final BoardingPassAndFlights bpAndFlights;
    private final boolean hasBackFields;
    private final boolean hasFile;

    public PassItemState(BoardingPassAndFlights bpAndFlights, boolean hasBackFields, boolean hasFile) {
        Intrinsics.checkNotNullParameter(bpAndFlights, "bpAndFlights");
        this.bpAndFlights = bpAndFlights;
        this.hasBackFields = hasBackFields;
        this.hasFile = hasFile;
    }

    public final BoardingPassAndFlights getBpAndFlights() {
        return this.bpAndFlights;
    }

    public final boolean getHasBackFields() {
        return this.hasBackFields;
    }

    public final boolean getHasFile() {
        return this.hasFile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PassItemState)) {
            return false;
        }
        PassItemState that = (PassItemState) other;
        // Equal only when the pass, by its own equals, and both flags match; hashCode combines the
        // same three fields.
        return Intrinsics.areEqual(this.bpAndFlights, that.bpAndFlights) && this.hasBackFields == that.hasBackFields && this.hasFile == that.hasFile;
    }

    @Override
    public int hashCode() {
        return (((this.bpAndFlights.hashCode() * 31) + Boolean.hashCode(this.hasBackFields)) * 31) + Boolean.hashCode(this.hasFile);
    }

    @Override
    public String toString() {
        return "PassItemState(bpAndFlights=" + this.bpAndFlights + ", hasBackFields=" + this.hasBackFields + ", hasFile=" + this.hasFile + ")";
    }

    /**
     * The pass and its flights first, then the two flags as 0 or 1; the creator reads the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Written inline rather than with writeParcelable, so no class name is stored and the
        // reader must know the type; the creator therefore calls BoardingPassAndFlights.CREATOR
        // directly.
        this.bpAndFlights.writeToParcel(dest, flags);
        dest.writeInt(this.hasBackFields ? 1 : 0);
        dest.writeInt(this.hasFile ? 1 : 0);
    }

    public static final class PassItemStateCreator implements Parcelable.Creator<PassItemState> {
        @Override
        public PassItemState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            BoardingPassAndFlights bpAndFlights = (BoardingPassAndFlights) BoardingPassAndFlights.CREATOR.createFromParcel(parcel);
            // Java evaluates arguments left to right, so the first readInt becomes hasBackFields
            // and the second hasFile, the order they were written in; any nonzero value is true.
            return new PassItemState(bpAndFlights, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public PassItemState[] newArray(int size) {
            return new PassItemState[size];
        }
    }
}
