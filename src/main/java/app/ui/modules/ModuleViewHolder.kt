package app.ui.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import adapters.HorizontalContentAdapter
import app.adapters.PromoNormalAdapter
import app.adapters.PromoVerticalAdapter
import app.adapters.TabAdapter
import adapters.VerticalContentAdapter
import app.catalog.adapter.ChannelModuleAdapter
import app.catalog.adapter.ContentModuleAdapter
import app.catalog.adapter.ModuleListAdapter
import app.catalog.adapter.PromoGridAdapter
import app.databinding.ModuleItemBinding
import app.decoration.SpacingItemDecoration
import app.query.RequestTabItemData
import com.callarix.android.App
import com.callarix.android.models.database.entities.catalogModel.ModuleModel
import com.callarix.android.models.database.entities.cfgMenuModel.Enlace
import es.belbefen.yomvi.R

/**
 * One holder renders a module as a channel, content or promo carousel, or as a tabbed module whose
 * content changes per tab. Holders are recycled, so each bind path sets the visibility of the
 * recycler, progress and link views itself.
 */
internal class ModuleViewHolder private constructor(
    private val binding: ModuleItemBinding,
    private val movieClickedListener: ContentModuleAdapter.ContentModuleListener,
    private val lifecycleOwner: ViewModel,
    private val tabSelectedListener: ModuleListAdapter.TabClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Init
     */
    init {
        binding.run {
            // Runs once per holder at creation. Recycling does not repeat it.
            progressBar.setProgressWithAnimation(-1f)
            circleTabProgressBar.setProgressWithAnimation(-1f)
        }
    }

    /**
     * Bind components
     * @param internalModel Data for this holder items
     */
    fun bind(internalModel: ModuleModel?) {
        // Set title
        val moduleName = internalModel?.name
            ?.takeIf { it.isNotEmpty() }
        binding.title.run {
            text = moduleName
            // moduleName is already null for both missing and empty names, so the title is hidden
            // in either case.
            isVisible = moduleName?.isNotEmpty() ?: false
        }

        // Hide header
        binding.viewTabModuleTitle.root.isVisible = false

        // Check if module should be built
        val moduleVisible = internalModel != null
                && (internalModel.channels != null
                || internalModel.contenidos != null
                || internalModel.promos != null
                || internalModel.tabData != null)
                && internalModel.type != null

        // Handle visibility
        if (!moduleVisible) {
            // Empty state (we will keep showing loading ui)
            binding.recycler.isVisible = false
            // The loading layout stays up until a later bind brings data and a type. The link is
            // hidden so a recycled holder does not show the previous module's link.
            binding.progressBarLayout.isVisible = true
            binding.layoutDots.isVisible = false
            return
        }

        // Read type
        val type = internalModel!!.type

        // Configure extras
        setProgressVisible(false)
        // Cleared on every visible bind. Only the tab path shows it again, through showNoData.
        binding.tvNoData.visibility = View.GONE

        // Build module
        when (type) {
            "carrusel_multiple_horizontal",
            "carrusel_multiple_vertical" -> bindTabModule(internalModel)
            "promo" -> bindPromoCarousel(internalModel)
            "carrusel_horizontal" -> bindContentCarousel(internalModel)
            "carrusel_vertical" -> bindContentCarousel(internalModel)
            "carrusel_canales" -> bindChannelCarousel(internalModel)
        }

        // Configure recycler
        if (binding.recycler.itemDecorationCount == 0) {
            // The guard stops a recycled holder from stacking a second spacing decoration on each
            // rebind.
            binding.recycler.addItemDecoration(SpacingItemDecoration())
        }
    }

    /**
     * Bind module content
     * @param internalModule Data for the items
     * @param parentModule Parent data
     */
    private fun bindModule(internalModule: ModuleModel?, parentModule: ModuleModel?) {
        if (internalModule?.type == null) return
        // Tab types are not handled here, so a tab's inner module cannot itself be a tab module.
        // Any other type leaves the recycler as it was.
        when (internalModule.type) {
            "carrusel_horizontal" -> bindContentCarousel(internalModule, parentModule)
            "promo" -> bindPromoCarousel(internalModule)
            "carrusel_vertical" -> bindContentCarousel(internalModule, parentModule)
            "carrusel_canales" -> bindChannelCarousel(internalModule)
        }
    }

    /**
     * Configure channel carousel. Shows list and also "more" link if needed.
     * @param internalModule Data for the items
     */
    private fun bindChannelCarousel(internalModule: ModuleModel?) {
        // Configure link
        if (internalModule != null) {
            setupMoreLink(
                internalModule.channels,
                internalModule.link,
                internalModule.totalCount.toInt(),
                internalModule.name
            )
        } else {
            // No module, hide link
            binding.layoutDots.isVisible = false
        }

        // Configure carousel
        val resources = binding.title.resources
        // A new adapter is built on every bind, so nothing carries over from the module this
        // holder showed before.
        val adapter = ChannelModuleAdapter(movieClickedListener, resources)
        adapter.setModule(internalModule)
        binding.recycler.adapter = adapter
        // A one-span staggered grid in horizontal orientation lays the items out as a single
        // scrolling row.
        val layoutManager = StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
        binding.recycler.layoutManager = layoutManager
        binding.progressBarLayout.isVisible = false
        binding.recycler.isVisible = true
    }

    /**
     * Configure movies carousel. Shows list and also "more" link if needed.
     * @param internalModule Data for the items
     * @param parentModule Parent data
     */
    private fun bindContentCarousel(internalModule: ModuleModel?, parentModule: ModuleModel? = null) {
        // Configure link
        if (internalModule != null) {
            setupMoreLink(
                internalModule.contenidos,
                internalModule.link,
                internalModule.totalCount.toInt(),
                internalModule.name
            )
        } else {
            // No module, hide link
            binding.layoutDots.isVisible = false
        }

        val resources = binding.title.resources
        // A null module or an unknown type falls back to ContentModuleAdapter. parentModule is
        // non-null only when the carousel is shown inside a tab.
        val adapter = when (internalModule?.type) {
            "carrusel_horizontal" -> HorizontalContentAdapter(movieClickedListener, resources, lifecycleOwner)
            "carrusel_vertical" -> VerticalContentAdapter(movieClickedListener, resources, lifecycleOwner)
            else -> ContentModuleAdapter(movieClickedListener, resources, lifecycleOwner)
        }
        adapter.setModules(internalModule, parentModule)
        binding.recycler.adapter = adapter
        val layoutManager = StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
        binding.recycler.layoutManager = layoutManager
        binding.progressBarLayout.isVisible = false
        binding.recycler.isVisible = true
    }

    /**
     * Configure promo carousel. Shows list and also "more" link if needed.
     * @param internalModule Data for the items
     */
    private fun bindPromoCarousel(internalModule: ModuleModel?) {
        // Configure link
        if (internalModule != null) {
            setupMoreLink(
                internalModule.promos,
                internalModule.link,
                internalModule.totalCount.toInt(),
                internalModule.name
            )
        } else {
            // No module, hide link
            binding.layoutDots.isVisible = false
        }

        // Configure carousel: Uses different adapters depending on type
        val resources = binding.title.resources
        // The variant is chosen by carruselPromoType, not by type. A null module or any other
        // value uses the base grid adapter.
        val adapter: PromoGridAdapter = when (internalModule?.carruselPromoType) {
            "carrusel_nodos" -> PromoNormalAdapter(movieClickedListener, resources)
            "carrusel_nodos_vertical" -> PromoVerticalAdapter(movieClickedListener, resources)
            else -> PromoGridAdapter(movieClickedListener, resources)
        }
        // With a null module, the adapter is attached with no data.
        internalModule?.let { adapter.setModule(it) }
        binding.recycler.adapter = adapter
        val layoutManager = StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
        binding.recycler.layoutManager = layoutManager
        binding.progressBarLayout.isVisible = false
        binding.recycler.isVisible = true
    }

    /**
     * Configure tab module
     * @param module Data for the items
     */
    private fun bindTabModule(module: ModuleModel) {
        // Restore recycler and layout visibility
        val layoutManager = StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
        // Only the layout manager is set here. The adapter is set later by bindModule, and only
        // when the selected tab has data.
        binding.recycler.layoutManager = layoutManager
        binding.progressBarLayout.isVisible = false
        binding.recycler.isVisible = true

        // Show header
        binding.viewTabModuleTitle.root.isVisible = true

        // Adjust placeholder size
        val placeholderHeightRes: Int = when (module.type) {
            "carrusel_multiple_vertical" -> R.dimen.tab_placeholder_height_vertical
            else -> R.dimen.tab_placeholder_height_horizontal
        }
        val targetCtx = App.appContext.applicationContext
        val placeholderHeight = targetCtx.resources.getDimension(placeholderHeightRes).toInt()
        val placeholderLayoutParams = binding.tvNoData.layoutParams
        // The placeholder height comes from a vertical or horizontal dimen, so the empty state
        // keeps a size that matches the tab type.
        placeholderLayoutParams.height = placeholderHeight

        // Configure tab
        val selectedIndex = module.tabData?.selectedTabIndex ?: -1
        // selectedIndex is -1 when there is no tabData, and no tab position matches -1.
        bindTabs(module, selectedIndex)

        // Bind internal module
        val updated = bindTabContent(module, selectedIndex)
        // The selected tab has no cached module yet, so the placeholder message is shown in place
        // of the carousel.
        if (!updated) {
            // No data retrieved, show message and empty state
            setProgressVisible(false)
            showNoData()
        }
    }

    /**
     * Configure tab component
     * @param module Data for the items
     * @param selectedIndex Current selected tab
     */
    private fun bindTabs(
        module: ModuleModel,
        selectedIndex: Int
    ) {
        // While installing tabs, hide the placeholder layout
        binding.tvNoData.visibility = View.INVISIBLE

        // Configure behaviour
        setProgressVisible(false)

        // Configure tab
        val tabCount = module.tabData?.tabItems?.let { it.size - 1 }
        // tabCount is the last tab index; for example, 4 tabs give 3. The gradient is hidden only
        // while the last tab is selected.
        val isLastTab = tabCount != null && selectedIndex == tabCount
        binding.viewTabModuleTitle.viewTabGradient.isVisible = !isLastTab
        val tabLayout = binding.viewTabModuleTitle.rvTabs
        // Each click recomputes the gradient with the same last-index rule.
        val tabListener: (Int, Boolean) -> Unit = { position, changed ->
            val lastPosition = tabCount != null && position == tabCount
            binding.viewTabModuleTitle.viewTabGradient.isVisible = !lastPosition
            onTabItemSelected(module, position, changed)
        }
        val adapter = TabAdapter(tabListener).apply {
            this.selectedIndex = selectedIndex
            setTabs(module.tabData?.tabItems.orEmpty().toMutableList())
        }
        tabLayout.adapter = adapter
        // Posted so the check runs after the tab list has been laid out with the new adapter.
        tabLayout.post {
            val isScrolling = tabLayout.isComputingLayout
            if (!isScrolling) {
                val firstVisible = tabLayout.run {
                    val layoutManager = layoutManager as? LinearLayoutManager
                    layoutManager?.findFirstVisibleItemPosition() ?: 0
                }
                // Scrolls only when the selected index is at or after the position read from the
                // layout manager. That position is 0 if the layout manager is not a
                // LinearLayoutManager.
                val shouldScroll = selectedIndex >= firstVisible
                if (shouldScroll) tabLayout.scrollToPosition(selectedIndex)
            }
        }
    }

    /**
     * Setup "More" link if needed
     * @param items Data for the items
     * @param enlace Link data
     * @param totalCount Total items to show
     * @param contentDesc Description for screen reader
     */
    private fun <T> setupMoreLink(items: List<T>?, enlace: Enlace?, totalCount: Int, contentDesc: String?) {
        // With a link, the title is forced visible, even when bind hid it because the name was
        // empty.
        if (enlace != null) {
            // Show "More" link if needed
            binding.title.isVisible = true
            // The accessibility label is set on the first child, not on the container.
            binding.layoutDots.contentDescription = ""
            var contentDescMore = binding.title.resources.getString(R.string.acc_more)
            if (contentDesc != null) contentDescMore += " $contentDesc"
            // With no min, the link is always shown. Otherwise it needs items and totalCount above
            // min; for example, min 10 with totalCount 12 shows it, while 10 hides it.
            if (enlace.min == null) {
                binding.layoutDots.isVisible = true
                binding.layoutDots.setOnClickListener {
                    movieClickedListener.onMoreClick(enlace)
                }
                binding.layoutDots.getChildAt(0).contentDescription = contentDescMore
            } else if (!items.isNullOrEmpty() && totalCount > enlace.min!!.toInt()) {
                binding.layoutDots.isVisible = true
                binding.layoutDots.setOnClickListener {
                    movieClickedListener.onMoreClick(enlace)
                }
                binding.layoutDots.getChildAt(0).contentDescription = contentDescMore
            } else binding.layoutDots.isVisible = false
        } else {
            // Hide "More" link and possibly title field
            binding.layoutDots.isVisible = false
            // A title with text stays visible even without a link.
            if (binding.title.text.isNullOrEmpty()) {
                binding.title.isVisible = false
            }
        }
    }


    /**
     * Click action for tab items
     * @param module Current model
     * @param position Selected position
     * @param wasLoading If set, the tab data is requested
     */
    private fun onTabItemSelected(module: ModuleModel, position: Int, wasLoading: Boolean) {
        // Observing?
        tabSelectedListener?.onTabClick(module, position)
        // The tab listener hears every click, but data is requested only when the adapter reports
        // a change.
        if (wasLoading) {
            // Request data for the selected tab
            val sectionIndex = "${module.category}_${module.indexModule}"
            val requestInfo = RequestTabItemData(module.tabData, sectionIndex, position)

            // Handle repeated click
            val currentIndex = module.tabData?.currentTabModule?.indexModule
            // Tapping the tab whose module is already current still sends the request, but without
            // showing the progress.
            val isAlreadySelected = module.tabData?.currentTabModule != null
                    && currentIndex != null && position == currentIndex

            // Configure behaviour and request data
            setProgressVisible(!isAlreadySelected)
            movieClickedListener.onContentAction(requestInfo)
        }
    }

    /**
     * Install or restore tab internal module data
     * @param parentModule Tab module
     * @param currentIndex Active tab index
     * @return If the update was successful.
     */
    private fun bindTabContent(parentModule: ModuleModel, currentIndex: Int): Boolean {
        // Set current tab position
        parentModule.tabData?.selectedTabIndex = currentIndex
        // selectedTabIndex has just been written back, so the model keeps the chosen tab across
        // rebinds.
        val internalModule = parentModule.tabData?.currentTabModule

        // Check data to show
        val cachedData = internalModule?.contenidos
        val hasCachedData: Boolean = !cachedData.isNullOrEmpty()
                || !internalModule?.promos.isNullOrEmpty()
                || !internalModule?.channels.isNullOrEmpty()
        // Ready only if the cached module has items and belongs to the selected tab. A module
        // left from another tab is not shown.
        val isReady = (hasCachedData
                && internalModule?.indexModule != null && currentIndex == internalModule.indexModule)
        if (!isReady) {
            // Not ready
            return false
        }

        // Ready, show data
        bindModule(internalModule, parentModule)
        // Returns true even when bindModule binds nothing for an unhandled inner type.
        return true
    }

    /**
     * No data state. We need to show the corresponding message and hide recycler.
     */
    private fun showNoData() {
        binding.progressTabBarLayout.isVisible = false
        binding.tvNoData.isVisible = true
        binding.recycler.isVisible = false
        // The adapter is detached so the previous tab's items are not kept.
        binding.recycler.adapter = null
    }

    /**
     * Handle tab progress views
     * @param show Show or hide
     */
    private fun setProgressVisible(show: Boolean) {
        binding.progressTabBarLayout.isVisible = show
        binding.circleTabProgressBar.isVisible = show
    }

    /**
     * Companion object
     */
    internal companion object Factory {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            onMovieClickedListener: ContentModuleAdapter.ContentModuleListener,
            model: ViewModel,
            onTabSelectedListener: ModuleListAdapter.TabClickListener
        ): ModuleViewHolder = ModuleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            // Inflated with attachToRoot false, because RecyclerView attaches holder views itself.
            ModuleViewHolder(it, onMovieClickedListener, model, onTabSelectedListener)
        }
    }
}
