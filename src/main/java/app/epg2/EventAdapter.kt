/*
 * Shows one channel's events as EpgGridView items in a horizontal list. A full bind passes the
 * event, row parity, isPlayable2's result, the channel and its rights to the view. A partial bind
 * receives a list whose first element is a payload code and, for offsets, a second element with
 * the width in pixels. The notify methods build those lists, so the owning row can update single
 * items without rebinding them.
 */
package app.epg2

import epgview.EpgGridView
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.epg.EpgGridListener
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.channelModel.ChannelModel

class EventAdapter(
    private val events: List<LiveEvent>,
    private val evenRow: Boolean,
    private val channel: ChannelModel,
    private val channelRights: Boolean,
    private val listener: EpgGridListener,
) : RecyclerView.Adapter<EventAdapter.EventViewHolder>() {

    /**
     * Matched by value in onBindViewHolder; each notify method sends exactly one of these codes.
     */
    private val offsetPayload = 0
    private val positionPayload = 1
    private val recordedPayload = 2

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EventViewHolder {
        return EventViewHolder.FACTORY.create(parent.context)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        onBindViewHolder(holder, position,  mutableListOf())
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int, payloads: MutableList<Any>) {

        // Read before the payload check, so the position must lie within events for both kinds of
        // bind.
        val event = events[position]

        if (payloads.isEmpty()) {
            holder.bind(event, evenRow, listener.isPlayable2(event), channel, channelRights, listener)

        } else {
            // Only the first payload list is read; offset lists must carry a second Int, or the
            // cast or index fails.
            val payload = (payloads[0] as List<*>).first() as Int

            if  (payload == offsetPayload) {
                val offset = (payloads[0] as List<*>)[1] as Int
                holder.setOffset(offset)
            } else if (payload == positionPayload) { // recorded
                holder.setRecorded(listener.isPlayable2(event))
            } else if (payload == recordedPayload) {
                holder.reset()
            }
        }
    }

    class EventViewHolder(private val context: Context, private val view: EpgGridView) : RecyclerView.ViewHolder(view.rootView) {
        companion object {
            val FACTORY = Factory()
        }

        fun bind(event: LiveEvent,
                 isEven: Boolean,
                 isRecorded: Boolean,
                 channel: ChannelModel,
                 channelRights: Boolean,
                 listener: EpgGridListener) {
            view.bindEvent(event, isEven, isRecorded, channel, channelRights, listener);
        }

        fun setRecorded(recorded: Boolean) {
            view.setRecorded(recorded)
        }

        fun setOffset(offset: Int) {
            view.setOffset(offset)
        }

        fun reset() {
            view.reset()
        }

        class Factory {
            fun create(context: Context): EventViewHolder {
                // Each holder gets a new EpgGridView built in code, not inflated.
                val view = EpgGridView(context)
                return EventViewHolder(context, view)
            }
        }
    }

    override fun getItemCount(): Int {
        return events.size
    }

    fun notifyRecordedChanged(position: Int) {
        notifyItemChanged(position, listOf(recordedPayload))
    }

    fun notifyPositionChanged(position: Int) {
        notifyItemChanged(position, listOf(positionPayload))
    }

    fun notifyOffsetChanged(position: Int, offset: Int) {
        notifyItemChanged(position, listOf(offsetPayload, offset))
    }
}
