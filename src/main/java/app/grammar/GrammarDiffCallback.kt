/*
 * Gives the adapter's base class two row checks: c is true for equal rows, and b is true only for
 * two data rows whose cards share a level.
 */
package app.grammar

import androidx.recyclerview.widget.n_2
import app.content.GrammarRequest

object GrammarDiffCallback : n_2.e_2<GrammarRequest>() {
    override fun c(oldItem: GrammarRequest, newItem: GrammarRequest): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: GrammarRequest, newItem: GrammarRequest): Boolean {
        if (oldItem is GrammarRequest.GrammarData && newItem is GrammarRequest.GrammarData) {
            return oldItem.data.level == newItem.data.level
        }
        return false
    }
}
