/*
 * Wraps stored download records, a DRM token source and the Media3 DownloadManager behind suspend
 * and Rx calls. Reads through getAllDownloads, checkDownloads and getInfo first fetch timeBorrado
 * and pass each item through updateDownloadState, which changes the item's state in place.
 * deleteDownload removes the stored record and then cancels the transfer through
 * DownloadServiceController. resumeDownload combines these steps: it checks disk space against the
 * total reserved by the stored list, resumes the target, pauses whichever other download holds the
 * active slot, and resumes the paused ones when it finishes.
 */
package app.download2

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import logging.Logger
import app.repository.DrmTokenRepository
import app.util3.DownloadManagerProvider
import app.util3.ErrorCode
import app.util3.ErrorResult
import app.util3.LicenseDateUtils
import app.util3.Result
import app.util3.Either
import app.util3.failure
import app.util3.success
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.domain.CTokenModel
import io.reactivex.rxjava3.core.Completable
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.withContext

/**
 * Repository facade that delegates to DownloadDataSource and DrmTokenRepository.
 * Adds business logic: resumeDownload (slot management), updateDownloadState,
 * checkDownloads, calculateReservedSpace, and other orchestration methods.
 */
class DownloadRepository(
    private val dataSource: DownloadDataSource,
    private val cTokenRepository: DrmTokenRepository
) {

    /**
     * For a download in state 3, sets state 9 (viewed) or 8 (not viewed) once the
     * license or content rights have lapsed, and state 10 once past the delete time.
     */
    private fun updateDownloadState(download: SpecDownloadItem, timeBorrado: Long): SpecDownloadItem {
        // Only state 3 is re-evaluated, and every other state is returned unchanged. The viewed
        // branch tests isContentExpired and the unviewed branch tests isExpiredBy, so the same
        // dates can lead to different results depending on viewing.
        if (download.state == 3) {

            if (download.viewing > 0) {
                if (LicenseDateUtils.isContentExpired(download.longLicenseExpiration, download.licenseExpirationRemaining, download.contentRightsExpiration)) {
                    download.state = 9
                    // The check for 10 runs only after 9 or 8 has been set, so an item can reach
                    // 10 only through the expiry test just above it.
                    if (LicenseDateUtils.isLicenseExpired(download.licenseExpirationRemaining, download.contentRightsExpiration, timeBorrado)) {
                        download.state = 10
                    }
                }
            } else {
                if (LicenseDateUtils.isExpiredBy(download.licenseExpirationRemaining, download.contentRightsExpiration)) {
                    download.state = 8
                    if (LicenseDateUtils.isLicenseExpired(download.licenseExpirationRemaining, download.contentRightsExpiration, timeBorrado)) {
                        download.state = 10
                    }
                }
            }

        }
        // The same instance is returned after it has been mutated, so any other holder of this
        // object also sees the new state.
        return download
    }

    /**
     * Adds calculateRequiredBytes(currentBitrate, duration) for every item returned by
     * getDownloadList, with no filtering here; an empty list gives 0.
     */
    suspend fun calculateReservedSpace(): Long {
        var reservedSpace = 0L;

        dataSource.getDownloadList().forEach { it ->
            Logger.log("CheckAvailableFreeSpace Se suma ${it.title}")
            reservedSpace+=DiskSpaceChecker.calculateRequiredBytes(
                it.currentBitrate,
                it.duration
            )
        }
        return reservedSpace
    }

    /**
     * Iterates over all downloads, updates their state, and deletes those belonging
     * to a different account.
     */
    suspend fun checkDownloads(accountNumber: String?) {
        // timeBorrado is read once on the IO dispatcher, so every emission collected below is
        // judged against that one value.
        val timeBorrado = withContext(Dispatchers.IO) { getTimeBorrado() }
        // collectLatest cancels the deletion loop for an older list as soon as a newer list
        // arrives, and this call suspends until the flow completes.
        dataSource.getAllDownloads()
            .map { downloads ->
                downloads.map { download -> updateDownloadState(download, timeBorrado) }
            }
            .collectLatest { downloads ->
                downloads.forEach { download ->
                    if (download.accountNumber != accountNumber) {
                        // With a null accountNumber every item that has a non-null account differs
                        // and is deleted; only items whose stored account is also null are kept.
                        deleteDownload(download.contentId)
                    }
                }
            }
    }

    suspend fun completeDownload(downloadId: String): Result<Unit> {
        return dataSource.completeDownload(downloadId)
    }

    /**
     * Deletes the downloads that the data source lists for the given account number.
     */
    suspend fun deleteDownloadsOtherUser(accountNumber: String?) {
        // A null account makes the call a no-op, and each listed item goes through deleteDownload,
        // so both its record and its transfer are removed.
        if (accountNumber != null) {
            dataSource.getDownloadsByAccount(accountNumber).forEach { d ->
                deleteDownload(d.contentId)
            }
        }

    }

    /**
     * Rx wrapper for deleteDownloadsOtherUser.
     */
    fun deleteDownloadsOtherUserRx(numberAccount: String?): Completable =
        rxCompletable(Dispatchers.IO) {
            // Runs on Dispatchers.IO at subscription and completes after every deletion, or errors
            // with whatever a deletion throws.
            deleteDownloadsOtherUser(numberAccount)
        }

    suspend fun getAllDownloads(): Flow<List<SpecDownloadItem>> {
        val timeBorrado = withContext(Dispatchers.IO) {
            getTimeBorrado()
        }
        // Unlike checkDownloads, the mapped flow is returned uncollected, with timeBorrado fixed
        // at the moment of this call.
        return dataSource.getAllDownloads().map { downloads ->
            downloads.map { download -> updateDownloadState(download, timeBorrado) }
        }
    }

    suspend fun getDrmToken(drmMediaID: String, contentId: String): Result<CTokenModel> {
        return cTokenRepository.getDrmToken(drmMediaID, contentId)
    }

    /**
     * Reads the manager's in-memory current list, not the download index, and returns 0f when
     * nothing is in STATE_DOWNLOADING.
     */
    fun getActiveDownloadProgress(): Float {
        val downloadManager = DownloadManagerProvider.getDownloadManager()
        val downloadingDownloads = downloadManager.currentDownloads
        return downloadingDownloads
            .firstOrNull { it.state == Download.STATE_DOWNLOADING }
            ?.percentDownloaded ?: 0f
    }

    fun getDownloadResult(contentId: String): Either<ErrorResult, Download?> {
        val downloadIndex = DownloadManagerProvider.getDownloadManager().downloadIndex
        return try {
            // An unknown id gives Success(null) and not Failure; only an IOException from the
            // index becomes Failure with ErrorCode.NULL.
            success(downloadIndex.getDownload(contentId))
        } catch (e: IOException) {
            failure(ErrorResult.Generic(ErrorCode.NULL))
        }

    }


    /**
     * Delegates to getDownloadResult; null on failure.
     */
    fun getDownload(contentId: String): Download? {
        // An index failure and an unknown id both become null, so callers cannot tell them apart.
        return when (val result = getDownloadResult(contentId)) {
            is Either.Failure -> null
            is Either.Success -> result.value
        }
    }

    /**
     * Delegates to getSpecificDownload and updates the state of the found download.
     */
    suspend fun getInfo(contentId: String): SpecDownloadItem? {
        return when (val result = dataSource.getSpecificDownload(contentId)) {
            is Either.Failure -> null
            is Either.Success -> {
                val download = result.value
                if (download != null) {
                    // timeBorrado is read here on the caller's dispatcher rather than switching to
                    // IO as getAllDownloads does.
                    updateDownloadState(download, getTimeBorrado())
                } else {
                    null
                }
            }
        }
    }

    /**
     * Saves the download item, if any, and starts the download.
     */
    suspend fun startDownload(downloadRequest: DownloadRequest, specDownloadItem: SpecDownloadItem?) {
        // The record is saved before the service is started, so it is stored even if starting then
        // throws; a null item starts the transfer with no record.
        specDownloadItem?.let { dataSource.saveDownload(it) }
        DownloadServiceController.startDownload(downloadRequest)
    }

    fun clearLocalDownload(contentId: String) {
        // Only pauses the transfer and leaves the stored record in place, which lets
        // resumeDownload free the active slot for a while.
        DownloadServiceController.pauseDownload(contentId)
    }

    /**
     * Delegates to dataSource.registerDownload.
     */
    suspend fun registerDownload(downloadId: String): Result<Unit> {
        return dataSource.registerDownload(downloadId)
    }

    /**
     * Checks space availability, manages slot priority, and resumes the download.
     * Returns Pair<errorType, percentDownloaded>
     */
    suspend fun resumeDownload(contentId: String, bitrate: Int): Pair<Int, Int> {
        // A missing or unreadable manager entry returns (0, 0), the same pair the success path can
        // return.
        val download = when (val result = getDownloadResult(contentId)) {
            is Either.Success -> result.value
            is Either.Failure -> null
        } ?: return Pair(0, 0)


        // The stored item is looked up by the manager's request id; a missing item also returns
        // (0, 0).
        val specDownloadItem = when (val result = dataSource.getSpecificDownload(download.request.id)) {
            is Either.Success -> result.value
            is Either.Failure -> null
        } ?: return Pair(0, 0)

        // The Long value shadows the Int parameter, and the item's duration is passed as
        // previousSize.
        val bitrate = bitrate.toLong()
        val previousSize = specDownloadItem.duration
        val reservedSpace = calculateReservedSpace()
        val (hasSpace, errorType) = DiskSpaceChecker.checkSpaceForDownload(
            bitrate,
            previousSize,
            reservedSpace
        )

        if (!hasSpace) {
            // A zero errorType becomes -1, so a failed space check never reports 0; for example,
            // (false, 0) at 42.7 percent returns (-1, 42).
            return Pair(if (errorType == 0) -1 else errorType, download.percentDownloaded.toInt())
        }

        // The resume is issued before any slot handling, and the one-second delay below gives
        // currentDownloads time to reflect it.
        DownloadServiceController.resumeDownload(contentId)

        val downloadManager = DownloadManagerProvider.getDownloadManager()

        // Pause every other active download until this one is downloading; the paused ones are resumed afterwards
        val secondSlotContentIds = mutableListOf<String>()
        // Stays -1 if the list is empty after the delay or any exception is caught; it becomes 0
        // only after the loop ends with no other download holding the active slot.
        var resultCode = -1
        try {
            withContext(Dispatchers.IO) {
                delay(1000)
            }
            if (downloadManager.currentDownloads.isNotEmpty()) {
                var priorityDownload = downloadManager.currentDownloads.firstOrNull { it ->
                    it.state == Download.STATE_DOWNLOADING
                }


                // Each pass pauses the download currently in STATE_DOWNLOADING and records its id,
                // stopping once nothing is downloading or contentId itself is.
                while (priorityDownload != null && priorityDownload.request.id != contentId) {
                    clearLocalDownload(priorityDownload.request.id)
                    secondSlotContentIds.add(priorityDownload.request.id)

                    // Polls each second until the paused download leaves STATE_DOWNLOADING; if it
                    // drops out of currentDownloads, firstOrNull gives null and the loop ends.
                    while (downloadManager.currentDownloads.firstOrNull { d -> d.request.id == priorityDownload?.request?.id }?.state == Download.STATE_DOWNLOADING) {
                        withContext(Dispatchers.IO) {
                            delay(1000)
                        }
                    }

                    // Waits until some download, expected to be contentId taking the freed slot,
                    // is downloading before checking the slot again, while a queued download can still start.
                    while (downloadManager.currentDownloads.firstOrNull{ d -> d.state == Download.STATE_DOWNLOADING  } == null &&
                        downloadManager.currentDownloads.any { d -> d.state == Download.STATE_QUEUED } &&
                        !downloadManager.isWaitingForRequirements && !downloadManager.downloadsPaused) {
                        withContext(Dispatchers.IO) {
                            delay(1000)
                        }
                    }

                    // If another download took the slot instead of contentId, the next pass pauses
                    // that one as well.
                    priorityDownload = downloadManager.currentDownloads.firstOrNull { d ->
                        d.state == Download.STATE_DOWNLOADING
                    }
                }
                resultCode = 0
            }
        } catch (pr: Exception) {
            // resultCode stays -1
            if (pr is CancellationException) {
                // On cancellation every paused download is resumed before the exception is
                // rethrown; other exceptions are swallowed and fall through with -1.
                secondSlotContentIds.forEach { id ->
                    DownloadServiceController.resumeDownload(id)
                }
                throw pr
            }
        }

        // Taken from the Download snapshot read at entry, not refreshed after resuming, and toInt
        // truncates the fraction.
        val percentDownloaded = download.percentDownloaded.toInt()

        // The paused downloads are resumed whatever resultCode is.
        secondSlotContentIds.forEach { id ->
            DownloadServiceController.resumeDownload(id)
        }

        return Pair(resultCode, percentDownloaded)
    }

    /**
     * Stops all downloads by stopping the DownloadService.
     */
    fun stopAllDownloads() {
        DownloadServiceController.stopService()
    }

    /**
     * Updates the download state via DownloadDataSource.
     */
    suspend fun updateDownload(
        contentId: String,
        downloadState: Int,
        percentage: Float
    ): Either<ErrorResult, Unit> {
        return dataSource.updateDownload(contentId,downloadState,percentage)
    }

    suspend fun deleteDownload(contentId: String) {
        // The record is deleted first, so if that throws, the transfer is never cancelled.
        dataSource.deleteDownload(contentId)
        DownloadServiceController.cancelDownload(contentId)
    }

    suspend fun findLicenseEndpoint(): Either<ErrorResult, Endpoint> {
        return dataSource.findLicenseEndpoint()
    }

    suspend fun getTimeBorrado(): Long {
        return dataSource.getTimeBorrado()
    }

    suspend fun getViewing(contentId: String): Int? {
        return dataSource.getViewing(contentId)
    }

}
