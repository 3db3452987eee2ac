/*
 * Draws one programme cell of an EPG grid from a LiveEvent. bind stores the event, row parity,
 * recording flag, enabled state, channel and EpgView listener, then calls refresh, which works out
 * the cell width and whether the event is airing now. It then fills in either the full layout or a
 * blank "*" placeholder, and applies the background and click handling. bind must come before
 * refresh, onRebind or setLeftMargin is useful: listener and channel are lateinit, and eventWidth
 * is only set by refresh. Taps are passed to the listener, which decides whether the cell turns
 * blue.
 */
package epg

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.databinding.EpgGridEventItemBinding
import app.epg.EpgView
import app.util.AppUtils
import app.util3.DateTimeUtils

import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.channelModel.ChannelModel

import es.belbefen.yomvi.R

import java.util.Calendar

class EpgEventView(context: Context) : FrameLayout(context) {

    private lateinit var binding: EpgGridEventItemBinding

    /**
     * Pixel width computed in refresh; the width thresholds below are compared against this value.
     */
    private var eventWidth: Int = 0
    var event: LiveEvent? = null
    private var evenRow: Boolean = false
    private var hasRecording: Boolean = false

    private lateinit var listener: EpgView
    private lateinit var channel: ChannelModel

    private val starMinWidth = 3
    private val compactWidth =87
    private val logoMinWidth = 117
    private val clickMinWidth = 147

