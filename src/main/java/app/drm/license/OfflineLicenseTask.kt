/*
 * Downloads an offline Widevine license on an AsyncTask worker thread and delivers the result on
 * the main thread through LicenseCallback. doInBackground copies the media item's license request
 * headers onto the HTTP factory, builds an OfflineLicenseHelper for the uri, downloads the license
 * for format and reads its remaining durations. onPostExecute then reports either the caught DRM
 * exception with the media id, or the key set id and durations together with the given
 * DownloadHelper.
 */
package app.drm.license

import android.net.Uri
import android.util.Pair
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.upstream.HttpDataSource

/**
 * [android.os.AsyncTask] that downloads the offline Widevine license for [format] and reports the
 * result to [onPostExecuteOfflineLicense].
 */
class OfflineLicenseTask(
        private val format: Format,
        private val uri: Uri?,
        private val httpDataSourceFactory: HttpDataSource.Factory,
        private val _mediaItem: MediaItem,
        private val downloadHelper: DownloadHelper,
        private val onPostExecuteOfflineLicense: LicenseCallback,
) : android.os.AsyncTask<Void?, Void?, Void?>() {
    /**
     * Set only when the download or the duration lookup fails; onPostExecute uses it to choose the
     * error path.
     */
    private var drmException: DrmSession.DrmSessionException? = null
    /**
     * Assigned only on success, so it is read only when drmException is null.
     */
    lateinit var keySetId: ByteArray
    lateinit var valuesLicenseRemaining: Pair<Long, Long>
    override fun doInBackground(vararg voids: Void?): Void? {
        var offlineLicenseHelper: OfflineLicenseHelper? = null
        // drmRequestHeaders reaches httpDataSourceFactory.setDefaultRequestProperties only when every link of this chain is
        // non-null. It must run before the helper below is built from the factory.
        if (_mediaItem != null) {
            val mediaItemDrmConfiguration = _mediaItem.localConfiguration
            if (mediaItemDrmConfiguration != null) {
                val drmMultiSession = mediaItemDrmConfiguration.drmConfiguration
                val drmRequestHeaders = drmMultiSession?.licenseRequestHeaders
                if (drmRequestHeaders != null) {
                    httpDataSourceFactory.setDefaultRequestProperties(drmRequestHeaders)
                }
            }
        }

        // Download License
        val id = uri.toString()
        // The uri string serves as the license URL, and true makes the helper use it for every
        // license request.
        offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(id, true, httpDataSourceFactory, null,
                DrmSessionEventListener.EventDispatcher())
        try {
            keySetId = offlineLicenseHelper.downloadLicense(format)
            // Gets the license and playback seconds remaining for the new key set.
            valuesLicenseRemaining = offlineLicenseHelper.getLicenseDurationRemainingSec(keySetId)
        } catch (e: DrmSession.DrmSessionException) {
            drmException = e
        } finally {
            // The helper is released whether or not the download succeeded.
            offlineLicenseHelper.release()
        }
        return null
    }

    override fun onPostExecute(result: Void?) {
        if (drmException != null) {
            onPostExecuteOfflineLicense.onLicenseError(drmException!!, _mediaItem.mediaId)
        } else {
            onPostExecuteOfflineLicense.onLicenseDownloaded(downloadHelper, keySetId, valuesLicenseRemaining)
        }
    }
}
