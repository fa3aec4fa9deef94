/*
 * Shared do-nothing action that FadeOutAction hands to fadeOutThen when no follow-up work is
 * needed.
 */
package app.feedback2

import kotlin.jvm.internal.Lambda

object EmptyAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
