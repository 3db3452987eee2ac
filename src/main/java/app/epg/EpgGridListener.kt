/*
 * Callback contract for an EPG grid: it reports channel and event selection, supplies the selected
 * index, and answers playability and event-click handling queries.
 */
package app.epg

import epgview.EpgGridView
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.channelModel.ChannelModel

interface EpgGridListener{
    fun onChannelSelected(codCadena: String)
    fun onEventSelected(event: LiveEvent, channel: ChannelModel)
    fun getSelectedIndex(): Int
    fun isPlayable2(event: LiveEvent): Boolean
    fun handleEventClick(event: LiveEvent, view: EpgGridView): Boolean

}
