/*
 * Declares Retrofit calls that report one finished lesson and fetch progress for every lesson in a
 * language.
 */
package api

import app.lessons.model.LessonCompletionBody
import app.lessons.model.LessonCompletionResponse
import app.lessons.model.LessonResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import ll.Single

interface LessonApi {

    /**
     * The language, tutor and lesson IDs fill the path in that order, and the body carries the
     * completion details.
     */
    @POST("lessons/{target_language}/{tutor_id}/{lesson_id}")
    fun sendLessonCompletion(@Path("target_language") language: String,
                             @Path("tutor_id") tutorId: String,
                             @Path("lesson_id") lessonId: String,
                             @Body lessonCompletionBody: LessonCompletionBody): Single<LessonCompletionResponse>

    /**
     * When targetLanguageVariant is null, Retrofit leaves out the query parameter, so the server
     * receives no variant.
     */
    @GET("lessons/{target_language}/")
    fun getAllLessonProgress(@Path("target_language") language: String,
                             @Query("target_language_variant") targetLanguageVariant: String?): Single<LessonResponseBody>
}
