/*
 * Binds one boarding pass card: the normalized passenger name, a label taken from the first
 * flight's operating carrier PNR code, and a nested list of the pass's flights drawn through a
 * FlightLegController. A tap on the card passes the pass text and the card's root view to the
 * PassClickListener. bpFlight and clickListener must both be assigned before binding, since their
 * getters throw while unset.
 */
package com.welrofen.manager.scanner.home;

import kotlin.collections.CollectionsKt;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemGridCardBinding;
import app.flight2.BoardingPass;
import app.flight2.Flight;
import app.flights.BoardingPassAndFlights;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class PreviousFlightModel extends EpoxyModel {
    /**
     * Read through getBpFlight on each bind, which throws while this is unset.
     */
    public BoardingPassAndFlights bpFlight;
    /**
     * Called only when the card is tapped, through getClickListener.
     */
    public PassClickListener clickListener;
    /**
     * One controller per model instance; every bind reuses it and replaces its data with the
     * current flight list.
     */
    private final FlightLegController controller = new FlightLegController(false);
    /**
     * Overwritten on each bindView with the binding for the view being bound.
     */
    private ItemGridCardBinding binding;

    public final BoardingPassAndFlights getBpFlight() {
       BoardingPassAndFlights flight = this.bpFlight;
        if (flight != null) {
           return flight;
        } else {
           Intrinsics.throwUninitializedPropertyAccessException("bpFlight");
           return null;
        }
    }

    public final PassClickListener getClickListener() {
       PassClickListener listener = this.clickListener;
        if (listener != null) {
           return listener;
        } else {
           Intrinsics.throwUninitializedPropertyAccessException("clickListener");
           return null;
        }
    }


    public void bindView(ConstraintLayout view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemGridCardBinding cardBinding = ItemGridCardBinding.bind((View)view);
        this.binding = cardBinding;
        // Captured once per bind; the click listener keeps this pass, so a tap reports the pass
        // that was bound most recently.
        BoardingPass bp = this.getBpFlight().getBoardingPass();
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cardBinding = null;
        }

        cardBinding.gridTextView.setText((CharSequence)bp.getNormalizedFullName());

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cardBinding = null;
        }

        TextView labelView = cardBinding.labelView;
        // An empty flight list gives a null label text.
        Flight firstFlight = (Flight)CollectionsKt.firstOrNull(getBpFlight().getFlights());
        labelView.setText((CharSequence)(firstFlight != null ? firstFlight.getOperatingCarrierPNRCode() : null));
        this.controller.setData(this.getBpFlight().getFlights());

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cardBinding = null;
        }

        RecyclerView legsView = cardBinding.recyclerView;
        // Every bind creates a new layout manager and sets the adapter again, because Epoxy can
        // hand this model a recycled view.
        legsView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        legsView.setAdapter(this.controller.getAdapter());
        legsView.setNestedScrollingEnabled(false);
        // Nested scrolling is turned off and the list is frozen, so the inner leg list does not
        // scroll and scrolling is left to the outer list.
        legsView.setLayoutFrozen(true);
        legsView.setHasFixedSize(true);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cardBinding = null;
        }

        // The root layout, not the card view, is what gets passed to the listener as the
        // transition view.
        cardBinding.cardView.setOnClickListener(it -> onCardClick(this, bp, view, it));
    }

    @Override
    public void bind(Object o) {
        this.bindView((ConstraintLayout)o);
    }

    /**
     * The clicked view argument is ignored in favor of the root layout.
     */
    private static final void onCardClick(PreviousFlightModel model, BoardingPass boardingPass, ConstraintLayout layout, View clicked) {
        model.getClickListener().onPassClick(boardingPass.getText(), (View)layout);
    }

}
