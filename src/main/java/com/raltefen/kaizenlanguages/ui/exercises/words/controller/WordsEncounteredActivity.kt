/*
 * Shows the words the user has encountered, loaded through WordsViewModel newest first, with a
 * WordsListPresenter acting as the list view. Dependencies come from the app component in onCreate
 * before the view model is first touched. The presenter reports paging, retry and word taps back
 * through WordsListCallback, and this activity turns them into refetches, back navigation or a
 * detail dialog. The callback is attached in onStart and detached in onStop, which also stops
 * audio.
 */
package com.raltefen.kaizenlanguages.ui.exercises.words.controller

import android.os.Bundle
import androidx.activity.viewModels
import app.tracking.AnalyticsTracker
import media.AudioPlayer
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import common.AppUtils
import databinding.ActivityWordsEncounteredBinding
import app.di.AppComponent
import app.di.ViewModelFactory
import app.ui.widgets.WindowInsetsListener
import app.lesson.text.AppPreferences
import app.model.Screen
import app.exercises3.WordsViewModel
import app.content.SortOption
import vocabulary.SortOrder
import app.content.WordDictionaryDto
import app.worddetail.WordEncounteredDetailFragment
import wordslist.WordsListCallback
import wordslist.WordsListPresenter
import wordslist.WordsListView

class WordsEncounteredActivity : RaltefenBaseActivity(), WordsListCallback {
    companion object {
        const val DEFAULT_PARAM = 0
    }

    private lateinit var audioPlayerManager: AudioPlayer
    private lateinit var sharedPreferences: AppPreferences
    private lateinit var analytics: AnalyticsTracker
    private lateinit var viewModelFactory: ViewModelFactory
    private lateinit var binding: ActivityWordsEncounteredBinding
    lateinit var viewMvc: WordsListView
    /**
     * The factory lambda runs only on first access, so viewModelFactory must be assigned first, as
     * it is before the observe call.
     */
    private val viewModel: WordsViewModel by viewModels { viewModelFactory }

    fun getAudioPlayerManager(): AudioPlayer = audioPlayerManager
    @JvmField var wordsEncounteredParam = DEFAULT_PARAM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = (AppUtils.getAppComponent(this) as AppComponent)
        audioPlayerManager = appComponent.audioManager.get()
        sharedPreferences = appComponent.preferences()
        analytics = appComponent.analyticsProvider.get()
        viewModelFactory = appComponent.viewModelFactory.get()
        binding = ActivityWordsEncounteredBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener)
        // getInt returns 0 for a missing key, which matches DEFAULT_PARAM; the elvis covers only a
        // null intent or null extras.
        wordsEncounteredParam = intent?.extras?.getInt("WORDS_ENCOUNTERED_PARAM") ?: DEFAULT_PARAM
        // LiveData delivers only once the activity is started, so viewMvc, assigned below, exists
        // before the first handleResult.
        viewModel.words.observe(this) {
            viewMvc.handleResult(it)
        }
        // The initial load passes 0 as the count; later loads pass the presenter's count.
        viewModel.fetchWords(SortOrder.Descending, SortOption.MostRecent, 0)
        getAudioPlayerManager().play(Screen.Chat)
        viewMvc = WordsListPresenter(binding, sharedPreferences, audioPlayerManager, this, analytics).also {
            it.showWordsCount(wordsEncounteredParam)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val audioPlayer = getAudioPlayerManager()
        audioPlayer.completionListener = null
        audioPlayer.errorListener = null
    }

    override fun onStart() {
        super.onStart()
        // Set on every start because onStop detaches the presenter.
        viewMvc.setCallback(this)
    }

    override fun onRetry() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onStop() {
        viewMvc.detach()
        getAudioPlayerManager().stop()
        super.onStop()
    }

    override fun onLoadedCountChanged(count: Int) {
        // Keeps the initial sort and order, changing only the count.
        viewModel.fetchWords(SortOrder.Descending, SortOption.MostRecent, count)
    }

    override fun onWordSelected(word: WordDictionaryDto) {
        WordEncounteredDetailFragment.newInstance(word).show(supportFragmentManager, "TAG_FRAGMENT_WORD_ENCOUNTERED_DETAIL")
    }

}
