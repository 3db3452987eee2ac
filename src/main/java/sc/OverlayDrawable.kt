package sc

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * Colour overlay that ProgressOverlayLayout draws over its children: it covers a share of its bounds
 * from the left. animate(-1, fill) runs that share to all (fill) or nothing (no fill); a progress of
 * 0..100 shows that percentage at once and counts as started until the next animation.
 */
class OverlayDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var fraction = 0f
    private var animator: ValueAnimator? = null

    val isRunning: Boolean
        get() = animator?.isRunning == true

    /** A progress is shown (set with a percentage) or an animation has started. */
    val isStarted: Boolean
        get() = progressShown || animator?.isStarted == true

    private var progressShown = false

    fun setColor(@ColorInt color: Int) {
        paint.color = color
        invalidateSelf()
    }

    fun animate(progress: Int, fill: Boolean) {
        animator?.cancel()
        animator = null
        progressShown = progress >= 0
        if (progress >= 0) {
            fraction = progress.coerceIn(0, 100) / 100f
            invalidateSelf()
            return
        }
        animator = ValueAnimator.ofFloat(fraction, if (fill) 1f else 0f).apply {
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidateSelf()
            }
            start()
        }
    }

    override fun draw(canvas: Canvas) {
        if (fraction <= 0f) return
        val b = bounds
        canvas.drawRect(b.left.toFloat(), b.top.toFloat(), b.left + b.width() * fraction, b.bottom.toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
