/*
 * Binds one catalog module into a RecyclerView row. bind resets the title and tab header, then
 * picks a state. A module with no type, or with none of channels, contents, promos or tab data,
 * shows the loading layout. Otherwise the type selects a binder. Each carousel binder sets up the
 * header dots, creates an adapter for its kind and lays the items out in one horizontal row.
 * Tabbed modules also build a tab strip and show the content of the selected tab only when the
 * model's currentTabModule matches that index; otherwise a no-data view is shown. A user tab pick
 * asks the listener for that tab's items and shows a progress bar meanwhile.
 */
package app.modules.holders

import databinding.ModuleBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.callarix.android.App
import com.callarix.android.R
import com.callarix.android.models.database.entities.catalogModel.ModuleModel
import com.callarix.android.models.database.entities.cfgMenuModel.Enlace

import decorations.SpacingItemDecoration
import home.ChannelCarouselAdapter
import app.home2.ModuleAdapter
import app.home2.ModuleAdapter.AdapterListener
import app.home2.ModuleAdapter2
import app.home2.TabModuleAdapter.OnTabSelectedListener
import ui.tabs.CompactItemAdapter
import ui.tabs.HorizontalCarouselAdapter
import ui.tabs.ItemSizeAdapter
import ui.tabs.TabAdapter
import ui.tabs.VerticalCarouselAdapter
import app.request.RequestTabItemData

/**
 * Holder de un módulo.
 **/
