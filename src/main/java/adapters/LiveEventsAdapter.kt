/*
 * Renders `LiveEvent` items through `EpgItemView` in a `ListAdapter` that diffs items by id and
 * updates changed ones by equality. An item whose id is -999 only gets the playing layout, and
 * every other item is fully bound with titles, times and progress, genre, click handlers and a
 * recording marker. The recording ids, listeners and the `available` flag are fixed at
 * construction and apply to every row. Each view holder keeps its action button visibility between
 * binds, set first by the time logic and then possibly overridden by the availability branch
 * before it is applied.
 */
package adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import app.epg2.EpgItemView
import java.sql.Timestamp
import logging.Logger
import app.util3.DateTimeUtils

class LiveEventsAdapter(
    private val recordingIds: List<Int>,
    private val itemListener: LiveEventClickListener,
    private val actionType: EpgItemView.Listener?,
    private val available: Boolean
) : ListAdapter<LiveEvent, LiveEventsAdapter.LiveEventViewHolder>(LiveEventDiffCallback()) {

    /**
     * Devuelve el elemento en `[position]` o `null` si no existe.
     */
    fun getItemOrNull(position: Int): LiveEvent? {
        // Bounds-checks against the current list, so any position outside 0 until itemCount yields
        // null instead of throwing.
        return if (position in 0 until itemCount) getItem(position) else null
    }

    override fun onBindViewHolder(holder: LiveEventViewHolder, position: Int) {
        // A null id makes the comparison null, which is not true, so such items take the normal
        // bind path.
        if(getItem(position).id?.equals(-999) == true){
            holder.eventView.showPlayingLayout()
        }else{
            holder.bind(
                getItem(position), recordingIds, itemListener, actionType, available
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveEventViewHolder {
        return LiveEventViewHolder.create(parent)
    }

    override fun getItemId(position: Int): Long {
        // A null id maps to -1, so every item without an id reports the same value.
        return (getItem(position).id ?: -1).toLong()
    }

    companion object

    class LiveEventViewHolder private constructor(val eventView: EpgItemView) :
        RecyclerView.ViewHolder(eventView.rootView) {
        /**
         * This survives recycling, so when `bindTime` sets nothing the value from an earlier bind
         * of this holder is applied again.
         */
        private var actionVisibility = 0

        fun bind(
            event: LiveEvent,
            recordingIds: List<Int>,
            itemListener: LiveEventClickListener,
            actionListener: EpgItemView.Listener?,
            available: Boolean
        ) {
            bindTitles(event)
            bindTime(event)
            // Called on every normal bind because a holder reused from a -999 item had the playing
            // layout shown on it.
            eventView.showOtherLayout()

            val generoComAntena = event.generoComAntena
            if (null != generoComAntena) {
                eventView.setTextGenre(generoComAntena)
            } else {
                eventView.setTextGenre("")
            }

            if (available) {
                eventView.setItemAvailable(true)
                eventView.setOnClickListener { v ->
                    itemListener.onClick(event)
                }
                // The non-null assertion throws if an available adapter was built with a null
                // action listener.
                eventView.setClickListener(actionListener!!, event)
            } else {
                eventView.setItemAvailable(false)
                // This runs after `bindTime`, so unavailability always wins over a visible button
                // set by the time logic.
                actionVisibility = View.INVISIBLE
                eventView.setOnClickListener { Logger.i("Do nothing") }
                eventView.setDefaultClickListener()
            }

            eventView.setActionButtonVisibility(actionVisibility)
            eventView.setRecordVisibility(if(!isRecording(event, recordingIds)){View.GONE} else {View.VISIBLE})
        }

        private fun isRecording(liveEvent: LiveEvent, recordingIds: List<Int>): Boolean {
            // `showId` is preferred, with `id` as the fallback, and the value is converted with
            // `toInt` before looking it up in the recording ids.
            val showId = liveEvent.showId ?: liveEvent.id
            if (showId != null) {
                return recordingIds.contains(showId.toInt())
            }
            return false
        }

        private fun bindTitles(liveEvent: LiveEvent) {
            val titleLine1 = liveEvent.tituloHorLinea1
            if (!titleLine1.isNullOrEmpty()) {
                eventView.setTextTitle(titleLine1)
                val titleLine2 = liveEvent.tituloHorLinea2
                if (!titleLine2.isNullOrEmpty()) {
                    eventView.setTextSubtitle(titleLine2)
                    eventView.setTextSubtitleVisibility(View.VISIBLE)
                } else {
                    eventView.setTextSubtitleVisibility(View.GONE)
                }
            } else {
                eventView.setTextTitle("")
                eventView.setTextSubtitleVisibility(View.GONE)
            }
        }

        fun bindTime(event: LiveEvent) {
            val startStr = event.fechaHoraInicio
            val endStr = event.fechaHoraFin
            // If either time string is empty, nothing below runs, and progress and hour texts keep
            // whatever the reused view showed before.
            if (startStr.length > 0 && endStr.length > 0) {
                val tsNow = Timestamp(System.currentTimeMillis()).time
                // Both strings are parsed as epoch milliseconds, the same scale as
                // `System.currentTimeMillis`, and a non-numeric string throws
                // NumberFormatException.
                val tsStart = startStr.toLong()
                val tsEnd = endStr.toLong()
                val duration = tsEnd - tsStart
                if (tsNow > tsEnd || tsStart > tsNow) {
                    eventView.setProgress(0)
                    eventView.setProgressVisibility(View.GONE)
                    actionVisibility = View.INVISIBLE
                    eventView.setActionButtonVisibility(View.INVISIBLE)
                } else {
                    // Here start <= now <= end, so the duration is never negative, and zero occurs
                    // only when start, end and now are equal.
                    if (duration == 0L) {
                        eventView.setProgress(0)
                        eventView.setProgressVisibility(View.VISIBLE)
                        actionVisibility = View.VISIBLE
                        eventView.setActionButtonVisibility(View.VISIBLE)
                    } else if (duration > 0) {
                        // Multiplying before dividing keeps integer precision: start 1000, end
                        // 5000 and now 2000 give 1000 * 100 / 4000 = 25.
                        eventView.setProgress(((tsNow - tsStart) * 100 / duration).toInt())
                        eventView.setProgressVisibility(View.VISIBLE)
                        actionVisibility = View.VISIBLE
                        eventView.setActionButtonVisibility(View.VISIBLE)
                    }
                }
                // The plain hour text and the start text both show the start time.
                eventView.setTextHour(DateTimeUtils.formatHourMinute(tsStart, false))
                eventView.setTextHourStart(DateTimeUtils.formatHourMinute(tsStart, false))
                eventView.setTextHourEnd(DateTimeUtils.formatHourMinute(tsEnd, false))
            }
        }

        companion object {
            fun create(parent: ViewGroup): LiveEventViewHolder {
                val eventView = EpgItemView(parent.context)
                // Full width and content height are set in code because the view is constructed
                // directly rather than inflated into the parent.
                eventView.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return LiveEventViewHolder(eventView)
            }
        }
    }

    private class LiveEventDiffCallback : DiffUtil.ItemCallback<LiveEvent>() {
        override fun areItemsTheSame(oldItem: LiveEvent, newItem: LiveEvent): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LiveEvent, newItem: LiveEvent): Boolean {
            // Relies on `LiveEvent` equality, so content changes are detected only as far as its
            // `equals` compares fields.
            return oldItem == newItem
        }
    }

    interface LiveEventClickListener {
        fun onClick(liveEvent: LiveEvent)
    }
}
