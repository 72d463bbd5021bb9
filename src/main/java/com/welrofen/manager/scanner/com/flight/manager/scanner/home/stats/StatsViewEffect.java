package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

/**
 * One-off effects the stats loop sends to the view. The screen has none: the type only names the
 * view-effect channel of the Mobius loop view model.
 */
public abstract class StatsViewEffect {
    private StatsViewEffect() {
    }
}
