/*
 * Draws a span of text as a rounded, colored box with the text inside, padded 12 units on each
 * side.
 */
package ui.drawables

import kotlin.math.roundToInt
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
) : ReplacementSpan() {
    private val horizontalPadding = 12

    private val backgroundPaint: Paint by lazy {
        Paint().apply { color = backgroundColor }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val textStr = text ?: ""
        val textWidth = paint.measureText(textStr.subSequence(start, end).toString())

        // The box spans the full line height from top to bottom and has the width getSize reports,
        // before rounding.
        val rect = RectF(
            x,
            top.toFloat(),
            x + textWidth + horizontalPadding * 2,
            bottom.toFloat(),
        )

        canvas.drawRoundRect(rect, 24f, 24f, backgroundPaint)
        paint.color = textColor
        canvas.drawText(textStr, start, end, x + horizontalPadding, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        // Width is the text plus both paddings: text measuring 80.4 gives 104.4, rounded to 104.
        return (
            horizontalPadding +
                paint.measureText(text.subSequence(start, end).toString()) +
                horizontalPadding
        ).roundToInt()
    }
}
