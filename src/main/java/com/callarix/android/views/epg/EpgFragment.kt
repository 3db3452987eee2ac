/*
 * Shows a programme guide per channel: a pager with one page per channel, a strip of channel logos
 * and a strip of day slots, all kept in step with EpgViewModel. Loading starts in onCreate, and
 * once the observers set up in onCreateView deliver channels, the logo strip, day strip and pager
 * adapter are built. After that the pager and the logo strip drive each other through listeners,
 * and dispatchSelectChannel animates the title and updates the view model's selection. The fields
 * dragging, selectionEnabled, selectedPosition and scrollOffset are shared by those callbacks to
 * turn page scrolling into logo scrolling and to keep a page change made by code from counting as
 * a user selection.
 */
package com.callarix.android.views.epg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.views.TransparentFragment
import com.callarix.android.views.custom.TopBarMenu
import com.callarix.android.views.epg.widget.HorizontalDragLayout
import com.callarix.android.views.home.HomeViewModel
import app.content.MapViewModelFactory
import app.databinding.EpgFragmentBinding
import app.util.AppUtils
import es.belbefen.yomvi.R
import app.epg.ChannelEpgFragment
import app.epg.EpgListener
import app.epg.EpgViewModel
import dagger.android.support.AndroidSupportInjection
import epg.scroll.EpgScrollHelper
import javax.inject.Inject
import logging.Logger
import androidx.navigation.NavController
import androidx.navigation.Navigation

class EpgFragment : Fragment() {

    /**
     * Filled by AndroidSupportInjection.inject in onCreate, which must run before the
     * ViewModelProvider call that reads it.
     */
    @Inject
    lateinit var factoryViewModel: MapViewModelFactory

    /**
     * Set in onCreateView; internal so PaddingLayoutListener can pad viewPager and
     * loadingContainerInitial.
     */
    internal lateinit var binding: EpgFragmentBinding
        private set
    /**
     * Assigned in onActivityCreated; the back callback and the top bar's back icon both need it by
     * the time they fire.
     */
    lateinit var navController: NavController
        private set
    lateinit var mViewModel: EpgViewModel
        private set
    private lateinit var sharedViewModel: HomeViewModel
    private lateinit var pagerAdapter: PagerAdapter
    /**
     * Stays null until onCreateView builds it.
     */
    var progressCallback: EpgListener? = null
        private set

    /**
     * True from the start of a user drag (tablet listener only) until the page selected by that
     * drag is handled.
     */
    private var dragging = false
    /**
     * When false, the next scroll or settle that reaches the selection code is ignored once, then
     * it resets to true; set before pager moves made by code.
     */
    private var selectionEnabled = true
    /**
     * Last page reported during a tablet drag, or -1 when none.
     */
    private var selectedPosition = -1
    /**
     * positionOffset from the previous onPageScrolled call, so the logo strip moves by the change
     * rather than the absolute offset.
     */
    private var scrollOffset = 0f
    /**
     * Last subtitle text shown; blank means nothing shown yet, so the first label appears without
     * animation.
     */
    private var timezoneLabel: String? = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        navController = Navigation.findNavController(
                requireActivity(),
            R.id.home_activity_nav_host
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to this fragment, while HomeViewModel below is scoped to the activity and so
        // shared with its other fragments.
        mViewModel = ViewModelProvider(this, factoryViewModel)
            .get(EpgViewModel::class.java)

        sharedViewModel = ViewModelProvider(requireActivity())
            .get(HomeViewModel::class.java)

        // Registered with this fragment as owner, so it only intercepts back while the fragment's
        // lifecycle is active.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navController.navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // Starts loading before any view exists; the results reach the view through the observers
        // in observeViewModel.
        mViewModel.requestData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // DataBinding
        binding = EpgFragmentBinding.inflate(inflater)
        binding.setLifecycleOwner(viewLifecycleOwner)
        AppUtils.applyBottomInsetsListener(binding.root)

        // Marks the shared view model as showing the guide, writing only when the type differs.
        if (sharedViewModel.getFragmentType() != HomeViewModel.FragmentType.EPG) {
            sharedViewModel.setFragmentType(HomeViewModel.FragmentType.EPG)
        }

        setupTopBar()
        // Runs before channels load, so it sees only a selection the view model already holds.
        setupNavigationArrows()

        // Progress callback
        progressCallback = object : EpgListener {
            // Plays the motion transition forward only from its start (progress 0) and back only
            // from its end (progress 1); calls made mid-transition do nothing.
            override fun onRefresh() {
                if (binding.motionLayout.progress == 0f)
                    binding.motionLayout.transitionToEnd()
            }

            override fun onReset() {
                if (binding.motionLayout.progress == 1f)
                    binding.motionLayout.transitionToStart()
            }
        }

        val itemSelected = arguments?.let {
            if (it.containsKey("itemSelected")) {
                it.getParcelable<Submenu>("itemSelected")
            } else null
        }
        // Only the first module's consulta is passed on; a missing argument or empty list leaves
        // it unchanged.
        itemSelected?.modulo?.let { modulo ->
            if (modulo.isNotEmpty()) {
                mViewModel.consulta = modulo[0].consulta
            }
        }
        // Tied to viewLifecycleOwner, so observers are dropped with the view, and when the view is
        // rebuilt the current channel list is delivered again and the UI is rebuilt.
        observeViewModel()
        setupPagerListeners()
        return binding.root
    }

