/*
 * Text view that draws its text turned a quarter turn, reading top to bottom by default or bottom
 * to top when the layout's vertical gravity is bottom. Measuring swaps width and height, and
 * drawing rotates the canvas before painting the text layout.
 */
package com.callarix.android.views.custom

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    var topDown: Boolean = true

    /**
     * Init configuration of the view with the adecuate styles and attributes
     */

    init {
        applyGravity(context)
    }

    private fun applyGravity(context: Context) {
        val gravity = gravity
        // Bottom gravity becomes top gravity with the horizontal part kept, and the reading
        // direction flips. For example, BOTTOM|CENTER_HORIZONTAL becomes TOP|CENTER_HORIZONTAL
        // with topDown false.
        if (Gravity.isVertical(gravity) && gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) {
            setGravity((gravity and Gravity.HORIZONTAL_GRAVITY_MASK) or Gravity.TOP)
            topDown = false
        } else {
            topDown = true
        }
    }

    /**
     * Display the text of the container with canvas and rotation properties
     */

    override fun onDraw(canvas: Canvas) {
        val textPaint = paint
        textPaint.color = currentTextColor
        textPaint.drawableState = drawableState
        canvas.save()
        if (topDown) {
            // Moving the origin to the right edge before a 90 degree turn keeps the rotated text
            // inside the view; the other branch uses the bottom edge for -90 degrees.
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        }
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout.draw(canvas)
        canvas.restore()
    }

    /**
     * Set the container with a measure dimensions on the layout
     */

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The specs are passed in swapped so the text is measured as if horizontal, then the
        // result is swapped back to report the rotated size.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }
}
