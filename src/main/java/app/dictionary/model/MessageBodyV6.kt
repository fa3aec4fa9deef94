/*
 * Carries one message body with snake_case property names; message_type, response_method,
 * platform, is_test_on and the nullable language_variant and gender_identity have defaults, so
 * every other field must be passed.
 */
package app.dictionary.model

data class MessageBodyV6(

    var message_type: String = "response",
    val user_id: String,
    val text: String,
    val lesson_id: String,
    val target_language: String,
    var language_variant: String? = null,
    var gender_identity: String? = null,
    var response_method: String = "chatText",
    val locale: String,
    val channel_id: String,
    val platform: String = "android",
    val app_version: String,
    val agent_environment: String,
    val card_environment: String,
    var is_test_on: Boolean = false,
    val os_version: String,
    val support_language: String

)
