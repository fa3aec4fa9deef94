/*
 * Maps each progress emission from the DAO to header data built with the app preferences, wrapping
 * each result in a one-item Flowable and flattening it back into the stream.
 */
package app.progress2

import io.reactivex.Flowable
import app.languages.HeaderUiData
import progress.ProgressDao
import app.lesson.text.AppPreferences

class UserProgressSourceImpl(
    private val dao: ProgressDao,
    private val sharedPrefers: AppPreferences
) : UserProgressSource {
    override fun observeUserProgress(): Flowable<HeaderUiData> =
        dao.getUserProgress().flatMap { Flowable.just(it.toHeaderUiData(sharedPrefers)) }
}
