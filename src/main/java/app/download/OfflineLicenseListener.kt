/*
 * Receives the result of an offline license fetch: on success the helper, key set id and remaining
 * durations, and on failure the DRM exception with an id.
 */
package app.download

import android.util.Pair
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.offline.DownloadHelper

interface OfflineLicenseListener {
    /**
     * In OfflineLicenseTask, the pair holds the remaining license and playback durations in
     * seconds.
     */
    fun onLicenseFetched(
        helper: DownloadHelper,
        keySetId: ByteArray,
        valuesLicenseRemaining: Pair<Long, Long>,
    )

    fun onLicenseError(exception: DrmSession.DrmSessionException, id: String)
}
