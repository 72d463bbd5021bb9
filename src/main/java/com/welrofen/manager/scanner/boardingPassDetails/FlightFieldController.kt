/*
 * Builds Epoxy rows for a list of flight fields, choosing the standard, custom or add-button model
 * by the field's subtype and giving each row the same interaction listener.
 */
package com.welrofen.manager.scanner.boardingPassDetails

import com.airbnb.epoxy.Typed2EpoxyController

class FlightFieldController : Typed2EpoxyController<FlightInteractionListener, List<FlightField>>() {
    override fun buildModels(listener: FlightInteractionListener, list: List<FlightField>?) {
        // A null list adds no models, so the list shows nothing.
        list?.forEach { field ->
            when (field) {
                is FlightField.Standard -> {
                    StandardFieldModel_().apply {
                        // The id comes from the field's hashCode, so two fields with equal hash
                        // codes get the same id.
                        id(field.hashCode())
                        field(field)
                        flightInteractionListener(listener)
                        addTo(this@FlightFieldController)
                    }
                }

                is FlightField.Custom -> {
                    CustomFieldModel_().apply {
                        id(field.hashCode())
                        field(field)
                        flightInteractionListener(listener)
                        addTo(this@FlightFieldController)
                    }
                }

                is FlightField.AddButton -> {
                    AddFieldButtonModel_().apply {
                        // A fixed id keeps the button row stable across rebuilds; a second
                        // AddButton in the list would share it.
                        id("add_field_btn")
                        model(field)
                        flightInteractionListener(listener)
                        addTo(this@FlightFieldController)
                    }
                }
            }
        }
    }
}
