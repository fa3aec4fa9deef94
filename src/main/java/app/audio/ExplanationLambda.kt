/*
 * When the observed flag is true and an explanation is set, it re-renders that explanation's
 * texts.
 */
package app.audio

import kotlin.jvm.internal.Lambda

class ExplanationLambda(private val view: ExplanationView) : Lambda<Unit>(1), Function1<Boolean, Unit> {


    override fun invoke(hasJapanese: Boolean) {
        if(hasJapanese) {
            view.explanation?.let {
                ExplanationView.updateUi(view, it)
            }
        }
    }
}
