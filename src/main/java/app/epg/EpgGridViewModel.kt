/*
 * Drives an EPG grid: it loads the channel list off the main thread, notes each channel's
 * availability, builds one event-less row per channel, then fetches a channel's events for the
 * selected day on demand and swaps that row in. gridRows holds the current rows, and setGridRows
 * publishes them through gridRowsData unless told to stay silent. loadChannels must fill
 * channelsLiveData before onDaySelected or loadChannelsIfEmpty builds rows. Event fetches need
 * commandIndex to be set. loadedChannelCodes stops a channel being fetched twice until the rows
 * are rebuilt. setShowAll only changes each row's selected flag and the grid visibility flag.
 */
package app.epg

import app.pixel.PixelTracker
import app.repository.ContentListRepository
import app.repository.EpgCoroutineRepository
import app.repository.RecordingRepository
import app.repository.RightsEvaluator
import app.util.AppPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import epg.grid.GridItem
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class EpgGridViewModel(epgRepoKt: EpgCoroutineRepository, recordingsRepo: RecordingRepository, rightsRepo: RightsEvaluator, preferenceHandler: AppPreferences, castRepo: ContentListRepository,builder: PixelTracker.PixelTrackerBuilder) : LiveChannelViewModel(recordingsRepo, rightsRepo, preferenceHandler, castRepo,builder) {
    private val epgRepo: EpgCoroutineRepository
    /**
     * Always replaced by a new list, never changed in place; it stays current even when a silent
     * update skips the LiveData post.
     */
    private var gridRows: List<GridItem>
    private val gridRowsLiveData = MutableLiveData<List<GridItem>>()

    val gridRowsData: LiveData<List<GridItem>> = gridRowsLiveData
    /**
     * Codes whose events were merged since the last rebuild; buildChannelRows clears it, so every
     * channel is fetched again after a day change.
     */
    private val loadedChannelCodes = ArrayList<String>()
    /**
     * A code with no entry counts as visible, because every lookup compares against false rather
     * than true.
     */
    private val channelVisibility = HashMap<String?, Boolean?>()
    private val gridVisibilityLiveData = MutableLiveData(false)

    val gridVisibilityData: LiveData<Boolean> = gridVisibilityLiveData
    private var showAllChannels = true
    private var isLoading = false

    init {
        this.epgRepo = epgRepoKt
        gridRows = ArrayList<GridItem>()
    }

    /**
     * Posts true only while the show-all filter is off.
     */
    private fun updateGridVisibility() {
        gridVisibilityLiveData.postValue(!showAllChannels)
    }

    /**
     * With showAllChannels false, a hidden row gives false and a visible one true; with it true,
     * every row gives true.
     */
    private fun shouldShowAll(visible: kotlin.Boolean): kotlin.Boolean {
        return showAllChannels || visible
    }

    /**
     * If channelsLiveData has no value yet, this publishes an empty list. Each row starts with 0L
     * and no events.
     */
    private fun buildChannelRows() {
        loadedChannelCodes.clear()
        val rows = ArrayList<GridItem>()
        channelsLiveData.value?.forEach {
            val visible = channelVisibility[it.codCadenaTv] != false
            rows.add(GridItem(it, visible, 0L, null, shouldShowAll(visible)))
        }
        setGridRows(rows)
    }

    /**
     * Marks the code as loaded even when no row matches or no day is selected, so
     * fetchEventsForChannel will not retry it. 21600000 ms is 6 h, so day timestamp T gives a row
     * start of T + 6 h.
     */
    private fun replaceChannelEvents(codCadena: String, events: List<LiveEvent>, notify: kotlin.Boolean = true) {
        val updatedRows = ArrayList<GridItem>()
        loadedChannelCodes.add(codCadena)
        for (row in gridRows) {
            // channel codes are matched by content
            if (row.channel.codCadenaTv == codCadena) {
                // rows start at 06:00 of the selected day; without a selected day the row is dropped
                commandIndex.value?.also { selectedDay ->
                    updatedRows.add(GridItem(row.channel, row.visible, 21600000L + dayTimestamps.get(selectedDay), events, shouldShowAll(row.visible)));
                }

            } else {
                updatedRows.add(row)
            }
        }
        setGridRows(updatedRows, notify)
    }

    /**
     * With notify false, only gridRows changes, and observers see the rows at the next post.
     */
    private fun setGridRows(rows: List<GridItem>, notify: kotlin.Boolean = true) {
        gridRows = rows
        if (notify) {
            gridRowsLiveData.postValue(rows)
        }
    }

    override fun loadChannels() {
        Logger.log("fetchChannels()")
        viewModelScope.launch{
            val channels = withContext(Dispatchers.IO){ epgRepo.getChannels(consulta) }
            // The visibility map is filled before channels are posted, so rows built from the
            // posted list see these flags. Channels with a null code get no entry and count as
            // visible.
            if (channels.isNotEmpty()) selectedIndex.value = 0
            lastSeenId = Calendar.getInstance().timeInMillis
            channels.forEach {
                it.codCadenaTv?.let { code -> channelVisibility[code] = isAvailable(it) }
            }
            channelsLiveData.postValue(channels)
        }
    }

    fun hasGridRows(): Boolean = !gridRowsLiveData.value.isNullOrEmpty()

    /**
     * Labels run from 06:00 in 30-minute steps across 24 hours (06:00, 06:30 … 05:30), giving 48
     * labels plus a trailing empty string, 49 entries in all.
     */
    val timeSlots: List<String>
        get() {
            val sdf = SimpleDateFormat("HH:mm")
            val slots = ArrayList<String>()
            val cal = Calendar.getInstance()
            cal[Calendar.HOUR_OF_DAY] = 6
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            val end = cal.timeInMillis + 86400000L
            while (cal.timeInMillis < end) {
                slots.add(sdf.format(cal.time))
                cal.add(Calendar.MINUTE, 30)
            }
            slots.add("")
            return slots
        }

    fun isChannelVisible(codCadena: String): kotlin.Boolean =
        channelVisibility[codCadena] != false

    fun fetchEventsForChannel(codCadena: String?) {
        // A null code, or a channel fetched since the last rebuild, sends no request.
        if (codCadena == null || loadedChannelCodes.contains(codCadena)) return
        viewModelScope.launch{
            val selectedDay = commandIndex.value ?: return@launch
            val events = withContext(Dispatchers.IO){
                epgRepo.getDayEvents(codCadena, "1" ,
                    dayTimestamps.get(selectedDay) + 21600000L
                )
            }
            // Drops the result if the day changed during the fetch, so one day's events never land
            // in another day's rows.
            if (commandIndex.value == selectedDay) {
                replaceChannelEvents(codCadena, events)
            }
            isLoading = false
        }
    }

    fun onDaySelected(dayIndex: Int) {
        commandIndex.value = dayIndex
        isInitial = false
        buildChannelRows()
    }

    /**
     * Keeps each row's events and start time; only the selected flag is recomputed.
     */
    fun setShowAll(showAll: kotlin.Boolean) {
        showAllChannels = showAll
        val updatedRows = ArrayList<GridItem>()
        for (row in gridRows) {
            updatedRows.add(row.copy(selected = shouldShowAll(row.visible)))
        }
        setGridRows(updatedRows)
        updateGridVisibility()
    }


    private val selectedEventLiveData = MutableLiveData<LiveEvent?>()
    val selectedEventData: LiveData<LiveEvent?> = selectedEventLiveData

    /**
     * -1 means no offset has been saved.
     */
    var savedScrollOffset = -1
        private set

    fun setSelectedIndex(scrollOffset: Int) {
        savedScrollOffset = scrollOffset
    }

    /**
     * Unlike fetchEventsForChannel, this skips the loaded-channel check and does not recheck the
     * day after the fetch.
     */
    fun getUrlDetails(eventId: Int?, codCadena: String?) {
        if (eventId == null || codCadena == null) return
        viewModelScope.launch {
            val selectedDay = commandIndex.value ?: return@launch
            val events = withContext(Dispatchers.IO) {
                epgRepo.getDayEvents(
                    codCadena,
                    "1",
                    dayTimestamps[selectedDay] + 21600000L,
                    false
                )
            }
            // A silent replace, so gridRowsData observers are not notified; posts the matching
            // event, or null when no event has that id.
            replaceChannelEvents(codCadena, events, false)
            val event = events.firstOrNull { it.id == eventId }
            selectedEventLiveData.postValue(event)
            isLoading = false
        }


    }

    /**
     * Builds rows only when none have been published yet, so returning to the grid keeps the
     * loaded events.
     */
    fun loadChannelsIfEmpty() {
        if (gridRowsLiveData.value.isNullOrEmpty()) {
            buildChannelRows()
        }
    }
}
