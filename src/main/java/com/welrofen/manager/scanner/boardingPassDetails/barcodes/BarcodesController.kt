/*
 * Builds one BarcodeModel per format, all with the same boarding pass text, and gives each the
 * lifecycle owner so its work is released when that owner is destroyed.
 */
package com.welrofen.manager.scanner.boardingPassDetails.barcodes

import androidx.lifecycle.LifecycleOwner
import com.airbnb.epoxy.Typed2EpoxyController
import com.airbnb.epoxy.k_2

class BarcodesController(
    private val lifecycleOwner: LifecycleOwner,
) : Typed2EpoxyController<String, List<BarcodeFormat>>(k_2.c(), k_2.c()) {

    /**
     * A null formats list builds nothing. Ids come from each format's zxing name, so a format
     * keeps the same id across rebuilds.
     */
    override fun buildModels(bpText: String, formats: List<BarcodeFormat>?) {
        (formats ?: return).forEach { format ->
            BarcodeModel_()
                .id(format.zxingFormat().name)
                .bpText(bpText)
                .barcodeFormat(format)
                .owner(lifecycleOwner)
                .addTo(this)
        }
    }
}
