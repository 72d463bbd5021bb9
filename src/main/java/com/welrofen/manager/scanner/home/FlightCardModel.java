/*
 * Epoxy model for a boarding-pass card. bind sets the title to the pass's normalized full name and
 * the subtitle to the first flight's operating carrier PNR code. It then shows every flight as a
 * leg in a nested RecyclerView driven by this model's own FlightLegController. bpFlight and
 * clickListener must be set before bind and before any tap, because their getters throw when the
 * field is null. A tap on the card passes the pass text and the bound view to the listener.
 */
package com.welrofen.manager.scanner.home;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;

import binding.FlightCardLegsBinding;
import app.flight2.BoardingPass;
import app.flight2.Flight;
import app.flights.BoardingPassAndFlights;

public abstract class FlightCardModel extends EpoxyModel {
    private FlightCardLegsBinding binding;
    public BoardingPassAndFlights bpFlight;
    public PassClickListener clickListener;
    /**
     * One leg controller per card model, so each bind feeds new data to the same controller and
     * reattaches its adapter.
     */
    private final FlightLegController legController = new FlightLegController(true);

    private static final void handleClick(FlightCardModel model, BoardingPass pass, ConstraintLayout view, View it) {
        // The listener is read through the throwing getter when the tap happens, not at bind time.
        model.getClickListener().onPassClick(pass.getText(), view);
    }

    public void bind(ConstraintLayout view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.binding = FlightCardLegsBinding.bind(view);
        final BoardingPass pass = getBpFlight().getBoardingPass();
        FlightCardLegsBinding binding = null;
        FlightCardLegsBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.title.setText(pass.getNormalizedFullName());
        FlightCardLegsBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        Flight firstFlight = (Flight) CollectionsKt.firstOrNull(getBpFlight().getFlights());
        // With an empty flight list, firstOrNull gives null, so the subtitle is cleared instead of
        // the call failing.
        binding3.subtitle.setText(firstFlight != null ? firstFlight.getOperatingCarrierPNRCode() : null);
        this.legController.setData(getBpFlight().getFlights());
        FlightCardLegsBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        RecyclerView recyclerView = binding4.legs;
        // A new LinearLayoutManager and the controller's adapter are attached on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(this.legController.getAdapter());
        recyclerView.setNestedScrollingEnabled(false);
        // Freezing suppresses the inner list's own layout and scroll calls. With nested scrolling
        // off, the outer list does all the scrolling.
        recyclerView.setLayoutFrozen(true);
        recyclerView.setHasFixedSize(true);
        FlightCardLegsBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = binding5;
        }
        binding.card.setOnClickListener(it -> handleClick(this, pass, view, it));
    }

    @Override
    public void bind(Object obj) {
        bind((ConstraintLayout) obj);
    }

    public final BoardingPassAndFlights getBpFlight() {
        BoardingPassAndFlights boardingPassAndFlights = this.bpFlight;
        if (boardingPassAndFlights != null) {
            return boardingPassAndFlights;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bpFlight");
        return null;
    }

    public final PassClickListener getClickListener() {
        PassClickListener passClickListener = this.clickListener;
        if (passClickListener != null) {
            return passClickListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        return null;
    }
}
