package app.dictionary.model

import com.google.gson.annotations.SerializedName

/**
 * The message that MessageApi posts for the user's reply ("response") or the opening of a lesson
 * ("initiator"); the keys are those of the message endpoint.
 */
data class MessageBody(
    val message_type: String,
    val user_id: String,
    @SerializedName("text") val messageText: String?,
    @SerializedName("lesson_id") val lessonId: String?,
    val target_language_id: String,
    val voice_gender: String,
    val response_method: String? = null,
    val user_environment: String,
    val channel_id: String?,
    val target_language_variant: String?,
    val app_version: String,
    val card_environment: String,
    val agent_environment: String,
    @SerializedName("is_test_on") val isMessageTest: Boolean,
    @SerializedName("os_version") val devicePlatform: String,
    val support_language_id: String,
)
