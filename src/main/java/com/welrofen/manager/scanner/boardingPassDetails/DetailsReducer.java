/*
 * Implements the update side of a Mobius loop for the boarding pass details screen. initialize
 * turns the starting BpDetailsModel into a First, and reduce turns each DetailsEvent into a Next
 * that holds a new model, effects, both, or neither. Only PassesLoaded, OnPageSelected and
 * SetPreviousInterruptionFilter change the model. The click handlers read the current pass out of
 * a LoadedState and dispatch a BoardingPassDetailsAction built from it. While the state is not
 * loaded they return noChange. The shared instance keeps no fields, so all state comes from the
 * model passed in on each call.
 */
package com.welrofen.manager.scanner.boardingPassDetails;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import com.spotify.mobius.First;
import com.spotify.mobius.Next;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import details.BpDetailsModel;
import details.PassItemState;
import app.flight2.Flight;

import kotlin.NoWhenBranchMatchedException;

public final class DetailsReducer {
   public static final DetailsReducer instance = new DetailsReducer();

   private DetailsReducer() {
   }

   /**
    * Every click handler begins with the same guard: without a LoadedState there is no current
    * pass to read, so noChange is returned instead.
    */
   private final Next toggleArchive(BpDetailsModel model) {
      if (!(model.getState() instanceof BpDetailsCommand.LoadedState)) {
         Next next = Next.noChange();
         Intrinsics.checkNotNullExpressionValue(next, "noChange(...)");
         return next;
      }
      // Next.dispatch sends effects and leaves the model as it was. Here the single effect carries
      // the current page's BoardingPass.
      Next next = Next.dispatch(SetsKt.setOf(new BoardingPassDetailsAction.ToggleArchive(((BpDetailsCommand.LoadedState) model.getState()).getCurrentPass().getBpAndFlights().getBoardingPass())));
      Intrinsics.checkNotNullExpressionValue(next, "dispatch(...)");
      return next;
   }

   private final Next deleteBoardingPass(BpDetailsModel model) {
      if (!(model.getState() instanceof BpDetailsCommand.LoadedState)) {
         Next next = Next.noChange();
         Intrinsics.checkNotNullExpressionValue(next, "noChange(...)");
         return next;
      }
      // Passes the whole pass-and-flights bundle of the current page, where toggleArchive passes
      // only the BoardingPass.
      Next next = Next.dispatch(SetsKt.setOf(new BoardingPassDetailsAction.DeleteBoardingPass(((BpDetailsCommand.LoadedState) model.getState()).getCurrentPass().getBpAndFlights())));
      Intrinsics.checkNotNullExpressionValue(next, "dispatch(...)");
      return next;
   }

   private final Next onPageSelected(BpDetailsModel model, DetailsEvent.OnPageSelected event) {
      if (!(model.getState() instanceof BpDetailsCommand.LoadedState)) {
         Next next = Next.noChange();
         Intrinsics.checkNotNullExpressionValue(next, "noChange(...)");
         return next;
      }
      // Reselecting the page already shown is dropped, so no duplicate page view is registered.
      // From index 2, pageNb 3 gives a new LoadedState at 3 plus RegisterPageView(true), while
      // pageNb 2 gives noChange.
      if (event.getPageNb() != ((BpDetailsCommand.LoadedState) model.getState()).getCurrentIndex()) {
         // Mask 1 keeps the passes list and takes the new page number. On the model, mask 7 keeps
         // its first three fields under Kotlin's copy$default rule, so only the state is replaced.
         Next next = Next.next(BpDetailsModel.copy$default(model, null, null, null, BpDetailsCommand.LoadedState.copy$default((BpDetailsCommand.LoadedState) model.getState(), null, event.getPageNb(), 1, null), 7, null), SetsKt.setOf(new BoardingPassDetailsAction.RegisterPageView(true)));
         Intrinsics.checkNotNull(next);
         return next;
      }
      Next noChange = Next.noChange();
      Intrinsics.checkNotNull(noChange);
      return noChange;
   }

