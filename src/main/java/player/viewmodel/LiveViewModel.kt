/*
 * Adds live-channel schedule handling to PlayerViewModel. loadEvents fetches the channel's events
 * and caches them in events. updateCurrentEvent combines that cache with the player's position and
 * duration to pick the event being played and to rebuild markTimes, which lastMarkTime reads.
 * Until a load succeeds, updateCurrentEvent and getChannelLogoUrl return null. Audio and subtitle
 * choices are sent to the repository from viewModelScope.
 */
package player.viewmodel

import X9.d
import X9.f0_2
import app.offline.LoginManager
import app.player.usecase.FinishSessionUseCase
import app.player.usecase.StartPlayerSessionUseCase
import app.refresh.NeedRefreshUseCase
import app.repository.AdsRepository
import app.repository.AudioSubtitleRepository
import app.repository.CdnTokenManager
import app.repository.DeviceIdRepository
import app.repository.InitDataRepository
import app.repository.LiveEventRepository
import app.repository.PlayerRepository
import app.repository.ServiceDirectoryRepository
import app.repository.ServiceRepositoryImpl
import app.repository.SessionRepositoryImpl
import app.repository.VoucherInfoRepository
import app.repository.WatermarkRepository
import app.repository.YouboraTracker
import androidx.lifecycle.E_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleModel
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import io.reactivex.s_2
import io.reactivex.observers.c_2
import io.reactivex.schedulers.Schedulers
import logging.Logger

