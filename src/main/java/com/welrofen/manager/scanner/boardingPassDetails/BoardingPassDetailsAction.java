/*
 * Models, as one closed type, every action the boarding pass details screen can produce. The
 * direct subclasses are the effects DetailsReducer dispatches: load, reset, register a page view,
 * delete, archive, pin a shortcut, show back fields, see the original file, request an ad, close
 * and no passes found. A nested ViewEffect branch holds its own variants, such as a file Uri or an
 * ad to show. Variants without data are single shared instances compared by identity. Variants
 * with data compare, hash and print by their fields, so two equal actions count as one inside the
 * Kotlin sets the reducer hands to Mobius.
 */
package com.welrofen.manager.scanner.boardingPassDetails;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.util.List;

import app.interstitial.InterstitialAdBase;
import app.flight2.BoardingPass;
import app.flights.BoardingPassAndFlights;

/**
 * Root of the action hierarchy, with no state of its own; everything is carried by the subclasses.
 */
public abstract class BoardingPassDetailsAction {

   /**
    * The marker argument is never read. It only gives subclasses a visible constructor to call
    * with super(null), which then delegates to the private no-argument one.
    */
   public BoardingPassDetailsAction(DefaultConstructorMarker marker) {
      this();
   }

   private BoardingPassDetailsAction() {
   }

   /**
    * Second-level branch of the hierarchy for view effects. It repeats the outer
    * marker-constructor pattern so its own variants can be created with super(null), and each
    * ViewEffect is still a BoardingPassDetailsAction.
    */
   public abstract static class ViewEffect extends BoardingPassDetailsAction {

      public ViewEffect(DefaultConstructorMarker marker) {
         this();
      }

      private ViewEffect() {
         // The null argument selects the outer marker constructor, which is the one this branch is
         // built on.
         super(null);
      }

      /**
       * Carries the Uri of a file. The constructor throws at once on a null Uri, naming the
       * parameter, so getFileUri never returns null. Equality and hashing use only that Uri.
       */
      public static final class ShowOriginalFile extends ViewEffect {
         private final Uri fileUri;

         public ShowOriginalFile(Uri fileUri) {
            super(null);
            Intrinsics.checkNotNullParameter(fileUri, "fileUri");
            this.fileUri = fileUri;
         }

         public final Uri getFileUri() {
            return this.fileUri;
         }

         public boolean equals(Object o) {
            if (this == o) {
               return true;
            }
            if (!(o instanceof ShowOriginalFile)) {
               return false;
            }
            ShowOriginalFile other = (ShowOriginalFile) o;
            // Intrinsics.areEqual is a null-tolerant equals, so the Uri's own equals decides
            // whether two effects match.
            if (!Intrinsics.areEqual(this.fileUri, other.fileUri)) {
               return false;
            }
            return true;
         }

         public int hashCode() {
            return this.fileUri.hashCode();
         }

         public String toString() {
            return "ShowOriginalFile(fileUri=" + this.fileUri + ")";
         }
      }

      /**
       * Data-free effect kept as one shared instance. With no equals override, equality is
       * identity, and that holds because the private constructor allows only this instance to
       * exist.
       */
      public static final class DismissEffect extends ViewEffect {
         public static final DismissEffect instance = new DismissEffect();

         private DismissEffect() {
            super(null);
         }
      }

      /**
       * Another data-free singleton. Compare it by reference or with instanceof, never by creating
       * a new one.
       */
      public static final class CloseDialogEffect extends ViewEffect {
         public static final CloseDialogEffect instance = new CloseDialogEffect();

         private CloseDialogEffect() {
            super(null);
         }
      }

      /**
       * Has the same shape as the top-level ShowBackFieldsDialog but is a distinct type. Each
       * equals checks instanceof its own class, so an instance of one never equals an instance of
       * the other, even with the same ids. DetailsReducer dispatches the top-level one, not this
       * one.
       */
      public static final class ShowBackFieldsDialog extends ViewEffect {
         private final List flightIds;

