/*
 * A test screen that loads exercise cards for a chosen concept type and data environment and shows
 * them in a card stack. Two spinners write their choices into conceptType and dataEnvironment, and
 * the search button starts a load. A successful result from TesterViewModel replaces items, binds
 * the stack and shows the continue button. The begin, continue and check buttons then act on the
 * top child of the stack, and the cards' callbacks toggle buttons or open dialogs.
 * viewModelFactory is set in onCreate, so viewModel must not be read before that.
 */
package exercises.tester

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.audio.AudioToTargetView
import app.audio.ExplanationView
import app.audio.FlashcardsView
import app.audio.MotivationView
import app.audio.SentenceBuilderView
import app.audio.TargetToAudioView
import app.audio.TextMessageView
import app.card.CardFragment
import app.content.ExerciseCard
import app.content.WordDictionaryDto
import app.di.AppComponent
import app.lesson2.Card
import app.model.Result
import app.payment.FragmentExercisesTesterBinding
import app.worddetail.WordEncounteredDetailFragment
import bb.AppUtils
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import h6.hide
import h6.show

class ExerciseTesterFragment : Fragment(),
    SentenceBuilderView.SentenceBuilderListener, FlashcardsView.Listener,
    TargetToAudioView.Listener, AudioToTargetView.Listener {

    /**
     * Set in onCreateView; reading it earlier throws, and ShowTesterViewsAction also reads it.
     */
    lateinit var binding: FragmentExercisesTesterBinding

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate is lazy, so the factory is only read when viewModel is first used, in
     * onViewCreated.
     */
    private val viewModel: TesterViewModel by viewModels { viewModelFactory }
    /**
     * Replaced as a whole by each successful result, not appended to.
     */
    var items: MutableList<ExerciseCard> = mutableListOf()

    /**
     * Both are written only by the spinner listeners and stay null until a selection is reported.
     */
    var conceptType: String? = null
    var dataEnvironment: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the app component is not an AppComponent.
        viewModelFactory = (AppUtils.getAppComponent(this) as AppComponent).viewModelFactoryProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        (activity as? RaltefenBaseActivity)?.run {
            // Resets the host activity's navigation when it is a RaltefenBaseActivity; other hosts
            // skip this.
            resetNavigation()
        }

        binding = FragmentExercisesTesterBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same list goes to the adapter and to the listener, so a position picks the shown
        // string.
        val conceptTypes = listOf("vocabulary", "grammar")
        val conceptTypeSpinner = binding.testerConceptTypeSpinner
        val conceptTypeAdapter = ArrayAdapter(requireContext(), R.layout.test_spinner_item, conceptTypes)
        conceptTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        conceptTypeSpinner.adapter = conceptTypeAdapter
        conceptTypeSpinner.onItemSelectedListener = ConceptTypeSelectionListener(this, conceptTypes)

        val dataEnvironments = listOf("staging", "production")
        val dataEnvironmentSpinner = binding.testerDataEnvironmentSpinner
        val dataEnvironmentAdapter = ArrayAdapter(requireContext(), R.layout.test_spinner_item, dataEnvironments)
        dataEnvironmentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dataEnvironmentSpinner.adapter = dataEnvironmentAdapter
        dataEnvironmentSpinner.onItemSelectedListener = DataEnvironmentSelectionListener(this, dataEnvironments)

        viewModel.result.observe(viewLifecycleOwner) {
            if (it is Result.Success) {
                // Only Success changes the screen, and errors are not shown here. Each index binds
                // the remaining tail, so cards A, B, C give bindItem calls with [A, B, C], [B, C],
                // then [C].
                items = it.data.toMutableList()
                // The stack takes the cards as the session screen gives them, the first on top.
                items.indices.forEach { index -> binding.testerStackLayout.bindItem(items.drop(index)) }
                showContinueButton()
            }
        }

        // The concept typed in is looked up with the chosen type and data environment.
        binding.testerSearchButton.setOnClickListener(ClickListener(this, 0))

        // Undoes the latest back-stack entry of the manager that holds this fragment.
        binding.testerCloseBtn.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // If no cards are bound, there is no top child and the button does nothing.
        binding.testerBeginButton.setOnClickListener {
            attachStackListener()
        }

        binding.testerContinueButton.setOnClickListener {
            maybeAdvance()
        }

        binding.testerCheckButton.setOnClickListener {
            disableCurrentInput()
        }
    }

    private fun showContinueButton() {
        binding.testerContinueButton.show()
    }

    fun attachStackListener() {
        // Only these four card types get this fragment as listener; any other top card is left
        // alone.
        val card = binding.testerStackLayout.getTopChild() ?: return

        when (card) {
            is SentenceBuilderView -> card.setListener(this)
            is FlashcardsView -> card.setListener(this)
            is TargetToAudioView -> card.setListener(this)
            is AudioToTargetView -> card.setListener(this)
        }
    }

    fun maybeAdvance() {
        val card = binding.testerStackLayout.getTopChild() ?: return

        // Only explanation and motivation cards hide the continue button; any other card type is
        // ignored.
        when (card) {
            is ExplanationView -> onFinished()
            is MotivationView -> onFinished()
        }
    }

    fun disableCurrentInput() {
        val card = binding.testerStackLayout.getTopChild() ?: return

        // Only audio-to-target and flashcard cards react; any other top card is left as is.
        when (card) {
            is AudioToTargetView -> card.playAudio(false)
            is FlashcardsView -> card.playAudio(false)
        }
    }

    private fun ViewGroup.getTopChild(): View? {
        // The last child is the top card. With no children the index is -1, and takeIf returns
        // null whatever getChildAt gives.
        val index = childCount - 1
        return getChildAt(index)?.takeIf { index >= 0 }
    }

    /**
     * Progress and audio-URL callbacks are ignored on this screen.
     */
    override fun onProgressUpdated(level: String?, b: Int, c: Int, p: Int, m: Int) = Unit

    /**
     * Paired with onSentenceComplete: the check button is shown only while the built sentence is
     * complete.
     */
    fun onSentenceIncomplete() {
        binding.testerCheckButton.hide()
    }

    override fun onAudioUrlRequested(url: String?) = Unit

    /**
     * Opens the word detail dialog; a null word is still put into the arguments.
     */
    override fun onAudioSourceChanged(word: WordDictionaryDto?) {
        WordEncounteredDetailFragment().run {
            arguments = Bundle().apply { putParcelable("WORD_DTO_PARAM", word) }
            show(requireActivity().supportFragmentManager, "TAG_FRAGMENT_WORD_ENCOUNTERED_DETAIL")
        }
    }

    /**
     * Called directly by maybeAdvance and through onFinished2, so both paths hide the continue
     * button.
     */
    override fun onFinished() {
        binding.testerContinueButton.hide()
    }

    override fun onFinished2() = onFinished()

    override fun onSentenceComplete() {
        binding.testerCheckButton.show()
    }

    /**
     * Answers and concept selections are not recorded on this screen.
     */
    override fun onExerciseAnswered(card: ExerciseCard?, correct: Boolean) = Unit

    override fun onConceptSelected(
        targetId: String?,
        conceptId: String?,
        grammarCategoryId: String?,
    ) = Unit

    /**
     * Opens the grammar card dialog with the card, the type "grammar" and the source label under
     * the keys the card fragment reads.
     */
    override fun onGrammarCard(card: Card) {
        CardFragment().run {
            arguments = Bundle().apply {
                putString("CARD_TYPE", "grammar")
                putParcelable("CARD_NOTE", card)
                putString("CARD_SOURCE", "ExercisesSession")
            }

            show(requireActivity().supportFragmentManager, "TAG_FRAGMENT_CARD")
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
