/*
 * Draws a bar the size of its bounds, shifted vertically by an offset that runs from one bar
 * height above the bounds to one below. A repeating 0-to-1 animator drives the offset when no
 * progress is known; otherwise setProgress fixes it. The animator's update listener invalidates
 * the drawable, so each frame redraws.
 */
package ui.drawables

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import kotlin.ranges.coerceAtLeast

class IndeterminateBarDrawable : Drawable() {
    private var animator: ValueAnimator? = null
    private val updateListener: ValueAnimator.AnimatorUpdateListener =
        ValueAnimator.AnimatorUpdateListener { animation -> this@IndeterminateBarDrawable.invalidateOnUpdate(animation) }

    private val paint: Paint = Paint()
    private val bounds = Rect()

    private var progress = -1f

    init {
        paint.setAntiAlias(true)
        // With SRC_IN the bar shows only where something is already drawn beneath it on the
        // canvas.
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        paint.setColor(Color.GRAY)

        resetAnimator()
    }

    private fun invalidateOnUpdate(animation: ValueAnimator) {
        invalidateSelf()
    }

    private fun interpolate(start: Float, end: Float, percent: Float): Float {
        val range = end - start
        return start + range * percent
    }

    private fun startAnimation() {
        // Without a callback, invalidateSelf reaches no view, so the animator is not started until
        // one is attached.
        if (!isAnimating && getCallback() != null) {
            animator?.start()
        }
    }

    private fun stopAnimation() {
        if (isAnimating) {
            animator?.cancel()
        }
    }

    /**
     * Builds an 800 ms animator that restarts endlessly, first detaching the old animator's
     * listener so it stops invalidating this drawable.
     */
    private fun resetAnimator() {
        var started = false

        animator?.apply {
            cancel()
            removeAllUpdateListeners()
            started = isStarted()
        }

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            setRepeatMode(ValueAnimator.RESTART)
            setRepeatCount(ValueAnimator.INFINITE)
            setDuration(800)
            addUpdateListener(updateListener)
        }

        if (started) {
            animator?.start()
        }
    }

    val isAnimating: Boolean
        get() = animator?.isStarted ?: false

    /**
     * A progress of -1 means there is no progress to show.
     */
    val hasProgress: Boolean
        get() = !this.isAnimating && progress >= 0f

    // Moves the bar from above the bounds down through them, by animation or by progress.
    public override fun draw(canvas: Canvas) {
        val fraction: Float
        if (this.isAnimating) {
            fraction = animator?.animatedFraction ?: 0f
        } else {
            // Progress covers only half the travel. 50 is stored as 0.5 and halved to 0.25, giving
            // offset -h + 2h*0.25 = -h/2. 100 gives offset 0, filling the bounds, and -1 gives -h,
            // entirely above them.
            fraction = (progress / 2).coerceAtLeast(0f)
        }

        val offset = interpolate(-bounds.height().toFloat(), bounds.height().toFloat(), fraction)

        val save = canvas.save()
        canvas.translate(0f, offset)
        try {
            canvas.drawRect(bounds, paint)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    fun setBarColor(barColor: Int) {
        if (paint.getColor() == barColor) {
            return
        }

        paint.setColor(barColor)
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java")
    public override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    // A negative progress switches to the looping animation unless the progress is hidden.
    fun setProgress(progress: Float, hideProgress: Boolean) {
        // Keeps an animation that is already running from being restarted by repeated negative
        // progress.
        if (this.isAnimating && progress < 0 && !hideProgress) {
            return
        }

        stopAnimation()

        if (progress < 0 || hideProgress) {
            this.progress = -1f

            // When hidden, progress -1 places the bar fully above its bounds, and invalidateSelf
            // below redraws it there.
            if (!hideProgress) {
                startAnimation()
                return
            }
        } else {
            this.progress = progress / 100
        }

        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val width: Int = bounds.width()
        val height: Int = bounds.height()
        // Stored at the origin, so drawing ignores the left and top of the given bounds.
        this.bounds.set(0, 0, width, height)
    }
}
