/*
 * Lists the stats screen's input events, the type StatsMapper turns into StatsMessage. The private
 * constructor means only classes nested here can extend it. Default is a single shared instance,
 * while ToggleUnits carries the chosen unit and compares by that value.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats;

public abstract class StatsEvent {
   private StatsEvent() {
   }

   public static final class Default extends StatsEvent {
      public static final Default INSTANCE = new Default();

      private Default() {
         super();
      }
   }

   public static final class ToggleUnits extends StatsEvent {
      private final boolean isKm;

      public ToggleUnits(boolean isKm) {
         super();
         this.isKm = isKm;
      }

      public final boolean isKm() {
         return this.isKm;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof StatsEvent.ToggleUnits)) {
            return false;
         } else {
            return this.isKm == ((StatsEvent.ToggleUnits)other).isKm;
         }
      }

      @Override
      public int hashCode() {
         // Equal events hash alike: Boolean.hashCode gives 1231 for true and 1237 for false.
         return Boolean.hashCode(this.isKm);
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("ToggleUnits(isKm=");
         builder.append(this.isKm);
         builder.append(")");
         return builder.toString();
      }
   }
}
