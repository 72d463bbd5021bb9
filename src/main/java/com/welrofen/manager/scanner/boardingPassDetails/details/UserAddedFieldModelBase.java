/*
 * Base Epoxy model for a user-added field chip. The generated subclass sets the public fields
 * userField and onFlightInteraction. bindView attaches a ChipBinding to the view, shows the
 * field's title and content as HTML text, and wires the chip's close icon to pass the field's
 * infos to the listener. Both getters throw when their field is unset, so both setters must be
 * called before the model is bound or clicked.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.text.HtmlCompat;

import app.binding.ChipBinding;

import com.airbnb.epoxy.EpoxyModel;
import com.welrofen.manager.scanner.R;

public abstract class UserAddedFieldModelBase extends EpoxyModel {
    public FlightField.UserAddedField userField;
    public FlightInteractionListener onFlightInteraction;
    private ChipBinding binding;

    private static final void onCloseClicked(UserAddedFieldModelBase model, View view) {
        // The listener receives the field's infos through onInfosChanged, and what follows is up
        // to the listener.
        model.getOnFlightInteraction().onInfosChanged(model.getUserField().getInfos());
    }

    @Override
    public void bind(Object o) {
        bindView((FrameLayout) o);
    }

    public void bindView(FrameLayout view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The binding is replaced on every bind, so a recycled view always refers to the current
        // model.
        ChipBinding bound = ChipBinding.bind(view);
        this.binding = bound;

        // The chip text combines the field's label and value through a string resource. It is then
        // passed through HtmlCompat.fromHtml, so markup in either part affects how it is shown.
        String label = view.getContext().getString(R.string.user_added_field_chip_label, getUserField().getInfos().getTitle(), getUserField().getInfos().getContent());
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        ChipBinding chipBinding = this.binding;
        ChipBinding closeBinding = null;
        if (chipBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            chipBinding = null;
        }
        // 63 is HtmlCompat.FROM_HTML_MODE_COMPACT, which separates block elements with single line
        // breaks.
        chipBinding.chip.setText(HtmlCompat.fromHtml(label, 63));
        ChipBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            closeBinding = currentBinding;
        }
        final UserAddedFieldModelBase model = this;
        // Each bind replaces any earlier close listener. The lambda captures this model, so clicks
        // on a recycled view go to the model bound last.
        closeBinding.chip.setOnCloseIconClickListener(view1 -> onCloseClicked(model, view1));
    }

    /**
     * Throws UninitializedPropertyAccessException when the field is unset; the null return after
     * it is never reached.
     */
    public final FlightInteractionListener getOnFlightInteraction() {
        FlightInteractionListener listener = onFlightInteraction;
        if (listener != null) return listener;
        Intrinsics.throwUninitializedPropertyAccessException("onFlightInteraction");
        return null;
    }

    /**
     * Same rule as getOnFlightInteraction: an unset userField throws instead of returning null.
     */
    public final FlightField.UserAddedField getUserField() {
        FlightField.UserAddedField field = userField;
        if (field != null) return field;
        Intrinsics.throwUninitializedPropertyAccessException("userField");
        return null;
    }
}
