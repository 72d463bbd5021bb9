/*
 * Models the key/value pairs attached to analytics events. Each nested final subclass passes a
 * fixed key to the base constructor and supplies a string through getValue, and
 * AnalyticsEvents.logEvent turns each pair into one Bundle parameter. String-backed subclasses
 * store the value exactly as given. Boolean-backed ones store "true" or "false", and the two
 * origin-backed ones derive the text from the object they hold. Equality and hashing look only at
 * the subclass's own field, never the key, and instances of different subclasses never compare
 * equal.
 */
package app.inject;

import com.welrofen.manager.scanner.home.HomeEntryPoint;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import scan.FileType;

/**
 * Subclasses differ only in their constant key and in how the value string is produced; the key
 * cannot change after construction.
 */
public abstract class AnalyticsDimension {
   /**
    * Parameter name the value is stored under when logged; each subclass hard-codes a literal such
    * as "airline" or "nb_of_flights".
    */
   private final String key;

   private AnalyticsDimension(String key) {
      this.key = key;
   }

   /**
    * Constructor every nested subclass calls. The marker carries nothing, each call site passes
    * null, and the call only forwards the key to the private constructor.
    */
   public AnalyticsDimension(String key, DefaultConstructorMarker marker) {
      this(key);
   }

   public final String getKey() {
      return this.key;
   }

   /**
    * Text stored against getKey when an event is logged; every subclass computes it in its
    * constructor and returns the stored field.
    */
   public abstract String getValue();

   public static final class AirlineDimension extends AnalyticsDimension {
      private final String value;

      public AirlineDimension(String value) {
         super("airline", null);
         // Stored as given, with no checks, so AirlineDimension("X") is logged as airline=X.
         this.value = value;
      }

      @Override
      public String getValue() {
         return this.value;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AirlineDimension)) {
            return false;
         } else {
            AirlineDimension that = (AirlineDimension)other;
            // Objects.equals lets two null values compare equal.
            if (!Objects.equals(this.value, that.value)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         // Hashes the value alone, matching what equals compares; a null value throws
         // NullPointerException here.
         return this.value.hashCode();
      }

      @Override
      public String toString() {
         return "Airline(value=" + this.value + ")";
      }
   }

   public static final class NbOfFlightsDimension extends AnalyticsDimension {
      private final String value;

      public NbOfFlightsDimension(String value) {
         // The value is kept as a string under key nb_of_flights, so the caller must format any
         // number as text before passing it.
         super("nb_of_flights", null);
         this.value = value;
      }

      @Override
      public String getValue() {
         return this.value;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof NbOfFlightsDimension)) {
            return false;
         } else {
            NbOfFlightsDimension that = (NbOfFlightsDimension)other;
            if (!Objects.equals(this.value, that.value)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         return this.value.hashCode();
      }

      @Override
      public String toString() {
         return "NbOfFlights(value=" + this.value + ")";
      }
   }

   public static final class PassImportedDimension extends AnalyticsDimension {
      private final boolean success;
      /**
       * Text form of success, prepared once so that getValue does no conversion.
       */
      private final String value;

      public PassImportedDimension(boolean success) {
         super("pass_imported", null);
         this.success = success;
         // Example: PassImportedDimension(false) yields key pass_imported and value "false".
         this.value = success ? "true" : "false";
      }

