package scheduling;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * When GetFlightInfosWorker polls a flight next: after delaySeconds, with or without a network
 * connection required.
 */
public final class ScanSchedule {
    private final long delaySeconds;
    private final boolean requiresNetwork;

    public ScanSchedule(long delaySeconds, boolean requiresNetwork) {
        this.delaySeconds = delaySeconds;
        this.requiresNetwork = requiresNetwork;
    }

    // Default-argument constructor: bit 2 of the mask selects the default (true) for requiresNetwork
    public ScanSchedule(long delaySeconds, boolean requiresNetwork, int mask, DefaultConstructorMarker marker) {
        this(delaySeconds, (mask & 2) != 0 ? true : requiresNetwork);
    }

    public final long getDelaySeconds() {
        return this.delaySeconds;
    }

    public final boolean requiresNetwork() {
        return this.requiresNetwork;
    }

    @Override
    public String toString() {
        return "ScanSchedule(delaySeconds=" + this.delaySeconds + ", requiresNetwork=" + this.requiresNetwork + ")";
    }
}
