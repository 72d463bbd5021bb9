/*
 * Lists the inputs DetailsReducer reacts to. Six argument-free click events (archive, close,
 * delete, pin, see original, show back fields) and NoOp exist as single shared instances compared
 * by identity. Four events carry data: a selected page number, the loaded passes with a start
 * index, an int for the interruption filter and an ad decision. These compare and hash by value.
 * DetailsReducer.reduce maps each of the eleven subtypes shown here to a model change, to effects,
 * or to no change.
 */
package com.welrofen.manager.scanner.boardingPassDetails;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class DetailsEvent {

   /**
    * The marker is never read. It only gives subclasses a visible constructor that reaches the
    * private no-argument one.
    */
   public DetailsEvent(DefaultConstructorMarker marker) {
      this();
   }

   private DetailsEvent() {
   }

   public static final class ArchiveClicked extends DetailsEvent {
      public static final ArchiveClicked instance = new ArchiveClicked();

      private ArchiveClicked() {
         super(null);
      }
   }

   public static final class CloseClicked extends DetailsEvent {
      public static final CloseClicked instance = new CloseClicked();

      private CloseClicked() {
         super(null);
      }
   }

   public static final class DeleteClicked extends DetailsEvent {
      public static final DeleteClicked instance = new DeleteClicked();

      private DeleteClicked() {
         super(null);
      }
   }

   /**
    * Gives callers an event that reduce always answers with noChange, whatever the model holds.
    */
   public static final class NoOp extends DetailsEvent {
      public static final NoOp instance = new NoOp();

      private NoOp() {
         super(null);
      }
   }

   /**
    * The reducer compares pageNb with the current index of a LoadedState. Only a different number
    * changes the model, and in any other state it is ignored.
    */
   public static final class OnPageSelected extends DetailsEvent {
      private final int pageNb;

      public OnPageSelected(int pageNb) {
         super(null);
         this.pageNb = pageNb;
      }

      public final int getPageNb() {
         return this.pageNb;
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof OnPageSelected)) {
            return false;
         }
         OnPageSelected other = (OnPageSelected) o;
         return this.pageNb == other.pageNb;
      }

      public int hashCode() {
         // The page number itself serves as the hash, so page 3 hashes to 3.
         return this.pageNb;
      }

      public String toString() {
         return "OnPageSelected(pageNb=" + this.pageNb + ")";
      }
   }

   /**
    * Carries the result of a load. The reducer treats an empty list or a negative currentIndex as
    * no passes. Any other pair becomes the new LoadedState unchanged, so currentIndex should point
    * into passes.
    */
   public static final class PassesLoaded extends DetailsEvent {
      private final int currentIndex;
      private final List passes;

      public PassesLoaded(List passes, int currentIndex) {
         super(null);
         Intrinsics.checkNotNullParameter(passes, "passes");
         this.passes = passes;
         this.currentIndex = currentIndex;
      }

      public final int getCurrentIndex() {
         return this.currentIndex;
      }

      public final List getPasses() {
         return this.passes;
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof PassesLoaded)) {
            return false;
         }
         PassesLoaded other = (PassesLoaded) o;
         if (!Intrinsics.areEqual(this.passes, other.passes)) {
            return false;
         }
         return this.currentIndex == other.currentIndex;
      }

      public int hashCode() {
         // The hash is the list hash times 31 plus the index, the same formula as LoadedState.
         return this.passes.hashCode() * 31 + this.currentIndex;
      }

      public String toString() {
         return "PassesLoaded(passes=" + this.passes + ", currentIndex=" + this.currentIndex + ")";
      }
   }

   public static final class PinClicked extends DetailsEvent {
      public static final PinClicked instance = new PinClicked();

      private PinClicked() {
         super(null);
      }
   }

   public static final class SeeOriginalClicked extends DetailsEvent {
      public static final SeeOriginalClicked instance = new SeeOriginalClicked();

      private SeeOriginalClicked() {
         super(null);
      }
   }

   /**
    * Holds an int that the reducer stores in the model, through copy with mask 11, without
    * dispatching any effect. Nothing in this package interprets the value.
    */
   public static final class SetPreviousInterruptionFilter extends DetailsEvent {
      private final int value;

      public SetPreviousInterruptionFilter(int value) {
         super(null);
         this.value = value;
      }

      public final int getValue() {
         return this.value;
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof SetPreviousInterruptionFilter)) {
            return false;
         }
         SetPreviousInterruptionFilter other = (SetPreviousInterruptionFilter) o;
         return this.value == other.value;
      }

      public int hashCode() {
         return this.value;
      }

      public String toString() {
         return "SetPreviousInterruptionFilter(value=" + this.value + ")";
      }
   }

   /**
    * A showAd of false is answered with noChange. Only true makes the reducer dispatch
    * InterstitialAdRequested.
    */
   public static final class ShouldShowInterstitialAd extends DetailsEvent {
      private final boolean showAd;

      public ShouldShowInterstitialAd(boolean showAd) {
         super(null);
         this.showAd = showAd;
      }

      public final boolean getShowAd() {
         return this.showAd;
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof ShouldShowInterstitialAd)) {
            return false;
         }
         ShouldShowInterstitialAd other = (ShouldShowInterstitialAd) o;
         return this.showAd == other.showAd;
      }

      public int hashCode() {
         // Boolean.hashCode gives 1231 for true and 1237 for false.
         return Boolean.hashCode(this.showAd);
      }

      public String toString() {
         return "ShouldShowInterstitialAd(showAd=" + this.showAd + ")";
      }
   }

   public static final class ShowBackFieldsClicked extends DetailsEvent {
      public static final ShowBackFieldsClicked instance = new ShowBackFieldsClicked();

      private ShowBackFieldsClicked() {
         super(null);
      }
   }
}
