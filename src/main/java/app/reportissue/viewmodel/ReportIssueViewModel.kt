/*
 * Picks one of two repository report calls by the sheet's source and runs it on the injected io
 * scheduler. It posts Loading, then Success or Error, to result on the main thread. The success
 * text comes from the report_issue_sent string resource.
 */
package app.reportissue.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.Result
import com.raltefen.kaizenlanguages.R
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import reportissue.ReportIssueRepository

/** A report that reached the backend, with the message the sheet shows for it. */
data class SuccessState(val onSuccess: String)

/**
 * Sends the issue report written in the report sheet: from a chat it goes with the chat's lesson, tutor
 * and channel (and the chat's settings), from elsewhere with the exercise it is about.
 */
class ReportIssueViewModel(
    private val repository: ReportIssueRepository,
    private val ioScheduler: Scheduler,
    private val resources: Resources,
) : ViewModel() {
    private val disposables = CompositeDisposable()
    val result = MutableLiveData<Result<SuccessState>>()

    fun onSendButtonClick(
        lessonId: String?, tutorId: String?, channelId: String?, cardSource: String?, conceptId: String?,
        exercisesSubType: String?, exercisesType: String?, text: String,
    ) {
        // Sets value directly, so this must be called on the main thread. Observers see Loading
        // before the request starts.
        result.value = Result.Loading()
        // Only the exact source ChatActivity takes the chat path. Any other value, or null, is
        // sent as an exercise report, with missing ids sent as empty strings.
        val report = if (cardSource == "ChatActivity") {
            repository.reportIssueWithTranslation(lessonId.orEmpty(), tutorId.orEmpty(), channelId.orEmpty(), cardSource, text)
        } else {
            repository.reportIssue(conceptId.orEmpty(), exercisesType.orEmpty(), exercisesSubType.orEmpty(), cardSource.orEmpty(), text)
        }
        disposables.add(
            report.subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { result.value = Result.Error(it.message) },
                    onSuccess = { result.value = Result.Success(SuccessState(resources.getString(R.string.report_issue_sent))) },
                )
        )
    }

    /**
     * clear disposes every pending report call, so a reply that arrives after the ViewModel is
     * cleared sets nothing on result.
     */
    override fun onCleared() = disposables.clear()
}