         public ShowBackFieldsDialog(List flightIds) {
            super(null);
            Intrinsics.checkNotNullParameter(flightIds, "flightIds");
            this.flightIds = flightIds;
         }

         public final List getFlightIds() {
            return this.flightIds;
         }

         public boolean equals(Object o) {
            if (this == o) {
               return true;
            }
            if (!(o instanceof ShowBackFieldsDialog)) {
               return false;
            }
            ShowBackFieldsDialog other = (ShowBackFieldsDialog) o;
            if (!Intrinsics.areEqual(this.flightIds, other.flightIds)) {
               return false;
            }
            return true;
         }

         public int hashCode() {
            // The hash is the list's own hash, so it follows the order and values of the ids.
            return this.flightIds.hashCode();
         }

         public String toString() {
            return "ShowBackFieldsDialog(flightIds=" + this.flightIds + ")";
         }
      }

      /**
       * Holds the ad object itself. Equality and hashing delegate to InterstitialAdBase's equals
       * and hashCode, so two wrappers match only as far as that type defines it.
       */
      public static final class ShowInterstitialAd extends ViewEffect {
         private final InterstitialAdBase ad;

         public ShowInterstitialAd(InterstitialAdBase ad) {
            super(null);
            Intrinsics.checkNotNullParameter(ad, "ad");
            this.ad = ad;
         }

         public final InterstitialAdBase getAd() {
            return this.ad;
         }

         public boolean equals(Object o) {
            if (this == o) {
               return true;
            }
            if (!(o instanceof ShowInterstitialAd)) {
               return false;
            }
            ShowInterstitialAd other = (ShowInterstitialAd) o;
            if (!Intrinsics.areEqual(this.ad, other.ad)) {
               return false;
            }
            return true;
         }

         public int hashCode() {
            return this.ad.hashCode();
         }

         public String toString() {
            return "ShowInterstitialAd(ad=" + this.ad + ")";
         }
      }

      /**
       * Data-free singleton like DismissEffect, so it is compared by identity.
       */
      public static final class NoPassesEffect extends ViewEffect {
         public static final NoPassesEffect instance = new NoPassesEffect();

         private NoPassesEffect() {
            super(null);
         }
      }
   }

   /**
    * Records a page view. DetailsReducer sends false from initialize when the model starts empty,
    * and true when a different page is selected. The flag is the whole identity, so hashCode is
    * Boolean.hashCode: 1231 for true, 1237 for false.
    */
   public static final class RegisterPageView extends BoardingPassDetailsAction {
      private final boolean swiped;

      public RegisterPageView(boolean swiped) {
         super(null);
         this.swiped = swiped;
      }

