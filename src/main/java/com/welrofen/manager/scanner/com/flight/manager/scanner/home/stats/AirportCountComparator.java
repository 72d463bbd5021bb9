package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

// Orders (code, count) pairs from the highest count to the lowest
public final class AirportCountComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Second is passed before first to reverse natural order; equal counts compare as 0.
        return ComparisonsKt.compareValues((Integer) ((Pair) second).getSecond(), (Integer) ((Pair) first).getSecond());
    }
}
