/*
 * Error handler for the widget stream that discards every Throwable it receives.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.widget

import io.reactivex.functions.Consumer

internal object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // Errors are ignored
    }
}
