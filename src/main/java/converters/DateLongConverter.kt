package converters

import java.util.Date

/**
 * Stores a Date as its epoch milliseconds; null maps to null both ways.
 */
object DateLongConverter {

    @JvmStatic
    fun toLong(date: Date?): Long? = date?.time

    @JvmStatic
    fun toDate(millis: Long?): Date? = millis?.let { Date(it) }
}
