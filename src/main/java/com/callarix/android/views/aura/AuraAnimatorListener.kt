/*
 * Adapts two optional lambdas to an animator listener, calling onStart when the animation starts
 * and onEnd when it ends; a null lambda is skipped.
 */
package com.callarix.android.views.aura

import android.animation.AnimatorListenerAdapter

class AuraAnimatorListener(
    private val onStart: (() -> Unit)?,
    private val onEnd: (() -> Unit)?
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: android.animation.Animator) {
        onEnd?.invoke()
    }

    override fun onAnimationStart(animation: android.animation.Animator) {
        onStart?.invoke()
    }
}
