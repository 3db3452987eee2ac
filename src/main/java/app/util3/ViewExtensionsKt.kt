/*
 * View helpers for animating translation and alpha, building selected/default color state lists,
 * reaching the RecyclerView inside a ViewPager2, and toggling visibility. The visibility setters
 * write only when the value actually changes. The animation can restore alpha and translation once
 * its end action has run.
 */
package app.util3

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun View.animateTo(
    toY: Float,
    toAlpha: Float,
    duration: Long,
    resetDefault: Boolean,
    startDelay: Long = 0,
    endAction: (() -> Unit)? = null
) {
    animate()
        .translationY(toY)
        .alpha(toAlpha)
        .setDuration(duration)
        .setStartDelay(startDelay)
        .withEndAction {
            runEndAction(endAction, resetDefault, this)
        }.start()
}

private fun runEndAction(endAction: (() -> Unit)?, resetDefault: Boolean, view: View) {
    // The caller's end action runs before the reset, so it still sees the animated alpha and
    // translationY. With resetDefault the view then goes back to alpha 1 and translation 0.
    endAction?.invoke()
    if (resetDefault) {
        view.alpha = 1f
        view.translationY = 0f
    }
}

fun View.createSelectorColors(defaultColor: Int, selectedColor: Int): ColorStateList {
    // State sets are matched in order and the empty set matches any state, so the selected entry
    // must come first. colors is parallel to states and resolves both resource ids through the
    // view's context.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf()
    )
    val colors = intArrayOf(
        ContextCompat.getColor(context, selectedColor),
        ContextCompat.getColor(context, defaultColor))

    return ColorStateList(states, colors)
}

fun RecyclerView.addDefaultDecorations(){
    TouchDragListener().run {
        m(this)
        n(this)
    }
}

/**
 * This function extract to [RecyclerView] from a [ViewPager2]
 * This is required because pager's child view is a [RecyclerView] then
 * pages will be the direct childs :D
 */
fun ViewPager2.getRecyclerView(): RecyclerView = get(0) as RecyclerView

fun View.isVisible() = visibility == View.VISIBLE

fun View.setGone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.setInvisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.setVisible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}
