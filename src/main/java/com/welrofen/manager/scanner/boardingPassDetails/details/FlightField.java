package com.welrofen.manager.scanner.boardingPassDetails.details;

import S7.l_2;

import T7.g_2;
import T7.m_2;

import app.flight2.AdditionalInfos;

/**
 * Used to differentiate between the fields the user has added and the main flight info
 */
public abstract class FlightField {
    /**
     * The marker argument is ignored. Every subclass in this file passes null.
     */
    public FlightField(g_2 marker) {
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
            m_2.f(infos, "infos");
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
            return m_2.a(infos, f1.infos);
        }

        @Override
        public int hashCode() {
            // hashCode dereferences infos, so infos must never be null.
            return this.infos.hashCode();
        }

        @Override public String toString() {
            return "UserAddedField(infos=" + this.infos + ")";
        }
    }
    /**
     * Entry identified only by its flight id. Two buttons for the same flight are equal and hash
     * alike.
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
        /**
         * Both callbacks may be null. Title and content may not, because hashCode dereferences
         * them.
         */
        private final l_2 onItemClicked;
        private final l_2 onBind;

        public FlightEncodedField(String title, String content, l_2 onItemClicked, l_2 onBind) {
            super(null);
            m_2.f(title, "title");
            m_2.f(content, "content");
            this.title = title;
            this.content = content;
            this.onItemClicked = onItemClicked;
            this.onBind = onBind;
        }

        /**
         * Bits 4 and 8 of mask replace the third and fourth arguments with null. For example, mask
         * 12 drops both function1 and function12, while mask 4 drops only function1.
         */
        public FlightEncodedField(String title, String content, l_2 function1, l_2 function12, int mask, g_2 defaultConstructorMarker) {
            this(title, content, (mask & 4) != 0 ? null : function1, (mask & 8) != 0 ? null : function12);
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if(!(o instanceof FlightEncodedField)) return false;
            FlightEncodedField f1 = (FlightEncodedField) o;
            if (!m_2.a(this.title, f1.title)) return false;
            if (!m_2.a(this.content, f1.content)) return false;
            // Callbacks are compared with equals. Fields with the same title and content but
            // different callback instances are therefore unequal.
            if (!m_2.a(this.onItemClicked, f1.onItemClicked)) return false;
            if (!m_2.a(this.onBind, f1.onBind)) return false;
            return true;
        }

        @Override public int hashCode() {
            int hashCode = this.title.hashCode();
            int iHashCode2 = ((((hashCode * 31) + this.content.hashCode()) * 31) + (this.onItemClicked == null ? 0 : this.onItemClicked.hashCode())) * 31;
            l_2 onBind = this.onBind;
            return iHashCode2 + (onBind != null ? onBind.hashCode() : 0);
        }

        @Override public String toString() {
            String title = this.title;
            String content = this.content;
            l_2 onItemClicked = this.onItemClicked;
            return "FlightEncodedField(title=" + title + ", content=" + content + ", onItemClicked=" + onItemClicked + ", onBind=" + this.onBind + ")";
        }

        public final String getTitle() {
            return this.title;
        }
        public final String getContent() {
            return this.content;
        }
        public final l_2 getOnItemClicked() {
            return this.onItemClicked;
        }
        public final l_2 getOnBind() {
            return this.onBind;
        }
    }
}
