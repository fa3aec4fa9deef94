/*
 * Shows a list of grammar cards and picks its data from the SOURCE_PARAM extra. From
 * ExercisesFragment it asks the view model for page 0 of grammar, newest first, and renders each
 * result. From ChatActivity it shows a copy of HintTracker's tracked items, or an empty state when
 * there are none. The presenter built in onCreate owns the views, and the activity is its listener
 * only between onStart and onStop. Selecting a card opens a CardFragment dialog, and further pages
 * are fetched on request.
 */
package com.raltefen.kaizenlanguages.ui.exercises.grammar.controller

import android.os.Bundle
import androidx.activity.viewModels
import app.card.CardFragment
import app.chat.feedback.HintTracker
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import common.AppUtils
import app.content.SortOption
import content.SortOrder
import databinding.ActivityGrammarEncounteredBinding
import app.di.AppComponent
import app.di.ViewModelFactory
import extensions.prepareRootView
import grammar.GrammarViewModel
import grammarlist.GrammarListListener
import grammarlist.GrammarListPresenter
import grammarlist.GrammarListView
import app.lesson2.Card
import app.lesson.text.AppPreferences
import app.tracking.AnalyticsTracker

class GrammarEncounteredActivity : RaltefenBaseActivity(), GrammarListListener {

    private val viewModel: GrammarViewModel by viewModels { factory }
    private lateinit var sharedPrefs: AppPreferences
    private lateinit var analytics: AnalyticsTracker
    private lateinit var factory: ViewModelFactory
    lateinit var viewMvc: GrammarListView
    private lateinit var binding: ActivityGrammarEncounteredBinding
    /**
     * The copy is taken when the activity is constructed, so items tracked after that do not
     * appear until a new instance is created.
     */
    private val grammarItems = HintTracker.trackedItems.toList()
    @JvmField var grammarEncounteredParam: Int = DEFAULT_PARAM
    private var source: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = AppUtils.getComponent(this) as AppComponent
        sharedPrefs = component.preferences()
        analytics = component.analyticsProvider.get()
        factory = component.viewModelFactoryProvider.get()
        binding = ActivityGrammarEncounteredBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.prepareRootView()
        val extras = intent?.extras
        // Both null extras and a missing key give 0, because Bundle.getInt returns 0 for absent
        // keys.
        grammarEncounteredParam = extras?.getInt("GRAMMAR_ENCOUNTERED_PARAM") ?: DEFAULT_PARAM
        source = extras?.getString("SOURCE_PARAM")
        viewMvc = GrammarListPresenter(binding, sharedPrefs, this, analytics, source)
        viewMvc.updateSubtitle(grammarEncounteredParam)
        // The source strings must match exactly. Any other value, or none, shows neither cards nor
        // the empty state.
        if (source == "ExercisesFragment") {
            viewModel.fetchGrammar(
                SortOrder.Descending,
                SortOption.MostRecent,
                0
            )
            // Each value the view model publishes goes to showGrammarCards first and only then
            // reveals the content.
            viewModel.result.observe(this) { items ->
                viewMvc.showGrammarCards(items)
                viewMvc.showContent()
            }
        } else if (source == "ChatActivity") {
            if (grammarItems.isEmpty()) {
                viewMvc.showEmptyState()
            } else {
                viewMvc.showGrammarCards(grammarItems)
                viewMvc.showContent()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is set only while the activity is started, and onStop removes it before
        // calling super.
        viewMvc.setListener(this)
    }

    override fun onStop() {
        viewMvc.removeListener()
        super.onStop()
    }

    /**
     * Retrying closes this screen through the back dispatcher instead of reloading.
     */
    override fun onRetry() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCardSelected(card: Card) {
        CardFragment.newInstance(
            "grammar",
            card,
            "GrammarEncounteredActivity"
        )
            .show(
                supportFragmentManager,
                "TAG_FRAGMENT_CARD"
            )
    }

    /**
     * Page loads keep the sort used by the initial fetch, where the first page is 0.
     */
    override fun onPageLoadRequested(page: Int) {
        viewModel.fetchGrammar(
            SortOrder.Descending,
            SortOption.MostRecent,
            page
        )
    }

    companion object {
        const val DEFAULT_PARAM = 0
    }
}
