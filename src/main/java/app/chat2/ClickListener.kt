/*
 * Routes View clicks to one of seven screen actions, chosen by the kind given at construction. The
 * target must be the type that the chosen branch casts it to, since a mismatch makes `as` throw
 * ClassCastException at click time rather than at construction. Kinds 0, 1 and any value outside 0
 * to 5 trigger back navigation, 2 retries a word list, 3 handles deferring the daily goal, 4
 * submits a password reset email, and 5 opens the daily reminder dialog.
 */
package app.chat2

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import ads.ViewUtils
import app.lesson.text.LessonTextHelper
import app.onboarding.SetDailyGoalFragment
import app.progress4.ProgressViewImpl
import analytics.AnalyticsEvent
import ui.DailyReminderFragment
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.dev.DevActivity
import com.raltefen.kaizenlanguages.ui.passwordreset.PasswordResetActivity
import com.raltefen.kaizenlanguages.ui.settings.licenses.LicencesDetailsActivity
import onboarding3.Screen
import onboarding3.ScreenListener
import wordslist.WordsListPresenter

class ClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // ChatScreen goes back through its activity's onBackPressed, while DevActivity and
            // LicencesDetailsActivity go through the back-press dispatcher.
            0 -> {
                val screen = target as ChatScreen
                screen.activity.onBackPressed()
            }
            1 -> {
                val activity = target as DevActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            2 -> {
                val presenter = target as WordsListPresenter
                // Does nothing if the presenter has no callback set.
                presenter.callback?.onRetry()
            }
            3 -> {
                val fragment = target as SetDailyGoalFragment
                (fragment.requireActivity() as? ScreenListener)?.onSelect(Screen.ABOUT_US, null)
                val progress = fragment.user
                // Without a loaded user, neither the goal nor either analytics event is recorded.
                if (progress != null) {
                    fragment.viewModel.updateUserProgress(progress.copy(dailyGoal = fragment.selectedGoal))
                    fragment.analytics.logEvent(AnalyticsEvent.dailyTargetLaterPressed)
                    // A selected goal of 20 logs dailyTargetSetToDefault on top of
                    // dailyTargetLaterPressed, so it produces two events.
                    if (fragment.selectedGoal == 20) {
                        fragment.analytics.logEvent(AnalyticsEvent.dailyTargetSetToDefault)
                    }
                }
            }
            4 -> {
                val activity = target as PasswordResetActivity
                activity.analytics.logEvent(AnalyticsEvent.forgottenPasswordSendButtonPressed)
                val root: MotionLayout = activity.binding.root
                ViewUtils.hideKeyboard(root)
                // Trimming means input made only of spaces becomes empty, so it reaches the
                // empty-text event below if validation rejects it.
                val email = activity.emailEdit.text.toString().trim()
                activity.email = email
                // submitting is set before validation, so it is true on both the send path and the
                // error-hint path.
                activity.submitting = true
                if (LessonTextHelper.isValidEmail(email)) {
                    activity.viewModel.sendPasswordResetEmail(activity.email)
                } else {
                    val message = activity.getString(R.string.password_email_error_hint)
                    LessonTextHelper.helpers.setErrorHint(activity.emailEdit, message, activity.topInset)
                    // Only an empty address logs this extra event; other invalid input shows just
                    // the hint.
                    if (activity.email.isEmpty()) {
                        activity.analytics.logEvent(AnalyticsEvent.forgottenPasswordSendEmptyText, logToMixpanelAsWell = false)
                    }
                }
            }
            5 -> {
                val progressView = target as ProgressViewImpl
                // Shows the dialog through the progress view host's fragment manager under a fixed
                // tag.
                DailyReminderFragment().show(progressView.host.supportFragmentManager, "TAG_FRAGMENT_DAILY_REMINDER")
            }
            else -> {
                val activity = target as LicencesDetailsActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
