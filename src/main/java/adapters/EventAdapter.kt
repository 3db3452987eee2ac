/*
 * Binds the events of one EPG channel row into a horizontal list of EpgEventView items, and lets
 * callers update single items through tagged payloads instead of full rebinds. A full bind pushes
 * the event, row parity, channel, current flag and the isPlayable2 result from the EpgView
 * listener into the view. Each notify method sends a one- or two-element list whose first element
 * picks a partial update: 0 shifts the view's left margin, 1 updates recording visibility, and 2
 * asks the view to rebind.
 */
package adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.epg.EpgView
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import epg.EpgEventView

/**
 * Adapter for the events of one channel row.
 */
class EventAdapter(
        private val events: List<LiveEvent>,
        private val isEven: Boolean,
        private val channel: ChannelModel,
        private val isCurrent: Boolean,
        private val gridListener: EpgView) :
        RecyclerView.Adapter<EventAdapter.EventViewHolder>() {
    /**
     * The three payload tags must stay distinct, because selectedPosition serves as tag 0 for
     * offset updates.
     */
    private val bindPayload = 1
    private val progressPayload = 2
    private var selectedPosition = 0

    override fun onBindViewHolder(
            holder: EventViewHolder,
            position: Int,
            payloads: List<Any>) {
        val liveEvent = events[position]
        if (payloads.isEmpty()) {
            holder.bind(liveEvent, isEven, gridListener.isPlayable2(liveEvent), channel, isCurrent, gridListener)
        } else {
            // Only the first payload is read. Its first element is the tag, and for the offset tag
            // element 1 is the margin in pixels.
            val index = (payloads[0] as List<Any>).first() as Int
            if (index == selectedPosition) {
                val offset = (payloads[0] as List<Any>)[1] as Int
                holder.setProgress((offset))
            } else if (index == bindPayload) {
                holder.setFocused(gridListener.isPlayable2(liveEvent))
            } else if (index == progressPayload) {
                holder.onRebind()
            }
        }
    }

    override fun onBindViewHolder(
            holder: EventViewHolder,
            position: Int) {
        // An empty payload list makes this a full bind.
        onBindViewHolder(holder, position, ArrayList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        return EventViewHolder.create(parent.context)
    }

    /**
     * Sends tag 2, which the bind path turns into onRebind on the view.
     */
    fun notifyProgressChanged(position: Int) {
        notifyItemChanged(position, listOf(progressPayload))
    }

    /**
     * Sends tag 1, which re-evaluates isPlayable2 and shows or hides the recording mark.
     */
    fun notifyBindChanged(position: Int) {
        notifyItemChanged(position, listOf(bindPayload))
    }

    /**
     * Sends [0, offset]. For example, an offset of 120 sets the view's left margin to 120.
     */
    fun notifyOffsetChanged(position: Int, offset: Int) {
        notifyItemChanged(position, listOf(selectedPosition, offset))
    }

    override fun getItemCount(): Int {
        return events.size
    }

    class EventViewHolder(
            private val context: Context,
            private val view: EpgEventView) : RecyclerView.ViewHolder(view.rootView) {

        fun bind(
                event: LiveEvent,
                isEven: Boolean,
                isPlayable: Boolean,
                channel: ChannelModel,
                isCurrent: Boolean,
                listener: EpgView) {
            view.bind(event, isEven, isPlayable, channel, isCurrent, listener)
        }

        fun setFocused(isPlayable: Boolean) {
            view.setRecordingVisible(isPlayable)
        }

        fun setProgress(offset: Int) {
            view.setLeftMargin(offset)
        }

        fun onRebind() {
            view.onRebind()
        }

        companion object {
            fun create(context: Context): EventViewHolder {
                return EventViewHolder(context, EpgEventView(context))
            }
        }
    }
}
