/*
 * Starts the overlay fade with DelayedHideAction, which queues another overlay fade 200 ms later.
 */
package app.feedback2

import kotlin.jvm.internal.Lambda

class ShowFeedbackAction(val presenterImpl: HomePresenterImpl) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        presenterImpl.fadeOutThen(DelayedHideAction(presenterImpl))
    }
}
