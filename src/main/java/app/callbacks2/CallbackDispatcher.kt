/*
 * A single class implements several callback interfaces. Each callback casts owner to the type it
 * expects, and kind picks the branch inside apply and onChanged. A mismatched owner fails with
 * ClassCastException at the cast. Results flow outward into an Rx emitter, a TaskCompletionSource,
 * Completable objects, a view model's result value, or UI updates on the owning screen.
 */
package app.callbacks2

import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.widget.Toast
import androidx.compose.ui.platform.t_2
import androidx.lifecycle.Observer
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.completelesson.controller.LessonCompletionActivity
import com.raltefen.kaizenlanguages.ui.routing.RoutingActivity
import com.raltefen.kaizenlanguages.ui.settings.accountdetails.AccountDetailsActivity
import app.conjugation.ExercisesWordsResponse
import exercises.tester.DismissDialogCallback
import app.content.ExerciseCard
import exercises.tester.ExerciseTesterFragment
import app.model.Result
import app.lesson.LessonDto
import app.lessons3.LessonRepositoryImpl
import app.lessons3.UpdateTask
import app.network.ProductRepositoryImpl
import app.productinfo.ProductInfoEntity
import app.password.PasswordResetViewModel
import app.garrenix.SkillExerciseRepositoryImpl
import app.garrenix.SkillExerciseSeeder
import app.exercise.ExerciseRepositoryImpl
import app.dialog.DialogBuilder
import app.callbacks.CallbackExecutors
import app.callbacks3.ProgressSource
import app.lesson.completion.AppLogger
import com.android.billingclient.api.BillingResult
import app.views.hide
import app.views.show
import auth.AuthState
import progress.UserProgress
import app.writing.skill.SkillExercise
import io.reactivex.functions.Function
import app.results.ResultsCallback
import app.tasks.Consumer
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Task
import app.review.ReviewListener
import io.reactivex.SingleEmitter
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableFromRunnable
import java.util.concurrent.ExecutorService

/**
 * Callback shared by several screens and repositories; [kind] selects the behaviour.
 */
