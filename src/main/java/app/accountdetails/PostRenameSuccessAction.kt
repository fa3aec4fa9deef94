/*
 * Posts Result.Success(true) to resultLiveData after a password-only update completes.
 */
package app.accountdetails

import app.model.Result

class PostRenameSuccessAction(
    private val viewModel: AccountDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.resultLiveData.postValue(Result.Success(true))
    }
}
