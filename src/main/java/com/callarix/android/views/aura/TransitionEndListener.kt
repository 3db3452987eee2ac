package com.callarix.android.views.aura

import i1.c_2
import i1.i0_2
import i1.k0_2

/**
 * Runs onEnd when the setExpanded transition finishes. After an expand it also pops Aura's
 * screens.
 */
internal class TransitionEndListener(
    private val onEnd: (() -> Unit)?,
    private val transitionSet: c_2,
    private val expanded: Boolean,
    private val fragment: AuraFragment
) : k0_2() {
    override fun b(transition: i0_2) {
        onEnd?.invoke()
        transitionSet.g0(this)
        if (expanded) {
            fragment.popAuraScreens()
        }
    }
}
