/*
 * Runs the prepared-download handling on the IO dispatcher, then releases the helper on the
 * caller's context.
 */
package app.download

import androidx.media3.exoplayer.offline.DownloadHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DownloadManagerListener.downloadPrepared(helper: DownloadHelper) {
    withContext(Dispatchers.IO) {
        onDownloadPreparedCoroutine(this@downloadPrepared, helper)
    }
    // Release comes only after the IO block has returned, so the handler never works with a
    // released helper.
    helper.release()
}
