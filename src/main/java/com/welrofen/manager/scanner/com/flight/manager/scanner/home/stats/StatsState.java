/*
 * Immutable model of the stats screen: whether data is loading, whether distances show in
 * kilometres, and the per-period stats list. copy$default and the mask constructor supply defaults
 * for omitted arguments.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StatsState {
    private final boolean isKm;
    private final boolean isLoading;
    private final List<FlightStats> stats;

    /**
     * Each set mask bit keeps the current value and ignores the argument: 1 for isLoading, 2 for
     * isKm, 4 for stats. Mask 6, for example, keeps isKm and stats and takes only the isLoading
     * argument.
     */
    public static StatsState copy$default(StatsState statsState, boolean isLoading, boolean isKm, List stats, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isLoading = statsState.isLoading;
        }
        if ((mask & 2) != 0) {
            isKm = statsState.isKm;
        }
        if ((mask & 4) != 0) {
            stats = statsState.stats;
        }
        return statsState.copy(isLoading, isKm, stats);
    }

    public final StatsState copy(boolean isLoading, boolean isKm, List<FlightStats> stats) {
        // stats must be non-null; an empty list is allowed and is also the default from the mask
        // constructor.
        Intrinsics.checkNotNullParameter(stats, "stats");
        return new StatsState(isLoading, isKm, stats);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatsState)) {
            return false;
        }
        StatsState statsState = (StatsState) other;
        return this.isLoading == statsState.isLoading && this.isKm == statsState.isKm && Intrinsics.areEqual(this.stats, statsState.stats);
    }

    public final List<FlightStats> getStats() {
        return this.stats;
    }

    /**
     * Standard 31-multiplier hash over all three fields, consistent with equals.
     */
    public int hashCode() {
        return (((Boolean.hashCode(this.isLoading) * 31) + Boolean.hashCode(this.isKm)) * 31) + this.stats.hashCode();
    }

    public final boolean isKm() {
        return this.isKm;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public String toString() {
        return "StatsVS(isLoading=" + this.isLoading + ", isKm=" + this.isKm + ", stats=" + this.stats + ")";
    }

    public StatsState(boolean isLoading, boolean isKm, List<FlightStats> stats) {
        Intrinsics.checkNotNullParameter(stats, "stats");
        this.isLoading = isLoading;
        this.isKm = isKm;
        this.stats = stats;
    }

    /**
     * Bit 1 defaults isLoading to true and bit 4 defaults stats to an empty list; isKm has no
     * default, so bit 2 changes nothing.
     */
    public StatsState(boolean isLoading, boolean isKm, List stats, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : isLoading, isKm, (mask & 4) != 0 ? CollectionsKt.emptyList() : stats);
    }
}
