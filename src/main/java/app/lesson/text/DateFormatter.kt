/*
 * Formats and parses date strings in the app locale. Each call builds a new SimpleDateFormat, so
 * no formatter is shared between threads. A failure is passed to a_2 and comes back as null.
 */
package app.lesson.text

import android.content.Context
import ho.a_2
import utils.getLocale
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class DateFormatter(
    private val context: Context
) {

    fun parseDateTime(time: String?): Date? {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", context.getLocale())
        return try {
            // A null time parses the current gmtTimestamp. parse reads only the leading date and
            // time, so the trailing literal is ignored.
            formatter.parse(time ?: gmtTimestamp())
        } catch (error: ParseException) {
            a_2.a(" formatToDateTime Failed: ${error.message}")
            null
        }
    }

    /** The day, e.g. "2024-05-31": today, or [daysAgo] days before. */
    fun currentDate(daysAgo: Int = 0): String {
        // The Long factor keeps the product out of Int range; for example, a daysAgo of 2
        // subtracts 172,800,000 ms.
        val timestamp = System.currentTimeMillis() - daysAgo * 24L * 60 * 60 * 1000
        return SimpleDateFormat("yyyy-MM-dd", context.getLocale()).format(Date(timestamp))
    }

    fun currentDateTime(): String {
        val timestamp = System.currentTimeMillis()
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", context.getLocale())
        return formatter.format(Date(timestamp))
    }

    fun gmtTimestamp(): String {
        val timestamp = System.currentTimeMillis()
        // 'GMT' is quoted literal text. format accepts the Long as milliseconds.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'GMT'", context.getLocale())
        return formatter.format(timestamp)
    }

    fun formatTime(date: Date?): String? {
        val formatter = SimpleDateFormat("HH:mm", context.getLocale())
        return try {
            // A null date throws inside format and comes back as null.
            formatter.format(date)
        } catch (e: Exception) {
            a_2.a("Failed to format Date: ${e.message}")
            null
        }
    }

}
