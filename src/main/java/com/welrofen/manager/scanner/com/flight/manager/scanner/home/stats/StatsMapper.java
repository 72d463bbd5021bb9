package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

/**
 * A single abstract method, so it can be implemented with a lambda.
 */
public interface StatsMapper {
   c7.o_2 map(N6.a_2 consumer);
}
