/*
 * Routes callbacks from several screens and data layers to one shared object, picking the
 * behaviour from the integer kind fixed at construction. Three entry points carry the work: b
 * turns an incoming value into a result for kinds 1, 4 and the rest, h releases a CountDownLatch
 * when a Task finishes, and onChanged reacts to observed values for kinds 2, 3, 5, 7, 8, 9 and the
 * rest. Each branch casts target to the type it expects, so a kind paired with the wrong target
 * throws ClassCastException. The same kind number means different things in b and onChanged,
 * because each method's else branch catches a different set of kinds.
 */
package app.callbacks

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.Observer
import ads.ViewUtils
import utils.AppUtils
import views.ViewExtensions
import logging.AppLogger
import app.conjugation.ExercisesProgressResponse
import app.dialog.DialogBuilder
import app.exercise.ExerciseRepositoryImpl
import app.exercisesession.ExercisesSessionViewModel
import app.landing.signin.LandingViewModel
import app.lesson.text.LessonTextHelper
import app.model.Result
import progress.UserProgress
import ui.exercises.ExercisesFragment
import onboarding.SelectLanguageFragment
import onboarding2.LanguageSelectionPresenter
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.domain.models.SharedUserDTO
import com.raltefen.kaizenlanguages.ui.completelesson.controller.LessonCompletionActivity
import com.raltefen.kaizenlanguages.ui.landing.LandingActivity
import com.raltefen.kaizenlanguages.ui.settings.accountdetails.AccountDetailsActivity
import com.raltefen.kaizenlanguages.ui.signin.SignInActivity
import com.raltefen.kaizenlanguages.ui.signup.SignUpActivity
import java.util.concurrent.CountDownLatch

