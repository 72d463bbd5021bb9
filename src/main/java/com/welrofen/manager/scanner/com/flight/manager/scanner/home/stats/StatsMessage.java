/*
 * Messages StatsReducer consumes: StatsLoaded carries the per-period stats from computeTotals,
 * ToggleEvent asks for a unit change, and UnitsToggled reports the unit flag as stored in
 * preferences. Each subclass has value equality over its single field.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class StatsMessage {

    /**
     * As built by computeTotals, it holds one FlightStats per period in TOTAL, THIS_YEAR,
     * LAST_30_DAYS order; a period with no completed flight is left out.
     */
    public static final class StatsLoaded extends StatsMessage {
        private final List<FlightStats> stats;

        public StatsLoaded(List<FlightStats> stats) {
            super(null);
            Intrinsics.checkNotNullParameter(stats, "stats");
            this.stats = stats;
        }

        public final List<FlightStats> getStats() {
            return this.stats;
        }

        /**
         * Equal when the two lists are equal element by element, so reloading identical stats
         * yields an equal message.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StatsLoaded)) {
                return false;
            }
            StatsLoaded statsLoaded = (StatsLoaded) obj;
            return Intrinsics.areEqual(this.stats, statsLoaded.stats);
        }

        public int hashCode() {
            return this.stats.hashCode();
        }

        public String toString() {
            return "StatsLoaded(stats=" + this.stats + ")";
        }
    }

    /**
     * Changes no state itself: the reducer turns it into a ToggleUnits effect, and its toString
     * prints as ToggleUnits(isKm=...).
     */
    public static final class ToggleEvent extends StatsMessage {
        private final boolean isKm;

        public ToggleEvent(boolean isKm) {
            super(null);
            this.isKm = isKm;
        }

        public final boolean isKm() {
            return this.isKm;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToggleEvent)) {
                return false;
            }
            return this.isKm == ((ToggleEvent) obj).isKm;
        }

        public int hashCode() {
            // Hash of the flag alone, consistent with equals.
            return Boolean.hashCode(this.isKm);
        }

        public String toString() {
            return "ToggleUnits(isKm=" + this.isKm + ")";
        }
    }

    /**
     * isKm here is the value read back from preferences after toggleUnits wrote it; the reducer
     * copies it into StatsState.
     */
    public static final class UnitsToggled extends StatsMessage {
        private final boolean isKm;

        public UnitsToggled(boolean isKm) {
            super(null);
            this.isKm = isKm;
        }

        public final boolean isKm() {
            return this.isKm;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UnitsToggled)) {
                return false;
            }
            return this.isKm == ((UnitsToggled) obj).isKm;
        }

        public int hashCode() {
            return Boolean.hashCode(this.isKm);
        }

        public String toString() {
            return "UnitsToggled(isKm=" + this.isKm + ")";
        }
    }

    private StatsMessage() {
    }

    /**
     * Every nested subclass calls super(null), which lands here; the marker carries no value.
     */
    public StatsMessage(DefaultConstructorMarker marker) {
        this();
    }
}
