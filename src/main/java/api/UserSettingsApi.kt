/*
 * Posts a StatusBody to the settings endpoint and parses the reply as a StatusResponse.
 */
package api

import app.status.StatusBody
import app.status.StatusResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import ll.Single

interface UserSettingsApi {
    @POST("users/settings")
    @Headers("Content-Type:application/json")
    fun refreshUserStatus(@Body statusBody: StatusBody): Single<StatusResponse>
}
