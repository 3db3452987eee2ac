/*
 * Turns UTC timestamps on watermark dates into millisecond spans and drops entries whose start is
 * not in the future. An empty or unparsable string parses to null. The span helpers treat null as
 * epoch zero, and the filters drop such entries.
 */
package app.util3

import com.callarix.android.models.database.entities.watermark.WatermarkDates
import com.callarix.android.models.database.entities.watermark.WatermarkModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object WatermarkUtils {

    private fun parseUtc(utc: String?): Date? {
        if (utc.isNullOrEmpty()) return null
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            // The pattern treats Z as a literal, not a zone, so setting GMT here is what makes the
            // text read as UTC.
            inputFormat.timeZone = TimeZone.getTimeZone("GMT")
            inputFormat.parse(utc)
        } catch (expcatch: Exception) {
            null
        }
    }

    fun getDurationMillis(watermarkDates: WatermarkDates): Long {
        val stop = parseUtc(watermarkDates.stop)?.time ?: 0L
        val start = parseUtc(watermarkDates.start)?.time ?: 0L
        // An unparsable stop with a valid start gives 0 - start, a large negative span.
        return stop - start
    }

    fun getTimeUntilStart(watermarkDates: WatermarkDates): Long {
        val startTime = parseUtc(watermarkDates.start)?.time ?: 0L
        // This is negative once the start has passed.
        return startTime - Date().time
    }

    /*
        This function removes expired dates from watermark model.
        There also happen the update of watermarkModel
    */

    fun filterExpiredWatermarks(watermarkModel: WatermarkModel) {
        val currentTime = Calendar.getInstance(TimeZone.getDefault()).time

        val filteredList = watermarkModel.watermarks?.filter { watermark ->
            val watermarkStartDateTime = parseUtc(watermark.start)
            // Keeps only starts strictly after now; a null list becomes empty.
            watermarkStartDateTime?.after(currentTime) == true
        } ?: emptyList()

        watermarkModel.watermarks = filteredList
    }

    /**
     * Removes expired watermarks from the provided list.
     * @param watermarks MutableList of WatermarkDates to be filtered.
     */
    fun removeExpiredDates(watermarks: ArrayList<WatermarkDates>) {
        val currentTime = Calendar.getInstance(TimeZone.getDefault()).time
        val filtered = watermarks.filter { watermark ->
            val watermarkStartDateTime = parseUtc(watermark.start)
            watermarkStartDateTime?.after(currentTime) == true
        }
        // Refills the same list in place, so callers holding the reference see the filtered
        // contents.
        watermarks.clear()
        watermarks.addAll(filtered)
    }
}
