package app.exercise

import android.content.Context
import api.ExerciseApi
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
        val retrofit = ProvideRetrofitFactory(null, { OkHttpClient() }, { Gson() }, { context }).get()
        return y_2.b_2(retrofit).a(context.getString(R.string.exercises_base_url) + '/').b().b(ExerciseApi::class.java)
    }
}
