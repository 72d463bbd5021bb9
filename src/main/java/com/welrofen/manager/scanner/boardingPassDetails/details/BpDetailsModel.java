/*
 * Parcelable top-level model for the details screen that pairs the raw boarding pass text with the
 * current BpViewState. It is immutable: updates go through copy or copyWithDefaults, and equality
 * and hashing cover both fields. writeToParcel and the nested creator must handle the two fields
 * in the same order.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class BpDetailsModel implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BpDetailsModel> CREATOR = new BpDetailsModelCreator();
    private final String bpText;
    private final BpViewState viewState;

    public BpDetailsModel(String bpText, BpViewState viewState) {
        Intrinsics.checkNotNullParameter(bpText, "bpText");
        Intrinsics.checkNotNullParameter(viewState, "viewState");
        this.bpText = bpText;
        this.viewState = viewState;
    }

    /**
     * Bit 1 of i keeps bpText and bit 2 keeps viewState. With i = 1, as the reducer passes, the
     * text stays and the given view state is used. obj is not read.
     */
    public static BpDetailsModel copyWithDefaults(BpDetailsModel bpDetailsModel, String str, BpViewState bpViewState, int i, Object obj) {
        if ((i & 1) != 0) {
            str = bpDetailsModel.bpText;
        }
        if ((i & 2) != 0) {
            bpViewState = bpDetailsModel.viewState;
        }
        return bpDetailsModel.copy(str, bpViewState);
    }

    public final BpDetailsModel copy(String bpText, BpViewState viewState) {
        Intrinsics.checkNotNullParameter(bpText, "bpText");
        Intrinsics.checkNotNullParameter(viewState, "viewState");
        return new BpDetailsModel(bpText, viewState);
    }

    public final String getBpText() {
        return this.bpText;
    }

    public final BpViewState getViewState() {
        return this.viewState;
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
        if (!(other instanceof BpDetailsModel)) {
            return false;
        }
        BpDetailsModel bpDetailsModel = (BpDetailsModel) other;
        if (!Intrinsics.areEqual(this.bpText, bpDetailsModel.bpText)) {
            return false;
        }
        return Intrinsics.areEqual(this.viewState, bpDetailsModel.viewState);
    }

    @Override
    public int hashCode() {
        return (this.bpText.hashCode() * 31) + this.viewState.hashCode();
    }

    @Override
    public String toString() {
        return "BpDetailsModel(bpText=" + this.bpText + ", viewState=" + this.viewState + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.bpText);
        // writeParcelable also records the view state's class name, which lets readParcelable
        // restore either EmptyViewState or LoadedViewState.
        dest.writeParcelable(this.viewState, flags);
    }

    public static final class BpDetailsModelCreator implements Parcelable.Creator {
        @Override
        public final BpDetailsModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order: the text first, then the view state using this class's loader.
            // A null from either read fails the constructor's null checks.
            return new BpDetailsModel(parcel.readString(), (BpViewState) parcel.readParcelable(BpDetailsModel.class.getClassLoader()));
        }

        @Override
        public final BpDetailsModel[] newArray(int i) {
            return new BpDetailsModel[i];
        }
    }
}
