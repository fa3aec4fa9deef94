package app.dictionary.model

import serialization.PropertyKey

/**
 * Both fields are nullable so content with an unknown or missing type or data still builds.
 */
data class RemoteContent(
    @get:PropertyKey("content_type") @set:PropertyKey("content_type") var contentType: String? = null,
    @get:PropertyKey("data") @set:PropertyKey("data") var data: Data? = null
) {
    // The no-argument constructor starts with an empty content type rather than null
    constructor() : this("", null)
}
