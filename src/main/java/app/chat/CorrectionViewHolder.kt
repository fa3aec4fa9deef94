/*
 * Holds the row's binding and its two correction callbacks for the adapter that binds it. The
 * action callback may be null, but the click callback may not, and context is read once from the
 * row's root.
 */
package app.chat

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lesson2.Response
import app.payment.ListRowBinding

/** The tutor's correction of the learner's reply in the hints: its words and its icon open the correction's cards. */
class CorrectionViewHolder(
    val binding: ListRowBinding,
    val onCorrectionAction: ((String, Response.Correction) -> Unit)?,
    val onCorrectionClick: (Response.Correction) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    val context: Context = binding.root.context
}
