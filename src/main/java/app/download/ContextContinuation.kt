/*
 * Gives download-listener code the context stored in the repository, or null.
 */
package app.download

import com.callarix.android.models.database.entities.sDModel.Context

internal fun DownloadManagerListener.contextContinuation(): Context? {
    return sdRepository.loadContext()
}
