/*
 * Shows EPG channel rows, each holding a horizontal list of that channel's events driven by an
 * EventAdapter, and keeps all rows scrolled to one shared horizontal offset. A full bind paints
 * the row background by parity and loads the logo. When the item has events, it also builds a
 * fresh event adapter and layout manager, then scrolls to listener.getScrollOffset() after a short
 * post. Each row's scroll listener reports horizontal movement through GridListener, raises start
 * or end callbacks when a drag hits an edge, and updates how far the leftmost event is cut off.
 * Payload tag 0 refreshes visible events and tag 1 shifts all of them.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EpgGridChannelItemBinding
import app.epg.EpgView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import epg.grid.GridItem
import epg.scroll.EpgScrollHelper
import es.belbefen.yomvi.R

/**
 * Adapter for the channel rows of the EPG grid.
 */
class GridAdapter(
        private val context: Context,
        private val listener: GridListener,
        private val gridListener: EpgView) : ListAdapter<GridItem, GridAdapter.GridRowViewHolder>(DiffCallback()) {
    /**
     * These are the tags for partial updates: selectedPosition (0) means refresh and
     * refreshPayload (1) means shift, so the two must differ.
     */
    private val refreshPayload = 1
    private var selectedPosition = 0
    override fun onBindViewHolder(holder: GridRowViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            val gridItem = getItem(position)
            val isEven = position % 2 == 0
            holder.bind(gridItem, isEven, gridListener)
            // Runs on every full bind of the row, with the channel code.
            gridListener.showError(gridItem.channel.codCadenaTv)
        } else {
            val index = (payloads[0] as List<Any>).first() as Int
            if (index == selectedPosition) {
                holder.refreshEvents()
            } else if (index == refreshPayload) {
                // Passes the event count of the current event list, or 0 when no adapter is set.
                holder.shiftEvents(holder.binding.programsRecycler.adapter?.itemCount ?: 0)
            }
        }
    }

    override fun onBindViewHolder(holder: GridRowViewHolder, position: Int) {
        onBindViewHolder(holder, position, ArrayList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridRowViewHolder {
        return GridRowViewHolder.create(parent, listener)
    }

    /**
     * Leads to shiftEvents on that row: every event rebinds and the row scrolls again to the
     * shared offset.
     */
    fun notifyStartChanged(position: Int) {
        notifyItemChanged(position, listOf(refreshPayload))
    }

    /**
     * Leads to refreshEvents, so only the visible events re-check whether they are playable.
     */
    fun notifySelectedChanged(position: Int) {
        notifyItemChanged(position, listOf(selectedPosition))
    }

    /**
     * Callbacks for the horizontal scrolling of the grid rows.
     */
    interface GridListener {
        fun onStartReached()
        fun onEndReached()
        fun onEventScrolled(dx: Int, tag: String?)
        /**
         * This is the horizontal offset in pixels that every row scrolls to after binding.
         */
        fun getScrollOffset(): Int
    }

    class GridRowViewHolder private constructor(private val context: Context, val binding: EpgGridChannelItemBinding, val listener: GridListener) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the edge state of the current gesture. START or END is set only when a drag begins
         * at an edge, and it goes back to MIDDLE on any horizontal movement or when the scroll
         * becomes idle.
         */
        private var scrollState = ScrollState.MIDDLE
        /**
         * Assigned in bindEvents, so scheduleScroll and startScrollAnimation need bindEvents to
         * have run first.
         */
        private lateinit var eventListLayoutManager: LinearLayoutManager
        private var eventAdapter: EventAdapter? = null

        init {
            binding.programsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // A drag that starts where the list cannot scroll further marks that edge.
                        // If the list can scroll neither way, END wins because it is checked last.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            if (!recyclerView.canScrollHorizontally(-1)) {
                                scrollState = ScrollState.START
                            }
                            if (!recyclerView.canScrollHorizontally(1)) {
                                scrollState = ScrollState.END
                            }
                        }
                        // An edge callback fires only if the drag produced no horizontal movement,
                        // since onScrolled would have reset the state. For example, pulling right
                        // on the first event with nothing further left calls onStartReached.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (!recyclerView.canScrollHorizontally(-1)
                                    && scrollState == ScrollState.START) {
                                listener.onStartReached()
                            }
                            if (!recyclerView.canScrollHorizontally(1)
                                    && scrollState == ScrollState.END) {
                                listener.onEndReached()
                            }
                            scrollState = ScrollState.MIDDLE
                        }
                    }
                }

                override fun onScrolled(
                        recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dx != 0) {
                        scrollState = ScrollState.MIDDLE
                        // The tag is the channel code set in bindEvents, which tells the listener
                        // which row moved.
                        val tag = binding.programsRecycler.tag as String
                        listener.onEventScrolled(dx, tag)
                        updateVisibleOffsets(binding.programsRecycler)
                    }
                }
            })
        }

        /**
         * Passes each visible event how far it is scrolled out on the left.
         */
        private fun updateVisibleOffsets(epgGridListEvents: RecyclerView) {
            val manager = epgGridListEvents.layoutManager as? LinearLayoutManager
            if (manager != null) {
                val firstVisibleItem = manager.findFirstVisibleItemPosition()
                val lastVisibleItem = manager.findLastVisibleItemPosition()
                for (index in firstVisibleItem..lastVisibleItem) {
                    val eventAdapter = epgGridListEvents.adapter as? EventAdapter
                    if (eventAdapter != null) {
                        // Only the first visible item, when it is partly cut off, gets a non-zero
                        // offset. Every other visible item is set to 0, so a view shifted earlier
                        // returns to normal.
                        if (index == manager.findFirstVisibleItemPosition() && index != manager.findFirstCompletelyVisibleItemPosition()) {
                            eventAdapter.notifyOffsetChanged(index, computeOffset(epgGridListEvents, index))
                        } else {
                            eventAdapter.notifyOffsetChanged(index, 0)
                        }
                    }
                }
            }
        }

        /**
         * Returns how many pixels of the item at index lie left of the list's edge. A view whose
         * left is -120 gives 120; a missing view, or one starting at or right of 0, gives 0.
         */
        private fun computeOffset(recyclerView: RecyclerView, index: Int): Int {
            var offset = 0
            val manager = recyclerView.layoutManager as? LinearLayoutManager
            if (manager != null) {
                val hiddenView = manager.findViewByPosition(index)
                if (hiddenView != null && hiddenView.left < 0) {
                    offset = hiddenView.left * -1
                }
            }
            return offset
        }

        /**
         * Binds an [epg.grid.GridItem] into row.
         */
        fun bind(
                item: GridItem,
                isEven: Boolean, gridListener: EpgView) {
            bindBackground(isEven)
            bindLogo(item, gridListener)
            // Rows without events keep the placeholder container visible and the event list
            // invisible, as bindBackground left them.
            if (item.eventCount != 0L) {
                bindEvents(item, isEven, gridListener)
            }
        }

        private fun bindLogo(item: GridItem, gridListener: EpgView) {
            val channelImage = binding.channelImage
            Glide.with(channelImage.context).load(item.channel.logo).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerInside().into(channelImage)
            // The current channel's logo is fully opaque and its name is hidden. Other channels
            // get a faded logo at 20% alpha with the name shown.
            channelImage.setAlpha(if (item.isCurrent) 1f else .2f)
            channelImage.setOnClickListener {
                // A null event asks the EpgView to open the channel's detail rather than that of a
                // single event.
                gridListener.openEventDetail(null, item.channel)
            }
            binding.channelName.setVisibility(if (item.isCurrent) View.GONE else View.VISIBLE)
        }

        private fun bindEvents(item: GridItem, isEven: Boolean, gridListener: EpgView) {
            // A new layout manager and adapter are created on each bind, so a recycled row does
            // not keep the previous channel's list.
            eventListLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val filteredList: MutableList<LiveEvent> = ArrayList()
            if (item.events != null) {
                val filterIterator: Iterator<LiveEvent> = item.events!!.iterator()
                while (filterIterator.hasNext()) {
                    val liveEvent = filterIterator.next()
                    // Events with a zero or negative grid duration are dropped, so EventAdapter
                    // positions count only the events kept here.
                    if (liveEvent.duracionParrilla > 0) {
                        filteredList.add(liveEvent)
                    }
                }
            }
            eventAdapter = EventAdapter(filteredList, isEven, item.channel, item.isCurrent, gridListener)
            with(binding.programsRecycler) {
                // Sets the tag that onScrolled reads.
                tag = item.channel.codCadenaTv
                layoutManager = eventListLayoutManager
                adapter = eventAdapter
                scheduleScroll()
            }
        }

        fun scheduleScroll() {
            val view = binding.programsRecycler
            // The 10 ms post lets the new adapter and layout manager take effect before the
            // scroll.
            view.postDelayed({ startScrollAnimation(view) }, 10)
        }

        private fun startScrollAnimation(recyclerView: RecyclerView) {
            // Negating the shared offset places item 0 that many pixels left of the edge. For
            // example, an offset of 300 starts the first event at -300, so every row lines up.
            eventListLayoutManager.scrollToPositionWithOffset(0, listener.getScrollOffset() * -1)
            // Swaps the placeholder container for the event list now that the list is positioned.
            binding.container.setVisibility(View.GONE)
            recyclerView.setVisibility(View.VISIBLE)
            // A second short post waits for the scroll to lay out before the left cut-off is
            // computed.
            recyclerView.postDelayed({ updateVisibleOffsets(recyclerView) }, 10)
        }

        fun shiftEvents(itemCount: Int) {
            if (eventAdapter != null) {
                // Every event gets tag 2 and rebinds its view, then the row scrolls again to the
                // shared offset.
                for (index in 0 until itemCount) {
                    eventAdapter!!.notifyProgressChanged(index)
                }
                scheduleScroll()
            }
        }

        fun refreshEvents() {
            if (eventAdapter != null) {
                // Only the positions that EpgScrollHelper reports as visible get tag 1.
                EpgScrollHelper.forEachVisibleItem(binding.programsRecycler) { position ->
                    eventAdapter!!.notifyBindChanged(position)
                }
            }
        }

        private fun bindBackground(isEven: Boolean) {
            binding.container.setBackgroundResource(if (isEven) R.drawable.epg_grid_event_even else R.drawable.epg_grid_event_odd)
            binding.container.setVisibility(View.VISIBLE)
            // INVISIBLE keeps the list's layout space while it waits for startScrollAnimation to
            // show it.
            binding.programsRecycler.setVisibility(View.INVISIBLE)
        }

        private enum class ScrollState {
            MIDDLE, START, END
        }

        companion object {
            /**
             * Creates a [GridRowViewHolder] instance.
             */
            fun create(
                parent: ViewGroup, listener: GridListener): GridRowViewHolder {
                val binding = EpgGridChannelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GridRowViewHolder(parent.context, binding, listener)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<GridItem>() {
        override fun areItemsTheSame(
                oldItem: GridItem, newItem: GridItem): Boolean {
            // Rows are matched by channel code, so a reordered list moves rows instead of
            // rebuilding them.
            return oldItem.channel.codCadenaTv == newItem.channel.codCadenaTv
        }

        override fun areContentsTheSame(
                oldItem: GridItem, newItem: GridItem): Boolean {
            // Contents count as changed only when the event lists differ by equals. A change to
            // the channel logo or the current flag alone does not cause a change update.
            return oldItem.events == newItem.events
        }
    }
}
