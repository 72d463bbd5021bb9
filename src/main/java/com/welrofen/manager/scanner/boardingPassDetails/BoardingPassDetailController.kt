/*
 * Turns a PassDetailViewState into one Epoxy row per flight, giving every row the same listener
 * and lifecycle owner plus the state's deboarding and boarding-data flags.
 */
package com.welrofen.manager.scanner.boardingPassDetails

import androidx.lifecycle.LifecycleOwner
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.TypedEpoxyController

class BoardingPassDetailController(val listener: FlightInteractionListener, val lifecycleOwner: LifecycleOwner) :
        TypedEpoxyController<PassDetailViewState>(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()) {
    override fun buildModels(data: PassDetailViewState?) {
        if (data == null) return

        data.flights.forEachIndexed { index, flightWithInfos ->
            FlightModel_().apply {
                id(flightWithInfos.flight.id)
                flightWithInfos(flightWithInfos)
                listener(this@BoardingPassDetailController.listener)

                lifeCycleOwner(this@BoardingPassDetailController.lifecycleOwner)
                // True for every row but the final one; with three flights, indices 0 and 1 get
                // true and index 2 gets false.
                isNotLastItem(index != data.flights.size - 1)
                isDeboarding(data.isDeboarding)
                hasBoardingData(data.hasBoardingData)


                addTo(this@BoardingPassDetailController)
            }
        }
    }

}
