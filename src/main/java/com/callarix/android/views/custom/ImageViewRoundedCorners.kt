/*
 * Image view with a solid rounded-rectangle background whose shape also clips the view's content.
 * Colour and radius are read from styled layout attributes at construction and can be changed
 * later through two properties. Every change rebuilds the ShapeDrawable's shape and paint and sets
 * it again as the background.
 */
package com.callarix.android.views.custom

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import es.belbefen.yomvi.R

class ImageViewRoundedCorners(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    /**
     * View configuration
     */

    private val shapeDrawable = ShapeDrawable()

    /**
     * Backing field for roundedBackgroundColor. Its initial 0 is also the fallback colour when the
     * layout leaves that attribute unset.
     */
    private var backgroundColor = 0

    /**
     * Backing field for roundedCornerRadius. Its initial 0f is also the fallback radius when the
     * layout leaves that attribute unset.
     */
    private var cornerRadius = 0f

    /**
     * Init the view with the attributes of the layout
     */

    init {
        applyAttributes(attrs, 0)
    }

    private fun applyAttributes(attrs: AttributeSet, defStyle: Int) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ImageViewRoundedCorners, defStyle, 0)
        backgroundColor = attributes.getColor(0, roundedBackgroundColor)
        cornerRadius = attributes.getDimension(1, roundedCornerRadius)
        attributes.recycle()
        updateBackground()
    }

    private fun updateBackground() {
        // All eight radius entries, an x and a y for each of the four corners, take the same
        // value, so every corner is equally round.
        val radii = roundedCornerRadius.run { floatArrayOf(this, this, this, this, this, this, this, this) }
        shapeDrawable.shape = RoundRectShape(radii, null, null)
        shapeDrawable.paint.color = roundedBackgroundColor
        background = shapeDrawable
        clipToOutline = true
    }

    /**
     * Define get/set for params
     */

    var roundedBackgroundColor: Int
        get() = backgroundColor
        set(value) {
            backgroundColor = value
            updateBackground()
        }

    var roundedCornerRadius: Float
        get() = cornerRadius
        set(value) {
            cornerRadius = value
            updateBackground()
        }
}
