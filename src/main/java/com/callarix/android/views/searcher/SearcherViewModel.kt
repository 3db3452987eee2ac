/*
 * Drives the search screen: it holds the search state, the selected tag and the current search
 * request as LiveData, and sends analytics events through an optional PixelTracker builder. Tag
 * selections, submitted terms and cold start each build a GenericRequest on the injected executor;
 * tag and term requests are posted to searchResults, which getContents switches into content from
 * resultsRepo, while the cold-start request goes to searcherUseCase.sendRequest. useBestSearch,
 * fixed at construction, chooses between the secondary endpoint with UrlCreator and the plain
 * endpoint with CatalogUtils, and also decides whether content rights are looked up. resultsRepo,
 * tracker and contentFilter are assigned from outside and every use tolerates null.
 */
package com.callarix.android.views.searcher

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import auth.getTokenType
import app.catalog.CatalogUtils
import app.catalog.GenericRequest
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.catalogModel.Tag
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.searcherModel.SearcherResultsModel
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import com.callarix.android.models.domain.RightsInfo
import content.ContentSource
import app.device3.Constants
import app.pixel.PixelTracker
import logging.Logger
import app.offline.ContentUseCase
import app.player.PlayerDataFactory
import app.repository.ContentListRepository
import repository.RightsManagementRepository
import app.repository.SearcherUseCase
import rights.RightsState
import app.util.UrlCreator
import java.util.HashMap
import java.util.concurrent.Executor

