/*
 * Draws one action button for a download row: two stacked images plus a circular progress
 * indicator, restyled by setIcon for each DownloadIcon. setIcon also records the icon's
 * ItemAction, which the click listener reports, so a click carries the action of the most recent
 * icon. The nested enums and sealed class pair each action with its drawable and styling choices.
 */
package com.callarix.android.views.downloads.newArch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ProgressIconBinding
import es.belbefen.yomvi.R
import app.util.setInvisible
import app.util.setVisible

class DownloadsItemActionViewKt(
    context:Context,
    attributes: AttributeSet?
):ConstraintLayout(context, attributes) {



    private var binding: ProgressIconBinding

    /**
     * Starts as NONE, so a click before any setIcon reports NONE.
     */
    private var currentAction: ItemAction = DownloadIcon.NoIcon.NONE_ICON.action

    init {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.downloads_item_action_view, this, true)
    }

    fun setOnActionItemListener(onActionItem: (ItemAction) -> Unit){
        // The lambda reads currentAction at click time, so it can be set once and still follow
        // later setIcon calls.
        binding.root.setOnClickListener {
            onActionItem(currentAction)
        }
    }

    fun setDescription(desc: String){
        binding.imageSecond.contentDescription = desc
    }


    fun setIcon(downloadIcon: DownloadIcon){
        currentAction = downloadIcon.action
        with(binding){
            // NONE carries DEFAULT_RES 0, so the image is left unchanged for it.
            if (downloadIcon.action != ItemAction.NONE) {
                imageSecond.setImageResource(downloadIcon.iconRes)
            }
            // Both images are made visible first; only the NONE_ICON branch hides them again.
            imageSecond.setVisible()
            imageFirst.setVisible()

            when (downloadIcon){
                is DownloadIcon.PlayIcon->{
                    setProgressVisibility(View.INVISIBLE)
                    setCircleAlpha(CircleAlpha.OPAQUE)
                }

                is DownloadIcon.PauseIcon ->{
                    setProgressVisibility(View.VISIBLE)
                    setProgressColor(ProgressColor.BLUE)
                    setCircleAlpha(CircleAlpha.TRANSLUCENT)
                }

                is DownloadIcon.DownloadButtonIcon ->{
                    setProgressVisibility(View.VISIBLE)
                    setProgressColor(ProgressColor.WHITE)
                    setCircleAlpha(CircleAlpha.TRANSLUCENT)
                }

                is DownloadIcon.RetryIcon ->{
                    // Play and retry hide the progress circle without setting its color, so it
                    // keeps whatever color an earlier call gave it.
                    setProgressVisibility(View.INVISIBLE)
                    setCircleAlpha(CircleAlpha.TRANSLUCENT)
                }

                // Matched by equality rather than by type; the private constructor means NONE_ICON
                // is the only NoIcon created.
                DownloadIcon.NoIcon.NONE_ICON -> {
                    imageSecond.setInvisible()
                    imageFirst.setInvisible()
                    setProgressVisibility(View.INVISIBLE)
                }

                else -> {}
            }
        }
    }

    fun setProgress(progress: Float){
        with(binding){
            progressCircle.setProgress(progress)
        }
    }

    private fun setCircleAlpha(alpha: CircleAlpha){
        with(binding){
            val alphaVal = when (alpha){
                // Only the first image's alpha changes: 1 for play, 0.3 for pause, download and
                // retry.
                CircleAlpha.OPAQUE -> 1F
                CircleAlpha.TRANSLUCENT -> 0.3F
            }
            imageFirst.alpha = alphaVal
        }
    }

    private fun setProgressColor(color: ProgressColor){
        with(binding){
            val fillColor = when (color){
                ProgressColor.BLUE -> ContextCompat.getColor(context,R.color.colorPrimary)
                ProgressColor.WHITE -> ContextCompat.getColor(context,R.color.white)
            }
            progressCircle.setColor(fillColor)
        }
    }

    private fun setProgressVisibility(visibility: Int){
        with(binding){
            progressCircle.visibility = visibility
        }
    }

    /**
     * Shared with the fragment's dispatcher; DELETE and SHOW_SERIE have no DownloadIcon here and
     * so are never stored by setIcon.
     */
    enum class ItemAction{
        PLAY,
        PAUSE,
        DOWNLOAD,
        RETRY,
        NONE,
        DELETE,
        SHOW_SERIE
    }

    enum class ProgressColor{
        BLUE,
        WHITE
    }

    enum class CircleAlpha{
        OPAQUE,
        TRANSLUCENT
    }

    /**
     * Each subclass fixes the action a click reports and the drawable shown in the second image.
     */
    sealed class DownloadIcon(
        val action:ItemAction,
        @DrawableRes val iconRes: Int
    ){
        class PlayIcon: DownloadIcon(ItemAction.PLAY, R.drawable.ic_download_play_button)
        class PauseIcon: DownloadIcon(ItemAction.PAUSE, R.drawable.ic_download_pause_button)
        class DownloadButtonIcon: DownloadIcon(ItemAction.DOWNLOAD, R.drawable.ic_download_download_button)
        class RetryIcon: DownloadIcon(ItemAction.RETRY, R.drawable.ic_download_retry_button)

        class NoIcon private constructor(): DownloadIcon(ItemAction.NONE, DEFAULT_RES){
            companion object{
                val NONE_ICON = NoIcon()
            }
        }

        companion object{
            const val DEFAULT_RES = 0
        }
    }
}
