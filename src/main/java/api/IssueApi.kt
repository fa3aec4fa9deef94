/*
 * Posts a PritaVanBody to the issue feedback endpoint and expects an ApiResponse with no payload.
 */
package api

import api2.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import ll.Single
import pritavan.PritaVanBody

interface IssueApi {

    @POST("feedback/issue")
    fun sendPritaVan(@Body pritaVanBody: PritaVanBody): Single<ApiResponse<Void>>
}
