/*
 * Runs after a layout transition ends: it calls the optional onEnd, detaches itself from the
 * shared TransitionSet so later transitions do not call it again, and after an expansion pops the
 * assistant's overlay screens.
 */
package com.callarix.android.views.aura

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionSet

internal class TransitionEndListener(
    private val onEnd: (() -> Unit)?,
    private val transitionSet: TransitionSet,
    private val expanded: Boolean,
    private val fragment: AuraFragment
) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        onEnd?.invoke()
        transitionSet.removeListener(this)
        if (expanded) {
            fragment.popAuraScreens()
        }
    }
}
