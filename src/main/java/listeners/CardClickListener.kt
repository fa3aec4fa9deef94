/*
 * Opens the tapped card in a new CardFragment marked as coming from grammar and from the grammar
 * card viewer, shown through the activity's fragment manager under the tag TAG_FRAGMENT_CARD.
 */
package listeners

import androidx.fragment.app.FragmentActivity
import app.card.CardFragment
import app.lesson2.Card
import app.model.Screen

/** A card tapped in the grammar card viewer's list: it opens in the card sheet. */
class CardClickListener(private val activity: FragmentActivity) : (String?, Card) -> Unit {
    override fun invoke(conceptId: String?, card: Card) =
        CardFragment.newInstance("grammar", card, Screen.GrammarCardViewerActivity.className)
            .show(activity.supportFragmentManager, "TAG_FRAGMENT_CARD")
}