   private final Next onPassesLoaded(BpDetailsModel model, DetailsEvent.PassesLoaded event) {
      // Either case leaves the model as it was and reports through the NoPassesFound effect.
      if (event.getPasses().isEmpty() || event.getCurrentIndex() < 0) {
         Next next = Next.dispatch(SetsKt.setOf(BoardingPassDetailsAction.NoPassesFound.instance));
         Intrinsics.checkNotNullExpressionValue(next, "dispatch(...)");
         return next;
      }
      // Only emptiness and a negative index are checked. An index at or past the end of the list
      // is stored as given, and the model keeps its other three fields through mask 7.
      Next next = Next.next(BpDetailsModel.copy$default(model, null, null, null, new BpDetailsCommand.LoadedState(event.getPasses(), event.getCurrentIndex()), 7, null));
      Intrinsics.checkNotNullExpressionValue(next, "next(...)");
      return next;
   }

   private final Next pinShortcut(BpDetailsModel model) {
      if (!(model.getState() instanceof BpDetailsCommand.LoadedState)) {
         Next next = Next.noChange();
         Intrinsics.checkNotNullExpressionValue(next, "noChange(...)");
         return next;
      }
      PassItemState currentPass = ((BpDetailsCommand.LoadedState) model.getState()).getCurrentPass();
      // The route runs from the first flight's departure airport to the last flight's arrival
      // airport. For a single flight A to B both come from that flight. Kotlin's first and last
      // throw NoSuchElementException on an empty flight list.
      Next next = Next.dispatch(SetsKt.setOf(new BoardingPassDetailsAction.PinShortcut(((Flight) CollectionsKt.first(currentPass.getBpAndFlights().getFlights())).getFromAirport(), ((Flight) CollectionsKt.last(currentPass.getBpAndFlights().getFlights())).getToAirport(), currentPass.getBpAndFlights().getBoardingPass())));
      Intrinsics.checkNotNullExpressionValue(next, "dispatch(...)");
      return next;
   }

