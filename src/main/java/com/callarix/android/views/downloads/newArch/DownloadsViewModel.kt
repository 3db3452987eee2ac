/*
 * Turns the download repository's emissions into LiveData for a downloads screen: a display list,
 * a running total, dialog results, the offline mode and a splash flag. Every operation launches a
 * coroutine on the main dispatcher under the one parent job dataJob, so clearing the view model
 * cancels all of them. getDownloadList and getTotalDownloads each cancel their previous collector
 * before starting a new one. The list drops items with state 10 and is shaped by serieId: null
 * gives movies plus one summary row per serie, while a set id gives that serie's chapters under
 * season headers.
 */
package com.callarix.android.views.downloads.newArch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import downloadlist.DownloadListItem
import downloadlist.ListItemKind
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.download2.DownloadRepository

class DownloadsViewModel(
        private val downloadRepository: DownloadRepository,
        private val cfgAppRepo: CfgAppRepo
) : ViewModel() {
    private val showSplash = MutableLiveData<Boolean>()
    val showSplashData: LiveData<Boolean> = showSplash
    private val dialogData = MutableLiveData<DownloadResult?>()
    val dialogDataE: LiveData<DownloadResult?> = dialogData
    private val offlineMode = MutableLiveData<Int>()
    val offlineModeData: LiveData<Int> = offlineMode
    /**
     * Selects the list mode in getDownloadList and is posted back with each Loaded event.
     */
    private var serieId = null as Int?
    private var listJob: Job? = null
    private var totalJob: Job? = null
    val downloadEvent = MutableLiveData<DownloadEvent2?>()
    private val dataJob = Job()
    /**
     * dataJob is the parent of every coroutine launched here, so cancelling it in onCleared stops
     * all collectors and pending lookups.
     */
    private val coroutineContext: CoroutineContext = Dispatchers.Main + dataJob
    /**
     * Starts as true, so the filter in init passes repository updates to onDownloadUpdate from the
     * start.
     */
    protected var paused = AtomicBoolean(true)
    var isStarted = false

    init {
        CoroutineScope(coroutineContext).launch {
            // Updates are only forwarded while the flag is set
            downloadRepository.downloadUpdates()
                    .filter { paused.get() }
                    .collect { onDownloadUpdate(it) }
        }
    }

    fun getTotalDownloads() {
        // Cancelling first keeps repeated calls from stacking collectors that would all post Total
        // events to downloadEvent.
        totalJob?.cancel()
        totalJob = CoroutineScope(coroutineContext).launch {
            downloadRepository.allDownloads()
                    .map { value -> value.filter { it.state != 10 } }
                    .collect { downloadEvent.postValue(DownloadEvent2.Total(it)) }
        }
    }

    fun getDownloadList() {
        listJob?.cancel()
        listJob = CoroutineScope(coroutineContext).launch {
            // Declared outside map so the value left by the last item of a pass is the one posted
            // with Loaded.
            var seasonName: String? = null
            downloadRepository.allDownloads()
                    .map { value ->
                        val items = value.toList()
                        val downloadItems = mutableListOf<DownloadListItem>()
                        // Holds serie ids that already have a summary row, so each serie appears
                        // once, at the position of its first item.
                        var found = mutableListOf<Int>()

                        items.filter { i -> i.state != 10 }
                                .forEach { item ->
                                    if (item.isSerie()) {
                                        // With a serie selected, only its chapters are added, and
                                        // return@forEach skips the summary path for every serie
                                        // item, matching or not.
                                        serieId?.let {
                                            if (it == item.serieId) {
                                                seasonName = item.serieName
                                                val listItem = DownloadListItem(ListItemKind.CHAPTER, item, null, 0)
                                                downloadItems.add(listItem)
                                            }
                                            return@forEach
                                        }
                                        seasonName = null
                                        if (!found.contains(item.serieId)) {
                                            val specDownloadListItem = getSerieItem(item)
                                            // The count is the number of items with state other
                                            // than 10 sharing this serieId; three such episodes of
                                            // one serie give one SERIE row with 3.
                                            val downloadListItem = DownloadListItem(ListItemKind.SERIE, specDownloadListItem, null, items.count { i -> i.state != 10 && i.serieId == item.serieId })
                                            downloadItems.add(downloadListItem)
                                            found.add(item.serieId)
                                        }
                                    } else {
                                        // Movies are listed only at the top level, never inside a
                                        // selected serie.
                                        if (serieId == null) {
                                            seasonName = null
                                            downloadItems.add(DownloadListItem(ListItemKind.MOVIE, item, null, 0))
                                        }
                                    }
                                }
                        // Chapters of the selected serie are grouped by season, each group headed by a season item
                        if (serieId != null) {
                            // Sorts by season then episode number, with nulls first, and groupBy
                            // keeps the first-seen key order; S2E1, S1E2, S1E1 become the S1
                            // header, S1E1, S1E2, then the S2 header, S2E1.
                            val groups = downloadItems.sortedWith(compareBy(
                                    { it2 -> it2.item?.seasonNumber },
                                    { it3 -> it3.item?.episodeNumber },
                            )).groupBy({ it2 -> it2.item?.seasonName }) { it3 -> it3 }
                            downloadItems.clear()
                            groups.forEach {
                                val ke = it.key
                                val v = it.value
                                // A header row has no item and carries the season name as its
                                // third argument.
                                val listItem = DownloadListItem(ListItemKind.SEASON, null, ke, 0)
                                downloadItems.add(listItem)
                                downloadItems.addAll(v)
                            }
                        }
                        downloadItems
                    }
                    .collect { downloadEvent.postValue(DownloadEvent2.Loaded(it, seasonName, serieId)) }
        }
    }

    private fun getSerieItem(item: SpecDownloadItem): SpecDownloadItem {
        // Edits are made on the clone, not on the item taken from the repository.
        val specItemSerie = item.clone()
        specItemSerie.serieName.also {
            // A null, empty or literal "null" name becomes "Unknown chapter", which episodeName
            // then copies.
            if (it.isNullOrEmpty() || it == "null") {
                specItemSerie.serieName = "Unknown chapter"
            }
        }
        specItemSerie.seasonName = ""
        specItemSerie.episodeName = specItemSerie.serieName
        specItemSerie.episodeHlsUrl = ""

        var totalSerieSize = 0
        // The summary size is the sum of sizes of every DataManager.downloads entry with this
        // serieId.
        DataManager.downloads.filter { i -> i.serieId == item.serieId }.forEach {
            totalSerieSize += it.size
        }

        specItemSerie.size = totalSerieSize
        specItemSerie.isSerie = false

        return specItemSerie
    }

    private fun checkDownloadFailBySpace(userData: String?) {
        CoroutineScope(coroutineContext).launch {
            val downloadItem: SpecDownloadItem?
            downloadItem = userData?.let { withContext(Dispatchers.IO) { downloadRepository.getDownload(it) } }
            downloadItem?.let {
                val result = getBitrateInfo(it)
                // When the first value from getBitrateInfo is true the dialog is shown; otherwise
                // the download is restarted with the second value.
                if (result.first) {
                    dialogData.postValue(DownloadResult.DownloadResultCommon(userData))
                } else {
                    startDownload(downloadItem, result.second, false)
                }
            } ?: dialogData.postValue(DownloadResult.DownloadResultCommon(userData))
        }
    }

    fun checkOfflineMode() {
        CoroutineScope(coroutineContext).launch {
            // Suspends on the IO dispatcher until the Rx source emits its value, which is then
            // posted unchanged.
            val mode = withContext(Dispatchers.IO) { cfgAppRepo.offlineMode.await() }
            offlineMode.postValue(mode)
        }
    }

    fun checkBackToSplash() {
        CoroutineScope(coroutineContext).launch {
            val back = withContext(Dispatchers.IO) { cfgAppRepo.getBackToSplash() }
            // Any positive value means the splash should be shown; zero or negative means it
            // should not.
            showSplash.postValue(back > 0)
        }
    }

    override fun onCleared() {
        dataJob.cancel()
        super.onCleared()
    }
}
