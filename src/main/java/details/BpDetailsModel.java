/*
 * Immutable value carrying the details container's data through a Parcel. The constructor rejects
 * a null text, list or state, so only the interruption filter may be absent, and the
 * three-argument constructor leaves it null. Changes are made by building new instances with copy
 * or copy$default. writeToParcel and the nested creator must keep the same field order, with the
 * filter behind a presence flag.
 */
package details;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrofen.manager.scanner.boardingPassDetails.BpDetailsCommand;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable model of the details container: the selected pass text, the texts of every page, the
 * interruption filter to restore when the screen closes (null until one is saved) and the state.
 */
public final class BpDetailsModel implements Parcelable {
    /**
     * Android looks this static field up by the name CREATOR when it reads the class back from a
     * Parcel, so its name and visibility must stay.
     */
    public static final Parcelable.Creator<BpDetailsModel> CREATOR = new BpDetailsModelCreator();
    private final String currentBpText;
    /**
     * Stored as passed in; the constructor makes no copy of the list.
     */
    private final List<String> listOfBpText;
    private final Integer previousInterruptionFilter;
    private final BpDetailsCommand state;

    public BpDetailsModel(String currentBpText, List<String> listOfBpText, Integer previousInterruptionFilter, BpDetailsCommand state) {
        // Each check throws, naming the parameter, when the value is null;
        // previousInterruptionFilter has no check and may be null.
        Intrinsics.checkNotNullParameter(currentBpText, "currentBpText");
        Intrinsics.checkNotNullParameter(listOfBpText, "listOfBpText");
        Intrinsics.checkNotNullParameter(state, "state");
        this.currentBpText = currentBpText;
        this.listOfBpText = listOfBpText;
        this.previousInterruptionFilter = previousInterruptionFilter;
        this.state = state;
    }

    public BpDetailsModel(String currentBpText, List<String> listOfBpText, BpDetailsCommand state) {
        this(currentBpText, listOfBpText, null, state);
    }

    /**
     * Each set bit keeps the model's value: 1 text, 2 list, 4 interruption filter, 8 state.
     */
    public static BpDetailsModel copy$default(BpDetailsModel model, String currentBpText, List listOfBpText, Integer previousInterruptionFilter, BpDetailsCommand state, int mask, Object unused) {
        // Example: mask 4 keeps the model's filter and takes the other three arguments, so
        // copy$default(m, t, list, null, s, 4, null) replaces text, list and state while m's
        // filter stays. With bit 4 clear, the same null would clear the filter. The last argument
        // is not read.
        return model.copy((mask & 1) != 0 ? model.currentBpText : currentBpText, (mask & 2) != 0 ? model.listOfBpText : listOfBpText, (mask & 4) != 0 ? model.previousInterruptionFilter : previousInterruptionFilter, (mask & 8) != 0 ? model.state : state);
    }

    public final BpDetailsModel copy(String currentBpText, List<String> listOfBpText, Integer previousInterruptionFilter, BpDetailsCommand state) {
        return new BpDetailsModel(currentBpText, listOfBpText, previousInterruptionFilter, state);
    }

    public final String getCurrentBpText() {
        return this.currentBpText;
    }

    public final List<String> getListOfBpText() {
        return this.listOfBpText;
    }

    public final Integer getPreviousInterruptionFilter() {
        return this.previousInterruptionFilter;
    }

    public final BpDetailsCommand getState() {
        return this.state;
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
        if (!(other instanceof BpDetailsModel)) {
            return false;
        }
        BpDetailsModel that = (BpDetailsModel) other;
        return Intrinsics.areEqual(this.currentBpText, that.currentBpText) && Intrinsics.areEqual(this.listOfBpText, that.listOfBpText) && Intrinsics.areEqual(this.previousInterruptionFilter, that.previousInterruptionFilter) && Intrinsics.areEqual(this.state, that.state);
    }

    @Override
    public int hashCode() {
        // A null filter hashes to 0, in step with equals, which counts two null filters as equal.
        int filterHash = this.previousInterruptionFilter == null ? 0 : this.previousInterruptionFilter.hashCode();
        return (((((this.currentBpText.hashCode() * 31) + this.listOfBpText.hashCode()) * 31) + filterHash) * 31) + this.state.hashCode();
    }

    @Override
    public String toString() {
        return "BpDetailsModel(currentBpText=" + this.currentBpText + ", listOfBpText=" + this.listOfBpText + ", previousInterruptionFilter=" + this.previousInterruptionFilter + ", state=" + this.state + ")";
    }

    /**
     * The text, the list, a 0/1 flag then the filter when present, then the state; the creator
     * reads the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.currentBpText);
        dest.writeStringList(this.listOfBpText);
        // A bare int could not mark absence, so the 0/1 flag comes first and the value follows
        // only when present.
        if (this.previousInterruptionFilter == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.previousInterruptionFilter);
        }
        // writeParcelable also records the state's class name, which the creator resolves with
        // this class's loader.
        dest.writeParcelable(this.state, flags);
    }

    public static final class BpDetailsModelCreator implements Parcelable.Creator<BpDetailsModel> {
        @Override
        public BpDetailsModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String currentBpText = parcel.readString();
            ArrayList<String> listOfBpText = parcel.createStringArrayList();
            // Reads the flag, then a second int only when the flag is nonzero, matching the one or
            // two ints writeToParcel wrote.
            Integer previousInterruptionFilter = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // If this yields null, the constructor's check on state throws.
            BpDetailsCommand state = (BpDetailsCommand) parcel.readParcelable(BpDetailsModel.class.getClassLoader());
            return new BpDetailsModel(currentBpText, listOfBpText, previousInterruptionFilter, state);
        }

        @Override
        public BpDetailsModel[] newArray(int size) {
            return new BpDetailsModel[size];
        }
    }
}
