/*
 * Backs a content detail screen: it loads a detail model through the repositories, derives the tab
 * layout and the action menu from it, and exposes each async result as a Resource in its own
 * LiveData. loadDetail starts the flow; fetchDetail builds the tabs and sets contentType and
 * recordingEnabled before it publishes the detail. buildMenuItems later reads recordingEnabled,
 * contentType and trackingState, so it reflects whichever fetchDetail and checkTrackedSeries calls
 * have finished by then. trackingState is shared by checkTrackedSeries, buildMenuItems,
 * playNextEpisode and isFollowingState, and both loadDetail and resetTrackingState reset it. Every
 * analytics method reuses the one injected pixelBuilder: it sets that event's fields and then
 * calls send.
 */
package app.viewmodel

import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.room.EmptyResultSetException
import app.dialogs.ShareDialogFragment.ShareTarget
import app.device3.PixelSender
import app.device3.Constants
import app.repository.BookMarkingRepository
import app.repository.CastDataProvider
import app.repository.DetailRepository2
import app.repository.FavouriteRepository
import app.repository.RecordingRepository
import app.repository.RightsManagementRepository
import app.repository.ServiceDirectoryRepository
import app.repository.TrackingSeriesRepository
import app.util3.CollectionUtils
import app.util3.LinkFinder
import app.util3.Logger
import app.util3.Resource
import app.util3.SingleEventLiveData
import app.util3.StringUtils
import app.util3.await
import app.util3.awaitResult
import app.util3.awaitValue
import app.util3.getSeriesId
import app.util3.launchCatching
import app.util3.launchLogged
import app.util3.toTheDetail
import tabs.TabItem
import tabs.TabsConfig
import app.tabs.ItemType
import tabs.Action2
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.detailModel.DetailModel
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.models.domain.TheDetail
import com.callarix.android.models.domain.TrackingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap
import java.util.Locale

/**
 * 详情页 ViewModel。
 */
