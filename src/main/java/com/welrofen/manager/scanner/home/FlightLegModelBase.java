/*
 * Fills one flight-leg item view from the Flight held in prevFlight. Departure and arrival airport
 * names are shown only when non-null, the airport codes are always written, and a closing line
 * combines a localized label with the operating carrier code and flight number. prevFlight must be
 * assigned before Epoxy binds the model, because every read goes through getPrevFlight, which
 * throws while the field is unset.
 */
package com.welrofen.manager.scanner.home;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ItemFlightLegBinding;
import app.flight2.Flight;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.jvm.internal.Intrinsics;
import com.welrofen.manager.scanner.R;

/**
 * Epoxy model for a single flight leg.
 */
public abstract class FlightLegModelBase extends EpoxyModel {
    /**
     * Read on each bind through getPrevFlight, never directly, so an unset value fails with an
     * UninitializedPropertyAccessException naming prevFlight.
     */
    public Flight prevFlight;
    /**
     * Replaced on every bindView with a fresh binding for the view being bound, so it only ever
     * refers to the most recently bound view.
     */
    private ItemFlightLegBinding binding;

    /**
     * Writes six views from the same Flight, each value read through getPrevFlight.
     */
    public void bindView(ConstraintLayout view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemFlightLegBinding legBinding = ItemFlightLegBinding.bind((View)view);
        this.binding = legBinding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            legBinding = null;
        }
        // Airport titles are only shown when known
        legBinding.pvFromAirportTitle.setVisibility(this.getPrevFlight().getFromAirportName() != null ? View.VISIBLE : View.GONE);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            legBinding = null;
        }
        legBinding.pvFromAirportTitle.setText(this.getPrevFlight().getFromAirportName());
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            legBinding = null;
        }
        legBinding.pvToAirportTitle.setVisibility(this.getPrevFlight().getToAirportName() != null ? View.VISIBLE : View.GONE);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            legBinding = null;
        }
        legBinding.pvToAirportTitle.setText(this.getPrevFlight().getToAirportName());
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            legBinding = null;
        }
        legBinding.pvFromAirport.setText(this.getPrevFlight().getFromAirport());
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            legBinding = null;
        }
        legBinding.pvToAirport.setText(this.getPrevFlight().getToAirport());
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            legBinding = null;
        }
        // Concatenated as label, a space, a middle dot, a space, carrier code, a space and flight
        // number, so carrier AB and number 123 give "<label> · AB 123"; a null code or number is
        // written by string concatenation as the text null.
        legBinding.pvFlightInfo.setText((CharSequence)(view.getContext().getString(R.string.flight) + " \u00b7 " + this.getPrevFlight().getOperatingCarrierCode() + " " + this.getPrevFlight().getFlightNumber()));
    }

    /**
     * Epoxy hands over the inflated root view; the cast requires that root to be a
     * ConstraintLayout, otherwise a ClassCastException is thrown before anything is written.
     */
    @Override
    public void bind(Object o) {
        this.bindView((ConstraintLayout)o);
    }

    /**
     * Either returns the flight or throws; the null return after the throw call is never reached.
     */
    public final Flight getPrevFlight() {
       Flight flight = this.prevFlight;
        if (flight != null) {
           return flight;
        } else {
           Intrinsics.throwUninitializedPropertyAccessException("prevFlight");
           return null;
        }
    }

}
