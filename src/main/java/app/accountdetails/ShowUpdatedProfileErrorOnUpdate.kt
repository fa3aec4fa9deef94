/*
 * Posts the same updated-profile error string as a Result.Error when any step of the combined
 * password-and-name chain fails.
 */
package app.accountdetails

import app.model.Result
import com.raltefen.kaizenlanguages.R

class ShowUpdatedProfileErrorOnUpdate(private val viewModel: AccountDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val errorMessage = viewModel.resources.getString(R.string.account_details_updated_profile_error)
        viewModel.resultLiveData.postValue(Result.Error(errorMessage))
    }
}
