/*
 * Base view model for live channel guide screens. It holds the channel list, the selected and
 * command indices, and a 14-day window of local-midnight timestamps. Subclasses implement
 * loadChannels, which must fill channelsLiveData; getChannels calls it only while that list is
 * unset or empty. On construction it stores the login state once, for isAvailable, and asks the
 * recording repository to refresh. Player data is built from a channel, or from a live event's
 * channel, and only when a playback point exists; cast availability is left to the content list
 * repository.
 */
package app.epg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.pixel.PixelConstants
import app.pixel.PixelTracker
import app.repository.ContentListRepository
import app.repository.RecordingRepository
import app.repository.RightsEvaluator
import app.util.AppPreferences
import app.util.DetailHelper
import com.google.gson.Gson
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.cfgMenuModel.Consulta
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.domain.TheDetail
import java.util.ArrayList
import java.util.Calendar

abstract class LiveChannelViewModel(
    private val recordingRepo: RecordingRepository,
    private val rightsRepo: RightsEvaluator,
    private val preferenceHandler: AppPreferences,
    private val castRepo: ContentListRepository,
    protected val builder: PixelTracker.PixelTrackerBuilder
) : ViewModel() {
    /**
     * Login state read once at construction; later logins or logouts are not seen by isAvailable.
     */
    private var preferenceEnabled: Boolean

    /**
     * Kotlin runs this block in textual order, before the properties declared below it are
     * initialized. So the open requestRecordings runs while channelsLiveData and the later fields
     * are still unset, and before any subclass fields exist; an override must not rely on them.
     */
    init {
        preferenceEnabled = preferenceHandler.isUserLogged
        requestRecordings()
    }

    val channelsLiveData = MutableLiveData<List<ChannelModel>>()
    /**
     * -1 means no selection; getCurrentPlayerData treats any negative or out-of-range value as
     * none.
     */
    val selectedIndex = MutableLiveData<Int?>(-1)
    val commandIndex = MutableLiveData<Int?>(-1)
    /**
     * Same LiveData object as commandIndex, exposed to subclasses under a second name.
     */
    protected val commandIndexData: MutableLiveData<Int?>
        get() = commandIndex

    /**
     * Stays 0 until fillDayTimestamps runs, which then sets it to local midnight of the current
     * day.
     */
    var todayMillis: Long = 0
        private set
    var isInitial = true
    val dayTimestamps: MutableList<Long> = ArrayList()

    protected var lastSeenId: Long = -1L
    var consulta: Consulta? = null
    var requestCastDialog: Boolean = false

    abstract fun loadChannels()

    /**
     * Fills 14 midnights in the default time zone, from 7 days before today to 6 days after, so
     * today sits at index 7. If today's midnight is T, the list is T-7d up to T+6d. Adding
     * calendar days keeps each entry at local midnight even across daylight-saving changes.
     */
    open fun fillDayTimestamps() {
        dayTimestamps.clear()

        // now today millis reset to 00:00:00
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        todayMillis = calendar.timeInMillis

        // go back 7 days to have 14 days altogether
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        for (i in 0..13) {
            dayTimestamps.add(calendar.timeInMillis)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    /**
     * Sets up the shared tracker builder for the guide view with type code 13 and builds it. The
     * built value is not kept here.
     */
    open fun requestData() {
        builder.setTypeCode(13)
            .setPageTitle(PixelConstants.MARKED_TYPE)
            .setPixelHost(PixelConstants.VIEW_TYPE)
            .setFeatureName(PixelConstants.EPG_SECTION)
            .setSourceName(PixelConstants.EPG_SECTION)
            .build()
    }

    /**
     * Uses LiveData.setValue, so callers must be on the main thread. It also clears isInitial.
     */
    open fun selectCommand(index: Int) {
        commandIndex.value = index
        isInitial = false
    }

    open fun isCastAvailable(channelModel: ChannelModel): Boolean {
        val items = castRepo.buildChannelItems(channelModel)
        return castRepo.containsItems(items)
    }

    open fun isCastAvailableForDetail(detail: TheDetail): Boolean {
        val items = castRepo.buildDetailItems(detail, false)
        return castRepo.containsItems(items)
    }

    open fun requestRecordings() {
        recordingRepo.refreshRecordings(true)
    }

    /**
     * Always returns the same LiveData; loadChannels may fill it later, so observers get the list
     * when it arrives.
     */
    open fun getChannels(): LiveData<List<ChannelModel>> {
        if (channelsLiveData.value.isNullOrEmpty()) {
            loadChannels()
        }
        return channelsLiveData
    }

    /**
     * Expects both selectedIndex and channelsLiveData to hold values; the !! operators throw if
     * either is null. With 3 channels, index 3 or -1 gives null, and index 0 to 2 builds player
     * data.
     */
    open fun getCurrentPlayerData(): PlayerDataModel? {
        val selection = selectedIndex.value!!
        if (selection > -1 && selection < channelsLiveData.value!!.size) {
            val channelModel = channelsLiveData.value!![selectedIndex.value!!]
            return buildChannelPlayerData(channelModel)
        }
        return null
    }

    /**
     * Needs the event, its channel and that channel's playback point, or returns null. It adds the
     * event start, end and title to the channel fields, and the whole channel is serialized with
     * Gson for casting.
     */
    open fun buildLivePlayerData(event: LiveEvent?): PlayerDataModel? {
        if (event != null) {
            val eventChannel = event.canal
            if (eventChannel != null && eventChannel.puntoReproduccion != null) {
                val data = PlayerDataModel()
                data.url = eventChannel.puntoReproduccion
                data.fechaHoraInicio = event.fechaHoraInicio
                data.fechaHoraFin = event.fechaHoraFin
                data.id = eventChannel.uid
                data.liveType = "channels"
                data.assetType = null
                data.typeOfContent = "LIVE"
                data.title = event.tituloHorLinea1
                data.codCadenaTv = eventChannel.codCadenaTv
                data.nameCadenaTv = eventChannel.nombre
                val gson = Gson()
                data.castOriginalContent = gson.toJson(event.canal)
                data.watermarkUrl = DetailHelper.getWatermarksUrl(eventChannel.links)
                data.serviceUid = eventChannel.serviceUid
                data.cdn = eventChannel.getcDN()
                data.isPreferential = eventChannel.preferential
                return data
            }
        }
        return null
    }

    /**
     * Same mapping as buildLivePlayerData but without event times or title; the channel must have
     * a playback point.
     */
    open fun buildChannelPlayerData(channelModel: ChannelModel): PlayerDataModel? {
        if (channelModel.puntoReproduccion != null) {
            val data = PlayerDataModel()
            data.url = channelModel.puntoReproduccion
            data.id = channelModel.uid
            data.liveType = "channels"
            data.assetType = null
            data.typeOfContent = "LIVE"
            data.codCadenaTv = channelModel.codCadenaTv
            data.nameCadenaTv = channelModel.nombre
            val gson = Gson()
            data.castOriginalContent = gson.toJson(channelModel)
            data.watermarkUrl = DetailHelper.getWatermarksUrl(channelModel.links)
            data.serviceUid = channelModel.serviceUid
            data.cdn = channelModel.cDN
            data.isPreferential = channelModel.isPreferential
            return data
        }
        return null
    }

    open fun getRecordingIds(): LiveData<List<Int>> {
        return recordingRepo.getRecordingIds()
    }

    /**
     * True only when the user was logged in at construction, the channel is non-null and the first
     * value of the rights pair is in an available state.
     */
    open fun isAvailable(channelModel: ChannelModel?): Boolean {
        return (preferenceEnabled
                && channelModel != null
                && rightsRepo.rightsForChannel(channelModel).first.isAvailableState)
    }

    companion object
}
