/*
 * Immutable Parcelable that pairs a Flight with a refreshing flag and its list of AdditionalInfos;
 * it is the element type of LoadedViewState's flight list. Changes go through copy or
 * copyWithDefaults, which the reducer uses to flip isRefreshing. Equality covers all three fields,
 * and writeToParcel and FlightItemCreator must keep the same field order.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.flight2.AdditionalInfos;
import app.flight2.Flight;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FlightItem implements Parcelable {
    public static final Parcelable.Creator<FlightItem> CREATOR = new FlightItemCreator();
    /**
     * Never null: a FlightItem with no extra info holds an empty list.
     */
    private final List<AdditionalInfos> additionalInfos;
    private final Flight flight;
    private final boolean isRefreshing;

    /**
     * Rejects a null flight or a null list; isRefreshing may take either value.
     */
    public FlightItem(Flight flight, boolean isRefreshing, List<AdditionalInfos> additionalInfos) {
        Intrinsics.checkNotNullParameter(flight, "flight");
        Intrinsics.checkNotNullParameter(additionalInfos, "additionalInfos");
        this.flight = flight;
        this.isRefreshing = isRefreshing;
        this.additionalInfos = additionalInfos;
    }

    /**
     * Bits of i keep old values: 1 flight, 2 isRefreshing, 4 additionalInfos. With i = 5, as the
     * reducer passes, only isRefreshing comes from the argument, so FlightItem(f, false, infos)
     * copied with true becomes FlightItem(f, true, infos). obj is not read.
     */
    public static FlightItem copyWithDefaults(FlightItem flightItem, Flight flight, boolean isRefreshing, List list, int i, Object obj) {
        if ((i & 1) != 0) {
            flight = flightItem.flight;
        }
        if ((i & 2) != 0) {
            isRefreshing = flightItem.isRefreshing;
        }
        if ((i & 4) != 0) {
            list = flightItem.additionalInfos;
        }
        return flightItem.copy(flight, isRefreshing, list);
    }

    public final FlightItem copy(Flight flight, boolean isRefreshing, List<AdditionalInfos> additionalInfos) {
        Intrinsics.checkNotNullParameter(flight, "flight");
        Intrinsics.checkNotNullParameter(additionalInfos, "additionalInfos");
        return new FlightItem(flight, isRefreshing, additionalInfos);
    }

    public final List<AdditionalInfos> getAdditionalInfos() {
        return this.additionalInfos;
    }

    public final Flight getFlight() {
        return this.flight;
    }

    public final boolean isRefreshing() {
        return this.isRefreshing;
    }

    // Bits of mask mark the arguments that take their default value.
    public FlightItem(Flight flight, boolean isRefreshing, List list, int mask, DefaultConstructorMarker marker) {
        // Flight has no default and always comes from the argument. For example, mask 6 gives
        // FlightItem(flight, false, emptyList()).
        this(flight, (mask & 2) != 0 ? false : isRefreshing, (mask & 4) != 0 ? CollectionsKt.emptyList() : list);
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
        if (!(other instanceof FlightItem)) {
            return false;
        }
        FlightItem flightItem = (FlightItem) other;
        // isRefreshing is part of equality, so the same flight before and during a refresh gives
        // unequal items.
        return Intrinsics.areEqual(this.flight, flightItem.flight) && this.isRefreshing == flightItem.isRefreshing && Intrinsics.areEqual(this.additionalInfos, flightItem.additionalInfos);
    }

    @Override
    public int hashCode() {
        return (((this.flight.hashCode() * 31) + Boolean.hashCode(this.isRefreshing)) * 31) + this.additionalInfos.hashCode();
    }

    @Override
    public String toString() {
        Flight flight = this.flight;
        boolean refreshing = this.isRefreshing;
        List<AdditionalInfos> list = this.additionalInfos;
        // Logs under the label FlightAndAdditionalInfo rather than the class name.
        return "FlightAndAdditionalInfo(flight=" + flight + ", isRefreshing=" + refreshing + ", additionalInfos=" + list + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Written in this order: flight, refreshing flag as 1 or 0, info count, then each
        // AdditionalInfos. FlightItemCreator reads them back in the same order.
        this.flight.writeToParcel(dest, flags);
        dest.writeInt(this.isRefreshing ? 1 : 0);
        List<AdditionalInfos> list = this.additionalInfos;
        dest.writeInt(list.size());
        Iterator<AdditionalInfos> it = list.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(dest, flags);
        }
    }

    public static final class FlightItemCreator implements Parcelable.Creator {
        @Override
        public final FlightItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Flight flight = (Flight) Flight.CREATOR.createFromParcel(parcel);
            // Any non-zero int reads as true.
            boolean refreshing = parcel.readInt() != 0;
            int readInt = parcel.readInt();
            // Presized to the count. A count of 0 yields an empty list, which keeps
            // additionalInfos non-null.
            ArrayList infos = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                infos.add(AdditionalInfos.CREATOR.createFromParcel(parcel));
            }
            return new FlightItem(flight, refreshing, infos);
        }

        @Override
        public final FlightItem[] newArray(int i) {
            return new FlightItem[i];
        }
    }
}
