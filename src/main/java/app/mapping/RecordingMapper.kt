/*
 * Turns a RecordingAndScheduledDto into a RecordingAndScheduled entity by mapping its recordings
 * and scheduled seasons through private per-item converters. Only toRecordingAndScheduled and
 * stateCode are public. A null DTO gives null, null lists become empty lists, and null list
 * entries are dropped.
 */
package app.mapping

import com.callarix.android.models.database.entities.acommon.Recording
import com.callarix.android.models.database.entities.acommon.RecordingAndScheduled
import com.callarix.android.models.database.entities.acommon.ScheduledSeason
import com.callarix.android.models.dto.RecordingAndScheduledDto
import com.callarix.android.models.dto.RecordingDto
import com.callarix.android.models.dto.ScheduledSeasonDto

object RecordingMapper {

    private fun toRecording(dto: RecordingDto?): Recording? {

        if (dto == null) return null

        val result = Recording()

        result.id = dto.id
        // Missing numbers default to 0 and missing strings to empty strings, so none of the fields
        // set below from the DTO is left null.
        result.contentId = dto.contentId ?: 0


        result.seasonId = dto.seasonId ?: 0
        result.name = dto.name ?: ""
        // A missing state is passed as an empty string and so stored as 0; for example, Ongoing
        // gives 1 and Completed gives 2.
        result.state = stateCode(dto.state ?: "")
        result.duration = dto.duration ?: 0
        result.fechaEmision = dto.broadcastDate ?: ""
        result.beginTime = dto.beginTime ?: ""
        result.endTime = dto.endTime ?: ""


        return result;
    }

    private fun toRecordings(list: List<RecordingDto?>?): List<Recording?>? {
        return list?.mapNotNull(this::toRecording)
    }

    private fun toScheduledSeason(dto: ScheduledSeasonDto?): ScheduledSeason? {
        if (dto == null) return null

        val result = ScheduledSeason()
        // Only the id is copied; a ScheduledSeason built here carries no other DTO data.
        result.id = dto.id

        return result
    }

    private fun toScheduledSeasons(list: List<ScheduledSeasonDto?>?): List<ScheduledSeason?>? {
        return list?.mapNotNull(this::toScheduledSeason)
    }

    fun toRecordingAndScheduled(dto: RecordingAndScheduledDto?): RecordingAndScheduled? {
        if (dto == null) return null

        val result = RecordingAndScheduled()
        // With the empty-list fallback, callers get a list even when the DTO omits recordings or
        // scheduled seasons.
        result.recordings = toRecordings(dto.recordings) ?: listOf()
        result.scheduledSeasons = toScheduledSeasons(dto.scheduledSeasons) ?: listOf()

        return result
    }

    // Maps a recording state name to its stored code; unknown names map to 0
    public fun stateCode(stateString: String): Int {
        return when (stateString) {
            "Scheduled" -> 0;
            "Ongoing" -> 1;
            "Completed" -> 2;
            else -> 0;
        }
    }

}
