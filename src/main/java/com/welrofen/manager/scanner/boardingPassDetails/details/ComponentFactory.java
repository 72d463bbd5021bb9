package com.welrofen.manager.scanner.boardingPassDetails.details;

import com.spotify.mobius.functions.Consumer;

import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * Creates the effect handler of a loop from the consumer of its view effects.
 */
public interface ComponentFactory {
    ObservableTransformer<BpDetailsCommand, BpDetailsEvent> createComponent(Consumer<BpDetailsEffect> onFlightInteraction);
}
