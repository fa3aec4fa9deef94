package app.ui.widgets

import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView

/**
 * On true, refreshes the view's character set buttons; false does nothing.
 */
class JapaneseSetVisibilityHandler(val view: JapaneseCharactersSetView) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) { if (value) view.updateCharacterSetButtons() }
}
