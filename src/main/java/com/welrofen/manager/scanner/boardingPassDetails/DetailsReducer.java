package com.welrofen.manager.scanner.boardingPassDetails;

import F7.U_2;
import F7.o_2;

import K6.i_2;
import K6.w_2;

import T7.m_2;

import java.util.ArrayList;

import details.BpDetailsModel;
import details.PassItemState;
import app.flight2.Flight;

import kotlin.NoWhenBranchMatchedException;

/**
 * Stateless singleton that maps a model and an event to a result. Every action it dispatches is a
 * BoardingPassDetailsAction.
 */
public final class DetailsReducer {
   public static final DetailsReducer instance = new DetailsReducer();

   private DetailsReducer() {
   }

   private final w_2 toggleArchive(BpDetailsModel model) {
      // Only LoadedState has a current pass. Every other state returns here, before getCurrentPass
      // runs.
      if (!(model.getState() instanceof BpDetailsCommand.LoadedState)) {
         w_2 next = w_2.j();
         m_2.e(next, "noChange(...)");
         return next;
      }
      w_2 next = w_2.a(U_2.c(new BoardingPassDetailsAction.ToggleArchive(((BpDetailsCommand.LoadedState) model.getState()).getCurrentPass().getBpAndFlights().getBoardingPass())));
      m_2.e(next, "dispatch(...)");
      return next;
   }

   private final w_2 deleteBoardingPass(BpDetailsModel model) {
      if (!(model.getState() instanceof BpDetailsCommand.LoadedState)) {
         w_2 next = w_2.j();
         m_2.e(next, "noChange(...)");
         return next;
      }
      w_2 next = w_2.a(U_2.c(new BoardingPassDetailsAction.DeleteBoardingPass(((BpDetailsCommand.LoadedState) model.getState()).getCurrentPass().getBpAndFlights())));
      m_2.e(next, "dispatch(...)");
      return next;
   }

   private final w_2 onPageSelected(BpDetailsModel model, DetailsEvent.OnPageSelected event) {
      if (!(model.getState() instanceof BpDetailsCommand.LoadedState)) {
         w_2 next = w_2.j();
         m_2.e(next, "noChange(...)");
         return next;
      }
      // Selecting the page already shown yields no new state and no page view, so a repeated
      // selection is not counted twice.
      if (event.getPageNb() != ((BpDetailsCommand.LoadedState) model.getState()).getCurrentIndex()) {
         // Mask 1 keeps the passes of the loaded state and takes the index from the event. For
         // example, index 0 and page 2 give a copy at index 2 with the same list.
         w_2 next = w_2.i(BpDetailsModel.copy$default(model, null, null, null, BpDetailsCommand.LoadedState.copy$default((BpDetailsCommand.LoadedState) model.getState(), null, event.getPageNb(), 1, null), 7, null), U_2.c(new BoardingPassDetailsAction.RegisterPageView(true)));
         m_2.c(next);
         return next;
      }
      w_2 noChange = w_2.j();
      m_2.c(noChange);
      return noChange;
   }

   private final w_2 onPassesLoaded(BpDetailsModel model, DetailsEvent.PassesLoaded event) {
      // getCurrentPass indexes passes with currentIndex, so an empty list or a negative index must
      // not become a LoadedState.
      if (event.getPasses().isEmpty() || event.getCurrentIndex() < 0) {
         w_2 next = w_2.a(U_2.c(BoardingPassDetailsAction.NoPassesFound.instance));
         m_2.e(next, "dispatch(...)");
         return next;
      }
      w_2 next = w_2.h(BpDetailsModel.copy$default(model, null, null, null, new BpDetailsCommand.LoadedState(event.getPasses(), event.getCurrentIndex()), 7, null));
      m_2.e(next, "next(...)");
      return next;
   }

   private final w_2 pinShortcut(BpDetailsModel model) {
      if (!(model.getState() instanceof BpDetailsCommand.LoadedState)) {
         w_2 next = w_2.j();
         m_2.e(next, "noChange(...)");
         return next;
      }
      PassItemState currentPass = ((BpDetailsCommand.LoadedState) model.getState()).getCurrentPass();
      // Both airports are read from the current pass's flights, and the boarding pass goes along
      // unchanged.
      w_2 next = w_2.a(U_2.c(new BoardingPassDetailsAction.PinShortcut(((Flight) o_2.I(currentPass.getBpAndFlights().getFlights())).getDepartureAirport(), ((Flight) o_2.S(currentPass.getBpAndFlights().getFlights())).getArrivalAirport(), currentPass.getBpAndFlights().getBoardingPass())));
      m_2.e(next, "dispatch(...)");
      return next;
   }

