/*
 * Shows one channel's programme guide as a vertical list of live events inside a parent
 * EpgFragment, whose view model supplies the events, the loading state and the selected index. The
 * view model's LiveData streams are observed with the view lifecycle. Each handler switches among
 * the list, loading and empty views depending on whether this channel is the selected one.
 * Scrolling reports the snapped event's time window to the view model and the drag direction to
 * the parent's transition listener. A time-line view marks the current moment inside the row
 * airing now; it is repositioned on scroll, on data changes and once a minute by a handler loop,
 * and tapping an event navigates to its details destination.
 */
package com.callarix.android.views.epg

import databinding.ChannelEpgBinding
import snaphelper.ChannelSnapHelper
import app.epg.EpgCallbacks
import viewmodel.EpgViewModel
import app.epg2.LiveEventAdapter
import app.player.PlayerDataFactory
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
import com.callarix.android.R
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.domain.IdUrlDetail
import java.lang.ref.WeakReference
import java.util.Calendar
import app.util.AppUtils
import app.util3.LinkFinder

/**
 * Must be hosted so that the object returned by u1() is an EpgFragment, because initViewModel
 * casts it and reads its viewModel and transitionListener.
 */
class ChannelEpgFragment : Fragment() {

    companion object {
        /**
         * Stores channelPos under the "position" key, the same key initViewModel reads to pick
         * this fragment's ChannelModel from the view model's channel list.
         */
        fun newInstance(channelPos: Int): ChannelEpgFragment {
            val ctxt: ChannelEpgFragment = ChannelEpgFragment()
            var bundle: Bundle = Bundle()
            bundle.putInt("position", channelPos)
            ctxt.s3(bundle)
            return ctxt
        }
    }

    /** Umbral de desplazamiento (px) para notificar el scroll */
    private val scrollThreshold = 10

    /**
     * Parent's transition listener; it receives onScrollDown or onScrollUp only while the user
     * drags past scrollThreshold.
     */
    private var scrollCallback: EpgCallbacks? = null
    private lateinit var binding: ChannelEpgBinding
    private lateinit var viewModel: EpgViewModel
    private var channel: ChannelModel? = null
    private var adapter: LiveEventAdapter? = null
    /**
     * Last event list cached by onEventsUpdated or onChannelEventsUpdated; onEventsLoaded shows it
     * again when it builds a new adapter.
     */
    private var events: List<LiveEvent>? = null
    private lateinit var snapHelper: ChannelSnapHelper

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Latest RecyclerView scroll state, -1 until the first change; onScrolled uses it to react
     * only to user drags, not to settling flings or jumps made in code.
     */
    private var scrollState = -1
    private lateinit var hourLineHandler: HourLineHandler
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    /**
     * Selected slot index captured when events were last shown; -1 keeps the time line hidden and
     * lets any index pass the check in onSelectedIndexChanged.
     */
    private var currentEventIndex = -1

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun observeViewModel() {
        // 0. Eventos del canal
        viewModel.getEventsData().observe(viewLifecycleOwner) { epgList -> onEventsLoaded(epgList) }

        // 1. Eventos actualizados
        viewModel.getUpdatedEvents().observe(viewLifecycleOwner) { epgList -> onEventsUpdated(epgList) }

        // 2. Eventos del canal actualizados
        viewModel.getChannelEvents().observe(viewLifecycleOwner) { epgList ->
            onChannelEventsUpdated(epgList)
        }

        // 3. Estado de carga de datos
        viewModel.getLoadingStatus().observe(viewLifecycleOwner) { status ->
            onDataStatusChanged(status)
        }

        // 4. Índice seleccionado cambiado
        viewModel.getSelectedIndex().observe(viewLifecycleOwner) { index ->
            onSelectedIndexChanged(index)
        }
    }

    /**
     * Applies a (channel code, events) pair only when its code equals this fragment's channel and
     * that channel is not the selected one; the list is submitted as is, without the trailing item
     * that showEvents appends.
     */
    private fun onChannelEventsUpdated(epgList: Pair<String, List<LiveEvent>>?) {
        if (adapter == null || channel == null) return
        val codigo = channel!!.codCadenaTv
        codigo?.let { id ->
            if (epgList != null && !viewModel.isSelectedChannel(id) && epgList.first == id) {
                events = epgList.second
                adapter?.submitList(epgList.second)
            }
        }
    }

