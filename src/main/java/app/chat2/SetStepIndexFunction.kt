/*
 * Stores the given position as the host screen's speakingPosition, with no range check.
 */
package app.chat2

class SetStepIndexFunction(val host: ChatScreen) : (Int) -> Unit {
    override fun invoke(position: Int) {
        host.speakingPosition = position
    }
}
