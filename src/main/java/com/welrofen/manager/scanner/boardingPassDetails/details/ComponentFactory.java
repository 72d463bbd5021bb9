package com.welrofen.manager.scanner.boardingPassDetails.details;

import consumer.Consumer;

import connection.Connection;

/**
 * Creates a Connection from the consumer it is given.
 */
public interface ComponentFactory {
    Connection createComponent(Consumer onFlightInteraction);
}
