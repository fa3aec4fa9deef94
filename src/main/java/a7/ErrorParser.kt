/*
 * Reads the error body of a Retrofit HttpException once and, through parse, picks the JSON text or
 * the status line.
 */
package a7

import org.json.JSONObject
import retrofit2.HttpException

/** Reads the message of a failed call: the "message" of the error body the backend sends, else the HTTP status line. */
object ErrorParser {
    fun parse(error: HttpException): String? {
        val body = error.response()?.errorBody()?.string()
        // A null response or body, a non-JSON body, or one without the key all fall back:
        // {"message":"Bad token"} gives Bad token, {} gives the status message.
        val message = body?.let { runCatching { JSONObject(it).optString("message") }.getOrNull() }
        return if (message.isNullOrEmpty()) error.message() else message
    }
}
