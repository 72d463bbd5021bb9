/*
 * Grouping keyed by each string itself; computeTotals passes it to eachCount to count every
 * airport code across all stored flights, uncompleted ones included.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import java.util.Iterator;

import kotlin.collections.Grouping;

public final class StatsKeyIterableAll implements Grouping<String, String> {
    final Iterable<String> items;

    public StatsKeyIterableAll(Iterable<String> iterable) {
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
