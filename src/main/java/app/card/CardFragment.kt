/*
 * Shows one card's note as a bottom sheet. Arguments written by newInstance are read back in
 * onCreate, and dependencies are wired in onCreateView. onViewCreated then logs a tap event,
 * styles the header by card type and target language, and fills the list adapter with the card's
 * contents. Speaker taps and the AudioPlayer.Listener callback share selectedIndex to switch
 * speaker icons off. A change of Japanese character set rewrites every content item and the title,
 * and onDestroyView stops playback and unhooks the listener.
 */
package app.card

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import media.AudioPlayer
import app.chat.CardAdapter
import app.di.AppComponent
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.lesson2.Card
import app.logging.AppLogger
import app.model.KanaInputMode
import app.model.Screen
import app.payment.ExerciseCardBinding
import app.tracking.AnalyticsTracker
import app.ui.ViewExtensions
import app.util.AppUtils
import analytics.AnalyticsEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView
import language.Language
import language.LanguageVariant as TargetLanguageVariant
import java.util.LinkedHashMap

/**
 * Suppresses deprecation warnings such as the one from the single-argument Bundle.getParcelable
 * call in onCreate.
 */
@Suppress("DEPRECATION")
class CardFragment : BottomSheetDialogFragment(), AudioPlayer.Listener,
    JapaneseCharactersSetView.OnCharacterSetChangedListener {

    /**
     * Both stay null if newInstance received null, so every later use goes through safe calls or
     * string comparisons.
     */
    private var cardNote: Card? = null
    private var cardType: String? = null

    /**
     * Child index of the last tapped speaker row, -1 until one is tapped.
     */
    private var selectedIndex = -1

    /**
     * Assigned in onCreateView; every later lifecycle method and callback relies on these being
     * initialised by then.
     */
    private lateinit var sharedPrefs: AppPreferences
    private lateinit var analytics: AnalyticsTracker
    private lateinit var audioPlayer: AudioPlayer

    private lateinit var binding: ExerciseCardBinding

    /**
     * Name of the opening screen, turned into an analytics source only for grammar cards.
     */
    private var cardSource: String? = null

    private lateinit var adapter: CardAdapter

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    companion object {
        /**
         * Keys written here must match those read in onCreate; arguments survive fragment
         * re-creation, unlike constructor parameters.
         */
        fun newInstance(
            cardType: String?,
            cardData: Card?,
            cardSource: String?
        ) = CardFragment().apply {
            arguments = Bundle().apply {
                putString("CARD_TYPE",      cardType)
                putParcelable("CARD_NOTE",  cardData)
                putString("CARD_SOURCE",    cardSource)
            }
        }
    }

    // ────────────────────────────────
    // LIFECYCLE
    // ────────────────────────────────
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read on every creation, so a re-created fragment restores the same card from its saved
        // arguments.
        cardType   = requireArguments().getString("CARD_TYPE")
        cardNote   = requireArguments().getParcelable("CARD_NOTE")
        cardSource = requireArguments().getString("CARD_SOURCE")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Dependencies are fetched here rather than in onCreate, so they exist only once a view is
        // being built.
        val c = AppUtils.getComponent(this) as AppComponent
        sharedPrefs  = c.networkMonitor
        analytics    = c.userRepositoryProvider.get()
        audioPlayer  = c.localeProvider.get()

        // Lets the player call resetCurrentSpeakerIcon on this fragment; onDestroyView clears it
        // again.
        audioPlayer.listener = this
        audioPlayer.setScreen(Screen.Chat)

        // attachToParent is false because the dialog attaches the returned root itself.
        binding = ExerciseCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewExtensions.makeStatusBarEdgeToEdge(binding.root)

        /* characters switcher */
        val targetLanguage = LessonTextHelper.helpers.getTargetLanguage(sharedPrefs)
        // The character-set toggle applies only to Japanese, so for other languages it takes no
        // space.
        binding.cardJapaneseToggle.visibility =
            if (targetLanguage == Language.Japanese) View.VISIBLE else View.GONE
        binding.cardJapaneseToggle.setListener(this@CardFragment)

        /* grammar vs culture dressing */
        if (cardType == "grammar") {
            // Example: cardSource "ExercisesSession" logs {source=exercises}; a null or unlisted
            // source logs an empty map.
            val source = when (cardSource) {
                "ChatActivity"               -> mapOf("source" to "chat_lesson")
                "ExercisesSession"           -> mapOf("source" to "exercises")
                "GrammarCardViewerActivity"  -> mapOf("source" to "chat_lesson_list")
                "GrammarEncounteredActivity" -> mapOf("source" to "grammar_encountered_list")
                else                         -> LinkedHashMap<String, String>()
            }
            analytics.logEvent(AnalyticsEvent.grammarCardTapped, trackMap = source)

            (binding.guideline as View).background = ContextCompat.getDrawable(
                requireActivity(), R.drawable.rounded_corner_25_violet2
            )
            (binding.stackLayout as TextView).text = getString(R.string.card_grammar)
            setCardIcon(R.drawable.icon_white_grammar_book)
        } else {
            // Culture taps always report chat_lesson, whatever cardSource holds.
            analytics.logEvent(
                AnalyticsEvent.cultureCardTapped,
                trackMap = mapOf("source" to "chat_lesson")
            )

            (binding.guideline as View).background = ContextCompat.getDrawable(
                requireActivity(), R.drawable.rounded_corner_25_blue
            )
            (binding.stackLayout as TextView).text = getString(R.string.card_cultural_note)

            // Japanese gets one icon whatever its variant. Other languages pick by variant, and an
            // unmatched variant only logs, leaving the icon from the layout.
            when {
                LessonTextHelper.helpers.getTargetLanguage(sharedPrefs) ==
                        Language.Japanese -> setCardIcon(R.drawable.icon_white_flower)

                else -> when (
                    LessonTextHelper.helpers
                        .getTargetLanguageVariant(sharedPrefs)
                ) {
                    TargetLanguageVariant.Castilian  -> setCardIcon(R.drawable.icon_white_guitar)
                    TargetLanguageVariant.Mexican   -> setCardIcon(R.drawable.icon_white_lama)
                    TargetLanguageVariant.British  -> setCardIcon(R.drawable.icon_white_big_ben)
                    TargetLanguageVariant.American -> setCardIcon(R.drawable.icon_white_statue)
                    else -> AppLogger.log("CardFragment: Unknown target language variant")
                }
            }
        }

        binding.iconView.setOnClickListener { dismiss() }

        // ────────────────
        // ADAPTER SET-UP
        // ────────────────
        adapter = CardAdapter(
            userProfile  = sharedPrefs,
            context      = requireActivity(),
            audioPlayer  = audioPlayer,
            onSpeakerClick  = { pos ->
                selectedIndex = pos
                binding.cardNoteRv.children.forEach {
                        // Resets the speaker icon on every row currently attached to the list, not
                        // on every adapter item; rows without that view are skipped by the safe
                        // call.
                        block ->
                    block.findViewById<AppCompatImageView>(R.id.example_block_speaker)
                        ?.setImageResource(R.drawable.chat_audio_off)
                }
            }
        )
        // The adapter receives a copy of contents. With no card or no contents it keeps its
        // current items, and the refresh below still runs.
        cardNote?.contents?.let {
            adapter.items = it.toMutableList()
        }
        adapter.notifyDataSetChanged()

        binding.cardNoteRv.adapter = adapter
        // Tells RecyclerView that item changes don't alter its own size, so it can skip relayout
        // of itself.
        binding.cardNoteRv.setHasFixedSize(true)

        /* title text according to kana mode */
        if (cardNote?.currentTargetLanguage == "japanese") {
            // The initial title follows the stored character set; any mode not listed leaves the
            // layout's text in place.
            when (LessonTextHelper.helpers.getActiveCharSet(sharedPrefs)) {
                KanaInputMode.ROMAJI    -> binding.hintText.text = cardNote?.titleRomaji
                KanaInputMode.MIXED    -> binding.hintText.text = cardNote?.titleMixed
                KanaInputMode.HIRAGANA_KATAKANA     -> binding.hintText.text = cardNote?.titleHiraganaKatakana
                else -> {}
            }
        } else {
            // A null card gives a null title, which a TextView shows as empty.
            binding.hintText.text = cardNote?.titleText
        }

        /* subtitle */
        if (cardNote?.subtitle.isNullOrEmpty()) {
            // Hidden when null or empty; the text is still assigned below either way.
            binding.cardNoteSubtitle.visibility = View.GONE
        } else {
            binding.cardNoteSubtitle.visibility = View.VISIBLE
        }
        binding.cardNoteSubtitle.text = cardNote?.subtitle

        /* level */
        if (cardNote?.level.isNullOrEmpty()) {
            // Same rule as the subtitle: an empty or missing level hides the view.
            binding.cardNoteLevel.visibility = View.GONE
        } else {
            binding.cardNoteLevel.visibility = View.VISIBLE
        }
        binding.cardNoteLevel.text = cardNote?.level
    }

    // ────────────────────────────────
    // DIALOG BEHAVIOUR
    // ────────────────────────────────
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogTheme
        ).apply {
            // Stretches the sheet to full height and expands it as soon as it shows.
            setOnShowListener(ExpandOnShowListener)
            (this as BottomSheetDialog).dismissWithAnimation  = true
        }

    // ────────────────────────────────
    // ICON HELPERS
    // ────────────────────────────────
    private fun setCardIcon(drawableRes: Int) {
        binding.secondIcon.setImageResource(drawableRes)
    }

    // ────────────────────────────────
    // AudioPlayer.Listener
    // ────────────────────────────────
    override fun resetCurrentSpeakerIcon() {
        // getChildAt counts attached child views, not adapter positions; an index out of range,
        // including -1, returns null and nothing changes.
        binding.cardNoteRv.getChildAt(selectedIndex)
            ?.findViewById<AppCompatImageView>(R.id.example_block_speaker)
            ?.setImageResource(R.drawable.chat_audio_off)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops playback and drops the listener so the player no longer calls back into a fragment
        // whose view is gone, then disposes the toggle.
        audioPlayer.stop()
        audioPlayer.listener = null
        binding.cardJapaneseToggle.dispose()
    }

    // ────────────────────────────────
    // JapaneseCharactersSetView.Listener
    // ────────────────────────────────
    override fun onCharacterSetChanged(mode: KanaInputMode) {
        // Writes the mode's index into every content item, mutating the card itself, then gives
        // the adapter a fresh copy so all rows redraw in the new script.
        cardNote?.contents?.forEach { it.charactersToggle = mode.index }
        cardNote?.contents?.let { adapter.items = it.toMutableList() }
        adapter.notifyDataSetChanged()

        // The title follows the same mode as the list, matching the choice made in onViewCreated.
        when (mode) {
            KanaInputMode.ROMAJI -> binding.hintText.text = cardNote?.titleRomaji
            KanaInputMode.MIXED -> binding.hintText.text = cardNote?.titleMixed
            KanaInputMode.HIRAGANA_KATAKANA  -> binding.hintText.text = cardNote?.titleHiraganaKatakana
        }

    }
}
