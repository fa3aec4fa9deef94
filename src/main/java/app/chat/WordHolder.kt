/*
 * Holds the instruction row's binding and its two optional callbacks; setIconResource swaps the
 * drawable of the row's instruction icon.
 */
package app.chat

import androidx.recyclerview.widget.RecyclerView
import app.lesson2.Response
import binding.InstructionItemBinding

/** The tutor's instruction in the hints: its words open their cards, and its icon the instruction's card. */
class WordHolder(
    val binding: InstructionItemBinding,
    val onInstructionClick: ((Response.Instruction) -> Unit)?,
    val onInstructionAction: ((String, Response.Instruction) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {
    fun setIconResource(resId: Int) = binding.chatInstructionIcon.setImageResource(resId)
}
