/*
 * Turns any failure in the name-only chain into a Result.Error carrying the
 * account_details_error_title string, and ignores the Throwable itself. postValue lets it run off
 * the main thread.
 */
package app.accountdetails

import app.model.Result
import com.raltefen.kaizenlanguages.R

class ShowErrorTitleHandler(private val viewModel: AccountDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val errorMessage = viewModel.resources.getString(R.string.account_details_error_title)
        viewModel.resultLiveData.postValue(Result.Error(errorMessage))
    }
}
