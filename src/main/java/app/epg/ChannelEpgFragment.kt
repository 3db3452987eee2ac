/*
 * Shows one channel's programme guide as a vertical, centre-snapping list inside a parent
 * EpgFragment, whose view model supplies the channel list, events, day selection and commands.
 * onCreateView binds the layout, picks the channel by position from the parent's view model, sets
 * up the list and only then starts observing. The recording-ids observer creates the adapter, so
 * events that arrive before it are kept in `events` and shown once it exists, with a placeholder
 * footer item appended. While today is selected and this is the current channel, a line marks the
 * current time over the airing event; it is redrawn on every scroll and once a minute by a handler
 * that onDestroyView cancels.
 */
package app.epg

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.EpgListBindingBase
import app.epg2.CenterSnapHelper
import app.epg2.EpgItemView
import adapters.LiveEventsAdapter
import app.util.AppUtils
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.views.epg.EpgFragment
import es.belbefen.yomvi.R
import java.lang.ref.WeakReference
import java.util.Calendar
import timber.log.Timber

class ChannelEpgFragment : Fragment() {

    companion object FACTORY {
        /**
         * The position stored here is what initArguments later uses to index the view model's
         * channel list.
         */
        fun newInstance(position: Int): ChannelEpgFragment {
            val instance = ChannelEpgFragment()
            val args = Bundle()
            args.putInt("position", position)
            instance.arguments = args
            return instance
        }
    }

    private lateinit var binding: EpgListBindingBase
    /**
     * Taken from the parent's progressCallback and told onRefresh or onReset when a drag moves
     * past scrollThreshold.
     */
    private var edgeListener: EpgListener? = null
    private lateinit var viewModel: EpgViewModel
    /**
     * Stays null when the channel list was not loaded or no arguments were set; most observers
     * then do nothing and the hour line stays hidden.
     */
    private var channel: ChannelModel? = null
    private var adapter: LiveEventsAdapter? = null
    /**
     * Last event list received, kept so it can be shown once the adapter is created.
     */
    private var events: List<LiveEvent>? = null
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var snapHelper: CenterSnapHelper
    private lateinit var smoothScroller: RecyclerView.SmoothScroller
    /**
     * Last RecyclerView scroll state, -1 until the first change; 1 is the dragging state.
     */
    private var scrollState = -1
    /**
     * Index into viewModel.dayTimestamps, set from commandIndex when events are shown; -1 hides
     * the hour line.
     */
    private var selectedIndex = -1
    /**
     * Pixels per scroll callback, e.g. dy 15 while dragging calls onRefresh, dy -15 calls onReset,
     * dy 8 calls neither.
     */
    private val scrollThreshold = 10
    private lateinit var hourLineHandler: HourLineHandler

