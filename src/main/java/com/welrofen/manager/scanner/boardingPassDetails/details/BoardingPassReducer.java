/*
 * Mobius update logic for the boarding pass details screen. start picks the first model and
 * commands, and reduce maps each BpDetailsEvent to a Next that may replace the model, dispatch
 * BpDetailsCommand values, or do both. Handlers that change state act only when the view state is
 * LoadedViewState; otherwise they return noChange. The model is never mutated. Each change copies
 * BpDetailsModel, its LoadedViewState and the affected FlightItem through copyWithDefaults, whose
 * mask bits choose which fields keep their old values.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import com.spotify.mobius.First;
import com.spotify.mobius.Next;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class BoardingPassReducer {
    /**
     * The reducer has no fields, so one shared instance serves every caller.
     */
    public static final BoardingPassReducer INSTANCE = new BoardingPassReducer();

    private BoardingPassReducer() {
    }

    /**
     * Clears the refreshing flag on each flight whose id matches the event and leaves all other
     * items unchanged.
     */
    private final Next applyFieldAdded(BpDetailsModel bpDetailsModel, BpDetailsEvent.FlightInfoRefreshed event) {
        if (!(bpDetailsModel.getViewState() instanceof BpViewState.LoadedViewState)) {
            Next next = Next.noChange();
            Intrinsics.checkNotNullExpressionValue(next, "noChange(...)");
            return next;
        }
        BpViewState.LoadedViewState loadedViewState = (BpViewState.LoadedViewState) bpDetailsModel.getViewState();
        List flights = ((BpViewState.LoadedViewState) bpDetailsModel.getViewState()).getFlights();
        // Presized to the list's size; the 10 applies only when the argument is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(flights, 10));
        Iterator it = flights.iterator();
        while (it.hasNext()) {
            FlightItem flightItem = (FlightItem) it.next();
            // Every item with a matching flight id is changed, so duplicate ids are all cleared.
            if (flightItem.getFlight().getId() == event.getFlightId()) {
                // Mask 5 sets bits 1 and 4, so flight and additionalInfos keep their values and
                // isRefreshing takes the passed false.
                flightItem = FlightItem.copyWithDefaults(flightItem, null, false, null, 5, null);
            }
            arrayList.add(flightItem);
        }
        // Mask 29 is 1+4+8+16, so only the flights list is replaced. The outer mask 1 keeps bpText
        // and swaps in the new view state.
        Next next = Next.next(BpDetailsModel.copyWithDefaults(bpDetailsModel, null, BpViewState.LoadedViewState.copyWithDefaults(loadedViewState, null, arrayList, false, false, false, 29, null), 1, null));
        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
        return next;
    }

    /**
     * Sends the plain Flight of each item, in list order, in a ShowFlightList command without
     * changing the model.
     */
    private final Next showFlightList(BpDetailsModel bpDetailsModel) {
        if (!(bpDetailsModel.getViewState() instanceof BpViewState.LoadedViewState)) {
            Next next = Next.noChange();
            Intrinsics.checkNotNullExpressionValue(next, "noChange(...)");
            return next;
        }
        List flights = ((BpViewState.LoadedViewState) bpDetailsModel.getViewState()).getFlights();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(flights, 10));
        Iterator it = flights.iterator();
        while (it.hasNext()) {
            arrayList.add(((FlightItem) it.next()).getFlight());
        }
        Next next = Next.dispatch(SetsKt.setOf(new BpDetailsCommand.ShowFlightList(arrayList)));
        Intrinsics.checkNotNullExpressionValue(next, "dispatch(...)");
        return next;
    }

    private final Next loadPass(BpDetailsModel bpDetailsModel, BpDetailsEvent.PassLoaded event) {
        // Builds a fresh LoadedViewState from the event's pass, flights and three flags. This
        // replaces whatever view state was there, EmptyViewState included; mask 1 keeps bpText.
        Next next = Next.next(BpDetailsModel.copyWithDefaults(bpDetailsModel, null, new BpViewState.LoadedViewState(event.getPass(), event.getFlights(), event.getShouldShowNotifWarning(), event.getShouldShowBarcodeFormatTips(), event.getShouldShowTsaPreCheckLogo()), 1, null));
        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
        return next;
    }

    /**
     * Marks the chosen flight as refreshing and dispatches RefreshFlightInfo for it in the same
     * Next, so the new model and the command come out of one step.
     */
    private final Next selectFlight(BpDetailsModel bpDetailsModel, BpDetailsEvent.RefreshFlighInfoClicked event) {
        if (!(bpDetailsModel.getViewState() instanceof BpViewState.LoadedViewState)) {
            final Next next = Next.noChange();
            Intrinsics.checkNotNullExpressionValue(next, "noChange(...)");
            return next;
        }
        final BpViewState.LoadedViewState loadedViewState = (BpViewState.LoadedViewState) bpDetailsModel.getViewState();
        List flights = ((BpViewState.LoadedViewState) bpDetailsModel.getViewState()).getFlights();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(flights, 10));
        Iterator it = flights.iterator();
        while (it.hasNext()) {
            FlightItem flightItem = (FlightItem) it.next();
            if (flightItem.getFlight().getId() == event.getFlight().getId()) {
                // Mask 5 again: only isRefreshing is replaced, this time with true.
                flightItem = FlightItem.copyWithDefaults(flightItem, null, true, null, 5, null);
            }
            arrayList.add(flightItem);
        }
        Next next = Next.next(BpDetailsModel.copyWithDefaults(bpDetailsModel, null, BpViewState.LoadedViewState.copyWithDefaults(loadedViewState, null, arrayList, false, false, false, 29, null), 1, null), SetsKt.setOf(new BpDetailsCommand.RefreshFlightInfo(event.getFlight())));
        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
        return next;
    }

    private final Next updateBarcodeTips(BpDetailsModel bpDetailsModel, BpDetailsEvent.ShouldShowNotifWarning event) {
        if (!(bpDetailsModel.getViewState() instanceof BpViewState.LoadedViewState)) {
            Next next = Next.noChange();
            Intrinsics.checkNotNullExpressionValue(next, "noChange(...)");
            return next;
        }
        // Mask 27 is 1+2+8+16, which leaves bit 4 clear. So shouldShowNotifWarning takes
        // event.getShow(), and the pass, the flights and the other two flags keep their values.
        Next next = Next.next(BpDetailsModel.copyWithDefaults(bpDetailsModel, null, BpViewState.LoadedViewState.copyWithDefaults((BpViewState.LoadedViewState) bpDetailsModel.getViewState(), null, null, event.getShow(), false, false, 27, null), 1, null));
        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
        return next;
    }

    public final First<BpDetailsModel, BpDetailsCommand> start(BpDetailsModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Only an empty view state issues ShowBoardingPassText with the model's text. Any other
        // view state starts with the model alone and no commands.
        if (model.getViewState() instanceof BpViewState.EmptyViewState) {
            First first = First.first(model, SetsKt.setOf(new BpDetailsCommand.ShowBoardingPassText(model.getBpText())));
            Intrinsics.checkNotNullExpressionValue(first, "first(...)");
            return first;
        }
        First first = First.first(model);
        Intrinsics.checkNotNullExpressionValue(first, "first(...)");
        return first;
    }

    /**
     * Dispatches on the event's runtime type. Each branch returns at once, so exactly one handler
     * runs for a known event.
     */
    public final Next<BpDetailsModel, BpDetailsCommand> reduce(BpDetailsModel currentState, BpDetailsEvent event) {
        Intrinsics.checkNotNullParameter(currentState, "currentState");
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof BpDetailsEvent.PassLoaded) {
            return loadPass(currentState, (BpDetailsEvent.PassLoaded) event);
        }
        if (event instanceof BpDetailsEvent.ShowMoreClicked) {
            // Command-only events keep the model as it is and produce a single command.
            Next next = Next.dispatch(SetsKt.setOf(BpDetailsCommand.ShowMore.INSTANCE));
            Intrinsics.checkNotNullExpressionValue(next, "dispatch(...)");
            return next;
        }
        if (event instanceof BpDetailsEvent.AddFieldClicked) {
            Next next = Next.dispatch(SetsKt.setOf(new BpDetailsCommand.AddField(((BpDetailsEvent.AddFieldClicked) event).getFlightId())));
            Intrinsics.checkNotNullExpressionValue(next, "dispatch(...)");
            return next;
        }
        if (event instanceof BpDetailsEvent.OnFieldAdded) {
            Next next = Next.dispatch(SetsKt.setOf(new BpDetailsCommand.TrackFieldAdded(((BpDetailsEvent.OnFieldAdded) event).getField())));
            Intrinsics.checkNotNullExpressionValue(next, "dispatch(...)");
            return next;
        }
        if (event instanceof BpDetailsEvent.RemoveFieldClicked) {
            Next next = Next.dispatch(SetsKt.setOf(new BpDetailsCommand.RemoveField(((BpDetailsEvent.RemoveFieldClicked) event).getField())));
            Intrinsics.checkNotNullExpressionValue(next, "dispatch(...)");
            return next;
        }
        if (event instanceof BpDetailsEvent.OnFieldCopiedToClipboard) {
            Next next = Next.dispatch(SetsKt.setOf(new BpDetailsCommand.CopyToClipboard(((BpDetailsEvent.OnFieldCopiedToClipboard) event).getContent())));
            Intrinsics.checkNotNullExpressionValue(next, "dispatch(...)");
            return next;
        }
        if (event instanceof BpDetailsEvent.RefreshFlighInfoClicked) {
            return selectFlight(currentState, (BpDetailsEvent.RefreshFlighInfoClicked) event);
        }
        // Only the event's flight id is read when clearing the refreshing flag.
        if (event instanceof BpDetailsEvent.FlightInfoRefreshed) {
            return applyFieldAdded(currentState, (BpDetailsEvent.FlightInfoRefreshed) event);
        }
        if (event instanceof BpDetailsEvent.ScreenResumed) {
            return showFlightList(currentState);
        }
        if (event instanceof BpDetailsEvent.ShouldShowNotifWarning) {
            return updateBarcodeTips(currentState, (BpDetailsEvent.ShouldShowNotifWarning) event);
        }
        // Any event type without a branch above ends here, so a new BpDetailsEvent subtype needs
        // its own branch to avoid this exception.
        throw new NoWhenBranchMatchedException();
    }
}
