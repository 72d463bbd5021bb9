/*
 * Renders one barcode image in an Epoxy item. On bind, D starts BarcodeGenerator for bpText in the
 * chosen format and hands the resulting bitmap or error to one of two nested observers, which
 * update the progress bar, image and error text of the bound layout. Each generation is tracked in
 * two places: the view's tag, and the model-wide disposables that onDestroy releases once the
 * owner lifecycle is destroyed.
 */
package com.welrofen.manager.scanner.boardingPassDetails.barcodes

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.p
import com.bumptech.glide.load.o.c.t
import com.welrofen.manager.scanner.R
import com.welrofen.manager.scanner.ViewIds
import com.welrofen.manager.scanner.util.BarcodeGenerator
import com.welrofen.manager.scanner.util.ui.Dimens
import h.a.z.g_2

/**
 * All three attributes are lateinit and are read in D, so each must be set before the model is
 * bound.
 */
@EpoxyModelClass(layout = R.layout.item_bp_details_barcode)
abstract class BarcodeModel : p<ConstraintLayout>(), LifecycleObserver {

    @EpoxyAttribute
    lateinit var bpText: String

    @EpoxyAttribute
    lateinit var barcodeFormat: BarcodeFormat

    @EpoxyAttribute
    lateinit var owner: LifecycleOwner

    /**
     * Collects every generation this model starts, including ones later replaced through the view
     * tag, so onDestroy can release them together.
     */
    private val disposables = g_2()

    /**
     * Registers this model with owner's lifecycle on each bind so that its ON_DESTROY callback can
     * reach disposables.
     */
    override fun D(holder: ConstraintLayout) {
        owner.lifecycle.addObserver(this)
        // Each bind starts a new generation sized by the format; success and failure both hide the
        // progress bar.
        // A generation still running for this view from an earlier bind is stopped first.
        (holder.tag as? g_2)?.dispose()
        val generation = g_2()
        // Keeping the generation in the tag lets the next bind of this same view find it and stop
        // it, even when a different model binds the view.
        holder.tag = generation
        disposables.a(generation)
        // Results go to BitmapLoadObserver and failures to ErrorLogObserver, and both act on this
        // holder.
        generation.a(
            BarcodeGenerator
                .generate(bpText, barcodeFormat.zxingFormat(), barcodeFormat.size())
                .p(h.a.g0.a.c())
                .l(h.a.y.c.a.a())
                .n(
                    BitmapLoadObserver(holder),
                    ErrorLogObserver(holder)
                )
        )
    }

    /**
     * Runs when owner reaches ON_DESTROY and releases every generation collected in disposables.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.dispose()
    }

    private class BitmapLoadObserver(
        private val layout: ConstraintLayout,
    ) : h.a.a0.e_2<Bitmap> {

        /**
         * Hides the progress bar, then shows bitmap in barcodeImage through Glide with a
         * transformation built from 12 dp converted to pixels.
         */
        override fun h(bitmap: Bitmap) {
            layout.findViewById<ProgressBar>(ViewIds.progress).isGone = true
            com.bumptech.glide.c
                .u(layout.findViewById<ImageView>(ViewIds.barcodeImage))
                .o(bitmap)
                .apply {
                    a(
                        com.bumptech.glide.p.e_2()
                            .k0(t(Dimens.dpToPx(12)))
                    )
                    // The ImageView is looked up again here and serves as the load target.
                    q(layout.findViewById<ImageView>(ViewIds.barcodeImage))
                }
        }
    }

    private class ErrorLogObserver(
        private val layout: ConstraintLayout,
    ) : h.a.a0.e_2<Throwable> {

        /**
         * Logs t through m.a.a.c, then swaps the progress bar for errorText showing
         * error_while_generating_code. The image view is left as it was.
         */
        override fun h(t: Throwable) {
            m.a.a.c(t)
            layout.findViewById<ProgressBar>(ViewIds.progress).isGone = true
            layout.findViewById<TextView>(ViewIds.errorText).apply {
                isVisible = true
                text = layout.context.getText(R.string.error_while_generating_code)
            }
        }
    }
}
