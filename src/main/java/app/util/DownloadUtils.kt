package app.util

import android.content.Context
import android.net.Uri
import com.callarix.android.App
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.MimeTypes
import java.io.File
import java.util.concurrent.Executors

/**
 * The download manager, its cache and data sources for the ExoPlayer 2 download code: the
 * counterpart of app/util3/DownloadManagerProvider, which holds the same for media3.
 */
object DownloadUtils {

    private var httpDataSourceFactory: DefaultHttpDataSource.Factory? = null
    private var downloadDirectory: File? = null
    private var downloadCache: Cache? = null
    private var downloadManager: DownloadManager? = null
    private var notificationHelper: DownloadNotificationHelper? = null
    private var databaseProvider: DatabaseProvider? = null
    private var cacheDataSourceFactory: DataSource.Factory? = null

    @JvmStatic
    @Synchronized
    fun getDownloadManager(): DownloadManager {
        if (downloadManager == null) {
            // Always built on the application context from App.
            val ctx = App.appContext.applicationContext
            downloadManager = DownloadManager(
                ctx,
                getDatabaseProvider(ctx),
                getDownloadCache(ctx),
                getCacheDataSourceFactory(ctx),
                Executors.newFixedThreadPool(6)
            )
        }
        return downloadManager!!
    }

    @JvmStatic
    @Synchronized
    fun getNotificationHelper(context: Context): DownloadNotificationHelper {
        if (notificationHelper == null) {
            notificationHelper = DownloadNotificationHelper(context, "download_channel")
        }
        return notificationHelper!!
    }

    @JvmStatic
    @Synchronized
    fun getHttpDataSourceFactory(): DefaultHttpDataSource.Factory {
        if (httpDataSourceFactory == null) {
            httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent("Exoplayer-Android-Movilidad")
        }
        return httpDataSourceFactory!!
    }

    /**
     * Reads from the download cache first and never writes to it: only the download manager fills it.
     */
    @JvmStatic
    @Synchronized
    fun getCacheDataSourceFactory(context: Context): DataSource.Factory {
        if (cacheDataSourceFactory == null) {
            val appCtx = context.applicationContext
            cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(getDownloadCache(appCtx))
                .setUpstreamDataSourceFactory(DefaultDataSource.Factory(appCtx, getHttpDataSourceFactory()))
                .setCacheWriteDataSinkFactory(null)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }
        return cacheDataSourceFactory!!
    }

    @Synchronized
    private fun getDatabaseProvider(ctx: Context): DatabaseProvider {
        if (databaseProvider == null) {
            databaseProvider = StandaloneDatabaseProvider(ctx)
        }
        return databaseProvider!!
    }

    @Synchronized
    private fun getDownloadCache(ctx: Context): Cache {
        if (downloadCache == null) {
            downloadCache = SimpleCache(File(getDownloadDirectory(ctx), "downloads"), NoOpCacheEvictor(), getDatabaseProvider(ctx))
        }
        return downloadCache!!
    }

    @Synchronized
    private fun getDownloadDirectory(ctx: Context): File {
        if (downloadDirectory == null) {
            // Falls back to the internal files directory when shared storage is unavailable.
            downloadDirectory = ctx.getExternalFilesDir(null) ?: ctx.filesDir
        }
        return downloadDirectory!!
    }

    /** The upstream (network) data sources the manifest and the download helper are read through. */
    @JvmStatic
    fun getDataSourceFactory(context: Context): DataSource.Factory =
        DefaultDataSource.Factory(context.applicationContext, getHttpDataSourceFactory())

    /**
     * A Widevine media item: cToken goes as the single nv-authorizations header of the licence
     * requests to licenseServerUrl.
     */
    @JvmStatic
    fun buildMediaItem(contentUri: Uri, licenseServerUrl: String, cToken: String, idAsset: String): MediaItem {
        val drmConfiguration = MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
            .setLicenseUri(licenseServerUrl)
            .setLicenseRequestHeaders(mapOf("nv-authorizations" to cToken))
            .setMultiSession(true)
            .build()
        return MediaItem.Builder()
            .setUri(contentUri)
            .setMediaId(idAsset)
            .setDrmConfiguration(drmConfiguration)
            .build()
    }

    /**
     * The first format that carries DRM init data; a bitrate of 0 accepts any such format,
     * otherwise its bitrate must equal the one given. Null when none matches.
     */
    @JvmStatic
    fun selectFormat(helper: DownloadHelper, bitrate: Int): Format? {
        for (period in 0 until helper.periodCount) {
            val mappedTrackInfo = helper.getMappedTrackInfo(period)
            for (renderer in 0 until mappedTrackInfo.rendererCount) {
                val groups = mappedTrackInfo.getTrackGroups(renderer)
                for (g in 0 until groups.length) {
                    val group = groups.get(g)
                    for (t in 0 until group.length) {
                        val format = group.getFormat(t)
                        if (format.drmInitData != null && (bitrate == 0 || format.bitrate == bitrate)) {
                            return format
                        }
                    }
                }
            }
        }
        return null
    }

    @JvmStatic
    fun getAudioLanguages(helper: DownloadHelper): Array<String>? = collectLanguages(helper, C.TRACK_TYPE_AUDIO)

    @JvmStatic
    fun getTextLanguages(helper: DownloadHelper): Array<String>? = collectLanguages(helper, C.TRACK_TYPE_TEXT)

    // Null, not an empty array, when nothing matched.
    private fun collectLanguages(helper: DownloadHelper, trackType: Int): Array<String>? {
        val languages = mutableListOf<String>()
        for (group in helper.getTracks(0).groups) {
            for (i in 0 until group.length) {
                val format = group.getTrackFormat(i)
                val matches = if (trackType == C.TRACK_TYPE_AUDIO) MimeTypes.isAudio(format.sampleMimeType)
                    else MimeTypes.isText(format.sampleMimeType)
                if (matches) {
                    format.language?.let { languages.add(it) }
                }
            }
        }
        return if (languages.isEmpty()) null else languages.toTypedArray()
    }
}
