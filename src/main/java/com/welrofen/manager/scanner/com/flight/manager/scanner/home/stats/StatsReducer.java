/*
 * Pure update function of the stats Mobius loop: loaded stats and stored units produce a new
 * StatsState, while a toggle request leaves the state as it is and dispatches a ToggleUnits effect
 * for StatsMapperImpl.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

import com.spotify.mobius.Next;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StatsReducer {
    public static final StatsReducer INSTANCE = new StatsReducer();

    private StatsReducer() {
    }

    public final Next<StatsState, StatsEvent> reduce(StatsState currentState, StatsMessage event) {
        Intrinsics.checkNotNullParameter(currentState, "currentState");
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof StatsMessage.StatsLoaded) {
            return reduceLoaded(currentState, (StatsMessage.StatsLoaded) event);
        }
        if (event instanceof StatsMessage.ToggleEvent) {
            return toggleDispatch((StatsMessage.ToggleEvent) event);
        }
        if (event instanceof StatsMessage.UnitsToggled) {
            return reduceToggled(currentState, (StatsMessage.UnitsToggled) event);
        }
        // Reached by any other StatsMessage subclass.
        throw new NoWhenBranchMatchedException();
    }

    private final Next<StatsState, StatsEvent> reduceLoaded(StatsState currentState, StatsMessage.StatsLoaded event) {
        // Mask 2 keeps isKm from the current state; isLoading becomes false and stats become the
        // loaded list.
        Next<StatsState, StatsEvent> next = Next.next(StatsState.copy$default(currentState, false, false, event.getStats(), 2, null));
        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
        return next;
    }

    private final Next<StatsState, StatsEvent> reduceToggled(StatsState currentState, StatsMessage.UnitsToggled event) {
        // Mask 5 (bits 1 and 4) keeps isLoading and stats, so the false and null passed here are
        // ignored and only isKm changes.
        Next<StatsState, StatsEvent> next = Next.next(StatsState.copy$default(currentState, false, event.isKm(), null, 5, null));
        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
        return next;
    }

    private final Next<StatsState, StatsEvent> toggleDispatch(StatsMessage.ToggleEvent event) {
        // Next.dispatch keeps the model and emits one effect, which toggleUnits later answers with
        // UnitsToggled.
        Next<StatsState, StatsEvent> next = Next.dispatch(SetsKt.setOf(new StatsEvent.ToggleUnits(event.isKm())));
        Intrinsics.checkNotNullExpressionValue(next, "dispatch(...)");
        return next;
    }
}
