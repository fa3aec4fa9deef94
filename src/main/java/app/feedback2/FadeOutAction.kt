/*
 * Starts the overlay fade-out through fadeOutThen, giving it the do-nothing EmptyAction.
 */
package app.feedback2

import kotlin.jvm.internal.Lambda

class FadeOutAction(val presenterImpl: HomePresenterImpl) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        presenterImpl.fadeOutThen(EmptyAction)
    }
}
