/*
 * Small View helpers: a combined slide-and-fade animation, a selected/default color state list,
 * swipe listener wiring, access to a ViewPager2's inner RecyclerView, and visibility setters that
 * write only when the value changes.
 */
package app.util

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun View.animateYAndAlpha(
    translationY: Float,
    alpha: Float,
    duration: Long,
    resetOnEnd: Boolean,
    startDelay: Long,
    onEnd: (() -> Unit)?,
) {
    animate()
        .translationY(translationY)
        .alpha(alpha)
        .setDuration(duration)
        .setStartDelay(startDelay)
        .withEndAction {
            onEnd?.invoke()
            // The reset runs after onEnd, so the callback still sees the animated alpha and
            // translation.
            if (resetOnEnd) {
                setAlpha(1F)
                setTranslationY(0F)
            }
        }.start()
}

fun View.selectorColorStateList(@ColorRes defaultColor: Int, @ColorRes selectedColor: Int): ColorStateList {
    // The selected state must come first, because ColorStateList uses the first matching set and
    // the empty set matches every state.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(),
    )
    val colors = intArrayOf(ContextCompat.getColor(context, selectedColor), ContextCompat.getColor(context, defaultColor))
    return ColorStateList(states, colors)
}

fun RecyclerView.attachListener() {
    val swipeTouchListener = SwipeTouchListener()
    addOnItemTouchListener(swipeTouchListener)
    addOnScrollListener(swipeTouchListener)
}

/**
 * Relies on the RecyclerView being the pager's first child; the cast throws otherwise.
 */
val ViewPager2.recyclerView: RecyclerView get() = this[0] as RecyclerView

val View.isVisible: Boolean get() = visibility == View.VISIBLE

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
