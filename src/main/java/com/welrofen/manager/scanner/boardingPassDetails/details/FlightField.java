/*
 * Row values of three kinds: a user-added AdditionalInfos entry, an add-field button tied to a
 * flight id, and a title and content pair with optional click and bind callbacks. Each subclass is
 * immutable and gives value equality and hashing over its fields. The public constructor ignores
 * its marker and forwards to the private one, and every nested subclass reaches it by passing
 * null.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.flight2.AdditionalInfos;

/**
 * Used to differentiate between the fields the user has added and the main flight info
 */
public abstract class FlightField {
    public FlightField(DefaultConstructorMarker marker) {
        this();
    }

    private FlightField() {}

    /**
     * a field added by the user
     */
    public static final class UserAddedField extends FlightField{
        private final AdditionalInfos infos;

        public UserAddedField(AdditionalInfos infos) {
            super(null);
            // Throws before the field is set if infos is null, which is what lets hashCode call
            // infos.hashCode() without a check.
            Intrinsics.checkNotNullParameter(infos, "infos");
            this.infos = infos;
        }

        public final AdditionalInfos getInfos() {
            return this.infos;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if(!(o instanceof UserAddedField)) return false;
            UserAddedField f1 = (UserAddedField) o;
            return Intrinsics.areEqual(infos, f1.infos);
        }

        @Override
        public int hashCode() {
            return this.infos.hashCode();
        }

        @Override public String toString() {
            return "UserAddedField(infos=" + this.infos + ")";
        }
    }
    /**
     * A row that carries only a flight id; two buttons are equal exactly when their ids match.
     */
    public static final class AddFieldButton extends FlightField {
        private final long flightId;

        public AddFieldButton(long flightId) {
            super(null);
            this.flightId = flightId;
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AddFieldButton)) return false;
            AddFieldButton f1 = (AddFieldButton) o;
            return flightId == f1.flightId;
        }
        @Override
        public int hashCode() {
            // Long.hashCode folds the high 32 bits into the low ones, so ids that differ only
            // above bit 31 still hash apart.
            return Long.hashCode(flightId);
        }

        @Override public String toString() {
            return "AddFieldBtn(flightId=" + flightId + ")";
        }
        public final long getFlightId() {
            return this.flightId;
        }

    }

    /**
     * fields belonging to the main flight info that is encoded inside the boarding pass
     */
    public static final class FlightEncodedField extends FlightField{
        private final String title;
        private final String content;
        private final Function1 onItemClicked;
        private final Function1 onBind;

        public FlightEncodedField(String title, String content, Function1 onItemClicked, Function1 onBind) {
            super(null);
            // Title and content must be non-null, but either callback may be null, and equals and
            // hashCode allow for that.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(content, "content");
            this.title = title;
            this.content = content;
            this.onItemClicked = onItemClicked;
            this.onBind = onBind;
        }

        public FlightEncodedField(String title, String content, Function1 function1, Function1 function12, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bits of mask pick defaults: 4 forces onItemClicked to null and 8 forces onBind to
            // null, whatever was passed. Example: mask 12 drops both callbacks, and mask 4 keeps
            // only onBind; other bits are ignored.
            this(title, content, (mask & 4) != 0 ? null : function1, (mask & 8) != 0 ? null : function12);
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if(!(o instanceof FlightEncodedField)) return false;
            FlightEncodedField f1 = (FlightEncodedField) o;
            if (!Intrinsics.areEqual(this.title, f1.title)) return false;
            if (!Intrinsics.areEqual(this.content, f1.content)) return false;
            // Callbacks count toward equality through their own equals, so two fields with the
            // same text but different callback objects are unequal unless those objects define
            // equality.
            if (!Intrinsics.areEqual(this.onItemClicked, f1.onItemClicked)) return false;
            if (!Intrinsics.areEqual(this.onBind, f1.onBind)) return false;
            return true;
        }

        @Override public int hashCode() {
            int hashCode = this.title.hashCode();
            // Null callbacks add 0. Example: with both callbacks null the result is (title hash *
            // 31 + content hash) * 961.
            int iHashCode2 = ((((hashCode * 31) + this.content.hashCode()) * 31) + (this.onItemClicked == null ? 0 : this.onItemClicked.hashCode())) * 31;
            Function1 onBind = this.onBind;
            return iHashCode2 + (onBind != null ? onBind.hashCode() : 0);
        }

        @Override public String toString() {
            String title = this.title;
            String content = this.content;
            Function1 onItemClicked = this.onItemClicked;
            return "FlightEncodedField(title=" + title + ", content=" + content + ", onItemClicked=" + onItemClicked + ", onBind=" + this.onBind + ")";
        }

        public final String getTitle() {
            return this.title;
        }
        public final String getContent() {
            return this.content;
        }
        public final Function1 getOnItemClicked() {
            return this.onItemClicked;
        }
        public final Function1 getOnBind() {
            return this.onBind;
        }
    }
}
