/*
 * Routes clicks from several screens through one listener: the id fixed at construction picks a
 * branch, which casts the stored target to the type that branch expects and calls into it. The
 * branches cover the free lesson limit subscribe choice, confirming a daily goal, leaving and
 * opening password reset, and closing payment options. Any id other than 0, 2, 3 and 4, including
 * 1, goes to the payment presenter. A target whose type doesn't match its id fails with a
 * ClassCastException on click.
 */
package app.ui.lesson

import android.content.Intent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import analytics.AnalyticsEvent
import app.onboarding.SetDailyGoalFragment
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.passwordreset.PasswordResetActivity
import com.raltefen.kaizenlanguages.ui.signin.SignInActivity
import ads.ViewUtils
import onboarding3.Screen
import onboarding3.ScreenListener
import payment.ui.PaymentOptionsPresenter

// Shared click listener; [id] selects the action run against [target].
class ClickHandler(target: Any?, id: Int) : View.OnClickListener {
    /**
     * Typed Any? so one class can serve unrelated screens; each branch below casts it to the type
     * it needs.
     */
    private val target: Any?
    private val id: Int

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val limitView = target as FreeLessonLimitView
                // The variation value "default" calls onDefaultSelected and any other value calls
                // onSubscribeSelected; both pass false, and neither runs when no callback is set.
                if (limitView.config.remoteConfig.getString("free_lesson_limit_variation") == "default") {
                    limitView.callback?.onDefaultSelected(false)
                } else {
                    limitView.callback?.onSubscribeSelected(false)
                }
            }
            2 -> {
                val fragment = target as SetDailyGoalFragment
                val listener = fragment.activity as? ScreenListener
                listener?.onSelect(Screen.ABOUT_US, null)
                val user = fragment.user
                // The screen listener above is notified either way, but the goal is saved and
                // analytics are logged only when the fragment has a user.
                if (user != null) {
                    fragment.viewModel.updateUserProgress(user.copy(dailyGoal = fragment.selectedGoal))
                    val map = mapOf("goal" to fragment.selectedGoal, "flow" to "progress")
                    fragment.analytics.logEvent(AnalyticsEvent.didSetDailyGoal, trackMap = map)
                    fragment.analytics.logEvent(AnalyticsEvent.didSetDailyGoalDuringOnboarding, logToMixpanelAsWell = false)
                    fragment.analytics.logEvent(AnalyticsEvent.dailyTargetSetPressed)
                    // The resource format is filled with the selected goal, and the resulting text
                    // is logged as the event name.
                    val message = String.format(
                        fragment.resources.getString(R.string.daily_goal_set_xp),
                        fragment.selectedGoal
                    )
                    fragment.analytics.logEvent(event = message)
                }
            }
            3 -> {
                val activity = target as PasswordResetActivity
                activity.analytics.logEvent(AnalyticsEvent.forgottenPasswordBackButtonPressed)
                val root: MotionLayout = activity.binding.root
                ViewUtils.hideKeyboard(root)
                activity.onBackPressedDispatcher.onBackPressed()
            }
            4 -> {
                val activity = target as SignInActivity
                activity.getAnalytics().logEvent(AnalyticsEvent.emailSignInForgottenPasswordPressed)
                activity.startActivity(Intent(activity, PasswordResetActivity::class.java))
            }
            else -> {
                (target as PaymentOptionsPresenter).listener?.onCloseClicked()
            }
        }
    }

    init {
        this.target = target
        this.id = id
    }
}
