/*
 * Hosts the word_select layout and fills it from a step's word-select data. The shuffled tiles go
 * in a horizontal list, and each tap appends the tile's text to the main text view. Once that text
 * is at least as long as all tiles joined, the SelectionCallback is told to show the check button.
 * completionCallback is only stored here.
 */
package app.quiz.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.kana2.KanaCharacter
import writingadapter.CharacterAdapter
import writingadapter.CompletionCallback
import writingadapter.SelectionCallback

/**
 * The word-select step: the kana of a word are picked in order from shuffled tiles. Once every tile
 * is picked the answer can be checked (the screen's check button), against expectedText.
 */
class WordSelectView(context: Context) : FrameLayout(context) {

    @JvmField
    val binding: WordSelectBinding = WordSelectBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmField
    var expectedText: String? = null

    @JvmField
    var completionCallback: CompletionCallback? = null

    @JvmField
    var selectionCallback: SelectionCallback? = null

    fun setCompletionListener(callback: CompletionCallback) {
        completionCallback = callback
    }

    fun setSelectionListener(callback: SelectionCallback) {
        selectionCallback = callback
    }

    fun setData(step: KanaCharacter) {
        val data = step.wsData ?: return
        expectedText = data.correctAnswer
        val characters = data.kanaCharactersList.orEmpty()
        // Clears the text left from a previous step before the new tiles appear.
        binding.wsMainTv.text = ""
        binding.wsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.wsRecycler.adapter = CharacterAdapter(characters.shuffled()) { character ->
            // The check compares the text with expectedText as a String (append would make it an Editable).
            binding.wsMainTv.text = binding.wsMainTv.text.toString() + character
            // Length is counted in chars, not taps. Tiles of one and two chars give a target of 3,
            // so the button shows after both are tapped, and again on every tap after that.
            if (binding.wsMainTv.text.length >= characters.joinToString("").length) selectionCallback?.showCheckButton()
        }
    }
}
