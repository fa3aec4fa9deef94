/*
 * Reads and replaces the user's progress on one path, using GET to fetch and PUT to update; both
 * parse the reply as UserProgressResponse.
 */
package api

import app.progress.UserProgressBody
import app.progress.UserProgressResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import ll.Single

interface UserProgressApi {

    @GET("user")
    fun getUserProgress(): Single<UserProgressResponse>

    @PUT("user")
    fun updateUserProgress(@Body body: UserProgressBody): Single<UserProgressResponse>
}
