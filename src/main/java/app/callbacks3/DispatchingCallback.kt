/*
 * Adapts one callback object to many asynchronous APIs: a database transaction, Rx subscription
 * and mapping, activity results, LiveData observers and Play services task listeners. Each
 * instance holds one untyped target and one integer kind, both fixed at construction. apply and
 * onChanged branch on kind and cast target and the incoming value to the types that branch
 * expects, so a wrong pairing fails with ClassCastException at call time. subscribe,
 * onActivityResult, onFailure and onCanceled ignore kind and always cast target to a single type.
 */
package app.callbacks3

import android.database.sqlite.SQLiteDatabase
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.domain.models.SharedUserDTO
import com.raltefen.kaizenlanguages.ui.chat.controller.ChatActivity
import com.raltefen.kaizenlanguages.ui.subscription.payment.controller.PaymentActivity
import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Function
import io.reactivex.plugins.RxJavaPlugins
import analytics.AnalyticsEvent
import app.utils.AppHelpers
import app.utils.AppUtils
import app.utils.AppLogger
import app.user.SharedUser
import app.status.StatusResponse
import ui.ProgressFragment
import progress.UserProgress
import app.exercise.ExerciseRepositoryImpl
import app.conjugation.ExercisesContentResponse
import language.LanguageVariant
import app.lessons.LessonsFragment
import app.lesson.LessonDto
import app.di.session.LessonViewModel
import chatviewmodel.ChatViewModel
import languageselect.SelectLanguageFragment
import ui.writing.WritingFragment
import app.writing.mvc.WritingPresenterImpl
import app.landing.signin.LandingViewModel
import ui.exercises.ExercisesFragment
import app.ui.clicks.ExercisesScreenHolder as ExercisesPresenterImpl
import app.content.ExercisesProgressDto
import app.content.ExercisesUiModel
import purchase.PurchaseResponse
import app.tutor.Tutor
import tutor.TutorRepository
import app.transcription.CleanupTask

