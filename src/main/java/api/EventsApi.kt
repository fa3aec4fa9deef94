/*
 * Declares one Retrofit call that posts app log events and emits the server's LogResponse.
 */
package api

import retrofit2.http.Body
import retrofit2.http.POST
import ll.Single
import logging.LogRequest
import logging.LogResponse

interface EventsApi {

    @POST("events/app-events")
    fun uploadLogEventsToServer(@Body logRequest: LogRequest): Single<LogResponse>
}
