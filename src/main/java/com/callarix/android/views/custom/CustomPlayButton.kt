/*
 * Draws a detail screen's main action button: a label, an icon and a progress bar, inflated from a
 * binding into this layout. Callers pick one of the ButtonState entries through setButtonState,
 * which sets the text and icon from that entry and then moves the bar to the given progress,
 * either at once or through a shared animator. Taps on the inflated root are forwarded to the
 * listener most recently passed to setButtonClickListener. The height is forced to a dimension
 * resource, while the width may be smaller than the parent.
 */
package com.callarix.android.views.custom

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.CustomDetailMainButtonBinding
import app.util.setInvisible
import app.util.setVisible
import es.belbefen.yomvi.R
import kotlin.math.roundToInt

class CustomPlayButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each entry pairs a string resource for the label with a drawable resource for the icon; four
     * of the five entries share the same play icon.
     */
    enum class ButtonState(val text: Int, val icon: Int) {
        DEFAULT(R.string.play_button_normal, R.drawable.ic_button_play),
        ANONYMOUS(R.string.play_button_anonymous, R.drawable.ic_button_anonymous),
        START(R.string.play_button_begin, R.drawable.ic_button_play),
        CONTINUE(R.string.play_button_continue, R.drawable.ic_button_play),
        JUMP_CHANNEL(R.string.play_button_go_to_channel, R.drawable.ic_button_play)
    }

    private var clickListener: OnClickListener? = null
    /**
     * Inflated with attachToRoot true, so the layout's views are added as children of this view
     * when it is constructed.
     */
    private val binding = CustomDetailMainButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Pixel height passed as an exact height spec in onMeasure, whatever height the parent asks
     * for.
     */
    private val buttonHeight = resources.getDimensionPixelSize(R.dimen.detail_button_height)
    /**
     * Created on the first animated update and reused after that. ofInt with one value animates
     * the bar's progress property from its current value to that value, so each later setIntValues
     * call only sets a new target.
     */
    private val objectAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofInt(binding.progressBar, "progress", 0)
    }
    private val decelerateInterpolator: Interpolator by lazy {DecelerateInterpolator()}

    /**
     * Init the view with the layout and call our click listeners
     */
    init {
        binding.root.apply {
            // Clicks on the inflated root go through onButtonClick, so a listener set later is
            // still picked up without registering again.
            setOnClickListener { event ->
                onButtonClick(event)
            }
            setBackgroundResource(R.drawable.background_detail_button)
            // The outline comes from the background drawable, and clipToOutline makes the ripple
            // foreground and the children clip to that shape.
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
            foreground = ContextCompat.getDrawable(context, R.drawable.detail_button_ripple_effect)
        }
    }

    /**
     * Does nothing while no listener has been set.
     */
    private fun onButtonClick(event: View) = clickListener?.onClick(event)

    /**
     * Clamp progress into percent range 0 to 100
     */
    private fun toPercent(progress: Float) = progress.roundToInt().coerceIn(0, 100)

    /**
     * The bar is shown only for a nonzero rounded percent. For example, 42.6 rounds to 43 and is
     * shown, 0.4 rounds to 0 and makes the bar invisible, and 150 is clamped to 100.
     */
    private fun updateProgress(progress: Float, animated: Boolean) {
        val percent = toPercent(progress)
        with(binding.progressBar) {
            if (percent == 0) setInvisible() else setVisible()
            if (animated) {
                // Retargets the shared animator: over 1500 ms with deceleration, the bar moves
                // from the progress it shows now to the new percent.
                objectAnimator.setIntValues(percent)
                objectAnimator.apply {
                    duration = 1500
                    interpolator = decelerateInterpolator
                }.run {
                    start()
                }
            } else {
                // Without animation the bar jumps straight to the percent.
                setProgress(percent)
            }
        }
    }

    /**
     * UI main action button icon
     */
    private fun setIcon(@DrawableRes icon: Int) {
        binding.imageIcon.setImageResource(icon)
    }

    /**
     * UI main action button text
     */
    private fun setText(text: String) {
        binding.textLabel.text = text
    }

    /**
     * Text and icon are applied before progress, so each call refreshes all three parts even when
     * only the progress changed.
     */
    fun setButtonState(buttonState: ButtonState, progress: Float, animated: Boolean) {
        Pair(buttonState.text, buttonState.icon).run {
            setText(context.getString(first))
            setIcon(second)
        }

        /**
         * Force update id progress value comes with any progressbar component
         */
        updateProgress(progress, animated)
    }

    /**
     * Width keeps the parent's size but as AT_MOST, so the button may measure narrower than the
     * parent. Height ignores the parent spec and is always buttonHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(buttonHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setButtonClickListener(listener: OnClickListener) {
        clickListener = listener
    }
}
