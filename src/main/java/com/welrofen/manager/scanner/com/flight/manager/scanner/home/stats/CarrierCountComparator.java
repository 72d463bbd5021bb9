package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

// Orders (code, count) pairs from the highest count to the lowest
public final class CarrierCountComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped to sort descending; ties return 0 and keep no defined order
        // here.
        return ComparisonsKt.compareValues((Integer) ((Pair) second).getSecond(), (Integer) ((Pair) first).getSecond());
    }
}
