/*
 * Drives a search screen: a search box, tag lists and a content grid, all fed by SearcherViewModel
 * through LiveData. Typed text reaches SearcherSearchListener together with a Handler and a
 * runnable that calls search(). Results then go to onResultsLoaded, which sets the counts, picks a
 * flexbox or horizontal layout for the tags and trims the tag list. The search state (COLD, TAG,
 * SEARCHING, NO_RESULTS) decides which panels show and what the back button does. Content clicks
 * pass a PartnerViewModel check before navController opens the player or a collection page.
 * onCreate must run before onCreateView, because the view models and the back callback are created
 * there.
 */
package com.callarix.android.views.searcher

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.callarix.android.R
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.catalogModel.Tag
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.database.entities.searcherModel.SearcherResultsModel
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.views.HomeActivity
import app.auth.hasFauRealm
import app.device3.Constants
import contents.ContentAdapter
import databinding.SearcherFragmentBinding
import decorations.SearcherItemDecoration
import di.Injector
import javax.inject.Inject
import app.home.NavigationAction
import app.home.PartnerPixelInfo
import app.home.PartnerViewModel
import r1.j_2
import r1.y_2
import tags.TagAdapter
import u1.H_2
import ua.a_2
import app.util3.AppNavigator
import app.util.AppUtils
import app.util3.LinkFinder
import app.viewmodel.ViewModelFactory

/**
 * Fragment for the search page; it needs Dagger injection and the home activity's nav host to
 * work.
 */
class SearcherFragment : Fragment() {

    /** View model factory injected by dagger */
    @Inject
    lateinit var factoryViewModel: ViewModelFactory

    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so it outlives view
     * recreation; it stays null until onCreate.
     */
    private var searcherViewModel: SearcherViewModel? = null

    /**
     * Decides in onContentClicked whether a content may be opened, and publishes the
     * NavigationAction that handleState consumes.
     */
    private var contentViewModel: PartnerViewModel? = null

    /**
     * Null before onCreateView; every method reaches views through safe calls or returns early, so
     * late callbacks do nothing.
     */
    private var binding: SearcherFragmentBinding? = null

    /**
     * Taken from the activity's nav host in onActivityCreated; until then, navigation calls
     * through ?. are skipped.
     */
    private var navController: j_2? = null

    /**
     * Rebuilt on every results load and shared by both tag recycler views.
     */
    private var tagAdapter: TagAdapter? = null

    private var contentAdapter: ContentAdapter? = null

