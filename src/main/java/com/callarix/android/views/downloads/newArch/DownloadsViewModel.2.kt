/*
 * Holds the state of the downloads screen and turns download events into LiveData values that the
 * view observes. Error events become DownloadResult variants in downloadErrors, and state-change
 * events become DownloadEvent2 values in dialogData; both are assigned inside viewModelScope
 * coroutines. Repository calls are wrapped in withContext(Dispatchers.IO) helpers, so suspending
 * callers get the result back in their own context. onStart loads a menu and publishes through
 * paused whether it holds a given item id.
 */
package com.callarix.android.views.downloads.newArch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import app.util3.ErrorCode
import app.util3.ErrorResult
import common.await
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class DownloadsViewModel() : BaseViewModel() {

    /**
     * Holds the latest error result; each assignment replaces the previous one.
     */
    val downloadErrors = MutableLiveData<DownloadResult?>()
    val dialogData = EventLiveData<DownloadEvent2>()
    /**
     * True only when the loaded menu contains an item with id TV-AJUSTES; stays unset if the menu
     * load fails.
     */
    val paused = MutableLiveData<Boolean>()

    fun onStart() {
        launchOnIO {
            onStartMenuLoad(this)
        }
    }

    /**
     * Runs in viewModelScope, so the LiveData values below are assigned directly with value rather
     * than postValue.
     */
    private fun manageDownloadState(event: DownloadEvent) {
        viewModelScope.launch {
            when (event) {
                is DownloadEvent.DownloadEventError -> {
                    val jsonObject = event.exception.error
                    when (val exception = event.exception) {
                        is ErrorResult.ServerError -> {
                            // Only the DRM code keeps the event's content id; every other server
                            // error is reported with a null id.
                            when (exception.code) {
                                ErrorCode.DRM -> downloadErrors.value = DownloadResult.DownloadResultNotAdded(event.contentId).apply { setError(jsonObject) }
                                else -> downloadErrors.value = DownloadResult.DownloadResultCommon(null).apply { setError(jsonObject) }
                            }
                        }
                        is ErrorResult.DownloadLimit -> downloadErrors.value = DownloadResult.DownloadResultLimitedExceeded(exception.ids).apply { setError(jsonObject) }
                        is ErrorResult.NoSpace -> updateDownloadStateForNoSpace(exception.specDownloadItem, exception.neededSpace, true)
                        is ErrorResult.NoLicense -> showLicenseError(exception.specDownloadItem)
                        is ErrorResult.CacheError -> retryItem(downloadManagerListener.currentContentId)
                        is ErrorResult.NoAddedDownload -> downloadErrors.value = DownloadResult.DownloadResultNotAdded(exception.specDownloadItem?.contentId).apply { setError(jsonObject) }
                        else -> downloadErrors.value = DownloadResult.DownloadResultCommon(null)
                    }
                }
                is DownloadEvent.DownloadEventOnDownload -> {
                    // Each state number maps to one dialog event, except 4, which retries by
                    // request id, and 6 or any unlisted value, which emit nothing.
                    when (event.download.state) {
                        0 -> dialogData.value = DownloadEvent2.Queued(event.download)
                        1 -> dialogData.value = DownloadEvent2.Stopped(event.download)
                        2 -> dialogData.value = DownloadEvent2.Downloading(event.download)
                        3 -> dialogData.value = DownloadEvent2.Completed(event.download)
                        4 -> retryItem(event.download.request.id)
                        5 -> dialogData.value = DownloadEvent2.Removing(event.download)
                        7 -> dialogData.value = DownloadEvent2.Restarting(event.download)
                    }
                }
            }
        }
    }

    private suspend fun deleteDownloadCall(contentId: String) = withContext(Dispatchers.IO) {
        downloadRepository.deleteDownload(contentId)
    }

    private suspend fun pauseDownloadCall(contentId: String) = withContext(Dispatchers.IO) {
        downloadRepository.pauseDownload(contentId)
    }

    private suspend fun resumeDownload(resumeFromSelected: Boolean, contentId: String, eventBitrate: Int) {
        if (resumeFromSelected) {
            // toInt throws NumberFormatException if contentId is not numeric.
            setSelectedIdAndResume(contentId.toInt())
        } else {
            val bandwidth = resumeDownloadResult(contentId, eventBitrate)
            // A negative second value is clamped, so a repository result of (1200, -1) yields
            // progress with 1200 and 0.
            dialogData.value = DownloadEvent2.DownloadProgress(contentId, bandwidth.first, if (bandwidth.second > 0) bandwidth.second else 0)
        }
    }

    private suspend fun resumeDownloadResult(contentId: String, eventBitrate: Int): Pair<Int, Int> = withContext(Dispatchers.IO) {
        downloadRepository.getBandwidthAndWidth(contentId, eventBitrate)
    }

    private suspend fun getViewingResult(contentId: String): Int = withContext(Dispatchers.IO) {
        downloadRepository.getViewingStatus(contentId)
    }

    private suspend fun loadSpecItem(id: Int): SpecDownloadItem = withContext(Dispatchers.IO) {
        downloadRepository.loadSpecItem(id.toString())
    }

    private suspend fun onStartMenuLoad(coroutineScope: CoroutineScope) {
        // Any failure from the menu request, including from await, is only logged, and paused
        // keeps its old value.
        coroutineScope.runCatching {
            cfgAppRepo.getMenu("MENU-PIE").await()
        }.onSuccess { menu ->
            paused.postValue(menu.itemList.any { it.id == "TV-AJUSTES" })
        }.onFailure { e ->
            Logger.d(e)
        }
    }

    private suspend fun retryBandwidthLoad(item: SpecDownloadItem): List<Int> {
        val trackGroup = downloadManagerListener.readContentManifest(item)
        // Gives one bandwidth per track in manifest order; for example, tracks of 800 and 1600
        // give [800, 1600], and an empty manifest gives an empty list.
        return trackGroup.map { it.bandwidth }
    }
}