class ItemDetailViewModel(
    private val detailRepository: DetailRepository2,
    private val sdRepository: ServiceDirectoryRepository,
    private val rightsManagementRepository: RightsManagementRepository,
    private val favouritesRepository: FavouriteRepository,
    private val recordingRepository: RecordingRepository,
    private val trackingSeriesRepository: TrackingSeriesRepository,
    private val bookMarkingRepository: BookMarkingRepository,
    private val castRepository: CastDataProvider,
    private val pixelBuilder: PixelSender.Builder,
) : ViewModel() {

    /**
     * Replaced as a whole by buildItemList, and reset to an empty TabsConfig whenever loadDetail
     * refetches, so observers should read it again after each successful load.
     */
    var itemList: TabsConfig = TabsConfig()
        private set
    /**
     * Non-null only for sport content whose fan-related extras were non-empty; loadDetail clears
     * it before each refetch.
     */
    var sportExtras: List<Contenido>? = null
        private set
    /**
     * Set only for non-sport content with a non-empty similars list; otherwise it keeps the null
     * that loadDetail gave it.
     */
    var similars: List<Contenido>? = null
        private set

    var seriesFlag = false
        set(value) { field = value }
    var catchupFlag = false
        set(value) { field = value }
    var otherFlag = false
        set(value) { field = value }
    var favouriteFlag = false

    /**
     * Written from the tracking detail in checkTrackedSeries; previousTrackingState holds the
     * state of the last detail emitted there, so an unchanged state with the same id can be
     * skipped.
     */
    private var trackingState = TrackingState.NOT_FOLLOWING
    private var previousTrackingState = TrackingState.NOT_FOLLOWING
    /**
     * Recomputed only when a playback token exists; if the token is null, the value from an
     * earlier load stays.
     */
    var recordingEnabled = false
        private set
    var contentType: String? = null
        private set

    /**
     * Starts at RECORDING_STATUS_UNKNOWN (-1); checkTrackedSeries also stores the last emitted
     * detail id here and compares against it on the next call.
     */
    private val recordingStatus = MutableLiveData<Int>(RECORDING_STATUS_UNKNOWN)
    val recordingStatusView: LiveData<Int> get() = recordingStatus

    private val detailLiveData = MutableLiveData<Resource<TheDetail>>()
    val detailLiveDataView: LiveData<Resource<TheDetail>> get() = detailLiveData

    private val favouriteLiveData = MutableLiveData<Resource<Boolean>>()
    val favouriteLiveDataView: LiveData<Resource<Boolean>> get() = favouriteLiveData

    private val recordingLiveData = MutableLiveData<Resource<Int>>()
    val recordingLiveDataView: LiveData<Resource<Int>> get() = recordingLiveData

    /**
     * Shared by startPlayback and checkTrackedSeries; both begin by marking it loading, so a later
     * call replaces the state of an earlier one.
     */
    private val detailEvent = SingleEventLiveData<Resource<TheDetail>>()
    val detailEventView: LiveData<Resource<TheDetail>> get() = detailEvent

    /**
     * Within this class only clearDetailTrigger writes to it, and it writes null.
     */
    private val detailTrigger = SingleEventLiveData<TheDetail?>()
    val detailTriggerView: LiveData<TheDetail?> get() = detailTrigger

    // ---- upsell link ----
    private val upsellLinkEvent = SingleEventLiveData<String?>()
    /**
     * Written from an IO coroutine by onLinkFromUpsellDialogClicked, with the address on success
     * and null on any failure.
     */
    val upsellLinkEventView: LiveData<String?> get() = upsellLinkEvent

    /**
     * Filled only by buildMenuItems, already trimmed to the overflow layout.
     */
    private val menuItems = MutableLiveData<List<Action2>>()
    val menuItemsView: LiveData<List<Action2>> get() = menuItems

    /**
     * True only until the first shouldRefresh call consumes it, which makes the very first
     * loadDetail always fetch.
     */
    private var pendingRefresh = true
    private var firstLoad = true

    /**
     * Gives observers a loading Resource with null data before each async job, so the UI can show
     * progress before the success or error arrives.
     */
    private fun <T> setLoadingState(liveData: MutableLiveData<Resource<T>>) {
        liveData.p(Resource<T>().loading(null))
    }

    /**
     * Tracking state and recording status are reset on every call, even when no fetch follows. The
     * data is refetched when this is the first call ever or the fragment is not recreated.
     * Example: the first call with isFragmentRecreated=true still fetches; a later call with true
     * keeps the current tabs and lists.
     */
    fun loadDetail(idUrlDetail: IdUrlDetail, isFragmentRecreated: Boolean) {
        previousTrackingState = TrackingState.NOT_FOLLOWING
        trackingState = TrackingState.NOT_FOLLOWING
        recordingStatus.p(RECORDING_STATUS_UNKNOWN)
        // shouldRefresh is evaluated first, so the pending flag is consumed on the first call even
        // when the right-hand side would already be true.
        if (shouldRefresh() || !isFragmentRecreated) {
            favouriteFlag = false
            itemList = TabsConfig()
            sportExtras = null
            similars = null
            fetchDetail(idUrlDetail)
        }
    }

    /**
     * Any exception from the detail fetch, the extra-content calls, the token lookup or
     * toTheDetail ends as an error Resource. Tab state that buildItemList already set stays in
     * place.
     */
    private fun fetchDetail(idUrlDetail: IdUrlDetail) {
        setLoadingState(detailLiveData)
        viewModelScope.launch {
            try {
                val data = detailRepository.getDetail(idUrlDetail)
                var extras: List<Contenido> = emptyList()
                val similarsList: List<Contenido>
                // Sport content gets its extras from the fan-related link and no similars; all
                // other content gets similars from the similars link through getSeasons.
                if (data.fichaDeporte != null) {
                    val extraLink = LinkFinder.findLink(data.links, "fan-related", null, null)
                    extras = detailRepository.getExtraContent(extraLink)
                    similarsList = emptyList()
                } else {
                    val rel = "similars"
                    val sLink = LinkFinder.findLink(data.links, rel, null, null)
                    similarsList = detailRepository.getSeasons(sLink)
                }
                // Runs before the detail is published, so itemList, sportExtras and similars are
                // ready when observers get the success.
                buildItemList(data, similarsList, extras)

                val playbackToken = detailRepository.getPlaybackToken()
                if (playbackToken != null) {
                    contentType = playbackToken
                    val ctx = sdRepository.getCachedContext()
                    // The cached context's grabaciones is lowercased and split on commas. Example:
                    // "OTT,CASUAL" gives {ott, casual}, so a token "Casual" enables recording. A
                    // null context or a null field yields null, and the == true check turns that
                    // into false.
                    val cat = ctx?.grabaciones?.lowercase(Locale.ROOT)?.split(",")?.toSet()
                    recordingEnabled = cat?.contains(playbackToken.lowercase(Locale.ROOT)) == true
                }
                val theDetail = toTheDetail(data, rightsManagementRepository)
                detailLiveData.p(Resource<TheDetail>().success(theDetail))
            } catch (e: Exception) {
                detailLiveData.p(Resource<TheDetail>().error(e))
            }
        }
    }

    /**
     * Sets the tab order. Sport: optional SPORT_EXTRAS, then SPORT_GAME_DAYS, then DETAILS.
     * Series, meaning tipoContenido "Serie" or "Temporada": SEASONS, DETAILS, then optional
     * SIMILAR. Anything else: DETAILS, then optional SIMILAR. A null tipoContenido counts as not a
     * series.
     */
    private fun buildItemList(
        data: DetailModel,
        similarsList: List<Contenido>,
        extras: List<Contenido>
    ) {
        val items = mutableListOf<TabItem>()

        val isSportContent = data.fichaDeporte != null
        val isSeries = data.tipoContenido?.let { it == "Serie" || it == "Temporada" } ?: false

        if (isSportContent) {
            // Cleared first so that sport content with empty extras shows no extras tab and leaves
            // no stale list.
            sportExtras = null
            if (extras.isNotEmpty()) {
                sportExtras = extras
                items.add(TabItem.ITEM_SPORT_EXTRAS)
            }
            items.add(TabItem.ITEM_SPORT_GAME_DAYS)
        } else if (isSeries) {
            items.add(TabItem.ITEM_SEASONS)
        }

        items.add(TabItem.ITEM_DETAILS)
        if (!isSportContent && similarsList.isNotEmpty()) {
            similars = similarsList
            items.add(TabItem.ITEM_SIMILAR)
        }
        itemList = TabsConfig(items)
    }

    /**
     * Built once at construction from the rights cache. An ItemType missing from the map gives
     * null, and that null is what is passed to CollectionUtils.addItem.
     */
    private val itemsByType: HashMap<ItemType, Action2> = detailRepository.getRightsCache()

    /**
     * Builds the menu in a fixed order: trailer; then, for non-anonymous users only, stop
     * watching, record, download and favourite; then episodes and share. If more than
     * MAX_MENU_ITEMS (4) entries result, the TYPE_MENU entry is inserted at index 3. Example: six
     * entries get the menu entry at index 3, giving seven.
     */
    fun buildMenuItems(theDetail: TheDetail) {
        val isAnonymous = theDetail.state.isAnonymousState()
        val isAvailable = theDetail.state.isAvailableState()
        val items = mutableListOf<Action2>()

        theDetail.basicInfo.trailerUrl?.takeIf { it.isNotEmpty() }?.let {
            CollectionUtils.addItem(items, itemsByType[ItemType.TYPE_TRAILER])
        }
        if (!isAnonymous) {
            // Offered for a followed series or season in ascending order, or for a non-series item
            // that has a bookmark above zero.
            val canStopWatching =
                (theDetail.isSeriesOrSeasonAndAscending() && trackingState == TrackingState.FOLLOWING) ||
                    (!theDetail.isSeriesOrSeason() && theDetail.bookmarking > 0)
            if (canStopWatching) CollectionUtils.addItem(items, itemsByType[ItemType.TYPE_STOP_WATCHING])

            // Needs recordingEnabled from fetchDetail, so a menu built before the token lookup has
            // finished shows no record entry.
            if (recordingEnabled && isAvailable && (theDetail.buttonsInfo.isRecordable || theDetail.isNPVR)) {
                CollectionUtils.addItem(items, itemsByType[ItemType.TYPE_RECORD])
            }

            if (isDownloadAllowed() && isAvailable && theDetail.buttonsInfo.isDownloadable) {
                theDetail.playingInfo.videoUrl?.takeIf { it.isNotEmpty() }?.let {
                    CollectionUtils.addItem(items, itemsByType[ItemType.TYPE_DOWNLOAD])
                }
            }

            if (theDetail.buttonsInfo.isFavouritable) {
                CollectionUtils.addItem(items, itemsByType[ItemType.TYPE_FAVOURITE])
            }
        }

        // Added for anonymous users too, because it sits outside the isAnonymous block.
        if (theDetail.contentType == "Episodio") CollectionUtils.addItem(items, itemsByType[ItemType.TYPE_EPISODES])
        theDetail.buttonsInfo.shareUrl?.takeIf { it.isNotEmpty() }?.let {
            CollectionUtils.addItem(items, itemsByType[ItemType.TYPE_SHARE])
        }
        if (items.size > MAX_MENU_ITEMS) {
            CollectionUtils.addItemAt(items, itemsByType[ItemType.TYPE_MENU], MAX_MENU_ITEMS - 1)
        }
        menuItems.p(items)
    }

    /**
     * Maps the viewing entry to a resume offset: a null entry gives 0, a seen entry gives 0, and
     * otherwise the stored offset is used. Example: offset 120 with seen=false gives 120; with
     * seen=true it gives 0. distinctUntilChanged works on the raw entries, so two different
     * entries with the same offset can both emit.
     */
    fun getRecordingStatusLiveData(id: Int): LiveData<Int> {
        // 已看完则从头开始（0），否则返回播放进度
        val raw = bookMarkingRepository.getViewingLiveData(id)
        return raw.distinctUntilChanged().map { v ->
            val offset = v?.offset ?: 0
            val seen = v?.seen ?: false
            if (seen) 0 else offset
        }
    }

    /**
     * Only when the detail is a series or season, the next episode has an id above 0, and
     * trackingState is FINISHED. The true result is returned at once, while the playback itself
     * arrives later on detailEvent.
     */
    fun playNextEpisode(detail: TheDetail, nextEpisode: TheDetail?): Boolean {
        var hasNext = false
        if (detail.isSeriesOrSeason() && nextEpisode != null && nextEpisode.id > 0 &&
            trackingState == TrackingState.FINISHED
        ) {
            hasNext = true
            startPlayback(getSeriesId(detail), nextEpisode)
        }
        return hasNext
    }

    /**
     * Stops tracking the series on IO and only then emits detailForPlay. detailForPlay is null
     * when removeFromRecordings is the caller, so that success carries no detail.
     */
    private fun startPlayback(seriesId: Int, detailForPlay: TheDetail?) {
        setLoadingState(detailEvent)
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    trackingSeriesRepository.stopTracking(seriesId)
                }
                detailEvent.p(Resource<TheDetail>().success(detailForPlay))
            } catch (e: Exception) {
                detailEvent.p(Resource<TheDetail>().error(e))
            }
        }
    }

    /**
     * The status returned by the repository is passed on unchanged as the success value.
     */
    fun scheduleRecording(id: Int, contentId: Int, scheduleLink: Link) {
        setLoadingState(recordingLiveData)
        viewModelScope.launch {
            try {
                val status = withContext(Dispatchers.IO) {
                    recordingRepository.scheduleRecording(id, contentId, scheduleLink)
                }
                recordingLiveData.p(Resource<Int>().success(status))
            } catch (e: Exception) {
                recordingLiveData.p(Resource<Int>().error(e))
            }
        }
    }

    /**
     * Two IO calls in order: the tracking detail, whose state is stored before the second call,
     * then the detail model that the second call derives from it.
     */
    fun checkTrackedSeries(id: Int, isFollowed: Boolean) {
        setLoadingState(detailEvent)
        viewModelScope.launch {
            try {
                val trackingDetail = withContext(Dispatchers.IO) {
                    trackingSeriesRepository.getTrackingDetail(id, isFollowed).await()
                }
                trackingState = trackingDetail.state
                val data = withContext(Dispatchers.IO) {
                    detailRepository.getDetailForTracking(trackingDetail).await()
                }
                // 状态与 id 均未变化时不重新生成 theDetail
                if (recordingStatusView.e() == data.id && trackingState == previousTrackingState) {
                    detailEvent.p(Resource<TheDetail>().empty())
                } else {
                    previousTrackingState = trackingState
                    recordingStatus.p(data.id)
                    val detail = toTheDetail(data, rightsManagementRepository)
                    detailEvent.p(Resource<TheDetail>().success(detail))
                }
            } catch (e: Exception) {
                // Failure clears the stored id and state, so the next attempt is not treated as
                // unchanged.
                resetTrackingState()
                detailEvent.p(Resource<TheDetail>().error(e))
            }
        }
    }

    fun isDownloadAllowed(): Boolean {
        // A null contentType also counts as allowed, because a null receiver compared with a
        // non-null string gives false.
        return !contentType.equals("COLECT", ignoreCase = true)
    }

    /**
     * Read-and-clear: it returns true at most once for the lifetime of the ViewModel.
     */
    private fun shouldRefresh(): Boolean {
        val r = pendingRefresh
        pendingRefresh = false
        return r
    }

    fun isFollowingState(): Boolean = trackingState == TrackingState.FOLLOWING

    fun clearDetailTrigger() {
        detailTrigger.p(null)
    }

    /**
     * Builds a minimal VOD detail that holds only the id and the title, so castability can be
     * checked without loading the full detail.
     */
    fun isContentCastable(contentId: Int, title: String): Boolean {
        val detail = TheDetail(contentId, "VOD")
        detail.basicInfo.title = title
        val list = castRepository.convertDetailToCastData(detail, true)
        return castRepository.isCastable(list)
    }

    fun isDetailCastable(currentDetail: TheDetail): Boolean {
        val list = castRepository.convertDetailToCastData(currentDetail, false)
        return castRepository.isCastable(list)
    }

    /**
     * Unlike scheduleRecording, no loading state is set first, so observers see only the final
     * success.
     */
    fun checkRecording(id: Int, contentId: Int) {
        viewModelScope.launchCatching {
            val status = withContext(Dispatchers.IO) {
                recordingRepository.getRecordingStatus(id, contentId)
            }
            recordingLiveData.p(Resource<Int>().success(status))
        }
    }

    /**
     * Success carries 0 as the status after a delete or cancel.
     */
    fun deleteOrCancelRecording(id: Int, contentId: Int, deleteLink: Link, isInFolder: Boolean) {
        setLoadingState(recordingLiveData)
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    recordingRepository.deleteRecording(id, contentId, deleteLink, isInFolder)
                }
                recordingLiveData.p(Resource<Int>().success(0))
            } catch (e: Exception) {
                recordingLiveData.p(Resource<Int>().error(e))
            }
        }
    }

    fun checkFavourite(favouriteIds: List<String>) {
        // An empty id list returns at once and leaves favouriteLiveData untouched.
        if (favouriteIds.isEmpty()) return
        viewModelScope.launchCatching {
            val isFav = withContext(Dispatchers.IO) {
                favouritesRepository.observeIsFavourite(favouriteIds).await()
            }
            favouriteLiveData.p(Resource<Boolean>().success(isFav))
        }
    }

    /**
     * Individual items lose only their bookmark. Otherwise id is used as a series id whose
     * tracking is stopped through startPlayback, with no detail to play.
     */
    fun removeFromRecordings(isIndividual: Boolean, id: Int, removeLink: Link?) {
        if (isIndividual) {
            deleteIndividualBookmark(id, removeLink)
        } else {
            startPlayback(id, null)
        }
    }

    fun onFavouriteClicked(favouriteIds: List<String>, id: Int, addLink: Link, removeLink: Link) {
        setLoadingState(favouriteLiveData)
        viewModelScope.launch {
            // An EmptyResultSetException is not reported as an error: it falls through as a
            // success with isFav false. Every other exception becomes an error Resource.
            val (isFav, error) = try {
                withContext(Dispatchers.IO) {
                    favouritesRepository.toggleFavourite(favouriteIds, id, addLink, removeLink)
                } to null
            } catch (e: Exception) {
                false to e
            }
            if (error != null && error !is EmptyResultSetException) {
                favouriteLiveData.p(Resource<Boolean>().error(error))
            } else {
                // The analytics pixel uses only the first favourite id and is skipped for an empty
                // list.
                if (favouriteIds.isNotEmpty()) updateFavourite(isFav, favouriteIds.first())
                favouriteLiveData.p(Resource<Boolean>().success(isFav))
            }
        }
    }

    /** 服务目录上下文中的 freemium 价格。 */
    val freemiumPricing: String?
        get() = sdRepository.getContext2()?.freemiumPricing

    /**
     * Does the same reset that loadDetail does at its start.
     */
    private fun resetTrackingState() {
        previousTrackingState = TrackingState.NOT_FOLLOWING
        trackingState = TrackingState.NOT_FOLLOWING
        recordingStatus.p(RECORDING_STATUS_UNKNOWN)
    }

    /**
     * The pixel action depends on the new state: added when isFav is true, removed otherwise.
     */
    private fun updateFavourite(isFav: Boolean, contentId: String) {
        pixelBuilder
            .setEventType(13)
            .setCategory(Constants.CATEGORY_DETAIL)
            .setAction(if (isFav) Constants.ACTION_ADD_FAVOURITE else Constants.ACTION_REMOVE_FAVOURITE)
            .setMne(Constants.DEFAULT_MNE)
            .setPage(Constants.DEFAULT_PAGE)
            .setExtraKeys(arrayOf(Constants.KEY_FAVOURITE_CONTENT))
            .setExtraValues(arrayOf(contentId))
            .send()
    }

    /**
     * Fire-and-forget: no LiveData reports success or failure.
     */
    private fun deleteIndividualBookmark(id: Int, removeLink: Link?) {
        viewModelScope.launchLogged {
            bookMarkingRepository.removeBookmark(id, removeLink).awaitResult()
        }
    }

    // ======== pixel tracking wrappers ========

    fun trackPixelForId(id: String) {
        // Records a detail view for the given content id.
        pixelBuilder
            .setEventType(13)
            .setCategory(Constants.CATEGORY_DETAIL)
            .setAction(Constants.ACTION_VIEW_DETAIL)
            .setMne(Constants.DEFAULT_MNE)
            .setPage(Constants.DEFAULT_PAGE)
            .setContentId(id)
            .send()
    }

    /**
     * When previousMneAndPg is null, the previous mne and page fall back to the defaults. The
     * extra value tells the copy button apart from the share button.
     */
    fun trackCopyLinkClick(isCopyButton: Boolean, contentId: String, previousMneAndPg: Pair<String, String>?) {
        pixelBuilder
            .setEventType(13)
            .setCategory(Constants.CATEGORY_DETAIL)
            .setMne(Constants.MNE_SHARE_DIALOG)
            .setPage(Constants.PAGE_SHARE_DIALOG)
            .setAction(Constants.ACTION_SHARE)
            .setPreviousMne(previousMneAndPg?.first ?: Constants.DEFAULT_MNE)
            .setPreviousPage(previousMneAndPg?.second ?: Constants.DEFAULT_PAGE)
            .setContentId(contentId)
            .setExtraKeys(arrayOf(Constants.KEY_SHARE_OPTION))
            .setExtraValues(arrayOf(
                if (isCopyButton) Constants.VALUE_COPY_BUTTON else Constants.VALUE_SHARE_BUTTON
            ))
            .send()
    }

    /**
     * The numeric ids are sent as their decimal strings, together with the service id as an extra
     * value.
     */
    fun trackRecordingPixel(pixelRecordAction: String, productId: Int, detailId: Int, serviceId: String) {
        var detailIdText = ""
        var productIdText = ""
        try {
            productIdText = productId.toString()
            detailIdText = detailId.toString()
        } catch (e: Exception) {
            Logger.logError(e, "Pixel recording error")
        }
        pixelBuilder
            .setEventType(13)
            .setCategory(Constants.CATEGORY_DETAIL)
            .setAction(pixelRecordAction)
            .setMne(Constants.DEFAULT_MNE)
            .setPage(Constants.DEFAULT_PAGE)
            .setProductId(productIdText)
            .setContentId(detailIdText)
            .setExtraKeys(arrayOf(Constants.KEY_SERVICE_ID))
            .setExtraValues(arrayOf(serviceId))
            .send()
    }

    /** 分享方式选择的埋点。 */
    fun shareOption(option: ShareTarget, urlDeeplink: String, contentId: String) {
        // Chosen by the enum constant name; any name not listed here is sent as "otros".
        val identifier = when (option.name) {
            "WHATS_APP" -> "whatsapp"
            "COPY" -> "link"
            "EMAIL" -> "correo"
            else -> "otros"
        }
        // Sends two extra keys with values in the same order: the option identifier, then the deep
        // link passed through StringUtils.trimAfter with '?'.
        pixelBuilder
            .setEventType(13)
            .setCategory(Constants.CATEGORY_DETAIL)
            .setAction(Constants.ACTION_SHARE)
            .setMne(Constants.MNE_SHARE)
            .setPage(Constants.PAGE_SHARE)
            .setContentId(contentId)
            .setExtraKeys(arrayOf(Constants.KEY_SHARE_OPTION,Constants.KEY_SHARE_URL))
            .setExtraValues(arrayOf(identifier,StringUtils.trimAfter(urlDeeplink, '?')))
            .send()
    }

    fun trackShareLink(urlDeepLink: String, contentId: String) {
        // Like shareOption, but with the default mne and page and a fixed share-link option value.
        pixelBuilder
            .setEventType(13)
            .setCategory(Constants.CATEGORY_DETAIL)
            .setAction(Constants.ACTION_SHARE)
            .setMne(Constants.DEFAULT_MNE)
            .setPage(Constants.DEFAULT_PAGE)
            .setContentId(contentId)
            .setExtraKeys(arrayOf(Constants.KEY_SHARE_OPTION,Constants.KEY_SHARE_URL))
            .setExtraValues(arrayOf(Constants.VALUE_SHARE_LINK,StringUtils.trimAfter(urlDeepLink, '?')))
            .send()
    }

    /** 根据用户类型获取 upsell 链接。 */
    fun onLinkFromUpsellDialogClicked() {
        // Only CASUAL or OTT content types, in any case, map to a profile id. A null or any other
        // type throws, and runCatching turns that into a logged failure that emits null.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val upsellProfileId = contentType?.let { type ->
                    when {
                        type.equals("CASUAL", ignoreCase = true) -> "suscripcion_freemium"
                        type.equals("OTT", ignoreCase = true) -> "suscripcion_ott"
                        else -> ""
                    }.takeIf { it.isNotEmpty() }
                } ?: throw IllegalArgumentException("Invalid profile ID for upsell link")
                // A null endpoint gives a null address, which is emitted as a success too, so
                // observers get null in both cases.
                val endpoint = sdRepository.observeEndpoint("movistarplus/enlaces", upsellProfileId).awaitValue()
                endpoint?.address
            }.onSuccess { address ->
                upsellLinkEvent.m(address)
            }.onFailure { e ->
                Logger.log("Error getting upsell link: %s", e.message)
                upsellLinkEvent.m(null)
            }
        }
    }

    fun updateUpsellFromDeepLink(urlDeepLink: String, contentId: String) {
        // Records the share screen being shown, with the deep link passed through
        // StringUtils.trimAfter with '?' as its only extra value.
        pixelBuilder
            .setEventType(13)
            .setCategory(Constants.CATEGORY_DETAIL)
            .setAction(Constants.ACTION_SHOW)
            .setMne(Constants.MNE_SHARE)
            .setPage(Constants.PAGE_SHARE)
            .setExtraKeys(arrayOf(Constants.KEY_SHARE_URL))
            .setContentId(contentId)
            .setExtraValues(arrayOf(StringUtils.trimAfter(urlDeepLink, '?')))
            .send()
    }

    fun trackPreviousMne(contentId: String, previousMneAndPg: Pair<String, String>?) {
        // Records the share dialog being shown, with the same fallbacks to the default previous
        // mne and page as trackCopyLinkClick.
        pixelBuilder
            .setEventType(13)
            .setCategory(Constants.CATEGORY_DETAIL)
            .setMne(Constants.MNE_SHARE_DIALOG)
            .setPage(Constants.PAGE_SHARE_DIALOG)
            .setAction(Constants.ACTION_SHOW)
            .setPreviousMne(previousMneAndPg?.first ?: Constants.DEFAULT_MNE)
            .setPreviousPage(previousMneAndPg?.second ?: Constants.DEFAULT_PAGE)
            .setContentId(contentId)
            .send()
    }

    companion object {
        /**
         * Public sentinel for recordingStatus meaning that no detail id has been recorded yet.
         */
        const val RECORDING_STATUS_UNKNOWN = -1
        private const val MAX_MENU_ITEMS = 4
    }

}
