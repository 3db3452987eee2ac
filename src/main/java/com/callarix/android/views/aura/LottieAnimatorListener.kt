/*
 * Adapts two optional lambdas to animator events: onStart runs when the animation starts and onEnd
 * when it ends, and either may be null.
 */
package com.callarix.android.views.aura

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class LottieAnimatorListener(private val onStart: (() -> Unit)?, private val onEnd: (() -> Unit)?) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }

    override fun onAnimationStart(animation: Animator) {
        onStart?.invoke()
    }
}
