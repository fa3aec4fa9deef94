/*
 * Builds one column of kana buttons for a multiple-choice step and keeps the choices, buttons and
 * answer in public fields for the click handling to read. setData must run first. It fills those
 * fields and gives each button a ChoiceClickListener holding this view and the button's index.
 * styleButton only recolours a button green with white text and no stroke.
 */
package app.quiz.view

import android.content.Context
import android.content.res.ColorStateList
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.audio.ChoiceClickListener
import app.kana2.KanaCharacter
import callbacks.SelectionCallback
import com.google.android.material.button.MaterialButton
import com.raltefen.kaizenlanguages.R

/**
 * The multiple-choice step: the kana of the step's romaji is to be picked among a few kana. Each
 * choice is (romaji, kana); a button shows the kana and its romaji is checked against the answer.
 */
class MultipleChoiceView(context: Context) : LinearLayout(context) {

    /**
     * Index i here is the pair behind button i in choiceButtons, the same index that button's
     * click listener carries.
     */
    @JvmField
    var choices: List<Pair<String?, String?>> = emptyList()

    @JvmField
    var choiceButtons: List<@JvmSuppressWildcards MaterialButton> = emptyList()

    @JvmField
    var answer: String? = null

    @JvmField
    var listener: SelectionCallback? = null

    init {
        orientation = VERTICAL
    }

    fun setListener(listener: SelectionCallback) {
        this.listener = listener
    }

    /** The step's own kana and up to three others, in random order. */
    fun setData(step: KanaCharacter) {
        // Without romaji the call returns at once, and the previous answer, choices and buttons
        // stay as they were.
        val romaji = step.romaji ?: return
        answer = romaji
        // The answer's own romaji is filtered out so it can't show twice. With OPTIONS at 4, at
        // most three others are kept, so a pool of only two others gives three buttons.
        val others = step.multipleChoiceCharacters.filter { it.first != romaji }.take(OPTIONS - 1)
        choices = (others + Pair(romaji, step.kanaCharacter)).shuffled()
        // Drops the previous buttons so a second setData doesn't add a second set.
        removeAllViews()
        choiceButtons = choices.mapIndexed { index, choice ->
            MaterialButton(context).apply {
                text = choice.second
                textSize = 28f
                setOnClickListener(ChoiceClickListener(this@MultipleChoiceView, index, 1))
            }
        }
        for (button in choiceButtons) addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Marks the button as the right answer. */
    fun styleButton(button: MaterialButton) {
        button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.raltefen_green))
        button.strokeWidth = 0
        button.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val OPTIONS = 4
    }
}
