/*
 * Wraps a possibly null FlightInfo so a fetch can report "no data" as a value rather than a
 * missing result. Equality and hashing follow the wrapped object, and FlightMerger reads it to
 * choose between its two sources.
 */
package flight.info;

import kotlin.jvm.internal.Intrinsics;

import app.flight2.FlightInfo;

public final class FlightInfoWrapper {
    private final FlightInfo info;

    public FlightInfoWrapper(FlightInfo info) {
        this.info = info;
    }

    public final FlightInfo getInfo() {
        return this.info;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlightInfoWrapper)) {
            return false;
        }
        FlightInfoWrapper flightInfoWrapper = (FlightInfoWrapper) obj;
        return Intrinsics.areEqual(this.info, flightInfoWrapper.info);
    }

    @Override
    public int hashCode() {
        FlightInfo flightInfo = this.info;
        // A null info hashes to 0, matching equals, which treats two empty wrappers as equal.
        return flightInfo == null ? 0 : flightInfo.hashCode();
    }

    @Override
    public String toString() {
        return "FlightInfosWrapper(info=" + this.info + ")";
    }
}
