/*
 * Value types for details-screen effects, each compared by its contents. NavigateToIntent carries
 * an Intent and ShowAddField carries a flight id.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

public abstract class BpDetailsEffect {
    /**
     * Subclasses pass null as the marker to reach the private no-argument constructor.
     */
    public BpDetailsEffect(DefaultConstructorMarker marker) {
        this();
    }

    private BpDetailsEffect() {
    }

    public static final class NavigateToIntent extends BpDetailsEffect {
        private final Intent intent;

        public NavigateToIntent(Intent intent) {
            super(null);
            // A null intent is rejected at construction, so getIntent never returns null.
            Intrinsics.checkNotNullParameter(intent, "intent");
            this.intent = intent;
        }

        public final Intent getIntent() {
            return this.intent;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToIntent)) {
                return false;
            }
            // Two effects are equal when their intents are equal by Intent's own equals.
            return Intrinsics.areEqual(this.intent, ((NavigateToIntent) other).intent);
        }

        @Override
        public int hashCode() {
            return this.intent.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToIntent(intent=" + this.intent + ")";
        }
    }

    public static final class ShowAddField extends BpDetailsEffect {
        private final long flightId;

        public ShowAddField(long flightId) {
            super(null);
            this.flightId = flightId;
        }

        public final long getFlightId() {
            return this.flightId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Equal only to another ShowAddField with the same flightId. hashCode is built from
            // that same field, so the two stay consistent.
            return (other instanceof ShowAddField) && this.flightId == ((ShowAddField) other).flightId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.flightId);
        }

        @Override
        public String toString() {
            return "ShowAddField(flightId=" + this.flightId + ")";
        }
    }
}