class ModuleViewHolder private constructor(
    private val binding: ModuleBinding,
    private val listener: AdapterListener,
    private val lifecycleOwner: LifecycleOwner,
    private val tabListener: OnTabSelectedListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs once per holder, not on every bind.
     */
    init {
        binding.progressBar.setProgressWithAnimation(-1f)
        binding.circleTabProgressBar.setProgressWithAnimation(-1f)
    }

    /**
     * Used only for tab content, with the parent tabbed module as moduleOnTab. Tabbed types have
     * no branch here, and an unknown type leaves the recycler untouched.
     */
    private fun dispatchModule(module: ModuleModel?, moduleOnTab: ModuleModel?) {
        when (module?.type) {
            "promo" -> bindPromo(module)
            "carrusel_canales" -> bindChannelCarousel(module)
            "carrusel_horizontal", "carrusel_vertical" -> bindContentCarousel(module, moduleOnTab)
        }
    }

    private fun bindChannelCarousel(model: ModuleModel?) {
        if (model != null) {
            val channels = model.channels
            val link = model.link
            val totalCount = model.totalCount
            bindHeader(channels, link, totalCount.toInt(), model.name)
        } else {
            binding.layoutDots.visibility = View.GONE
        }

        //Channel Carousel
        val resources = binding.title.resources
        val adapter = ChannelCarouselAdapter(listener, resources)
        adapter.setChannelModule(model)

        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        binding.progressBarLayout.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
    }

    private fun bindContentCarousel(model: ModuleModel?, moduleOnTab: ModuleModel?) {
        if (model != null) {
            val contenidos = model.contenidos
            val link = model.link
            val totalCount = model.totalCount
            bindHeader(contenidos, link, totalCount.toInt(), model.name)
        } else {
            binding.layoutDots.visibility = View.GONE
        }

        // Content Carousel
        val resources = binding.title.resources
        // moduleOnTab is null when reached from bind and is the parent tabbed module when reached
        // from selectTabContent.
        val adapter = when (model?.type) {
            "carrusel_horizontal" -> HorizontalCarouselAdapter(listener, resources, lifecycleOwner)
            "carrusel_vertical" -> VerticalCarouselAdapter(listener, resources, lifecycleOwner)
            else -> ModuleAdapter(listener, resources, lifecycleOwner)
        }

        adapter.bindModule(model, moduleOnTab)
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        binding.progressBarLayout.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
    }

    private fun bindPromo(model: ModuleModel?) {
        if (model != null) {
            val promos = model.promos
            val link = model.link
            val totalCount = model.totalCount
            bindHeader(promos, link, totalCount.toInt(), model.name)
        } else {
            binding.layoutDots.visibility = View.GONE
        }

        // Promo Carousel
        val resources = binding.title.resources
        var adapter: ModuleAdapter2
        // carruselPromoType, not type, picks the adapter. Both specialised adapters are used
        // through the ModuleAdapter2 type.
        when (model?.carruselPromoType) {
            "carrusel_nodos_vertical" -> adapter = CompactItemAdapter(listener, resources)
            "carrusel_nodos" -> adapter = ItemSizeAdapter(listener, resources)
            else -> adapter = ModuleAdapter2(listener, resources)
        }

        // A null model leaves the adapter without a module.
        if (model != null) adapter.setModule(model)
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        binding.progressBarLayout.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
    }

    private fun bindTabbedModule(model: ModuleModel) {
        binding.recycler.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        binding.progressBarLayout.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE

        binding.viewTabModuleTitle.root.visibility = View.VISIBLE
        val height = if (model.type == "carrusel_multiple_vertical")
            R.dimen.carrusel_vertical_module_height
        else R.dimen.carrusel_horizontal_module_height
        // Sizes the no-data view to the height of the matching carousel, so the row keeps its
        // height when the tab has no content.
        binding.tvNoData.layoutParams.height =
            App.appContext.applicationContext.resources.getDimension(height).toInt()
        // Without tab data the index is -1.
        val selected = model.tabData?.selectedTabIndex ?: -1
        setupTabs(model, selected)

        if (!selectTabContent(model, selected)) {
            setProgressVisible(false)
            showNoData()
        }
    }

    /**
     * The edge gradient is hidden when the selected tab is the last one. For example, with 4 tabs
     * lastIndex is 3, so selecting 3 hides it. lastIndex is null when there is no tab data, and
     * then the gradient stays visible.
     */
    private fun setupTabs(model: ModuleModel, selected: Int) {
        binding.tvNoData.visibility = View.INVISIBLE
        setProgressVisible(false)
        val lastIndex = model.tabData?.tabItems?.size?.minus(1)
        binding.viewTabModuleTitle.viewTabGradient.visibility = if (lastIndex != null && selected == lastIndex) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val recycler = binding.viewTabModuleTitle.rvTabs

        val adapter = TabAdapter { idx, user -> onTabSelected(lastIndex, model, idx, user) }
        adapter.setSelectedPosition(selected)
        adapter.setTabs(model.tabData?.tabItems ?: emptyList())
        recycler.adapter = adapter
        // Posted so that it runs after the tab strip has laid out.
        recycler.post { scrollToIfHidden(recycler, selected) }
    }

    private fun onTabSelected(lastIdx: Int?,  model: ModuleModel, idx: Int, fromUser: Boolean) {
        val sep = binding.viewTabModuleTitle.viewTabGradient
        sep.visibility = if (lastIdx != null && idx == lastIdx) View.GONE else View.VISIBLE
        onTabPicked(model, idx, fromUser)
    }

    /**
     * Acts only when C0 returns false. The bound is 0 when the layout manager is not a
     * LinearLayoutManager. s1 is called only for positions at or beyond that bound.
     */
    private fun scrollToIfHidden(recycler: RecyclerView, position: Int) {
        if (!recycler.C0()) {
            val manager = recycler.layoutManager as? LinearLayoutManager
            val last = manager?.m2() ?: 0
            if (position >= last) recycler.s1(position)
        }
    }

    /**
     * When link.min is set, the dots appear only for a non-empty list whose totalCount exceeds
     * min. For example, with min 10, a totalCount of 12 shows them and a totalCount of 10 hides
     * them. A link without min always shows them. The accessibility text goes on the first child
     * of the dots layout and combines the "see more" string with the module title.
     */
    private fun <T> bindHeader(
        list: List<T>?, link: Enlace?, totalCount: Int, title: String?
    ) {
        if (link != null) {
            binding.title.visibility = View.VISIBLE
            binding.layoutDots.contentDescription = ""
            var titleSeeMore = binding.title.resources.getString(R.string.ver_mas)
            title?.let { titleSeeMore = "$titleSeeMore $it" }

            val min = link.min
            if (min == null) {
                binding.layoutDots.visibility = View.VISIBLE
                binding.layoutDots.setOnClickListener { view -> openSeeMoreLink(link, view) }
                binding.layoutDots.getChildAt(0).contentDescription = titleSeeMore
            } else {
                if (list.isNullOrEmpty()) {
                    binding.layoutDots.visibility = View.GONE
                } else {
                    if (totalCount > min.toInt()) {
                        binding.layoutDots.visibility = View.VISIBLE
                        binding.layoutDots.setOnClickListener { view -> openMinLink(link, view) }
                        binding.layoutDots.getChildAt(0).contentDescription = titleSeeMore
                    } else {
                        binding.layoutDots.visibility = View.GONE
                    }
                }
            }
        } else {
            // With no link, the title is hidden only if its text is empty.
            binding.layoutDots.visibility = View.GONE
            if (binding.title.text?.isEmpty() ?: true) {
                binding.title.visibility = View.GONE
            }
        }
    }

    /**
     * Both link handlers forward the link to the listener in the same way.
     */
    private fun openSeeMoreLink(link: Enlace, view: View) {
        listener.onLinkClicked(link)
    }

    private fun openMinLink(link: Enlace, view: View) {
        listener.onLinkClicked(link)
    }

    fun bind(module: ModuleModel?) {
        var title = module?.name
        // Treats an empty name the same as a missing one.
        if (title.isNullOrEmpty()) title = null
        binding.title.text = title
        binding.title.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.viewTabModuleTitle.root.visibility = View.GONE
        // && binds tighter than ||. The loading state is therefore shown for a null module, for a
        // null type, or when all four of channels, contents, promos and tab data are null.
        if (module == null ||
            module.channels == null &&
            module.contenidos == null &&
            module.promos == null &&
            module.tabData == null ||
            module.type == null
        ) {
            binding.recycler.visibility = View.GONE
            binding.progressBarLayout.visibility = View.VISIBLE
            binding.layoutDots.visibility = View.GONE
        } else {
            setProgressVisible(false)
            binding.tvNoData.visibility = View.GONE

            // A type outside these four binds nothing, so the recycler keeps whatever it showed
            // before.
            when (module.type) {
                "carrusel_vertical", "carrusel_horizontal" -> bindContentCarousel(module, null)
                "carrusel_multiple_vertical", "carrusel_multiple_horizontal" -> bindTabbedModule(module)
                "promo" -> bindPromo(module)
                "carrusel_canales" -> bindChannelCarousel(module)
            }

            // Recycled holders reuse the same RecyclerView, so the decoration is added only once.
            if (binding.recycler.itemDecorationCount == 0) binding.recycler.addItemDecoration(
                SpacingItemDecoration()
            )
        }
    }

    /**
     * tabListener hears every tab change, programmatic ones included. Only a manual pick sends a
     * request. The module id joins category and index, for example category 5 and index 2 give
     * "5_2". Progress stays hidden when the picked tab is the one whose content is already in
     * currentTabModule.
     */
    private fun onTabPicked(
        module: ModuleModel, selectedTabPosition: Int, manualSelection: Boolean
    ) {
        tabListener?.onTabChanged(module, selectedTabPosition)
        if (manualSelection) {
            val idModule = module.category.toString() + "_" + module.indexModule
            val requestTabItemData = RequestTabItemData(module.tabData, idModule, selectedTabPosition)
            val currentTabIndex = module.tabData?.currentTabModule?.indexModule
            if (currentTabIndex != null &&
                selectedTabPosition == currentTabIndex
            ) {
                setProgressVisible(false)
            } else {
                setProgressVisible(true)
            }
            listener.onTabItemRequested(requestTabItemData)
        }
    }

    /**
     * Stores the position in the model's tab data before checking, so the shared model records the
     * selection even on failure. It succeeds only when currentTabModule has at least one non-empty
     * list among contents, promos and channels, and its indexModule equals position. For example,
     * position 1 against indexModule 0 returns false.
     */
    private fun selectTabContent(module: ModuleModel, position: Int): Boolean {
        module.tabData?.selectedTabIndex = position
        var tabContent = module.tabData?.currentTabModule
        val contents = tabContent?.contenidos
        val idx = tabContent?.indexModule
        return if ((!contents.isNullOrEmpty() || !tabContent?.promos.isNullOrEmpty() ||
                    !tabContent?.channels.isNullOrEmpty()) && tabContent != null &&
            idx != null && position == idx
        ) {
            dispatchModule(tabContent, module)
            true
        } else {
            false
        }
    }

    private fun showNoData() {
        binding.progressTabBarLayout.visibility = View.GONE
        binding.tvNoData.visibility = View.VISIBLE
        binding.recycler.visibility = View.GONE
        // Clearing the adapter drops the previous tab's items.
        binding.recycler.adapter = null
    }

    private fun setProgressVisible(show: Boolean) {
        binding.progressTabBarLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.circleTabProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * create simply delegates to newInstance.
     */
    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            listener: AdapterListener,
            lifecycleOwner: LifecycleOwner,
            tabListener: OnTabSelectedListener
        ): ModuleViewHolder =
            newInstance(parent, listener, lifecycleOwner, tabListener)

        fun newInstance(
            parent: ViewGroup,
            onMovieClickedListener: AdapterListener,
            model: LifecycleOwner,
            onTabSelectedListener: OnTabSelectedListener
        ): ModuleViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = ModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ModuleViewHolder(binding, onMovieClickedListener, model, onTabSelectedListener)
        }
    }
}
