/*
 * Identity-keyed Grouping over strings; buildStats hands it to eachCount to count how many of one
 * period's flights each operating carrier code flew.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import java.util.Iterator;

import kotlin.collections.Grouping;

public final class StatsValueIterable implements Grouping<String, String> {
    final Iterable<String> items;

    public StatsValueIterable(Iterable<String> iterable) {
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
