/*
 * Shows the built-in grammar cards in a list, each rendered in the learner's Japanese script.
 * onCreate stamps the saved script onto every card before the adapter receives them, or shows an
 * empty screen instead of the list. Script toggle changes come back through onSettingsChanged,
 * which restamps the cards and resubmits the list.
 */
package com.raltefen.kaizenlanguages.ui.chat.card

import android.os.Bundle
import androidx.core.view.isVisible
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.domain.models.UserSettings
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView
import bindings.GrammarCardViewerBinding
import adapters.GrammarCardAdapter
import viewutils.hide
import viewutils.prepareRootView
import viewutils.show
import listeners.BackButtonListener
import listeners.CardClickListener
import core.LanguageSettings
import core.PrefsStore
import core.ServiceLocator
import grammar.DefaultGrammarCards
import app.di.ApplicationComponent
import app.model.KanaInputMode
import language.Language as LanguageType

class GrammarCardViewerActivity : RaltefenBaseActivity(), JapaneseCharactersSetView.OnCharacterSetChangedListener {

  private lateinit var binding: GrammarCardViewerBinding
  private lateinit var sharedPrefs: PrefsStore
  private lateinit var adapter: GrammarCardAdapter

  /**
   * Working list that gets restamped and passed to the adapter; its size also fills the subtitle.
   */
  private val cards = DefaultGrammarCards.cards.toMutableList()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    sharedPrefs = (ServiceLocator.getComponent(this) as ApplicationComponent).sharedPrefs()
    binding = GrammarCardViewerBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.root.prepareRootView()

    // If no settings are saved, the cards keep their default script.
    LanguageSettings.getUserSettings(sharedPrefs)?.let { settings ->
      cards.forEach { it.japaneseSystem = settings.japaneseSystem }
    }

    binding.grammarBackBtn.setOnClickListener(BackButtonListener(this))

    binding.grammarSubtitle.text = getString(R.string.grammar_subtitle).format(cards.count())

    val isEmpty = cards.isEmpty()
    if (isEmpty) {
      binding.grammarEmptyScreen.show()
      binding.grammarRv.hide()
    }
    if (!isEmpty) {
      adapter = GrammarCardAdapter(CardClickListener(this))
      adapter.setNewList(cards)
      binding.grammarRv.adapter = adapter
    }

    // The toggle shows only for Japanese with at least one card, which is also the only case where
    // the adapter is assigned.
    binding.grammarJapaneseToggle.isVisible = LanguageSettings.getLanguage(sharedPrefs) == LanguageType.Japanese && !isEmpty

    binding.grammarJapaneseToggle.setListener(this)
  }

  /** The toggle's new script, as the learner's settings. */
  override fun onCharacterSetChanged(newCharSet: KanaInputMode) = onSettingsChanged(UserSettings(newCharSet.index))

  /**
   * Needs the adapter, which is set only when cards were non-empty; the whole list is resubmitted,
   * not single items.
   */
  fun onSettingsChanged(userSettings: UserSettings) {
    cards.forEach { it.japaneseSystem = userSettings.japaneseSystem }
    adapter.setNewList(cards)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases the toggle once the activity is destroyed.
    binding.grammarJapaneseToggle.dispose()
  }
}
