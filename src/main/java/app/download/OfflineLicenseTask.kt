/*
 * Fetches a Widevine offline license for one format in the background and reports the result to an
 * OfflineLicenseListener. doInBackground stores the key set id and remaining durations, or the DRM
 * error, in fields. onPostExecute reads those fields to pick a callback, so doInBackground must
 * run before it.
 */
package app.download

import android.net.Uri
import android.util.Pair
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.offline.DownloadHelper

class OfflineLicenseTask(
    private val format: Format,
    private val licenseUri: Uri?,
    private val httpDataSourceFactory: HttpDataSource.Factory,
    private val _mediaItem: MediaItem,
    private val downloadHelper: DownloadHelper,
    private val onPostExecuteOfflineLicense: OfflineLicenseListener,
) : DownloadAlert<Void, Void, Void>() {
    /**
     * Assigned only when the download succeeds, so reading it after a failure throws.
     */
    lateinit var keySetId: ByteArray
    lateinit var valuesLicenseRemaining: Pair<Long, Long>
    /**
     * A non-null value here sends onPostExecute to the error callback.
     */
    private var licenseError: DrmSession.DrmSessionException? = null

    override fun doInBackground(vararg params: Void): Void? {
        // The media item's license headers, if it has any, are added to every request made through
        // the shared factory.
        _mediaItem.localConfiguration?.drmConfiguration?.licenseRequestHeaders
            ?.let { httpDataSourceFactory.setDefaultRequestProperties(it) }
        // Passing true makes the given URI always serve as the license URL.
        val licenseHelper = OfflineLicenseHelper.newWidevineInstance(
            licenseUri.toString(),
            true, httpDataSourceFactory, null,
            DrmSessionEventListener.EventDispatcher()
        )
        try {
            // Download the license
            keySetId = licenseHelper.downloadLicense(format)
            // Read the remaining license and playback durations
            valuesLicenseRemaining = licenseHelper.getLicenseDurationRemainingSec(keySetId)
        } catch (e: DrmSession.DrmSessionException) {
            licenseError = e
        } finally {
            // Runs on every path, including exceptions other than DRM ones, so the helper is
            // always released.
            licenseHelper.release()
        }
        return null
    }

    override fun onPostExecute(result: Void?) {
        if (licenseError != null) {
            onPostExecuteOfflineLicense.onLicenseError(licenseError!!, _mediaItem.mediaId)
        } else {
            onPostExecuteOfflineLicense.onLicenseFetched(downloadHelper, keySetId, valuesLicenseRemaining)
        }
    }
}