   private final w_2 showBackFieldsDialog(BpDetailsModel model) {
      if (!(model.getState() instanceof BpDetailsCommand.LoadedState)) {
         w_2 next = w_2.j();
         m_2.e(next, "noChange(...)");
         return next;
      }
      Iterable flightsIter = (Iterable) ((BpDetailsCommand.LoadedState) model.getState()).getCurrentPass().getBpAndFlights().getFlights();
      // Ids are added one per flight, duplicates included, in the order the flights are iterated.
      ArrayList ids = new ArrayList<>(o_2.r(flightsIter, 10));
      for (Flight flight : (Iterable<Flight>) flightsIter) {
         ids.add(flight.getId());
      }
      w_2 next = w_2.a(U_2.c(new BoardingPassDetailsAction.ShowBackFieldsDialog(ids)));
      m_2.e(next, "dispatch(...)");
      return next;
   }

   private final w_2 seeOriginalFile(BpDetailsModel model) {
      if (!(model.getState() instanceof BpDetailsCommand.LoadedState)) {
         w_2 next = w_2.j();
         m_2.e(next, "noChange(...)");
         return next;
      }
      w_2 next = w_2.a(U_2.c(new BoardingPassDetailsAction.SeeOriginalFile(((BpDetailsCommand.LoadedState) model.getState()).getCurrentPass().getBpAndFlights().getBoardingPass().getText())));
      m_2.e(next, "dispatch(...)");
      return next;
   }

   private final w_2 handleInterstitialAd(DetailsEvent.ShouldShowInterstitialAd event) {
      // Only a true flag leads to an ad request.
      if (!event.getShowAd()) {
         w_2 next = w_2.j();
         m_2.e(next, "noChange(...)");
         return next;
      }
      w_2 next = w_2.a(U_2.c(BoardingPassDetailsAction.InterstitialAdRequested.instance));
      m_2.e(next, "dispatch(...)");
      return next;
   }

   public final i_2 initialize(BpDetailsModel model) {
      m_2.f(model, "model");
      // Only an EmptyState starts loading, by dispatching LoadPasses, then ResetPass, then
      // RegisterPageView(false), in that order. Any other state, such as a LoadedState restored
      // from a Parcel, starts from the model alone and is not reloaded.
      if (model.getState() instanceof BpDetailsCommand.EmptyState) {
         i_2 first = i_2.c(model, U_2.g(new BoardingPassDetailsAction[]{new BoardingPassDetailsAction.LoadPasses(model.getCurrentBpText(), model.getListOfBpText()), BoardingPassDetailsAction.ResetPass.instance, new BoardingPassDetailsAction.RegisterPageView(false)}));
         m_2.e(first, "first(...)");
         return first;
      }
      i_2 first = i_2.b(model);
      m_2.e(first, "first(...)");
      return first;
   }

   public final w_2 reduce(BpDetailsModel currentState, DetailsEvent event) {
      m_2.f(currentState, "currentState");
      m_2.f(event, "event");
      // Each check tests a distinct final class, so the order of the checks does not change any
      // result.
      if (event instanceof DetailsEvent.PassesLoaded) {
         return onPassesLoaded(currentState, (DetailsEvent.PassesLoaded) event);
      }
      if (event instanceof DetailsEvent.OnPageSelected) {
         return onPageSelected(currentState, (DetailsEvent.OnPageSelected) event);
      }
      if (event instanceof DetailsEvent.SetPreviousInterruptionFilter) {
         // The event's value is written into a copy of the model, whatever its state.
         w_2 next = w_2.h(BpDetailsModel.copy$default(currentState, null, null, ((DetailsEvent.SetPreviousInterruptionFilter) event).getValue(), null, 11, null));
         m_2.e(next, "next(...)");
         return next;
      }
      if (event instanceof DetailsEvent.ShouldShowInterstitialAd) {
         return handleInterstitialAd((DetailsEvent.ShouldShowInterstitialAd) event);
      }
      if (event instanceof DetailsEvent.NoOp) {
         w_2 next = w_2.j();
         m_2.e(next, "noChange(...)");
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
      // Closing needs no loaded state, so it works even before the passes arrive.
      if (event instanceof DetailsEvent.CloseClicked) {
         w_2 next = w_2.a(U_2.c(BoardingPassDetailsAction.CloseScreen.instance));
         m_2.e(next, "dispatch(...)");
         return next;
      }
      // Any event left here that is not DeleteClicked is a subtype without a branch, and it
      // throws.
      if (!(event instanceof DetailsEvent.DeleteClicked)) {
         throw new NoWhenBranchMatchedException();
      }
      return deleteBoardingPass(currentState);
   }
}
