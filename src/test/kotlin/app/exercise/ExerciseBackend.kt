/*
 * Builds ExerciseApi as the app's graph does, but from a plain OkHttpClient and Gson, and posts
 * session results through it. api() starts Backend on every call and reads exercises_base_url from
 * the test application's resources; meet and send block until the post is answered.
 */
package app.exercise

import android.content.Context
import api.ExerciseApi
import app.conjugation.ExerciseSessionResultBody
import app.conjugation.SessionResult
import backend.Backend
import com.google.gson.Gson
import com.raltefen.kaizenlanguages.R
import do_.y_2
import modules.ProvideRetrofitFactory
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment

/** The exercises api as the app's graph makes it (the shared Retrofit copied onto exercises_base_url), on the backend stand-in. */
object ExerciseBackend {
    fun api(): ExerciseApi {
        Backend.start()
        val context: Context = RuntimeEnvironment.getApplication()
        // The dependencies are lambdas that build fresh instances when the factory asks for them.
        val retrofit = ProvideRetrofitFactory(null, { OkHttpClient() }, { Gson() }, { context }).get()
        // A '/' is appended to the resource value before it is passed on.
        return y_2.b_2(retrofit).a(context.getString(R.string.exercises_base_url) + '/').b().b(ExerciseApi::class.java)
    }

    /** A session of this caller (no signed-in user) met the concepts, answered wrong: the words and grammar lists hold them, none is completed. */
    fun meet(language: String, vararg concepts: String) =
        send(api(), language, concepts.map { SessionResult(it, false, 0, 1, "flashcards", null) })

    /** Posts a finished session's answers through [api] (the app's own, for its signed-in learner), asking for no next batch. */
    fun send(api: ExerciseApi, language: String, results: List<SessionResult>) {
        // results.size is passed as the count, so it always matches the list sent.
        api.sendExerciseSessionResult(language, ExerciseSessionResultBody(null, "en-GB", results, results.size,
            "development", "production", language, "1000", "android", include_next_exercises = false)).blockingGet()
    }
}