    /**
     * Only the channel's selection state picks the branch; the status value is not read. A channel
     * that is not selected shows the empty state on tablets or the spinner on phones, while the
     * selected one shows the spinner only while the adapter has no items, a null adapter counting
     * as zero.
     */
    private fun onDataStatusChanged(status: Int?) {
        val codigo = channel?.codCadenaTv
        if (codigo != null && !viewModel.isSelectedChannel(codigo)) {
            if (AppUtils.isTablet()) showEmptyState() else setLoading(true)
            updateTimeLine()
        } else {
            setLoading((adapter?.itemCount ?: 0) == 0)
        }
    }

    /**
     * When the index equals currentEventIndex, or there is no adapter or channel code, only the
     * time line is refreshed. Otherwise the selected channel shows the loading view, and any other
     * channel gets an empty list and the empty state.
     */
    private fun onSelectedIndexChanged(index: Int) {
        val codigo = channel?.codCadenaTv
        if (adapter != null && codigo != null && index != currentEventIndex) {
            if (viewModel.isSelectedChannel(codigo)) {
                setLoading(true)
                updateTimeLine()
                return
            } else {
                adapter!!.submitList(ArrayList())
            }
            showEmptyState()
        }
        updateTimeLine()
    }

    /**
     * Builds a new adapter from the loaded list, which must be non-null, each time the list
     * arrives, then redraws the cached events if this is the selected channel; without a channel
     * nothing happens.
     */
    private fun onEventsLoaded(epgList: List<LiveEvent>?) {
        channel?.let {
            adapter = LiveEventAdapter(
                epgList!!,
                EpgEventClickListener(this),
                LiveEventListener(this),
                true
            )
            binding.recyclerView.adapter = adapter
            it.codCadenaTv?.let { id ->
                if (events != null && viewModel.isSelectedChannel(id)) showEvents(events)
            }
        }
    }

    /**
     * Only a non-empty list for the selected channel is cached, shown and starts the minute timer;
     * any other update stops the timer, so pages of channels that are not selected do not keep
     * refreshing their time line.
     */
    private fun onEventsUpdated(epgList: List<LiveEvent>?) {
        val codCadenaTv = channel?.codCadenaTv
        if (!(epgList.isNullOrEmpty()) && codCadenaTv != null && viewModel.isSelectedChannel(codCadenaTv)) {

            events = epgList

            adapter?.let {
                showEvents(events)
                hourLineHandler.startTimer()
            }
        } else
            hourLineHandler.stopTimer()
    }

