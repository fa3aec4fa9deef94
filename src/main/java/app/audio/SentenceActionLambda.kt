/*
 * Forwards the view's grammar card to its listener; nothing happens if either is null.
 */
package app.audio

import kotlin.jvm.internal.Lambda

class SentenceActionLambda(private val outer: SentenceBuilderView) : Lambda<Unit>(0), Function0<Unit> {


    override fun invoke() {
        outer.grammarCard?.let { outer.listener?.onGrammarCard(it) }
    }
}
