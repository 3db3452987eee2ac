package epg.scroll

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import es.belbefen.yomvi.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Helpers of the EPG screens: the day labels of the day selector and the visible rows of a list.
 */
object EpgScrollHelper {

    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    /**
     * One label per day start: yesterday, today and tomorrow by name, the other days as weekday
     * and day of month ("Lun 12").
     */
    fun buildDayItems(context: Context, todayMillis: Long, dayTimestamps: List<Long>): List<String> {
        val format = SimpleDateFormat("EEE dd", Locale.getDefault())
        return dayTimestamps.map { day ->
            // Rounded, because a daylight-saving change makes a day 23 or 25 hours long.
            when (Math.round((day - todayMillis).toDouble() / DAY_MILLIS)) {
                -1L -> context.getString(R.string.date_yesterday)
                0L -> context.getString(R.string.date_today)
                1L -> context.getString(R.string.date_tomorrow)
                else -> format.format(day).replaceFirstChar { it.titlecase(Locale.getDefault()) }
            }
        }
    }

    /** Whether the event (by show id, else by id) is among the given recording ids. */
    fun isVisible(event: LiveEvent, ids: List<Int>): Boolean {
        val id: Number = event.showId ?: event.id ?: return false
        return ids.contains(id.toInt())
    }

    /** Calls [action] with each adapter position the list shows now. */
    fun forEachVisibleItem(recyclerView: RecyclerView, action: (Int) -> Unit) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        for (position in first..manager.findLastVisibleItemPosition()) {
            action(position)
        }
    }
}
