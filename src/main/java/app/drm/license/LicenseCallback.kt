/*
 * Receives the outcome of an offline license download: either the key set id with its remaining
 * durations, or the DRM error.
 */
package app.drm.license

import android.util.Pair
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.offline.DownloadHelper

interface LicenseCallback {
    fun onLicenseDownloaded(downloadHelper: DownloadHelper, keySetId: ByteArray, licenseRemaining: Pair<Long, Long>?)

    fun onLicenseError(e: DrmSession.DrmSessionException, idContent: String?)
}