    private fun observeViewModel() {
        // Every emission builds a new adapter with these ids, so the list is rebuilt and any
        // stored events are shown again.
        viewModel.getRecordingIds().observe(viewLifecycleOwner) { ids ->
            if (channel == null) return@observe

            val liveEventClickListener = object : LiveEventsAdapter.LiveEventClickListener {
                override fun onClick(item: LiveEvent) {
                    val showId = item.showId
                    val ficha = item.ficha
                    // Opens the detail screen only when the event has a showId and a non-empty
                    // ficha; otherwise the click is ignored.
                    if (showId != null && ficha != null && !ficha.isEmpty()) {
                        val urlList = ArrayList<IdUrlDetail>()
                        urlList.add(IdUrlDetail(showId, ficha))

                        // The cast throws if the parent is another fragment type; a null parent
                        // just skips navigation.
                        val controller = parentFragment as EpgFragment?
                        controller?.navController?.let {
                            val bundle = Bundle()
                            bundle.putParcelableArrayList("urlList", urlList)
                            bundle.putBoolean("isFromSearcher", false)
                            bundle.putBoolean("isWithBackButton", true)
                            bundle.putInt("contentId", showId)
                            bundle.putString("selectedItem", "epg_${item.titulo}")
                            bundle.putString("grouperName", resources.getString(R.string.epg_title))
                            it.navigate(
                                R.id.detailFragment,
                                bundle
                            )
                        }
                    }
                }
            }

            val itemListener = object : EpgItemView.Listener {
                override fun onPlay(item: LiveEvent) {
                    // Playback opens only when requestCastDialog is set and casting is not
                    // available for this channel; otherwise the tap does nothing here.
                    if (viewModel.requestCastDialog) {
                        val model = channel
                        if (model != null && !viewModel.isCastAvailable(model)) {
                            val playerDataModel: PlayerDataModel? = viewModel.buildLivePlayerData(item)
                            if (playerDataModel == null) {
                                Timber.d("Error live metadata ")
                            } else {
                                (parentFragment as? EpgFragment)?.navController?.let {
                                    val bundle = Bundle()
                                    bundle.putParcelable("playerDataModel", playerDataModel)
                                    it.navigate(R.id.playerActivity, bundle)
                                }
                            }
                        }
                    }
                }

                override fun onTv(item: LiveEvent) {
                }
            }

            adapter = LiveEventsAdapter(ids, liveEventClickListener, itemListener, true)
            binding.recycler.adapter = adapter

            val codCadenaTv = channel?.codCadenaTv
            val pendingEvents = events
            // Stored events are shown only for the current channel; other channels get their list
            // through the preloaded-events observer.
            if (codCadenaTv != null && pendingEvents != null && viewModel.isCurrentChannel(codCadenaTv)) {
                showEvents(pendingEvents)
            }
        }

        // Null, empty or non-current lists stop the minute tick; otherwise the list is stored, and
        // shown with the tick scheduled only if the adapter already exists.
        viewModel.channelPosition.observe(viewLifecycleOwner) { item ->
            val codCadenaTv = channel?.codCadenaTv
            if (codCadenaTv == null) {
                hourLineHandler.cancelTick()
                return@observe
            }

            if (item == null || item.isEmpty() || !viewModel.isCurrentChannel(codCadenaTv)) {
                hourLineHandler.cancelTick()
                return@observe
            }

            events = item
            if (adapter != null) {
                showEvents(item)
                hourLineHandler.scheduleTick()
            }
        }

        // Accepts a pair of channel code and events only for a channel that is not current; the
        // list is submitted without the footer item and without scrolling.
        viewModel.getPreloadedEvents().observe(viewLifecycleOwner) { item ->
            if (adapter == null) return@observe
            val codCadenaTv = channel?.codCadenaTv ?: return@observe
            val pair = item ?: return@observe

            if (!viewModel.isCurrentChannel(codCadenaTv) && pair.first == codCadenaTv) {
                events = pair.second
                adapter?.submitList(pair.second)
            }
        }

        // The emitted value is not used; for the current channel loading stays until the adapter
        // has items, while other channels show the empty state on tablets and loading on phones.
        viewModel.selectedIndex.observe(viewLifecycleOwner) { item: Int? ->
            val codCadenaTv = channel?.codCadenaTv
            if (codCadenaTv == null) {
                setLoading(adapter.let { it == null || it.itemCount == 0 })
                return@observe
            }

            if (viewModel.isCurrentChannel(codCadenaTv)) {
                setLoading(adapter.let { it == null || it.itemCount == 0 })
            } else {
                if (AppUtils.isTablet()) {
                    showEmptyState()
                } else {
                    setLoading(true)
                }
                updateHourLine()
            }
        }

        viewModel.commandIndex.observe(viewLifecycleOwner) { position: Int? ->
            val safeAdapter = adapter
            val cod = channel?.codCadenaTv

            // A command index that differs from selectedIndex means the shown day is out of date:
            // the current channel waits in loading for new events, other channels are cleared and
            // show the empty state.
            if (safeAdapter != null && cod != null && position != selectedIndex) {
                if (channel != null && viewModel.isCurrentChannel(cod)) {
                    setLoading(true)
                    updateHourLine()
                    return@observe
                }
                safeAdapter.submitList(ArrayList())
                showEmptyState()
            }
            updateHourLine()
        }
    }

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        binding.recycler.layoutManager = layoutManager

        snapHelper = CenterSnapHelper()
        snapHelper.attachToRecyclerView(binding.recycler)

        smoothScroller = LinearSmoothScroller(this.context)

