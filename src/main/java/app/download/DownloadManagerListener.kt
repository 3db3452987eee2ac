/*
 * Registers a download item with a repository and starts tracking it on success or on any status
 * other than 401 and 403. Those two statuses instead set an error id, clear the active item and
 * emit a typed exception. A separate path checks free disk space from the item's bitrate and
 * duration, computing the bitrate first when it is unset, then either requests a token or emits a
 * no-space error. All work runs in one Main-dispatched scope, and the repository, bitrate and
 * space calls are moved to the IO dispatcher. Smaller helpers forward download state updates,
 * fetch context and device bitrate data, pause, and start downloads.
 */
package app.download

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadManager
import app.download2.DiskSpaceChecker
import app.util3.DeviceProfileHelper
import app.util3.Result
import app.util3.Either.ErrorResult
import app.util3.Either.SuccessResult
import com.callarix.android.App
import com.callarix.android.download.DownloadLimitException
import com.callarix.android.download.NoAddedDownloadException
import com.callarix.android.download.NoSpaceException
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.database.entities.sDModel.Context
import com.callarix.android.models.domain.ErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadManagerListener () {
    /**
     * A SupervisorJob keeps one failed launch from cancelling the scope or the other coroutines
     * running in it.
     */
    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private fun addDownload(download: SpecDownloadItem) {
        scope.launch {
            addDownloadCoroutine(download)
        }
    }

    private suspend fun addDownloadCoroutine(download: SpecDownloadItem) {
        // The account number is attached before registering, so the item carries it whether
        // tracking starts or an error is emitted.
        download.accountNumber = initDataRepository.getAccount().accountNumber

        val result = downloadRepository.registerDownload(download.contentId)
        when (result) {
            is SuccessResult -> {
                startTrackingItem(download)
            }

            is ErrorResult -> {
                val errorResponse = result.error
                // Only 401 and 403 abort; any other status code falls through to tracking, the
                // same as a successful registration.
                when (result.statusCode) {
                    401 -> {
                        // The safe call does nothing when the error response is null, and the
                        // exception then receives a fresh ErrorResponse that lacks this error id.
                        errorResponse?.errorId = "E_DOWN_4"

                        download.errorResponse = errorResponse

                        clearActiveItem()

                        val error = NoAddedDownloadException(
                            downloadItem = download,
                            errorResponse = errorResponse ?: ErrorResponse()
                        )
                        emitErrorFor(error)
                    }

                    403 -> {
                        val errorResponse = errorResponse

                        // Content ids are collected before the active item is cleared, and they
                        // are handed to the limit exception.
                        val contentIdList = collectContentIds()
                        errorResponse?.errorId = "E_DOWN_2"

                        clearActiveItem()

                        val error = DownloadLimitException(
                            contentIds = contentIdList,
                            errorResponse = errorResponse ?: ErrorResponse()
                        )
                        emitErrorFor(error)
                    }

                    else -> {
                        startTrackingItem(download)
                    }
                }
            }
        }
    }

    private fun checkSpace(download: SpecDownloadItem) {
        scope.launch {
            checkSpaceCoroutine(download)
        }
    }

    private suspend fun checkSpaceCoroutine(download: SpecDownloadItem) {
        if (download.currentBitrate==-1){
            // Sin bitrate asignado: se calcula antes de comprobar el espacio
            withContext(Dispatchers.IO) {
                subscribeToBitrateFor()
            }

           val result = withContext(Dispatchers.IO) {
                getDownloadBitrateFor(download)
            }

            // The pair's first value becomes the current bitrate and its second the minimum
            // bitrate; the item is marked active only on this path.
            download.currentBitrate = result.first
            download.minBitrate = result.second

            setActiveItem(download)
        }

        //Poseemos criterios y datos suficientes, ahora consideramos el bitrate en el que queremos descargar
        val userMessageInfoAPair = withContext(Dispatchers.IO) {
            // The bitrate is widened to Long and passed with the duration and free space to the
            // checker.
            val bitrate = download.currentBitrate.toLong()
            val duration = download.duration
            val space = downloadRepository.getFreeSpace()

            /**Metodo con el que siempre comprobamos el espacio**/
            DiskSpaceChecker.checkSpaceForDownload(bitrate, duration, space)
        }

        // The pair's first value decides whether to continue, and its second is passed to
        // NoSpaceException as the user message info.
        if (userMessageInfoAPair.first){
            // Podemos continuar con la descarga
            getCTokenFor(download)
        } else {
            val errorResponse = ErrorResponse()
            errorResponse.errorId = "E_DOWN_3"
            val error = NoSpaceException(download, userMessageInfoAPair.second, true, errorResponse)
            // Here the error is emitted before the active item is cleared, the reverse of the
            // order used in the 401 and 403 branches.
            emitErrorFor(error)
            clearActiveItem()
        }
    }

    private suspend fun emitDownloadUpdateCoroutine(itemState: Download): Result<*, Unit> {
        val contentId = itemState.request.id
        // The request id serves as the content id, and the ExoPlayer state and percent downloaded
        // are forwarded unchanged.
        return downloadRepository.updateDownload(contentId, itemState.state, itemState.percentDownloaded)
    }

    private suspend fun task1ContextCoroutine() : Context
    {
        val mediaResponse = sdRepository.getContext()
        return mediaResponse
    }

    private suspend fun task2ProfileCoroutine() : Int
    {
        val appContext = App.appContext.applicationContext
        // Reads the device's maximum bitrate using the application context taken from App, not a
        // caller-supplied context.
        val profile = DeviceProfileHelper.getMaxBitRate(appContext)
        return profile
    }
    private suspend fun progressTrackerDelayCoroutine() {
        delay(2000)
    }

    private suspend fun freshJobCoroutine(
        manager: DownloadManager,
        itemState: Download
    ){
        launchDownloadProgressTrackerFor(manager, itemState)
    }
    private suspend fun onDownloadPreparedCoroutine(helper: DownloadHelper) {
        startDownloadFor(helper)
    }


}
