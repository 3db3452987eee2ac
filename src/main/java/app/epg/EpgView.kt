/*
 * Contract for the EPG screen: it reports the selected day, shows errors, answers whether an event
 * can be recorded or played, and opens an event's detail for a channel.
 */
package app.epg

import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import epg.EpgEventView

interface EpgView {
    val selectedDayIndex: Int
    fun showError(message: String?)
    fun canRecord(event: LiveEvent, eventView: EpgEventView): Boolean
    fun isPlayable2(eventModel: LiveEvent): Boolean
    fun openEventDetail(selectedEvent: LiveEvent?, channel: ChannelModel)
}
