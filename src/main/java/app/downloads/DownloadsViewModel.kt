/*
 * Turns download-manager events and the stored download list into LiveData states for the
 * downloads screen. The collector started in init reads the listener's event flow only while
 * loadingLock is set by acquireLock and cleared by releaseLock. It maps errors to AddResult values
 * on stateLiveData and per-download state changes to DownloadState values on downloadListLiveData.
 * loadDownloadList builds either a top-level list of movies and serie headers or, when
 * pendingRetryId is set, that serie's chapters grouped by season. Other calls hand work to the
 * repositories on Dispatchers.IO and publish results on separate LiveData channels, which the UI
 * resets with clearBackFlag, clearDialogData and resetListState.
 */
package app.downloads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.domain.TheDetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.download.DownloadRepository
import app.download.StorageChecker
import app.drm.license.DownloadManagerListener
import app.model.DownloadItemType
import app.model.DownloadListItem
import app.repository.CfgMenuRepository
import app.repository.OfflineService
import app.util.Result
import app.util.ErrorKind
import app.util.DownloadResult
import kotlinx.coroutines.rx2.await

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

import logging.Logger

class DownloadsViewModel(
    private val downloadRepository: DownloadRepository,
    private val offlineRepository:OfflineService,
    private val downloadManagerListener: DownloadManagerListener,
    private val cfgAppRepo: CfgMenuRepository
) : ViewModel() {

    /**
     * Carries every DownloadState variant: the built list, the flat item list, per-download state
     * changes, viewing percentage, resume results and Idle.
     */
    private val downloadListLiveData = MutableLiveData<DownloadState>()
    private val stateLiveData = MutableLiveData<AddResult>()
    /**
     * Null means there is no pending answer; checkBackToSplash sets it and clearBackFlag puts it
     * back to null.
     */
    private val booleanLiveData = MutableLiveData<Boolean?>(null)
    private val dialogLiveData = MutableLiveData<Pair<Download?, SpecDownloadItem?>?>()
    /**
     * Gates the event collector in init; while it is false, incoming events are filtered out and
     * not replayed later.
     */
    private val loadingLock = AtomicBoolean(false)
    /**
     * Only stored by setCurrentId and read back by getCurrentDownloadId; nothing else in this
     * class uses it.
     */
    private var currentId:String = ""
    private val checkBackLiveData = MutableLiveData<Boolean?>(null)
    /**
     * Null selects the top-level list; a value is the serieId whose chapters are shown, and it is
     * also passed along in ListState.
     */
    private var pendingRetryId: Int? = null
    /**
     * Holds the single active list collector so a rebuild can cancel the previous one.
     */
    private var listJob: Job? = null


    init {
        // This collector lives as long as viewModelScope, so the lock has to be toggled rather
        // than the collection restarted.
        viewModelScope.launch{
            downloadManagerListener.eventFlow
                .filter { loadingLock.get() }
                .collect { manageDownloadState(it) }

        }
    }

    /**
     * Runs in viewModelScope on the main dispatcher, which is why stateLiveData.value can be set
     * directly here.
     */
    private fun manageDownloadState(event: DownloadEvent) {
        viewModelScope.launch {
            when (event) {
                is DownloadEvent.Error -> {
                    when (val err = event.exception) {
                        is DownloadResult.Server -> when (err.code) {
                            // Only the DRM server code reports the content id; every other server
                            // code yields a generic error with a null id.
                            ErrorKind.DRM -> stateLiveData.value = AddResult.NotLicensed(event.contentId)
                            else          -> stateLiveData.value = AddResult.Common(null)
                        }
                        is DownloadResult.DownloadLimit -> {
                            stateLiveData.value = AddResult.LimitExceeded(err.ids)
                        }
                        is DownloadResult.NoSpace -> {
                                // Passes adding=true, whereas the same NoSpace result coming from
                                // onDownloadError passes false.
                                addDownloadNotFitting(err.specDownloadItem,err.neededSpace, true)
                        }
                        is DownloadResult.NoLicense -> {
                            notifyNoLicense(err.specDownloadItem)
                        }
                        is DownloadResult.Finished -> {
                            // Takes the id from the listener's current download and sends it
                            // through the same space check as a failed download.
                            onDownloadError(downloadManagerListener.getCurrentDownloadId())
                        }
                        else -> stateLiveData.value = AddResult.Common(null)
                    }
                }
                is DownloadEvent.OnDownload -> {
                    // Any state code not listed here leaves downloadListLiveData unchanged.
                    when(event.download.state){
                        Download.STATE_STOPPED->downloadListLiveData.value = DownloadState.Stopped(event.download)
                        Download.STATE_REMOVING->downloadListLiveData.value = DownloadState.Removing(event.download)
                        Download.STATE_DOWNLOADING->downloadListLiveData.value = DownloadState.Downloading(event.download)
                        Download.STATE_QUEUED->downloadListLiveData.value = DownloadState.Queue2(event.download)
                        Download.STATE_COMPLETED->{
                            downloadListLiveData.value = DownloadState.Completed(event.download)
                        }
                        Download.STATE_FAILED->{
                            // A failed download is not published as a list state; it goes through
                            // the space check in onDownloadError instead.
                            onDownloadError(event.download.request.id)
                        }
                        Download.STATE_RESTARTING->
                            downloadListLiveData.value = DownloadState.Restarting(event.download)
                    }
                }
            }
        }
    }

    private fun loadDownloadList(){
        // Written inside the map step and read in collect, so ListState carries the serie name
        // only while a serie is open.
        var title: String? = null
        // Cancelling first guarantees that only the latest pendingRetryId drives list updates.
        listJob?.cancel()
        listJob = viewModelScope.launch{
            downloadRepository.getAllDownloads()
                .map { downloads ->
                    val items = downloads.reversed()
                    // A var because the season grouping below replaces it with a new list.
                    var list = mutableListOf<DownloadListItem>()
                    // Ensures each serie gets a single header row no matter how many of its
                    // chapters are downloaded.
                    val addedSerieIds = mutableListOf<Int>()
                    // items in state 10 are left out of the list
                    for (item in items.filter { it.state != 10 }) {
                        // Example with pendingRetryId null and reversed entries [A serie 5, B
                        // movie, C serie 5]: the result is SERIE 5 with chapterCount 2, then MOVIE
                        // B, and C is skipped. With pendingRetryId 5 the result is CHAPTER A and
                        // CHAPTER C, and B is omitted.
                        if (item.isSerie) {
                            val serieId = pendingRetryId
                            if (serieId != null) {
                                if (serieId == item.serieId) {
                                    title = item.serieName
                                    list.add(DownloadListItem(DownloadItemType.CHAPTER, item))
                                }
                            } else {
                                title = null
                                if (!addedSerieIds.contains(item.serieId)) {
                                    val serieItem = copySerieItem(item)
                                    // Counts over the whole reversed list with the same state
                                    // filter as the loop, so the count also includes chapters that
                                    // come after this one.
                                    val count = items.count { it.state != 10 && it.serieId == item.serieId }
                                    list.add(DownloadListItem(DownloadItemType.SERIE, serieItem, chapterCount = count))
                                    addedSerieIds.add(item.serieId)
                                }
                            }
                            // Keeps serie entries from falling through to the movie branch.
                            continue
                        }
                        // Movies appear only in the top-level list and never inside an open serie.
                        if (pendingRetryId == null) {
                            title = null
                            list.add(DownloadListItem(DownloadItemType.MOVIE, item))
                        }
                    }
                    // inside a serie the chapters are grouped by season
                    if (pendingRetryId != null) {
                        // Sorting by season and then episode before groupBy, which keeps
                        // first-appearance order, makes seasons appear in ascending seasonNumber
                        // order; a null number sorts first.
                        val seasons = list
                            .sortedWith(compareBy<DownloadListItem>({ it.specItem?.seasonNumber }, { it.specItem?.episodeNumber }))
                            .groupBy { it.specItem?.seasonName }
                        list = mutableListOf()
                        for ((seasonName, entries) in seasons) {
                            // Each season gets a header row whose title is the season name,
                            // followed by its sorted chapters.
                            list.add(DownloadListItem(DownloadItemType.SEASON, title = seasonName))
                            list.addAll(entries)
                        }
                    }
                    list
                }
                .collect { list->
                    downloadListLiveData.value = DownloadState.ListState(list,title,pendingRetryId)
                }
        }
    }

    /**
     * Builds a placeholder item for a serie header. It uses the serieId as content id, the serie
     * name as title and the serie cover or else the chapter cover; the other positions get zero,
     * empty or -1 values.
     */
    private fun copySerieItem(item: SpecDownloadItem): SpecDownloadItem {
        return SpecDownloadItem(
            item.serieId.toString(),
            0,
            "",
            item.serieName,
            item.serieCover?:item.coverUrl,
            0,
            0L,
            0,
            item.isKidContent,
            "",
            -1,
            -1
        )
    }

    fun releaseDownloads(){
        downloadManagerListener.releaseDownloads()
    }

    /**
     * A null id, or an id with no stored info, ends in a generic error that carries that id.
     */
    private fun onDownloadError(contentId: String?) {
        viewModelScope.launch {
            val item = contentId?.let {
                withContext(Dispatchers.IO) {
                    downloadRepository.getInfo(it)
                }
            }
            if (item != null) {
                // A result whose first value is true gives a generic error; otherwise it gives
                // NoSpace with the second value as the needed space and adding=false.
                val result = calculateBitrateFit( item)
                if(result.first){
                    stateLiveData.value = AddResult.Common(contentId)
                } else {
                    addDownloadNotFitting(item,result.second, false)
                }
            } else{
                stateLiveData.value = AddResult.Common(contentId)
            }
        }
    }

    private fun notifyNoLicense(specDownloadItem: SpecDownloadItem) {
        // postValue can be called from any thread, but several posts made before the main thread
        // runs deliver only the last one.
        stateLiveData.postValue(AddResult.NoLicense(specDownloadItem))
    }

    private fun addDownloadNotFitting(specDownloadItem: SpecDownloadItem,neededSpace:Int, adding:Boolean){
        stateLiveData.postValue(AddResult.NoSpace(specDownloadItem,neededSpace, adding))
    }

    fun checkBackToSplash() {
        viewModelScope.launch {
            val offlineCount = withContext(Dispatchers.IO) {
                offlineRepository.getOfflineCount()
            }
            // True only when the offline count is exactly 1.
            val goBack = offlineCount == 1
            booleanLiveData.postValue(goBack)
        }
    }

    /**
     * Returns false when no serie is open; otherwise it clears the selection and rebuilds the
     * top-level list.
     */
    fun consumePendingRetry(): Boolean {
        if (pendingRetryId == null) return false
        pendingRetryId = null
        loadDownloadList()
        return true
    }

    fun getBooleanLiveData(): LiveData<Boolean?> = booleanLiveData

    fun buildPlayerDataModel(bookmarking: Int,item: SpecDownloadItem): PlayerDataModel {
        val playerModel = PlayerDataModel()
        playerModel.bookmarking = bookmarking
        playerModel.url = item.url
        // toInt throws NumberFormatException for a non-numeric content id.
        playerModel.id = item.contentId.toInt()
        playerModel.assetType = "VOD"
        playerModel.typeOfContent = "DOWNLOAD"
        playerModel.title = item.title
        return playerModel
    }

    fun getStoragePath(): String? {
        return downloadManagerListener.getCurrentDownloadId()
    }

    fun getFreeSpacePercent(): Float{
        return downloadRepository.getCurrentDownloadProgress()
    }

    fun getDialogLiveData(): LiveData<Pair<Download?, SpecDownloadItem?>?> = dialogLiveData

    /**
     * A repository Failure is reported as null, the same as a missing download.
     */
    fun findDownloadById(id: Int):Download?{
         return when (val result=downloadRepository.getDownloadById(id.toString())) {
             is Result.Failure -> null
             is Result.Success -> result.value

         }
    }

    fun getStateLiveData(): LiveData<AddResult> = stateLiveData

    fun getDownloadListLiveData(): LiveData<DownloadState> = downloadListLiveData

    fun getDownloadProgress(): Float = downloadRepository.getCurrentDownloadProgress()

    fun calculateBitrateFit(item: SpecDownloadItem): Pair<Boolean,Int> {
        // Converts the current bitrate to Long and passes the item duration with 0L as the third
        // argument; onDownloadError uses the returned pair.
        return StorageChecker.checkSpace(item.currentBitrate.toLong(),item.duration,0L)
    }

    fun getCheckBackLiveData():MutableLiveData<Boolean?>{
        return checkBackLiveData
    }

    fun loadTotalDownloads() {
        viewModelScope.launch {
            // Publishes the flat list without reversing or grouping, excluding the same state 10
            // as loadDownloadList.
            downloadRepository.getAllDownloads()
                .map { list ->
                    list.filter {
                        it.state != 10
                    }
                }
                .collect {
                    downloadListLiveData.value = DownloadState.Items(it)
                }
        }
    }

    fun getViewing(contentId: String, item: SpecDownloadItem) {
        viewModelScope.launch {
            // The percentage is read on IO and then published together with the item it belongs
            // to.
            val viewing = withContext(Dispatchers.IO) {
                downloadRepository.getDownloadPercentage(contentId)
            }
            downloadListLiveData.value = DownloadState.Viewing2(viewing, item)
        }
    }

    fun setCurrentId(id: String){
        currentId = id
    }

    fun getCurrentDownloadId(): String = currentId

    fun isDownloaded(id: String): Boolean {
        // Delegates to the listener's isCurrentDownload with the given id.
        return downloadManagerListener.isCurrentDownload(id)
    }

    fun loadDialogData(id:Int){
        viewModelScope.launch{
            // The stored info is read on IO, then the Download lookup runs back on the main
            // dispatcher; either half of the pair may be null.
            val item = withContext(Dispatchers.IO) {
                downloadRepository.getInfo(id.toString())
            }
            dialogLiveData.postValue(Pair(findDownloadById(id),item))
        }
    }

    fun deleteDownload(itemToDeleteId: String,item: SpecDownloadItem? = null) {
        // The item goes to queueDownloadIfBusy before the deletion starts, and the deletion itself
        // runs on IO.
        if (item != null) downloadManagerListener.queueDownloadIfBusy(item)
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                downloadRepository.deleteDownload(itemToDeleteId)
            }
        }
    }

    fun pauseDownload(contentId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Pausing is done by releasing the repository's lock for this content id.
                downloadRepository.releaseDownloadLock(contentId)
            }
        }
    }

    fun resumeDownload(contentId: String, bitrate: Int, isRetry: Boolean){
        viewModelScope.launch{
            // A retry restarts the existing request and publishes nothing here; contentId.toInt()
            // throws for a non-numeric id.
            if(isRetry){
                restartFailedDownload(contentId.toInt())
            } else {
                val result = withContext(Dispatchers.IO){
                    downloadRepository.resumeDownload(contentId,bitrate)
                }
                // A first value of zero or less is clamped to 0; for example, a result of (-1, x)
                // publishes Resume(contentId, x, 0).
                downloadListLiveData.value = DownloadState.Resume(contentId,result.second,if(result.first > 0) result.first else 0)
            }
        }
    }



    fun onStart() {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // Sets checkBackLiveData to whether menu MENU-PIE contains an item with id
                    // TV-AJUSTES; a failure is only logged and leaves it unchanged.
                    runCatching { cfgAppRepo.getMenuById("MENU-PIE").await() }
                        .onSuccess { menu ->
                            checkBackLiveData.postValue(menu.itemList.any { it.id == "TV-AJUSTES" })
                        }
                        .onFailure { Logger.d(it) }
                }
            }
            // Runs right away without waiting for the menu lookup, so the list and the menu result
            // arrive independently.
            loadDownloadList()
    }

    fun releaseLock() {
        loadingLock.set(false)
    }

    fun clearBackFlag() {
        booleanLiveData.postValue(null)
    }

    fun clearDialogData() {
        dialogLiveData.postValue(null)
    }

    fun resetListState() {
        downloadListLiveData.postValue(DownloadState.Idle)
    }

    private fun restartFailedDownload(id: Int) {
        viewModelScope.launch {
            // When no download has this id, nothing is restarted and nothing is reported.
            findDownloadById(id)?.let {
                restartDownloadRequest(it.request)
            }
        }
    }

    fun acquireLock() {
        loadingLock.set(true)
    }

    fun retryLessBitrate(item: SpecDownloadItem?) {
        if (item == null) return
        viewModelScope.launch {
            // Example: sorted bandwidths [500, 1000, 2000] with a current bitrate of 1000 give
            // index 1, so the item drops to 500. At index 0 or -1 the bitrate is kept and the
            // download is still re-added.
            val bandwidths = withContext(Dispatchers.IO) {
                downloadManagerListener.getDownloadTracks(item)
                    .map { it.bandwidth }
                    .sorted()
            }
            val index = bandwidths.indexOf(item.currentBitrate)
            // Changes the passed item in place before it is handed to addDownload.
            if (index > 0) item.currentBitrate = bandwidths[index - 1]
            downloadManagerListener.addDownload(item)
        }
    }

    fun setPendingRetryId(value: Int?) {
        pendingRetryId = value
        // Every call rebuilds the list, even when the value has not changed.
        loadDownloadList()
    }

    private suspend fun restartDownloadRequest(request:DownloadRequest){
        // Restarts the existing request and passes null as the second argument.
        downloadRepository.startDownload(request,null)
    }

    fun startDownload(specDownloadItem: SpecDownloadItem) {
        downloadManagerListener.addDownload(specDownloadItem)
    }

    fun startDownloadFromDetail(detail: TheDetail) {
        // Uses realId as the content id and the video URL as the url. A missing or non-numeric
        // endRightsDate becomes 0L.
        val item = SpecDownloadItem(
            detail.realId.toString(),
            0,
            detail.playingInfo?.videoUrl,
            detail.basicInfo.title,
            detail.downloadInfo?.downloadImage,
            detail.playingInfo.duration.toLong(),
            detail.downloadInfo?.endRightsDate?.toLongOrNull() ?: 0L,
            0,
            detail.basicInfo.isForKids,
            detail.playingInfo.casId,
            -1,
            -1
        )
        downloadManagerListener.addDownload(item)
    }


}
