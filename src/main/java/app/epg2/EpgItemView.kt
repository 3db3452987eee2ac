/*
 * Custom ConstraintLayout that inflates one EPG list row with data binding and offers setters the
 * caller uses to fill in and toggle its parts. The header image also acts as the action button.
 * setActionButton swaps its drawable and accessibility text, and the handler installed by
 * setClickListener chooses between onPlay and onTv by comparing the current drawable with the two
 * cached instances. The visibility and alpha setters write only when the value changes.
 */
package app.epg2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.databinding.EpgListItemBinding
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import es.belbefen.yomvi.R
import timber.log.Timber

class EpgItemView(context: Context) : ConstraintLayout(context) {

    /**
     * onButtonClick compares the header's drawable with these same instances, so the button must
     * be set through setActionButton.
     */
    private val playDrawable = ResourcesCompat.getDrawable(resources, R.drawable.epg_ic_play, null)
    private val tvDrawable = ResourcesCompat.getDrawable(resources, R.drawable.epg_ic_tv, null)

    private lateinit var binding: EpgListItemBinding

    init {
        initBinding()
    }

    private fun initBinding() {
        // With attachToRoot set to true, the inflated row is added as this view's child, and the
        // header starts in TV mode.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.epg_list_item, this, true)
        setActionButton(ActionButton.TV)
    }

    private fun onDefaultClick(v: View) {
        Timber.d("Do nothing.")
    }

    private fun onButtonClick(listener: Listener, event: LiveEvent, v: View) {
        val drawable = binding.imageHeader.drawable
        // A drawable set anywhere other than setActionButton matches neither branch, so the tap
        // does nothing.
        if (drawable == playDrawable) {
            listener.onPlay(event)
        } else if (drawable == tvDrawable) {
            listener.onTv(event)
        }
    }

    fun setDefaultClickListener() {
        binding.imageHeader.setOnClickListener { v -> onDefaultClick(v) }
    }

    /**
     * Each call replaces the previous header listener and captures the event, so a recycled row
     * must call this again with its new event.
     */
    fun setClickListener(listener: Listener, event: LiveEvent) {
        binding.imageHeader.setOnClickListener { v -> onButtonClick(listener, event, v) }
    }

    /**
     * The overlay and the content are exclusive: showing one hides the other with GONE.
     */
    fun showPlayingLayout() {
        binding.viewOverlay.visibility = View.VISIBLE
        binding.layoutContent.visibility = View.GONE
    }

    fun showOtherLayout() {
        binding.viewOverlay.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE
    }

    fun setActionButton(actionButton: ActionButton) {
        when (actionButton) {
            ActionButton.TV -> {
                binding.imageHeader.let {
                    it.setImageDrawable(tvDrawable)
                    it.contentDescription = it.resources.getString(R.string.acc_tv)
                }
            }
            ActionButton.PLAY -> binding.imageHeader.let {
                it.setImageDrawable(playDrawable)
                it.contentDescription = it.resources.getString(R.string.acc_play)
            }
        }
    }

    fun setActionButtonVisibility(visibility: Int) {
        if (binding.imageHeader.visibility != visibility) {
            binding.imageHeader.visibility = visibility
        }
    }

    fun setItemAvailable(available: Boolean) {
        if (available) {
            if (binding.root.alpha != 1.0f) {
                binding.root.alpha = 1.0f
            }
        } else {
            // An alpha of 0.19f dims an unavailable row, and the check skips the write when that
            // value is already set.
            if (binding.root.alpha != 0.19f) {
                binding.root.alpha = 0.19f
            }
        }
    }

    fun setProgress(progress: Int) {
        binding.progressLoading.progress = progress
    }

    fun setProgressVisibility(visibility: Int) {
        if (binding.layoutBottom.visibility != visibility) {
            binding.layoutBottom.visibility = visibility
        }
    }

    fun setRecordVisibility(visibility: Int) {
        if (binding.imageLogo.visibility != visibility) {
            binding.imageLogo.visibility = visibility
        }
    }

    fun setTextGenre(text: String) {
        binding.textGenre.text = text
    }

    fun setTextHour(text: String) {
        binding.textDescription.text = text
    }

    fun setTextHourEnd(text: String) {
        binding.textDuration.text = text
    }

    fun setTextHourStart(text: String) {
        binding.textHourStart.text = text
    }

    fun setTextSubtitle(text: String) {
        binding.textRating.text = text
    }

    fun setTextSubtitleVisibility(visibility: Int) {
        if (binding.textRating.visibility != visibility) {
            binding.textRating.visibility = visibility
        }

    }

    /**
     * The title goes into the textYear view, just as setTextSubtitle writes to textRating and
     * setTextHour to textDescription.
     */
    fun setTextTitle(text: String) {
        binding.textYear.text = text
    }

    interface Listener {
        fun onPlay(event: LiveEvent)
        fun onTv(event: LiveEvent)
    }

    enum class ActionButton {
        PLAY, TV
    }
}