class CallbackDispatcher(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : ResultsCallback,
    Consumer<Task<Any>>,
    Function<Any?, Any?>,
    ReviewListener,
    Observer<Any?>,
    OnFailureListener {

    @Suppress("UNCHECKED_CAST")
    fun onResultsLoaded(
        meta: BillingResult,
        results: List<Any?>?,
    ) {
        // Results are delivered only while the subscriber is still attached. A null list becomes
        // an empty list, because onSuccess does not accept null.
        val emitter = owner as SingleEmitter<List<Any?>>
        if (!emitter.isDisposed) emitter.onSuccess(results ?: emptyList())
    }


    @Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
    override fun get(): Any? = (owner as ProgressSource<Any?>).load()


    @Suppress("UNCHECKED_CAST")
    override fun apply(raw: Any): Any? = when (kind) {
        2 -> (owner as ExerciseRepositoryImpl).let { repo ->
            val response = raw as ExercisesWordsResponse
            // The parser maps the response twice: once for the logged count and once for the
            // returned list.
            AppLogger.log(" fetchWordsEncountered:" + repo.parser.map(response).size)
            repo.parser.map(response)
        }

        3 -> (owner as LessonRepositoryImpl).let { repo ->
            val completed = raw as LessonDto
            // Only lessons not yet completed are rewritten.
            if (completed.isCompleted != 1) {
                val entity = completed.copy(isCompleted = 1)
                // The update runs only when the returned Completable is subscribed.
                CompletableFromAction(UpdateTask(repo, entity, 0))
            } else {
                CompletableEmpty.INSTANCE
            }
        }

        4 -> (owner as ProductRepositoryImpl).let { repo ->
            val sdkProducts = raw as List<ProductInfoEntity>
            // The SDK product entities are converted by the repository's mapper, and the result is
            // returned as is.
            repo.productMapper.mapToDto(sdkProducts)
        }

        else -> (owner as SkillExerciseRepositoryImpl).let { repo ->
            val exercises = raw as List<SkillExercise>
            // Exercises are seeded as not completed.
            CompletableFromRunnable(SkillExerciseSeeder(repo, exercises.map { it.copy(isCompleted = 0) }))
        }
    }


    @Suppress("UNCHECKED_CAST")
    override fun onReviewComplete(response: Task<ReviewInfo>) {
        // The review info is stored on the activity only on success. A failure is only logged, and
        // the activity keeps whatever reviewInfo it had before.
        val activity = owner as LessonCompletionActivity
        if (response.isSuccessful) {
            activity.reviewInfo = response.result as ReviewInfo
        } else {
            AppLogger.log("Requesting requestReviewFlow Failed")
        }
    }

    override fun onFailure(exception: Exception) {
        val vm = owner as PasswordResetViewModel
        when (exception) {
            is FirebaseAuthInvalidUserException -> {
                // An invalid-user error gets the invalid-email message. Every other exception has
                // its message logged and gets the generic message.
                vm.result.value = Result.Error(vm.resources.getString(R.string.firebase_error_invalid_email))
            }

            else -> {
                AppLogger.log("Firebase password retrieval Failed %s", exception.message)
                vm.result.value =
                    Result.Error(vm.resources.getString(R.string.firebase_generic_error))
            }
        }
    }

    @Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
    override fun onTaskComplete(task: Task<Any>): Any? {
        val executor: ExecutorService = CallbackExecutors.executor

        // The outcome of task is copied into the owner's completion source, so anyone waiting on
        // that source sees the same result or exception.
        val tcs = owner as TaskCompletionSource<Any>
        if (task.isSuccessful) {
            tcs.setResult(task.result)
        } else {
            tcs.setException(task.exception!!)
        }

        // The return value is always null, so callers get nothing from this consumer.
        return null
    }

    @Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Kind 7 drives the exercise tester screen and kind 9 the routing screen. Any other value
        // treats the owner as the account details screen.
        when (kind) {
            7 -> (owner as ExerciseTesterFragment).let {
                // A null value and the Loading state leave the screen unchanged.
                val res = value as Result<List<ExerciseCard>>?
                when (res) {
                    is Result.Error -> {
                        // The result's own error message is preferred, and the resource string is
                        // used only when that message is null.
                        val dialog = DialogBuilder(
                            it.requireContext(),
                            null,
                            null,
                            res.message ?: it.getString(R.string.dev_exercises_dialog_error),
                            it.requireContext().resources.getString(R.string.dev_dialog_continue),
                            null,
                            DismissDialogCallback,
                            null,
                            null,
                            null
                        )
                        val alertDialog = dialog.builder.create()
                        t_2.d(alertDialog, false, dialog, alertDialog)
                    }

                    is Result.Loading -> {

                    }

                    is Result.Success -> {
                        // Loaded cards are appended rather than replaced, so each success adds to
                        // the existing items. The stack is then rebound with the full list and
                        // shown. The listener, advance and input calls follow only after the stack
                        // holds the items.
                        it.binding.testerEdtContainer.hide()
                        it.items.addAll(res.data)
                        it.binding.testerStackLayout.bindItem(it.items)
                        it.binding.testerStackLayout.show()
                        it.attachStackListener()
                        it.maybeAdvance()
                        it.disableCurrentInput()
                    }

                    else -> {}
                }

            }

            9 -> (owner as RoutingActivity).let {
                val state = value as AuthState?
                when (state) {
                    AuthState.LOGGED_IN -> {
                        // Both navigation branches wait 300 ms on the main looper before acting.
                        // FAILED shows a short toast instead, and null or other states do nothing.
                        Handler(Looper.getMainLooper()).postDelayed({ it.launchApp() }, 300)

                    }

                    AuthState.LOGGED_OUT -> {
                        Handler(Looper.getMainLooper()).postDelayed({ it.showIntro() }, 300)
                    }

                    AuthState.FAILED -> {
                        Toast.makeText(it, it.getString(R.string.landing_error_toast), Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }

            }

            else -> (owner as AccountDetailsActivity).let {
                // The value is expected to be non-null here. It is stored on the activity, and its
                // display name fills the input field.
                val userProgress = value as UserProgress
                it.userProgress = userProgress
                it.binding.apply {
                    inputField.setText(SpannableStringBuilder(userProgress.displayName))
                }
            }
        }
    }
}
