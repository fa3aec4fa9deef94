/*
 * Describes the exercise-session endpoints as Retrofit methods, each returning a Single that emits
 * one parsed response. Content is fetched and results are posted on the same session path, told
 * apart only by HTTP method and by the response type the chosen method declares. End-of-session
 * results go to a separate path that carries no language.
 */
package api

import app.conjugation.ExerciseSessionResultBody
import app.conjugation.ExercisesContentResponse
import app.conjugation.ExercisesEndSessionResponse
import app.conjugation.ExercisesEndSessionResultBody
import app.conjugation.ExercisesGrammarResponse
import app.conjugation.ExercisesIncompleteResponse
import app.conjugation.ExercisesProgressResponse
import app.conjugation.ExercisesWordsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import ll.Single

/**
 * Retrofit-style service for exercise sessions; every path with {target_language} is filled from
 * the language argument. Kotlin's Map<String, Any> would reach Retrofit as Map<String, ?>, which it
 * refuses for a @QueryMap, so the wildcards are left out.
 */
@JvmSuppressWildcards
interface ExerciseApi {

    @GET("session/{target_language}")
    fun getExercisesContent(@Path("target_language") language: String, @QueryMap options: Map<String, Any>): Single<ExercisesContentResponse>

    /**
     * Posts to the same URL that getExercisesContent reads from, and parses the reply as the next
     * content batch.
     */
    @POST("session/{target_language}")
    fun sendExerciseSessionResult(@Path("target_language") language: String, @Body body: ExerciseSessionResultBody): Single<ExercisesContentResponse>

    /**
     * Same URL and body type as sendExerciseSessionResult; the only difference is that the reply
     * is parsed as ExercisesIncompleteResponse, so callers pick the variant by which method they
     * invoke.
     */
    @POST("session/{target_language}")
    fun sendIncompleteExerciseSessionResult(@Path("target_language") language: String, @Body sessionResults: ExerciseSessionResultBody): Single<ExercisesIncompleteResponse>

    @POST("session/results")
    fun sendExerciseEndSessionResult(@Body body: ExercisesEndSessionResultBody): Single<ExercisesEndSessionResponse>

    /**
     * Mirrors getExercisesContent under the debug path; each entry of the options map becomes a
     * query parameter.
     */
    @GET("debug/{target_language}")
    fun getDebugExercisesContent(@Path("target_language") language: String, @QueryMap options: Map<String, Any>): Single<ExercisesContentResponse>

    @GET("progress/{target_language}")
    fun getExercisesProgress(@Path("target_language") language: String, @QueryMap options: Map<String, Any>): Single<ExercisesProgressResponse>

    @GET("words/{target_language}")
    fun fetchWordsEncountered(@Path("target_language") language: String, @QueryMap options: Map<String, Any>): Single<ExercisesWordsResponse>

    @GET("grammar/{target_language}")
    fun fetchGrammarEncountered(@Path("target_language") language: String, @QueryMap options: Map<String, Any>): Single<ExercisesGrammarResponse>
}
