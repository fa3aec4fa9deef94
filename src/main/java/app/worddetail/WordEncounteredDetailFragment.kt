/*
 * Shows a word's dictionary details in a bottom sheet that opens fully expanded. newInstance puts
 * the word in the arguments, onCreate reads it back, and onCreateView takes preferences and the
 * audio player from the app component, inflates the layout, checks every required child view and
 * builds a LoadingListBinding by hand. onViewCreated then creates the presenter over that binding
 * and binds the word; between onStart and onStop the fragment is the presenter's dismiss listener.
 * The lateinit fields depend on this lifecycle order, since onViewCreated, onStart and
 * onDestroyView use what onCreateView and onViewCreated set.
 */
package app.worddetail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.content.WordDictionaryDto
import app.di.AppComponent
import app.lesson.text.AppPreferences
import app.model.Screen
import app.payment.LoadingListBinding
import app.worddictionary.DismissListener
import app.worddictionary.WordDictionaryPresenter
import app.worddictionary.WordDictionaryView
import media.AudioPlayer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView
import extensions.setUpView
import utils.getComponent
import views.ViewFinder

/**
 * A simple [BottomSheetDialogFragment] subclass.
 */
class WordEncounteredDetailFragment: BottomSheetDialogFragment(), DismissListener {

    /**
     * Set in onViewCreated; onStart and onStop may only run after it.
     */
    private lateinit var viewMvc: WordDictionaryView
    /**
     * Stays null when there are no arguments or when newInstance was given null, and is then
     * passed as null to the presenter.
     */
    private var wordDto: WordDictionaryDto? = null

    private lateinit var sharedPrefs: AppPreferences
    private lateinit var audioPlayer: AudioPlayer
    private lateinit var binding: LoadingListBinding

