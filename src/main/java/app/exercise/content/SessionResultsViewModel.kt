/*
 * Keeps a repository, a scheduler and a CompositeDisposable, and holds a q_2 of KanaCharacter that
 * is exposed as LiveData.
 */
package app.exercise.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.q_2
import app.kana2.KanaCharacter
import kana.writing2.KanaWritingRepository
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import viewmodel.BaseViewModel

class SessionResultsViewModel(
    val repository: KanaWritingRepository,
    val ioScheduler: Scheduler,
    val compositeDisposable: CompositeDisposable
) : BaseViewModel() {

    /**
     * Starts as null and is public because SessionResultSubmitter writes results into it.
     */
    val _state = q_2<KanaCharacter>(null)

    var state: LiveData<KanaCharacter> = _state
}