class SearcherViewModel(
    private val rightsRepo: RightsManagementRepository,
    private val executor: Executor,
    private val searcherUseCase: SearcherUseCase
) : ViewModel() {
    /**
     * After the initial COLD this class sets no state on its own; callers pick states through
     * setSearchState.
     */
    enum class SearchState {
        COLD, SEARCHING, NO_RESULTS, TAG
    }

    @JvmField
    var resultsRepo: ContentUseCase? = null

    @JvmField
    var tracker: PixelTracker.PixelTrackerBuilder? = null

    @JvmField
    var contentFilter: ContentListRepository? = null
    private val searchState: MutableLiveData<SearchState> = MutableLiveData(SearchState.COLD)
    /**
     * Pairs the tag with its list position; a non-null value switches result tracking from term
     * events to tag events.
     */
    private val selectedTag: MutableLiveData<Pair<Tag, Int?>> = MutableLiveData()
    private val searchResults: MutableLiveData<GenericRequest> = MutableLiveData()

    @JvmField
    var searchTerm: String? = null
    private var anonymous = false
    private val useBestSearch: Boolean

    /**
     * Order matters: logout runs before isAnonymous is read into useBestSearch, and the anonymous
     * flag is loaded later on the executor, so getAnonymous returns false until that task has run.
     */
    init {
        searcherUseCase.logout()
        useBestSearch = searcherUseCase.isAnonymous
        executor.execute { this.loadAnonymousFlag() }
    }

    private fun loadAnonymousFlag() {
        anonymous = searcherUseCase.isLoggedIn()
    }

    /**
     * Sends the tag's name, id, position and type; a null position goes out as the text "null",
     * because Int?.toString() gives that for null.
     */
    private fun trackSelectedTag() {
        if (selectedTag.value != null) {
            val tag: Tag? = selectedTag.value?.first
            val pos: Int? = selectedTag.value?.second
            tracker
                ?.setTypeCode(13)
                ?.setPageTitle(Constants.markedKey)
                ?.setPixelHost(Constants.ckOption)
                ?.setFeatureName(Constants.searchTab)
                ?.setSourceName(Constants.tagLabel)
                ?.setKeyList(
                    arrayOf(
                        Constants.searchKey, Constants.tagIdKey,
                        Constants.tagPositionKey, Constants.tagTypeKey
                    )
                )
                ?.setValueList(arrayOf(tag?.name, tag?.id, pos.toString(), tag?.type))
                ?.build()
        }
    }

    /**
     * Sends only for a tag-driven search: a tag must be selected and no search term may be set.
     */
    private fun trackTagResults(isResult: Boolean) {
        if (selectedTag.value != null && searchTerm == null) {
            val tag: Tag? = selectedTag.value?.first
            val pos: Int? = selectedTag.value?.second
            tracker
                ?.setTypeCode(13)
                ?.setPageTitle(Constants.markedKey)
                ?.setPixelHost(Constants.viewKey)
                ?.setFeatureName(Constants.searchTab)
                ?.setSourceName(if (isResult) Constants.resultsLabel else Constants.noResultsLabel)
                ?.setKeyList(
                    arrayOf(
                        Constants.searchKey, Constants.tagIdKey,
                        Constants.tagPositionKey, Constants.tagTypeKey
                    )
                )
                ?.setValueList(arrayOf(tag?.name, tag?.id, pos.toString(), tag?.type))
                ?.build()
        }
    }

    /**
     * Mirror of trackTagResults: it sends only when a term is set and no tag is selected.
     */
    private fun trackTermResults(isResult: Boolean) {
        if (selectedTag.value == null && searchTerm != null) {
            tracker
                ?.setTypeCode(13)
                ?.setPageTitle(Constants.markedKey)
                ?.setPixelHost(Constants.viewKey)
                ?.setFeatureName(Constants.searchTab)
                ?.setSourceName(if (isResult) Constants.resultsLabel else Constants.noResultsLabel)
                ?.setKeyList(arrayOf(Constants.searchKey))
                ?.setValueList(arrayOf(searchTerm))
                ?.build()
        }
    }

    private fun trackSearchSubmit() {
        tracker
            ?.setTypeCode(13)
            ?.setPageTitle(Constants.markedKey)
            ?.setPixelHost(Constants.ckOption)
            ?.setFeatureName(Constants.searchTab)
            ?.setSourceName(Constants.textKey)
            ?.setKeyList(arrayOf(Constants.searchKey))
            ?.setValueList(arrayOf(searchTerm))
            ?.build()
    }

    fun trackSearchCleared() {
        tracker
            ?.setTypeCode(13)
            ?.setPageTitle(Constants.markedKey)
            ?.setPixelHost(Constants.ckOption)
            ?.setFeatureName(Constants.searchTab)
            ?.setSourceName(Constants.searchTab)
            ?.build()
    }

    fun trackTagSearchCleared() {
        tracker
            ?.setTypeCode(13)
            ?.setPageTitle(Constants.markedKey)
            ?.setPixelHost(Constants.viewKey)
            ?.setFeatureName(Constants.searchTab)
            ?.setSourceName(Constants.searchTab)
            ?.build()
    }

    fun trackSearchDismissed() {
        tracker
            ?.setTypeCode(13)
            ?.setPageTitle(Constants.markedKey)
            ?.setPixelHost(Constants.ckOption)
            ?.setFeatureName(Constants.searchTab)
            ?.setSourceName(Constants.clearAction)
            ?.build()
    }

    /**
     * Picks the helper from searchTerm alone, so with both a term and a selected tag neither
     * helper's condition holds and nothing is sent.
     */
    fun trackSearch(isResult: Boolean) {
        if (searchTerm == null) {
            trackTagResults(isResult)
        } else {
            trackTermResults(isResult)
        }
    }

    fun requestColdStart() {
        Logger.debug("getColdStart()")
        executor.execute { this.loadColdStart() }
    }

    /**
     * Without a primary endpoint nothing happens; a missing user model is only logged, and the URL
     * is then built with null user data.
     */
    private fun loadColdStart() {
        val endpoint: Endpoint? = searcherUseCase.primaryEndpoint
        if (endpoint != null) {
            val request: GenericRequest = GenericRequest(endpoint, null, null)
            val userData: UserDataModel? = searcherUseCase.userData
            if (userData == null) {
                Logger.warning("UserModel is null")
            }
            buildSearchUrl(request, userData, null)
            searcherUseCase.sendRequest(request)
        }
    }

    fun searchTag(tag: Tag) {
        Logger.debug("searchTag(): %s", tag.toString())
        executor.execute { searchByTag(tag) }
    }

    /**
     * Only the tag's first link supplies the endpoint token and address, and selectTag has already
     * ensured the list is non-empty. Both branches post the request; user data is attached only
     * when present.
     */
    private fun searchByTag(tag: Tag) {
        val endpoint: Endpoint = Endpoint()
        val link: Link? = tag.links?.get(0)
        val token = getTokenType(link)
        endpoint.setToken(token)
        endpoint.setAddress(link?.getHref())
        val request: GenericRequest = GenericRequest(endpoint, null, null)
        val userData: UserDataModel? = searcherUseCase.userData
        if (userData != null) {
            request.userDataModel = userData
            buildSearchUrl(request, userData, null)
            searchResults.postValue(request)
        } else {
            buildSearchUrl(request, null, null)
            searchResults.postValue(request)
        }
    }

    /**
     * Rejects tags without links before touching state. selectedTag is set with setValue, so this
     * must run on the main thread, while the search itself runs on the executor.
     */
    fun selectTag(tag: Tag?, tagPos: Int?) {
        if (tag == null || (tag.links == null) || tag.links.isEmpty()) {
            Logger.warning("Tag has no links.")
            return
        }
        selectedTag.value = Pair(tag, tagPos)
        searchTag(tag)
        trackSelectedTag()
    }

    /**
     * The submit event is tracked even when searchTerm is null, in which case no search starts.
     */
    fun submitSearch() {
        trackSearchSubmit()
        val term = searchTerm
        if (term != null) {
            if (useBestSearch) {
                searchBest(term)
            } else {
                searchAnonymous(term)
            }
        }
    }

    /**
     * False when no filter is set; otherwise whether the filter reports items among the content's
     * related containers.
     */
    fun isContentAllowed(contenido: Contenido?): Boolean {
        val containers = contentFilter?.getRelatedItems(contenido)
        return contentFilter != null && (contentFilter!!.hasItems(containers))
    }

    /**
     * Skipping an identical state keeps observers from being notified again; setValue requires the
     * main thread.
     */
    fun setSearchState(state: SearchState) {
        if (searchState.value !== state) {
            searchState.value = state
        }
    }

    fun clearSelectedTag() {
        selectedTag.value = null
    }

    private fun searchAnonymous(query: String) {
        Logger.debug("getSearchAnonimo()")
        executor.execute { this.runAnonymousSearch(query) }
    }

    /**
     * A missing endpoint posts null to searchResults, which getContents then hands to fetchResults
     * as a null request.
     */
    private fun runAnonymousSearch(query: String) {
        val endpoint: Endpoint? = searcherUseCase.endpoint
        if (endpoint != null) {
            val request: GenericRequest = GenericRequest(endpoint, null, null)
            buildSearchUrl(request, null, query)
            searchResults.postValue(request)
        } else {
            Logger.warning("Endpoint is null")
            searchResults.postValue(null)
        }
    }

    private fun searchBest(query: String) {
        Logger.debug("getSearchBest()")
        executor.execute { runBestSearch(query) }
    }

    private fun runBestSearch(query: String) {
        val endpoint: Endpoint? = searcherUseCase.secondaryEndpoint
        if (endpoint != null) {
            val userData: UserDataModel? = searcherUseCase.userData
            val request: GenericRequest = GenericRequest(endpoint, null, null)
            buildBestSearchUrl(request, userData, endpoint, query)
            searchResults.postValue(request)
        } else {
            Logger.warning("Error creating search best query")
            searchResults.postValue(null)
        }
    }

    /**
     * The same URL is stored as both queryString and initialQuery; CONTENT_END is passed as the
     * end value next to the optional free-text query.
     */
    private fun buildSearchUrl(
        request: GenericRequest, userDataModel: UserDataModel?,
        query: String?
    ) {
        val url: String? =
            CatalogUtils.buildQuery(request.endpoint.address, null, userDataModel, CONTENT_END, query)
        request.queryString = url
        request.initialQuery = url
        Logger.debug("URL tag: %s", request.queryString)
    }

    /**
     * Builds the URL from the endpoint address and user data with no replacements, no removals and
     * two extra parameters; for the query "news" the extra map holds term=news and end=20.
     */
    private fun buildBestSearchUrl(
        request: GenericRequest, userData: UserDataModel?,
        endpoint: Endpoint, query: String
    ) {
        request.userDataModel = userData
        val userDataReplacement: MutableMap<String, String?> = HashMap()
        val extraQueryParams: MutableMap<String, String?> = HashMap()
        extraQueryParams.put("term", query)
        extraQueryParams.put("end", CONTENT_END)
        val userDataRemove: MutableList<String>? = null
        val url: String? = UrlCreator(endpoint.address, userData)
            .buildUrl(userDataReplacement, extraQueryParams, userDataRemove)
        request.queryString = url
        request.initialQuery = url
    }

    fun buildPlayerData(content: Contenido?): PlayerDataModel {
        return PlayerDataFactory.fromContenido(content, rightsRepo)
    }

    /**
     * Returns (true, null) for null content, external content, or when useBestSearch is off. Only
     * in best-search mode is rightsRepo consulted, and its RightsState is reduced to
     * isAvailableState, which stays null when no state came back.
     */
    fun getContentRights(contenido: Contenido?): android.util.Pair<Boolean?, RightsInfo?> {
        return if (contenido == null) {
            android.util.Pair<Boolean?, RightsInfo?>(true, null)
        } else if (contenido.isExternalContent) {
            android.util.Pair<Boolean?, RightsInfo?>(true, null)
        } else if (useBestSearch) {
            val rights: android.util.Pair<RightsState?, RightsInfo?> = rightsRepo
                .getRights(contenido)
            android.util.Pair<Boolean?, RightsInfo?>(
                rights.first?.isAvailableState, rights.second
            )
        } else {
            android.util.Pair<Boolean?, RightsInfo?>(true, null)
        }
    }

    /**
     * Each call builds a new switchMap, so callers should keep and observe one instance. Every
     * value posted to searchResults replaces the previous content source, and without resultsRepo
     * the null source leaves the output with no new values.
     */
    fun getContents(): LiveData<ContentSource<Contenido?>> {
        return Transformations.switchMap(
            searchResults
        ) { request: GenericRequest? -> this.fetchResults(request) }
    }

    private fun fetchResults(request: GenericRequest?): LiveData<ContentSource<Contenido?>>? {
        return if (resultsRepo != null) {
            resultsRepo!!.getChannelContent(request)
        } else {
            null
        }
    }

    fun getResults(): LiveData<SearcherResultsModel?>? {
        return if (resultsRepo != null) {
            resultsRepo!!.searchResults
        } else {
            null
        }
    }

    fun getSelectedTag(): LiveData<Pair<Tag, Int?>> {
        return selectedTag
    }

    fun getSearchState(): LiveData<SearchState> {
        return searchState
    }

    fun getAnonymous(): Boolean {
        return anonymous
    }

    companion object {
        /**
         * Passed as the "end" query value by both URL builders.
         */
        private const val CONTENT_END = "20"
    }
}
