/*
 * Callback that sets the given ConstraintLayout gone; hideHint uses it to remove the hint after
 * its fade.
 */
package com.callarix.android.views.aura

import androidx.constraintlayout.widget.ConstraintLayout
import app.util.setGone

internal class LayoutFadeInAction(private val layout: ConstraintLayout) : () -> Unit {
    override operator fun invoke() {
        layout.setGone()
    }
}
