package epg.grid

import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.channelModel.ChannelModel

/**
 * One channel row of the EPG grid. [visible] is the channel's availability to the user, [selected]
 * whether the row is shown under the current filter; [eventCount] stays 0 until the channel's
 * events are fetched, then holds the start of the row's day (06:00).
 */
data class GridItem(
    val channel: ChannelModel,
    val visible: Boolean,
    val eventCount: Long,
    val events: List<LiveEvent>?,
    val selected: Boolean
) {
    /** An available channel's row is drawn opaque. */
    val isCurrent: Boolean get() = visible

    /** Rows the filter leaves out are not handed to the grid. */
    val isVisible: Boolean get() = selected
}
