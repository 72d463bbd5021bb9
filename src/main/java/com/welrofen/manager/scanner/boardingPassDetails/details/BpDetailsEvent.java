/*
 * Defines the events fed into the boarding-pass details loop. Each subclass carries the input it
 * needs: a flight id, a flight, an extra field, copied text, or a loaded pass with its display
 * flags. Two of them are argument-free singletons. Every payload-carrying subclass overrides
 * equals and hashCode, so events of the same kind with equal payloads compare equal.
 * BoardingPassDetailFragment builds and dispatches several of them from clicks, fragment results
 * and onResume.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import app.flight2.AdditionalInfos;
import app.flight2.BoardingPass;
import app.flight2.Flight;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BpDetailsEvent {
   /**
    * Every subclass here calls this with null; the marker value itself is never read.
    */
   public BpDetailsEvent(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   private BpDetailsEvent() {
   }

   public static final class AddFieldClicked extends BpDetailsEvent {
      private final long flightId;

      public AddFieldClicked(long flightId) {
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
         // Only another AddFieldClicked can be equal, so an AddFieldClicked and a
         // FlightInfoRefreshed with the same id still differ.
         if (!(other instanceof AddFieldClicked)) {
            return false;
         }
         AddFieldClicked event = (AddFieldClicked) other;
         return this.flightId == event.flightId;
      }

      @Override
      public int hashCode() {
         // Long.hashCode folds the 64-bit id into an int, so equal ids always give equal hashes.
         return Long.hashCode(this.flightId);
      }

      @Override
      public String toString() {
         return "AddFieldClicked(flightId=" + this.flightId + ")";
      }
   }

   /**
    * Same shape as AddFieldClicked but a separate type, so the two never compare equal.
    */
   public static final class FlightInfoRefreshed extends BpDetailsEvent {
      private final long flightId;

      public FlightInfoRefreshed(long flightId) {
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
         if (!(other instanceof FlightInfoRefreshed)) {
            return false;
         }
         FlightInfoRefreshed event = (FlightInfoRefreshed) other;
         return this.flightId == event.flightId;
      }

      @Override
      public int hashCode() {
         return Long.hashCode(this.flightId);
      }

      @Override
      public String toString() {
         return "FlightInfoRefreshed(flightId=" + this.flightId + ")";
      }
   }

   public static final class ShowMoreClicked extends BpDetailsEvent {
      /**
       * Single shared instance with no equals override, so comparisons are by identity; the
       * private constructor makes INSTANCE the only object created here.
       */
      public static final ShowMoreClicked INSTANCE = new ShowMoreClicked();

      private ShowMoreClicked() {
         super(null);
      }
   }

   /**
    * Dispatched when an ADD_FIELD result contains an info value.
    */
   public static final class OnFieldAdded extends BpDetailsEvent {
      private final AdditionalInfos field;

      public OnFieldAdded(AdditionalInfos field) {
         super(null);
         this.field = field;
      }

      public final AdditionalInfos getField() {
         return this.field;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof OnFieldAdded)) {
            return false;
         }
         OnFieldAdded event = (OnFieldAdded) other;
         // areEqual accepts null on either side, but hashCode calls field.hashCode directly, so a
         // null field makes hashCode throw NullPointerException.
         if (!Intrinsics.areEqual(this.field, event.field)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return this.field.hashCode();
      }

      @Override
      public String toString() {
         return "OnFieldAdded(field=" + this.field + ")";
      }
   }

   /**
    * Carries the text passed to the fragment's onNameChanged.
    */
   public static final class OnFieldCopiedToClipboard extends BpDetailsEvent {
      private final String content;

      public OnFieldCopiedToClipboard(String content) {
         super(null);
         this.content = content;
      }

      public final String getContent() {
         return this.content;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof OnFieldCopiedToClipboard)) {
            return false;
         }
         OnFieldCopiedToClipboard event = (OnFieldCopiedToClipboard) other;
         if (!Intrinsics.areEqual(this.content, event.content)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return this.content.hashCode();
      }

      @Override
      public String toString() {
         return "OnFieldCopiedToClipboard(content=" + this.content + ")";
      }
   }

   /**
    * Dispatched on every onResume.
    */
   public static final class ScreenResumed extends BpDetailsEvent {
      public static final ScreenResumed INSTANCE = new ScreenResumed();

      private ScreenResumed() {
         super(null);
      }
   }

   /**
    * Carries a pass, its flights and three display flags whose names match the getters render
    * reads from the loaded view state.
    */
   public static final class PassLoaded extends BpDetailsEvent {
      private final BoardingPass pass;
      /**
       * Raw list, so its element type is not checked here.
       */
      private final List flights;
      private final boolean shouldShowNotifWarning;
      private final boolean shouldShowBarcodeFormatTips;
      private final boolean shouldShowTsaPreCheckLogo;

      public PassLoaded(BoardingPass pass, List flights, boolean shouldShowNotifWarning, boolean shouldShowBarcodeFormatTips, boolean shouldShowTsaPreCheckLogo) {
         super(null);
         this.pass = pass;
         this.flights = flights;
         this.shouldShowNotifWarning = shouldShowNotifWarning;
         this.shouldShowBarcodeFormatTips = shouldShowBarcodeFormatTips;
         this.shouldShowTsaPreCheckLogo = shouldShowTsaPreCheckLogo;
      }

      // Bits of the mask select which values are taken over from the given event
      public static PassLoaded copy$default(PassLoaded event, BoardingPass pass, List flights, boolean shouldShowNotifWarning, boolean shouldShowBarcodeFormatTips, boolean shouldShowTsaPreCheckLogo, int mask, Object unused) {
         // Example: mask 5 (bits 1 and 4) keeps pass and shouldShowNotifWarning from event and
         // takes the other three values from the arguments; mask 0 takes every value from the
         // arguments, and 0x1F keeps them all.
         return event.copy((mask & 1) != 0 ? event.pass : pass, (mask & 2) != 0 ? event.flights : flights, (mask & 4) != 0 ? event.shouldShowNotifWarning : shouldShowNotifWarning,
                 (mask & 8) != 0 ? event.shouldShowBarcodeFormatTips : shouldShowBarcodeFormatTips, (mask & 0x10) != 0 ? event.shouldShowTsaPreCheckLogo : shouldShowTsaPreCheckLogo);
      }

      /**
       * Returns a new event and leaves this one unchanged, since every field is final.
       */
      public final PassLoaded copy(BoardingPass pass, List flights, boolean shouldShowNotifWarning, boolean shouldShowBarcodeFormatTips, boolean shouldShowTsaPreCheckLogo) {
         return new PassLoaded(pass, flights, shouldShowNotifWarning, shouldShowBarcodeFormatTips, shouldShowTsaPreCheckLogo);
      }

      public final List getFlights() {
         return this.flights;
      }

      public final BoardingPass getPass() {
         return this.pass;
      }

      public final boolean getShouldShowBarcodeFormatTips() {
         return this.shouldShowBarcodeFormatTips;
      }

      public final boolean getShouldShowNotifWarning() {
         return this.shouldShowNotifWarning;
      }

      public final boolean getShouldShowTsaPreCheckLogo() {
         return this.shouldShowTsaPreCheckLogo;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof PassLoaded)) {
            return false;
         }
         PassLoaded event = (PassLoaded) other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (!Intrinsics.areEqual(this.pass, event.pass)) {
            return false;
         }
         if (!Intrinsics.areEqual(this.flights, event.flights)) {
            return false;
         }
         if (this.shouldShowNotifWarning != event.shouldShowNotifWarning) {
            return false;
         }
         if (this.shouldShowBarcodeFormatTips != event.shouldShowBarcodeFormatTips) {
            return false;
         }
         return this.shouldShowTsaPreCheckLogo == event.shouldShowTsaPreCheckLogo;
      }

      @Override
      public int hashCode() {
         // Combines the hashes in declaration order as (((p*31+f)*31+a)*31+b)*31+c, with int
         // overflow wrapping. Boolean.hashCode gives 1231 for true and 1237 for false.
         return (((this.pass.hashCode() * 31 + this.flights.hashCode()) * 31 + Boolean.hashCode(this.shouldShowNotifWarning)) * 31 + Boolean.hashCode(this.shouldShowBarcodeFormatTips)) * 31
                 + Boolean.hashCode(this.shouldShowTsaPreCheckLogo);
      }

      @Override
      public String toString() {
         return "PassLoaded(pass=" + this.pass + ", flights=" + this.flights + ", shouldShowNotifWarning=" + this.shouldShowNotifWarning
                 + ", shouldShowBarcodeFormatTips=" + this.shouldShowBarcodeFormatTips + ", shouldShowTsaPreCheckLogo=" + this.shouldShowTsaPreCheckLogo + ")";
      }
   }

   /**
    * Carries the flight passed to the fragment's onFlightSelected.
    */
   public static final class RefreshFlighInfoClicked extends BpDetailsEvent {
      private final Flight flight;

      public RefreshFlighInfoClicked(Flight flight) {
         super(null);
         this.flight = flight;
      }

      public final Flight getFlight() {
         return this.flight;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof RefreshFlighInfoClicked)) {
            return false;
         }
         RefreshFlighInfoClicked event = (RefreshFlighInfoClicked) other;
         if (!Intrinsics.areEqual(this.flight, event.flight)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return this.flight.hashCode();
      }

      @Override
      public String toString() {
         return "RefreshFlighInfoClicked(flight=" + this.flight + ")";
      }
   }

   /**
    * Dispatched from the fragment's onInfosChanged with the field it receives.
    */
   public static final class RemoveFieldClicked extends BpDetailsEvent {
      private final AdditionalInfos field;

      public RemoveFieldClicked(AdditionalInfos field) {
         super(null);
         this.field = field;
      }

      public final AdditionalInfos getField() {
         return this.field;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof RemoveFieldClicked)) {
            return false;
         }
         RemoveFieldClicked event = (RemoveFieldClicked) other;
         if (!Intrinsics.areEqual(this.field, event.field)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return this.field.hashCode();
      }

      @Override
      public String toString() {
         return "RemoveFieldClicked(field=" + this.field + ")";
      }
   }

   /**
    * Wraps one flag, so any two events with the same flag value are equal.
    */
   public static final class ShouldShowNotifWarning extends BpDetailsEvent {
      private final boolean show;

      public ShouldShowNotifWarning(boolean show) {
         super(null);
         this.show = show;
      }

      public final boolean getShow() {
         return this.show;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof ShouldShowNotifWarning)) {
            return false;
         }
         ShouldShowNotifWarning event = (ShouldShowNotifWarning) other;
         return this.show == event.show;
      }

      @Override
      public int hashCode() {
         return Boolean.hashCode(this.show);
      }

      @Override
      public String toString() {
         return "ShouldShowNotifWarning(show=" + this.show + ")";
      }
   }
}
