/*
 * process picks the callback by Result's subtype: onSuccess gets data and onError gets
 * formattedError, which its String? parameter lets be null, so the sheet must cope with a missing
 * message.
 */
package app.tasks

import app.model.Result
import app.reportissue.viewmodel.SuccessState

/** Hands a report's result to the report sheet: a success to onSuccess, an error's message to onError; loading changes nothing. */
class TaskObserver(private val onSuccess: (SuccessState) -> Unit, private val onError: (String?) -> Unit) {
    fun process(result: Result<SuccessState>) {
        when (result) {
            is Result.Success -> onSuccess(result.data)
            is Result.Error -> onError(result.formattedError)
            is Result.Loading -> Unit
        }
    }
}
