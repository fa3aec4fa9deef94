/*
 * Enables or disables the fragment's send button as the feedback text changes, and warns with a
 * dialog once the text reaches the character limit.
 */
package feedback2

import android.text.Editable
import android.text.TextWatcher
import app.dialog.DialogBuilder
import com.raltefen.kaizenlanguages.R

class FeedbackTextWatcher(private val fragment: FeedbackFragment): TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Lengths 2 through 9,999 enable sending, and 0 disables it. A length of exactly 1 matches
        // no branch, so the button keeps its previous state.
        if (editable != null && editable.length > 1 && editable.length < 10_000) {
            fragment.binding.raltefenSendFeedbackButton.setEnabled(true)
        } else if (editable == null || editable.length == 0) {
            fragment.binding.raltefenSendFeedbackButton.setEnabled(false)
        } else if (editable.length >= 10_000) {
            fragment.binding.raltefenSendFeedbackButton.setEnabled(false)

            DialogBuilder(
                context = fragment.requireContext(), messageResId = R.string.raltefen_feedback_char_limit_title,
                negativeText = fragment.getString(R.string.raltefen_feedback_continue),
                negativeListener = DismissAction
            ).build().show()
        }
    }
}