    /**
     * lateinit: calling setBackCallbackEnabled before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var backCallback: OnBackPressedCallback

    /**
     * Disabling the callback lets the dispatcher pass back presses to the next callback or the
     * activity.
     */
    fun setBackCallbackEnabled(enable: Boolean) {
        backCallback.isEnabled = enable
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        a_2.a.a("onActivityCreated")
        super.onActivityCreated(savedInstanceState)
        // Looked up on the activity, not the fragment, so navigation targets the home activity's
        // graph.
        navController = y_2.b(requireActivity(), R.id.nav_host_fragment_activity_home)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.inject(this)
        searcherViewModel = ViewModelProvider(this, factoryViewModel)[SearcherViewModel::class.java]
        contentViewModel = ViewModelProvider(this, factoryViewModel)[PartnerViewModel::class.java]
        // Enabled from the start, so this callback consumes every back press while the fragment is
        // active. COLD resets the search view, or else restores the home state. TAG clears the
        // tag, and SEARCHING clears the text. In NO_RESULTS the tag is cleared first, then the
        // text; if neither is set, the press is consumed with no effect.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Pulls focus off the search field before the state changes.
                binding?.root?.requestFocus()
                val state: SearcherViewModel.SearchState? = searcherViewModel?.searchState?.value
                if (state == SearcherViewModel.SearchState.COLD) {
                    if (binding?.searchView?.isBackIconShown() == true) {
                        binding?.searchView?.resetSearch()
                    } else {
                        HomeActivity.restoreLastState()
                    }
                } else if (state == SearcherViewModel.SearchState.TAG) {
                    searcherViewModel?.clearSelectedTag()
                } else if (state == SearcherViewModel.SearchState.SEARCHING) {
                    binding?.searchView?.clearText()
                    // Clearing the term matters: onTopTagChanged only re-runs search when
                    // searchTerm is non-empty.
                    searcherViewModel?.searchTerm = null
                } else if (state == SearcherViewModel.SearchState.NO_RESULTS) {
                    // A selected tag takes precedence over typed text, so two presses undo a tag
                    // and then a term.
                    val selectedTag: Pair<Tag, Int>? = searcherViewModel?.selectedTag?.value
                    if (selectedTag != null) {
                        searcherViewModel?.clearSelectedTag()
                    } else if (binding?.searchView?.isTextEmpty() == false) {
                        binding?.searchView?.clearText()
                        searcherViewModel?.searchTerm = null
                    }
                }
            }
        }
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Bound to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        dispatcher.addCallback(this, backCallback)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        a_2.a.a("onCreateView")

        // Binding layout
        binding = SearcherFragmentBinding.inflate(inflater)
        // Lets data-binding expressions in the layout observe LiveData for the view's lifetime.
        binding?.lifecycleOwner = viewLifecycleOwner
        // The tag title stays hidden until onResultsLoaded or showTextTag decides which title
        // applies.
        binding?.tagsTitle?.visibility = View.GONE
        // Init data on viewModels and set state
        searcherViewModel?.load()

        // Set listeners
        binding?.searchLayout?.setOnTouchListener { view: View?, event: MotionEvent? ->
            onSearchPanelTouch(view, event)
        }
        // Like the search layout listener above, each panel listener only hides the keyboard and
        // returns false, so the touch still reaches the child views.
        binding?.tagsLayout?.setOnTouchListener { view: View?, event: MotionEvent? ->
            onSuggestionsTouch(view, event)
        }
        binding?.proposedTagsLayout?.setOnTouchListener { view: View?, event: MotionEvent? ->
            onTagsPanelTouch(view, event)
        }
        binding?.resultsLayout?.setOnTouchListener { view: View?, event: MotionEvent? ->
            onHelpPanelTouch(view, event)
        }
        // Shows the tags strip only when scrolling settles at offset 0; any other state or offset
        // hides it. For example, a fling ending at the top makes it visible, and starting a drag
        // hides it again.
        binding?.contentsRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val offset: Int? = binding?.contentsRecyclerView?.computeVerticalScrollOffset()
                // A null offset falls into the hide branch; it only happens when binding is gone,
                // where the safe calls do nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && offset != null && offset == 0) {
                    // Show the tags layout when the list is back at the top
                    if (binding?.tagsLayout?.visibility != View.VISIBLE) {
                        binding?.tagsLayout?.visibility = View.VISIBLE
                    }
                } else {
                    // Hide the tags layout while scrolling
                    if (binding?.tagsLayout?.visibility != View.GONE) {
                        binding?.tagsLayout?.visibility = View.GONE
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // Set decoration to contents list
        if (binding?.contentsRecyclerView?.itemDecorationCount == 0) {
            // Keeps at most one SearcherItemDecoration on the list.
            binding?.contentsRecyclerView?.addItemDecoration(SearcherItemDecoration())
        }

        // Search term handler
        val handler = Handler()
        // Handler() binds to the current thread's looper, which here is the main thread.
        // SearcherSearchListener gets both the handler and this runnable, and the runnable
        // searches with whatever term the view model holds when it runs.
        val runnableCode = Runnable {
            onSearchTermTimeout()
        }
        binding?.searchView?.setSearchViewClickListener(
            SearcherSearchListener(
                handler,
                runnableCode,
                this
            )
        )

        // Observers
        // Observe searchState
        searcherViewModel?.searchState?.observe(
            viewLifecycleOwner
        ) { state: SearcherViewModel.SearchState? ->
            onSearchStateChanged(
                state
            )
        }
        // Observe the search results
        searcherViewModel?.results?.observe(
            viewLifecycleOwner
        ) { model: SearcherResultsModel? -> onResultsLoaded(model) }

        // Clear button for selected tag
        binding?.clearTagButton?.setOnClickListener { view: View? -> onClearClicked(view) }
        // Selected tag
        val fauLogo: Drawable? =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_blackboard_icon, null)
        // Both logos are loaded once per view creation and reused by the tag observer for types
        // "2" and "3".
        val mingoLogo: Drawable? =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_channel_mingo, null)
        searcherViewModel?.selectedTag?.observe(
            viewLifecycleOwner
        ) { selectedTag: Pair<Tag, Int>? ->
            onTopTagChanged(fauLogo, mingoLogo, selectedTag)
        }

        // Defining the grid layout
        if (AppUtils.isTablet()) {
            // Tablets only: the column count comes from the usable width in dp. For example, a
            // 1280 dp screen with an 80 dp nav bar gives 1200 / 187 = 6 columns in horizontal
            // layout; 800 − 80 = 720 gives 720 / 133 = 5 otherwise. Phones keep the layout manager
            // from the XML.
            a_2.a.a("SCREEN WIDTH: %s", resources.configuration.screenWidthDp)
            // The nav bar width is converted from px to dp so it can be subtracted from
            // screenWidthDp.
            val navBarDpWidth =
                AppUtils.pxToDp(resources.getDimensionPixelSize(R.dimen.navbar_width).toFloat(), binding?.root?.context).toInt()
            a_2.a.a("NAV BAR WIDTH: %s", navBarDpWidth)

            val layoutWidth: Int = resources.configuration.screenWidthDp - navBarDpWidth
            var cols: Int
            if (resources.getBoolean(R.bool.horizontal_layout)) {
                a_2.a.a("Is horizontal")
                // maxOf(1, ...) keeps narrow widths from giving 0 columns, which GridLayoutManager
                // rejects with an exception.
                cols = maxOf(1, layoutWidth / 187)
            } else {
                a_2.a.a("Is not horizontal")
                cols = maxOf(1, layoutWidth / 133)
            }
            binding?.contentsRecyclerView?.setLayoutManager(GridLayoutManager(context, cols))
        }
        // Observe content request
        contentAdapter =
            ContentAdapter(searcherViewModel) { contenido: Contenido -> onContentClicked(contenido) }
        // Content clicks are routed to onContentClicked.
        binding?.contentsRecyclerView?.setAdapter(contentAdapter)
        // Each new content snapshot replaces the adapter data and scrolls the list to the top.
        searcherViewModel?.contents?.observe(viewLifecycleOwner) { content: H_2 -> onDataUpdated(content) }
        // Observe contentViewModel state
        contentViewModel?.state?.observe(
            viewLifecycleOwner
        ) { state: NavigationAction -> handleState(state) }
        return binding?.root
    }

    /**
     * Returning false leaves the event unconsumed; the touch only closes the keyboard.
     */
    private fun onSearchPanelTouch(view: View?, event: MotionEvent?): Boolean {
        AppUtils.hideKeyboard(requireActivity())
        return false
    }

    private fun onSuggestionsTouch(view: View?, event: MotionEvent?): Boolean {
        AppUtils.hideKeyboard(requireActivity())
        return false
    }

    private fun onTagsPanelTouch(view: View?, event: MotionEvent?): Boolean {
        AppUtils.hideKeyboard(requireActivity())
        return false
    }

    private fun onHelpPanelTouch(view: View?, event: MotionEvent?): Boolean {
        AppUtils.hideKeyboard(requireActivity())
        return false
    }

    /**
     * Runs the search with the term currently stored in the view model, not a captured copy.
     */
    private fun onSearchTermTimeout() {
        a_2.a.a("Runnable for term: %s", searcherViewModel?.searchTerm)
        searcherViewModel?.search()
    }

    /**
     * TAG and SEARCHING hide the no-results panel and the results header. COLD and NO_RESULTS show
     * the no-results panel only for NO_RESULTS, switch to the proposed-tag titles, hide the
     * results and request a cold start 300 ms later. A null state changes nothing.
     */
    private fun onSearchStateChanged(state: SearcherViewModel.SearchState?) {
        a_2.a.a("State: %s", state)
        when (state) {
            SearcherViewModel.SearchState.TAG, SearcherViewModel.SearchState.SEARCHING -> {
                binding?.noResultsLayout?.visibility = View.GONE
                binding?.resultsTitle?.visibility = View.GONE
                binding?.resultsCount?.visibility = View.GONE
            }

            SearcherViewModel.SearchState.NO_RESULTS, SearcherViewModel.SearchState.COLD -> {
                if (state == SearcherViewModel.SearchState.COLD) {
                    binding?.noResultsLayout?.visibility = View.GONE
                } else {
                    binding?.noResultsLayout?.visibility = View.VISIBLE
                }
                scheduleSearchReset()
                showTextTag(true)
                binding?.resultsLayout?.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * Early exits: no binding, no model, or a zero total with a non-null empty tag list. That last
     * case sets NO_RESULTS and records a failed search unless the model is a cold start. A zero
     * total with a null tag list goes on to the full layout path below.
     */
    private fun onResultsLoaded(model: SearcherResultsModel?) {
        if (binding == null) {
            return
        } else if (model == null) {
            a_2.a.c("Model is null")
            return
        } else if (model.totalCount != null && model.totalCount == 0 && model.listTags != null && model.listTags!!
                .isEmpty()
        ) {
            searcherViewModel?.setSearchState(SearcherViewModel.SearchState.NO_RESULTS)
            if (!model.isColdStart) {
                searcherViewModel?.trackSearch(false)
            }
            return
        }

        // The state is read once here; it picks the tag layout and decides at the end whether the
        // results show.
        a_2.a.a("Model: %s", model.listTags)
        // Get the current state
        val state: SearcherViewModel.SearchState? = searcherViewModel?.searchState?.value

        binding?.resultsTitle?.visibility = View.VISIBLE
        binding?.resultsCount?.visibility = View.VISIBLE
        // A null totalCount becomes "null", so it takes the non-zero branch.
        val total: String = model.totalCount.toString()
        binding?.resultsCount?.text = total
        // "0" means tags were found but no contents, so the header is dimmed and the grid hidden.
        if (total == "0") {
            if (!model.isColdStart) {
                searcherViewModel?.trackSearch(false)
            }
            binding?.resultsTitle?.alpha = 0.5f
            binding?.resultsCount?.alpha = 0.5f
            binding?.contentsRecyclerView?.visibility = View.GONE
        } else {
            if (!model.isColdStart) {
                searcherViewModel?.trackSearch(true)
            }
            binding?.resultsTitle?.alpha = 1.0f
            binding?.resultsCount?.alpha = 1.0f
            binding?.contentsRecyclerView?.visibility = View.VISIBLE
        }

        // Tags title
        setTextTagVisibility(View.VISIBLE)

        // Layout manager
        var listTag: MutableList<Tag>? = model.listTags
        var layoutManager: RecyclerView.LayoutManager?
        var listReturned = false
        // COLD or NO_RESULTS puts up to 10 tags in a flexbox in the proposed panel. Other states
        // put up to 20 in the horizontal strip with a count. For example, 25 tags while SEARCHING
        // show 20, and tagsCount reads "20".
        if (model.listTags != null && model.listTags!!.isNotEmpty()) {
            if (state == SearcherViewModel.SearchState.COLD || state == SearcherViewModel.SearchState.NO_RESULTS) {
                layoutManager = FlexboxLayoutManager(context)
                (layoutManager as FlexboxLayoutManager).Q2(0)
                (layoutManager as FlexboxLayoutManager).R2(1)
                (layoutManager as FlexboxLayoutManager).S2(2)
                (layoutManager as FlexboxLayoutManager).A()
                // Set the layoutManager
                binding?.proposedTagsRecyclerView?.setLayoutManager(layoutManager)
                listReturned = true
                // Check if trim of list is needed
                if (listTag != null && listTag.size > 10) {
                    // subList returns a view backed by model.listTags, not a copy.
                    listTag = listTag.subList(0, 10)
                }
                // Show text tags
                showTextTag(true)
                binding?.tagsCount?.visibility = View.GONE
            } else {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Set the layoutManager
                binding?.tagsRecyclerView?.setLayoutManager(layoutManager)
                listReturned = false
                // Check if trim of list is needed
                if (listTag != null && listTag.size > 20) {
                    listTag = listTag.subList(0, 20)
                }
                // Show text tags
                showTextTag(false)
                // The count shows the trimmed size, not how many tags the model returned.
                binding?.tagsCount?.text = listTag?.size.toString()
                binding?.tagsCount?.visibility = View.VISIBLE
            }

            // The click lambda captures this val, so it sees the trimmed list even though listTag
            // is a var.
            val auxTag: MutableList<Tag>? = listTag

            // Adapter
            tagAdapter =  TagAdapter(auxTag, 1)
            { selectedTag: Tag? ->
                onTagSelected(
                    (auxTag ?: mutableListOf<Tag>()),
                    selectedTag
                )
            }
            binding?.tagsRecyclerView?.setAdapter(tagAdapter)
            binding?.proposedTagsRecyclerView?.setAdapter(tagAdapter)
            // Enable colors (if disabled)
            binding?.tagsTitle?.alpha = 1.0f
            binding?.tagsCount?.alpha = 1.0f

            // Set visibility
            binding?.tagsLayout?.visibility = if (listReturned) View.GONE else View.VISIBLE
            // Set together with the line above: proposed mode shows only the proposed panel, strip
            // mode only the tags strip.
            binding?.proposedTagsLayout?.visibility = if (listReturned) View.VISIBLE else View.GONE
            binding?.tagsRecyclerView?.visibility = View.VISIBLE
        } else {
            // Disable
            binding?.tagsTitle?.alpha = 0.5f
            // With no tags, the strip stays visible but dimmed, showing "0" and no list.
            binding?.tagsCount?.alpha = 0.5f
            binding?.tagsCount?.text = "0"
            binding?.tagsLayout?.visibility = View.VISIBLE
            binding?.proposedTagsLayout?.visibility = View.GONE
            binding?.tagsRecyclerView?.visibility = View.GONE
        }

        // The results layout is shown only while searching or filtering by tag;
        // onSearchStateChanged hides it in the other states.
        if (state == SearcherViewModel.SearchState.SEARCHING || state == SearcherViewModel.SearchState.TAG) {
            binding?.resultsLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Finds the index of the last tag whose non-null id equals the selected tag's id. For example,
     * ids [5, 7, 5] with a tag of id 5 give index 2. A null tag or no match passes a null index to
     * selectTag.
     */
    private fun onTagSelected(tagList: MutableList<Tag>, tag: Tag?) {
        var index: Int? = null
        for (i in tagList.indices) {
            if (tagList[i].id != null && tagList[i].id == tag?.id) {
                index = i
            }
        }

        isTagListVisible()

        searcherViewModel?.selectTag(tag, index)
    }

    /**
     * Touches only the strip's title and separator, not the proposed ones.
     */
    private fun setTextTagVisibility(visibility: Int) {
        a_2.a.a("DKT setTextTagVisibility: %s", visibility)
        binding?.tagsTitle?.visibility = visibility
        binding?.tagsSeparator?.visibility = visibility
    }

    /**
     * The hidden pair becomes INVISIBLE rather than GONE, so it keeps its space and the layout
     * does not shift when modes swap.
     */
    private fun showTextTag(propose: Boolean) {
        if (binding != null) {
            a_2.a.a("DKT showTextTag: %s", propose)
            binding?.tagsTitle?.visibility = if (propose) View.INVISIBLE else View.VISIBLE
            binding?.proposedTagsTitle?.visibility = if (propose) View.VISIBLE else View.INVISIBLE
            binding?.tagsSeparator?.visibility = if (propose) View.INVISIBLE else View.VISIBLE
            binding?.proposedTagsSeparator?.visibility = if (propose) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * With a tag selected, the search bar turns into a chip with the tag name, and the state is
     * set to TAG. Without one, the bar returns and the state becomes SEARCHING plus a fresh search
     * if a term is present, or COLD otherwise.
     */
    private fun onTopTagChanged(
        fauLogo: Drawable?,
        mingoLogo: Drawable?,
        selectedTag: Pair<Tag, Int>?
    ) {
        if (binding == null) {
            return
        }

        // A tag with a null type is treated as no selection. A type other than "1", "2" or "3"
        // leaves the icon as it was.
        if (selectedTag != null && selectedTag.first != null && selectedTag.first?.type != null) {
            // Display the chip and set tag text
            if (selectedTag.first?.type == "1") {
                // Remove the logo
                if (binding?.topTagIcon?.visibility == View.VISIBLE) {
                    binding?.topTagIcon?.visibility = View.GONE
                }
            } else if (selectedTag.first?.type == "2") {
                binding?.topTagIcon?.setImageDrawable(fauLogo)
                if (binding?.topTagIcon?.visibility != View.VISIBLE) {
                    binding?.topTagIcon?.visibility = View.VISIBLE
                }
            } else if (selectedTag.first?.type == "3") {
                binding?.topTagIcon?.setImageDrawable(mingoLogo)
                if (binding?.topTagIcon?.visibility != View.VISIBLE) {
                    binding?.topTagIcon?.visibility = View.VISIBLE
                }
            }
            // Repack data selector layout
            binding?.searchBarLayout?.visibility = View.INVISIBLE
            binding?.selectedTagLayout?.visibility = View.VISIBLE
            // Update tag text
            binding?.topTagName?.text = selectedTag.first?.name
            // Set tag state
            searcherViewModel?.setSearchState(SearcherViewModel.SearchState.TAG)
        } else {
            // Remove the logo
            if (binding?.topTagIcon?.visibility == View.VISIBLE) {
                binding?.topTagIcon?.visibility = View.GONE
            }
            // Repack data selector layout
            binding?.searchBarLayout?.visibility = View.VISIBLE
            binding?.selectedTagLayout?.visibility = View.INVISIBLE
            // Set state to search
            if (searcherViewModel != null && searcherViewModel?.searchTerm != null && searcherViewModel!!.searchTerm!!
                    .isNotEmpty()
            ) {
                // Re-runs the search for the remaining term once the tag filter is removed.
                searcherViewModel!!.setSearchState(SearcherViewModel.SearchState.SEARCHING)
                searcherViewModel?.search()
            } else {
                // Set state to cold
                searcherViewModel?.setSearchState(SearcherViewModel.SearchState.COLD)
            }
        }
    }

    /**
     * Goes through the same view-model call as pressing back in TAG state.
     */
    private fun onClearClicked(view: View?) {
        searcherViewModel?.clearSelectedTag()
    }

    /**
     * The pixel info tags the event with the searcher page and module constants. The click
     * proceeds only when isInternalContent returns true; a false result or a null view model stops
     * it. Fan content opens the player, and anything else opens a collection page.
     */
    private fun onContentClicked(contenido: Contenido) {
        val partnerPixelInfo: PartnerPixelInfo? = PartnerPixelInfo(
            contenido,
            Constants.SEARCHER_PAGE,
            Constants.SEARCHER_MODULE,
            Constants.SEARCHER_PAGE, null, null
        )
        if (contentViewModel?.isInternalContent(
                contenido,
                partnerPixelInfo
            ) != true
        ) {
            return
        } else if (contenido.isFanContent) {
            // Open the player
            openVodPlayer(contenido)
        } else {
            // Open collections page
            openCollection(contenido)
        }
    }

    private fun openVodPlayer(contenido: Contenido) {
        // A null model from buildPlayerData is logged and ends the click.
        val model: PlayerDataModel? = searcherViewModel?.buildPlayerData(contenido)

        if (model == null) {
            a_2.a.c("Error VoD metadata")
            return
        } else if (searcherViewModel?.isContentAllowed(contenido) == false) {
            val args = Bundle()
            args.putParcelable("playerDataModel", model)
            navController?.M(R.id.player_activity, args)
        }
    }

    /**
     * The id falls back to the editorial id when the content id is 0. The target URL is the
     * "related" link among the editorial links. A missing link or missing editorial data is
     * logged; an empty href ends without navigation.
     */
    private fun openCollection(contenido: Contenido) {
        val list = ArrayList<IdUrlDetail>()
        var id = contenido.id
        if (contenido.datosEditoriales != null && id == 0 && contenido.datosEditoriales!!
                .id != null
        ) {
            id = contenido.datosEditoriales!!.id!!
        }
        val link: Link? = if (contenido.datosEditoriales != null) LinkFinder.findLinkInList(
            contenido.datosEditoriales!!.links,
            "related",
            null,
            null
        ) else null
        val href: String = link?.href ?: ""
        if (link == null || contenido.datosEditoriales == null) {
            a_2.a.c("Error: Ficha URL or link is null for content ID: %s", id)
            return
        } else if (href.isNotEmpty()) {
            list.add(
                IdUrlDetail(
                    id,
                    href,
                    link.hasFauRealm()
                )
            )
            // Create extra data
            val bundle: Bundle = Bundle()
            bundle.putParcelableArrayList("urlList", list)
            bundle.putBoolean("isFromSearcher", true)
            bundle.putBoolean("isWithBackButton", true)
            // Set content id and page
            val contentId = if (contenido.id != 0) contenido.id else contenido.datosEditoriales!!
                .id
            // For example, contenido.id 0 with editorial id 42 passes 42; a null editorial id
            // falls back to id.
            bundle.putInt("contentId", contentId ?: id)
            bundle.putString(
                "selectedItem",
                "collections_" + contenido.datosEditoriales?.titulo
            )
            bundle.putString("grouperName", resources.getString(R.string.covers))
            // Navigation happens first, then the home menu is hidden for the collection screen.
            navController?.M(R.id.fitxa_activity, bundle)
            HomeActivity.hideMenu()
        }
    }

    /**
     * Runs the superclass step, then closes the keyboard.
     */
    override fun z2() {
        super.z2()
        AppUtils.hideKeyboard(requireActivity())
    }

    /**
     * The adapter gets the fragment lifecycle, not viewLifecycleOwner's. The scroll is posted on
     * the list itself 300 ms later and reads binding again when it runs.
     */
    private fun onDataUpdated(data: H_2) {
        contentAdapter?.N(lifecycle, data)

        // Scroll to top
        if (binding?.contentsRecyclerView != null) {
            binding!!.contentsRecyclerView?.postDelayed(Runnable {
                scrollToTop()
            }, 300)
        }
    }

    private fun scrollToTop() {
        binding?.contentsRecyclerView?.s1(0)
    }

    /**
     * Every action except NoAction is handed to AppNavigator. resetState then clears it, so the
     * still-stored action is not handled again when an observer is re-attached.
     */
    private fun handleState(state: NavigationAction) {
        if (state is NavigationAction.NoAction == false) {
            AppNavigator.handleState(requireActivity(), childFragmentManager, state)
            contentViewModel?.resetState()
        }
    }

    /**
     * True only when the proposed-tags panel exists and is visible.
     */
    private fun isTagListVisible(): Boolean {
        if (binding != null && binding!!.proposedTagsLayout != null && binding!!.proposedTagsLayout?.visibility == View.VISIBLE) {
            return true
        }
        return false
    }

    /**
     * Posted on the main looper and never cancelled; resetSearch touches only the view model,
     * which outlives the view.
     */
    private fun scheduleSearchReset() {
        Handler(Looper.getMainLooper()).postDelayed({ this@SearcherFragment.resetSearch() }, 300)
    }

    private fun resetSearch() {
        searcherViewModel?.requestColdStart()
    }

    companion object
}
