/*
 * Posts one ExerciseAttempt for a writing session and expects an ApiResponse with no payload.
 */
package api

import analytics.event.ExerciseAttempt
import api2.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import ll.Single

interface WritingSessionApi {

    @POST("japanese/kana/session")
    fun sendWritingSessionResults(@Body writing: ExerciseAttempt): Single<ApiResponse<Void>>
}
