package app.conjugation

/**
 * Both fields default to null; content_type and data may each be missing.
 */
data class RemoteContent(
    var content_type: String? = null,
    var data: LocalizedData? = null
)
