/*
 * Contract that, given a consumer for StatsViewEffect values, returns an RxJava transformer
 * mapping StatsEvent streams to StatsMessage streams.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import com.spotify.mobius.functions.Consumer;

import io.reactivex.rxjava3.core.ObservableTransformer;

public interface StatsMapper {
   ObservableTransformer<StatsEvent, StatsMessage> map(Consumer<StatsViewEffect> consumer);
}
