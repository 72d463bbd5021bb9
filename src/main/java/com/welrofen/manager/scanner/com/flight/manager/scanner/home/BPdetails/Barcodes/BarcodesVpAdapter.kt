/*
 * Shows one page per BarcodeType, generating a barcode bitmap from bpText for each page and
 * loading it into that page's image view. The progress bar is hidden once generation succeeds or
 * fails. Each holder keeps its latest generation subscription and disposes it when rebound, and
 * every subscription is also added to an adapter-wide container that onDestroy acts on. The
 * adapter registers itself on lifecycleOwner in init, so ON_DESTROY reaches it without any call
 * from the owner.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.BPdetails.Barcodes

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.i_2
import com.bumptech.glide.load.o.c.t
import com.welrofen.manager.scanner.R
import com.welrofen.manager.scanner.common.utils.DimenUtils
import com.welrofen.manager.scanner.helpers.BarcodeGenerator
import e.a.y.b_2
import e.a.y.c_2
import e.a.z.e_2

/**
 * RecyclerView (as an Adapter) in ViewPager mode generating one barcode per BarcodeType,
 * requiring a progressbar while the bitmap is generated (we use Glide to display barcodes)
 *
 */
class BarcodesVpAdapter(
        val bpText: String,
        private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<BarcodesVpAdapter.BarcodeViewHolder>(), LifecycleObserver {

    /**
     * Adapter-wide container that every bind adds its subscription to; onDestroy calls a() on it.
     */
    private val disposables: b_2

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        disposables = b_2()
    }

    override fun onBindViewHolder(holder: BarcodeViewHolder, position: Int) {
        // position indexes BarcodeType.values() directly, which stays in range because
        // getItemCount returns that array's size; reordering the enum reorders the pages.
        BarcodeType.values()[position].let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarcodesVpAdapter.BarcodeViewHolder {
        val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barcode, parent, false)
        return BarcodeViewHolder(view)
    }

    override fun getItemCount() = BarcodeType.values().size

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.a()
    }

    inner class BarcodeViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The generation started by the latest bind; null until the first bind.
         */
        private var subscription: c_2? = null

        fun bind(barcodeType: BarcodeType) {
            // Disposing first keeps a slower generation for a previous BarcodeType from landing in
            // this recycled item after it is rebound.
            subscription?.dispose()
            val disposable = BarcodeGenerator.generate(bpText, barcodeType.format, barcodeType.sizeRatio)
                    .b(e.a.d0.b_2.b())
                    .a(e.a.x.c.a_2.a())
                    .a(object : e_2<Bitmap> {
                        // Loads the bitmap into barcode_img through Glide, with a request option
                        // built from 12 dp converted to pixels.
                        override fun a(bitmap: Bitmap) {
                            val requestBuilder: i_2<Drawable> = com.bumptech.glide.c_2
                                    .a(itemView.findViewById<ImageView>(R.id.barcode_img))
                                    .a(bitmap)
                            requestBuilder.a(com.bumptech.glide.q.e_2().a(t(DimenUtils.dpToPx(12))))
                            requestBuilder.a(itemView.findViewById<ImageView>(R.id.barcode_img))
                        }
                    })
                    .a(object : e_2<Bitmap> {
                        // This success handler only hides the progress bar, because the image was
                        // already handed to Glide above.
                        override fun a(bitmap: Bitmap) {
                            val pb = itemView.findViewById<ProgressBar>(R.id.progress)
                            pb.setVisibility(View.GONE)
                        }
                    },
                            object : e_2<Throwable> {
                                // On failure the progress bar is hidden and barcode_error shows
                                // the error_while_generating_code text in bold, then a line break,
                                // then the exception's localized message.
                                override fun a(e: Throwable) {
                                    k.a.a_2.a("Error: $e")
                                    val pb = itemView.findViewById<ProgressBar>(R.id.progress)
                                    pb.setVisibility(View.GONE)
                                    val tvError = itemView.findViewById<TextView>(R.id.barcode_error)
                                    tvError.setVisibility(View.VISIBLE)
                                    itemView.findViewById<TextView>(R.id.barcode_error).setText(
                                            Html.fromHtml(String.format("<b>%s</b><br>%s",
                                                    itemView.getResources().getString(R.string.error_while_generating_code),
                                                    e.getLocalizedMessage())))
                                }
                            })

            disposables.b(disposable) // disposed when the lifecycle owner is destroyed
            // Kept so the next bind of this holder can dispose it.
            subscription = disposable
        }
    }

}
