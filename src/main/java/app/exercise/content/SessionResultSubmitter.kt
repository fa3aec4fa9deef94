/*
 * Passes each KanaCharacter it is invoked with, unchanged, to j on the view model's _state.
 */
package app.exercise.content

import app.kana2.KanaCharacter

class SessionResultSubmitter(val viewModel: SessionResultsViewModel) : (KanaCharacter) -> Unit {
    override fun invoke(result: KanaCharacter) { viewModel._state.j(result) }
}