// One callback object for several call sites; `kind` selects the behaviour of apply and onChanged.
class DispatchingCallback(val target: Any?, val kind: Int) :
    EventStore.DatabaseTransaction<Any?, Any?>,
    SingleOnSubscribe<Any?>,
    Function<Any?, Any?>,
    ActivityResultCallback<Any?>,
    Observer<Any?>,
    OnFailureListener,
    OnCanceledListener {

    /**
     * Any kind not matched by an earlier branch, including unlisted numbers, reaches the billing
     * branch at the end, which requires target to be a BillingManagerImpl.
     */
    override fun apply(t: Any): Any? = when (kind) {
        // Deletes every row of log_event_dropped first, then stamps the state table with the
        // store's current metrics time. The time is concatenated into the SQL text rather than
        // bound. The branch returns null.
        1 -> run { val store = target as EventStore; val database = t as SQLiteDatabase; database.compileStatement("DELETE FROM log_event_dropped").execute(); database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.metrics.getTime()).execute(); null }
        // The safe call passes null to the parser when exercises_content is missing, so the parser
        // must accept a null next.
        3 -> (target as ExerciseRepositoryImpl).parser.map((t as ExercisesContentResponse).exercises_content?.next)
        // Builds the user from two sources: uid, name and email come from the DTO, and the
        // subscription status, expiry date and invite code come from the status response. The
        // result is wrapped in an already-completed Single.
        5 -> { val shared = target as SharedUserDTO; val status = t as StatusResponse; Single.just(SharedUser(uid = shared.uid, displayName = shared.displayName, email = shared.email, allLanguagesSubStatus = status.all_languages_sub_status, allLanguagesExpiresDate = status.all_languages_expires_date, inviteCode = status.invite_code)) }
        // Returns whatever saveUser produces, unchanged.
        7 -> (target as ChatViewModel).userRepository.saveUser(t as SharedUser)
        // Expects a Pair of lesson and user, in that order. Only the completed-lesson fields for
        // the active language are replaced on a copy of the user, so other languages keep their
        // values.
        8 -> {
            val vm = target as LessonViewModel
            val pair = t as Pair<*, *>
            val lesson = pair.first as LessonDto
            val user = pair.second as SharedUser
            // The lesson is stored on the user field that belongs to the target language and its variant.
            val updated = when (AppHelpers.getTargetLanguage(vm.sharedPrefs).ordinal) {
                0 -> user.copy(lastJapaneseCompletedLessonId = lesson.lessonId, lastJapaneseCompletedLessonNumber = lesson.lessonNumber)
                1 -> when (AppHelpers.getTargetLanguageVariant(vm.sharedPrefs)) {
                    LanguageVariant.Castilian -> user.copy(lastSpanishCastilianCompletedLessonId = lesson.lessonId, lastSpanishCastilianCompletedLessonNumber = lesson.lessonNumber)
                    LanguageVariant.Mexican -> user.copy(lastSpanishMexicanCompletedLessonId = lesson.lessonId, lastSpanishMexicanCompletedLessonNumber = lesson.lessonNumber)
                    else -> user
                }
                2 -> when (AppHelpers.getTargetLanguageVariant(vm.sharedPrefs)) {
                    LanguageVariant.British -> user.copy(lastEnglishBritishCompletedLessonId = lesson.lessonId, lastEnglishBritishCompletedLessonNumber = lesson.lessonNumber)
                    LanguageVariant.American -> user.copy(lastEnglishAmericanCompletedLessonId = lesson.lessonId, lastEnglishAmericanCompletedLessonNumber = lesson.lessonNumber)
                    else -> user
                }
                else -> user
            }
            // If the language or variant matches no case, the user is emitted unchanged.
            Single.just(updated)
        }
        else -> {
            val impl = target as BillingManagerImpl
            val response = t as PurchaseResponse
            AppLogger.log("serverAcknowledgePurchase: Successful transaction : " + response.status)
            // fromCallable defers the cleanup task until the Completable is subscribed. The log
            // line above runs immediately.
            Completable.fromCallable(CleanupTask(impl, 1))
        }
    }

    /**
     * Emits the parsed tutor list once.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val repository = target as TutorRepository
        try {
            val fileName = repository.context.getString(R.string.spanish_mexican_tutors)
            val loadedTutors: List<Tutor> = repository.readTutorCsv(fileName, "american")
            emitter.onSuccess(loadedTutors)
        } catch (e: IndexOutOfBoundsException) {
            AppLogger.log("Could not read Spanish mexican Tutors file" + e.message)
            val error = Throwable("Could not read Tutors file" + e.message)
            // tryOnError returns false when the subscriber has already disposed. The error is then
            // sent to the global Rx handler so it is not silently lost.
            if (!emitter.tryOnError(error)) {
                RxJavaPlugins.onError(error)
            }
        }
    }

    /**
     * The result is cast to a non-null Boolean, so a null result throws.
     */
    override fun onActivityResult(result: Any?) {
        val activity = target as ChatActivity
        val success = result as Boolean
        // On a grant, the analytics event is logged first, then the mic scene is shown, the device
        // vibrates for 150 ms, and listening starts. After that the listening flag is set and the
        // glowing-mic preference is recorded as shown.
        if (success) {
            activity.analytics.logEvent(AnalyticsEvent.recordPermissionGranted)
            activity.chatBoxView.showMicScene()
            AppUtils.vibrate(activity, 150L)
            activity.getSpeechManager().startListening()
            activity.isListening = true
            activity.getSharedPrefs().putBoolean("GLOWING_MIC_SHOWN", true)
        } else {
            // On a denial, two events are logged, the second without the Mixpanel copy, and a
            // toast explains why audio is needed.
            activity.analytics.logEvent(AnalyticsEvent.recordPermissionDenied)
            activity.analytics.logEvent(AnalyticsEvent.userDidNotPermitMic, logToMixpanelAsWell = false)
            AppUtils.showToast(activity, activity.getString(R.string.chat_audio_permission_toast))
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            9 -> {
                val fragment = target as ExercisesFragment
                val progress = value as List<ExercisesProgressDto>
                // Picks the first entry whose current level name equals its own level name. If
                // none matches, the count becomes null and no progress is shown.
                fragment.exerciseCounts = progress.find { it.currentExerciseLevelName == it.levelName }
                val presenter = fragment.presenterMvc as ExercisesPresenterImpl
                // The percentage is passed to the UI model as a string.
                fragment.exerciseCounts?.let { dto ->
                    presenter.view?.showProgress(ExercisesUiModel(wordsEncountered = dto.wordsEncountered, grammarEncountered = dto.grammarEncountered, currentExerciseLevel = dto.currentExerciseLevel, currentExerciseLevelName = dto.currentExerciseLevelName, currentExercisesPercentage = dto.percentageProgress.toString()))
                }
            }
            11 -> {
                val fragment = target as LessonsFragment
                // Null progress is stored as is, clearing any previous value.
                val progress = value as UserProgress?
                fragment.lessonsProgress = progress
            }
            12 -> {
                val fragment = target as ProgressFragment
                // This cast is non-null, so a null emission throws before the streak is bound.
                val progress = value as UserProgress
                fragment.userProgress = progress
                fragment.presenter?.bindStreak(progress)
            }
            // The emitted value is ignored. Any change re-applies the locale from preferences and
            // then refreshes the title, subtitle and flag.
            13 -> {
                val fragment = target as SelectLanguageFragment
                AppHelpers.applyLocale(fragment.sharedPrefs, fragment.requireContext())
                fragment.setTitle()
                fragment.setSubtitleAndFlag()
            }
            14 -> {
                val activity = target as PaymentActivity
                val progress = value as UserProgress?
                activity.userProgress = progress
            }
            else -> {
                // Every kind not listed above lands here and expects a WritingFragment target with
                // a SharedUser value.
                val fragment = target as WritingFragment
                val user = value as SharedUser
                val presenter = fragment.presenterMvc
                val isFree = AppHelpers.isFreeUser(user)
                (presenter as WritingPresenterImpl).view?.setFreeUser(isFree)
            }
        }
    }

    override fun onFailure(e: Exception) {
        // Target is the emitter of the Completable that is waiting for the password update.
        val emitter = target as CompletableEmitter
        AppLogger.error(StringBuilder().apply { append("Update User Password Failed: "); append(e.message); append(' ') }.toString())
        // Only the message is carried into the new Throwable, so the original exception type and
        // stack trace do not reach subscribers.
        emitter.onError(Throwable(e.message))
    }

    /**
     * Logs only an analytics event. No emitter or state is touched.
     */
    override fun onCanceled() {
        (target as LandingViewModel).analytics.logEvent(AnalyticsEvent.didExitGoogleSignIn)
    }
}
