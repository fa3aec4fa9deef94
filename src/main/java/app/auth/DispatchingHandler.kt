/*
 * Routes several unrelated callbacks through one class, where the kind number picks the type that
 * target is cast to and the work that runs. As a SingleOnSubscribe it either loads the Mexican
 * Spanish tutor list or queries subscription purchases. As an RxJava Function it either saves user
 * progress or records a finished lesson on the shared user. As a LiveData Observer it drives a
 * fragment header or a payment screen, and as a Task listener it completes a CompletableEmitter
 * held as target. If kind does not match the target's class, the cast throws a ClassCastException.
 */
package app.auth

import androidx.lifecycle.Observer
import ui.exercises.ExercisesFragment
import app.languages.HeaderUiData as LanguageData
import language.Language as TargetLanguage
import language.LanguageVariant
import app.lesson.text.LessonTextHelper
import app.lessons.LessonsFragment
import app.model.Result
import app.progress3.UserProgressRepository
import tutor.TutorRepository
import app.user.SharedUser
import app.util.AppLogger
import app.lesson.LessonDto as ChatLesson
import chatviewmodel.ChatViewModel
import progress.UserProgress
import com.android.billingclient.api.BillingClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.subscription.payment.controller.PaymentActivity
import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Function

/**
 * Each callback reads kind on its own. For example, kind 2 reaches the billing branch in subscribe
 * but saves progress in apply, and kind 1 reaches the tutor branch in subscribe but the
 * ChatViewModel branch in apply.
 */
class DispatchingHandler(val target: Any, val kind: Int) :
    SingleOnSubscribe<Any>, Function<Any, Any>, Observer<Any?>, OnCompleteListener<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (kind) {
            1 -> {
                val self = target as TutorRepository
                try {
                    val filename = self.context.getString(R.string.spanish_mexican_tutors)
                    // The tutors are read from the CSV whose name comes from the string resource.
                    // An IndexOutOfBoundsException while reading is logged and passed downstream
                    // as the Single's error.
                    val tutorsSpanishMexican = self.readTutorCsv(filename, variant = "mexican")
                    emitter.onSuccess(tutorsSpanishMexican)
                } catch (error: IndexOutOfBoundsException) {
                    AppLogger.error("Could not read Spanish mexican Tutors file${error.message}")
                    emitter.onError(Throwable("Could not read Tutors file${error.message}"))
                }
            }
            else -> {
                val self = target as BillingManagerImpl
                // The query is asynchronous, so the Single resolves later from this callback. An
                // OK code emits the purchase list, and any other code becomes an exception
                // carrying that code.
                self.billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchaseList ->
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            emitter.onSuccess(purchaseList)
                        }
                        else -> {
                            // Unlike onError, tryOnError does not forward the error to the global
                            // RxJava handler when the subscriber has already disposed.
                            emitter.tryOnError(
                                Exception(
                                    "Problem getting purchases: " +
                                            "${billingResult.responseCode}"
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 2 returns whatever insertUserProgress returns. Every other kind returns a Single of the
     * updated shared user.
     */
    override fun apply(value: Any): Any = when (kind) {
        2 -> {
            val self = target as UserProgressRepository
            self.insertUserProgress(value as UserProgress)
        }
        else -> {
            val self = target as ChatViewModel
            // This is an unchecked cast, so the input must be a lesson paired with the shared
            // user.
            val (lesson, sharedUser) = value as Pair<ChatLesson, SharedUser>
            // Remember the lesson under the key of the current course
            val sharedUserPair = when (LessonTextHelper.getTargetLanguage(self.sharedPrefs)) {
                TargetLanguage.Japanese -> {
                    sharedUser.copy(lastJapaneseCompletedLessonId = lesson.lessonId, lastJapaneseCompletedLessonNumber = lesson.lessonNumber)
                }
                TargetLanguage.Spanish -> {
                    when (LessonTextHelper.getTargetLanguageVariant(self.sharedPrefs)) {
                        LanguageVariant.Castilian -> {
                            sharedUser.copy(lastSpanishCastilianCompletedLessonId = lesson.lessonId, lastSpanishCastilianCompletedLessonNumber = lesson.lessonNumber)
                        }
                        LanguageVariant.Mexican -> {
                            sharedUser.copy(lastSpanishMexicanCompletedLessonId = lesson.lessonId, lastSpanishMexicanCompletedLessonNumber = lesson.lessonNumber)
                        }
                        else -> {
                            sharedUser
                        }
                    }
                }
                TargetLanguage.English -> {
                    when (LessonTextHelper.getTargetLanguageVariant(self.sharedPrefs)) {
                        LanguageVariant.British -> {
                            sharedUser.copy(lastEnglishBritishCompletedLessonId = lesson.lessonId, lastEnglishBritishCompletedLessonNumber = lesson.lessonNumber)
                        }
                        LanguageVariant.American -> {
                            sharedUser.copy(lastEnglishAmericanCompletedLessonId = lesson.lessonId, lastEnglishAmericanCompletedLessonNumber = lesson.lessonNumber)
                        }
                        else -> {
                            sharedUser
                        }
                    }
                }
                else -> {
                    sharedUser
                }
            }
            Single.just(sharedUserPair)
        }
    }

    /**
     * Kinds 4 and 5 show the header data on the fragment's view; any other kind renders a payment
     * Result.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            4 -> {
                val self = target as ExercisesFragment
                val data = t as LanguageData
                self.viewMvc.showExerciseInfo(data)
            }
            5 -> {
                val self = target as LessonsFragment
                val data = t as LanguageData
                self.viewMvc.bindTutorInfo(data)
            }
            else -> {
                val self = target as PaymentActivity
                // The value may be null. Null, and any Result other than Error, Loading or
                // Success, does nothing.
                when (val result = t as Result<*>?) {
                    is Result.Error -> {
                        self.mvcView.onPurchaseFailed(result.message)
                    }
                    is Result.Loading -> {
                        self.mvcView.showLoading()
                    }
                    is Result.Success<*> -> {
                        // On success, the loading state is hidden before the success view is shown
                        // and navigation runs.
                        self.mvcView.hideLoading()
                        self.mvcView.onPurchaseSuccess()
                        self.navigateAfterPurchase()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Here kind is not consulted, and target must be the CompletableEmitter of the stream waiting
     * on this task. The emitter completes only when the task succeeded.
     */
    override fun onComplete(task: Task<Any>) {
        val emitter = target as CompletableEmitter
        if (task.isSuccessful) {
            AppLogger.info("Update User Password Success")
            emitter.onComplete()
        }
    }
}