        // 21dp de margen arriba y abajo, más la altura de la navBar abajo
        if (!AppUtils.isTablet()) {
            // Runs once after the first layout so the nav bar has a height, e.g. density 3 gives a
            // 63px spacer and a 150px bar gives 213px bottom padding; failures leave the padding
            // unchanged.
            binding.recycler.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    try {
                        val navBarHeightPx = requireActivity().findViewById<View>(R.id.nav_bar)!!.height
                        val spacer21dpPx = (21 * resources.displayMetrics.density).toInt()
                        binding.recycler.setPadding(0, spacer21dpPx, 0, navBarHeightPx + spacer21dpPx)
                    } catch (e: Exception) {}
                }
            })
        }

        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The event under the snap centre reports its start and end millis as the current
                // slot; times that do not parse are skipped.
                val snapView = snapHelper.findSnapView(layoutManager)
                if (snapView != null) {
                    val position = binding.recycler.getChildAdapterPosition(snapView)
                    if (position != RecyclerView.NO_POSITION) {
                        adapter?.getItemOrNull(position)?.let { item ->
                            try {
                                viewModel.updateCurrentSlot(item.fechaHoraInicio.toLong(), item.fechaHoraFin.toLong())
                            } catch (e: NumberFormatException) { }
                        }
                    }
                }
                updateHourLine()
                // Only finger drags trigger the edge callbacks, not flings or programmatic
                // scrolls.
                if (scrollState == 1) {
                    edgeListener?.let {
                        if (dy > scrollThreshold) {
                            it.onRefresh()
                        } else if (dy < -scrollThreshold) {
                            it.onReset()
                        }
                    }
                }
            }
        })
    }

    /**
     * Hides the line unless there is a context, this is the current channel and the selected day
     * is today, then walks the visible rows and places the line in the first one whose [start,
     * end) contains now.
     */
    fun updateHourLine() {
        val context = context
        if (context == null) {
            binding.hourLineContainer.visibility = View.GONE
            return
        }
        val lineHeight = (3 * context.resources.displayMetrics.density).toInt()
        // Worked example at density 2: lineHeight 6 and topOffset 20; a row with top 100, height
        // 206 and progress 0.5 gives 194 available and a top padding of 100 + 97 - 20 + 6 = 183.
        val topOffset = (10 * context.resources.displayMetrics.density).toInt()

        val codCadenaTv = channel?.codCadenaTv
        if (codCadenaTv == null || !viewModel.isCurrentChannel(codCadenaTv) || selectedIndex == -1) {
            binding.hourLineContainer.visibility = View.GONE
            return
        }

        val dayStart = viewModel.dayTimestamps[selectedIndex]
        if (dayStart != viewModel.todayMillis) {
            binding.hourLineContainer.visibility = View.GONE
            return
        }

        val currentTimeMillis = Calendar.getInstance().getTimeInMillis()

        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        if (firstVisible > -1) {
            var i = 0
            while (firstVisible + i <= layoutManager.findLastVisibleItemPosition()) {
                val position = firstVisible + i
                adapter?.getItemOrNull(position)?.let { ev ->
                    val holder = binding.recycler.findViewHolderForAdapterPosition(position) as? LiveEventsAdapter.LiveEventViewHolder
                    // Rebinds the time of every visible row, whether or not it is airing.
                    holder?.bindTime(ev)
                    // Unparsable times keep -1, so the check below fails for that row.
                    var startTime = -1L
                    var endTime = -1L
                    try {
                        startTime = ev.fechaHoraInicio.toLong()
                        endTime = ev.fechaHoraFin.toLong()
                    } catch (e: Exception) {}

                    if (startTime <= currentTimeMillis && currentTimeMillis < endTime) {
                        binding.recycler.findViewHolderForAdapterPosition(position)?.itemView?.let { matchedView ->
                            val progressFactor = getProgressFraction(ev)
                            val availableHeight = matchedView.height - (lineHeight * 2)
                            val finalTopPosition = matchedView.top + (availableHeight * progressFactor) - topOffset + lineHeight
                            binding.hourLineContainer.setPadding(0, finalTopPosition.toInt(), 0, 0)
                            binding.hourLineContainer.visibility = View.VISIBLE
                            // Leaves the whole method after the first match so the line stays
                            // visible.
                            return
                        }
                    }
                }
                i++
            }
        }

        binding.hourLineContainer.visibility = View.GONE
    }

    /**
     * Fraction of the event elapsed, e.g. start 0, end 3,600,000 and now 900,000 give 0.25;
     * updateHourLine calls it only when start <= now < end, so the result is in [0, 1).
     */
    private fun getProgressFraction(event: LiveEvent): Float {
        val currentTimeMillis = Calendar.getInstance().getTimeInMillis()
        val startTime = event.fechaHoraInicio.toLong()
        val duration = event.fechaHoraFin.toLong() - startTime
        val elapsed = currentTimeMillis - startTime
        return elapsed.toFloat() / duration.toFloat()
    }

    /**
     * Hides both the list and the loading footer and shows only hideContainer.
     */
    private fun showEmptyState() {
        binding.recycler.visibility = View.GONE
        binding.footerLayout.visibility = View.GONE
        binding.hideContainer.visibility = View.VISIBLE
    }

    /**
     * Must run before observeViewModel, whose observers read viewModel, channel and
     * hourLineHandler; the parent must be an EpgFragment and the position must be inside the
     * channel list.
     */
    private fun initArguments() {
        hourLineHandler = HourLineHandler(this)

        val epgFragment = parentFragment as EpgFragment
        viewModel = epgFragment.mViewModel

        val channelList = viewModel.channelsLiveData.value
        if (channelList != null) {
            val args = arguments
            if (args != null) {
                channel = channelList[args.getInt("position")]
            }
        }

        val parent = parentFragment as EpgFragment?
        edgeListener = parent?.progressCallback
    }

    /**
     * true shows the loading footer instead of the list, false the reverse; both hide
     * hideContainer.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.recycler.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.footerLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.hideContainer.visibility = View.GONE
    }

    private fun showEvents(item: List<LiveEvent>) {
        // Five events become a list of six, with the placeholder footer last.
        val eventsListWithFooter = ArrayList<LiveEvent>()
        eventsListWithFooter.addAll(item)
        // Evento ficticio que cierra la lista
        val footerEvent = LiveEvent()
        footerEvent.id = -999
        eventsListWithFooter.add(footerEvent)

        setLoading(false)
        // selectedIndex follows the command index, defaulting to 0, which updateHourLine then uses
        // as a day index.
        selectedIndex = viewModel.commandIndex.value ?: 0

        // After the list is committed, the view model's current event is scrolled to the top; -1
        // leaves the scroll where it is.
        adapter?.submitList(eventsListWithFooter) {
            val safeIndex = viewModel.findCurrentEventPosition()
            if (safeIndex > -1) {
                layoutManager.scrollToPositionWithOffset(safeIndex, 0)
            }
        }
    }

    /**
     * Recycler setup comes before the observers because they use layoutManager and the snap
     * helper.
     */
    fun initView() {
        setLoading(true)
        binding.hideContainer.startShimmer()
        setupRecyclerView()
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.epg_events_fragment, null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // With no item animator, submitted lists replace rows without change animations.
        binding.recycler.itemAnimator = null
        initArguments()
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so updateHourLine is no longer called for a destroyed view.
        hourLineHandler.cancelTick()
    }

    // Redibuja la línea de la hora actual cada minuto
    private class HourLineHandler(frag: ChannelEpgFragment) : Handler() {

        /**
         * Held weakly so queued messages do not keep the fragment alive.
         */
        private val fragmentRef = WeakReference(frag)

        fun scheduleTick() {
            // Queues message 0 one minute ahead on the looper the handler was created on.
            this.sendEmptyMessageDelayed(0, 60000L)
        }

        fun cancelTick() {
            this.removeMessages(0)
        }

        /**
         * Each delivered tick redraws the line and queues the next, so it repeats until cancelTick
         * runs or the fragment is collected.
         */
        override fun handleMessage(msg: Message) {
            fragmentRef.get()?.let { fragment ->
                fragment.updateHourLine()
                scheduleTick()
            }
        }

    }
}
