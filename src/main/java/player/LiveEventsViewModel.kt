/*
 * Extends PlayerViewModel for live channels. It fetches the channel's live events and, from player
 * positions, picks the event being watched and builds timeshift marks for events that have ended.
 * findCurrentEvent and getChannelLogoUrl read the list stored by a successful loadLiveEvents.
 * findCurrentEvent fills timeShiftMarks, which getLastMarkPosition then reads. Audio and subtitle
 * choices are saved and read under the channel code taken from the inherited playerData.
 */
package player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.AudioSubtitleLiveRepository
import app.repository.AdInfoRepository
import app.repository.CdnTokenManager
import app.repository.EpgRepository
import app.repository.InitDataRepository
import app.repository.PlaybackRepository
import app.repository.ServiceDirectoryRepository
import app.repository.SessionRepository
import app.repository.OfflineService
import app.repository.WatermarkRepository
import app.repository.YouboraManager
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleLiveModel
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import logging.Logger

class LiveEventsViewModel(
    serviceDirectoryRepository: ServiceDirectoryRepository?,
    playbackRepository: PlaybackRepository?,
    epgRepo: EpgRepository,
    sessionRepository: SessionRepository?,
    audioSubtitleLiveRepository: AudioSubtitleLiveRepository,
    adInfoRepository: AdInfoRepository?,
    watermarkRepository: WatermarkRepository?,
    initDataRepository: InitDataRepository?,
    youboraManager: YouboraManager?,
    voucherService: OfflineService?,
    cdnTokenManager: CdnTokenManager?
) : PlayerViewModel(
    serviceDirectoryRepository,
    playbackRepository,
    sessionRepository,
    adInfoRepository,
    watermarkRepository,
    initDataRepository,
    youboraManager,
    voucherService,
    cdnTokenManager
) {

    /**
     * Set only by a successful loadLiveEvents and null until then.
     */
    private var liveEvents: List<LiveEvent>? = null
    /**
     * Counts consecutive new-media-item calls answered from the cached event; reset whenever the
     * events are rescanned.
     */
    private var newItemCallCount = 0

    private var currentEvent: LiveEvent? = null
    private val epgRepository = epgRepo
    private val audioSubtitleRepository = audioSubtitleLiveRepository

    /**
     * End-of-event positions in player time, rebuilt by each rescan in findCurrentEvent; exposed
     * as a plain field to Java callers.
     */
    @JvmField
    val timeShiftMarks = ArrayList<Long>()

    fun findCurrentEvent(seekWindowStart: Long, playerTime: Long, isNewMediaItem: Boolean): LiveEvent? {

        // Up to 10 consecutive calls flagged as a new media item reuse the last result; the 11th
        // rescans.
        if (isNewMediaItem && newItemCallCount < 10) {
            newItemCallCount++
            return currentEvent
        }

        newItemCallCount = 0

        // With no events loaded, or an empty list, the previous currentEvent and marks are kept.
        liveEvents?.let { events ->
            if (events.isEmpty()) {
                return@let
            }

            timeShiftMarks.clear()
            currentEvent = null

            var count = 0

            for (event in events) {
                val currentTime = System.currentTimeMillis()
                val startTime = event.fechaHoraInicio.toLong()
                val endTime = event.fechaHoraFin.toLong()
                // Time elapsed since the event started and since it ended; the second is negative
                // while the event is still running.
                val eventStartTime = currentTime - startTime
                val eventLastSeekPosition = currentTime - endTime

                // Example: now 10000, start 4000, end 8000, playerTime 5000 and seekWindowStart
                // 2000 give offsets 6000 and 2000 and ws 3000, so the event is current and its end
                // mark 3000 is recorded.
                val oldStartPosition = playerTime - seekWindowStart

                val ws = if (oldStartPosition > 0L) oldStartPosition else 0L

                val endTimeMark = playerTime - eventLastSeekPosition

                // If the position lies between the end and start offsets of the event
                if (eventLastSeekPosition <= ws && ws < eventStartTime) {
                    Logger.instance.log("Return event: %s ", event.titulo)
                    // If several events match, the last one examined wins.
                    currentEvent = event
                }

                // This holds only when the event has already ended. The first running event stops
                // the scan, so later events are neither marked nor checked.
                if (endTimeMark < playerTime) {
                    timeShiftMarks.add(count, endTimeMark)
                    Logger.instance.log(
                        "Event: %s",
                        event.titulo
                    )
                    Logger.instance.log(
                        "EndTime: %d mark position",
                        endTimeMark
                    )
                    count++
                } else {
                    break
                }


                Logger.instance.log(
                    "____________________________________________________"
                )

            }
        }

        return currentEvent

    }

    /**
     * Uses the first loaded event's channel: the url of its first logo whose medida is "mux", else
     * its logo field or an empty string. Returns null when no events are loaded or the channel is
     * missing.
     */
    fun getChannelLogoUrl(): String? {
        liveEvents?.let {
            if (it.isNotEmpty()) {
                it[0]?.canal?.let { canal ->
                    for (logo in canal.logos) {
                        val (medida, _, url) = logo

                        if (medida == "mux") {
                            return url
                        }
                    }

                    return canal.logo ?: ""
                }
                return null
            }
            return null
        }

        return null
    }

    /**
     * Loads the possible live events
     */
    fun loadLiveEvents(watchSessionModel: PlayerDataModel?): LiveData<List<LiveEvent>?> {
        // A new LiveData is created on each call; it never receives a value when there is no
        // channel code.
        val c = MutableLiveData<List<LiveEvent>?>()
        watchSessionModel?.codCadenaTv?.let { codCadenaTv ->
            epgRepository
                .getLiveEvents(codCadenaTv, "1", -120)
                .subscribeOn(Schedulers.io())
                .subscribe(object : DisposableSingleObserver<List<LiveEvent>>() {
                    // Stored so the other lookups see the new list; postValue is used because this
                    // runs on an io thread.
                    override fun onSuccess(eventsResult: List<LiveEvent>) {
                        liveEvents = eventsResult

                        c.postValue(eventsResult)
                    }

                    // A failure posts null and leaves any earlier event list in place.
                    override fun onError(e: Throwable) {
                        c.postValue(null)
                    }

                })
        }

        return c
    }

    /**
     * The end mark of the last ended event found by the latest rescan, or 0 when none was
     * recorded.
     */
    fun getLastMarkPosition(): Long {
        return if (timeShiftMarks.isNotEmpty()) timeShiftMarks[timeShiftMarks.size - 1] else 0L
    }

    /**
     * Does nothing when the player data has no channel code.
     */
    fun registerAudioSelected(trackId: String?) {
        Logger.instance.log(" ---> registerAudioSelected()")

        getChannelCode()?.let { codCadena ->
            audioSubtitleRepository.registerAudioTrack(
                trackId,
                codCadena
            )
        }
    }

    fun registerSubtitleSelected(trackId: String?) {
        Logger.instance.log(" ---> registerSubtitleSelected()")

        getChannelCode()?.let { codCadena ->
            audioSubtitleRepository.registerSubtitleTrack(
                trackId,
                codCadena
            )
        }
    }

    fun getAudioSubtitleVoD(): Single<AudioSubtitleLiveModel> {
        Logger.instance.log(
            "---> getAudioSubtitleVoD_BBDD()"
        )

        // The stored selection is read on each subscription; if none is found, the Single fails
        // with IllegalStateException.
        return Single.create { emitter ->
            val selectedAudio: AudioSubtitleLiveModel? =
                audioSubtitleRepository.getSelectedLiveAudioSubtitle(getChannelCode())

            if (selectedAudio != null) emitter.onSuccess(selectedAudio) else emitter.onError(
                IllegalStateException()
            )

        }
    }

    /**
     * Reads the channel code from the inherited playerData; returns null if either one is missing.
     */
    private fun getChannelCode(): String? {
        playerData?.let {
            return if (it.codCadenaTv != null) it.codCadenaTv else null
        }

        return null
    }
}
