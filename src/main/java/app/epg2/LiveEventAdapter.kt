/*
 * Shows a channel's live events as EpgCustomView rows through a ListAdapter, which diffs submitted
 * lists by event id and then by content. Each bind either draws an empty cell for the -999
 * placeholder id or passes the event to EventViewHolder.bind. That method fills titles, times and
 * progress, genre text, click handling and the recording marker. The recording ids, listeners and
 * availability flag are fixed at construction and applied the same way to every row. bindTimes and
 * bind share the holder's actionButtonVisibility field, so the time window decides the action
 * button only when events are available.
 */
package app.epg2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.epgview.EpgCustomView
import logging.Logger
import app.util3.DateTimeUtils
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import java.sql.Timestamp

class LiveEventAdapter(
    private val recordingIds: List<Int>,
    private val itemListener: OnEventClickListener,
    private val epgListener: EpgCustomView.EpgCustomViewListener?,
    private val eventsAvailable: Boolean
) : ListAdapter<LiveEvent, LiveEventAdapter.EventViewHolder>(LiveEventDiffCallback()) {

    /**
     * Returns null instead of throwing for any position outside the current list, including every
     * position of an empty list.
     */
    fun getEventAt(posicion: Int): LiveEvent? {
        if (posicion in 0 until getItemCount()) return getItem(posicion)
        return null
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // Entries with id -999 are shown as empty cells
        if (getItem(position).id != null && getItem(position).id == -999) {
            holder.eventView.showEmpty()
        } else {
            holder.bind(getItem(position), recordingIds, itemListener, epgListener, eventsAvailable)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        return EventViewHolder.create(parent)
    }

    override fun getItemId(position: Int): Long {
        // Falls back to -1 when the event has no id.
        return getItem(position).id?.toLong() ?: -1
    }

    interface OnEventClickListener {
        fun onEventClick(event: LiveEvent)
    }

    private class LiveEventDiffCallback : DiffUtil.ItemCallback<LiveEvent>() {
        override fun areContentsTheSame(oldItem: LiveEvent, newItem: LiveEvent): Boolean {
            return oldItem == newItem
        }

        /**
         * Two null ids count as the same item, a null and a non-null id never do, and otherwise
         * the ids are compared by equality.
         */
        override fun areItemsTheSame(oldItem: LiveEvent, newItem: LiveEvent): Boolean {
            if (oldItem.id == null) return newItem.id == null
            return if (newItem.id == null) false else oldItem.id == newItem.id
        }

    }

    class EventViewHolder private constructor(
        val eventView: EpgCustomView
    ) : RecyclerView.ViewHolder(eventView.rootView) {
        /**
         * Kept on the holder across binds: bindTimes sets it from the event's time window and bind
         * applies it last. If bindTimes returns early on empty times, the value left by an earlier
         * bind of this recycled holder is used.
         */
        private var actionButtonVisibility: Int = View.VISIBLE
        fun bind(
            event: LiveEvent,
            recordingIds: List<Int>,
            itemListener: OnEventClickListener,
            epgListener: EpgCustomView.EpgCustomViewListener?,
            eventsAvailable: Boolean
        ) {
            bindTitles(event)
            bindTimes(event)
            eventView.reset()
            val thumbnail = event.generoComAntena
            if (thumbnail != null) {
                eventView.setTextGenre(thumbnail)
            } else {
                eventView.setTextGenre("")
            }
            // With events available, epgListener must be non-null, since the !! throws
            // NullPointerException otherwise. Without events, the row is marked unavailable, its
            // click only logs, its actions are cleared and the action button is hidden whatever
            // the time window gave.
            if (eventsAvailable) {
                eventView.setItemAvailable(true)
                eventView.setOnClickListener { itemListener.onEventClick(event) }
                eventView.bindListener(epgListener!!, event)
            } else {
                eventView.setItemAvailable(false)
                actionButtonVisibility = View.INVISIBLE
                eventView.setOnClickListener { view -> doNothing(view) }
                eventView.clearActions()
            }
            eventView.setActionButtonVisibility(actionButtonVisibility)
            eventView.setRecordVisibility(if (isRecording(event, recordingIds)) View.VISIBLE else View.GONE)
        }

        private fun doNothing(view: View?) {
            Logger.log("Do nothing")
        }

        /**
         * Prefers showId and falls back to id; for example, showId null, id 42 and recordingIds
         * containing 42 gives true, while both ids null gives false.
         */
        private fun isRecording(event: LiveEvent, recordingIds: List<Int?>): Boolean {
            var id: Number? = event.showId
            if (id == null) {
                id = event.id
            }
            return if (id != null) recordingIds.contains(id.toInt()) else false
        }

        private fun bindTitles(event: LiveEvent) {
            // A missing or empty first title clears the title and hides the subtitle.
            if (event.tituloHorLinea1 == null || event.tituloHorLinea1.length == 0
            ) {
                eventView.setTextTitle("")
                eventView.setTextSubtitleVisibility(View.GONE)
                return
            }
            eventView.setTextTitle(event.tituloHorLinea1)
            if (event.tituloHorLinea2 == null || event.tituloHorLinea2.length == 0) {
                eventView.setTextSubtitleVisibility(View.GONE)
            } else {
                eventView.setTextSubtitle(event.tituloHorLinea2)
                eventView.setTextSubtitleVisibility(View.VISIBLE)
            }
        }

        fun bindTimes(event: LiveEvent) {
            val hourEnd = event.fechaHoraInicio
            val hourStart = event.fechaHoraFin
            // Both timestamps are millisecond strings compared against System.currentTimeMillis.
            // An empty one skips all time fields, and non-numeric text makes toLong throw
            // NumberFormatException.
            if (hourEnd.length <= 0 || hourStart.length <= 0) {
                return
            }
            val now = Timestamp(System.currentTimeMillis()).time
            val longStart = hourEnd.toLong()
            val longEnd = hourStart.toLong()
            val totalDuration = longEnd - longStart
            // Inside the window the end is not before the start, so the duration is zero or
            // positive. Example: start 1000, end 3000 and now 2500 gives 100 * 1500 / 2000 = 75
            // percent; a zero-length event shows 0 percent.
            if (longEnd >= now && longStart <= now) {
                if (totalDuration == 0L) {
                    eventView.setProgress(0)
                    eventView.setProgressVisibility(View.VISIBLE)
                    actionButtonVisibility = View.VISIBLE
                    eventView.setActionButtonVisibility(View.VISIBLE)
                } else if (totalDuration > 0) {
                    val progress = ((100 * (now - longStart)) / totalDuration).toInt()
                    eventView.setProgress(progress)
                    eventView.setProgressVisibility(View.VISIBLE)
                    actionButtonVisibility = View.VISIBLE
                    eventView.setActionButtonVisibility(View.VISIBLE)
                }
            } else {
                // Past or future events hide the progress bar and make the action button
                // invisible.
                eventView.setProgress(0)
                eventView.setProgressVisibility(View.GONE)
                actionButtonVisibility = View.INVISIBLE
                eventView.setActionButtonVisibility(View.INVISIBLE)
            }
            // setTextHour and setTextHourStart both receive the formatted start time; only
            // setTextHourEnd gets the end time.
            val hourFormattedEnd: String =
                DateTimeUtils.getHourMinutesFromMillis(longStart, false)
            eventView.setTextHour(hourFormattedEnd)
            val hourFormattedStart: String =
                DateTimeUtils.getHourMinutesFromMillis(longStart, false)
            eventView.setTextHourStart(hourFormattedStart)
            val hourFormattedEnd11: String =
                DateTimeUtils.getHourMinutesFromMillis(longEnd, false)
            eventView.setTextHourEnd(hourFormattedEnd11)
        }

        companion object {
            /**
             * Builds the row view in code rather than inflating it, filling the parent's width
             * with a height that wraps its content; the holder's itemView is that view's rootView.
             */
            fun create(parent: ViewGroup): EventViewHolder {
                val context = parent.context
                val eventView = EpgCustomView(context)
                eventView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                return EventViewHolder(eventView)
            }
        }
    }
}
