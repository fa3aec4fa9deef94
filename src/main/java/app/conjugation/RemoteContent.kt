/*
 * Pairs a content_type string from JSON with its Data payload.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class RemoteContent(
    @SerializedName("content_type") var contentType: String? = null,
    var data: Data? = null
)
