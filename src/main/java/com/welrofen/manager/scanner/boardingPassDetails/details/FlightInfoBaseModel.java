/*
 * Base Epoxy model that shows one FlightEncodedField as a two-label row in a ConstraintLayout. On
 * bind it fills the labels from the field's title and content, then lets an optional onBind
 * callback adjust the label that shows the title. The row is made clickable only when the field
 * has an onItemClicked callback. flightInfo must be set before binding, since getFlightInfo throws
 * when it is null.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;

import app.binding.ItemTwoLabelsBinding;
import app.ui.components.ViewUtils;

public abstract class FlightInfoBaseModel extends EpoxyModel {
    /**
     * Assigned on each bind from the bound view and read only within that bind.
     */
    private ItemTwoLabelsBinding binding;
    public FlightField.FlightEncodedField flightInfo;
    public FlightInteractionListener onFlightInteraction;

    private static final void onFlightClicked(FlightInfoBaseModel flightInfoBaseModel, ConstraintLayout constraintLayout, View view) {
        // Calls onItemClicked with the layout captured at bind time; if the callback is null at
        // click time, nothing happens.
        Function1 onItemClicked = flightInfoBaseModel.getFlightInfo().getOnItemClicked();
        if (onItemClicked != null) {
            onItemClicked.invoke(constraintLayout);
        }
    }

    @Override
    public void bind(Object obj) {
        bindLayout((ConstraintLayout) obj);
    }

    public void bindLayout(final ConstraintLayout view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A fresh binding is made on each bind because Epoxy may give this model a different
        // recycled view each time.
        ItemTwoLabelsBinding newBinding = ItemTwoLabelsBinding.bind(view);
        this.binding = newBinding;
        ItemTwoLabelsBinding boundBinding = null;
        // Throws UninitializedPropertyAccessException if the binding is null.
        if (newBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            newBinding = null;
        }
        // The title goes into subtitleView and the content into titleView.
        newBinding.subtitleView.setText(getFlightInfo().getTitle());
        ItemTwoLabelsBinding contentBinding = this.binding;
        if (contentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            contentBinding = null;
        }
        contentBinding.titleView.setText(getFlightInfo().getContent());
        Function1 onBind = getFlightInfo().getOnBind();
        if (onBind != null) {
            ItemTwoLabelsBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                boundBinding = currentBinding;
            }
            TextView itemTitle = boundBinding.subtitleView;
            Intrinsics.checkNotNullExpressionValue(itemTitle, "itemTitle");
            // The callback gets the label that holds the title, after both texts are set, so any
            // change it makes is not overwritten here.
            onBind.invoke(itemTitle);
        }
        // Both branches reset click state because views are recycled. Without the else branch, a
        // row bound to a field with no callback would keep the listener and clickability from an
        // earlier binding.
        if (getFlightInfo().getOnItemClicked() != null) {
            view.setClickable(true);
            ViewUtils.setSelectableBackground(view);
            final FlightInfoBaseModel flightInfoBaseModel = this;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view1) {
                    FlightInfoBaseModel.onFlightClicked(flightInfoBaseModel, view, view1);
                }
            });
        } else {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
    }

    public final FlightField.FlightEncodedField getFlightInfo() {
        FlightField.FlightEncodedField flightEncodedField = this.flightInfo;
        if (flightEncodedField != null) {
            return flightEncodedField;
        }
        // Throws when flightInfo is unset; the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("flightInfo");
        return null;
    }
}
