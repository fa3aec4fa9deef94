/*
 * Function that does nothing, shared through a single INSTANCE field.
 */
package app.chat2

class NoOpAction : () -> Unit {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpAction()
    }
}
