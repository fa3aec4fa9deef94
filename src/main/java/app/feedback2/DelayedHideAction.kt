/*
 * Waits 200 ms on the root view's queue, then fades the overlay out again with an empty follow-up.
 */
package app.feedback2

import kotlin.jvm.internal.Lambda

class DelayedHideAction(val presenterImpl: HomePresenterImpl) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        presenterImpl.binding.root.postDelayed({ presenterImpl.fadeOutThen { } }, 200L)
    }
}
