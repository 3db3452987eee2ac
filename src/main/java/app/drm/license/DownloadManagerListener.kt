/*
 * Reacts to download manager callbacks and holds each suspendable step of a download as a small
 * invokable class that keeps the listener as outer, so it can reach the listener's repositories
 * and helpers. Callbacks launch coroutines on globalScope and return without waiting. The space
 * check first resolves and stores bitrates when the item's current bitrate is -1. It then compares
 * the estimated size with free space and either prepares the download or emits a NoSpaceException.
 * A prepared DownloadHelper starts its download on the IO dispatcher and is released afterwards.
 */
package app.drm.license

import app.util.DeviceProfileResolver
import app.util.DownloadResult
import app.util.Result
import android.util.Pair
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import com.callarix.android.App
import com.callarix.android.download.NoSpaceException
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.database.entities.sDModel.Context
import app.download.hasEnoughSpace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadManagerListener : DownloadManager.Listener {
    /**
     * Starts a download from a prepared DownloadHelper and releases the helper only after that
     * start has returned.
     */
    class OnDownloadPreparedLambda(private val helper: DownloadHelper, private val outer: DownloadManagerListener) {
        suspend operator fun invoke() {
            withContext(Dispatchers.IO) {
                OnDownloadPreparedInnerLambda(this@OnDownloadPreparedLambda.outer, this@OnDownloadPreparedLambda.helper).invoke()
            }
            // withContext suspends until the IO block finishes, so release runs on the caller's
            // dispatcher after doStartDownload is done with the helper.
            this@OnDownloadPreparedLambda.helper.release()
        }

        class OnDownloadPreparedInnerLambda(
            private val outer: DownloadManagerListener,
            private val helper: DownloadHelper
        ) {
            suspend operator fun invoke() {
                outer.doStartDownload(this@OnDownloadPreparedInnerLambda.helper)
            }
        }
    }

    class CheckSpaceLambda(
        private val item: SpecDownloadItem,
        private val outer: DownloadManagerListener
    ) {
        suspend operator fun invoke() {
            // Bitrates are not known yet: resolve them before checking the free space
            if (item.currentBitrate == -1) {
                // Each withContext suspends until its block returns, so prepareBitrates has
                // completed before getBitrates runs.
                withContext(Dispatchers.IO) { CheckSpaceInnerLambda(outer).invoke() }
                val bitrates = withContext(Dispatchers.IO) { BitratesLambda(outer, item).invoke() }
                // The pair's first value becomes currentBitrate and its second minBitrate, and the
                // item is written back before the space check reads currentBitrate.
                item.currentBitrate = bitrates.first
                item.minBitrate = bitrates.second
                outer.updateDownloadItem(item)
            }
            // hasEnoughSpace receives the current bitrate as a Long, the item's duration and the
            // repository's free space; its first value picks the branch and its second goes into
            // NoSpaceException.
            val enoughFreeSpace = withContext(Dispatchers.IO) { EnoughFreeSpaceLambda(item, outer).invoke() }
            if (enoughFreeSpace.first) {
                outer.prepareDownload(item)
            } else {
                // On failure no download is prepared: the error is emitted first and then the
                // current item is cleared.
                outer.emitDownloadError(NoSpaceException(item, enoughFreeSpace.second, true))
                outer.clearCurrentItem()
            }
        }

        class CheckSpaceInnerLambda(private val outer: DownloadManagerListener) {
            suspend operator fun invoke() {
                outer.prepareBitrates()
            }
        }

        class BitratesLambda(
            private val outer: DownloadManagerListener,
            private val item: SpecDownloadItem
        ) {
            suspend operator fun invoke(): Pair<Int, Int> = outer.getBitrates(item)
        }

        class EnoughFreeSpaceLambda(
            private val item: SpecDownloadItem,
            private val outer: DownloadManagerListener
        ) {
            /**
             * Bitrate is read here, after any resolution above, so a freshly fetched value is the
             * one used.
             */
            suspend operator fun invoke() =
                hasEnoughSpace(item.currentBitrate.toLong(), item.duration, outer.getDownloadRepository().getFreeSpace())
        }
    }

    class GetDownloadBitRateContextLambda(private val outer: DownloadManagerListener) {
        /**
         * Fetches the Context from the listener's context repository.
         */
        suspend operator fun invoke(): Context = outer.getContextRepository().getContext()
    }

    class GetDownloadBitRateProfileLambda {
        /**
         * Resolves the device profile from the application's context.
         */
        suspend operator fun invoke(): Int = DeviceProfileResolver.getProfile(App.appContext.applicationContext)
    }

    class LaunchDownloadProgressTrackerLambda {
        suspend operator fun invoke() {
            // Only suspends for 2000 ms and does no other work.
            delay(2000L)
        }
    }

    class OfflineLicenseContextLambda(private val outer: DownloadManagerListener) {
        suspend operator fun invoke(): Context = outer.getContextRepository().getContext()
    }

    override fun onInitialized(downloadManager: DownloadManager) {
        // Hands the work to a coroutine so the callback returns at once.
        globalScope.launch { OnInitializedLambda(downloadManager, this@DownloadManagerListener).invoke() }
    }

    class OnInitializedLambda(
        private val downloadManager: DownloadManager,
        private val outer: DownloadManagerListener
    ) {
        suspend operator fun invoke() {
            // Only the first download in STATE_DOWNLOADING is replayed through onDownloadChanged,
            // with a null final exception; if none is downloading, nothing happens.
            downloadManager.currentDownloads.firstOrNull { it.state == Download.STATE_DOWNLOADING }
                ?.let { outer.onDownloadChanged(downloadManager, it, null) }
        }
    }

    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        // Each callback launches its own coroutine that passes the manager and download on.
        globalScope.launch { DownloadChangedFreshJobLambda(this@DownloadManagerListener, downloadManager, download).invoke() }
    }

    class EmitDownloadUpdateLambda(private val outer: DownloadManagerListener, private val download: Download) {
        suspend operator fun invoke(): Result<DownloadResult, Unit> {
            // The download request's id serves as the content id when progress, state and
            // percentage are reported.
            val contentId = download.request.id
            return this@EmitDownloadUpdateLambda.outer.getDownloadRepository().reportProgress(contentId, download.state, download.percentDownloaded)
        }
    }

    class DownloadChangedFreshJobLambda(
        private val outer: DownloadManagerListener,
        private val manager: DownloadManager,
        private val download: Download
    ) {
        suspend operator fun invoke() {
            this@DownloadChangedFreshJobLambda.outer.launchDownloadProgressTrackerStatic(this@DownloadChangedFreshJobLambda.manager, this@DownloadChangedFreshJobLambda.download)
        }
    }
}
