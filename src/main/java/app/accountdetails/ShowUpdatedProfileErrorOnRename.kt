/*
 * Posts the updated-profile error string as a Result.Error when a password-only update fails,
 * whichever Throwable caused the failure.
 */
package app.accountdetails

import app.model.Result
import com.raltefen.kaizenlanguages.R

class ShowUpdatedProfileErrorOnRename(private val viewModel: AccountDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val errorMessage = viewModel.resources.getString(R.string.account_details_updated_profile_error)
        viewModel.resultLiveData.postValue(Result.Error(errorMessage))
    }
}
