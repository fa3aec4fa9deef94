package api

import analytics.event.ExerciseAttempt
import api2.ApiResponse
import go.Body
import go.POST
import ll.Single

/**
 * Uploads kana writing attempts; the path is fixed to Japanese.
 */
interface WritingSessionApi {

    @POST("japanese/kana/session")
    fun sendWritingSessionResults(@Body writing: ExerciseAttempt): Single<ApiResponse<Void>>
}