    /**
     * findCurrentEventIndex yields -1 when there is no current event; otherwise that row is placed
     * flush with the top of the list.
     */
    private fun scrollToCurrentEvent() {
        val pos = viewModel.findCurrentEventIndex()
        if (pos > -1)
            layoutManager.scrollToPositionWithOffset(pos, 0)
    }

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(f1(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        snapHelper = ChannelSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        smoothScroller = LinearSmoothScroller(f1())

        // On phones the padding is set after the first layout, when the parent's tabLayout has a
        // measured height. With density 3 and tabs 144 px tall, the top padding is 63 px and the
        // bottom padding 207 px.
        if (!AppUtils.isTablet())
            binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so that the padding is applied on one layout pass only.
                    binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // If tabLayout is not found, reading its height throws, and the catch leaves
                    // the padding unchanged.
                    try {
                        val tabs = j3().findViewById<View>(R.id.tabLayout)
                        val tabsHeight = tabs.height
                        val top = resources.run { (21 * displayMetrics.density).toInt() }
                        binding.recyclerView.setPadding(0, top, 0, tabsHeight + top)
                    } catch (e: Exception) {
                        // se ignora si la vista de pestañas no está disponible
                    }
                }
            })

        binding.recyclerView.n(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    // vista centrada por el snap helper
                    val centerView = snapHelper.findSnapView(layoutManager)
                    // The snapped row's start and end, stored as numeric strings, tell the view
                    // model which time window is in view; rows whose dates do not parse are
                    // skipped.
                    centerView?.let { view ->
                        val pos = binding.recyclerView.l0(view)
                        if (pos != RecyclerView.NO_POSITION) {
                            val model = adapter?.getEventAt(pos)
                            model?.let { event ->
                                viewModel.onTimeWindowChanged(
                                    java.lang.Long.parseLong(event.fechaHoraInicio),
                                    java.lang.Long.parseLong(event.fechaHoraFin)
                                )
                            }
                        }
                    }
                } catch (nfe: NumberFormatException) {
                    // fechas no numéricas: se ignora
                }

                // Recomputed on every scroll step because the line is positioned from the current
                // row's on-screen top.
                updateTimeLine()

                // With threshold 10, a dy of 15 calls onScrollDown, -15 calls onScrollUp and 5
                // calls neither.
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Usuario scrolleando
                    scrollCallback?.let { callback ->
                        if (dy > scrollThreshold) {
                            callback.onScrollDown()
                        } else if (dy < -scrollThreshold) {
                            callback.onScrollUp()
                        }
                    }
                }
            }
        })
    }

    /**
     * Fraction of the event already elapsed: for start 1000, end 5000 and now 2000 it gives 1000 /
     * 4000 = 0.25. updateTimeLine calls it only after checking start <= now < end, which keeps the
     * result in 0..1 and the divisor positive.
     */
    private fun calculateProgress(event: LiveEvent): Float {
        val now = Calendar.getInstance().timeInMillis
        val start = java.lang.Long.parseLong(event.fechaHoraInicio)
        return (now - start).toFloat() / (java.lang.Long.parseLong(event.fechaHoraFin) - start)
    }

    /**
     * After this method or setLoading, exactly one of the list, loading and empty views is
     * visible; setLoading never shows the empty view.
     */
    private fun showEmptyState() {
        binding.recyclerView.setVisibility(View.GONE)
        binding.loadingView.setVisibility(View.GONE)
        binding.emptyStateView.setVisibility(View.VISIBLE)
    }

    /**
     * Must run before initUi, because the observers use viewModel, channel and hourLineHandler.
     * "position" must be a valid index into the channel list or the lookup throws; if the list or
     * bundle is null, channel stays null and most handlers do nothing.
     */
    private fun initViewModel() {
        hourLineHandler = HourLineHandler(this)
        viewModel = (u1() as EpgFragment).viewModel

        val channels = viewModel.getChannels().value
        if (channels != null && d1() != null)
            channel = channels[d1()!!.getInt("position")]

        scrollCallback = (u1() as EpgFragment?)?.transitionListener
    }

    private fun setLoading(loading: Boolean) {
        binding.recyclerView.setVisibility(if (loading) View.GONE else View.VISIBLE)
        binding.loadingView.setVisibility(if (loading) View.VISIBLE else View.GONE)
        binding.emptyStateView.setVisibility(View.GONE)
    }

    /**
     * Copies the events and appends a LiveEvent with id -999 after them, so an empty input still
     * yields one item. currentEventIndex records the selected index, or 0 if it is unset, and
     * scrollToCurrentEvent is passed as the submitList callback.
     */
    private fun showEvents(epgList: List<LiveEvent?>?) {
        val epg: MutableList<LiveEvent?> = ArrayList()
        if (epgList != null) epg.addAll(epgList)

        val endEvent = LiveEvent()
        endEvent.id = -999
        epg.add(endEvent)
        setLoading(false)

        currentEventIndex = viewModel.getSelectedIndex().value ?: 0
        adapter?.submitList(epg) { scrollToCurrentEvent() }
    }

    /**
     * Public so that HourLineHandler can call it each minute. The line is shown only for the
     * selected channel, when the slot at currentEventIndex is the view model's current slot and a
     * bound row holds the event airing now; every other path hides it.
     */
    fun updateTimeLine() {
        val ctxt = f1()
        if (ctxt == null) {
            binding.timeLine.setVisibility(View.GONE)
            return
        }

        val padding = (3 * ctxt.resources.displayMetrics.density).toInt()
        val offset = (10 * ctxt.resources.displayMetrics.density).toInt()

        val codCadenaTv = channel?.codCadenaTv
        if (codCadenaTv != null && viewModel.isSelectedChannel(codCadenaTv) && currentEventIndex != -1) {

            val currentSlot = viewModel.getTimeSlots()[currentEventIndex]
            if (currentSlot == viewModel.getCurrentSlot()) {

                val now = Calendar.getInstance().timeInMillis
                val firstPos = layoutManager.l2()

                if (firstPos > -1) {
                    // Walks positions from firstPos through the value o2() returns, rebinding each
                    // row's times and stopping at the first event whose start <= now < end.
                    for (offsetPos in 0..(layoutManager.o2() - firstPos)) {
                        val evento = adapter?.getEventAt(firstPos + offsetPos)
                        evento?.let { currentEvent ->
                            val holder = binding.recyclerView.f0(firstPos + offsetPos) as? LiveEventAdapter.EventViewHolder
                            holder?.bindTimes(currentEvent)

                            var startTime: Long = -1
                            var endTime: Long = -1
                            // If either date fails to parse, startTime becomes -1 and endTime
                            // stays -1, so now < endTime fails and the row is skipped.
                            try {
                                startTime = java.lang.Long.parseLong(currentEvent.fechaHoraInicio)
                                endTime = java.lang.Long.parseLong(currentEvent.fechaHoraFin)
                            } catch (e: Exception) {
                                startTime = -1
                            }

                            if (startTime <= now && now < endTime) {
                                val itemView = binding.recyclerView.d0(firstPos + offsetPos)?.itemView

                                if (itemView != null) {
                                    val height = itemView.height
                                    val itemTop = itemView.top
                                    val progress = calculateProgress(currentEvent)

                                    // Places the line inside the row, with padding at both ends,
                                    // shifted up by offset. With density 2, padding is 6 and
                                    // offset 20; itemTop 100, height 206 and progress 0.25 give
                                    // 100 + 194 * 0.25 - 20 + 6 = 134.5, truncated to 134.
                                    val top = (itemTop + (height - 2 * padding) * progress - offset + padding).toInt()
                                    binding.timeLine.setPadding(0, top, 0, 0)
                                    binding.timeLine.setVisibility(View.VISIBLE)

                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        binding.timeLine.setVisibility(View.GONE)
    }

    /**
     * setupRecyclerView must come before observeViewModel, since the handlers use the lateinit
     * layoutManager and snapHelper.
     */
    fun initUi() {
        setLoading(true)

        binding.emptyStateView.setup()

        setupRecyclerView()
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChannelEpgBinding.inflate(inflater)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.recyclerView.setItemAnimator(null)

        // This order leaves viewModel, channel and hourLineHandler set before the observers are
        // registered.
        initViewModel()
        initUi()
        return binding.root
    }

    /**
     * Removes the pending minute message so that the time-line loop stops when q2 runs.
     */
    override fun q2() {
        super.q2()
        hourLineHandler.stopTimer()
    }

    /**
     * Holds the fragment weakly so that a queued message does not keep it reachable. Each message
     * calls updateTimeLine and queues the next one 60 s later; the loop ends on stopTimer or once
     * the fragment is gone.
     */
    private class HourLineHandler(frag: ChannelEpgFragment) : Handler() {
        private val fragmentRef: WeakReference<ChannelEpgFragment?> = WeakReference<ChannelEpgFragment?>(frag)

        fun startTimer() {
            sendEmptyMessageDelayed(0, 60000L)
        }

        fun stopTimer() {
            removeMessages(0)
        }

        override fun handleMessage(msg: Message) {
            val frag = fragmentRef.get()
            if (frag != null) {
                frag.updateTimeLine()
                startTimer()
            }
        }
    }

    /**
     * Navigates only when the event has a showId and a non-blank "details" link, with null links
     * dropped before the search, and only when the host is an EpgFragment with a navController;
     * otherwise the click does nothing.
     */
    class EpgEventClickListener(private val fragment: ChannelEpgFragment): LiveEventAdapter.OnEventClickListener {
        override fun onEventClick(event: LiveEvent) {
            val id = event.showId

            val link = LinkFinder.findLinkInList(event.links?.filterNotNull(), "details", null)
            val hrefDetail = link?.href ?: ""

            if (id != null && hrefDetail.isNotBlank()) {
                // requiresFauAuth must return non-null here, or the !! below throws.
                val requiresFau = PlayerDataFactory.requiresFauAuth(link)

                val detailList = ArrayList<IdUrlDetail>()
                detailList.add(IdUrlDetail(id, hrefDetail, requiresFau!!))

                (fragment.u1() as EpgFragment?)?.let { parent ->
                    parent.navController?.let { navController ->
                        val bundle: Bundle = Bundle().apply {
                            putParcelableArrayList("urlList", detailList)
                            putBoolean("isFromSearcher", false)
                            putBoolean("isWithBackButton", true)
                            putInt("contentId", id)
                            // selectedItem is the event title prefixed with "epg_".
                            putString("selectedItem", "epg_" + event.titulo)
                            putString("grouperName", fragment.resources.getString(R.string.dvr_grouper_name))
                        }

                        navController.M(R.id.channel_details_dest, bundle)
                    }
                }
            }
        }
    }
}
