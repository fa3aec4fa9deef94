/*
 * Holds one exercise-session analytics payload, with its start and end times kept as strings and
 * platform defaulting to android.
 */
package analytics.event

data class KanaBody(
    val platform: String = "android",
    val time_started_millis: String,
    val time_ended_millis: String,
    val user_locale: String,
    val exercise_id: String,
    val activity: String,
    val level: String?,
    val learning_set: String?,
    val number_of_items: Int
)
