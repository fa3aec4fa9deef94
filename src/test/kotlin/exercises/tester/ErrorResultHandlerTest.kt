/*
 * Checks what the tester's ErrorResultHandler publishes to its view model. The view model gets a
 * proxy repository that throws if called, so the tests rely on the handler only writing a
 * Result.Error to the view model's result. shown runs the handler and returns formattedError. The
 * test covers three cases: an HTTP error with a JSON message, an HTTP error with an empty plain
 * body, and an error that is not HTTP.
 */
package exercises.tester

import android.app.Application
import app.exercise.ExercisesRepository
import app.model.Result
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/** The tester shows the backend's message for a failed call, and the error's own message otherwise. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorResultHandlerTest {
    /** The handler only publishes to the view model; its repository is not reached. */
    private val viewModel = TesterViewModel(
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExercisesRepository::class.java)) { _, _, _ -> error("not used") }
            as ExercisesRepository
    )

    /**
     * The cast throws if the handler published anything but a Result.Error, which fails the test.
     */
    private fun shown(error: Throwable): String? {
        ErrorResultHandler(viewModel).invoke(error)
        return (viewModel.result.value as Result.Error).formattedError
    }

    @Test
    fun aFailedCallShowsTheBackendsMessage() {
        // A 400 response whose JSON body carries a message field, which the handler is expected to
        // show as is.
        val body = ResponseBody.create(MediaType.get("application/json"), """{"message":"unknown concept_id"}""")
        assertEquals("unknown concept_id", shown(HttpException(Response.error<Any>(400, body))))
        val plain = ResponseBody.create(MediaType.get("text/plain"), "")
        // With no JSON message, the expected text is the status message that Retrofit's
        // Response.error gives the raw response it builds.
        assertEquals("Response.error()", shown(HttpException(Response.error<Any>(404, plain))))
        // An error that is not an HTTP failure shows its own message.
        assertEquals("offline", shown(IllegalStateException("offline")))
    }
}