/**
 * Callback object shared by several screens; [kind] selects which
 * behaviour runs for the given [target].
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : r9.a_2<Any?, Any?>,
    ol.f_2<Any?, Any?>,
    Observer<Any?> {

    /**
     * Casts target to the emitter and sends the result and purchases together as one value, unless
     * the emitter is already disposed; in that case the result is dropped.
     */
    fun emitResult(result: u5.c_2, purchases: List<*>) {
        val emitter = target as ll.u_2<u5.f_2>
        if (!emitter.isDisposed)
            emitter.onSuccess(u5.f_2(result, purchases))
    }

    /**
     * Each branch's last expression is the return value: the mapped response for kind 1, the
     * insert-then-entity chain for kind 4, and the user setup chain for every other kind.
     */
    override fun b(lm: Any?): Any? = when (kind) {

        1 -> {
            target as ExerciseRepositoryImpl

            val response = lm as ExercisesProgressResponse
            // Writes the entity form of the response before logging and returning it; the response
            // is mapped once for the log and again for the return value.
            target.progressDao.insertExercisesProgress(target.parser.mapToEntity(response)).h()
            AppLogger.log(" fetchExercisesProgress:" + target.parser.map(response))
            target.parser.map(response)
        }

        4 -> {
            target as ExercisesSessionViewModel

            val userProgress: UserProgress = lm as UserProgress
            val exerciseCompletionApplier = target.userProgressCalculator
            // The calculator works out the new progress first, and the count for today is then
            // raised on that result.
            val updatedProgress = exerciseCompletionApplier.calculate(userProgress)
            // For example, if the calculated progress has todayCompletionCount 2, the saved copy
            // has 3 and lastUpdated set to the date from the calculator's dateProvider.
            val today = updatedProgress.todayCompletionCount + 1
            val updatedWithTodayCompletion =
                updatedProgress.copy(
                    lastUpdated = exerciseCompletionApplier.dateProvider.currentDate(),
                    todayCompletionCount = today
                )
            // The updated progress goes to target.userProgress before the insert is built, so the
            // screen sees it whether or not the write later succeeds.
            target.userProgress.j(updatedWithTodayCompletion)

            // Once the insert completes, the returned value emits the entity form of the same
            // progress.
            target.userProgressRepository.insertUserProgress(updatedWithTodayCompletion).toSingleDefault(
                target.userProgressRepository.toEntity(updatedWithTodayCompletion)
            )

        }

        else -> {
            // Reached for every kind other than 1 and 4.
            target as LandingViewModel

            val sharedUserDto = lm as SharedUserDTO
            // Inserts the user, then syncs progress, then loads lessons. Kotlin evaluates the
            // andThen arguments when the chain is built, so syncUserProgress and loadLessons are
            // called at that point, even though their steps are chained to run after the insert.
            target.insertUser(sharedUserDto, target.statusCase, target.insertUserUseCase)
                .andThen(
                    target.syncUserProgress(
                        target.userProgressRepository,
                        target.auth
                    )
                )
                .andThen(target.loadLessons(target.lessonRepository))
        }
    }

    /**
     * Ignores the task value, lowers the latch by one so a waiting thread can go on once the count
     * reaches zero, and returns null.
     */
    override fun h(value: com.google.android.gms.tasks.Task<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    override fun onChanged(result: Any?) {
        when (kind) {

            2 -> {
                target as LessonCompletionActivity
                // first is passed as the earlier progress and second as the later one; only second
                // is stored on the activity.
                val progressPair = result as Pair<*, *>
                target.userProgress = progressPair.second as UserProgress
                val presenter = target.completionView
                presenter.showStreakChange(
                    progressPair.first as UserProgress,
                    progressPair.second as UserProgress
                )
                // Runs after the streak change on every observed pair, with no check on whether
                // the streak moved.
                presenter.showStreakCelebration()
            }

            3 -> {
                target as ExercisesFragment
                val userProgress: UserProgress = result as UserProgress
                // Only caches the progress on the fragment; this branch changes no views.
                target.currentProgress = userProgress
            }

            5 -> {
                target as LandingActivity

                // Loading does nothing, Success goes to the main screen and Error shows a dialog
                // with a single action button.
                when (result as Result<*>) {
                    is Result.Loading -> {
                    }
                    is Result.Success ->
                        AppUtils.navigateToMainActivity(target)
                    is Result.Error -> {
                        // show an error
                        val dialogBuilder = DialogBuilder(
                            target,
                            R.string.landing_dialog_error_title,
                            R.string.landing_dialog_message,
                            null,
                            null,
                            target.getString(R.string.landing_dialog_action),
                            null,
                            {},
                            null,
                            null
                        )
                        val dialog = dialogBuilder.builder.a()
                        androidx.compose.ui.platform.t_2.d(dialog, false, dialogBuilder, dialog)
                    }
                }

            }

            7 -> {
                target as SelectLanguageFragment
                val language = result as String

                // Applies the locale saved in target.sharedPrefs and then reloads the language
                // list.
                LessonTextHelper.helpers
                    .applyLocale(target.sharedPrefs, target.requireContext())

                (target.presenter as? LanguageSelectionPresenter)?.showLanguages(
                    target.viewModel.getSupportLanguages(true)
                )

            }

            8 -> {
                target as AccountDetailsActivity
                when (result as Result<*>) {
                    is Result.Loading -> {

                    }
                    is Result.Success -> {
                        AppUtils.showToast(target, "Saved")
                        // The toast is shown before the screen goes back, with the fixed text "Saved".
                        target.onBackPressedDispatcher.onBackPressed()
                    }
                    is Result.Error -> {
                        val message = R.string.account_details_updated_profile_error
                        // Unlike the landing dialog, this one passes no title, only the error
                        // message resource and an okay button.
                        val dialogBuilder = DialogBuilder(
                            target,
                            null,
                            message,
                            null,
                            null,
                            target.getString(R.string.account_details_okay),
                            null,
                            {},
                            null,
                            null
                        )
                        val dialog = dialogBuilder.builder.a()
                        androidx.compose.ui.platform.t_2.d(dialog, false, dialogBuilder, dialog)
                    }
                }

            }

            9 -> {
                target as SignInActivity
                when (val state = result as Result<*>) {
                    is Result.Loading -> {
                        // While loading, the progress bar is shown and iconOne shows the loading
                        // text; the Error branch undoes both.
                        target.binding.apply {
                            ViewExtensions.show(signInProgressBar as ProgressBar)
                            (iconOne as TextView).text =
                                target.getString(R.string.signin_progress_loading)
                        }
                    }
                    is Result.Success -> {
                        target.binding.apply {
                            // Hides the keyboard before leaving the screen.
                            ViewUtils.hideKeyboard(root as MotionLayout)
                            AppUtils.navigateToMainActivity(target)
                        }
                    }
                    is Result.Error -> {
                        target.binding.apply {
                            (iconOne as TextView).text =
                                target.getString(R.string.signin_title)
                            ViewExtensions.hide(signInProgressBar as ProgressBar)
                        }
                        val errorMessage = state.message
                        // A null message resets only the views and sets no field hint.
                        if (errorMessage != null) {
                            // Matches the message by exact text; the password field gets the
                            // invalid-password hint.
                            if (errorMessage == "This doesn't look right...") {
                                val message = target.getString(R.string.signin_invalid_password_error)
                                LessonTextHelper.helpers
                                    .setErrorHint(target.passwordEdt, message, target.screenSize)
                            } else if (errorMessage == "This doesn't look right...") {
                                val message = target.getString(R.string.signin_invalid_email_error)
                                LessonTextHelper.helpers
                                    .setErrorHint(target.emailEdit, message, target.screenSize)
                            } else {
                                // Any other message is shown as given under the email field.
                                LessonTextHelper.helpers
                                    .setErrorHint(target.emailEdit, errorMessage, target.screenSize)
                            }
                        }
                    }
                    else ->
                    {
                    }
                }
            }

            else -> {
                // Reached for every kind not handled above, including 1, 4 and 6.
                target as SignUpActivity
                when (val state = result as Result<*>) {
                    is Result.Loading -> {
                        target.binding
                            .apply {
                                ViewExtensions.show(signUpLoading)
                            }
                    }
                    is Result.Success -> {
                        // Navigates home after a 500 ms delay on target.handler; the loading
                        // indicator is left visible until then.
                        target.handler.postDelayed({ target.navigateToHome() }, 500L)
                    }
                    is Result.Error -> {
                        target.binding
                            .apply {
                                ViewExtensions.hide(signUpLoading)
                            }
                        // Back presses are turned on again only on error, so the user can leave
                        // after a failed sign-up.
                        target.backPressEnabled = true
                        val arguments = state.message
                        // With a null message, only the loading indicator is hidden and no hint is
                        // set.
                        arguments?.let {
                            LessonTextHelper.helpers
                                .setErrorHint(target.emailEdit, it, target.screenSize)
                        }
                    }
                }

            }
        }
    }
}
