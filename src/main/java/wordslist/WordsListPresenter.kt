/*
 * Drives the words-encountered screen: it owns the RecyclerView adapter, turns page-load results
 * into loading, list and empty-screen states, and requests the next page when the last row scrolls
 * into view. The host registers a WordsListCallback and gets word taps, retries and page requests
 * through it; detach drops that callback and the scroll listener. isLoadingMore is set when a page
 * is requested and cleared in showWords. Together with lastLoadedCount, it keeps a page from being
 * requested twice.
 */
package wordslist

import analytics.AnalyticsEvent
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.ParcelableResult
import app.model.Result
import app.lesson.text.AppPreferences
import databinding.ActivityWordsEncounteredBinding
import app.tracking.AnalyticsTracker
import app.wordlist.WordsEncounteredAdapter
import media.AudioPlayer
import com.raltefen.kaizenlanguages.R
import viewutils.gone
import viewutils.hide
import viewutils.show

class WordsListPresenter(
    private val binding: ActivityWordsEncounteredBinding,
    private val preferences: AppPreferences,
    private val audioController: AudioPlayer,
    private val context: Context,
    private val analytics: AnalyticsTracker
) : WordsListView {
    /**
     * Nullable, so every UI event is dropped before setCallback or after detach.
     */
    @JvmField var callback: WordsListCallback? = null
    /**
     * The list last shown; the scroll listener reads its size and last item to decide when to
     * request a page.
     */
    private var words: List<ParcelableResult> = mutableListOf()
    private var adapter: WordsEncounteredAdapter? = null

    private var isLoadingMore: Boolean = false

    /**
     * The page number last requested; compared with the next page so each page is asked for only
     * once.
     */
    private var lastLoadedCount: Int = 0
    /**
     * Lets showLoading show the progress bar only on the first load; later pages use the in-list
     * loading row instead.
     */
    private var isFirstLoad: Boolean = true

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Skips while a requested page has not arrived yet.
            if (isLoadingMore) {
                return
            }

            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager

            if (layoutManager == null) {
                return
            }

            val lastPosition = layoutManager.findLastVisibleItemPosition()
            val itemCount = words.size

            // Fires only when the very last row is visible; an empty list never triggers paging.
            if (itemCount > 0 && lastPosition == itemCount - 1) {
                val lastItem = words.last()


                // A last row that is not a word, such as the loading row, ends the check. Example:
                // a last word with pageIndex 2 gives 3, and a null pageIndex gives 1.
                if (lastItem is ParcelableResult.WordInfo) {
                    val currentPageIndex = (lastItem.pageIndex ?: 0) + 1

                    if (lastLoadedCount != currentPageIndex) {
                        // The adapter appends this loading row until showWords delivers the next list.
                        val loadingItem = listOf(ParcelableResult.EmptyWord)
                        adapter?.updateItems(loadingItem)
                        isLoadingMore = true
                        lastLoadedCount = currentPageIndex
                        callback?.onLoadedCountChanged(currentPageIndex)
                    }
                }
            }
        }
    }

    init {
        binding.retryButton.setOnClickListener {
            callback?.onRetry()
        }

        adapter = WordsEncounteredAdapter(
            preferences,
            audioController,
            { url ->
                analytics.logEvent(
                    AnalyticsEvent.wordsEncounteredAudioPlayed,
                    trackMap = mapOf("concept_id" to url)
                )
            },
            { conceptId, word ->
                analytics.logEvent(
                    AnalyticsEvent.encounteredWordTapped,
                    trackMap = mapOf("concept_id" to conceptId)
                )
                // Reaches the host only while a callback is attached.
                callback?.onWordSelected(word)
            }
        )
        binding.wordsListRv.adapter = adapter
        binding.wordsListRv.addOnScrollListener(scrollListener)
    }

    override fun detach() {
        callback = null
        binding.wordsListRv.removeOnScrollListener(scrollListener)
    }

    override fun showLoading() {
        if (isFirstLoad) {
            binding.wordsListProgressBar.show()
            isFirstLoad = false
        }
    }

    override fun hideLoading() {
        binding.wordsListProgressBar.hide()
    }

    override fun showWords(words: List<ParcelableResult>) {
        binding.wordsListRv.show()
        // Replaces the whole shown list with a copy, then lets paging run again.
        this.words = words.toMutableList()
        adapter?.updateItems(this.words)
        isLoadingMore = false
    }

    override fun setCallback(callback: WordsListCallback) {
        this.callback = callback
    }

    override fun showEmptyState() {
        binding.wordsListRv.gone()
        binding.wordsListEmptyScreen.show()
        binding.wordsListProgressBar.hide()
    }

    override fun hideEmptyState() {
        binding.wordsListEmptyScreen.hide()
    }

    /** A page load's state: the loading bar, the page's words, or the empty screen if no word came. */
    override fun handleResult(result: Result<List<ParcelableResult>>) {
        when (result) {
            is Result.Loading -> showLoading()
            is Result.Success -> {
                hideLoading()
                // The empty screen appears only when this result and the list already shown are
                // both empty; otherwise the result replaces the list, even if it is empty.
                if (result.data.isEmpty() && words.isEmpty()) {
                    showEmptyState()
                } else {
                    hideEmptyState()
                    showWords(result.data)
                }
            }
            is Result.Error -> {
                hideLoading()
                showEmptyState()
            }
        }
    }

    fun showWordsCount(count: Int?) {
        // The subtitle string's format placeholder receives the count as text.
        binding.wordsListSubtitle.text = context.getString(R.string.words_list_subtitle).format(count.toString())
    }
}