class LiveViewModel(
    sdRepository: ServiceDirectoryRepository,
    playerRepository: PlayerRepository,
    epgRepo: LiveEventRepository,
    sessionRepository: SessionRepositoryImpl,
    audioSubtitleLiveRepository: AudioSubtitleRepository,
    adsRepo: AdsRepository,
    watermarkRepository: WatermarkRepository,
    initDataRepository: InitDataRepository,
    youboraRepository: YouboraTracker,
    voucherInfoRepository: VoucherInfoRepository,
    startPlayerSessionUseCase: StartPlayerSessionUseCase,
    cdnRepository: CdnTokenManager,
    deviceIdRepository: DeviceIdRepository,
    signOnRepository: ServiceRepositoryImpl,
    loginManager: LoginManager,
    finishSessionUseCase: FinishSessionUseCase,
    needRefreshUseCase: NeedRefreshUseCase
) : PlayerViewModel(
    sdRepository,
    playerRepository,
    sessionRepository,
    adsRepo,
    watermarkRepository,
    initDataRepository,
    youboraRepository,
    voucherInfoRepository,
    cdnRepository,
    startPlayerSessionUseCase,
    deviceIdRepository,
    signOnRepository,
    loginManager,
    finishSessionUseCase,
    needRefreshUseCase
) {

    private val epgRepository = epgRepo
    private val audioSubtitleRepository = audioSubtitleLiveRepository
    /**
     * Null until loadEvents succeeds; each later success replaces it.
     */
    private var events: List<LiveEvent>? = null
    private var currentEvent: LiveEvent? = null
    /**
     * End positions of past events on the player's timeline, refilled by each full
     * updateCurrentEvent pass.
     */
    val markTimes: ArrayList<Long> = ArrayList()

    /**
     * Succeeds with the repository's selected audio/subtitle for the current model, or fails with
     * an IllegalStateException when the repository returns null.
     */
    fun getAudioSubtitleModelSingle(): s_2<AudioSubtitleModel> {
        return s_2.b { emitter ->
            val audioSubtitleModel = audioSubtitleRepository.getSelectedAudioSubtitle(getAudioSubtitleModel())
            if (audioSubtitleModel != null) {
                emitter.onSuccess(audioSubtitleModel)
            } else {
                emitter.onError(IllegalStateException())
            }
        }
    }

    // While the time bar is moved, the event is only recomputed on every eleventh call.
    fun updateCurrentEvent(position: Long, duration: Long, isMoveTimeBar: Boolean): LiveEvent? {
        if (isMoveTimeBar && tickCounter < 10) {
            tickCounter++
            return currentEvent
        } else {
            tickCounter = 0
        }

        // markTimes and currentEvent are rebuilt only when events exist.
        events?.let { eventList ->
            if (eventList.isNotEmpty()) {
                markTimes.clear()
                currentEvent = null
                val iterator = eventList.iterator()
                var markIndex = 0

                while (iterator.hasNext()) {
                    val event = iterator.next()
                    val currentTimeZ = System.currentTimeMillis()
                    val startTimeZ = event.fechaHoraInicio.toLong()
                    val endTimeZ = event.fechaHoraFin.toLong()
                    // How long ago the event started and ended, in milliseconds; endEvent is
                    // negative while the event is still running.
                    val startEvent = currentTimeZ - startTimeZ
                    val endEvent = currentTimeZ - endTimeZ
                    // How far playback sits behind the live edge, never below zero.
                    var currentTime = duration - position
                    if (currentTime <= 0) {
                        currentTime = 0
                    }

                    // Timeline position of the event's end. With duration 7,200,000, an event that
                    // ended 1,800,000 ago is marked at 5,400,000; one that ended longer ago than
                    // duration gets a negative position.
                    val markerPosition = duration - endEvent
                    // Holds when the played moment lies after the start and at or before the end.
                    // Example: duration 7,200,000 and position 6,600,000 give currentTime 600,000;
                    // an event that started 1,800,000 ago and ends in 1,200,000 passes, since
                    // -1,200,000 <= 600,000 < 1,800,000.
                    if (endEvent <= currentTime && currentTime < startEvent) {
                        Logger.i("Return event: %s ", event.titulo)
                        currentEvent = event
                    }

                    if (markerPosition < duration) {
                        markTimes.add(markIndex, markerPosition)
                        Logger.i("Event: %s", event.titulo)
                        Logger.i("EndTime: %d mark position", markerPosition)
                        markIndex++
                        Logger.i("____________________________________________________")
                    } else {
                        // An event that has not yet ended gives a position at or past duration, so
                        // the loop stops at the first such event. The check above runs first, so
                        // that event can still be returned as current.
                        return currentEvent
                    }
                }
            }
        }

        return currentEvent
    }

    /**
     * Reads only the first cached event's channel: component3 of the first logo whose component1
     * is "mux", else canal.logo or an empty string. Returns null when there are no events or no
     * channel.
     */
    fun getChannelLogoUrl(): String? {
        events?.let { eventList ->
            if (eventList.isNotEmpty()) {
                eventList.firstOrNull()?.canal?.let { canal ->
                    for (logo in canal.logos) {
                        if (logo.component1() == "mux") {
                            return logo.component3()
                        }
                    }
                    return canal.logo ?: ""
                }
            }
        }

        return null
    }

    private var tickCounter = 0

    /**
     * The returned holder is filled later: with the list on success, which is also cached in
     * events, or with null on failure. With no dataPlayer or codCadenaTv, no request is made and
     * the holder is never filled.
     */
    fun loadEvents(dataPlayer: PlayerDataModel?): LiveData<List<LiveEvent>> {
        val liveData = E_2<List<LiveEvent>>()
        dataPlayer?.codCadenaTv?.let { channelId ->
            epgRepository.getLiveEvents(channelId, "1", -120)
                .t(Schedulers.b())
                .subscribe(object : c_2<List<LiveEvent>>() {
                    override fun onSuccess(eventList: List<LiveEvent>) {
                        this@LiveViewModel.events = eventList
                        liveData.m(eventList)
                    }

                    override fun onError(throwable: Throwable) {
                        liveData.m(null)
                    }
                })
        }
        return liveData
    }

    /**
     * Last marker from the latest updateCurrentEvent pass, or 0 when there is none.
     */
    val lastMarkTime: Long
        get() = if (markTimes.isNotEmpty()) markTimes[markTimes.size - 1] else 0L

    /**
     * Skipped when the model has no channelCode. audioLang is set on the object from
     * getAudioSubtitleModel() before that same object goes to registerAudioTrack.
     */
    fun registerAudioSelected(audioLang: String?) {
        Logger.i(" ---> registerAudioSelected()")
        val requestLiveModel = getAudioSubtitleModel()
        if (requestLiveModel.channelCode != null) {
            requestLiveModel.audioLang = audioLang
            viewModelScope.d(f0_2.b()) {
                audioSubtitleRepository.registerAudioTrack(requestLiveModel)
            }
        }
    }

    /**
     * Same flow as registerAudioSelected, for subtitleLang and registerSubtitleTrack.
     */
    fun registerSubtitleSelected(subtitleLang: String?) {
        Logger.i(" ---> registerSubtitleSelected()")
        val requestLiveModel = getAudioSubtitleModel()
        if (requestLiveModel.channelCode != null) {
            requestLiveModel.subtitleLang = subtitleLang
            viewModelScope.d(f0_2.b()) {
                audioSubtitleRepository.registerSubtitleTrack(requestLiveModel)
            }
        }
    }
}
