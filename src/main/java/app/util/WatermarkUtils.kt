/*
 * Parses watermark start and stop timestamps and derives durations, delays, and lists pruned to
 * entries starting in the future. All parsing goes through parseDate, which turns empty or
 * malformed text into null.
 */
package app.util

import com.callarix.android.models.database.entities.watermark.WatermarkDates
import com.callarix.android.models.database.entities.watermark.WatermarkModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object WatermarkUtils {

    private fun parseDate(dateStr: String?): Date? {
        if (dateStr.isNullOrEmpty()) return null
        return try {
            // The pattern treats Z as a literal, so the zone must be set to GMT for the text to be
            // read as UTC.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("GMT")
            }.parse(dateStr)
        } catch (e: Exception) {
            null
        }
    }

    fun getDurationMillis(watermarkDates: WatermarkDates): Long {
        // An unparsable date counts as 0, so a bad start yields the stop's full epoch millis and a
        // bad stop yields a negative value.
        val stop = parseDate(watermarkDates.stop)?.time ?: 0L
        val start = parseDate(watermarkDates.start)?.time ?: 0L
        return stop - start
    }

    fun getTimeUntilStartMillis(watermarkDates: WatermarkDates): Long {
        val start = parseDate(watermarkDates.start)?.time ?: 0L
        val now = Date().time
        // Negative once the start has passed.
        return start - now
    }

    fun filterFutureWatermarks(watermarkModel: WatermarkModel) {
        val currentDate = java.util.Calendar.getInstance(TimeZone.getDefault()).time
        // Entries without a parsable start are dropped, and a null list becomes empty.
        val filtered = watermarkModel.watermarks?.filter { watermarkDates ->
            parseDate(watermarkDates.start)?.after(currentDate) == true
        } ?: emptyList()
        watermarkModel.watermarks = filtered
    }

    /**
     * Filters in place, so the caller's list object stays the same.
     */
    fun retainFutureWatermarks(watermarks: ArrayList<WatermarkDates>) {
        val currentDate = java.util.Calendar.getInstance(TimeZone.getDefault()).time
        val filtered = watermarks.filter { watermarkDates ->
            parseDate(watermarkDates.start)?.after(currentDate) == true
        }
        watermarks.clear()
        watermarks.addAll(filtered)
    }
}