      public final boolean getSwiped() {
         return this.swiped;
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof RegisterPageView)) {
            return false;
         }
         RegisterPageView other = (RegisterPageView) o;
         return this.swiped == other.swiped;
      }

      public int hashCode() {
         return Boolean.hashCode(this.swiped);
      }

      public String toString() {
         return "RegisterPageView(swiped=" + this.swiped + ")";
      }
   }

   /**
    * Carries the whole pass-and-flights bundle of the current page, not just the pass. It is taken
    * from the current PassItemState when a DeleteClicked event arrives in a loaded state.
    */
   public static final class DeleteBoardingPass extends BoardingPassDetailsAction {
      private final BoardingPassAndFlights bpAndFlights;

      public DeleteBoardingPass(BoardingPassAndFlights bpAndFlights) {
         super(null);
         Intrinsics.checkNotNullParameter(bpAndFlights, "bpAndFlights");
         this.bpAndFlights = bpAndFlights;
      }

      public final BoardingPassAndFlights getBpAndFlights() {
         return this.bpAndFlights;
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof DeleteBoardingPass)) {
            return false;
         }
         DeleteBoardingPass other = (DeleteBoardingPass) o;
         // The bundle's own equals decides equality, so two deletes of equal bundles collapse into
         // one inside a set.
         if (!Intrinsics.areEqual(this.bpAndFlights, other.bpAndFlights)) {
            return false;
         }
         return true;
      }

      public int hashCode() {
         return this.bpAndFlights.hashCode();
      }

      public String toString() {
         return "DeleteBoardingPass(bpAndFlights=" + this.bpAndFlights + ")";
      }
   }

   /**
    * Holds only the BoardingPass of the current page. The reducer pulls it out of the current
    * pass's bundle, so the flights are not included.
    */
   public static final class ToggleArchive extends BoardingPassDetailsAction {
      private final BoardingPass pass;

      public ToggleArchive(BoardingPass pass) {
         super(null);
         Intrinsics.checkNotNullParameter(pass, "pass");
         this.pass = pass;
      }

      public final BoardingPass getPass() {
         return this.pass;
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof ToggleArchive)) {
            return false;
         }
         ToggleArchive other = (ToggleArchive) o;
         if (!Intrinsics.areEqual(this.pass, other.pass)) {
            return false;
         }
         return true;
      }

      public int hashCode() {
         return this.pass.hashCode();
      }

      public String toString() {
         return "ToggleArchive(pass=" + this.pass + ")";
      }
   }

   /**
    * Singleton that the reducer dispatches for every CloseClicked event, whatever state the model
    * is in.
    */
   public static final class CloseScreen extends BoardingPassDetailsAction {
      public static final CloseScreen instance = new CloseScreen();

      private CloseScreen() {
         super(null);
      }
   }

   /**
    * Carries the current pass's text as returned by BoardingPass.getText. The constructor rejects
    * a null text, and equality is plain String equality.
    */
   public static final class SeeOriginalFile extends BoardingPassDetailsAction {
      private final String bpText;

      public SeeOriginalFile(String bpText) {
         super(null);
         Intrinsics.checkNotNullParameter(bpText, "bpText");
         this.bpText = bpText;
      }

      public final String getBpText() {
         return this.bpText;
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof SeeOriginalFile)) {
            return false;
         }
         SeeOriginalFile other = (SeeOriginalFile) o;
         if (!Intrinsics.areEqual(this.bpText, other.bpText)) {
            return false;
         }
         return true;
      }

      public int hashCode() {
         return this.bpText.hashCode();
      }

      public String toString() {
         return "SeeOriginalFile(bpText=" + this.bpText + ")";
      }
   }

   /**
    * Singleton that the reducer dispatches only when a ShouldShowInterstitialAd event has showAd
    * set to true.
    */
   public static final class InterstitialAdRequested extends BoardingPassDetailsAction {
      public static final InterstitialAdRequested instance = new InterstitialAdRequested();

      private InterstitialAdRequested() {
         super(null);
      }
   }

   /**
    * Holds the ids of the current pass's flights, in the order of the flight list. The reducer's
    * showBackFieldsDialog builds it, and it dispatches this type rather than the ViewEffect one
    * with the same name.
    */
   public static final class ShowBackFieldsDialog extends BoardingPassDetailsAction {
      private final List flightIds;

      public ShowBackFieldsDialog(List flightIds) {
         super(null);
         Intrinsics.checkNotNullParameter(flightIds, "flightIds");
         this.flightIds = flightIds;
      }

      public final List getFlightIds() {
         return this.flightIds;
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof ShowBackFieldsDialog)) {
            return false;
         }
         ShowBackFieldsDialog other = (ShowBackFieldsDialog) o;
         if (!Intrinsics.areEqual(this.flightIds, other.flightIds)) {
            return false;
         }
         return true;
      }

      public int hashCode() {
         return this.flightIds.hashCode();
      }

      public String toString() {
         return "ShowBackFieldsDialog(flightIds=" + this.flightIds + ")";
      }
   }

   /**
    * Describes a shortcut for one pass. The reducer fills fromAirport from the first flight and
    * toAirport from the last one, so a two-leg pass A to B then B to C gives A and C.
    */
   public static final class PinShortcut extends BoardingPassDetailsAction {
      private final BoardingPass boardingPass;
      private final String fromAirport;
      private final String toAirport;

      /**
       * The constructor takes the airports before the pass, while the fields list the pass first.
       * Equality, hashing and toString all follow the constructor order.
       */
      public PinShortcut(String fromAirport, String toAirport, BoardingPass boardingPass) {
         super(null);
         Intrinsics.checkNotNullParameter(fromAirport, "fromAirport");
         Intrinsics.checkNotNullParameter(toAirport, "toAirport");
         Intrinsics.checkNotNullParameter(boardingPass, "boardingPass");
         this.fromAirport = fromAirport;
         this.toAirport = toAirport;
         this.boardingPass = boardingPass;
      }

      public final BoardingPass getBoardingPass() {
         return this.boardingPass;
      }

      public final String getFromAirport() {
         return this.fromAirport;
      }

      public final String getToAirport() {
         return this.toAirport;
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof PinShortcut)) {
            return false;
         }
         PinShortcut other = (PinShortcut) o;
         // All three fields must match. The airports are compared first, as plain Strings.
         if (!Intrinsics.areEqual(this.fromAirport, other.fromAirport)) {
            return false;
         }
         if (!Intrinsics.areEqual(this.toAirport, other.toAirport)) {
            return false;
         }
         if (!Intrinsics.areEqual(this.boardingPass, other.boardingPass)) {
            return false;
         }
         return true;
      }

      public int hashCode() {
         // Standard 31-based mix in constructor order. With field hashes a, b and c the result is
         // (a*31 + b)*31 + c, wrapping on int overflow, so swapping the two airports usually
         // changes the hash.
         return (this.fromAirport.hashCode() * 31 + this.toAirport.hashCode()) * 31 + this.boardingPass.hashCode();
      }

      public String toString() {
         return "PinShortcut(fromAirport=" + this.fromAirport + ", toAirport=" + this.toAirport + ", boardingPass=" + this.boardingPass + ")";
      }
   }

   /**
    * Singleton that initialize dispatches together with LoadPasses, but only when the model starts
    * in EmptyState.
    */
   public static final class ResetPass extends BoardingPassDetailsAction {
      public static final ResetPass instance = new ResetPass();

      private ResetPass() {
         super(null);
      }
   }

   /**
    * Singleton that the reducer dispatches when PassesLoaded brings an empty list or a negative
    * index. The model is left as it was in that case.
    */
   public static final class NoPassesFound extends BoardingPassDetailsAction {
      public static final NoPassesFound instance = new NoPassesFound();

      private NoPassesFound() {
         super(null);
      }
   }

   /**
    * Asks for passes to be loaded. initialize builds it from the model's current pass text and its
    * list of pass texts. Both must be non-null, and equality needs both to match, with the list
    * compared element by element in order.
    */
   public static final class LoadPasses extends BoardingPassDetailsAction {
      private final String currentBpText;
      private final List listOfBpText;

      public LoadPasses(String currentBpText, List listOfBpText) {
         super(null);
         Intrinsics.checkNotNullParameter(currentBpText, "currentBpText");
         Intrinsics.checkNotNullParameter(listOfBpText, "listOfBpText");
         this.currentBpText = currentBpText;
         this.listOfBpText = listOfBpText;
      }

      public final String getCurrentBpText() {
         return this.currentBpText;
      }

      public final List getListOfBpText() {
         return this.listOfBpText;
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof LoadPasses)) {
            return false;
         }
         LoadPasses other = (LoadPasses) o;
         if (!Intrinsics.areEqual(this.currentBpText, other.currentBpText)) {
            return false;
         }
         if (!Intrinsics.areEqual(this.listOfBpText, other.listOfBpText)) {
            return false;
         }
         return true;
      }

      public int hashCode() {
         // Two-field form of the same mix. For text hash t and list hash l the result is t*31 + l.
         return this.currentBpText.hashCode() * 31 + this.listOfBpText.hashCode();
      }

      public String toString() {
         return "LoadPasses(currentBpText=" + this.currentBpText + ", listOfBpText=" + this.listOfBpText + ")";
      }
   }
}
