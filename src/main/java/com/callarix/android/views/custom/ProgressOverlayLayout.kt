package com.callarix.android.views.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import es.belbefen.yomvi.R
import sc.OverlayDrawable

/**
 * FrameLayout that draws an OverlayDrawable on top of its children.
 */
class ProgressOverlayLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val overlayDrawable = OverlayDrawable()
    private val paint = Paint()
    private val defaultColor by lazy { ContextCompat.getColor(context, R.color.color_blue) }

    /**
     * Configure the view to draw the overlay
     */

    init{
        setWillNotDraw(false)
        // With this callback and verifyDrawable below, invalidations from the drawable redraw this
        // layout.
        overlayDrawable.callback = this
        setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    private fun applyOverlay(progress: Int, color: Int, fill: Boolean) {
        with(overlayDrawable) {
            setColor(color)
            animate(progress, fill)
        }
    }

    /**
     * Fill animation of the container
     */

    fun show() {
        // show and hide both pass -1 with the default colour and differ only in the fill flag.
        applyOverlay(-1, defaultColor, true)
    }

    /**
     * The overlay counts as busy if either flag is set.
     */
    fun isRunning() = overlayDrawable.isRunning || overlayDrawable.isStarted

    /**
     * Clean animation of the container
     */

    fun hide() {
        applyOverlay(-1, defaultColor, false)
    }

    /**
     * Selected filling on the container
     */

    fun showStatic(progress: Int, @ColorInt color: Int) {
        // Uses the caller's progress and colour, with fill off.
        applyOverlay(progress, color, false)
    }

    /**
     * Draw the overlay on top of the children
     */

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Drawn after the children, so the overlay covers them.
        overlayDrawable.draw(canvas)
    }

    /**
     * Set the container with a right size bounds
     */

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        with(overlayDrawable) {
            val measuredWidth = width
            val measuredHeight = height
            // Bounds are reset on every layout so the overlay starts at this view's origin.
            setBounds(0, 0, measuredWidth, measuredHeight)
        }
    }

    /**
     * Accept the overlay drawable so it can invalidate the view
     */

    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who == overlayDrawable
    }
}
