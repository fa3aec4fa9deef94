/*
 * Describes one logged event. Platform, level, value, metric type and locale have defaults.
 * Callers must supply the IDs, timestamp, language and version.
 */
package logging

import java.util.Locale

/**
 * The locale default is built when an instance is created. For example, language en and country us
 * give en_US.
 */
data class LogEvent(
    val platform: String = "android",
    val event_id: String,
    val log_datetime: String,
    val level: String = "info",
    val user_id: String,
    val locale: String = "${Locale.getDefault().language}_${Locale.getDefault().country.uppercase(Locale.ROOT)}",
    val language : String,
    val value: Float = 1f,
    val app_version: String,
    val metric_type : String ="counter",
    val unique_device_identifier:String,
    val additional_fields: LogAdd
)
