/*
 * Holds the status string of a lesson completion reply, read by Gson from the "status" field.
 */
package app.lessons.model

import com.google.gson.annotations.SerializedName

data class LessonCompletionResponse(
    @field:SerializedName("status") val status: String
)