   private final Next showBackFieldsDialog(BpDetailsModel model) {
      if (!(model.getState() instanceof BpDetailsCommand.LoadedState)) {
         Next next = Next.noChange();
         Intrinsics.checkNotNullExpressionValue(next, "noChange(...)");
         return next;
      }
      Iterable flightsIter = (Iterable) ((BpDetailsCommand.LoadedState) model.getState()).getCurrentPass().getBpAndFlights().getFlights();
      // collectionSizeOrDefault uses the real size when the flights are a Collection and falls
      // back to 10 otherwise. The value only sizes the list, and the ids keep the flight order.
      ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(flightsIter, 10));
      for (Flight flight : (Iterable<Flight>) flightsIter) {
         ids.add(flight.getId());
      }
      Next next = Next.dispatch(SetsKt.setOf(new BoardingPassDetailsAction.ShowBackFieldsDialog(ids)));
      Intrinsics.checkNotNullExpressionValue(next, "dispatch(...)");
      return next;
   }

   private final Next seeOriginalFile(BpDetailsModel model) {
      if (!(model.getState() instanceof BpDetailsCommand.LoadedState)) {
         Next next = Next.noChange();
         Intrinsics.checkNotNullExpressionValue(next, "noChange(...)");
         return next;
      }
      // Sends the current pass's text rather than a file reference.
      Next next = Next.dispatch(SetsKt.setOf(new BoardingPassDetailsAction.SeeOriginalFile(((BpDetailsCommand.LoadedState) model.getState()).getCurrentPass().getBpAndFlights().getBoardingPass().getText())));
      Intrinsics.checkNotNullExpressionValue(next, "dispatch(...)");
      return next;
   }

   private final Next handleInterstitialAd(DetailsEvent.ShouldShowInterstitialAd event) {
      // A false decision produces nothing, neither a model change nor an effect.
      if (!event.getShowAd()) {
         Next next = Next.noChange();
         Intrinsics.checkNotNullExpressionValue(next, "noChange(...)");
         return next;
      }
      Next next = Next.dispatch(SetsKt.setOf(BoardingPassDetailsAction.InterstitialAdRequested.instance));
      Intrinsics.checkNotNullExpressionValue(next, "dispatch(...)");
      return next;
   }

   public final First<BpDetailsModel, BoardingPassDetailsAction> initialize(BpDetailsModel model) {
      Intrinsics.checkNotNullParameter(model, "model");
      // Only a model that starts empty gets the load request, the ResetPass and a
      // RegisterPageView(false). A model already in LoadedState, for example one rebuilt from a
      // parcel, starts with no effects, so its passes are not reloaded.
      if (model.getState() instanceof BpDetailsCommand.EmptyState) {
         First first = First.first(model, SetsKt.setOf(new BoardingPassDetailsAction[]{new BoardingPassDetailsAction.LoadPasses(model.getCurrentBpText(), model.getListOfBpText()), BoardingPassDetailsAction.ResetPass.instance, new BoardingPassDetailsAction.RegisterPageView(false)}));
         Intrinsics.checkNotNullExpressionValue(first, "first(...)");
         return first;
      }
      First first = First.first(model);
      Intrinsics.checkNotNullExpressionValue(first, "first(...)");
      return first;
   }

   /**
    * Checks the event against each subtype in turn and hands off to the matching handler. The
    * order of the checks does not matter, because each event is an instance of exactly one final
    * subtype.
    */
   public final Next<BpDetailsModel, BoardingPassDetailsAction> reduce(BpDetailsModel currentState, DetailsEvent event) {
      Intrinsics.checkNotNullParameter(currentState, "currentState");
      Intrinsics.checkNotNullParameter(event, "event");
      if (event instanceof DetailsEvent.PassesLoaded) {
         return onPassesLoaded(currentState, (DetailsEvent.PassesLoaded) event);
      }
      if (event instanceof DetailsEvent.OnPageSelected) {
         return onPageSelected(currentState, (DetailsEvent.OnPageSelected) event);
      }
      if (event instanceof DetailsEvent.SetPreviousInterruptionFilter) {
         // Mask 11 sets bits 1, 2 and 8, so the first, second and fourth fields are kept and only
         // the third, the interruption filter value, is replaced.
         Next next = Next.next(BpDetailsModel.copy$default(currentState, null, null, ((DetailsEvent.SetPreviousInterruptionFilter) event).getValue(), null, 11, null));
         Intrinsics.checkNotNullExpressionValue(next, "next(...)");
         return next;
      }
      if (event instanceof DetailsEvent.ShouldShowInterstitialAd) {
         return handleInterstitialAd((DetailsEvent.ShouldShowInterstitialAd) event);
      }
      if (event instanceof DetailsEvent.NoOp) {
         Next next = Next.noChange();
         Intrinsics.checkNotNullExpressionValue(next, "noChange(...)");
         return next;
      }
      if (event instanceof DetailsEvent.PinClicked) {
         return pinShortcut(currentState);
      }
      if (event instanceof DetailsEvent.ShowBackFieldsClicked) {
         return showBackFieldsDialog(currentState);
      }
      if (event instanceof DetailsEvent.SeeOriginalClicked) {
         return seeOriginalFile(currentState);
      }
      if (event instanceof DetailsEvent.ArchiveClicked) {
         return toggleArchive(currentState);
      }
      if (event instanceof DetailsEvent.CloseClicked) {
         // Closing does not depend on the state, so it needs no LoadedState guard.
         Next next = Next.dispatch(SetsKt.setOf(BoardingPassDetailsAction.CloseScreen.instance));
         Intrinsics.checkNotNullExpressionValue(next, "dispatch(...)");
         return next;
      }
      // Every DetailsEvent subtype shown in this package is handled above. This throw is reached
      // only by some other subclass created through the public marker constructor.
      if (!(event instanceof DetailsEvent.DeleteClicked)) {
         throw new NoWhenBranchMatchedException();
      }
      return deleteBoardingPass(currentState);
   }
}
