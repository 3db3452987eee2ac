/*
 * Shows a TV programme grid: one row per channel against a shared horizontal timeline, a day
 * picker, a zoom bar, a filter panel and a bottom sheet for the tapped event. Three view models
 * feed it. The grid one supplies rows, channels, visible ids and the selected day. The
 * activity-wide home one records which screen is active. The detail one supplies the sheet's
 * detail, action buttons, favourite state and recording state. All horizontal movement meets in
 * scrollOffset, which onEventScrolled and applyZoomAndScroll copy between the hours strip and
 * every visible channel row, using two flags to stop each scroll echoing back. While the fragment
 * is resumed, a main-thread handler redraws the current-time line every second. navController is
 * only set in onActivityCreated, after the view exists.
 */
package com.callarix.android.views.epg

import actions.ActionItem
import actions.ActionType
import adapters.GridAdapter
import adapters.HoursAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.models.domain.TheDetail
import com.callarix.android.models.exceptions.RecordingException
import com.callarix.android.views.custom.TopBarMenu
import com.callarix.android.views.epg.widget.HorizontalDragLayout
import com.callarix.android.views.home.HomeViewModel
import app.databinding.EpgGridFragmentBinding
import app.dialog.RecordDialogFragment
import epg.EpgEventView
import app.epg.EpgGridViewModel
import app.epg.EpgView
import epg.scroll.EpgScrollHelper
import app.detail.RecordingErrors
import es.belbefen.yomvi.R
import epg.grid.GridItem
import dagger.android.support.AndroidSupportInjection
import logging.Logger
import app.util.AppUtils
import app.util3.DateTimeUtils
import app.util.DetailHelper
import app.util.Resource
import app.content.DetailViewModel
import app.content.MapViewModelFactory
import java.lang.ref.WeakReference
import java.util.Calendar
import javax.inject.Inject

