/*
 * Holds the downloads screen state as LiveData that the view observes: errors, view events, splash
 * and offline flags, and dialog data. The init block subscribes to download manager updates. Each
 * update that arrives while the pause flag is clear restarts the list observation in
 * getDownloadList, which posts Loaded events filtered by the current serieId. Enqueue, pause and
 * delete requests go to the download manager listener or the repository. Blocking reads run on
 * Dispatchers.IO, and their results are set back from the viewModelScope coroutine. pause and
 * unpause gate update forwarding, while setSerieId and consumeSerieRefresh change the filter and
 * reload the list.
 */
package com.callarix.android.views.downloads.newArch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import app.download.DownloadManagerListener
import app.download2.DownloadRepository
import app.download2.DiskSpaceChecker
import app.offline.OfflineMode
import app.player.PlayerDataFactory
import app.repository.AuthRepository
import repositories.CfgAppRepository
import repositories.OfflineRepository
import app.util3.Either
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.domain.TheDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

class DownloadsViewModel(
    private val downloadRepository: DownloadRepository,
    private val offlineRepository: OfflineRepository,
    private val downloadManagerListener: DownloadManagerListener,
    private val cfgAppRepo: CfgAppRepository,
    private val loginRepos: AuthRepository
) : ViewModel() {

    /**
     * The getters below expose these fields as read-only LiveData, except getSplashRedirect, which
     * hands out the mutable instance. The nullable fields start at null, and their clear methods
     * set them back to null.
     */
    private val downloadErrors = MutableLiveData<DownloadResult>()
    private val viewEvents = MutableLiveData<DownloadEvent2>()
    private val backToSplash = MutableLiveData<Boolean?>(null)
    private val offlineState = MutableLiveData<OfflineMode?>(null)
    private val splashRedirect = MutableLiveData<Boolean?>(null)
    /**
     * Pairs the Download found for a content id with its stored item; either side can be null when
     * its lookup finds nothing.
     */
    private val dialogData = MutableLiveData<Pair<Download?, SpecDownloadItem?>?>()

    /**
     * When non-null, getDownloadList shows only items whose serieId matches; null shows every
     * item.
     */
    private var serieId: Int? = null
    /**
     * Each start of a collector cancels the previous job first, so at most one list observer and
     * one count observer run at a time.
     */
    private var listJob: Job? = null
    private var totalJob: Job? = null
    private var selectedId: String = ""
    /**
     * Atomic because the flow filter in init reads it while pause and unpause may flip it.
     */
    private val paused = AtomicBoolean(false)

    init {
        // Forwards download manager updates while the screen is not paused.
        viewModelScope.launch {
            // Updates that arrive while paused are dropped, not buffered, so unpause triggers
            // nothing until the next update.
            downloadManagerListener.getUpdatesFlow()
                .filter { !paused.get() }
                .collect { state ->
                    emitDownloadState(state)
                }
        }
    }

    fun enqueueDetail(detail: TheDetail) {
        // realId becomes the string id. An endRightsDate that is missing or not numeric, for
        // example "abc", becomes 0L.
        val spec = SpecDownloadItem(
            detail.realId.toString(),
            0,
            detail.playingInfo?.videoUrl,
            detail.basicInfo.title,
            detail.downloadInfo?.downloadImage,
            detail.playingInfo.duration,
            detail.downloadInfo?.endRightsDate?.toLongOrNull() ?: 0L,
            0,
            detail.basicInfo.isForKids,
            detail.playingInfo.casId,
            -1,
            -1
        )
        downloadManagerListener.enqueueDownload(spec)
    }

    fun clearDownloads(){
        downloadManagerListener.clearActiveItem()
    }

    fun getSplashRedirect(): MutableLiveData<Boolean?> {
        return splashRedirect
    }
    fun getOfflineState(): LiveData<OfflineMode?> {
        return offlineState
    }

    fun getBackToSplash(): LiveData<Boolean?> {
        return backToSplash
    }

    fun checkBackToSplash() {
        viewModelScope.launch {
            // backToSplash becomes true only when the returned progress equals 1; any other value,
            // such as 0.5, gives false.
            val value = withContext(Dispatchers.IO) {downloadManagerListener.getProgress()}
            backToSplash.value = value == 1
        }
    }

    fun checkOfflineMode() {
        viewModelScope.launch {
            val mode = withContext(Dispatchers.IO) { offlineRepository.getOfflineMode() }
            offlineState.value = OfflineMode.fromId(mode!!)
        }
    }

    /**
     * Reloads the list only when the id is no longer queued or active in the download manager.
     */
    private fun checkDownloadState(id: String) {
        viewModelScope.launch {
            if (!downloadManagerListener.isQueuedOrActive(id)) {
                getDownloadList()
            }
        }
    }

    fun startTrackingItemFor(specDownloadItem: SpecDownloadItem) {
        downloadManagerListener.enqueueDownload(specDownloadItem)
    }

    /**
     * Builds a series-level entry that uses the series id as its id. The cover is the series
     * cover, or the item's cover when that is null, and the url, duration and casId are blank or
     * zero.
     */
    private fun buildSerieItem(item: SpecDownloadItem): SpecDownloadItem {
        return SpecDownloadItem(
            item.serieId.toString(),
            0,
            "",
            item.serieName,
            item.serieCover ?: item.coverUrl,
            0L,
            0L,
            0,
            item.isKidContent,
            "",
            -1,
            -1
        )
    }

    /**
     * The event content is not read; every forwarded update only restarts the list observation.
     */
    private fun emitDownloadState(state: DownloadEvent) {
        viewModelScope.launch {
            getDownloadList()
        }
    }

    /**
     * Wraps the item in a not-license result that carries the item's errorResponse and publishes
     * it synchronously.
     */
    private fun postError(specDownloadItem: SpecDownloadItem) {
        DownloadResult.DownloadResultNotLicense(specDownloadItem)
            .let {
                it.setError(specDownloadItem.errorResponse)
                downloadErrors.value = it
            }
    }

    private fun postNotEnoughSpace(specDownloadItem: SpecDownloadItem,
                                   neededSpace: Int,
                                   adding: Boolean
    ) {
       downloadErrors.value =
            DownloadResult.DownloadResultNoSpace(specDownloadItem,
                neededSpace,
                adding)
    }

    private fun getDownloadList() {
        // Cancelling first stops the old collector from posting a list filtered by an outdated
        // serieId.
        listJob?.cancel()
        listJob = viewModelScope.launch {
            // A logged-out user gets one empty Loaded event and no observation.
            if (!loginRepos.isLoggedIn()) {
                viewEvents.postValue(DownloadEvent2.Loaded(emptyList(), null, null))
                return@launch
            }
            // Only emits when the downloads list actually changed
            var lastEmitted: String? = null
            downloadRepository.observeDownloads()
                .filter { items -> items.toString() != lastEmitted }
                .collect { items ->
                    lastEmitted = items.toString()
                    // serieId is read on each emission, so a change takes effect at the next
                    // emission even without a restart.
                    val shown = serieId?.let { id -> items.filter { it.serieId == id } } ?: items
                    viewEvents.postValue(DownloadEvent2.Loaded(shown, null, null))
                }
        }
    }

    /**
     * Restarts the stored request with no item attached; if the lookup returns null, nothing
     * happens.
     */
    private fun restartFailedDownload(contentId: Int) {
        viewModelScope.launch {
            findDownloadRequest(contentId)?.let {
                resumeDownload(it.request, null)
            }
        }
    }


    private suspend fun resumeDownload(request: DownloadRequest, downloadItem: SpecDownloadItem?) {
        downloadRepository.startDownload(request, downloadItem)
    }

    fun getPlayerData(
        pos: Int,
        item: SpecDownloadItem
    ): PlayerDataModel {
        return PlayerDataFactory.getPlayerDataModelForDownload(item , pos)
    }

    fun getProfileId(): String {
        return  downloadManagerListener.getCurrentContentId()
    }

    fun getDownloadProgress(): Float {
        return downloadRepository.getActiveDownloadProgress()
    }

    fun getDialogData(): LiveData<Pair<Download?, SpecDownloadItem?>?> {
        return dialogData
    }



    fun findDownloadRequest(contentId: Int): Download? {
        // An Either.Error is turned into null, and its error detail is discarded.
        return when (val result = downloadRepository.getDownloadResult(contentId.toString())) {

            is Either.Error -> null

            is Either.Success -> result.value
        }
    }

    fun getErrors(): LiveData<DownloadResult> {
        return downloadErrors
    }
    fun getViewEvents(): LiveData<DownloadEvent2> {
        return viewEvents
    }

    /**
     * The check gets the item's bitrate and duration with 0L as the third argument, and the pair
     * is returned as computed.
     */
    fun getBitrateInfo(item: SpecDownloadItem): Pair<Boolean, Int> = DiskSpaceChecker.checkSpaceForDownload(item.currentBitrate,
        item.duration,0L)

    /**
     * Returns true only when a series filter was active; it then clears the filter and reloads the
     * full list. Otherwise it returns false and changes nothing.
     */
    fun consumeSerieRefresh(): Boolean {
        if (serieId != null) {
            serieId = null
            getDownloadList()
            return true
        }
        return false
    }


    /**
     * Each time the stored downloads change, their count is passed to OfflineMode.fromId and
     * posted to offlineState.
     */
    fun getTotalDownloads() {
        totalJob?.cancel()
        totalJob = viewModelScope.launch {
            downloadRepository.observeDownloads()
                .map { it.size }
                .collect {
                    offlineState.postValue(OfflineMode.fromId(it))
                }
        }
    }
    fun getViewing(
        contentId: String,
        item: SpecDownloadItem
    ) {
        // The viewing record is read on IO, then posted as a PlaybackRequested event together with
        // the given item.
        viewModelScope.launch {
            val viewing = withContext(Dispatchers.IO) {
                offlineRepository.getViewing(contentId)
            }
            viewEvents.postValue(
                DownloadEvent2.PlaybackRequested(
                    viewing,
                    item
                )
            )
        }
    }

    fun setSelectedId(id: String) { selectedId = id
    }

    fun isLoggedIn(): Boolean = loginRepos.isLoggedIn()

    /**
     * True for items the listener reports as queued or active, as answered by isQueuedOrActive.
     */
    fun isDownloaded(contentId: String): Boolean = downloadManagerListener.isQueuedOrActive(contentId)

    fun loadDialogData(contentId: Int) {
        viewModelScope.launch {
            // The item is read on IO, then the Download lookup runs on the launching dispatcher
            // before both are set together.
            val item = withContext(Dispatchers.IO) { downloadRepository.getDownloadItem(contentId) }
            dialogData.value = Pair(findDownloadRequest(contentId), item)
        }
    }

    fun onDeleteDownload(itemToDeleteId: String, toAdd: SpecDownloadItem? = null) {
        // The retry item is registered synchronously, before the deletion coroutine starts.
        if (toAdd != null) {
            downloadManagerListener.setRetryItem(toAdd)
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) { downloadRepository.deleteDownload(itemToDeleteId) }
        }
    }

    fun onPauseDownload(contentId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {downloadManagerListener.pauseDownload(contentId)}
        }
    }

    fun updateProgress(contentId: String, bitrate: Int, withError: Boolean) {
        viewModelScope.launch {
            downloadManagerListener.applyBitRate(bitrate)
        }
    }

    fun onStart() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { loginRepos.isLoggedIn() }
        }
        // The list reload starts right away and does not wait for the login check launched above.
        getDownloadList()
    }

    fun unpause() { paused.set(false) }

    fun clearBackToSplash() {
        backToSplash.value = null
    }

    fun clearDialogData() {
        dialogData.value = null
    }

    /**
     * Sets Reset with value, so it must be called on the main thread.
     */
    fun resetViewEvent() {
        viewEvents.value = DownloadEvent2.Reset
    }

    fun clearOfflineState() {
        offlineState.value = null
    }

    fun pause() { paused.set(true) }

    /**
     * A null spec is ignored; otherwise it is enqueued from a coroutine.
     */
    fun processDownloadSpec(downloadSpec: SpecDownloadItem?) { if (downloadSpec!=null) {
        viewModelScope.launch {
            downloadManagerListener.enqueueDownload(downloadSpec)
        }
    }  }

    fun setSerieId(serieId: Int?) {
        // Setting the id reloads at once; passing null returns to the full list.
        this.serieId = serieId
        getDownloadList()
    }
}
