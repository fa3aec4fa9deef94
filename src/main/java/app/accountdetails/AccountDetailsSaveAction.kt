/*
 * Reads the name and password fields, decides which account change the input asks for, and then
 * either starts the matching Rx chain or shows a dialog. Each chain runs on viewModel.ioScheduler
 * and is added to viewModel.disposable. It reports only through resultLiveData, using one of the
 * success or error handler classes. A new name also rewrites the cached UserProgress, but only
 * after the repository calls finish. Input that fits no update case ends in an empty-name or
 * invalid-password dialog.
 */
package app.accountdetails

import ads.ViewUtils
import app.dialog.DialogBuilder
import app.lesson.text.LessonTextHelper
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.settings.accountdetails.AccountDetailsActivity
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import logging.AppLogger

/**
 * Keeps no state of its own, so each invocation rereads both fields and activity.userProgress.
 */
class AccountDetailsSaveAction(private val activity: AccountDetailsActivity) : () -> Unit {
    override fun invoke() {
        with(activity.binding) {
            ViewUtils.hideKeyboard(root)
            val newName = inputField.text.toString().trim()
            val password = secondInputField.text.toString().trim()
            // Both inputs are trimmed first, so "  Bob " counts as "Bob". With no userProgress
            // loaded, the comparison is against null, so any name counts as changed.
            val nameChanged = newName != activity.userProgress?.displayName
            val passwordEntered = password.isNotEmpty()
            val nameEntered = newName.isNotEmpty()
            if (nameChanged && nameEntered && passwordEntered && LessonTextHelper.isPasswordValid(password)) {
                // New name and new password: update the password, then the name, then the stored progress
                val currentUserProgress = activity.userProgress
                // Guards against a null userProgress. In that case nothing is sent and the click
                // does nothing.
                if (currentUserProgress != null && currentUserProgress.displayName != newName) {
                    val viewModel = activity.viewModel()
                    val passwordUpdate = viewModel.repository.signUp(password)
                    val nameUpdate = viewModel.repository.signIn(newName)
                    // concatWith subscribes to the name update only after the password update
                    // completes, and defer builds the progress copy only after both succeed. An
                    // error at any step skips the rest and goes to onError.
                    passwordUpdate.concatWith(nameUpdate)
                        .andThen(Completable.defer(UserProgressNameRefresh(currentUserProgress, newName, viewModel)))
                        .subscribeOn(viewModel.ioScheduler)
                        .subscribeBy(
                            onError = ShowUpdatedProfileErrorOnUpdate(viewModel),
                            onComplete = PostUpdateSuccessAction(viewModel)
                        )
                        .addTo(viewModel.disposable)
                }
            } else {
                // Example: a stored name "Ann" with the fields "Bob" and an empty password leads
                // here. A non-empty password that failed validation does not, and falls through to
                // the when below.
                if (!passwordEntered && newName != activity.userProgress?.displayName && nameEntered) {
                    // Only the name changed
                    activity.userProgress?.let { currentUserProgress ->
                        val viewModel = activity.viewModel()
                        viewModel.repository.signIn(newName)
                            .andThen(Completable.defer(UserProgressNameUpdate(currentUserProgress, newName, viewModel)))
                            .subscribeOn(viewModel.ioScheduler)
                            .subscribeBy(
                                onError = ShowErrorTitleHandler(viewModel),
                                onComplete = PostSuccessAction(viewModel)
                            )
                            .addTo(viewModel.disposable)
                    }
                    // Without this return, the when below would still be evaluated for the empty
                    // password and could show a dialog after the rename has started.
                    return
                }
                when {
                    // Password-only change is sent only when isPasswordValid accepts the password.
                    newName == activity.userProgress?.displayName && passwordEntered && LessonTextHelper.isPasswordValid(password) -> {
                        // Only the password changed
                        val viewModel = activity.viewModel()
                        viewModel.repository.signUp(password)
                            .subscribeOn(viewModel.ioScheduler)
                            .subscribeBy(
                                onError = ShowUpdatedProfileErrorOnRename(viewModel),
                                onComplete = PostRenameSuccessAction(viewModel)
                            )
                            .addTo(viewModel.disposable)
                    }
                    // Reached for an empty name whatever the password holds, unless the stored
                    // name is also empty and the password passes validation.
                    !nameEntered -> {
                        DialogBuilder(
                            activity,
                            messageResId = R.string.account_details_empty_name,
                            negativeText = activity.getString(R.string.account_details_continue),
                            negativeListener = EmptyNameDialogDismissListener
                        ).builder.show()
                    }
                    // Reached with a non-empty name when the password is empty or fails
                    // validation.
                    !LessonTextHelper.isPasswordValid(password) -> {
                        DialogBuilder(
                            activity,
                            messageResId = R.string.account_details_invalid_password,
                            negativeText = activity.getString(R.string.account_details_continue),
                            negativeListener = InvalidPasswordDialogDismissListener
                        ).builder.show()
                    }
                    else -> AppLogger.e("Unknown Account details change state")
                }
            }
        }
    }
}
