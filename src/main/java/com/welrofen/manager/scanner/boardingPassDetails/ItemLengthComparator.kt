/*
 * Orders flight field items by the length of their value text, with shorter values first.
 */
package com.welrofen.manager.scanner.boardingPassDetails

internal object ItemLengthComparator : Comparator<FlightField.Item> {
    override fun compare(first: FlightField.Item, second: FlightField.Item): Int = first.value.length.compareTo(second.value.length)
}
