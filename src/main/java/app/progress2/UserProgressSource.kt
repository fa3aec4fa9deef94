/*
 * Exposes user progress as a stream of header display data.
 */
package app.progress2

import io.reactivex.Flowable
import app.languages.HeaderUiData

interface UserProgressSource {
    fun observeUserProgress(): Flowable<HeaderUiData>
}