    private fun observeViewModel() {
        mViewModel.getChannels().observe(viewLifecycleOwner) { channels ->
            onChannelsChanged(channels)
        }
        mViewModel.date.observe(viewLifecycleOwner) { tz ->
            onTimezoneChanged(tz)
        }
    }

    private fun onChannelsChanged(channels: List<ChannelModel>?) {
        // Null or empty lists leave the loading state in place.
        if (channels.isNullOrEmpty()) return

        val logoData = ArrayList<Triple<String, Boolean, String>>()
        // Each channel adds exactly one triple: the uri of its first "bg_dark" logo, else its
        // first logo's uri, else an empty string. For example, logos [a, bg_dark#1, bg_dark#2]
        // give only bg_dark#1's uri.
        for (model in channels) {
            var hasDarkLogo = false
            model.logos?.forEach { logo ->
                if (logo.id == "bg_dark" && !hasDarkLogo) {
                    logoData.add(
                        Triple(
                            first = logo.uri.orEmpty(),
                            second = mViewModel.isAvailable(model),
                            third = model.nombre.orEmpty()
                        )
                    )
                    hasDarkLogo = true
                }
            }
            // Without a dark logo the first available logo is used
            val logos = model.logos
            if (!hasDarkLogo) {
                logoData.add(
                    Triple(
                        first = logos?.firstOrNull()?.uri.orEmpty(),
                        second = mViewModel.isAvailable(model),
                        third = model.nombre.orEmpty()
                    )
                )
            }
        }

        // A selection other than -1 is restored; otherwise channel 0 is selected and the logo
        // strip is filled without a selected item.
        val index = mViewModel.selectedIndex.value?.takeIf { it != -1 }
        if (index != null) {
            binding.titleSwitcher.setCurrentText(channels[index].nombre)
            binding.channelDragLayout.setTripleItemsAndSelect(logoData.toList(), index)
        } else {
            mViewModel.selectChannel(0)
            binding.channelDragLayout.setTripleItems(logoData)
        }

        refreshChannelState()
        binding.channelDragLayout.visibility = View.VISIBLE
        setupDragLayout()

        // A new adapter is made for each channel list, since the page count comes from the list.
        pagerAdapter = ChannelPagerAdapter(childFragmentManager, mViewModel)
        binding.viewPager.adapter = pagerAdapter
        if (index != null) {
            // Stops the scroll caused by setting currentItem from being handled as a user
            // selection.
            selectionEnabled = false
            binding.viewPager.currentItem = index
        }
        binding.loadingContainerInitial?.visibility = View.GONE
        binding.viewPager.visibility = View.VISIBLE

        if (AppUtils.isTablet()) {
            binding.arrowContainer?.visibility = View.VISIBLE
        }
    }

