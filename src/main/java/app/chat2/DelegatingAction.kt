/*
 * Wraps another no-argument function and runs it each time it is invoked.
 */
package app.chat2

class DelegatingAction(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
