/*
 * Posts Result.Success(true) after a name-only update and its progress save both complete.
 */
package app.accountdetails

import app.model.Result

class PostSuccessAction(private val viewModel: AccountDetailsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.resultLiveData.postValue(Result.Success(true))
    }
}
