/*
 * Turns a load failure into Result.Error on the view model's live data, parsing HTTP errors and
 * otherwise using the exception message.
 */
package exercises.tester

import a7.ErrorParser
import app.model.Result
import retrofit2.HttpException

class ErrorResultHandler(private val viewModel: TesterViewModel) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        val err = if (t is HttpException) ErrorParser.parse(t) else t.message

        viewModel.resultLiveData.value = Result.Error(err)
    }
}
