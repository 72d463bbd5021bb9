/*
 * Cancels the wrapped ValueAnimator in onDestroy, so a still-running animation stops once its
 * lifecycle owner is destroyed.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details

import android.animation.ValueAnimator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class AnimatorCancelObserver(private val animator: ValueAnimator): DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        animator.cancel()
    }
}
