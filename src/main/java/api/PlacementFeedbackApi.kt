/*
 * Posts placement feedback and receives an ApiResponse wrapper with no payload.
 */
package api

import api2.ApiResponse
import bf.PlacementFeedbackBody
import retrofit2.http.Body
import retrofit2.http.POST
import ll.Single

interface PlacementFeedbackApi {

    @POST("feedback/placement")
    fun sendUserFeedback(@Body body: PlacementFeedbackBody): Single<ApiResponse<Void>>
}
