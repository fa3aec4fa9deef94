/*
 * Shows a list of chat responses in a RecyclerView as three row kinds: suggestions, instructions
 * with tappable words, and corrections with tappable explanations. getItemViewType maps each
 * Response subtype to a code 0, 1 or 2. onCreateViewHolder uses that code to inflate the matching
 * layout and hand the constructor callbacks to a holder, and onBindViewHolder fills that holder
 * from the item at the position. A suggestion holder receives the recyclerView field when it is
 * built, so holders created before attachment get null. For a Japanese target, charactersToggle
 * decides which script variant of each text is shown.
 */
package app.chat

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import media.AudioPlayer
import binding.InstructionItemBinding
import com.raltefen.kaizenlanguages.R
import app.payment.ListRowBinding
import app.payment.SuggestionItemBinding
import extensions.hide
import extensions.setOnDebouncedClick
import extensions.show
import app.lesson2.Response
import app.lesson.text.LessonTextHelper

class ChatAdapter2(
    val audioPlayer: AudioPlayer,
    val onAutoPlayChanged: (Boolean) -> Unit,
    val onInstructionClick: (Response.Instruction) -> Unit,
    val onInstructionAction: (String, Response.Instruction) -> Unit,
    val onCorrectionAction: (String, Response.Correction) -> Unit,
    val onCorrectionClick: (Response.Correction) -> Unit,
    val onBottomReached: () -> Unit,
    val onDismiss: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter by itself, so the caller has to trigger the
     * refresh.
     */
    var items: List<Response> = mutableListOf()
    /**
     * Set in onAttachedToRecyclerView and passed into each newly created suggestion holder; null
     * until the adapter is attached.
     */
    var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int = items.size

    /**
     * These codes must match the branches of onCreateViewHolder and onBindViewHolder; for example
     * a Correction at position 3 yields 2, which inflates chat_correction and builds a
     * CorrectionViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Response.Suggestion -> 0
            is Response.Instruction -> 1
            is Response.Correction -> 2
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * The casts rely on onCreateViewHolder having built the holder for the same view type code, so
     * the holder class and the item subtype agree.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (getItemViewType(position)) {
            0 -> {
                (holder as SuggestionViewHolder).also { viewHolder ->
                    val peek = item as Response.Suggestion
                    // For Japanese, charactersToggle picks the script: 0 romaji, 1 mixed, 2
                    // hiragana/katakana; other targets use the plain text field.
                    if (peek.currentTargetLanguage == "japanese") {
                        when (peek.charactersToggle) {
                            0 -> viewHolder.binding.chatSuggestionContent.text = peek.suggestionRomaji
                            1 -> viewHolder.binding.chatSuggestionContent.text = peek.suggestionMixed
                            2 -> viewHolder.binding.chatSuggestionContent.text = peek.suggestionHiraganaKatakana
                        }
                    } else {
                        viewHolder.binding.chatSuggestionContent.text = peek.text
                    }
                    // The pronunciation line appears only for a non-empty pronunciation, formatted
                    // through the chat_suggestion_pronunciation string; the hide branch stops a
                    // recycled row from keeping an earlier item's pronunciation.
                    if (!peek.suggestionPronunciation.isNullOrEmpty()) {
                        viewHolder.binding.chatSuggestionPronunciation.show()
                        viewHolder.binding.chatSuggestionPronunciation.text = String.format(
                            viewHolder.binding.root.context.getString(R.string.chat_suggestion_pronunciation),
                            peek.suggestionPronunciation
                        )
                    } else viewHolder.binding.chatSuggestionPronunciation.hide()
                    viewHolder.binding.chatSuggestionTranslation.text = peek.suggestionTranslation
                    // Listeners are set again on every bind, so a recycled row reports the item it
                    // shows now, not the one it was first bound to.
                    viewHolder.binding.chatSuggestionContainer.setOnClickListener {
                        viewHolder.onSuggestionClick(peek)
                    }
                    // The Boolean from onSuggestionLongClick is returned to Android as whether the
                    // long press was consumed.
                    viewHolder.binding.chatSuggestionContainer.setOnLongClickListener {
                        viewHolder.onSuggestionLongClick(peek)
                    }
                }
            }

            1 -> {
                (holder as WordHolder).also { holder ->
                    val peek = item as Response.Instruction
                    val context = (holder.binding.root as LinearLayout).context
                    if (peek.currentTargetLanguage == "japanese") {
                        when (peek.charactersToggle) {
                            // Each branch shows one script variant and, on a tap, reports a copy
                            // of the instruction whose field for that same script holds the tapped
                            // word. For example, tapping a word in mixed mode sends
                            // peek.copy(instructionMixed = word) with all other fields unchanged.
                            0 -> LessonTextHelper.setInstructionsClickableSpan(
                                holder.binding.chatInstructionContent,
                                text = peek.instructionRomaji,
                                context = context,
                                cardType = peek.cardType,
                            ) { word ->
                                holder.onInstructionClick?.invoke(
                                    peek.copy(instructionRomaji = word)
                                )
                            }

                            1 -> LessonTextHelper.setInstructionsClickableSpan(
                                holder.binding.chatInstructionContent,
                                text = peek.instructionMixed,
                                context = context,
                                cardType = peek.cardType,
                            ) { word ->
                                holder.onInstructionClick?.invoke(
                                    peek.copy(instructionMixed = word)
                                )
                            }

                            2 -> LessonTextHelper.setInstructionsClickableSpan(
                                holder.binding.chatInstructionContent,
                                text = peek.instructionHiraganaKatakana,
                                context = context,
                                cardType = peek.cardType,
                            ) { word ->
                                holder.onInstructionClick?.invoke(
                                    peek.copy(instructionHiraganaKatakana = word)
                                )
                            }
                        }
                    } else {
                        // Outside Japanese, the tapped word replaces the plain text field in the
                        // reported copy.
                        LessonTextHelper.setInstructionsClickableSpan(
                            holder.binding.chatInstructionContent,
                            text = peek.text,
                            context = context,
                            cardType = peek.cardType,
                        ) { word ->
                            holder.onInstructionClick?.invoke(
                                peek.copy(text = word)
                            )
                        }
                    }
                    // The icon appears only when the instruction has cards. Culture cards get an
                    // icon chosen by language, or by variant outside Japanese, and any other card
                    // type gets the grammar icon.
                    if (!peek.cards.isNullOrEmpty()) {
                        if (peek.cardType == "culture") {
                            if (peek.currentTargetLanguage == "japanese") holder.setIconResource(R.drawable.icon_flower)
                            else when (peek.currentTargetLanguageVariant) {
                                "castilian" -> holder.setIconResource(R.drawable.icon_guitar)
                                "mexican" -> holder.setIconResource(R.drawable.icon_lama)
                                "british" -> holder.setIconResource(R.drawable.icon_big_ben)
                                "american" -> holder.setIconResource(R.drawable.icon_liberty)
                            }
                        } else holder.setIconResource(R.drawable.full_grammar_icon)
                        holder.binding.chatInstructionIcon.show()
                    } else holder.binding.chatInstructionIcon.hide()
                    // The icon click is bound even while hidden, reporting the whole instruction
                    // with its main card's id.
                    peek.let { ins ->
                        holder.binding.chatInstructionIcon.setOnDebouncedClick {
                            // A missing mainCardId is sent as an empty string.
                            holder.onInstructionAction?.invoke(ins.mainCardId.orEmpty(), ins)
                        }
                    }
                }
            }

            2 -> {
                (holder as CorrectionViewHolder).also { viewHolder ->
                    val peek = item as Response.Correction
                    // The icon is shown only for grammar cards; GONE removes it from the layout
                    // otherwise.
                    viewHolder.binding.chatCorrectionIcon.visibility = if (peek.cardType == "grammar") View.VISIBLE else View.GONE
                    if (peek.currentTargetLanguage == "japanese") {
                        when (peek.charactersToggle) {
                            // As with instructions, a copy of the correction with the current
                            // script's field replaced by the tapped word is reported under the
                            // action key "correction_word_tap".
                            0 -> viewHolder.binding.chatCorrectionContent.text = LessonTextHelper.formatCardText(
                                cardText = peek.correctionRomaji,
                                context = viewHolder.context,
                                showExplanation = {
                                    viewHolder.onCorrectionAction?.invoke("correction_word_tap", peek.copy(correctionRomaji = it))
                                }
                            )

                            1 -> viewHolder.binding.chatCorrectionContent.text = LessonTextHelper.formatCardText(
                                cardText = peek.correctionMixed,
                                context = viewHolder.context,
                                showExplanation = {
                                    viewHolder.onCorrectionAction?.invoke("correction_word_tap", peek.copy(correctionMixed = it))
                                }
                            )

                            2 -> viewHolder.binding.chatCorrectionContent.text = LessonTextHelper.formatCardText(
                                cardText = peek.correctionHiraganaKatakana,
                                context = viewHolder.context,
                                showExplanation = {
                                    viewHolder.onCorrectionAction?.invoke("correction_word_tap", peek.copy(correctionHiraganaKatakana = it))
                                }
                            )
                        }
                    } else {
                        viewHolder.binding.chatCorrectionContent.text = LessonTextHelper.formatCardText(
                            cardText = peek.text,
                            context = viewHolder.context,
                            showExplanation = {
                                viewHolder.onCorrectionAction?.invoke("correction_word_tap", peek.copy(text = it))
                            }
                        )
                    }
                    // LinkMovementMethod lets taps on the clickable spans built by formatCardText
                    // reach their handlers; without it the TextView does not dispatch span clicks.
                    viewHolder.binding.chatCorrectionContent.movementMethod = LinkMovementMethod.getInstance()
                    viewHolder.binding.chatCorrectionIcon.setOnDebouncedClick {
                        viewHolder.onCorrectionClick(peek)
                    }
                }
            }
        }
    }

    /**
     * Each layout is inflated with attachToRoot false, because RecyclerView adds the row view
     * itself. Suggestion holders get the shared audio player and the auto-play, bottom-reached and
     * dismiss callbacks under the holder's own listener names. An unknown view type code throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> SuggestionViewHolder(
            binding = SuggestionItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.chat_suggestions, parent, false)),
            audioPlayer = audioPlayer,
            speakerClickListener = onAutoPlayChanged,
            onCompleteListener = onBottomReached,
            onPreparedListener = onDismiss,
            recyclerView = recyclerView
        )

        1 -> {
            WordHolder(
                binding = InstructionItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.chat_instruction, parent, false)),
                onInstructionClick = onInstructionClick,
                onInstructionAction = onInstructionAction,
            )
        }

        2 -> CorrectionViewHolder(
            binding = ListRowBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.chat_correction, parent, false)),
            onCorrectionAction = onCorrectionAction,
            onCorrectionClick = onCorrectionClick,
        )

        else -> throw IllegalStateException("Unknown View Type")
    }
}
