/*
 * Posts user feedback and keeps only the raw HTTP Response, since no body is parsed; a separate
 * call asks whether feedback is currently available.
 */
package api

import retrofit2.Response
import bf.FeedbackBody
import bf.FeedbackStatus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ll.Single

interface FeedbackApi {

    @POST("feedback/app")
    fun sendUserFeedback(@Body feedbackBody: FeedbackBody): Single<Response<Void>>

    @GET("feedback/app/availability")
    fun getFeedbackStatus(): Single<FeedbackStatus>
}
