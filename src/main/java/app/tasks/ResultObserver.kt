/*
 * Observes a sending Result. Success dismisses the sheet and then runs onSent, whatever the
 * Boolean holds. Error opens a DialogBuilder dialog whose negative button dismisses both the sheet
 * and the dialog; requireContext throws if the sheet is no longer attached. Loading does nothing.
 */
package app.tasks

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.dialog.DialogBuilder
import app.model.Result
import com.raltefen.kaizenlanguages.R

/**
 * Follows a sheet's sending: once it is sent the sheet closes and [onSent] runs; a failure is told in a
 * dialog whose button closes the sheet.
 */
class ResultObserver(private val sheet: DialogFragment, private val onSent: () -> Unit) : Observer<Result<Boolean>> {
    override fun onChanged(value: Result<Boolean>) {
        when (value) {
            is Result.Success -> {
                sheet.dismiss()
                onSent()
            }
            is Result.Error -> DialogBuilder(
                sheet.requireContext(), messageResId = R.string.raltefen_feedback_error,
                negativeText = sheet.getString(R.string.raltefen_feedback_continue),
                negativeListener = { dialog -> sheet.dismiss(); dialog.dismiss() },
            ).show()
            is Result.Loading -> Unit
        }
    }
}
