/*
 * Tests WordsListPresenter directly on a bare AppCompatActivity, feeding it Result values in place
 * of a repository. The callback object records which words are chosen and each loaded count the
 * presenter reports. Each test installs the keystore helper, sets the theme and initialises
 * FirebaseApp before building the presenter. The tracker is built by hand with a trampoline
 * scheduler.
 */
package wordslist

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import api.EventsApi
import app.content.ParcelableResult
import app.content.WordDictionaryDto
import app.exercise.ExerciseBackend
import app.exercises2.ExerciseMapper
import app.lesson.text.AppPreferences
import app.lesson.text.DateFormatter
import app.lesson.text.NetworkMonitor
import app.model.Result
import app.tracking.AnalyticsTracker
import app.tracking.TrackingRepository
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.raltefen.kaizenlanguages.AndroidKeyStoreForTests
import com.raltefen.kaizenlanguages.BackendApis
import com.raltefen.kaizenlanguages.R
import databinding.ActivityWordsEncounteredBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import media.AudioPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.RaltefenRemoteSettings

/**
 * The words-encountered list: a page from GET words/{language}, mapped as the repository maps it,
 * fills the list; its end asks for the next page; a tapped word goes to the screen for its sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WordsListTest {
    /**
     * Words passed to onWordSelected, in the order they were chosen.
     */
    private val selected = mutableListOf<WordDictionaryDto>()
    /**
     * Every loadedCount the presenter reports; the first test reads it as the index of the next
     * page asked for.
     */
    private val pagesAsked = mutableListOf<Int>()

    /**
     * The screen's side of the callback: it only records calls, and retry does nothing.
     */
    private val screen = object : WordsListCallback {
        override fun onWordSelected(word: WordDictionaryDto) {
            selected += word
        }

        override fun onLoadedCountChanged(loadedCount: Int) {
            pagesAsked += loadedCount
        }

        override fun onRetry() = Unit
    }

    @Test
    fun aPageFromTheBackendFillsTheListAndATappedWordGoesToTheScreen() {
        AndroidKeyStoreForTests.install()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the binding is inflated, so the layout's themed attributes
        // resolve.
        activity.setTheme(R.style.AppTheme)
        FirebaseApp.initializeApp(activity)
        val prefs = AppPreferences.getInstance(activity)
        // Target and support languages are set before ExerciseMapper is built from the same prefs.
        prefs.putString("CURRENT_TARGET_LANGUAGE", "japanese")
        prefs.putString(AppPreferences.CURRENT_SUPPORT_LANGUAGE, "en-GB")
        val binding = ActivityWordsEncounteredBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val presenter = WordsListPresenter(binding, prefs, AudioPlayer(activity), activity, tracker(activity, prefs))
        presenter.setCallback(screen)

        // A Loading result must show the progress bar before any page arrives.
        presenter.handleResult(Result.Loading())
        assertEquals(View.VISIBLE, binding.wordsListProgressBar.visibility)

        // Two concepts are met for japanese, so the first page fetched below can hold words; the
        // test then asserts it is not empty.
        ExerciseBackend.meet("japanese", "vocab_neko", "vocab_inu")
        val page = ExerciseBackend.api().fetchWordsEncountered("japanese", mapOf("page_index" to 0)).blockingGet()
        val words = ExerciseMapper(prefs).map(page)
        presenter.handleResult(Result.Success(words))
        // Measures and lays out the root so the RecyclerView binds rows and
        // findViewHolderForAdapterPosition can find them.
        layOut(binding.root)
        val list = binding.wordsListRv
        assertTrue(words.isNotEmpty())

        // the whole page is in view, so its end is reached: a loading row, and the next page is asked for
        assertEquals(words.size + 1, list.adapter!!.itemCount)
        // The expected index is the last word's pageIndex plus one, with null read as 0. For a
        // first page at index 0, the next page asked for is 1.
        assertEquals(listOf(((words.last() as ParcelableResult.WordInfo).pageIndex ?: 0) + 1), pagesAsked)

        // the next page takes the loading row's place
        presenter.handleResult(Result.Success(words))
        assertEquals(2 * words.size, list.adapter!!.itemCount)
        layOut(binding.root)
        // taps are debounced from the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Row 0 must hand the callback the data of the first WordInfo.
        assertEquals(listOf((words.first() as ParcelableResult.WordInfo).data), selected)
    }

    @Test
    fun noWordsShowTheEmptyScreen() {
        AndroidKeyStoreForTests.install()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        FirebaseApp.initializeApp(activity)
        val prefs = AppPreferences.getInstance(activity)
        val binding = ActivityWordsEncounteredBinding.inflate(activity.layoutInflater)
        val presenter = WordsListPresenter(binding, prefs, AudioPlayer(activity), activity, tracker(activity, prefs))

        // An empty success needs no layout pass: the empty screen shows and the list is hidden.
        presenter.handleResult(Result.Success(emptyList()))

        assertEquals(View.VISIBLE, binding.wordsListEmptyScreen.visibility)
        assertEquals(View.GONE, binding.wordsListRv.visibility)
    }

    /**
     * Builds an AnalyticsTracker for this context. Schedulers.trampoline runs the tracking
     * repository's work on the calling thread.
     */
    private fun tracker(activity: AppCompatActivity, prefs: AppPreferences): AnalyticsTracker {
        val context = activity.applicationContext
        return AnalyticsTracker(
            TrackingRepository(Schedulers.trampoline(), CompositeDisposable(),
                BackendApis.create(context, R.string.billing_v1_base_url, EventsApi::class.java)),
            RaltefenRemoteSettings(td.b_2.a(), context), NetworkMonitor(context), prefs, context, DateFormatter(context),
            MixpanelAPI.getInstance(context, "words-list"), FirebaseAuth.getInstance(),
        )
    }

    /**
     * Exact measure specs force a full 1080 × 1920 pass whatever the views ask for, and layout
     * then places the root at that size.
     */
    private fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }
}
