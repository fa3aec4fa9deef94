/*
 * One View.OnClickListener class serves many screens by switching on an integer kind. Each branch
 * casts target to the type that kind expects, so a mismatched pair fails with ClassCastException
 * only when the click happens. Kinds 0 to 8 are matched explicitly, and any other value falls
 * through to replaying sentence-builder audio.
 */
package app.listeners

import android.view.View
import androidx.activity.ComponentActivity
import app.audio.SentenceBuilderView
import app.chat2.ChatScreen
import app.dialog.DialogBuilder
import app.dialog.DialogShowListener
import app.lesson.completion.LessonCompletionPresenter
import app.onboarding.PlacementFragment
import app.onboarding.SetDailyGoalFragment
import app.profile.ProfileMvcImpl
import analytics.AnalyticsEvent
import analytics.mixpanel.DismissDialogListener
import analytics.mixpanel.SignOutConfirmListener
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity
import com.raltefen.kaizenlanguages.ui.settings.licenses.LicensesActivity
import exercises.tester.ExerciseTesterFragment
import exercises.tester.RefreshListener
import language.Gender
import onboarding3.Screen
import onboarding3.ScreenListener

// Shared click listener: [kind] selects the action performed on [target].
class PlacementNextClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The clicked view is never read; only target and kind decide the action.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as GoAdFreePresenter).listener?.onClose()
            }
            1 -> {
                val screen = target as ChatScreen
                // Toggles the gender: masculine becomes feminine and feminine becomes masculine,
                // relabelling the button. Any other value, including a null profile, yields
                // Gender.None and leaves the label unchanged.
                val newGender = when (screen.learnerProfile?.genderIdentity) {
                    "masculine" -> {
                        screen.genderButton.text =
                            screen.activity.resources.getString(R.string.chat_menu_gender_feminine)
                        Gender.Feminine
                    }
                    "feminine" -> {
                        screen.genderButton.text =
                            screen.activity.resources.getString(R.string.chat_menu_gender_masculine)
                        Gender.Masculine
                    }
                    else -> Gender.None
                }
                // With a null learnerProfile the copy stays null, yet the listener is still
                // notified and the chat is still reset.
                screen.learnerProfile = screen.learnerProfile?.copy(genderIdentity = newGender.value)
                screen.listener?.onStateChanged(newGender)
                screen.resetChat()
            }
            2 -> {
                (target as LessonCompletionPresenter).continueOrFinish()
            }
            3 -> {
                val fragment = target as ExerciseTesterFragment
                (fragment.activity as? RefreshListener)?.refresh()
            }
            4 -> {
                val fragment = target as PlacementFragment
                (fragment.activity as? ScreenListener)?.onSelect(Screen.LESSON_PREVIEW, fragment.placementLevel)
            }
            5 -> {
                val fragment = target as SetDailyGoalFragment
                // The goal of 30 is applied through selectGoal and also written to selectedGoal,
                // so the field holds 30 after the click whatever selectGoal stores.
                fragment.selectGoal(30)
                fragment.selectedGoal = 30
            }
            6 -> {
                (target as ProfileMvcImpl).listener?.onHelpClick()
            }
            7 -> {
                val activity = target as SettingsActivity
                // Logged before the dialog appears, so the event is recorded even if the user then
                // cancels.
                activity.analytics.logEvent(AnalyticsEvent.signOutPressed)
                val dialogBuilder = DialogBuilder(
                        activity,
                        null,
                        R.string.settings_log_out_alert_title,
                        null,
                        activity.getString(R.string.settings_log_out_alert_sign_out),
                        activity.getString(R.string.settings_log_out_cancel),
                        SignOutConfirmListener(activity),
                        DismissDialogListener,
                        null,
                        null
                    )
                    val dialog = dialogBuilder.builder.a()
                    // A touch outside the dialog does not dismiss it, so the user has to choose
                    // sign out or cancel.
                    dialog.setCanceledOnTouchOutside(false)
                    // The show listener is attached before show() so that its callback fires for
                    // this display.
                    dialog.setOnShowListener(DialogShowListener(dialogBuilder, dialog))

                    dialog.show()
            }
            8 -> {
                val activity: ComponentActivity = target as LicensesActivity
                // Routed through the dispatcher, so registered back callbacks run exactly as they
                // would for a system back press.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val sentenceBuilderV2 = target as SentenceBuilderView
                // With no current exercise, null audio is passed along with the false flag.
                sentenceBuilderV2.playAudio(sentenceBuilderV2.currentExercise?.audio, false)
            }
        }
    }
}
