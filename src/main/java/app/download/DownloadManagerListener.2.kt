/*
 * Runs a one-at-a-time download pipeline and relays download-store changes to a shared event flow.
 * enqueueDownload either queues an item or makes it active. For the active item it works out a
 * bitrate cap from the manifest, fetches a token and an endpoint, builds a MediaItem and
 * DownloadHelper, selects tracks once the helper is prepared, and runs an offline license task.
 * When the license arrives it records expiry values and adds the download request. Store change
 * callbacks emit events, persist state, advance the queue and run one progress tracker per
 * content. activeItem, queuedItems, mediaItem, keySetId and bitrate are shared, mutable state
 * written from both callbacks and coroutines in the IO scope.
 */
package app.download

import android.net.Uri
import android.util.Pair
import androidx.media3.common.MediaItem
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import app.download2.DownloadRepository
import logging.Logger
import app.offline.DownloadItemState
import app.offline.DownloadRecordStore
import app.player.PlayerRenderersFactory
import app.repository.CdnTokenManager
import app.repository.DashManifestLoader
import app.repository.DownloadsRepository
import app.repository.InitDataRepository
import app.repository.ServiceDirectoryRepository
import app.repository.SettingsRepository
import app.util3.AppError
import app.util3.CollectionUtils
import app.util3.DownloadManagerProvider
import app.util3.LicenseDateUtils
import app.util3.Result
import app.util3.Either
import app.util3.awaitValue
import app.util3.toAppError
import com.callarix.android.App
import com.callarix.android.R
import com.callarix.android.download.NoAddedDownloadException
import com.callarix.android.download.NoLicenseException
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.database.entities.sDModel.Context
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.domain.CTokenModel
import com.callarix.android.models.domain.ErrorResponse
import com.callarix.android.views.downloads.newArch.DownloadEvent
import io.reactivex.schedulers.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * Implements three callback interfaces, so one instance receives store changes, helper preparation
 * results and offline license results.
 */
