/*
 * Tints the flight header from a palette extracted from the airline logo. The first non-null
 * swatch among k, m, f, g, h, i, taken in that preference order, sets the header card color at 0.9
 * alpha. The same swatch picks a readable text color for six header labels. startTime, taken when
 * the logo load began, decides whether the tint is applied at once or animated. An animator that
 * is started is handed to owner's lifecycle wrapped in AnimatorCancelObserver.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.palette.graphics.Palette
import com.welrofen.manager.scanner.R
import databinding.ModelFlightBinding
import extensions.colorCompat
import extensions.isDarkColor
import extensions.withAlpha

internal class PaletteColorApplier(
    private val startTime: Long,
    private val binding: ModelFlightBinding,
    private val owner: LifecycleOwner,
    private val context: Context
): Function1<Palette, Unit> {
    override fun invoke(p: Palette) = applyPalette(p)

    /**
     * Apply a palette extracted from the airline logo
     */
    private fun applyPalette(palette: Palette) {
        val currentTime = System.currentTimeMillis()
        (
            // order colors by preference
            listOfNotNull(
                palette.k(),
                palette.m(),
                palette.f(),
                palette.g(),
                palette.h(),
                palette.i(),
            ).firstOrNull()
        ).let { swatch ->
            if (swatch != null) {
                val transpColor = swatch.e().withAlpha(0.9f)
                // With startTime 1000 and a callback at 1250, the 250 ms gap is under 300, so the
                // color is set at once; at 1500 the card instead fades over 400 ms from its
                // current color.
                if (currentTime - startTime < 300) {
                    binding.headerCard.setCardBackgroundColor(transpColor)
                } else {
                    // make the transition smooth
                    ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        binding.headerCard.cardBackgroundColor.defaultColor,
                        transpColor
                    ).apply {
                        duration = 400
                        addUpdateListener { binding.headerCard.setCardBackgroundColor(it.animatedValue as Int) }
                        start()
                        owner.lifecycle.a(AnimatorCancelObserver(this))
                    }
                }

                listOf(
                    binding.passengerNameTitle,
                    binding.passengerName,
                    binding.dateTitle,
                    binding.date,
                    binding.seatTitle,
                    binding.seat,
                ).forEach {
                    // A dark swatch color gets the light-theme surface color as text and a light
                    // one the light-theme onSurface color, so labels contrast with the tinted
                    // card.
                    it.setTextColor(
                        if (swatch.e().isDarkColor()) {
                            context.colorCompat(R.color.md_theme_light_surface)
                        } else {
                            context.colorCompat(R.color.md_theme_light_onSurface)
                        }
                    )
                }
            }
        }
    }
}
