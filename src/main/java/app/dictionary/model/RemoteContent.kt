package app.dictionary.model

import com.google.firebase.database.PropertyName

/**
 * Both fields are nullable so content with an unknown or missing type or data still builds.
 */
data class RemoteContent(
    @get:PropertyName("content_type") @set:PropertyName("content_type") var contentType: String? = null,
    @get:PropertyName("data") @set:PropertyName("data") var data: Data? = null
) {
    // The no-argument constructor starts with an empty content type rather than null
    constructor() : this("", null)
}
