/*
 * Shows a paged list of grammar cards in a RecyclerView and passes card taps, retry taps and page
 * requests to a GrammarListListener. Cards arrive through showGrammarCards. GrammarScrollListener
 * reads and writes items, loading, currentPage and adapter to ask for the next page, so the two
 * classes share those fields. When source is "ChatActivity" no scroll listener is added, so no
 * more pages are requested, and the subtitle and empty-state text use chat strings. removeListener
 * detaches both listeners at teardown.
 */
package grammarlist

import analytics.AnalyticsEvent
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.chat.feedback.HintTracker
import app.content.GrammarRequest
import app.content.GrammarRequest.GrammarData
import app.grammar.GrammarAdapter
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.lesson2.Card
import app.model.KanaInputMode
import databinding.ActivityGrammarEncounteredBinding
import app.tracking.AnalyticsTracker
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView
import language.Language
import views.gone
import views.hide
import views.show

internal class GrammarListPresenter(
    private val binding: ActivityGrammarEncounteredBinding,
    private val sharedPrefs: AppPreferences,
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val source: String?
) : GrammarListView, JapaneseCharactersSetView.OnCharacterSetChangedListener {
    /**
     * Receives card, page and retry events. It is null after removeListener, and the safe calls
     * then drop those events.
     */
    @JvmField
    internal var listener: GrammarListListener? = null
    /**
     * Cards last passed to showGrammarCards. The scroll listener compares the last visible
     * position with items.size - 1 to detect the end of the list.
     */
    internal var items = mutableListOf<GrammarRequest>()
    /**
     * Each tap logs encounteredGrammarTapped with the id under "concept_id" before the card goes
     * to the listener.
     */
    internal var adapter: GrammarAdapter? = GrammarAdapter { id, card ->
        val dataMap = mapOf("concept_id" to id)
        // click analytics
        analytics.logEvent(AnalyticsEvent.encounteredGrammarTapped, trackMap = dataMap)
        listener?.onCardSelected(card)
    }
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Last page number the scroll listener requested. For example, if the last row has pageIndex
     * 2, page 3 is requested once and then skipped while currentPage stays 3.
     */
    internal var currentPage = 0
    /**
     * Set by the scroll listener when it requests a page and cleared only in showGrammarCards. No
     * further page is requested until new cards arrive.
     */
    internal var loading = false
    private var firstLoad = true

    init {
        binding.grammarListJapaneseToggle.setListener(this)
        binding.grammarListRv.run {
            // register click listener
            binding.flagIcon.setOnClickListener { listener?.onRetry() }
            // This must run before the adapter is attached, because RecyclerView refuses to change
            // stable ids once the adapter has observers.
            this@GrammarListPresenter.adapter?.setHasStableIds(true)
            // Inside run, a bare adapter is the RecyclerView's property, so the presenter's
            // adapter needs the qualified this.
            adapter = this@GrammarListPresenter.adapter
        }
        // Lists opened from "ChatActivity" never get paging.
        if (source != "ChatActivity")
            // add scroll listener for lazyloading
            scrollListener = GrammarScrollListener(this@GrammarListPresenter).apply {
                binding.grammarListRv.addOnScrollListener(this)
            }
    }

    override fun setListener(listener: GrammarListListener) {
        this.listener = listener
    }

    /**
     * Rebuilds each GrammarData row with a copied card carrying the new kana mode index. Rows of
     * any other type, such as a loading placeholder, are dropped from the new list.
     */
    override fun onCharacterSetChanged(kanaInputMode: KanaInputMode) {
        val tempList = mutableListOf<GrammarRequest>()
        adapter?.items?.forEach {
            if (it is GrammarData) {
                val card = it.data
                val tempCard = Card(
                    card.cardId,
                    card.contents,
                    card.subtitle,
                    card.level,
                    card.titleText,
                    card.titleRomaji,
                    card.titleHiraganaKatakana,
                    card.titleMixed,
                    card.currentTargetLanguage,
                    card.currentTargetLanguageVariant,
                    kanaInputMode.index
                )
                val grammarCard = GrammarData(
                    tempCard,
                    it.sortKey,
                    it.sortOrder,
                    it.dataCount,
                    it.supportLanguage,
                    it.pageIndex,
                    it.isNextPageAvailable,
                    it.strength,
                    it.conceptId,
                    it.lesson,
                    it.lessonId,
                    it.level,
                    it.tutorId,
                    it.currentTargetLanguage,
                    kanaInputMode.index,
                    it.itemId
                )
                tempList.add(grammarCard)
            }
        }
        // items is not updated here, so it still holds the cards built with the previous kana
        // mode.
        adapter?.submitList(tempList, true)
    }

    /**
     * Replaces items with a copy of cards. Clearing loading lets the scroll listener request the
     * next page again.
     */
    override fun showGrammarCards(cards: List<GrammarRequest>) {
        binding.grammarListRv.show()
        items = cards.toMutableList()
        adapter?.submitList(items, false)
        loading = false
    }

    override fun hideLoading() {
        binding.grammarListProgressBar.hide()
    }

    override fun showLoading() {
        // The bar is shown only on the first showLoading call; later calls do nothing.
        if (firstLoad) {
            binding.grammarListProgressBar.show()
            firstLoad = false
        }
    }

    /**
     * From "ChatActivity" the count is HintTracker.trackedItems.size and total is ignored.
     * Otherwise total is formatted as given, even when null.
     */
    override fun updateSubtitle(total: Int?) {
        if (source == "ChatActivity") {
            binding.subtitleText.text = String.format(context.getString(R.string.grammar_subtitle), HintTracker.trackedItems.size)
        } else {
            binding.subtitleText.text = String.format(context.getString(R.string.grammar_list_subtitle), total)
        }
    }

    /**
     * Hides the progress bar, the list and the kana toggle, then shows the message chosen by
     * source.
     */
    override fun showEmptyState() {
        if (source == "ChatActivity") {
            binding.grammarListEmptyScreen.text = context.getString(R.string.grammar_no_cards)
        } else {
            binding.grammarListEmptyScreen.text = context.getString(R.string.grammar_list_no_grammar)
        }
        binding.grammarListProgressBar.hide()
        binding.grammarListRv.gone()
        binding.grammarListEmptyScreen.show()
        binding.grammarListJapaneseToggle.hide()
    }

    /**
     * Only the empty screen is hidden here; showGrammarCards shows the list. The kana toggle
     * appears only when the target language is Japanese.
     */
    override fun showContent() {
        binding.grammarListEmptyScreen.hide()
        if (LessonTextHelper.getTargetLanguage(sharedPrefs) == Language.Japanese) {
            // japanese char set view
            binding.grammarListJapaneseToggle.show()
        }
    }

    /**
     * The adapter and the retry icon keep their click handlers, but their events reach no listener
     * after this.
     */
    override fun removeListener() {
        listener = null
        scrollListener?.let { binding.grammarListRv.removeOnScrollListener(it) }
    }
}
