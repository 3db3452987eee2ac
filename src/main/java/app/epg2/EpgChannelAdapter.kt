/*
 * Builds the rows of a program grid, where each row shows a channel logo and a horizontal list of
 * events backed by an EventAdapter. A bind with no payload sets up the whole row. A payload list
 * instead either refreshes the row's focus or reapplies every event and resyncs the scroll. Each
 * holder watches its own event list: horizontal movement goes to ChannelListener.onScrolled along
 * with the channel code kept in the list's tag. When the list goes idle at an edge where the drag
 * began, onReachedStart or onReachedEnd is raised. After binding, two 10 ms posts apply the shared
 * scroll offset, reveal the list and then recompute the hidden left widths.
 */
package app.epg2

import databinding.ChannelRowBinding
import epgmodel.ChannelRow
import tracker.VisibilityTracker
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.epg.EpgGridListener
import com.bumptech.glide.Glide
import com.callarix.android.R
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import u2.a_2

class EpgChannelAdapter(
    private val context: Context,
    private val listener: ChannelListener,
    private val epgListener: EpgGridListener
) : ListAdapter<ChannelRow, EpgChannelAdapter.ChannelRowHolder>(
    ChannelDiffCallback()
) {
    /**
     * Payload codes sent as the first element of a list through notifyItemChanged;
     * onBindViewHolder tells them apart only by value, so they must stay distinct.
     */
    private val selectedPayload = 0
    private val focusPayload = 1

    /**
     * Callbacks a row uses to report edge reaches and horizontal scroll, and to read the offset
     * that every newly synced row is moved to.
     */
    interface ChannelListener {
        fun onReachedStart()
        fun onReachedEnd()
        fun onScrolled(scroll: Int, codCadena: String)
        fun getScrollOffset(): Int
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChannelRowHolder {
        return ChannelRowHolder.FACTORY.create(parent, listener)
    }

    override fun onBindViewHolder(holder: ChannelRowHolder, position: Int) {
        // An empty payload list sends a plain bind down the full-bind branch.
        onBindViewHolder(holder, position,  mutableListOf())
    }

    override fun onBindViewHolder(holder: ChannelRowHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // Full bind: row parity picks the background (position 4 is even, 5 is odd), and the
            // grid listener hears about this channel on each full bind, recycled rows included.
            getItem(position)!!.let {
                holder.bind(it, position % 2 == 0, epgListener)
                epgListener.onChannelSelected(it.channel.codCadenaTv)
            }
        } else {
            // Only the first payload is read, and it must be a List whose first element is an Int,
            // as built by the two notify methods, or the casts throw; any later payloads merged
            // into this bind are ignored.
            val payloads = payloads[0] as List<*>
            val payload = payloads.first() as Int

            if  (payload == selectedPayload) {
                holder.refreshCurrentRow()
            } else if (payload == focusPayload) {
                // Passes the event adapter's current count, or 0 when the list has no adapter, so
                // each event gets a partial update.
                holder.updateEventsRange(holder.binding.epgGridListEvents.adapter?.itemCount ?: 0)
            }
        }
    }

    /**
     * a returns true when the event lists are equal, and b returns true when the channel codes
     * match.
     */
    private class ChannelDiffCallback : DiffUtil.ItemCallback<ChannelRow>() {
        override fun a(
            oldItem: ChannelRow,
            newItem: ChannelRow
        ): Boolean {
            return oldItem?.events == newItem.events
        }

        override fun b(
            oldItem: ChannelRow,
            newItem: ChannelRow
        ): Boolean {
            return oldItem.channel.codCadenaTv == newItem.channel.codCadenaTv
        }
    }

    /**
     * Triggers the focus branch, which reapplies the row's events and resyncs the scroll without a
     * full rebind.
     */
    fun notifyFocusChanged(position: Int) {
        notifyItemChanged(position, listOf(focusPayload))
    }

    /**
     * Triggers the selection branch, which runs refreshCurrentRow on the holder.
     */
    fun notifySelectionChanged(newPosition: Int) {
        notifyItemChanged(newPosition, listOf(selectedPayload))
    }

    /**
     * The private constructor means holders are created only through Factory.
     */
    class ChannelRowHolder private constructor(
        private val context: Context,
        val binding: ChannelRowBinding,
        val listener: ChannelListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set only in bindEvents, so resetScroll may run only after a bind with a non-zero rowId;
         * reading it earlier throws.
         */
        private lateinit var eventListLayoutManager: LinearLayoutManager
        /**
         * Null until the first bindEvents, and while it is null updateEventsRange and
         * refreshCurrentRow do nothing; a later bind with rowId 0 leaves the previous adapter in
         * place.
         */
        private var eventAdapter: EventAdapter? = null
        /**
         * Records the edge the list was at when a drag began.
         */
        private var edge = ScrollEdge.MIDDLE

        companion object {
            val FACTORY = Factory()

            /**
             * A logo click is reported as a selection with no event, only the channel.
             */
            private fun onChannelClick(gridListener: EpgGridListener, item: ChannelRow, it: View?) {
                gridListener.onEventSelected(null, item.channel)
            }

            private fun refreshOffsets(holder: ChannelRowHolder, list: RecyclerView) {
                holder.refreshVisibleOffsets(list)
            }

            private fun getEdge(holder: ChannelRowHolder): ScrollEdge {
                return holder.edge
            }

            private fun setEdge(holder: ChannelRowHolder, edge: ScrollEdge) {
                holder.edge = edge
            }

            private fun resetScroll(holder: ChannelRowHolder, eventList: RecyclerView) {
                // The shared offset is negated and passed to M2 with position 0, so an offset of
                // 120 passes -120; only after that is the placeholder swapped for the list.
                holder.eventListLayoutManager.M2(0, holder.listener.getScrollOffset() * -1)
                holder.binding.placeholder.visibility = View.GONE
                eventList.visibility = View.VISIBLE


                // The offsets are measured on a second 10 ms post, after the list has had a chance
                // to lay out at its new position.
                eventList.postDelayed({
                    syncAfterLayout(holder, eventList)
                }, 10)
            }

            private fun syncAfterLayout(holder: ChannelRowHolder, eventList: RecyclerView) {
                holder.refreshVisibleOffsets(eventList)
            }

            private fun focusEventAt(adapter : EventAdapter, pos: Int) {
                adapter.notifyPositionChanged(pos)
            }
        }

        init {
            binding.epgGridListEvents.n(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    when (newState) {
                        // An edge callback fires only if the list still cannot move that way and
                        // the drag began there. A drag starting at the left end that moves nothing
                        // calls onReachedStart; if the list moved, onScrolled already reset edge
                        // to MIDDLE.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (!recyclerView.canScrollHorizontally(-1) && getEdge(this@ChannelRowHolder) == ScrollEdge.START)
                                listener.onReachedStart()

                            if (!recyclerView.canScrollHorizontally(1) && getEdge(this@ChannelRowHolder) == ScrollEdge.END)
                                listener.onReachedEnd()

                            setEdge(this@ChannelRowHolder, ScrollEdge.MIDDLE)
                        }

                        // END is checked last, so a list too short to scroll either way is marked
                        // END.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            if (!recyclerView.canScrollHorizontally(-1))
                                setEdge(this@ChannelRowHolder, ScrollEdge.START)
                            if (!recyclerView.canScrollHorizontally(1))
                                setEdge(this@ChannelRowHolder, ScrollEdge.END)
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only horizontal movement counts; the tag must hold the String channel code
                    // set in bindEvents or the cast throws.
                    if (dx != 0) {
                        setEdge(this@ChannelRowHolder, ScrollEdge.MIDDLE)
                        listener.onScrolled(dx, binding.epgGridListEvents.tag as String)
                        refreshOffsets(this@ChannelRowHolder, binding.epgGridListEvents)
                    }
                }
            })
        }

        // Gives every visible event its hidden left width; only the partly scrolled-out first one gets a non-zero value
        private fun refreshVisibleOffsets(list: RecyclerView) {

            // Does nothing when the layout manager is not a LinearLayoutManager.
            val lm = list.layoutManager as? LinearLayoutManager ?: return

            val start = lm.l2()
            val end = lm.o2()

            // The range comes from l2 and o2; when the adapter is not an EventAdapter, every index
            // is skipped.
            for (i in start..end) {
                val adapter = list.adapter as? EventAdapter ?: continue

                // The index equal to l2 is measured only when it differs from h2, and every other
                // index gets 0, which clears an offset an event held earlier.
                adapter.notifyOffsetChanged(i, if (i == lm.l2() && i != lm.h2()) leftOffset(list, i) else 0)
            }
        }


        /**
         * Returns how far the view given by R for this position sits past the left edge: a left of
         * -45 yields 45, while a null view or a left of 0 or more yields 0.
         */
        private fun leftOffset(list: RecyclerView, position: Int): Int {
            val lm = list.layoutManager as? LinearLayoutManager ?: return 0

            val view = lm.R(position)
            if (view != null) {
                if (view.left < 0)
                    return view.left * -1
            }

            return 0
        }

        private fun bindLogo(model : ChannelRow, gridListener: EpgGridListener) {
            val logoImg = binding.logo
            Glide.with(logoImg.context)
                .load(channelLogoUrl(model.channel))
                .g(a_2.e)
                .d()
                .into(logoImg)

            // Without channel rights the logo is drawn at 20% opacity and the lock icon is shown.
            logoImg.setAlpha(if (model.channelRights) 1.0f else 0.2f)
            logoImg.setOnClickListener { view -> onChannelClick(gridListener, model, view) }
            binding.lockIcon.visibility = if (model.channelRights) View.GONE else View.VISIBLE
        }

        private fun channelLogoUrl(channel: ChannelModel): String {
            // Prefers the bg_dark logo and then the first logo, but an empty chosen URI skips
            // straight to channel.logo and then to an empty string. So a bg_dark entry with uri ""
            // uses channel.logo even when the first logo has a URI.
            val specificLogo = channel.logos?.firstOrNull { it.id == "bg_dark" }?.uri
            val fallbackLogo = channel.logos?.firstOrNull()?.uri
            return (specificLogo ?: fallbackLogo)?.takeIf { it.isNotEmpty() } ?: channel.logo ?: ""
        }

        fun bind(
            model: ChannelRow,
            isEvenRow: Boolean,
            gridListener: EpgGridListener,
        ) {
            setRowBackground(isEvenRow)
            bindLogo(model, gridListener)
            // With rowId 0 no sync is scheduled, so the placeholder stays visible and the list
            // stays invisible.
            if (model.rowId != 0L)
                bindEvents(model, isEvenRow, gridListener)
        }

        private fun setRowBackground(isEvenRow: Boolean) {
            binding.placeholder.setBackgroundResource(if (isEvenRow) R.drawable.event_background_correct else R.drawable.event_background_incorrect)
            binding.placeholder.visibility = View.VISIBLE
            // Kept invisible until resetScroll shows it, which hides the list while it jumps to
            // the shared offset.
            binding.epgGridListEvents.visibility = View.INVISIBLE
        }

        private fun bindEvents(
            model: ChannelRow,
            isEvenRow: Boolean,
            gridListener: EpgGridListener,
        ) {
            // A new layout manager and adapter are made on each bind; events with a
            // duracionParrilla of 0 or less are dropped, and null events give an empty list.
            eventListLayoutManager = LinearLayoutManager(context,  LinearLayoutManager.HORIZONTAL, false)
            val list = model.events?.filter { it.duracionParrilla > 0} ?: emptyList()
            eventAdapter = EventAdapter(list,
                isEvenRow,
                model.channel,
                model.channelRights,
                gridListener)

            binding.epgGridListEvents.apply {
                // The scroll listener reads this tag to report which channel moved.
                tag = model.channel.codCadenaTv
                layoutManager = eventListLayoutManager
                adapter = eventAdapter
            }

            scheduleSync()
        }

        fun updateEventsRange(count: Int) {
            eventAdapter?.let { adapter ->
                for (i in 0 until count) {
                    // notifyRecordedChanged sends recordedPayload, which EventAdapter handles by
                    // resetting the view.
                    adapter.notifyRecordedChanged(i)
                }
                // A count of 0 still schedules the sync.
                scheduleSync()
            }

        }

        /**
         * resetScroll runs after 10 ms; it relies on eventListLayoutManager being set, so call
         * this only after bindEvents.
         */
        fun scheduleSync()  {
            val eventList = binding.epgGridListEvents
            eventList.postDelayed({
                resetScroll(this, eventList)
            }, 10)
        }

        fun refreshCurrentRow() {
            eventAdapter?.let { adapter ->
                VisibilityTracker.track(binding.epgGridListEvents) { position -> focusEventAt(adapter, position) }
            }
        }

        class Factory {
            fun create(parent: ViewGroup, listener: ChannelListener): ChannelRowHolder {
                val context = parent.context
                val binding = ChannelRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                return ChannelRowHolder(context, binding, listener)
            }
        }

        /**
         * Where the list stood when a drag started, or MIDDLE once it moves or goes idle.
         */
        private enum class ScrollEdge {
            MIDDLE,
            START,
            END,
        }
    }
}
