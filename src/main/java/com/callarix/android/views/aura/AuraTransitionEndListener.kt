/*
 * When the transition callback f fires, runs the optional onEnd, then passes this listener to
 * transitionRef.v0, and only when popBack is true calls AuraFragment.popAllBack with the fragment.
 */
package com.callarix.android.views.aura

import androidx.transition.O_2
import androidx.transition.Transition
import androidx.transition.b_2

class AuraTransitionEndListener(
    private val onEnd: (() -> Unit)?,
    private val transitionRef: b_2,
    private val popBack: Boolean,
    private val fragment: AuraFragment
) : O_2() {
    override fun f(transition: Transition) {
        onEnd?.invoke()
        transitionRef.v0(this)
        if (popBack) AuraFragment.popAllBack(fragment)
    }
}
