/*
 * Builds the chips for one flight's fields from a listener and a list of FlightField values. Each
 * field kind maps to its own Epoxy model, and every model gets the listener. Encoded and
 * user-added fields take their hashCode as the model id, while the add-field button has a fixed
 * id. Models are built and diffed on the async background handler, and an unknown FlightField
 * subtype throws.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.Typed2EpoxyController;
import com.airbnb.epoxy.EpoxyAsyncUtil;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class FlightFieldController extends Typed2EpoxyController<FlightInteractionListener, List<? extends FlightField>> {
    public FlightFieldController() {
        super(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler());
    }

    @Override
    protected void buildModels(final FlightInteractionListener listener, final List<? extends FlightField> data) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Null data adds no models, which empties the list. The listener, by contrast, must be
        // non-null.
        if (data == null) return;

        for (FlightField item : data) {
            if (item instanceof FlightField.FlightEncodedField) {
                FlightEncodedModel encodedModel = new FlightEncodedModel();
                FlightField.FlightEncodedField flightInfoUiModel = (FlightField.FlightEncodedField) item;
                // The id comes from the field's value, so equal fields share an id, and a field
                // whose content changes gets a new id and is treated as a different row.
                encodedModel.ids(flightInfoUiModel.hashCode());
                encodedModel.flightInfo(flightInfoUiModel);
                encodedModel.onFlightInteraction(listener);
                encodedModel.addTo(this);
            } else if (item instanceof FlightField.UserAddedField) {
                UserAddedFieldModel userFieldModel = new UserAddedFieldModel();
                FlightField.UserAddedField uaField = (FlightField.UserAddedField) item;
                userFieldModel.ids(uaField.hashCode());
                userFieldModel.userField(uaField);
                userFieldModel.onFlightInteraction(listener);
                userFieldModel.addTo(this);
            } else if (item instanceof FlightField.AddFieldButton) {
                AddFieldBtnModel addBtnModel = new AddFieldBtnModel();
                // The fixed id supports a single add button per list; a second button would share
                // the id.
                addBtnModel.setModelId("add_field_btn");
                addBtnModel.setAddFieldBtn((FlightField.AddFieldButton) item);
                addBtnModel.setOnFlightInteraction(listener);
                addBtnModel.addTo(this);
            } else {
                // Any FlightField subtype not matched above throws NoWhenBranchMatchedException,
                // so a new subtype needs its own branch here.
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
