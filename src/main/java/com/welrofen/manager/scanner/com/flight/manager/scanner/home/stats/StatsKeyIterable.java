/*
 * Grouping that keys each string by itself, so eachCount tallies occurrences; buildStats counts
 * airport codes with it, e.g. [A, B, B] gives A=1, B=2.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import java.util.Iterator;

import kotlin.collections.Grouping;

public final class StatsKeyIterable implements Grouping<String, String> {
    final Iterable<String> items;

    public StatsKeyIterable(Iterable<String> iterable) {
        this.items = iterable;
    }

    @Override
    public String keyOf(String value) {
        return value;
    }

    @Override
    public Iterator<String> sourceIterator() {
        return this.items.iterator();
    }
}
