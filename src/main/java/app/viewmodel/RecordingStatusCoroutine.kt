/*
 * Looks up the recording status of one link in a season of a content item by awaiting the
 * repository result as an Int; each run call queries again.
 */
package app.viewmodel

import app.util3.awaitValue
import com.callarix.android.models.database.entities.acommon.Link

internal class RecordingStatusCoroutine(
    private val viewModel: ContentEpisodesViewModel,
    private val contentId: Int,
    private val seasonId: Int,
    private val link: Link,
) {

    suspend fun run(): Int =
        viewModel.recordingRepository.getRecordingStatus(contentId, seasonId, link).awaitValue()
}
