package app.accountdetails

import app.model.Result

/**
 * Posts Result.Success(true) after the combined password, name and progress update completes.
 */
class PostUpdateSuccessAction(private val viewModel: AccountDetailsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.resultLiveData.postValue(Result.Success(true))
    }
}
