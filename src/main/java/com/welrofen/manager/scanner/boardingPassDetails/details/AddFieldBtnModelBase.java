/*
 * Base Epoxy model that holds the button's data and listener. On bind it sets a click listener
 * that passes the button's flight id to the listener's onFlightRemoved.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.google.android.material.button.MaterialButton;

public abstract class AddFieldBtnModelBase extends EpoxyModel {
    public FlightField.AddFieldButton addFieldBtn;
    public FlightInteractionListener onFlightInteraction;

    private static final void onAddFieldClicked(AddFieldBtnModelBase model, View view) {
        // Both fields are read through the getters at click time, so a click before either is set
        // throws rather than passing null on.
        model.getOnFlightInteraction().onFlightRemoved(model.getAddFieldBtn().getFlightId());
    }

    @Override
    public void bind(Object obj) {
        bindButton((MaterialButton) obj);
    }

    public void bindButton(MaterialButton view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final AddFieldBtnModelBase model = this;
        // The lambda captures this model, not its current values, so field changes made after bind
        // show up on the next click.
        view.setOnClickListener(view1 -> {
            AddFieldBtnModelBase.onAddFieldClicked(model, view1);
        });
    }

    public final FlightField.AddFieldButton getAddFieldBtn() {
        FlightField.AddFieldButton addFieldButton = this.addFieldBtn;
        if (addFieldButton != null) {
            return addFieldButton;
        }
        // Throws UninitializedPropertyAccessException when the field is unset; the return after it
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("addFieldBtn");
        return null;
    }

    public final FlightInteractionListener getOnFlightInteraction() {
        FlightInteractionListener flightInteractionListener = this.onFlightInteraction;
        if (flightInteractionListener != null) {
            return flightInteractionListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onFlightInteraction");
        return null;
    }
}