      @Override
      public String getValue() {
         return this.value;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof PassImportedDimension)) {
            return false;
         } else {
            PassImportedDimension that = (PassImportedDimension)other;
            // Compares the boolean, not the derived string; the two always agree.
            return this.success == that.success;
         }
      }

      @Override
      public int hashCode() {
         // Boolean.hashCode returns 1231 for true and 1237 for false.
         return Boolean.hashCode(this.success);
      }

      @Override
      public String toString() {
         return "PassImported(success=" + this.success + ")";
      }
   }

   public static final class FromAirportDimension extends AnalyticsDimension {
      private final String value;

      public FromAirportDimension(String value) {
         // Same shape as AirlineDimension; only the key differs.
         super("from_airport", null);
         this.value = value;
      }

      @Override
      public String getValue() {
         return this.value;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof FromAirportDimension)) {
            return false;
         } else {
            FromAirportDimension that = (FromAirportDimension)other;
            if (!Objects.equals(this.value, that.value)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         return this.value.hashCode();
      }

      @Override
      public String toString() {
         return "FromAirport(value=" + this.value + ")";
      }
   }

   public static final class ToAirportDimension extends AnalyticsDimension {
      private final String value;

      public ToAirportDimension(String value) {
         // Because equals checks the exact subclass, a ToAirport and a FromAirport holding the
         // same string are not equal.
         super("to_airport", null);
         this.value = value;
      }

      @Override
      public String getValue() {
         return this.value;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ToAirportDimension)) {
            return false;
         } else {
            ToAirportDimension that = (ToAirportDimension)other;
            if (!Objects.equals(this.value, that.value)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         return this.value.hashCode();
      }

      @Override
      public String toString() {
         return "ToAirport(value=" + this.value + ")";
      }
   }

   public static final class FetchSuccessDimension extends AnalyticsDimension {
      private final boolean success;
      private final String value;

      public FetchSuccessDimension(boolean success) {
         super("fetch_success", null);
         this.success = success;
         // Renders true/false exactly as PassImportedDimension does, under key fetch_success.
         this.value = success ? "true" : "false";
      }

      @Override
      public String getValue() {
         return this.value;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof FetchSuccessDimension)) {
            return false;
         } else {
            FetchSuccessDimension that = (FetchSuccessDimension)other;
            return this.success == that.success;
         }
      }

      @Override
      public int hashCode() {
         return Boolean.hashCode(this.success);
      }

      @Override
      public String toString() {
         return "FetchSuccess(success=" + this.success + ")";
      }
   }

   public static final class FetchOriginDimension extends AnalyticsDimension {
      private final String value;

      public FetchOriginDimension(String value) {
         // Free-form string under key fetch_origin, unlike OriginDimension, which derives its text
         // from a FileType.
         super("fetch_origin", null);
         this.value = value;
      }

      @Override
      public String getValue() {
         return this.value;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof FetchOriginDimension)) {
            return false;
         } else {
            FetchOriginDimension that = (FetchOriginDimension)other;
            if (!Objects.equals(this.value, that.value)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         return this.value.hashCode();
      }

      @Override
      public String toString() {
         return "FetchOrigin(value=" + this.value + ")";
      }
   }

   public static final class OriginDimension extends AnalyticsDimension {
      /**
       * Used by equals, hashCode and toString; the logged text is the label held in value.
       */
      private final FileType origin;
      private final String value;

      public OriginDimension(FileType origin) {
         super("origin", null);
         this.origin = origin;
         // getLabel is read once here, and a null origin throws NullPointerException at
         // construction.
         this.value = origin.getLabel();
      }

      @Override
      public String getValue() {
         return this.value;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof OriginDimension)) {
            return false;
         } else {
            OriginDimension that = (OriginDimension)other;
            // Reference comparison, so two instances are equal only when they hold the same origin
            // object.
            return this.origin == that.origin;
         }
      }

      @Override
      public int hashCode() {
         return this.origin.hashCode();
      }

      @Override
      public String toString() {
         // Prints origin itself rather than its label, so this text can differ from getValue.
         return "Origin(origin=" + this.origin + ")";
      }
   }

   public static final class BpDetailOriginDimension extends AnalyticsDimension {
      private final HomeEntryPoint origin;
      private final String value;

      public BpDetailOriginDimension(HomeEntryPoint origin) {
         super("bp_detail_origin", null);
         this.origin = origin;
         // Value is whatever origin.name() returns; a null origin throws NullPointerException
         // here.
         this.value = origin.name();
      }

      @Override
      public String getValue() {
         return this.value;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof BpDetailOriginDimension)) {
            return false;
         } else {
            BpDetailOriginDimension that = (BpDetailOriginDimension)other;
            // Compared by reference, as in OriginDimension.
            return this.origin == that.origin;
         }
      }

      @Override
      public int hashCode() {
         return this.origin.hashCode();
      }

      @Override
      public String toString() {
         return "BpDetailOrigin(origin=" + this.origin + ")";
      }
   }
}
