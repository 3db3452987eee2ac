/*
 * Supplies a content id and a space check that returns a flag with an optional amount.
 */
package app.downloads

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem

interface DownloadChecker {

    fun getContentId(): String?

    fun checkSpace(specDownloadItem: SpecDownloadItem): Pair<Boolean, Int?>

}
