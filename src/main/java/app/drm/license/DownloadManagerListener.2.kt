package app.drm.license

import android.net.Uri
import android.util.Pair
import app.download.DownloadRepository
import app.downloads.DownloadEvent
import app.repository.DashManifestParser
import app.repository.ServiceDirectoryRepository
import app.repository.SettingsRepository
import app.util.ContentListUtils
import app.util.DownloadResult
import app.util.DeviceProfileResolver
import app.util.DownloadUtils
import app.util.ErrorKind
import app.util.LicenseDateUtils
import app.util.Result
import app.util.mapException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.callarix.android.App
import com.callarix.android.download.DownloadLimitException
import com.callarix.android.download.NoLicenseException
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.database.entities.sDModel.Context
import com.callarix.android.models.database.entities.sDModel.Endpoint
import es.belbefen.yomvi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.util.Util
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Listener centralizado para el DownloadManager.
 * Maneja licencias DRM y progreso de descarga.
 */
class DownloadManagerListener(
    private val downloadRepository: DownloadRepository,
    private val settingsRepository: SettingsRepository,
    private val manifestRepository: DashManifestParser,
    private val sdRepository: ServiceDirectoryRepository
) :
    DownloadManager.Listener, DownloadHelper.Callback, LicenseCallback {

    /**
     * Sentinel values that mark a license expiration as unusable. A pair holding any of them falls
     * back to the service context.
     */
    companion object {
        private const val INVALID_EXPIRATION_VALUE = 0L
        private const val MAX_EXPIRATION_VALUE = Long.MAX_VALUE
        private const val MIN_EXPIRATION_VALUE = Long.MIN_VALUE
    }

    // Scope de corrutinas para todas las operaciones asíncronas
    private val scope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))

    // Canal centralizado para todos los eventos de descarga
    private val eventChannel = MutableSharedFlow<DownloadEvent>()
    /**
     * Read-only view of the event channel. It has no replay, so an event emitted while nothing is
     * collecting is not delivered.
     */
    val eventFlow: SharedFlow<DownloadEvent> = eventChannel

    // Control de concurrencia: solo una descarga a la vez
    private var currentItem: SpecDownloadItem? = null
    /**
     * FIFO queue of items waiting while currentItem is set. Duplicates are rejected through
     * equals().
     */
    private val pendingItems: MutableList<SpecDownloadItem> = mutableListOf()
    private var pendingRetryItem: SpecDownloadItem? = null

    /**
     * Zero means automatic quality.
     */
    private var maxBitrate = 0
    private var currentStreamSpec: MediaItem? = null
    private var currentDownloadId: String? = null

    // keySetId de la licencia offline
    private lateinit var keySetId: ByteArray

    // Jobs para tracking de progreso (uno por download activo)
    private val progressJobs = mutableMapOf<String, Job>()
    private val reportMutex = Mutex()

    /**
     * Each call has its own try, so checkDownloads() still runs when unlockAll() fails.
     */
    init {
        // Ejecutar unlockAll() y checkDownloads() al inicializar
        scope.launch {
            try {
                downloadRepository.unlockAll()
            } catch (e: Exception) {
                // Se ignora el error
            }
            try {
                downloadRepository.checkDownloads()
            } catch (e: Exception) {
                // Se ignora el error
            }
        }
    }


    /**
     * Maneja cambios en el estado de descarga.
     * Emite eventos al canal centralizado y gestiona licencias.
     * Gestiona el modelo de concurrencia: procesa jobs de progreso.
     */
    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, exception: Exception?) {
        // Runs on the IO scope. The SupervisorJob keeps one failed child from cancelling the
        // others.
        scope.launch {
            // Emitir evento al canal centralizado
            emitDownloadUpdate(downloadManager, download, exception)

            // The request id is replaced with contentId in buildDownloadRequest, so this id can be
            // compared with currentItem.contentId.
            val id = download.request.id

            // Si hay más de un job de progreso se cancelan todos
            if (progressJobs.size > 1) {
                // At most one progress job is kept. More than one means stale trackers, and all of
                // them are dropped.
                progressJobs.values.forEach { if (it.isActive) it.cancel() }
                progressJobs.clear()
            }

            // Stopped, completed, failed or removing ends tracking of the active download id.
            if (download.state == Download.STATE_STOPPED || download.state == Download.STATE_COMPLETED || download.state == Download.STATE_FAILED || download.state == Download.STATE_REMOVING) {
                val current = currentDownloadId
                if (current != null && current == id) {
                    currentDownloadId = null
                }
            }

            // Queued for the current item releases the slot and starts the next pending
            // item.
            if (download.state == Download.STATE_QUEUED) {
                if (isCurrentDownload(download.request.id)) {
                    clearCurrentItem()

                    startNextQueuedDownload()
                }
            }

            // Once the download is being removed, the stored retry item is queued again with its
            // state reset, and only once, because it is cleared right after.
            if (download.state == Download.STATE_REMOVING) {
                pendingRetryItem?.let { retry ->
                    retry.setState(0)
                    addDownload(retry)
                    pendingRetryItem = null
                }
            }

            if (download.state == Download.STATE_DOWNLOADING) {
                //DOWNLOADING
                currentDownloadId = id

                // Si ya se está monitoreando esta descarga no se hace nada
                val existing = progressJobs[id]
                // Returning early prevents a second tracker for the same download, since this
                // callback fires repeatedly while it runs.
                if (existing != null && existing.isActive) {
                    return@launch
                }

                // Cancelar cualquier job anterior
                progressJobs.values.forEach { if (it.isActive) it.cancel() }

                // Crear y guardar nuevo job para tracking de progreso
                val job =
                    launch {
                        // The tracker is a child of this launch, so this coroutine stays active
                        // until tracking ends.
                        launchDownloadProgressTracker(downloadManager, download)
                    }
                progressJobs.clear()
                progressJobs[id] = job
            } else if (progressJobs.containsKey(id)) {
                // A download that is no longer downloading stops its tracker.
                progressJobs.values.forEach { if (it.isActive) it.cancel() }
                progressJobs.clear()
            }
        }
    }

    /**
     * Monitorea periódicamente el progreso de una descarga activa.
     * Se ejecuta mientras la descarga siga entre las descargas actuales del downloadManager.
     */
    private suspend fun launchDownloadProgressTracker(downloadManager: DownloadManager, download: Download) {
        val id = download.request.id

        // The loop body is empty and all the work happens in the condition. Every second it
        // re-reads the download and emits an update, and it stops once the id leaves
        // currentDownloads.
        while (downloadManager.currentDownloads.firstOrNull { it.request.id == id }?.let { current ->

            Timber.i("XXX -----> Processing download progress: %s ·/·", current.percentDownloaded)
            emitDownloadUpdate(downloadManager, current, null)

            withContext(Dispatchers.IO) {
                delay(1000L)
            }

            current
        } != null) {
        }
    }


    /**
     * Guarda el keySetId y las expiraciones de la licencia offline obtenida
     * y prepara la descarga.
     */
    override fun onLicenseDownloaded(
        helper: DownloadHelper,
        keySetId: ByteArray,
        pair: Pair<Long, Long>?
    ) {
        // keySetId must be stored before onDownloadPreparedAction, because buildDownloadRequest
        // reads it and throws if it was never set.
        Timber.d("---> onOfflineLicenseFetched()")

        // Guardamos el keySetId de la licencia
        this.keySetId = keySetId

        // Almacena la fecha de expiración de corto y largo recibidos
        if (pair != null) {
            // Both values must avoid 0, Long.MAX_VALUE and Long.MIN_VALUE. If either hits one, the
            // context windows are used instead.
            if (pair.first != INVALID_EXPIRATION_VALUE &&
                pair.first != MAX_EXPIRATION_VALUE &&
                pair.first != MIN_EXPIRATION_VALUE &&
                pair.second != INVALID_EXPIRATION_VALUE &&
                pair.second != MAX_EXPIRATION_VALUE &&
                pair.second != MIN_EXPIRATION_VALUE
            ) {
                currentItem?.apply {
                    // The second value is stored as the short window as received, while the first
                    // goes through calculateExpirationDate.
                    setShortLicenseExpiration(pair.second)
                    setLongLicenseExpiration(
                        LicenseDateUtils.calculateExpirationDate(pair.first)
                    )
                    setLicenseExpirationRemaining(getLongLicenseExpiration())
                    onDownloadPreparedAction(helper)
                }
            } else {
                // Si la licencia no tiene las expiraciones válidas usamos los valores de los contextos
                scope.launch {
                    // Preparation below does not wait for this lookup, so the context expirations
                    // are applied whenever getContext() returns. A failed lookup leaves them
                    // unset.
                    val context = withContext(Dispatchers.IO) {
                        runCatching { sdRepository.getStoredContext() }.getOrNull()
                    }

                    context?.apply {
                        // Setteamos los valores de expiración con los contextos
                        applyLicenseExpiration(this)
                    }
                }
                onDownloadPreparedAction(helper)
            }
        }
    }

    /**
     * Maneja eventos de error en el DownloadHelper durante la preparación.
     */
    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        scope.launch {
            // No id is attached, unlike license errors, and the current item is not released here.
            eventChannel.emit(DownloadEvent.Error(mapException(e)))
        }
    }

    /**
     * Maneja eventos cuando el downloadManager se inicializa.
     */
    override fun onInitialized(downloadManager: DownloadManager) {
        Timber.i("XXX -----> Listener for downloads onInitialized")
        scope.launch {
            // Starts listening to the quality preference only after the manager is ready.
            observeBitRateSetting()
        }
    }

    /**
     * No hace nada al eliminarse una descarga.
     */
    override fun onDownloadRemoved(
        downloadManager: DownloadManager,
        download: Download
    ) {
    }

    /**
     * Maneja excepciones de DRM al obtener la licencia offline.
     */
    override fun onLicenseError(e: DrmSession.DrmSessionException, id: String?) {
        scope.launch {
            // Enviar excepción de DRM para descarga
            eventChannel.emit(DownloadEvent.Error(mapException(e), id))
            // Si es la descarga actual se pasa a la siguiente
            if (id != null && isCurrentDownload(id)) {
                // The slot is released only when the failing id is the current item, so a stale
                // callback does not skip a download.
                clearCurrentItem()
                startNextQueuedDownload()
            }
        }
    }

    /** Una vez preparado el helper se seleccionan las pistas y se obtiene la licencia */
    override fun onPrepared(helper: DownloadHelper) {
        startMediaDownload(helper)
    }

    /**
     * Agrega una descarga al controlador de descargas.
     * Utiliza control de concurrencia para procesar una descarga a la vez.
     */
    fun addDownload(specDownloadItem: SpecDownloadItem) {
        // Encolar si ya hay una descarga en curso
        if (!queueDownloadIfBusy(specDownloadItem)) return

        // The slot is taken before the async checks, so any addDownload during them gets queued.
        setCurrentItem(specDownloadItem)

        // Preparamos la descarga
        scope.launch {
            // Verificar si el usuario ha excedido el límite de descargas
            val info = downloadRepository.registerDownload(specDownloadItem.contentId)
            when (info) {
                is Result.Failure -> {
                    val error = info.error
                    val shouldBlock =
                        error is DownloadResult.Server && error.code == ErrorKind.FORBIDDEN
                    if (shouldBlock) {
                        // This takes the current id plus all pending ids and empties the queue, so
                        // every listed download is dropped together.
                        val ids = collectPendingContentIds()
                        clearCurrentItem()
                        emitDownloadError(DownloadLimitException(ids))
                    } else {
                        launchDownloadItem(specDownloadItem)
                    }
                }

                is Result.Success -> {
                    launchDownloadItem(specDownloadItem)
                }
            }
        }
   }


    /**
     * Saca el siguiente item pendiente de la cola y procede con su descarga.
     */
    /**
     * Called when a screen that started downloads is left: the download service is started again so
     * the queued downloads go on without it.
     */
    fun releaseDownloads() {
        downloadRepository.unlockAll()
    }

    fun startNextQueuedDownload() {
        pollPendingItem()?.let { nextItem ->
            addDownload(nextItem)
        }
    }

    /**
     * Emite el evento de descarga por el canal centralizado.
     */
    private suspend fun emitDownloadUpdate(
        downloadManager: DownloadManager,
        download: Download,
        exception: Exception?
    ) {

        // The error is emitted before persisting, and a failed download (state 4) is still written
        // to the repository.
        if (exception != null) {
            emitDownloadError(exception)
        } else {
            eventChannel.emit(DownloadEvent.OnDownload(downloadManager, download))
        }

        if (exception != null && download.state != Download.STATE_FAILED) {
            return
        }

        withContext(Dispatchers.IO) {
            // One write at a time, each of the state the download manager's index holds when it changed
            // since this event: an event or progress snapshot that a later change overtook writes no stale state.
            reportMutex.withLock {
                val latest = downloadManager.downloadIndex.getDownload(download.request.id)
                    ?.takeIf { it.state != download.state } ?: download
                downloadRepository.reportProgress(latest.request.id, latest.state, latest.percentDownloaded)
            }
        }

        // Al completarse la descarga se registra la licencia
        if (download.state == 3) {
            // The license is registered only when the download reaches state 3 (completed).
            downloadRepository.fetchLicense(download.request.id)
        }
    }

    private fun launchDownloadItem(it: SpecDownloadItem) {
        scope.launch {
            // A new download (-1) takes its bitrates from the manifest before the helper selects a track
            if (it.currentBitrate == -1) getDownloadBitRates(it).let { b -> it.currentBitrate = b.first; it.minBitrate = b.second }
            getCToken(it)
        }
    }

    /**
     * Notifica sobre un error de descarga (genérico).
     */
    private suspend fun emitDownloadError(e1: Exception) {
        // Enviar evento de error al canal
        eventChannel.emit(DownloadEvent.Error(mapException(e1)))
    }

    /**
     * Notifica que no hay licencia para el item y pasa a la siguiente descarga.
     */
    private suspend fun notifyNoLicenseForDownload(item: SpecDownloadItem) {
        emitDownloadError(NoLicenseException(item))
        clearCurrentItem()
        startNextQueuedDownload()
    }

    private fun onDownloadPreparedAction(helper: DownloadHelper) {
        Timber.d(" onDownloadPrepared()")

        scope.launch { startDownload(helper) }
    }

    /**
     * Selecciona las pistas de audio y texto y lanza la obtención de la licencia offline.
     */
    private fun startMediaDownload(helper: DownloadHelper) {
        // A null selection releases the helper and stops without requesting a license.
        val keysId = DownloadUtils.selectFormat(helper, currentItem?.currentBitrate ?: 0)
            ?: run {
                helper.release()
                return
            }

        val audioTracks = DownloadUtils.getAudioLanguages(helper).orEmpty()
        val textTracks = DownloadUtils.getTextLanguages(helper).orEmpty()

        helper.addAudioLanguagesToSelection(*audioTracks)
        // Every available audio and text language is added to the selection.
        helper.addTextLanguagesToSelection(false, *textTracks)

        DownloadUtils.getHttpDataSourceFactory().apply {
            currentStreamSpec?.let { mediaItem ->
                mediaItem.localConfiguration?.drmConfiguration?.let { configuration ->
                    OfflineLicenseTask(
                        keysId,
                        configuration.licenseUri,
                        this,
                        mediaItem,
                        helper,
                        this@DownloadManagerListener
                    ).execute()
                }
            }
        }

        // The helper is released right after the license fetch is started.
        helper.release()
    }

    /**
     * Aplica las fechas de expiración a currentItem a partir del contexto.
     */
    private fun applyLicenseExpiration(context: Context) {
        // Without context values, the defaults are 172800 s (2 days) short and 2592000 s (30 days)
        // long.
        currentItem?.setShortLicenseExpiration(context.ventanaCorta?.toLong() ?: 172800L)
        currentItem?.setLongLicenseExpiration(
            if (context.ventanaLarga != null) {
                // The long expiration is absolute epoch seconds. With now = 1,000,000 s and no
                // ventanaLarga, it becomes 3,592,000.
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) +
                        context.ventanaLarga.toLong()
            } else {
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 2592000L
            }
        )
        currentItem?.setLicenseExpirationRemaining(
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) +
                    (context.ventanaLarga?.toLong() ?: 2592000L)
        )
    }

    /**
     * Construye el DownloadRequest del item actual y lanza su descarga.
     */
    private suspend fun startDownload(helper: DownloadHelper) {
        // Does nothing if the slot was cleared while the license was being fetched.
        val item = currentItem ?: return
        val request = buildDownloadRequest(helper) ?: return
        downloadRepository.startDownload(request, item)
    }

    /**
     * Obtiene el cToken para el item y, con el endpoint, crea el DownloadHelper.
     */
    private suspend fun getCToken(current: SpecDownloadItem) {
        val token = when (val tokenResult = downloadRepository.requestToken(current.casId, current.contentId)) {
            is Result.Failure -> {
                notifyNoLicenseForDownload(current)
                return
            }

            is Result.Success -> tokenResult.value!!
        }

        // An empty access token is treated like a failed token request: the item is reported and
        // the next one starts.
        if (token.access_token.length <= 0) {
            notifyNoLicenseForDownload(current)
            return
        }

        when (val endpointResult = downloadRepository.fetchEndpoint()) {
            is Result.Failure -> notifyNoLicenseForDownload(current)
            is Result.Success -> {
                val endpoint = endpointResult.value
                if (endpoint != null) {
                    createDownloadHelper(endpoint, token.access_token)
                }
            }
        }
    }

    fun setCurrentItem(specDownloadItem: SpecDownloadItem) {
        this.currentItem = specDownloadItem
    }

    /**
     * Returns true when the slot is free and the caller may start the item. Otherwise it queues
     * the item once and returns false.
     */
    fun queueDownloadIfBusy(specDownloadItem: SpecDownloadItem): Boolean {
        if (currentItem != null) {
            if (!pendingItems.contains(specDownloadItem)) {
                pendingItems.add(specDownloadItem)
            }
            return false
        }
        return true
    }

    fun isCurrentDownload(id: String): Boolean{
        return this.currentItem?.contentId == id
    }

    fun clearCurrentItem() {
        currentItem = null
    }

    fun getCurrentDownloadId(): String? {
        return currentDownloadId
    }

    fun getPendingRetryItem(): SpecDownloadItem? {
        return pendingRetryItem
    }

    fun setCurrentDownloadId(id: String?) {
        currentDownloadId = id
    }

    fun setPendingRetryItem(item: SpecDownloadItem?) {
        pendingRetryItem = item
    }

    fun isQueuedOrCurrentId(contentId: String): Boolean {
        if (currentItem?.contentId == contentId) return true

        return pendingItems.any { it.contentId == contentId }
    }

    /**
     * Devuelve la lista de pistas disponibles para descargar.
     */
    fun getDownloadTracks(specDownloadItem: SpecDownloadItem): List<DownloadQuality> {
        // A null or empty URL, or an IOException while loading the manifest, gives an empty list.
        if (!specDownloadItem.url.isNullOrEmpty()) {
            try {
                val manifest =
                    manifestRepository.parseManifest(
                        DownloadUtils.getDataSourceFactory(App.appContext.applicationContext)
                            .createDataSource(),
                        specDownloadItem.url
                    )
                return manifestRepository.getDownloadValues(manifest)
            } catch (e: java.io.IOException) {
                Timber.d(e)
            }
        }
        return emptyList()
    }

    fun pollPendingItem(): SpecDownloadItem? {
        if (pendingItems.isEmpty()) return null

        // Takes items from the head, so the queue is first in, first out.
        return pendingItems.removeAt(0)
    }

    /**
     * For example, with current "A" and pending ["B","C"], this returns ["A","B","C"] and leaves
     * pending empty. currentItem itself is not cleared here.
     */
    fun collectPendingContentIds(): List<String> {
        val ids = mutableListOf<String>()
        currentItem?.contentId?.let { ids.add(it) }
        if (pendingItems.isNotEmpty()) {
            ids.addAll(pendingItems.map { it.contentId })
            pendingItems.clear()
        }
        return ids
    }

    /**
     * Construye el DownloadRequest usando el helper y el item actual.
     */
    private fun buildDownloadRequest(helper: DownloadHelper): DownloadRequest? {
        // Callers must check currentItem first, as startDownload does.
        val item = currentItem!!

        Timber.d("buildDownloadRequest para ${item.contentId}")

        val title = buildDisplayTitle(item)

        // Setting the id to contentId is what ties later DownloadManager callbacks back to the
        // queue item.
        return helper.getDownloadRequest(Util.getUtf8Bytes(title))
            ?.copyWithKeySetId(keySetId)
            ?.copyWithId(item.contentId)
    }

    /**
     * Series use the localized template with series, season and episode. Anything else uses the
     * title, or "" when there is none.
     */
    private fun buildDisplayTitle(item: SpecDownloadItem?): String =
        item?.takeIf { it.isSerie() }?.let {
            App.appContext.resources.getString(
                R.string.download_notification_serie_template,
                it.getSerieName(),
                it.getSeasonNumber(),
                it.getEpisodeNumber()
            )
        } ?: item?.title.orEmpty()

    /**
     * Crea el DownloadHelper para el item actual, limitando el bitrate si hay uno seleccionado.
     */
    fun createDownloadHelper(endpoint: Endpoint, cToken: String) {
        val currentFactory: String = cToken
        val dataSerialInitDataFactory: MediaItem? =
            DownloadUtils.buildMediaItem(
                Uri.parse(currentItem?.url ?: ""),
                endpoint.address,
                currentFactory,
                currentItem?.contentId ?: ""
            )

        this.currentStreamSpec = dataSerialInitDataFactory
        if (currentStreamSpec != null) {
            val selectedBitrate = currentItem?.currentBitrate ?: 0

            Timber.d("Se crea nuevo downloadHelper para " + currentItem?.contentId)

            // A chosen bitrate of 0 keeps the default track selector parameters.
            val downloadHelper: DownloadHelper = if (selectedBitrate != 0) {
                val parameters =
                    DownloadHelper.getDefaultTrackSelectorParameters(App.appContext.applicationContext).buildUpon()
                        .setMaxVideoBitrate(selectedBitrate).build()
                DownloadHelper.forMediaItem(
                    currentStreamSpec!!, parameters, DefaultRenderersFactory(
                        App.appContext.applicationContext
                    ), DownloadUtils.getDataSourceFactory(App.appContext.applicationContext)
                )
            } else {
                DownloadHelper.forMediaItem(
                    App.appContext.applicationContext,
                    currentStreamSpec!!,
                    DefaultRenderersFactory(App.appContext.applicationContext),
                    DownloadUtils.getDataSourceFactory(App.appContext.applicationContext)
                )
            }

            Timber.d("Se llama al prepare para " + currentItem?.contentId)
            // The results come back through onPrepared or onPrepareError on this listener.
            downloadHelper.prepare(this)
        }
    }

    /**
     * Actualiza el bitrate máximo de descarga basado en configuración y restricciones del servicio.
     * Si [bitRate] es 0 (modo automático), consulta el contexto del servicio para determinar
     * el bitrate óptimo.
     *
     * @param bitRate Bitrate preferido (0 = automático)
     */
    private fun updateDownloadBitRate(bitRate: Int) {
        //Cuando la preferencia es AUTO ponemos 0
        if (bitRate != 0) {
            this.maxBitrate = bitRate
        } else {
            // Automatic mode takes the lower of the context and profile limits when both are
            // non-zero. For example, 4000 and 2500 give 2500, and profile 0 keeps 4000. A null
            // context leaves maxBitrate unchanged.
            scope.launch(Dispatchers.IO) {
                // Context and profile are requested concurrently.
                val requestContext = async { runCatching { sdRepository.getStoredContext() }.getOrNull() }
                val requestProfile = async { DeviceProfileResolver.getMaxBitRate(App.appContext.applicationContext) }
                val context = requestContext.await()
                val profile = requestProfile.await()
                context?.let { ctx ->
                    var maxBitrate = ctx.maxBitrate.toInt()

                    //Si hay profile ponemos el máximo del profile solo si es diferente de 0
                    maxBitrate = if (maxBitrate != 0 && profile != 0) {
                        java.lang.Math.min(profile, maxBitrate)
                    } else {
                        maxBitrate
                    }

                    this@DownloadManagerListener.maxBitrate = maxBitrate
                }
            }
        }
    }

    /**
     * Obtiene los bitrates de descarga disponibles y seleccionados para un item.
     *
     * @param item Item a consultar
     * @return Par con [índice de calidad seleccionado, primer bitrate disponible]
     */
    private fun getDownloadBitRates(item: SpecDownloadItem): Pair<Int, Int> {
        if (!item.url.isNullOrEmpty()) {
            try {
                val list = getDownloadTracks(item)
                val maxBitrate = this.maxBitrate
                val selectedQualityIndex =
                    if (maxBitrate != 0) {
                        ContentListUtils.selectQualityIndex(
                            list,
                            maxBitrate
                        )
                    } else {
                        // In automatic mode, index 0 is selected.
                        0
                    }

                // This is the bandwidth of the first listed track, or 0 when there are none.
                val selectedBitrate = list.map { it.bandwidth }
                    .firstOrNull() ?: 0

                return Pair(selectedQualityIndex, selectedBitrate)
            } catch (e: java.io.IOException) {
                Timber.d(e)
            }
        }

        return Pair(0, 0)
    }

    /**
     * Observa cambios en la configuración de calidad de descarga del usuario
     * y actualiza el bitrate máximo en consecuencia.
     */
    private fun observeBitRateSetting() {
        settingsRepository
            .getDownloadQualityRx()
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnError { e: Throwable? ->
                this.onBitRateError(
                    e
                )
            }
            .doOnSuccess { integer: Int? ->
                this.onBitRateSetting(
                    integer
                )
            }
            .subscribe()
    }

    /**
     * Maneja errores al obtener configuración de calidad.
     * Reinicia maxBitrate a 0 (automático) como fallback.
     *
     * @param e Error ocurrido
     */
    private fun onBitRateError(e: Throwable?) {
        // On any error, the bitrate falls back to automatic.
        this.maxBitrate = 0
    }

    /**
     * Callback cuando se obtiene la configuración de calidad del usuario.
     * Delega la actualización del bitrate a [updateDownloadBitRate].
     *
     * @param integer Bitrate configurado (0 = automático)
     */
    private fun onBitRateSetting(integer: Int?) {
        // A null setting throws here.
        updateDownloadBitRate(integer!!)
    }
}
