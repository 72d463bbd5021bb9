/*
 * Sorts passes into a requested order by looking up each pass's text in a map from text to
 * position.
 */
package app.boardingpass;

import app.flights.BoardingPassAndFlights;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders passes by the position stored in the map for their text.
 */
public final class ValueOrderComparator implements Comparator <BoardingPassAndFlights> {

    final Map<String, Integer> map;

    public ValueOrderComparator( Map<String, Integer> map){
        this.map=map;
    }

    @Override
    public final int compare( BoardingPassAndFlights a,  BoardingPassAndFlights b){
        Integer vA = map.get((a.getBoardingPass().getText()));
        Integer vB = map.get(b.getBoardingPass().getText());

        // compareValues puts a null position, meaning the text is missing from the map, before any
        // mapped position.
        return ComparisonsKt.compareValues(vA,vB);
    }

}
