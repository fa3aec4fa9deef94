package feedback2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feedback.FeedbackService
import app.logging.AppLogger
import app.model.LessonFeedback
import app.model.Result
import javax.inject.Inject
import io.reactivex.Scheduler

/**
 * Sends both feedback kinds and publishes the outcome through one shared result stream.
 */
class FeedbackViewModel @Inject constructor(
    private val ioScheduler: Scheduler,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,

    val repository: FeedbackService
): ViewModel() {
    /**
     * postValue is used because the callbacks may run off the main thread.
     */
    private val resultLiveData  = MutableLiveData<Result<Boolean>>()
    var result: LiveData<Result<Boolean>> = resultLiveData

    /**
     * An empty rating is sent as given; the fragment substitutes "0" only when the rating is null.
     */
    fun sendInAppFeedback(appReviewValue: String, message: String) {
        // request runs on the io scheduler, then subscribes with error and success callbacks
        val disposable = gm.b_2.e(
            repository.sendAppFeedback(appReviewValue, message).subscribeOn(ioScheduler),
            { error: Throwable ->
                AppLogger.log("Failed to send user feedback")
                // The error message may be null, so the posted Error can carry no text.
                resultLiveData.postValue(Result.Error(error.message))
            },
            { success: Boolean ->
                AppLogger.log("Successfully sent user feedback")
                resultLiveData.postValue(Result.Success(success))
            }
        )
        // kept so the subscription can be disposed later
        compositeDisposable.add(disposable)
    }

    /**
     * The server reply string is ignored; any success posts true.
     */
    fun sendLessonReviewFeedback(message: String, lessonId: String?, difficultyLevel: LessonFeedback?) {
        // request runs on the io scheduler, then subscribes with error and success callbacks
        val disposable = gm.b_2.e(
            repository.sendPlacementFeedback(message, lessonId, difficultyLevel).subscribeOn(ioScheduler),
            { error: Throwable ->
                AppLogger.log("Failed to send placement feedback")
                resultLiveData.postValue(Result.Error(error.message))
            },
            { _: String ->
                AppLogger.log("Successfully sent placement feedback")
                resultLiveData.postValue(Result.Success(true))
            }
        )
        // kept so the subscription can be disposed later
        compositeDisposable.add(disposable)
    }

}