    private var enabled = true

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context){
        binding = EpgGridEventItemBinding.inflate(LayoutInflater.from(context), this, true)

        // Keeps refresh from doing anything until bind supplies an event, so the lateinit fields
        // are not read before they are set.
        event = null
    }

    private fun isNarrow(): Boolean = eventWidth < compactWidth

    fun setRecordingVisible(visible: Boolean) {
        // A narrow cell never shows the recording icon, even when visible is true.
        binding.imageTwo.visibility = if (!isNarrow() && visible) VISIBLE else GONE
    }


    private fun applyBackground(isCurrent:Boolean, isEven: Boolean) {
        // The disabled look takes priority over the current-event highlight.
        if(enabled){
            if(isCurrent){
                binding.rootLayout.setBackgroundResource(R.drawable.epg_grid_event_current)
                binding.icon.setBackgroundResource(R.drawable.epg_grid_event_gradient_current)
                binding.imageThree.setBackgroundColor(ContextCompat.getColor(context, R.color.epg_grid_event_gradient_current))
            }

            else{
                binding.rootLayout.setBackgroundResource(
                    if(isEven) R.drawable.epg_grid_event_even else R.drawable.epg_grid_event_odd
                )
                binding.icon.setBackgroundResource(
                    if(isEven) R.drawable.epg_grid_event_gradient_even else R.drawable.epg_grid_event_gradient_odd
                )
                binding.imageThree.setBackgroundColor(
                    ContextCompat.getColor(context, if(isEven) R.color.epg_grid_event_gradient_even else R.color.epg_grid_event_gradient_odd )
                )
            }
        }
        else{
            binding.rootLayout.setBackgroundResource(R.drawable.epg_grid_event_disabled)
            binding.icon.setBackgroundResource(R.drawable.epg_grid_event_gradient_disabled)
            binding.imageThree.setBackgroundColor(ContextCompat.getColor(context, R.color.epg_grid_event_gradient_disabled))
        }
    }

    private fun bindEventViews(ev: LiveEvent, recording: Boolean, isCurrent: Boolean, ch: ChannelModel, enabled: Boolean, listener: EpgView) {

        binding.epgGridEventHour.visibility = VISIBLE
        binding.epgGridEventType.visibility = VISIBLE
        binding.subtitleText.visibility = VISIBLE
        binding.icon.visibility = VISIBLE
        binding.imageTwo.visibility = if (recording) VISIBLE else GONE

        // The detail button is only clickable on enabled cells wide enough to hold it
        with(binding.imageThree) {
            // The click listener is attached to every enabled cell at least clickMinWidth wide,
            // but the button is only shown while the event is airing.
            if (enabled && eventWidth >= clickMinWidth) {
                visibility = if (isCurrent) VISIBLE else GONE
                setOnClickListener { listener.openEventDetail(ev, ch) }
            } else {
                visibility = GONE
            }
        }

        binding.epgGridEventTitle.visibility = VISIBLE
        binding.epgGridEventTitle.text = ev.tituloHorLinea1
        binding.subtitleText.text = ev.tituloHorLinea2
        binding.epgGridEventType.text = ev.generoComAntena
        // The start time is converted to Long, so fechaHoraInicio holds epoch milliseconds, the
        // same scale as the Calendar time used in refresh.
        binding.epgGridEventHour.text = DateTimeUtils.formatHourMinute(ev.fechaHoraInicio.toLong(), false)
    }

    private fun handleClick(ev: LiveEvent, listener: EpgView){
        // The colours change only when canRecord returns true; otherwise the tap does nothing
        // visible.
        if(listener.canRecord(ev, this)) {
            applyTextColors(true)
        }
    }

    private fun showBlankCell() {
        binding.imageOne.visibility = GONE
        binding.epgGridEventHour.visibility = GONE
        binding.epgGridEventType.visibility = GONE
        binding.subtitleText.visibility = GONE
        binding.imageThree.visibility = GONE
        binding.imageTwo.visibility = GONE
        binding.icon.visibility = GONE

        // The "*" marker is hidden when the cell is 3 px wide or less.
        binding.epgGridEventTitle.visibility = if (eventWidth > starMinWidth) VISIBLE else GONE
        binding.epgGridEventTitle.text = "*"
    }

    private fun bindClickArea(
        ev: LiveEvent,
        isEvenRow: Boolean,
        isCurrent: Boolean,
        enabled: Boolean,
        listener: EpgView,
    ) {
        // Each refresh resets the cell to unclicked colours, so a blue highlight left by an
        // earlier tap does not carry over to a rebound cell.
        applyTextColors(false)
        with(binding.rootLayout) {
            layoutParams.width = eventWidth
            setOnClickListener {
                handleClick(ev, listener)
            }
        }
    }

    fun refresh() {
        val ev = event
        if (ev != null) {
            tag = ev.showId

            val now = Calendar.getInstance().timeInMillis
            // The airing window includes the start and excludes the end: with start 1000 and end
            // 2000, now = 1999 counts as current and now = 2000 does not.
            val isCurrent = now >= ev.fechaHoraInicio.toLong() && now < ev.fechaHoraFin.toLong()

            // For example, duracionParrilla 30 and selectedDayIndex 4 give 30 * 4 - 3 = 117 dp,
            // which AppUtils.dpToPxInt turns into pixels; the 3 dp taken off leaves a gap between
            // neighbouring cells.
            eventWidth = AppUtils.dpToPxInt(context, (ev.duracionParrilla * listener.selectedDayIndex) - 3)

            if (isNarrow()) {
                showBlankCell()
                applyBackground(isCurrent, evenRow)
                bindClickArea(ev, evenRow, isCurrent, enabled, listener)

            } else {
                bindEventViews(ev, hasRecording, isCurrent, channel, enabled, listener)
                applyBackground(isCurrent, evenRow)
                bindClickArea(ev, evenRow, isCurrent, enabled, listener)
            }
        }

    }

    fun setLeftMargin(marginDp: Int) {
        with(binding.imageOne) {
            // The logo is hidden when there is no margin or the cell is narrower than
            // logoMinWidth. This uses eventWidth from the last refresh, so it should be called
            // after bind.
            visibility = if (marginDp == 0 || eventWidth < logoMinWidth) GONE else VISIBLE
            val container = layoutParams as? ConstraintLayout.LayoutParams
            container?.setMargins(marginDp, 0, 0, 0)
            // Assigning layoutParams again makes the view lay itself out with the new margin; if
            // the params are not ConstraintLayout params, nothing changes.
            container?.let { layoutParams = it }
        }
    }

    fun onRebind(){
        refresh()
    }

    fun bind(ev: LiveEvent, isEvenRow: Boolean, hasRecording: Boolean, ch: ChannelModel, enabled: Boolean, listener: EpgView) {
        event = ev
        this.enabled = enabled
        evenRow = isEvenRow
        // The qualified this separates the field from the parameter of the same name.
        this@EpgEventView.hasRecording = hasRecording
        this.listener = listener
        channel = ch

        refresh()
    }

    fun applyTextColors(clicked: Boolean) {
        val normalEnabled = if(enabled) R.color.white else R.color.epg_grid_event_disabled_text

        binding.epgGridEventHour.setTextColor(ContextCompat.getColor(context, if (clicked) R.color.color_blue else normalEnabled))
        binding.epgGridEventType.setTextColor(ContextCompat.getColor(context,
            if (clicked) R.color.color_blue else if(enabled) R.color.epg_grid_event_type else R.color.epg_grid_event_disabled_text))
        binding.epgGridEventTitle.setTextColor(ContextCompat.getColor(context, if (clicked) R.color.color_blue else normalEnabled))
        binding.subtitleText.setTextColor(ContextCompat.getColor(context, if (clicked) R.color.color_blue else normalEnabled))

        // Divider only visible when selected
        binding.divider.visibility = if (clicked) VISIBLE else GONE

        // The detail icon is tinted white whenever the cell is unclicked, even when the cell is
        // disabled.
        binding.imageThree.setColorFilter(ContextCompat.getColor(context, if (clicked) R.color.color_blue else R.color.white))
        binding.imageOne.setColorFilter(ContextCompat.getColor(context, if (clicked) R.color.color_blue else normalEnabled))
    }
}
