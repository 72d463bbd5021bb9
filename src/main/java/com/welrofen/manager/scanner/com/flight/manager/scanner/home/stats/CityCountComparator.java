package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

// Orders (code, count) pairs from the highest count to the lowest
public final class CityCountComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Swapping second and first reverses the order, so the highest count sorts first.
        return ComparisonsKt.compareValues((Integer) ((Pair) second).getSecond(), (Integer) ((Pair) first).getSecond());
    }
}
