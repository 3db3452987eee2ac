/*
 * Backs a day programme grid for a list of TV channels. loadChannels fetches the channels on IO,
 * selects the first one and seeds the current half-hour slot from the present time. selectChannel
 * and selectCommand fetch the selected channel's events for the chosen day into channelPosition,
 * then preload the events of its neighbouring channels into getPreloadedEvents. Once the events
 * are shown, findCurrentEventPosition picks the event matching the remembered time lastSeenId. It
 * calls updateCurrentSlot, which records whether that event airs now and posts its slot start to
 * date. The channelPositionReady flag makes updateCurrentSlot ignore calls between the start of a
 * fetch and the next position lookup.
 */
package app.epg

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.pixel.PixelConstants
import app.pixel.PixelTracker
import app.repository.ContentListRepository
import app.repository.EpgRepository
import app.repository.EpgCoroutineRepository
import app.repository.RecordingRepository
import app.repository.RightsEvaluator
import app.util.AppPreferences
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class EpgViewModel(
    private val epgRepoKt: EpgCoroutineRepository,
    private val epgRepo: EpgRepository,
    recRepo: RecordingRepository,
    rightsRepo: RightsEvaluator,
    preferenceHandler: AppPreferences,
    castRepository: ContentListRepository,
    builder: PixelTracker.PixelTrackerBuilder
) : LiveChannelViewModel(recRepo, rightsRepo, preferenceHandler, castRepository, builder) {

    /**
     * Receives each neighbour's loadDayEvents result in turn, as a string with its event list.
     */
    private val mutablePreloadedEvents = MutableLiveData<Pair<String, List<LiveEvent>?>>()
    private val mutableChannelPosition = MutableLiveData<List<LiveEvent>?>()
    val channelPosition: LiveData<List<LiveEvent>?> = mutableChannelPosition
    /**
     * Holds the (hour, minute) start of each half-hour of a day. The index is the minutes since
     * midnight divided by 30. Because it is built in GMT, which has no daylight-saving shift, it
     * holds 48 entries, from (0,0) to (23,30).
     */
    private val availableTimeZones: MutableList<Pair<Int, Int>> = ArrayList()

    /**
     * Set by updateCurrentSlot when the present time falls in the chosen event's half-open [start,
     * end) range.
     */
    var isAiringNow = false
        private set
    /**
     * True when the newly chosen event starts later than the previously remembered time.
     */
    var isBeforeSelectedSlot = false
        private set

    /**
     * Holds the bounds of the current half-hour slot in millis, always 30 minutes apart. The value
     * is -1 until loadChannels seeds it.
     */
    private var slotStartTime: Long = -1
    private var slotEndTime: Long = -1
    /**
     * Stays false from the start of each fetch until findCurrentEventPosition runs; while it is
     * false, updateCurrentSlot does nothing.
     */
    private var channelPositionReady = false
    /**
     * Holds the slot start formatted as "H:mm", for example "9:30".
     */
    private val mutableDate = MutableLiveData<String>()
    val date: LiveData<String> = mutableDate

    init {  initTimeZones() }

    override fun requestData() {
        builder.setTypeCode(13)
            .setPageTitle(PixelConstants.MARKED_TYPE)
            .setPixelHost(PixelConstants.VIEW_TYPE)
            .setFeatureName(PixelConstants.EPG_SECTION)
            .setSourceName(PixelConstants.EPG_SECTION)
            .build()
    }

    /**
     * Lets the parent handle the new day index first, then loads that day's events for the
     * selected channel.
     */
    override fun selectCommand(dayIndex: Int) {
        super.selectCommand(dayIndex)
        fetchEvents()
    }

    private fun fetchEvents() {
        // Returns without loading when the channel list, the selected index or the day index is
        // missing, empty or -1.
        val channels = channelsLiveData.value ?: return
        if (channels.isEmpty()) return
        val channelIndex = selectedIndex?.value ?: return
        val dayIndex = commandIndex.value ?: return
        if (channelIndex == -1 || dayIndex == -1) return

        viewModelScope.launch {
            // If the selected channel has no code, nothing is loaded.
            val channelId = channels[channelIndex].codCadenaTv ?: return@launch
            // Cleared before the request so that slot updates against the old list are dropped
            // until the new position is found.
            channelPositionReady = false
            // Points six hours into the selected day, for example day start + 21,600,000 ms.
            val timestamp = dayTimestamps[dayIndex] + DateUtils.HOUR_IN_MILLIS * 6L
            val events = withContext(Dispatchers.IO) {
                epgRepoKt.getDayEvents(channelId, "1", timestamp)
            }
            mutableChannelPosition.postValue(events)
            // Neighbours are preloaded only after the selected channel's events are posted.
            preloadChannels()
        }
    }

    /** Builds the half-hour slots of one day as (hour, minute) pairs. */
    private fun initTimeZones() {

        // Starts from midnight GMT of the current date; seconds are left unset because only hour
        // and minute are read.
        val calendar = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("GMT")
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
        }

        val currentDay = calendar[Calendar.DAY_OF_MONTH]

        // Stops once 30-minute steps roll into the next day of the month, that is after 48
        // additions.
        while (currentDay == calendar[Calendar.DAY_OF_MONTH]) {
            availableTimeZones.add(Pair(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE]))
            calendar.add(Calendar.MINUTE, 30)
        }
    }

    private fun preloadChannels() {
        val channels = channelsLiveData.value ?: return
        val channelIndex = selectedIndex.value ?: return
        val ids = mutableListOf<String>()
        // Clamps the neighbours to the list bounds. With 5 channels, index 0 gives 0..1, so only
        // channel 1 is loaded; index 4 gives 3..4, so only channel 3 is loaded.
        val minIndex = if (channelIndex - 1 < 0) 0 else channelIndex - 1
        val maxIndex = if (channelIndex + 1 > channels.size - 1) channels.size - 1 else channelIndex + 1
        // Walks downward, so the following channel is requested before the preceding one.
        for (i in maxIndex downTo minIndex) {
            if (i != channelIndex) {
                channels[i].codCadenaTv?.let {   ids.add(it) }
            }
        }
        // A single-channel list has no neighbours, so nothing is loaded.
        if (ids.size <= 0) return

        val dayIndex = commandIndex.value ?: return

        viewModelScope.launch {
            // Requests run one after another, and each result is posted as soon as it arrives.
            ids.forEach {
                val events = withContext(Dispatchers.IO){
                    epgRepoKt.loadDayEvents(it, "1", dayTimestamps[dayIndex] + DateUtils.HOUR_IN_MILLIS * 6)
                }
                mutablePreloadedEvents.postValue(events)
            }
        }
    }

    fun getPreloadedEvents(): LiveData<Pair<String, List<LiveEvent>?>> {
        return mutablePreloadedEvents
    }

    /**
     * Moves the time back to the start of its half-hour slot; with [updateSlot]
     * the bounds of that slot are kept as the current slot.
     */
    private fun calculateSlotCalendar(time: Long, updateSlot: Boolean): Calendar {
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        val totalMin =
            calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
        // Rounds down to the slot index. For 14:47, totalMin is 887 and 887 % 30 is 17, so the
        // index is 870 / 30 = 29 and the entry is (14,30); the result is 14:30:00.000.
        val index = (totalMin - totalMin % 30) / 30

        calendar.apply {
            set(Calendar.HOUR_OF_DAY, availableTimeZones[index].first)
            set(Calendar.MINUTE, availableTimeZones[index].second)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        if (updateSlot) {
            slotStartTime = calendar.timeInMillis
            slotEndTime = slotStartTime + DateUtils.MINUTE_IN_MILLIS * 30
        }
        return calendar
    }

    fun updateCurrentSlot(timeStart: Long, timeEnd: Long) {
        val format = SimpleDateFormat("H:mm")

        // Acts only after findCurrentEventPosition has marked the data ready, and only for a start
        // time different from the one remembered. Repeated calls for the same event post nothing.
        if (channelPositionReady && lastSeenId != timeStart) {
            isBeforeSelectedSlot = lastSeenId < timeStart
            lastSeenId = timeStart
            val currentTime = Calendar.getInstance().timeInMillis
            isAiringNow = currentTime in timeStart..<timeEnd

            // Stores the slot containing the event start as the current slot; for example, an
            // event starting at 20:45 yields "20:30".
            val date = calculateSlotCalendar(lastSeenId, true).time
            val timeString = format.format(date)

            mutableDate.postValue(timeString)
        }
    }

    fun isCurrentChannel(codChannel: String): Boolean {
        val channelIndex = selectedIndex.value
        // True only for a non-negative selected index into a non-empty list whose channel code
        // matches.
        return channelIndex != null && channelIndex > -1 && channelsLiveData.value?.let {
            it.isNotEmpty() && it[channelIndex].codCadenaTv == codChannel
        }
        ?: false
    }

    /** Returns the position of the event to show for the selected time, or -1 when there are no events. */
    fun findCurrentEventPosition(): Int {
        // Marks the data ready first, so that the updateCurrentSlot calls below take effect.
        channelPositionReady = true
        val events = channelPosition.value
        val dayIndex = commandIndex.value

        if (events != null && dayIndex != null && events.isNotEmpty()) {
            val currentValue: Long
            val startValue: Long
            val endValue: Long

            // On the initial view, the remembered time and stored slot are used as they are.
            // Otherwise the remembered hour and minute are moved onto the selected day; for
            // example, 21:10 on another day gives a 21:00–21:30 slot on that day.
            if (isInitial) {
                currentValue = lastSeenId
                startValue = slotStartTime
                endValue = slotEndTime
            } else {
                val selectedTime = Calendar.getInstance().apply {
                    timeInMillis = lastSeenId
                }
                val dayTime = Calendar.getInstance().apply {
                    timeInMillis = dayTimestamps[dayIndex]
                    set(Calendar.HOUR_OF_DAY, selectedTime[Calendar.HOUR_OF_DAY])
                    set(Calendar.MINUTE, selectedTime[Calendar.MINUTE])
                }
                currentValue = dayTime.timeInMillis
                startValue = calculateSlotCalendar(currentValue, false).timeInMillis
                endValue = startValue + DateUtils.MINUTE_IN_MILLIS * 30
            }

            var prevStart: Long = -1
            var prevEnd: Long = -1
            var prevEvent: LiveEvent? = null

            for (i in events.indices) {
                val event = events[i]
                val eventStart: Long
                val eventEnd: Long

                // Start and end are parsed as millis. A value that does not parse yields position
                // 0 without any slot update.
                try {
                    eventStart = event!!.fechaHoraInicio.toLong()
                    eventEnd = event.fechaHoraFin.toLong()
                } catch (e: NumberFormatException) {
                    Timber.d(e)
                    return 0
                }

                // On the initial view of today, the event airing now wins when it also contains
                // the selected time.
                if (isInitial && dayTimestamps[dayIndex] == todayMillis) {
                    val now = Calendar.getInstance().timeInMillis
                    if (now in eventStart..<eventEnd) {
                        if (eventStart <= currentValue && currentValue < eventEnd) {
                            updateCurrentSlot(eventStart, eventEnd)
                            return i
                        }
                    }
                }

                // Remembers the last event starting at or before the selected time. At the first
                // later event, it chooses that remembered event if it started inside the slot,
                // else the later event if that starts inside the slot, else the remembered event.
                // For example, with a 21:00–21:30 slot at 21:10 and events starting at 20:00 and
                // 21:15, index 1 is returned.
                if (eventStart <= currentValue) {
                    prevStart = eventStart
                    prevEnd = eventEnd
                    prevEvent = event
                } else if (prevEvent != null && startValue <= prevStart && prevStart < endValue) {
                    updateCurrentSlot(prevStart, prevEnd)
                    return i - 1
                } else if (startValue <= eventStart && eventStart < endValue) {
                    updateCurrentSlot(eventStart, eventEnd)
                    return i
                } else if (prevEvent != null) {
                    updateCurrentSlot(prevStart, prevEnd)
                    return i - 1
                }
            }
            // When no event starts after the selected time, the last event is kept.
            if (prevEvent != null) {
                updateCurrentSlot(prevStart, prevEnd)
                return events.size - 1
            }
            // Position 0 is returned when every event starts after the selected time.
            return 0
        }
        // Only on this no-events path is isInitial cleared here.
        isInitial = false
        return -1
    }

    fun selectChannel(index: Int) {
        selectedIndex.setValue(index)
        // A newly picked channel is treated as an initial view when its events are positioned.
        isInitial = true
        fetchEvents()
    }

    public override fun loadChannels() {
        Timber.d("fetchChannels()")
        viewModelScope.launch {
            var cadenas = withContext(Dispatchers.IO){
                epgRepoKt.getChannels(consulta)
            }
            if (cadenas.isNotEmpty()) {
                // The first channel is selected only when the list is non-empty.
                selectedIndex.setValue(0)
            }
            // The slot is seeded from the present time before the channels are posted, so
            // observers that react to the list see the seeded slot.
            lastSeenId = Calendar.getInstance().timeInMillis
            calculateSlotCalendar(lastSeenId, true)
            channelsLiveData.postValue(cadenas)
        }
    }

    companion object
}
