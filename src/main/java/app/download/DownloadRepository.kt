/*
 * Keeps stored download records in step with the ExoPlayer download manager and derives expiry
 * states for them. Every read path first gets the expiry window from getTimeDelete and passes it
 * to applyExpiryState, which changes the record's state in place. checkDownloads takes one
 * snapshot of the records and acts on it: it deletes the ones marked 10, skips 8 and 9, and writes
 * back any state or progress the manager reports differently. resumeDownload checks free space,
 * then pauses other running downloads until the requested one is the one downloading, and
 * afterwards pauses those others again. DownloadController and the manager from DownloadUtils are
 * shared with the rest of the app.
 */
package app.download

import logging.Logger
import app.util.DownloadResult
import app.util.DownloadUtils
import app.util.ErrorKind
import app.util.LicenseDateUtils
import app.util.Result
import app.util.failure
import app.util.success
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class DownloadRepository(private val dataSource: DownloadDataSource) {

    // Completed downloads become expired (8, or 9 once viewed) and are marked for deletion (10)
    private fun SpecDownloadItem.applyExpiryState(timeDelete: Long): SpecDownloadItem {
        // Only completed downloads are reclassified; any other state returns the same object
        // untouched. When it does change state, it changes this instance and returns it, so
        // callers see the change on the record they passed in.
        if (state != Download.STATE_COMPLETED) {
            return this
        }

        // A viewed item is judged by isLicenseExpired with the long license expiration as well. An
        // unviewed item uses isDateExpired with only the remaining-license and rights dates.
        if (viewing > 0) {
            val isExpired = LicenseDateUtils.isLicenseExpired(
                longLicenseExpiration,
                licenseExpirationRemaining,
                contentRightsExpiration
            )

            if (isExpired) {
                state = 9

                if (LicenseDateUtils.isDateExceededWithCatalog(
                        licenseExpirationRemaining,
                        contentRightsExpiration,
                        timeDelete
                    )
                ) {
                    // State 10 replaces 9 only when the catalog deletion window, timeDelete, has
                    // also passed; otherwise the item stays at 9.
                    state = 10
                }
            }
        } else {
            val isExpired = LicenseDateUtils.isDateExpired(
                licenseExpirationRemaining,
                contentRightsExpiration
            )

            if (isExpired) {
                state = 8

                if (LicenseDateUtils.isDateExceededWithCatalog(
                        licenseExpirationRemaining,
                        contentRightsExpiration,
                        timeDelete
                    )
                ) {
                    state = 10
                }
            }
        }

        return this
    }

    /**
     * Sums an estimate over every unfinished download; an empty list gives 0.
     */
    suspend fun calculateReservedSpace(): Long {
        var reservedSpace: Long = 0
        val allDownloads = dataSource.listDownloads()
        allDownloads.forEach {
            Logger.instance.info("CheckAvailableFreeSpace Se suma " + it.title)
            // Each record adds an estimate built from its bitrate, converted to Long, and its
            // duration. So two records give the sum of two estimates.
            reservedSpace += StorageChecker.estimateSizeBytes(it.currentBitrate.toLong(), it.duration)
        }
        return reservedSpace
    }

    suspend fun checkDownloads() {
        // The expiry window is read once on the IO dispatcher and reused for every item in the
        // snapshot.
        val timeDelete = withContext(Dispatchers.IO) { getTimeDelete() }

        // The first predicate always returns true, so only the first emitted list is processed;
        // this is a single pass, not a lasting observer.
        dataSource.observeAllDownloads()
            .map {
                it.map { item ->
                    item.applyExpiryState(timeDelete)
                }
            }
            .first { items ->
                val manager = DownloadUtils.getDownloadManager()

                items.forEach { item ->
                    if (item.state == 10) {
                        // A record marked 10 is removed from storage and from the controller, and
                        // nothing more is done with it.
                        deleteDownload(item.contentId)
                        return@forEach
                    }

                    if (item.state == 8 || item.state == 9) {
                        return@forEach
                    }

                    // Records the manager's index does not know are skipped. Example: stored state
                    // 2 at 40% while the manager reports state 2 at 55% leads to reportProgress
                    // with state 2 and 55%.
                    manager.downloadIndex.getDownload(item.contentId)?.let { download ->
                        val isStateChanged = item.state != download.state
                        val isProgressChanged = item.percentageDownloaded != download.percentDownloaded

                        if (isStateChanged || isProgressChanged) {
                            reportProgress(
                                item.contentId,
                                download.state,
                                download.percentDownloaded
                            )
                        }
                    }
                }
                true
            }
    }

    suspend fun fetchLicense(contentId: String) = dataSource.confirmDownload(contentId)


    fun clearAllDownloads() {
        dataSource.clear()
        DownloadController.stopAll()
    }

    suspend fun deleteDownload(contentId: String) {
        dataSource.deleteDownload(contentId)
        DownloadController.remove(contentId)
    }

    suspend fun fetchEndpoint() = dataSource.findLicenseEndpoint()

    /**
     * Registers the download with the account; a refusal (403) means the download limit is reached.
     */
    suspend fun registerDownload(contentId: String) = dataSource.registerDownload(contentId)

    suspend fun getAllDownloads(): Flow<List<SpecDownloadItem>> {
        val timeDelete = withContext(Dispatchers.IO) { getTimeDelete() }

        return dataSource.observeAllDownloads()
            .map {
                // This runs again for each emission of the stream, changes the items in place and
                // passes on the same list. Unlike checkDownloads, it keeps observing.
                it.forEach { item ->
                    item.applyExpiryState(timeDelete)
                }
                it
            }
    }

    suspend fun requestToken(contentId: String, endpoint: String) = dataSource.getCToken(contentId, endpoint)

    fun getCurrentDownloadProgress(): Float {
        // Gives the percentage of the first entry in the downloading state; with none downloading
        // it gives 0f.
        return DownloadUtils.getDownloadManager().currentDownloads.filter { it.state == Download.STATE_DOWNLOADING }.let {
            if (it.isNotEmpty()){
                it[0].percentDownloaded
            }
            else {
                0f
            }
        }
    }

    fun getDownloadById(contentId: String): Result<DownloadResult, Download?> {
        val downloadIndex = DownloadUtils.getDownloadManager().downloadIndex
        return try {
            // A missing id is still a success holding null; only an IOException from the index
            // becomes a failure.
            success(downloadIndex.getDownload(contentId))
        } catch (e: IOException) {
            failure(DownloadResult.Server(ErrorKind.NULL))
        }
    }

    /**
     * Failure and absence both become null, so callers cannot tell them apart.
     */
    fun getDownloadOrNull(contentId: String): Download? {
        return when (val result = getDownloadById(contentId)) {
            is Result.Success -> result.value
            is Result.Failure -> null
        }
    }

    suspend fun getInfo(contentId: String): SpecDownloadItem? {
        // A failed lookup and a successful lookup with a null value both give null.
        val item = dataSource.getSpecificDownload(contentId).let {
            when (it) {
                is Result.Failure -> return@getInfo null
                is Result.Success -> it.value
            }
        } ?: return null

        // Unlike checkDownloads and getAllDownloads, the window is read on the caller's
        // dispatcher.
        val timeDelete = getTimeDelete()
        return item.applyExpiryState(timeDelete)
    }

    suspend fun getTimeDelete() = dataSource.getExpirationWindow()

    suspend fun getDownloadPercentage(contentId: String): Int {
        return dataSource.getViewingPosition(contentId)
    }

    fun releaseDownloadLock(contentId: String) {
        DownloadController.resume(contentId)
    }

    /**
     * Makes the same data-source call as registerDownload.
     */
    suspend fun renewLicense(contentId: String) = dataSource.registerDownload(contentId)

    /**
     * Result pair: (0, 0) when the manager has no download for the id or its stored record is
     * missing; (availableSpace, percent) when space is short; (0, percent) once the requested
     * download is the one running; (-1, percent) when it never becomes so.
     */
    suspend fun resumeDownload(contentID: String, downloadSize: Int): Pair<Int, Int> {
        val download = getDownloadOrNull(contentID) ?: return (0 to 0)
        val itemResult = dataSource.getSpecificDownload(download.request.id)

        val item = when (itemResult) {
            is Result.Success -> itemResult.value
            else -> return (0 to 0)
        } ?: return (0 to 0)

        val reservedSpace = calculateReservedSpace()
        val (spaceCheck, availableSpace) = StorageChecker.checkSpace(downloadSize.toLong(), item.duration, reservedSpace)

        if (!spaceCheck) {
            return (availableSpace to download.percentDownloaded.toInt())
        }

        DownloadController.resume(contentID)

        val delayInMs = 200L
        val manager = DownloadUtils.getDownloadManager()
        val pausedDownloads = mutableListOf<String>()
        // A first value of -1 marks "not yet running". The second value only ever gets the same
        // percentage, so the loop ends through first becoming 0 or through a break.
        var result = (-1 to download.percentDownloaded.toInt())

        try {
            if (manager.currentDownloads.isNotEmpty()) {
                // If nothing is in the downloading state, first throws; the catch below then keeps
                // -1.
                var currentDownload = manager.currentDownloads.first { it.state == Download.STATE_DOWNLOADING }
                var phase = 0

                // Step through the active downloads until the requested one is the one downloading
                while (result.second == download.percentDownloaded.toInt() && result.first == -1) {
                    when (phase) {
                        0 -> {
                            if (currentDownload.request.id == contentID) {
                                result = (0 to download.percentDownloaded.toInt())
                            } else {
                                // The running download is paused and its id recorded, so it is
                                // paused again after the loop.
                                DownloadController.pause(currentDownload.request.id)
                                pausedDownloads.add(currentDownload.request.id)
                                phase = 1
                            }
                        }
                        1 -> {
                            // Polls every 200 ms until the paused download has left the
                            // downloading state or left the list.
                            val stillRunning = manager.currentDownloads.firstOrNull {
                                it.request.id == currentDownload.request.id
                            }?.state == Download.STATE_DOWNLOADING
                            if (stillRunning) {
                                withContext(Dispatchers.IO) { delay(delayInMs) }
                            } else {
                                phase = 2
                            }
                        }
                        2 -> {
                            // The next downloading entry goes back to phase 0. There it either
                            // matches the requested id or is paused in turn.
                            val fresh = manager.currentDownloads.firstOrNull { it.state == Download.STATE_DOWNLOADING }
                            if (fresh != null) {
                                currentDownload = manager.currentDownloads.first { it.state == Download.STATE_DOWNLOADING }
                                phase = 0
                            } else if (manager.currentDownloads.none { it.state == Download.STATE_QUEUED } ||
                                manager.isWaitingForRequirements || manager.downloadsPaused) {
                                // No queued download can start, so none will take the slot.
                                break
                            } else {
                                withContext(Dispatchers.IO) { delay(delayInMs) }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including no running download at the start, gives -1 with the
            // original percentage.
            result = (-1 to download.percentDownloaded.toInt())
        }

        // This sits outside the try, so downloads paused before an exception are still paused
        // again.
        pausedDownloads.forEach { id ->
            DownloadController.pause(id)
        }

        return result
    }

    /**
     * With a null info the download starts without a stored record being saved.
     */
    suspend fun startDownload(request: DownloadRequest, info: SpecDownloadItem?, ) {
        info?.let {
            dataSource.saveDownload(it)
        }

        DownloadController.start(request)
    }

    fun unlockAll() {
        DownloadController.clearAll()
    }

    /**
     * The manager's own state code and percentage are written into the stored record, and these
     * are the values the next checkDownloads compares.
     */
    suspend fun reportProgress(contentId: String, state: Int, percentage: Float) =
        dataSource.updateDownload(
            contentId,
            state,
            percentage
        )
}