class DownloadManagerListener(
    private val downloadRepository: DownloadRepository,
    private val settingsRepository: SettingsRepository,
    private val manifestRepository: DashManifestLoader,
    private val sdRepository: ServiceDirectoryRepository,
    private val initDataRepository: InitDataRepository,
    private val cdnRepository: CdnTokenManager,
    private val downloadValuesRepository: DownloadsRepository,
) : DownloadRecordStore.Listener,
    DownloadHelper.Callback,
    OfflineLicenseListener {

    /**
     * SupervisorJob lets one launched coroutine fail without cancelling the scope or its sibling
     * coroutines.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * The item now going through the token, prepare and license steps; null means the pipeline is
     * idle, and queueIfActive uses that to decide whether to queue.
     */
    private var activeItem: SpecDownloadItem? = null
    /**
     * Re-enqueued with its state reset to 0 when a change with state 5 arrives, then cleared.
     */
    private var retryItem: SpecDownloadItem? = null
    /**
     * Set when a download reports state 2, and cleared when that same id later reports state 1, 3,
     * 4 or 5.
     */
    private var currentContentId: String? = null

    /**
     * With no replay, no extra buffer and SUSPEND, emit waits until every current collector takes
     * the event; with no collectors the event is dropped.
     */
    private val _updates = MutableSharedFlow<DownloadEvent>(
        replay = 0, extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    val updates: SharedFlow<DownloadEvent> = _updates

    /**
     * FIFO queue: pollQueuedItem takes index 0, and queueIfActive skips items already present by
     * equals.
     */
    private val queuedItems = mutableListOf<SpecDownloadItem>()

    /**
     * Written by prepareHelper and read by handlePreparedHelper for its DRM configuration.
     */
    private var mediaItem: MediaItem? = null
    /**
     * Assigned in onOfflineLicenseFetched before the download starts; buildDownloadRequest reads
     * it, and reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var keySetId: ByteArray
    /**
     * Video bitrate cap; 0 means no cap. applyBitRate may write it later from a coroutine.
     */
    private var bitrate: Int = 0
    /**
     * Progress tracker jobs keyed by content id; onDownloadChanged keeps at most one entry after
     * it handles state 2.
     */
    private val trackingJobs = mutableMapOf<String, Job>()

    /**
     * The three steps run in order in one coroutine, each in its own try, so a failure in one
     * still lets the later steps run; every exception is swallowed. The token is fetched with a
     * forced refresh only when downloads are already stored.
     */
    init {
        scope.launch {
            try {
                val cantDescargas = downloadValuesRepository.getDownloadCount()
                if (cantDescargas > 0) {
                    cdnRepository.getCdnToken(true).awaitValue()
                }
            } catch (_: Exception) {
            }

            try {
                downloadRepository.initialize()
            } catch (_: Exception) {
            }

            try {
                downloadRepository.syncDownloads(initDataRepository.getInitData().accountNumber)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Uses the title bytes as request data, then sets the stored key set id and the content id as
     * the request id. It needs activeItem to be non-null and keySetId to be assigned, and it
     * returns null when the helper gives no request.
     */
    private fun buildDownloadRequest(downloadHelper: DownloadHelper): DownloadRequest? {
        Logger.debug("buildDownloadRequest para ${activeItem!!.contentId}")

        val byteArray = getDownloadTitle(activeItem).toByteArray()

        return downloadHelper
            .getDownloadRequest(byteArray)
            ?.copyWithKeySetId(keySetId)
            ?.copyWithId(activeItem!!.contentId)
    }

    /**
     * Only launches getCToken for the item and returns at once; the rest of the chain runs inside
     * that coroutine.
     */
    private fun startTracking(item: SpecDownloadItem) {
        scope.launch {
            getCToken(item)
        }
    }

    /**
     * Keeps any errorId already on the error's response. Otherwise it assigns E_DOWN_5 for
     * AppError.Network and E_DOWN_6 for all other errors, then writes the response back onto the
     * error before emitting it.
     */
    private suspend fun emitError(finalException: Exception) {
        val error = finalException.toAppError()
        val errorResponse = error.errorResponse ?: ErrorResponse()
        if (errorResponse.errorId == null) {
            errorResponse.errorId = if (error == AppError.Network) "E_DOWN_5" else "E_DOWN_6"
        }
        error.errorResponse = errorResponse

        _updates.emit(DownloadEvent.DownloadEventError(error))
    }

    /**
     * Emits either an error or a download event. Persistence follows: with an exception, the item
     * is saved only when state is 4. Example: exception with state 2 emits the error and saves
     * nothing. No exception with state 3 emits, saves, then calls onDownloadCompleted.
     */
    private suspend fun emitDownloadUpdate(
        downloadManager: DownloadRecordStore,
        download: DownloadItemState,
        finalException: Exception?,
    ) {
        if (finalException != null) emitError(finalException)
        else _updates.emit(DownloadEvent.DownloadEventOnDownload(downloadManager, download))

        if (finalException != null && download.state != 4) return

        withContext(Dispatchers.IO) {
            downloadRepository.updateDownload(download)
        }

        if (download.state == 3)
            downloadRepository.onDownloadCompleted(download.request.id)
    }

    /**
     * Returns an empty list for a null or empty url. A token error becomes an empty token through
     * onErrorReturnItem. Only IOException is caught, so other failures reach the caller.
     */
    suspend fun readContentManifest(item: SpecDownloadItem): List<ManifestDownloadQuality> {
        if (item.url.isNullOrEmpty()) return emptyList()

        return try {
            val initData = sdRepository.getSdContext()
            val esTcdn = initData != null && "true" == initData.tcdnVod
            // The refresh is forced only when no downloads are stored yet.
            val forceRefresh = downloadValuesRepository.getDownloadCount() == 0

            val dataSource = DownloadManagerProvider
                .getDataSourceFactory(App.appContext.applicationContext)
                .createDataSource()
            val url = item.url

            val manifest = manifestRepository.loadManifest(
                dataSource,
                url,
                esTcdn,
                cdnRepository.getCdnToken(forceRefresh).onErrorReturnItem("").awaitValue()
            )
            manifestRepository.getQualities(manifest)
        } catch (exception: IOException) {
            Logger.error(exception)
            emptyList()
        }
    }

    /**
     * Runs the chain token, then non-empty access token, then endpoint, then prepareHelper. Every
     * failure path ends in notifyNoLicenseForDownload, which frees the active slot and starts the
     * next queued item.
     */
    private suspend fun getCToken(specDownloadItem: SpecDownloadItem) {
        val response = downloadRepository.getCToken(
            specDownloadItem.casId,
            specDownloadItem.contentId
        )

        val cToken = when (response) {
            is Either.Success -> response.value as CTokenModel?
            is Either.Error -> {
                // Stores the repository error on the item so notifyNoLicenseForDownload keeps its
                // details and only replaces errorId.
                specDownloadItem.errorResponse = response.error
                notifyNoLicenseForDownload(specDownloadItem)
                return
            }
        }

        if (cToken == null || cToken.access_token.isNullOrEmpty()) {
            notifyNoLicenseForDownload(specDownloadItem)
            return
        }

        when (val endpointResult = downloadRepository.getEndpoint()) {
            is Result.Error -> notifyNoLicenseForDownload(specDownloadItem)
            is Result.Success -> {
                val endpoint = endpointResult.data as Endpoint?
                if (endpoint != null) {
                    prepareHelper(endpoint, cToken.access_token)
                } else {
                    notifyNoLicenseForDownload(specDownloadItem)
                }
            }
        }
    }

    /**
     * A non-zero setting is used as is. For 0, the context max bitrate and device max bitrate are
     * fetched concurrently and the smaller non-zero one wins. Example: 5000000 and 3000000 give
     * 3000000; a device value of 0 gives 5000000; a null context leaves bitrate unchanged. In the
     * 0 case the write happens later in a coroutine.
     */
    private fun applyBitRate(settingsBitRate: Int) {
        if (settingsBitRate != 0) {
            bitrate = settingsBitRate
        } else {
            scope.launch(Dispatchers.IO) {
                val contextDeferred = async { sdRepository.getSdContext() }
                val deviceBitrateDeferred = async { DownloadManagerProvider.getMaxSupportedBitrate() }

                val context = contextDeferred.await()
                val deviceBitrate = deviceBitrateDeferred.await()

                if (context != null) {
                    var bitrate = context.maxBitrate.toInt()
                    if (bitrate != 0 && deviceBitrate != 0) {
                        bitrate = min(deviceBitrate, bitrate)
                    }
                    this@DownloadManagerListener.bitrate = bitrate
                }
            }
        }
    }

    /**
     * first is the manifest quality closest to the cap, or 0 when there is no cap. second is the
     * bitrate of the first quality listed, or 0 when none are listed. An empty or missing url
     * gives (0, 0).
     */
    private suspend fun getDownloadBitrate(item: SpecDownloadItem): Pair<Int, Int> {
        if (item.url.isNullOrEmpty()) return Pair(0, 0)

        try {
            val downloadQualities = readContentManifest(item)

            val _bitrate = if (bitrate != 0) {
                CollectionUtils.findClosestBitrate(downloadQualities, bitrate)
            } else 0

            val _supportedBitrate = downloadQualities.stream()
                .map { it.bitrate }
                .findFirst()
                .orElse(0)

            return Pair(_bitrate, _supportedBitrate)

        } catch (exception: IOException) {
            Logger.error(exception)
            return Pair(0, 0)
        }
    }

    /**
     * Each call creates a new subscription and does not store it. An error resets the cap to 0,
     * and each value goes to applyBitRate with a non-null assertion.
     */
    private fun subscribeToBitrate() {
        settingsRepository.getDownloadBitrate()
            .n(a_2.b())
            .doOnError { resetBitrate() }
            .e { applyBitRate(it!!) }
            .subscribe()
    }

    private fun resetBitrate() {
        bitrate = 0
    }

    /**
     * Series items use the formatted label with series name, season and episode; other items use
     * title. A null item gives an empty string.
     */
    private fun getDownloadTitle(item: SpecDownloadItem?): String {
        return item?.let {
            if (it.isSerie) {
                App.appContext.resources.getString(
                    R.string.serie_title_download_label,
                    it.serieName, it.seasonNumber, it.episodeNumber
                )
            } else {
                it.title
            }
        }.orEmpty()
    }

    /**
     * Loops while a download with the same request id is still in currentDownloads, emitting an
     * update on each pass. The loop ends when that download leaves the list, or when a
     * cancellation reaches one of its suspending calls.
     */
    private suspend fun launchDownloadProgressTracker(
        downloadManager: DownloadRecordStore,
        firstDownload: DownloadItemState
    ) {
        while (true) {
            val scheduledDownload = downloadManager.currentDownloads
                .firstOrNull { it.request.id == firstDownload.request.id } ?: break

            Logger.verbose("ABC -----> Processing download progress: %s ·/·", scheduledDownload.percentDownloaded)

            emitDownloadUpdate(downloadManager, scheduledDownload, null)

            withContext(Dispatchers.IO) {

            }
        }
    }

    /**
     * Always overwrites errorId with E_DOWN_1, whatever the repository returned, then emits the
     * error and hands the slot to the next queued item.
     */
    private suspend fun notifyNoLicenseForDownload(item: SpecDownloadItem) {
        val e = item.errorResponse ?: ErrorResponse()
        e.errorId = "E_DOWN_1"
        item.errorResponse = e

        val exception = NoLicenseException(item)

        emitError(exception)

        clearActiveItem()
        startNextQueued()
    }

    /**
     * Runs startDownload in the scope so the license callback returns without waiting.
     */
    private fun onDownloadPrepared2(downloadHelper: DownloadHelper) {
        Logger.info(" onDownloadPrepared()")
        scope.launch {
            startDownload(downloadHelper)
        }
    }

    /**
     * Picks track indices for the active item's bitrate, and if none are found it releases the
     * helper and stops. It adds every audio and text language the provider reports, and starts the
     * license task only when the media item carries a DRM configuration. The helper is released on
     * every path through this method.
     */
    private fun handlePreparedHelper(downloadHelper: DownloadHelper) {
        val bitrate = activeItem?.currentBitrate ?: 0
        val selectedTrackIndices = DownloadManagerProvider.findFormat(downloadHelper, bitrate)
        if (selectedTrackIndices == null) {
            downloadHelper.release()
            return
        }

        val trackGroups = DownloadManagerProvider.getAudioLanguages(downloadHelper) ?: arrayOf()
        val textLanguages = DownloadManagerProvider.getTextLanguages(downloadHelper) ?: arrayOf()

        downloadHelper.addAudioLanguagesToSelection(*trackGroups)
        downloadHelper.addTextLanguagesToSelection(false, *textLanguages)

        val httpDataSourceFactory = DownloadManagerProvider.getHttpDataSourceFactory()
        val currentMediaItem = mediaItem
        val drmConfiguration = currentMediaItem?.localConfiguration?.drmConfiguration
        if (currentMediaItem != null && drmConfiguration != null) {
            OfflineLicenseTask(
                selectedTrackIndices,
                drmConfiguration.licenseUri,
                httpDataSourceFactory!!,
                currentMediaItem,
                downloadHelper,
                this@DownloadManagerListener
            ).execute()
        }

        downloadHelper.release()
    }

    /**
     * shortLicenseExpiration is a duration in seconds, while the other two fields are absolute
     * epoch seconds. Example: now at 1000000 s with ventanaLarga null gives 1000000 + 2592000 =
     * 3592000.
     */
    private fun applyLicenseExpiration(it: Context) {
        activeItem?.apply {
            shortLicenseExpiration =
                it.ventanaCorta?.toLong() ?: 172800 // 2 dias
        }

        activeItem?.apply {
            longLicenseExpiration = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) +
                    (it.ventanaLarga?.toLong() ?: 2592000) // 30 dias
        }

        activeItem?.apply {
            licenseExpirationRemaining =
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) +
                        (it.ventanaLarga?.toLong() ?: 2592000)
        }
    }

    /**
     * Does nothing without an active item, and adds to the repository only when a request could be
     * built.
     */
    private suspend fun startDownload(downloadHelper: DownloadHelper) {
        val item = activeItem ?: return
        val request = buildDownloadRequest(downloadHelper)
        if (request != null) {
            downloadRepository.addDownload(request, item)
        }
    }

    /**
     * Builds the MediaItem from the active url (an empty string if none), the endpoint address,
     * the token and the content id. A non-zero currentBitrate caps video bitrate through track
     * selector parameters; otherwise the default overload is used. The prepare result arrives in
     * onPrepared or onPrepareError.
     */
    suspend fun prepareHelper(endpoint: Endpoint, cToken: String?) {

        mediaItem = DownloadManagerProvider.buildMediaItem(
            Uri.parse(activeItem?.url ?: ""),
            endpoint.address,
            cToken,
            activeItem?.contentId.orEmpty()
        )

        mediaItem?.let {
            val it1 = activeItem?.currentBitrate ?: 0
            Logger.debug("Se crea nuevo downloadHelper para ${activeItem?.contentId}")

            val downloadHelper =
                if (it1 != 0) DownloadHelper.getDefaultTrackSelectorParameters(App.appContext.applicationContext)
                    .buildUpon()
                    .setMaxVideoBitrate(it1) //Sólo pongo bitrate si vino.
                    .build()
                    .let { params ->
                        DownloadHelper.forMediaItem(
                            it, params,
                            PlayerRenderersFactory(App.appContext.applicationContext),
                            DownloadManagerProvider.getDataSourceFactory(App.appContext.applicationContext)
                        )
                    }
                else
                    DownloadHelper.forMediaItem(
                        App.appContext.applicationContext, it,
                        PlayerRenderersFactory(App.appContext.applicationContext),
                        DownloadManagerProvider.getDataSourceFactory(App.appContext.applicationContext)
                    )

            Logger.debug("Se llama al prepare para ${activeItem?.contentId ?: null}")
            downloadHelper!!.prepare(this@DownloadManagerListener)
        }

    }

    /**
     * A busy pipeline only queues the item. Otherwise the item becomes active, and the coroutine
     * sets currentBitrate before startTracking, so prepareHelper and handlePreparedHelper can read
     * it.
     */
    fun enqueueDownload(_specDownloadItem: SpecDownloadItem) {
        if (!queueIfActive(_specDownloadItem)) return

        setActiveItem(_specDownloadItem)
        scope.launch {
            subscribeToBitrate()
            _specDownloadItem.currentBitrate = getDownloadBitrate(_specDownloadItem).first
            startTracking(_specDownloadItem)
        }
    }

    fun setActiveItem(specDownloadItem: SpecDownloadItem) {
        this.activeItem = specDownloadItem
    }

    /**
     * Returns true when idle, and leaves it to the caller to set the active item. Returns false
     * after queueing, or when the item is already queued.
     */
    fun queueIfActive(specDownloadItem: SpecDownloadItem): Boolean {
        if (activeItem != null) {
            if (!queuedItems.contains(specDownloadItem)) queuedItems.add(
                specDownloadItem
            )
            return false
        }
        return true
    }

    /**
     * Lists the active id first, then queued ids in order. It empties the queue but leaves
     * activeItem set.
     */
    fun collectContentIds(): List<String> {
        val contentIds = mutableListOf<String>()
        activeItem?.let { contentIds.add(it.contentId) }
        if (queuedItems.isNotEmpty()) {
            contentIds.addAll(queuedItems.map { it.contentId })
            queuedItems.clear()
        }
        return contentIds
    }

    fun isActiveContent(id: String): Boolean {
        return activeItem?.contentId == id
    }

    /**
     * Callers clear activeItem first; without that, enqueueDownload would only put the polled item
     * back at the queue's tail.
     */
    fun startNextQueued() {
        val nextItem = pollQueuedItem()
        if (nextItem != null) enqueueDownload(nextItem)
    }

    fun clearActiveItem() {
        activeItem = null
    }

    fun pollQueuedItem(): SpecDownloadItem? {
        return if (queuedItems.isNotEmpty()) {
            queuedItems.removeAt(0)
        } else {
            null
        }
    }

    /**
     * Tracks only the first current download. This job is not stored in trackingJobs, so the
     * cancellation in onDownloadChanged does not reach it.
     */
    override fun onInitialized(downloadManager: DownloadRecordStore) {
        Logger.verbose("ABC -----> Listener for downloads onInitialized")

        scope.launch {
            val firstDownload = downloadManager.currentDownloads.firstOrNull() ?: return@launch
            launchDownloadProgressTracker(downloadManager, firstDownload)
        }
    }

    override fun onDownloadRemoved(downloadManager: DownloadRecordStore, download: DownloadItemState) {
    }

    override fun onPrepared(helper: DownloadHelper) {
        handlePreparedHelper(helper)
    }

    /**
     * Uses the HTTP response code when there is one, and the message otherwise. Because E_DOWN_4
     * is set here, emitError keeps it instead of picking E_DOWN_5 or E_DOWN_6.
     */
    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        val errorResponse = when (e) {
            is InvalidResponseCodeException -> ErrorResponse(e.responseCode)
            else -> ErrorResponse(errorDescription = e.message)
        }
        errorResponse.errorId = "E_DOWN_4"

        scope.launch {
            val exception = NoAddedDownloadException(activeItem, errorResponse)

            emitError(exception)

            clearActiveItem()
            startNextQueued()
        }
    }

    /**
     * keySetId is stored first because the download request built later needs it. Valid remaining
     * values (neither 0 nor a Long extreme) set the expiry fields directly, then start the
     * download if an item is active. Otherwise defaults come from the context. A null pair starts
     * nothing.
     */
    override fun onOfflineLicenseFetched(
        helper: DownloadHelper,
        keySetId: ByteArray,
        valuesLicenseRemaining: Pair<Long, Long>?
    ) {
        Logger.info("---> onOfflineLicenseFetched()")

        this.keySetId = keySetId

        if (valuesLicenseRemaining != null) {
            if (valuesLicenseRemaining.first != 0L && valuesLicenseRemaining.first != Long.MAX_VALUE &&
                valuesLicenseRemaining.first != Long.MIN_VALUE && valuesLicenseRemaining.second != 0L &&
                valuesLicenseRemaining.second != Long.MAX_VALUE && valuesLicenseRemaining.second != Long.MIN_VALUE
            ) {
                activeItem?.let { spec ->
                    spec.shortLicenseExpiration = valuesLicenseRemaining.second
                    spec.longLicenseExpiration =
                        LicenseDateUtils.expirationFromRemaining(valuesLicenseRemaining.first)
                    spec.licenseExpirationRemaining = spec.longLicenseExpiration
                    onDownloadPrepared2(helper)
                }
                return
            }

            // The context lookup runs in its own coroutine, and the download start that follows
            // does not wait for it.
            scope.launch {
                val context = withContext(Dispatchers.IO) {
                    sdRepository.getSdContext()
                }
                if (context != null) applyLicenseExpiration(context)
            }
            onDownloadPrepared2(helper)
        }
    }

    /**
     * Only emits the DRM exception; the active item and the queue are left as they are.
     */
    override fun onLicenseError(e: DrmSession.DrmSessionException, id: String) {
        scope.launch {
            emitError(e)
        }
    }

    /**
     * Checks the active item first, then the queue, by content id.
     */
    fun containsQueuedOrActive(contentId: String): Boolean {
        if (activeItem?.contentId == contentId) return true
        if (queuedItems.any { it.contentId == contentId }) return true
        else return false
    }

    fun getRetryItem(): SpecDownloadItem? {
        return retryItem
    }

    fun setRetryItem(m1: SpecDownloadItem?) {
        retryItem = m1
    }

    fun getCurrentContentId(): String? {
        return currentContentId
    }

    fun setCurrentContentId(q1: String?) {
        currentContentId = q1
    }

    /**
     * Emits and persists first, then updates the bookkeeping. Example: state 2 for A while B is
     * tracked cancels B and leaves trackingJobs as {A}. Another state 2 for A while A's job is
     * active returns early. Any other state for a tracked A cancels and clears every job.
     */
    override fun onDownloadChanged(
        downloadManager: DownloadRecordStore,
        download: DownloadItemState,
        finalException: Exception?
    ) {
        scope.launch {
            emitDownloadUpdate(downloadManager, download, finalException) // actualiza la UI en cada cambio los items

            val contentId = download.request.id
            val state = download.state

            if (trackingJobs.size > 1) {
                trackingJobs.values.forEach { if (it.isActive) it.cancel() }
                trackingJobs.clear()
            }

            // Actualizar currentContentId basado en el estado
            if (state == 1 || state == 3 || state == 4 || state == 5) {
                if (getCurrentContentId() == contentId) {
                    setCurrentContentId(null)
                }
            }

            // State 0 for the active content frees the slot and starts the next queued item.
            if (state == 0) {
                if (isActiveContent(contentId)) {
                    clearActiveItem()
                    startNextQueued()
                }
            }

            // enqueueDownload queues the retry item instead of starting it when another item is
            // active.
            if (state == 5) {
                val item = getRetryItem()
                if (item != null) {
                    item.state = 0
                    enqueueDownload(item)
                    setRetryItem(null)
                }
            }

            if (state == 2) {
                setCurrentContentId(contentId)

                val existingJob = trackingJobs[contentId]
                if (existingJob != null && existingJob.isActive) {
                    return@launch
                }

                // Cancelar cualquier tracking previo para evitar duplicados
                trackingJobs.values.forEach { if (it.isActive) it.cancel() }

                // The tracker is a child of this onDownloadChanged coroutine, so cancelling it
                // leaves the scope untouched.
                val job = launch { launchDownloadProgressTracker(downloadManager, download) }

                trackingJobs.clear()
                trackingJobs[contentId] = job
            } else if (trackingJobs.containsKey(contentId)) {
                trackingJobs.values.forEach { if (it.isActive) it.cancel() }
                trackingJobs.clear()
            }
        }
    }

}