class EpgGridFragment : Fragment(), GridAdapter.GridListener, EpgView,
    RecordDialogFragment.OnRecordDialogListener {

  /**
   * Filled by AndroidSupportInjection in onCreate, which must run before either fragment-scoped
   * view model is built through this factory.
   */
  @Inject
  lateinit var factoryViewModel: MapViewModelFactory

  private lateinit var gridViewModel: EpgGridViewModel
  /**
   * Scoped to the activity rather than to this fragment, so the fragment type written in
   * onCreateView is shared with the rest of the home screen.
   */
  private lateinit var sharedViewModel: HomeViewModel
  private lateinit var detailViewModel: DetailViewModel

  private lateinit var binding: EpgGridFragmentBinding
  private lateinit var navController: NavController
  private lateinit var channelsAdapter: GridAdapter
  private lateinit var hoursAdapter: HoursAdapter
  private lateinit var hourLayoutManager: LinearLayoutManager

  /**
   * Drives the event header sheet. Hidden is the resting state, and reaching it clears the cell
   * highlight.
   */
  private lateinit var eventSheetBehavior: BottomSheetBehavior<View>

  /**
   * Created on the first onResume and kept across pauses; onPause only cancels its pending ticks.
   */
  private var timeRefreshHandler: TimeRefreshHandler? = null

  /**
   * zoomFactor is dp per grid minute; at 6, a 90-minute offset is 540 dp before conversion to px.
   */
  private val defaultZoomFactor = 6
  private var zoomFactor = defaultZoomFactor

  /**
   * The seek bar's progress is used directly as an index here, so it must stay within 0..7.
   */
  private val zoomOptions = listOf(1, 2, 4, 6, 8, 10, 12, 15)

  /**
   * Pixel distance from the grid's 06:00 start to the left edge of the view. It is shared by the
   * hours strip and every channel row.
   */
  private var scrollOffset: Int = 0
  /**
   * Set while applyZoomAndScroll pushes a scroll into the channel rows; any onEventScrolled call
   * arriving meanwhile returns at once.
   */
  private var scrollSuppressed: Boolean = false
  /**
   * Channel code of the row whose scroll onEventScrolled is currently spreading. While set,
   * applyZoomAndScroll ignores the hours-strip scrolls it causes.
   */
  private var pendingChannelCode: String? = null

  /**
   * Last event bound to the sheet. renderDetailState drops detail responses whose id doesn't match
   * it.
   */
  private var selectedLiveEvent: LiveEvent? = null
  private var selectedEventView: EpgEventView? = null
  /**
   * Last successful detail. The record, favourite and dialog callbacks all return early while it
   * is null.
   */
  private var currentDetail: TheDetail? = null

  private var channels: List<ChannelModel>? = null
  /**
   * Loading of rows waits until both this and channels have arrived; whichever arrives second
   * triggers it.
   */
  private var visibleEventIds: List<Int>? = null

  // ---- Lifecycle ----

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Must come before the ViewModelProvider calls below, because they read factoryViewModel.
    AndroidSupportInjection.inject(this)

    gridViewModel = ViewModelProvider(this, factoryViewModel)
      .get(EpgGridViewModel::class.java)
    sharedViewModel = ViewModelProvider(requireActivity())
      .get(HomeViewModel::class.java)

    detailViewModel = ViewModelProvider(this, factoryViewModel)
      .get(DetailViewModel::class.java)

    // Back first closes an expanded sheet and only otherwise navigates up. Registered with this
    // fragment as owner, so it is active only while the fragment is started.
    val callback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (eventSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
          eventSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
          navController.navigateUp()
        }
      }
    }
    requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    // Requested once per fragment instance, not again when only the view is recreated.
    gridViewModel.requestData()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = EpgGridFragmentBinding.inflate(inflater)
    binding.lifecycleOwner = viewLifecycleOwner
    AppUtils.applyBottomInsetsListener(binding.root)

    // A recreated view always starts at zoom 6, while scrollOffset keeps whatever value it already
    // had.
    zoomFactor = defaultZoomFactor

    val type = sharedViewModel.getFragmentType()
    // Only writes the shared type when it differs, avoiding a redundant update to the home view
    // model.
    if (type != HomeViewModel.FragmentType.EPG) {
      sharedViewModel.setFragmentType(HomeViewModel.FragmentType.EPG)
    }

    // The adapters are created in setupHoursList and setupChannelList, so those run before the
    // grid observers and the zoom listener that use them.
    setupBottomSheet()
    setupTopBar()
    setupDaySelector()
    setupHoursList()
    setupChannelList()
    observeGridViewModel()
    setupZoomSeekBar()
    setupActionButtons()
    observeDetailViewModel()
    setupClickListeners()

    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Resolved from the activity's nav host; every navigation in this class relies on it being set
    // here.
    navController = Navigation.findNavController(
      requireActivity(), R.id.home_activity_nav_host
    )
  }

  // ---- Setup ----

  private fun setupBottomSheet() {
    // Peek height 0 and a hidden start mean the sheet is invisible until bindLiveEventSheet
    // expands it.
    eventSheetBehavior = BottomSheetBehavior.from(binding.epgHeader.root).apply {
      peekHeight = 0
      state = BottomSheetBehavior.STATE_HIDDEN
      addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
          // A drop to collapsed is turned straight into hidden, so the sheet never rests
          // half-open.
          if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            eventSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
          } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Hiding by any route clears the highlighted cell and the selection.
            selectedEventView?.applyTextColors(false)
            selectedEventView = null
          }
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
      })
    }
  }

  private fun setupTopBar() {
    binding.topBarMenu.apply {
      setLeftIcon(R.drawable.ic_top_bar_back, R.string.acc_back)
      setRightIcon(null, null)
      setTitle(resources.getString(R.string.epg_title))
      // Only the left (back) icon is handled; other icon clicks do nothing.
      setTopMenuClickListener { icon ->
        if (icon == TopBarMenu.MenuIcon.LEFT_ICON) {
          navController.navigateUp()
        }
      }
    }
  }

  private fun setupZoomSeekBar() {
    binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags rezoom; programmatic progress changes are ignored.
        if (fromUser) {
          applyZoom(zoomOptions[progress])
          // Relabels the hours at the new width. The left margin set next is (150 − zoom × 15) dp:
          // 60 dp at zoom 6, 0 at zoom 10, and −30 dp at zoom 12.
          hoursAdapter.setHours(gridViewModel.timeSlots, zoomFactor)
          (binding.programsRecycler.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            ((150 - zoomFactor * 15) * requireContext().resources.displayMetrics.density).toInt(),
            0, 0, 0
          )
          // The negative offset from item 0 puts position scrollOffset at the left edge, now
          // recomputed by applyZoom for the new zoom.
          hourLayoutManager.scrollToPositionWithOffset(0, -scrollOffset)
          // The time line moves with the zoom, and visible channel rows are rebound so their cells
          // take the new width.
          updateTimeIndicator()
          notifyZoomChanged()
        }
      }
      override fun onStartTrackingTouch(seekBar: SeekBar) {}
      override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
  }

  private fun setupHoursList() {
    hourLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    hoursAdapter = HoursAdapter()

    binding.programsRecycler.apply {
      layoutManager = hourLayoutManager
      adapter = hoursAdapter
      // Same labels and margin formula as the zoom handler, here for the starting zoom.
      hoursAdapter.setHours(gridViewModel.timeSlots, zoomFactor)

      (layoutParams as ConstraintLayout.LayoutParams).setMargins(
        AppUtils.dpToPxInt(requireContext(), 150 - zoomFactor * 15),
        0, 0, 0
      )

      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          super.onScrolled(recyclerView, dx, dy)
          // Only horizontal movement of the hours strip is forwarded to the channel rows.
          if (dx != 0) { applyZoomAndScroll(dx) }
        }
      })

      // The first positioning runs 200 ms after setup instead of inside onCreateView.
      postDelayed({ scrollHoursToOffset() }, 200)
    }
  }

  private fun setupChannelList() {
    channelsAdapter = GridAdapter(requireContext(), this, this)
    binding.channelsRecycler.apply {
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      adapter = channelsAdapter
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          super.onScrolled(recyclerView, dx, dy)
          // Every vertical scroll checks whether the selected event's channel row is still on
          // screen.
          hideSheetIfChannelHidden()
        }
      })
    }
  }

  private fun setupDaySelector() {
    setupDayPicker()
    binding.dragLayout.selectionListener = object : HorizontalDragLayout.OnSelectionListener {
      override fun onSelected(position: Int) {
        // The time line is recomputed because it only shows on day index 7.
        gridViewModel.onDaySelected(position)
        updateTimeIndicator()
      }
    }
  }

  private fun setupDayPicker() {
    // Day timestamps must be filled before the labels below are built from them.
    gridViewModel.fillDayTimestamps()
    binding.dragLayout.apply {
      // A null index leaves the picker without items and only makes it visible.
      val idx = gridViewModel.commandIndex.value
      if (idx != null) {
        // -1 means no day chosen yet. Position 7 is selected and written back, and
        // updateTimeIndicator treats it as today.
        if (idx == -1) {
          val ctx = requireContext()
          val today = gridViewModel.todayMillis
          val formatters = gridViewModel.dayTimestamps
          val labels = EpgScrollHelper.buildDayItems(ctx, today, formatters)
          setItemsAndSelect(labels, 7)
          gridViewModel.selectCommand(7)
        } else {
          val ctx = requireContext()
          val today = gridViewModel.todayMillis
          val formatters = gridViewModel.dayTimestamps
          val labels = EpgScrollHelper.buildDayItems(ctx, today, formatters)
          setItemsAndSelect(labels, idx)
        }
      }
      visibility = View.VISIBLE
    }
  }

  // ---- Zoom & Scroll ----

  private fun computeHourWidth(): Int {
    // Used only for its half-width in updateTimeIndicator; zoom 6 gives 180 dp.
    return AppUtils.dpToPxInt(requireContext(), 30 * zoomFactor)
  }

  private fun minutesFromStart(cal: Calendar): Int {
    // Minutes since 06:00. For example, 14:25 gives 8 × 60 + 25 = 505.
    return hourOffsetOfDay(cal) * 60 + cal.get(Calendar.MINUTE)
  }

  // The grid day starts at 06:00
  private fun hourOffsetOfDay(cal: Calendar): Int {
    // Hours before 06:00 wrap to the end of the grid day. 03:10 gives −3 + 24 = 21, so 1270
    // minutes.
    var h = cal.get(Calendar.HOUR_OF_DAY) - 6
    if (h < 0) h += 24
    return h
  }

  private fun ensureInitialOffset() {
    // Only when the view model holds no saved offset (-1); otherwise scrollOffset is left as it
    // is.
    if (gridViewModel.savedScrollOffset == -1) {
      // Rounds down to the half hour. At zoom 6, 14:10 becomes 14:00, which is 480 minutes, or
      // 2880 dp converted to px.
      val now = Calendar.getInstance()
      if (now.get(Calendar.MINUTE) >= 30) now.set(Calendar.MINUTE, 30)
      else now.set(Calendar.MINUTE, 0)
      scrollOffset = AppUtils.dpToPxInt(requireContext(), minutesFromStart(now) * zoomFactor)
    }
  }

  private fun scrollHoursToOffset() {
    ensureInitialOffset()
    // Each call re-derives the strip position from item 0, so it is independent of where the strip
    // currently is.
    hourLayoutManager.scrollToPositionWithOffset(0, -scrollOffset)
    updateTimeIndicator()
  }

  private fun applyZoom(newZoom: Int) {
    // The offset must be turned back into minutes with the old zoomFactor before it changes, so
    // the same time stays at the left edge. Example: 3060 dp at zoom 6 is 510 minutes; picking
    // option 12 makes zoomFactor 12 and the offset 6120 dp.
    val minutes = AppUtils.pxToDpInt(requireContext(), scrollOffset) / zoomFactor
    // zoomFactor is the chosen option, so it ranges from 1 to 15.
    zoomFactor = newZoom
    // Integer division drops part-minutes. At zoom 6, 100 dp is 16 minutes, which becomes 192 dp
    // at zoom 12 rather than 200.
    scrollOffset = AppUtils.dpToPxInt(requireContext(), minutes * zoomFactor)
  }

  // ---- Navigation ----

  private fun navigateToLogin() {
    Logger.log(" ---> onGoToLogin()")
    navController.navigate(R.id.loginFragment)
  }

  // ---- Click Listeners ----

  private fun setupClickListeners() {
    binding.filterIcon.filterButton.setOnClickListener { toggleFilterPanel() }
    binding.filterAllChannels.apply {
      // "All channels" starts selected; each click flips it and passes the new state to the grid
      // view model.
      isSelected = true
      setOnClickListener {
        val newState = !binding.filterAllChannels.isSelected
        binding.filterAllChannels.isSelected = newState
        gridViewModel.setShowAll(newState)
      }
    }
    // The filter icon's activated look mirrors gridVisibilityData, not the panel's open state.
    gridViewModel.gridVisibilityData.observe(viewLifecycleOwner) { visible ->
      binding.filterIcon.filterIcon.isActivated = visible
    }
  }

  private fun toggleFilterPanel() {
    // The button's selected flag is the only record of whether the panel is open.
    val show = !binding.filterIcon.filterButton.isSelected
    binding.filterIcon.filterButton.isSelected = show
    binding.layoutEnd.visibility = if (show) View.VISIBLE else View.GONE
    // The dim always follows the filter panel's visibility.
    binding.epgGridFilterDim.visibility = binding.layoutEnd.visibility
  }

  // ---- ViewModel Observation ----

  private fun observeDetailViewModel() {
    // Each of the detail view model's four streams is routed to its own handler, for this view's
    // lifetime only.
    detailViewModel.detailLiveData.observe(viewLifecycleOwner) { resource ->
      onDetailStateChanged(resource)
    }
    detailViewModel.menuItems.observe(viewLifecycleOwner) { actions ->
      updateActionButtons(actions)
    }
    detailViewModel.favouriteResult.observe(viewLifecycleOwner) { resource ->
      onFavouriteResult(resource)
    }
    detailViewModel.actionResult.observe(viewLifecycleOwner) { resource ->
      onRecordingResultChanged(resource)
    }
  }

  private fun onDetailStateChanged(resource: Resource<TheDetail>) {
    when (resource.state) {
      // While loading, rating and synopsis are hidden behind the spinner.
      Resource.ResourceState.LOADING -> {
        binding.epgHeader.epgGridBsRateContainer.visibility = View.INVISIBLE
        binding.epgHeader.epgGridBsDescription.visibility = View.INVISIBLE
        binding.epgHeader.epgBsDetailLoading.visibility = View.VISIBLE
      }
      Resource.ResourceState.SUCCESS -> {
        // Stored even when data is null, which disables the record and favourite actions.
        currentDetail = resource.data
        resource.data?.let { renderDetailState(it) }
      }
      // An error only stops the spinner and leaves the other fields as they were.
      Resource.ResourceState.ERROR -> {
        binding.epgHeader.epgBsDetailLoading.visibility = View.INVISIBLE
      }
      else -> {}
    }
  }

  private fun renderDetailState(detail: TheDetail) {
    binding.epgHeader.epgBsDetailLoading.visibility = View.INVISIBLE
    // Stale-response guard: the spinner is always stopped, but content is drawn only for the event
    // currently on the sheet.
    val event = selectedLiveEvent ?: return
    val eventId = event.id
    if (eventId == null || detail.id != eventId) return

    // All buttons are reset to hidden, then buildMenu emits menuItems, which updateActionButtons
    // uses to show the relevant ones.
    setupDetailButtons()
    binding.epgHeader.epgGridBsRateContainer.visibility = View.VISIBLE
    binding.epgHeader.epgGridBsDescription.visibility = View.VISIBLE
    Glide.with(this)
      .load(detail.basicInfo.nivelMoralImageUrl)
      .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
      .into(binding.epgHeader.epgGridBsRate)
    binding.epgHeader.epgGridBsYear.text = detail.basicInfo.year
    binding.epgHeader.epgGridBsType.text = event.generoComAntena
    binding.epgHeader.epgGridBsDescription.text = detail.basicInfo.synopsis

    detailViewModel.buildMenu(detail)

    // Play is shown only for playable details; otherwise it stays hidden from setupDetailButtons.
    if (detail.buttonsInfo.isPlayable) {
      binding.epgHeader.epgGridBsButtonPlay.apply {
        visibility = View.VISIBLE
        setOnClickListener { handlePlayClick(detail) }
      }
    }
  }

  private fun onFavouriteResult(resource: Resource<Boolean>) {
    val btn = binding.epgHeader.epgGridBsButtonFavorites
    // Progress is cleared on every state and shown again only for LOADING.
    btn.hideProgress()
    when (resource.state) {
      Resource.ResourceState.LOADING -> btn.showIndeterminate()
      Resource.ResourceState.SUCCESS -> {
        val isFav = resource.data == true
        val current = btn.isActive
        // Toggles only when the result and the button disagree. True while inactive refreshes;
        // null data counts as false.
        if ((isFav && !current) || (!isFav && current)) btn.refresh()
      }
      Resource.ResourceState.ERROR ->
        Toast.makeText(requireContext(), R.string.error_text_default, Toast.LENGTH_SHORT).show()
      else -> {}
    }
  }

  private fun onRecordingResultChanged(resource: Resource<Int>) {
    val btn = binding.epgHeader.epgGridBsButtonRec
    btn.hideProgress()
    when (resource.state) {
      Resource.ResourceState.LOADING -> btn.showIndeterminate()
      Resource.ResourceState.SUCCESS -> {
        val detail = currentDetail
        if (detail != null) {
          // Data above 0 means recording, and 2 means serial recording. For example, 2 gives
          // true/true, 1 gives true/false, and null gives false/false.
          detail.isRecording = (resource.data ?: 0) > 0
          detail.isRecordingSerial = (resource.data ?: 0) == 2
        }
        val isRec = (resource.data ?: 0) > 0
        val current = btn.isActive
        if ((isRec && !current) || (!isRec && current)) btn.refresh()
      }
      Resource.ResourceState.ERROR -> {
        // A non-RecordingException error is passed as null to pick the message.
        val msg = RecordingErrors.getErrorMessage(resource.error as? RecordingException)
        RecordingErrors.showErrorDialog(childFragmentManager, msg)
      }
      else -> {}
    }
  }

  private fun onEventsChanged(event: List<ChannelModel>?) {
    // Loading is asked for only once channels are non-empty and visibleEventIds has arrived.
    channels = event
    if (!event.isNullOrEmpty() && visibleEventIds != null) {
      gridViewModel.loadChannelsIfEmpty()
    }
  }

  private fun onChannelsChanged(items: List<GridItem>?) {
    if (items != null) {
      // Hidden rows are dropped before submitting; a null list leaves the adapter's current list
      // in place.
      val visible = ArrayList<GridItem>()
      for (item in items) {
        if (item.isVisible) visible.add(item)
      }
      channelsAdapter.submitList(visible)
    }
  }

  private fun onVisibleIdsChanged(ids: List<Int>) {
    visibleEventIds = ids
    if (channels != null) {
      // With rows already loaded, visible rows are only rebound; otherwise loading is requested.
      if (gridViewModel.hasGridRows()) {
        notifyChannelsChanged()
      } else {
        gridViewModel.loadChannelsIfEmpty()
      }
    }
  }

  private fun observeGridViewModel() {
    gridViewModel.gridRowsData.observe(viewLifecycleOwner) { onChannelsChanged(it) }

    // The query from the first module of the submenu argument is set before the channel observers
    // are attached. A null or empty module list leaves it unset.
    arguments?.let { args ->
      if (args.containsKey("itemSelected")) {
        val submenu = args.getParcelable<Submenu>("itemSelected") as Submenu
        val modulo = submenu.modulo
        if (!modulo.isNullOrEmpty()) {
          val consulta = modulo[0].consulta
          gridViewModel.consulta = consulta
        }
      }
    }

    // Channels and visible ids feed the two-way wait in onEventsChanged and onVisibleIdsChanged.
    gridViewModel.getChannels().observe(viewLifecycleOwner) { onEventsChanged(it) }
    gridViewModel.getRecordingIds().observe(viewLifecycleOwner) { onVisibleIdsChanged(it) }
    gridViewModel.selectedEventData.observe(viewLifecycleOwner) { updateEventOverlay(it) }
  }

  // ---- Live Event Sheet ----

  private fun bindLiveEventSheet(event: LiveEvent) {
    // Set first, so that renderDetailState can match the detail that arrives later.
    selectedLiveEvent = event
    setupDetailButtons()

    val now = Calendar.getInstance().timeInMillis
    // Live means start ≤ now < end, with both times in epoch milliseconds.
    val isLive = now >= event.fechaHoraInicio.toLong()
      && now < event.fechaHoraFin.toLong()
    val hasSubtitle = !event.tituloHorLinea2.isNullOrEmpty()

    val images = event.imagenes
    // Image preference is fanart, then hor-cover, then horizontal, and finally the event's own
    // imagen.
    val image = images.firstOrNull { it.id == "fanart" }
      ?: images.firstOrNull { it.id == "hor-cover" }
      ?: images.firstOrNull { it.id == "horizontal" }
    val eventImage = if (image != null) image.uri else event.imagen

    binding.epgHeader.apply {
      Glide.with(this@EpgGridFragment)
        .load(eventImage)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(epgGridBsImage)
      epgBsTitle.text = event.tituloHorLinea1
      epgGridBsTimeStart.text = DateTimeUtils.formatHourMinute(event.fechaHoraInicio.toLong(), false)
      epgGridBsTimeEnd.text = DateTimeUtils.formatHourMinute(event.fechaHoraFin.toLong(), false)
      epgGridBsType.text = event.generoComAntena

      if (isLive) {
        epgGridBsTimeSeparator.visibility = View.GONE
        epgGridBsTimeProgress.apply {
          visibility = View.VISIBLE
          // Duration in minutes becomes milliseconds, so 90 gives 5,400,000. Progress is elapsed
          // milliseconds, so 30 minutes in gives 1,800,000.
          max = (event.duracion * 60000L).toInt()
          progress = (now - event.fechaHoraInicio.toLong()).toInt()
        }
      } else {
        epgGridBsTimeSeparator.visibility = View.VISIBLE
        epgGridBsTimeProgress.visibility = View.GONE
      }

      if (hasSubtitle) {
        epgBsSubtitle.apply {
          visibility = View.VISIBLE
          text = event.tituloHorLinea2
        }
      } else {
        epgBsSubtitle.visibility = View.GONE
      }
    }

    // Expanded only after every field is bound.
    eventSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
  }

  private fun updateEventOverlay(event: LiveEvent?) {
    val eventId = event?.id
    // With an id, the detail view model is asked for state; without one, the rating, synopsis and
    // spinner are all hidden.
    if (event != null && eventId != null) {
      detailViewModel.loadViewingState(eventId, event.ficha, false)
    } else {
      binding.epgHeader.apply {
        epgGridBsRateContainer.visibility = View.INVISIBLE
        epgGridBsDescription.visibility = View.INVISIBLE
        epgBsDetailLoading.visibility = View.INVISIBLE
      }
    }
  }

  // ---- Actions ----

  private fun setupActionButtons() {
    binding.epgHeader.epgGridBsButtonFavorites.apply {
      // Base actions are set once, and the listeners ignore the arguments they receive.
      setBaseAction(ActionItem.createFavourite())
      setActionListener { _, _, _, _ -> toggleFavourite() }
    }
    binding.epgHeader.epgGridBsButtonRec.apply {
      setBaseAction(ActionItem.createRecord())
      setActionListener { _, _, _, _ -> onRecordClick() }
    }
  }

  private fun setupDetailButtons() {
    // All four buttons are reset to hidden; only renderDetailState and updateActionButtons make
    // them visible again.
    binding.epgHeader.epgGridBsButtonPlay.visibility = View.GONE
    binding.epgHeader.epgGridBsButtonDownload.visibility = View.GONE
    binding.epgHeader.epgGridBsButtonRec.visibility = View.GONE
    binding.epgHeader.epgGridBsButtonFavorites.visibility = View.GONE
    binding.epgHeader.epgGridBsButtonDownload.setOnClickListener {}
    binding.epgHeader.epgBsArrowDown.setOnClickListener { hideEventSheet() }
    binding.epgHeader.epgBsInfoContainer.setOnClickListener {
      selectedLiveEvent?.let { openDetailFragment(it) }
    }
  }

  private fun updateActionButtons(actions: List<ActionItem>) {
    val header = binding.epgHeader
    val detail = currentDetail

    // Without a detail, no action buttons appear, but the info button below is still shown.
    if (detail != null) {
      for (action in actions) {
        when (action.type) {
          ActionType.TYPE_RECORD -> {
            header.epgGridBsButtonRec.apply {
              visibility = View.VISIBLE
              setBaseAction(ActionItem.createRecord())
            }
            // Showing record also loads its current state, which returns through
            // onRecordingResultChanged.
            detailViewModel.loadViewingState(detail.realId, detail.buttonsInfo.recordableSerialId)
          }
          ActionType.TYPE_DOWNLOAD -> {
            binding.epgHeader.epgGridBsButtonDownload.visibility = View.GONE
          }
          ActionType.TYPE_FAVOURITE -> {
            header.epgGridBsButtonFavorites.apply {
              visibility = View.VISIBLE
              setBaseAction(ActionItem.createFavourite())
            }
            // Showing favourite also checks its state, which returns through onFavouriteResult.
            detailViewModel.checkFavourites(detail.buttonsInfo.favouriteIds)
          }
          else -> {}
        }
      }
    }

    header.epgGridBsButtonInfo.apply {
      visibility = View.VISIBLE
      setOnClickListener { onPreviewDetailClick() }
    }
  }

  private fun openDetailFragment(event: LiveEvent) {
    // Needs both a showId and a non-empty ficha; otherwise the tap does nothing.
    val showId = event.showId ?: return
    if (event.ficha.isNullOrEmpty()) return
    val urlList = ArrayList<IdUrlDetail>().apply { add(IdUrlDetail(showId, event.ficha)) }
    val bundle = Bundle().apply {
      putParcelableArrayList("urlList", urlList)
      putBoolean("isFromSearcher", false)
      putBoolean("isWithBackButton", true)
      putInt("contentId", showId)
      putString("selectedItem", "epg_${event.titulo}")
      putString("grouperName", resources.getString(R.string.epg_title))
    }
    eventSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    // The current offset is passed to the grid view model before leaving the screen.
    gridViewModel.setSelectedIndex(scrollOffset)
    navController.navigate(R.id.detailFragment, bundle)
  }

  private fun onPreviewDetailClick() {
    selectedLiveEvent?.let { openDetailFragment(it) }
  }

  private fun onRecordClick() {
    val detail = currentDetail ?: return
    val playState = DetailHelper.getPlayState(
      binding.epgHeader.epgGridBsButtonRec.isActive,
      detail.buttonsInfo.recordableSerialId > 0,
      detail.isRecordingSerial,
      detail.isNPVR
    )
    // A negative state means there is nothing to offer. State 5 adds the single show directly;
    // other states open the dialog, whose choice returns through onConfirmRecord or
    // onCancelRecord.
    if (playState < 0) return
    if (playState == 5) {
      detailViewModel.changeViewing(detail.showId.toInt(), -1,
        detail.buttonsInfo.getLink("recording_add_show"))
    } else {
      DetailHelper.showRecordDialog(childFragmentManager, playState)
    }
  }

  private fun toggleFavourite() {
    val detail = currentDetail ?: return
    val buttons = detail.buttonsInfo ?: return
    detailViewModel.toggleFavourite(
      buttons.favouriteIds,
      detail.id,
      buttons.getLink("fav_add"),
      buttons.getLink("fav_delete")
    )
  }

  private fun handlePlayClick(detail: TheDetail) {
    // The sheet is hidden before either playing or going to login. A non-playable detail for a
    // user who isn't anonymous does nothing.
    eventSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    when {
      DetailHelper.isPlayableContent(detail) -> startPlayback(detail)
      detail.state.isAnonymousState -> navigateToLogin()
    }
  }

  private fun startPlayback(detail: TheDetail) {
    // An empty video URL shows the default error toast instead.
    if (!TextUtils.isEmpty(detail.playingInfo.videoUrl)) {
      val playerData = PlayerDataModel()
      playerData.codCadenaTv = detail.playingInfo.codCadenaTv
      playerData.nameCadenaTv = detail.playingInfo.channelName
      playerData.bookmarking = detail.bookmarking
      playerData.url = detail.playingInfo.videoUrl
      playerData.id = detail.realId
      playerData.contentID = detail.id
      playerData.serviceUid = detail.playingInfo.serviceUid
      playerData.cdn = detail.playingInfo.cdn
      playerData.assetType = detail.assetType
      // LIVE only when assetType is null and the user isn't anonymous; otherwise VOD.
      playerData.typeOfContent =
        if (playerData.assetType == null && !detail.state.isAnonymousState) "LIVE" else "VOD"
      var title = detail.basicInfo.title
      // A non-empty subtitle is merged into the title through the details_title_for_player format.
      if (!TextUtils.isEmpty(detail.basicInfo.subtitle)) {
        title = String.format(
          getString(R.string.details_title_for_player),
          detail.basicInfo.title,
          detail.basicInfo.subtitle
        )
      }
      playerData.title = title
      playerData.isSeguible = detail.buttonsInfo.isSeguible
      playerData.streamEvents = detail.playingInfo.streamEvents
      // The whole detail is serialised to JSON with Gson.
      playerData.castOriginalContent = Gson().toJson(detail)
      playerData.urlThumb = detail.playingInfo.thumbnailsUrl
      playerData.durationInMinutes = detail.playingInfo.duration
      playerData.watermarkUrl = detail.playingInfo.watermarkUrl
      playerData.isPreferential = detail.playingInfo.isPreferential
      playerData.rightsState = detail.state
      playerData.links = detail.buttonsInfo.links
      playerData.bingeWatchingAction = detail.playingInfo.bingeWatchingAction
      // The player opens only when cast isn't available for this detail; otherwise nothing happens
      // here.
      if (!gridViewModel.isCastAvailableForDetail(detail)) {
        val bundle = Bundle().apply {
          putParcelable("playerDataModel", playerData)
        }
        navController.navigate(R.id.playerActivity, bundle)
      }
    } else {
      Toast.makeText(requireContext(), R.string.error_text_default, Toast.LENGTH_SHORT).show()
    }
  }

  // ---- Grid Listener & EpgView ----

  override val selectedDayIndex: Int get() = zoomFactor

  /**
   * Lets the channel rows read the shared offset.
   */
  override fun getScrollOffset(): Int = scrollOffset

  override fun showError(message: String?) {
    gridViewModel.fetchEventsForChannel(message)
  }

  override fun onStartReached() {
    // The previous day needs idx > 0. The strip's right edge is set to 1455 × zoomFactor dp, which
    // is 8730 dp at zoom 6.
    val idx = gridViewModel.commandIndex.value ?: return
    if (idx > 0) {
      binding.dragLayout.setSelectedPositionSmooth(idx - 1)
      scrollOffset = AppUtils.dpToPxInt(requireContext(), zoomFactor * 1455) - binding.programsRecycler.width
      gridViewModel.onDaySelected(idx - 1)
      updateTimeIndicator()
      hourLayoutManager.scrollToPositionWithOffset(0, -scrollOffset)
    }
  }

  override fun onEndReached() {
    val idx = gridViewModel.commandIndex.value ?: return
    // The next day needs idx below the last picker position, and it starts from offset 0, which is
    // 06:00.
    if (idx < binding.dragLayout.getNumItems() - 1) {
      binding.dragLayout.setSelectedPositionSmooth(idx + 1)
      scrollOffset = 0
      gridViewModel.onDaySelected(idx + 1)
      updateTimeIndicator()
      hourLayoutManager.scrollToPositionWithOffset(0, -scrollOffset)
    }
  }

  override fun onPause() {
    super.onPause()
    // Ticks stop while paused, and the sheet is hidden on both pause and resume.
    timeRefreshHandler?.cancelRefresh()
    eventSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
  }

  override fun onResume() {
    super.onResume()
    if (timeRefreshHandler == null) {
      timeRefreshHandler = TimeRefreshHandler(this)
    }
    // The first tick runs immediately; after that, handleMessage schedules each next one a second
    // later.
    timeRefreshHandler?.scheduleRefresh(false)
    eventSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
  }

  // ---- Sheet Management ----

  private fun hideEventSheet() {
    selectedEventView?.applyTextColors(false)
    selectedEventView = null
    eventSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
  }

  private fun hideSheetIfChannelHidden() {
    // Returns when nothing is selected. Rows are matched by a tag equal to the channel code.
    val channelId = selectedEventView?.event?.canal?.codCadenaTv ?: return
    val lm = binding.channelsRecycler.layoutManager as LinearLayoutManager
    var found = false
    for (i in 0 until lm.childCount) {
      val view = lm.getChildAt(i) ?: continue
      val rv = view.findViewById<RecyclerView>(R.id.programs_recycler) ?: continue
      // Once found, it stays true for the rest of the loop. If no attached row matches, the sheet
      // is hidden.
      if (found || rv.tag == channelId) found = true
    }
    if (!found) eventSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
  }

  private fun collapseSheetIfNotOnSelected(recyclerView: RecyclerView) {
    // Hides the sheet when the selected event's cell is no longer among this row's attached
    // children.
    val lm = recyclerView.layoutManager as LinearLayoutManager
    var found = false
    val selectedId = selectedEventView?.event?.id
    for (i in 0 until lm.childCount) {
      val child = lm.getChildAt(i) as? EpgEventView ?: continue
      found = if (!found) child.event?.id == selectedId else true
    }
    if (!found) eventSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
  }

  // ---- Scrolling ----

  override fun onEventScrolled(dx: Int, channelId: String?) {
    if (scrollSuppressed) return
    val pending = pendingChannelCode
    // A scroll from another row while one is being spread is ignored.
    if (pending != null && pending != channelId) return
    pendingChannelCode = channelId
    scrollSuppressed = false
    scrollOffset += dx
    // Scrolling the hours strip reaches applyZoomAndScroll, which returns because
    // pendingChannelCode is set.
    binding.programsRecycler.scrollBy(dx, 0)
    updateTimeIndicator()

    val childCount = binding.channelsRecycler.childCount
    for (i in 0 until childCount) {
      val rv = binding.channelsRecycler.getChildAt(i)
        .findViewById<RecyclerView>(R.id.programs_recycler) ?: continue
      if (rv.visibility != View.VISIBLE) continue
      // The row that started the scroll is not moved again. Its tag must be a String.
      if (rv.tag as String != channelId) rv.scrollBy(dx, 0)
      val selectedId = selectedEventView?.event?.canal?.codCadenaTv ?: continue
      if (selectedId == rv.tag) {
        collapseSheetIfNotOnSelected(rv)
      }
    }
    // Cleared so that later hours-strip scrolls are handled again.
    pendingChannelCode = null
  }

  fun applyZoomAndScroll(
    dx: Int
  ) {
    if (pendingChannelCode != null) return
    // Raised so that rows scrolled below don't feed their movement back through onEventScrolled.
    scrollSuppressed = true
    scrollOffset += dx
    updateTimeIndicator()
    val n = binding.channelsRecycler.childCount
    for (i in 0 until n) {
      val recycler = binding.channelsRecycler.getChildAt(i)
        .findViewById<RecyclerView>(R.id.programs_recycler) ?: continue
      if (recycler.visibility != View.VISIBLE) continue
      recycler.scrollBy(dx, 0)
      val selectedId = selectedEventView?.event?.canal?.codCadenaTv ?: continue
      if (selectedId == recycler.tag) {
        collapseSheetIfNotOnSelected(recycler)
      }
    }
    scrollSuppressed = false
  }

  // ---- Time Indicator ----

  // Shows the current-time line only for today's page and when it is in view
  private fun updateTimeIndicator() {
    val now = Calendar.getInstance()
    val day = gridViewModel.commandIndex.value
    // Only day index 7 shows the line.
    if (day == null || day != 7) {
      binding.epgGridCurrentHour.visibility = View.GONE
    } else {
      val hourWidth = computeHourWidth()
      val nowOffset = AppUtils.dpToPxInt(requireContext(), minutesFromStart(now) * zoomFactor)
      // At density 1, zoom 6 and 14:25: half is 90, and nowOffset is 505 × 6 = 3030. The line is
      // hidden when nowOffset is below scrollOffset; otherwise its margin is 3120 − scrollOffset.
      val half = hourWidth / 2
      val position = nowOffset + half
      if (position < scrollOffset + half) {
        binding.epgGridCurrentHour.visibility = View.GONE
      } else {
        binding.epgGridCurrentHour.visibility = View.VISIBLE
        val params = binding.epgGridCurrentHour.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
          params.setMargins(position - scrollOffset, 0, 0, 0)
          binding.epgGridCurrentHour.layoutParams = params
        }
      }
    }
  }

  override fun canRecord(event: LiveEvent, view: EpgEventView): Boolean {
    // Tapping the already-selected show (matched by the view's Int tag) closes the sheet and
    // returns false.
    val currentShowId = selectedEventView?.tag as? Int
    if (currentShowId != null) {
      val showId = event.showId
      if (showId != null && currentShowId == showId) {
        hideEventSheet()
        return false
      }
    }

    // The old highlight is cleared before the new view becomes the selection.
    selectedEventView?.applyTextColors(false)
    selectedEventView = view
    bindLiveEventSheet(event)

    // Ongoing and future events load their state; finished ones request URL details instead.
    val isFinished = event.fechaHoraFin.toLong() <= Calendar.getInstance().timeInMillis
    if (!isFinished) {
      updateEventOverlay(event)
    } else {
      gridViewModel.getUrlDetails(event.id, event.canal?.codCadenaTv)
    }
    return true
  }

  override fun openEventDetail(event: LiveEvent?, channel: ChannelModel) {
    val code = channel.codCadenaTv ?: return
    // Needs a channel code, a visible channel and no cast availability; otherwise nothing opens.
    if (!gridViewModel.isChannelVisible(code) || gridViewModel.isCastAvailable(channel)) return

    val metadata: PlayerDataModel? = if (event != null) {
      gridViewModel.buildLivePlayerData(event)
    } else {
      gridViewModel.buildChannelPlayerData(channel)
    }

    // Player data is built from the event if there is one, otherwise from the channel; a null
    // result is logged and stops here.
    if (metadata == null) {
      Logger.error("Error live metadata ")
      return
    }

    val bundle = Bundle().apply {
      putParcelable("playerDataModel", metadata)
    }
    navController.navigate(R.id.playerActivity, bundle)
  }

  override fun isPlayable2(event: LiveEvent): Boolean {
    val ids = visibleEventIds
    // False until the visible ids have arrived.
    return ids != null && EpgScrollHelper.isVisible(event, ids)
  }

  private fun notifyZoomChanged() {
    // Rebinds the start of each visible row after a zoom change.
    EpgScrollHelper.forEachVisibleItem(binding.channelsRecycler) { position ->
      channelsAdapter.notifyStartChanged(position)
    }
  }

  private fun notifyChannelsChanged() {
    // Rebinds the selection of each visible row after the visible ids change.
    EpgScrollHelper.forEachVisibleItem(binding.channelsRecycler) { position ->
      channelsAdapter.notifySelectedChanged(position)
    }
  }

  // ---- Time Refresh Handler ----

  private class TimeRefreshHandler(frag: EpgGridFragment) : Handler(Looper.getMainLooper()) {
    /**
     * The fragment is held only weakly, so queued ticks don't keep it reachable; once it is gone,
     * handleMessage stops rescheduling.
     */
    private val fragmentRef = WeakReference(frag)

    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)
      fragmentRef.get()?.let {
        it.updateTimeIndicator()
        scheduleRefresh()
      }
    }

    fun scheduleRefresh(delayed: Boolean = true) {
      // Every tick uses what 0, so cancelRefresh removes all of them.
      val msg = Message().apply { what = 0 }
      if (delayed) sendMessageDelayed(msg, 1000) else sendMessage(msg)
    }

    fun cancelRefresh() {
      removeMessages(0)
    }
  }

  // ---- RecordDialogFragment.OnRecordDialogListener ----

  override fun onConfirmRecord(index: Int) {
    val detail = currentDetail ?: return
    // 0 adds the season; 2 deletes the season; 4 deletes everything, using the serial id with show
    // −1. 1 and 3 delete the show. Other indices do nothing.
    when (index) {
      0 -> detailViewModel.changeViewing(-1,
        detail.buttonsInfo.recordableSerialId,
        detail.buttonsInfo.getLink("recording_add_season"))
      2 -> detailViewModel.saveViewing(-1,
        detail.buttonsInfo.recordableSerialId,
        detail.buttonsInfo.getLink("recording_delete_season"))
      4 -> detailViewModel.saveViewing(-1,
        detail.buttonsInfo.recordableSerialId,
        detail.buttonsInfo.getLink("recording_full_deletion"))
      1, 3 -> detailViewModel.saveViewing(detail.showId.toInt(), -1,
        detail.buttonsInfo.getLink("recording_delete_show"))
    }
  }

  override fun onCancelRecord(viewMode: Int) {
    val detail = currentDetail ?: return
    // 0 adds the single show and 4 deletes it; other modes do nothing.
    when (viewMode) {
      0 -> detailViewModel.changeViewing(detail.showId.toInt(), -1,
        detail.buttonsInfo.getLink("recording_add_show"))
      4 -> detailViewModel.saveViewing(detail.showId.toInt(), -1,
        detail.buttonsInfo.getLink("recording_delete_show"))
    }
  }
}