    companion object {
        const val DEFAULT_INDEX = 0

        fun newInstance(
            wordDto: WordDictionaryDto?
        ): WordEncounteredDetailFragment {
            return WordEncounteredDetailFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in onCreate.
                    putParcelable("WORD_DTO_PARAM", wordDto)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.setUpView()
        // The presenter receives the binding, preferences and audio player set in onCreateView, so
        // this must run after it.
        viewMvc = WordDictionaryPresenter(
            binding,
            sharedPrefs,
            audioPlayer,
            requireActivity()
        )
        viewMvc.bind(wordDto)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            wordDto = it.getParcelable("WORD_DTO_PARAM")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val appComponent = getComponent() as AppComponent
        sharedPrefs = appComponent.preferences()

        audioPlayer = appComponent.audioManager.get()
        // The screen is set on the player before any view exists.
        audioPlayer.setScreen(name = Screen.Chat)

        val view = inflater.inflate(R.layout.fragment_word_encountered_detail, container, false)
        // Written only just before a throw, to look up the missing view's resource name.
        var id: Int
        // The nullable cast returns null for a missing view but throws ClassCastException for a
        // view of another type, so only absence produces the message below.
        val wordDictionaryJapaneseCharacterView = ViewFinder.findChildView(view, R.id.japanese_character_set_view) as JapaneseCharactersSetView?
        if (wordDictionaryJapaneseCharacterView == null) {
            id = R.id.japanese_character_set_view
            // getResourceName gives the full package:type/entry name, so the message names exactly
            // which view the layout lacks.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Same check as the others, written with the Elvis operator because a plain View needs no
        // cast.
        val wordDictionaryBackgroundView = ViewFinder.findChildView<View>(view, R.id.word_dictionary_background_view) ?: run {
            id = R.id.word_dictionary_background_view
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val wordDictionaryBarTitle = ViewFinder.findChildView(view, R.id.word_dictionary_bar_title) as AppCompatTextView?
        if (wordDictionaryBarTitle == null) {
            id = R.id.word_dictionary_bar_title
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val wordDictionaryCloseButton = ViewFinder.findChildView(view, R.id.word_dictionary_close_button) as AppCompatImageView?
        if (wordDictionaryCloseButton == null) {
            id = R.id.word_dictionary_close_button
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val wordDictionaryGrammarHolder = ViewFinder.findChildView(view, R.id.word_dictionary_grammar_holder) as ConstraintLayout?
        if (wordDictionaryGrammarHolder == null) {
            id = R.id.word_dictionary_grammar_holder
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val wordDictionaryHiragana = ViewFinder.findChildView(view, R.id.word_dictionary_hiragana) as AppCompatTextView?
        if (wordDictionaryHiragana == null) {
            id = R.id.word_dictionary_hiragana
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val wordDictionaryIcon = ViewFinder.findChildView(view, R.id.word_dictionary_icon) as AppCompatImageView?
        if (wordDictionaryIcon == null) {
            id = R.id.word_dictionary_icon
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val wordDictionaryLevel = ViewFinder.findChildView(view, R.id.word_dictionary_level) as AppCompatTextView?
        if (wordDictionaryLevel == null) {
            id = R.id.word_dictionary_level
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val wordDictionaryLevelLabel = ViewFinder.findChildView(view, R.id.word_dictionary_level_label) as AppCompatTextView?
        if (wordDictionaryLevelLabel == null) {
            id = R.id.word_dictionary_level_label
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val wordDictionaryMixed = ViewFinder.findChildView(view, R.id.word_dictionary_mixed) as AppCompatTextView?
        if (wordDictionaryMixed == null) {
            id = R.id.word_dictionary_mixed
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val wordDictionaryRomaji = ViewFinder.findChildView(view, R.id.word_dictionary_romaji) as AppCompatTextView?
        if (wordDictionaryRomaji == null) {
            id = R.id.word_dictionary_romaji
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val wordDictionaryRv = ViewFinder.findChildView(view, R.id.word_dictionary_rv) as RecyclerView?
        if (wordDictionaryRv == null) {
            id = R.id.word_dictionary_rv
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val wordDictionarySpeaker = ViewFinder.findChildView(view, R.id.word_dictionary_speaker) as AppCompatImageView?
        if (wordDictionarySpeaker == null) {
            id = R.id.word_dictionary_speaker
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val wordDictionaryToolbarView = ViewFinder.findChildView<View>(view, R.id.word_dictionary_toolbar_view) ?: run {
            id = R.id.word_dictionary_toolbar_view
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val wordDictionaryTranslation = ViewFinder.findChildView(view, R.id.word_dictionary_translation) as AppCompatTextView?
        if (wordDictionaryTranslation == null) {
            id = R.id.word_dictionary_translation
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // The arguments are positional and must follow the constructor order of
        // LoadingListBinding; the root cast throws if the layout's root is not a ConstraintLayout.
        binding = LoadingListBinding(view as ConstraintLayout, wordDictionaryJapaneseCharacterView, wordDictionaryBackgroundView, wordDictionaryBarTitle, wordDictionaryCloseButton, wordDictionaryGrammarHolder, wordDictionaryHiragana, wordDictionaryIcon, wordDictionaryLevel, wordDictionaryLevelLabel, wordDictionaryMixed, wordDictionaryRomaji, wordDictionaryRv, wordDictionarySpeaker, wordDictionaryToolbarView, wordDictionaryTranslation)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the same style that getTheme returns.
        val dialog: BottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        // The shared expander makes the sheet open at full height and skip the collapsed state.
        dialog.setOnShowListener(BottomSheetExpander)
        // Dismissal then animates the sheet out instead of removing it at once.
        dialog.dismissWithAnimation = true

        return dialog
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has assigned the
     * player.
     */
    fun getAudioPlayer() = audioPlayer

    override fun onStart() {
        super.onStart()
        // Registered only while started, and cleared in onStop before the superclass runs, so
        // dismiss requests reach the fragment only in that window.
        viewMvc.setDismissListener(listener = this)
    }

    override fun onStop() {
        viewMvc.clearDismissListener()
        super.onStop()
    }

    /**
     * The DismissListener callback closes this dialog fragment.
     */
    override fun onDismiss() {
        dismiss()
    }

    /**
     * Stops playback and clears the player's listener when the view goes away, then disposes the
     * header's character view; binding is not cleared, so it still points at the old views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        audioPlayer.stop()
        audioPlayer.listener = null
        (binding.headerText as JapaneseCharactersSetView).dispose()
    }
}