    private fun onTimezoneChanged(timezone: String?) {
        if (timezone == null) return
        binding.subtitleSwitcher.visibility = View.VISIBLE
        val newLabel = resolveTimezoneLabel(timezone)
        // A changed label slides down when isBeforeSelectedSlot and up otherwise; the first or an
        // unchanged label is set without animation.
        when {
            timezoneLabel.isNullOrBlank() -> binding.subtitleSwitcher.setCurrentText(newLabel)
            newLabel != timezoneLabel -> {
                if (mViewModel.isBeforeSelectedSlot) {
                    animateTimezoneDown(newLabel)
                } else {
                    animateTimezoneUp(newLabel)
                }
            }
            else -> binding.subtitleSwitcher.setCurrentText(newLabel)
        }
        timezoneLabel = newLabel
    }

    private fun resolveTimezoneLabel(timezone: String): String = when {
        // While isAiringNow the fixed "now" string replaces the value.
        mViewModel.isAiringNow -> resources.getString(R.string.epg_timezone_now)
        else -> timezone
    }

    private fun setupPagerListeners() {
        // On tablets scrolling reaches the logo strip only during a user drag and the selection is
        // dispatched in onPageSelected; on phones it is dispatched when the scroll settles at
        // offset 0.
        if (AppUtils.isTablet()) {
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    if (dragging) {
                        // A drag that has moved to another page restarts the delta from 0. If the
                        // last offset was 0 and the new one is above 0.5, it is taken as 1. For
                        // example, swiping back from page 3 first reports position 2 at offset
                        // 0.9: from 0 the delta would be +0.9, while from 1 it is -0.1, moving the
                        // strip back a tenth of an item.
                        scrollOffset = if (selectedPosition != -1 && position != selectedPosition) 0f else scrollOffset
                        scrollOffset = if (scrollOffset == 0f && positionOffset > 0.5f) 1f else scrollOffset
                        selectedPosition = position
                        if (positionOffset != 0f && selectionEnabled) {
                            binding.channelDragLayout.scrollByItems(positionOffset - scrollOffset)
                        }
                        // Re-enables selection after one skipped callback.
                        selectionEnabled = true
                    }
                    // Recorded even when not dragging, so the next delta starts from where the
                    // pager is.
                    scrollOffset = positionOffset
                }

                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        // Idle resets the offset so the next drag measures from zero.
                        ViewPager.SCROLL_STATE_IDLE -> scrollOffset = 0f
                        ViewPager.SCROLL_STATE_DRAGGING -> dragging = true
                    }
                }

                override fun onPageSelected(position: Int) {
                    // Only a page reached by a user drag is dispatched, and the drag state is
                    // cleared.
                    if (dragging && selectionEnabled) {
                        dragging = false
                        selectedPosition = -1
                        binding.channelDragLayout.setSelectedPositionSmooth(position)
                        dispatchSelectChannel(position)
                        refreshChannelState()
                    }
                }
            })
        } else {
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    scrollOffset = if (scrollOffset == 0f && positionOffset > 0.5f) 1f else scrollOffset
                    // While moving, the strip follows the change in offset. An offset of 0 means
                    // the page has settled, so that position is selected unless a move made by
                    // code disabled it.
                    if (positionOffset != 0f) {
                        if (selectionEnabled) binding.channelDragLayout.scrollByItems(positionOffset - scrollOffset)
                    } else {
                        if (selectionEnabled) {
                            binding.channelDragLayout.setSelectedPositionSmooth(position)
                            dispatchSelectChannel(position)
                            refreshChannelState()
                        }
                        selectionEnabled = true
                    }
                    scrollOffset = positionOffset
                }

                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageSelected(position: Int) {}
            })
        }

        binding.channelDragLayout.selectionListener = object : HorizontalDragLayout.OnSelectionListener {
            override fun onSelected(index: Int) {
                // Tapping another channel moves the pager smoothly with selection disabled so the
                // move isn't dispatched twice. Tapping the selected channel again opens the player
                // when requestCastDialog is set.
                if (mViewModel.selectedIndex.value != index) {
                    selectionEnabled = false
                    binding.viewPager.setCurrentItem(index, true)
                    dispatchSelectChannel(index)
                    refreshChannelState()
                } else if (mViewModel.requestCastDialog) {
                    navigateToPlayer()
                }
            }
        }

        binding.programDragLayout.selectionListener = object : HorizontalDragLayout.OnSelectionListener {
            override fun onSelected(index: Int) {
                // A tapped day slot becomes the view model's command index.
                mViewModel.selectCommand(index)
            }
        }
    }

    private fun dispatchSelectChannel(index: Int) {
        // Does nothing without channels, without a selection, or for an index outside the list.
        val channels = mViewModel.channelsLiveData.value ?: return
        val selectedIndex = mViewModel.selectedIndex.value ?: return
        if (index < 0 || index >= channels.size) return
        // Compares against the old selection before selectChannel replaces it: a higher index
        // slides the title in from the right, a lower from the left, and the same index has no
        // animation.
        when {
            selectedIndex < index -> animateTitleFromRight(channels[index].nombre)
            selectedIndex > index -> animateTitleFromLeft(channels[index].nombre)
        }
        mViewModel.selectChannel(index)
    }

    /**
     * Does nothing until both channels and a selection exist.
     */
    private fun refreshChannelState() {
        val channels = mViewModel.channelsLiveData.value ?: return
        val selectedIndex = mViewModel.selectedIndex.value ?: return
        // The flag tracks the selected channel's availability, and the error layout is hidden while
        // it is set.
        mViewModel.requestCastDialog = mViewModel.isAvailable(channels[selectedIndex])
        binding.layoutError.visibility = if (mViewModel.requestCastDialog) View.INVISIBLE else View.VISIBLE
    }

    private fun setupTopBar() {
        val topBar = binding.topBarMenu
        topBar.setLeftIcon(R.drawable.ic_top_bar_back, R.string.acc_back)
        // Only a back icon is shown; onTopBarClick handles the left icon alone.
        topBar.setRightIcon(null, null)
        topBar.setTitle(topBar.resources.getString(R.string.epg_title))
        topBar.setTopMenuClickListener(::onTopBarClick)
    }

    private fun setupNavigationArrows() {
        // Phones don't use the arrows.
        if (!AppUtils.isTablet()) return
        // The arrows are wired only when a selection exists, and the index is read at each click.
        mViewModel.selectedIndex.value ?: return
        binding.arrowPrevious?.setOnClickListener { mViewModel.selectedIndex.value?.let { onPreviousClick(it) } }
        binding.arrowNext?.setOnClickListener { mViewModel.selectedIndex.value?.let { onNextClick(it) } }
        // Pads the arrow row and pager once the row has a measured width.
        binding.arrowContainer?.let { layout ->
            layout.viewTreeObserver.addOnGlobalLayoutListener(PaddingLayoutListener(layout, this))
        }
    }

    private fun animateTitleFromLeft(text: String?) {
        val inAnim = AnimationUtils.loadAnimation(context, R.anim.slide_from_left)
        val outAnim = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right)
        // The in and out animations are set before setText so this switch uses this direction.
        binding.titleSwitcher.apply {
            setInAnimation(inAnim)
            setOutAnimation(outAnim)
            setText(text)
        }
    }

    private fun animateTitleFromRight(text: String?) {
        val inAnim = AnimationUtils.loadAnimation(context, R.anim.slide_from_right)
        val outAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
        binding.titleSwitcher.apply {
            setInAnimation(inAnim)
            setOutAnimation(outAnim)
            setText(text)
        }
    }

    private fun animateTimezoneUp(text: String) {
        val inAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_up)
        val outAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_down)
        // Same pattern as the title switch, applied to the subtitle vertically.
        binding.subtitleSwitcher.apply {
            setInAnimation(inAnim)
            setOutAnimation(outAnim)
            setText(text)
        }
    }

    private fun animateTimezoneDown(text: String) {
        val inAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_down)
        val outAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_up)
        binding.subtitleSwitcher.apply {
            setInAnimation(inAnim)
            setOutAnimation(outAnim)
            setText(text)
        }
    }

    private fun onPreviousClick(channelPos: Int) {
        // Stops at the first channel. The tablet listener only dispatches after a drag, so this
        // selection is dispatched directly.
        if (channelPos > 0) {
            val index = channelPos - 1
            binding.viewPager.setCurrentItem(index)
            binding.channelDragLayout.setSelectedPositionSmooth(index)
            dispatchSelectChannel(index)
        }
    }

    private fun onNextClick(channelPos: Int) {
        val channels = mViewModel.channelsLiveData.value ?: return
        // Stops at the last channel.
        if (channelPos < channels.size - 1) {
            val index = channelPos + 1
            binding.viewPager.setCurrentItem(index)
            binding.channelDragLayout.setSelectedPositionSmooth(index)
            dispatchSelectChannel(index)
        }
    }

    private fun onTopBarClick(icon: TopBarMenu.MenuIcon?) {
        if (icon == TopBarMenu.MenuIcon.LEFT_ICON) {
            navController.navigateUp()
        }
    }

    private fun setupDragLayout() {
        // Must run first, since buildDayItems reads dayTimestamps.
        mViewModel.fillDayTimestamps()
        // commandIndex -1 means no day chosen yet; otherwise the saved slot is reselected.
        if (mViewModel.commandIndex.value == -1) {
            // No day chosen yet: select the default day slot
            binding.programDragLayout.setItemsAndSelect(
                    EpgScrollHelper.buildDayItems(
                        requireContext(),
                    mViewModel.todayMillis,
                    mViewModel.dayTimestamps
                ), 7
            )

            // Keeps the view model in step with the slot selected in the strip.
            mViewModel.selectCommand(7)
        } else {
            mViewModel.commandIndex.value?.let {
                binding.programDragLayout.setItemsAndSelect(
                    EpgScrollHelper.buildDayItems(
                            requireContext(),
                        mViewModel.todayMillis,
                        mViewModel.dayTimestamps,
                    ), it
                )
            }
        }
        binding.programDragLayout.visibility = View.VISIBLE
    }

    private fun navigateToPlayer() {
        val channels = mViewModel.channelsLiveData.value ?: return
        val selectedIndex = mViewModel.selectedIndex.value ?: return

        // Returns without navigating when isCastAvailable is true for the selected channel.
        if (mViewModel.isCastAvailable(channels[selectedIndex])) {
            return
        }
        // Without player data the error is logged and the screen stays.
        val playerData = mViewModel.getCurrentPlayerData() ?: run {
            Logger.error("Error live metadata ")
            return
        }
        val bundle = Bundle().apply {
            putParcelable("playerDataModel", playerData)
        }
        navController.navigate(R.id.playerActivity, bundle)
    }

    /**
     * Serves one page per channel. Tablets add a blank page at each end and show three pages at
     * once, so the first and last channels can sit in the middle.
     */
    class ChannelPagerAdapter(
        fm: FragmentManager,
        private val viewModel: EpgViewModel
    ) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            val channelCount = viewModel.channelsLiveData.value?.size ?: 0
            // For example, 5 channels on a tablet give 7 pages.
            return if (AppUtils.isTablet()) channelCount + 2 else channelCount
        }

        override fun getPageWidth(position: Int): Float = if (AppUtils.isTablet()) 1f / 3f else 1f

        override fun getItem(position: Int): Fragment {
            // On tablets the first and last pages are transparent spacers
            if (AppUtils.isTablet() && (position == 0 || position == count - 1))
                return TransparentFragment()
            // Shifts past the leading spacer: with 7 pages, page 3 shows channel 2.
            val channelIndex = if (AppUtils.isTablet()) position - 1 else position
            return ChannelEpgFragment.newInstance(channelIndex)
        }
    }
}
